/*
 * A JspWriter that captures everything printed or written into an in-memory buffer, so tests can
 * compare it with the expected markup. It never sends output anywhere: flush only records that it
 * was called, and close does nothing, so the buffer stays readable after the tag finishes. Line
 * ends are always a single newline character, whatever the platform.
 */
package com.mitevik.stx;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

public class FakeJspWriter extends JspWriter {

  private StringBuffer testBuffer = new StringBuffer();

  private boolean testFlushCalled = false;

  public boolean isTestFlushCalled() {
    return testFlushCalled;
  }

  public StringBuffer getTestBuffer() {
    return testBuffer;
  }

  public FakeJspWriter() {
    // NO_BUFFER with autoFlush matches getRemaining always returning 0.
    this(NO_BUFFER, true);
  }

  public FakeJspWriter(int bufferSize, boolean autoFlush) {
    super(bufferSize, autoFlush);
  }

  public void newLine() throws IOException {
    testBuffer.append("\n");
  }

  public void print(boolean b) throws IOException {
    testBuffer.append(b);
  }

  public void print(char c) throws IOException {
    testBuffer.append(c);
  }

  public void print(int i) throws IOException {
    testBuffer.append(i);
  }

  public void print(long l) throws IOException {
    testBuffer.append(l);
  }

  public void print(float f) throws IOException {
    testBuffer.append(f);
  }

  public void print(double d) throws IOException {
    testBuffer.append(d);
  }

  public void print(char[] s) throws IOException {
    testBuffer.append(s);
  }

  public void print(String s) throws IOException {
    testBuffer.append(s);
  }

  public void print(Object obj) throws IOException {
    // A null object is appended as the text null, which is how StringBuffer handles it.
    testBuffer.append(obj);
  }

  public void println() throws IOException {
    testBuffer.append("\n");
  }

  public void println(boolean x) throws IOException {
    testBuffer.append(x);
    testBuffer.append("\n");
  }

  public void println(char x) throws IOException {
    testBuffer.append(x);
    testBuffer.append("\n");
  }

  public void println(int x) throws IOException {
    testBuffer.append(x);
    testBuffer.append("\n");
  }

  public void println(long x) throws IOException {
    testBuffer.append(x);
    testBuffer.append("\n");
  }

  public void println(float x) throws IOException {
    testBuffer.append(x);
    testBuffer.append("\n");
  }

  public void println(double x) throws IOException {
    testBuffer.append(x);
    testBuffer.append("\n");
  }

  public void println(char[] x) throws IOException {
    testBuffer.append(x);
    testBuffer.append("\n");
  }

  public void println(String x) throws IOException {
    testBuffer.append(x);
    testBuffer.append("\n");
  }

  public void println(Object x) throws IOException {
    testBuffer.append(x);
    testBuffer.append("\n");
  }

  /**
   * clear and clearBuffer both empty the captured text, so a test can discard the output written
   * so far.
   */
  public void clear() throws IOException {
    testBuffer.setLength(0);
  }

  public void clearBuffer() throws IOException {
    testBuffer.setLength(0);
  }

  public void flush() throws IOException {
    testFlushCalled = true;
  }

  public void close() throws IOException {
  }

  public int getRemaining() {
    return 0;
  }

  public void write(char[] cbuf, int off, int len) throws IOException {
    // The whole array becomes a string first, and the String overload then cuts out the range; for
    // example, off 2 and len 3 on "abcdef" capture "cde".
    String str = new String(cbuf);
    write(str, off, len);
  }

  public void write(char[] cbuf) throws IOException {
    testBuffer.append(cbuf);
  }

  public void write(int c) throws IOException {
    testBuffer.append((char) c);
  }

  public void write(String str, int off, int len) throws IOException {
    // Throws StringIndexOutOfBoundsException when off plus len exceeds the string length.
    testBuffer.append(str.substring(off, off + len));
  }

  public void write(String str) throws IOException {
    testBuffer.append(str);
  }

}
