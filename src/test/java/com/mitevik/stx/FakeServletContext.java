/*
 * Resolves real-path lookups under a folder the test chooses, so code that reads files by real
 * path finds test files.
 */
package com.mitevik.stx;

import java.io.File;

import org.springframework.mock.web.MockServletContext;

/**
 * Servlet context whose real paths resolve under a folder that the test sets.
 */
public class FakeServletContext extends MockServletContext {

  private String testRealPathRoot = null;

  public void setTestRealPathRoot(String testRealPathRoot) {
    this.testRealPathRoot = testRealPathRoot;
  }

  public String getRealPath(String path) {
    // Root "/tmp/web" and path "css/a.css" give "/tmp/web/css/a.css". With a null root, the path
    // resolves against the working directory.
    return new File(testRealPathRoot, path).getAbsolutePath();
  }
}
