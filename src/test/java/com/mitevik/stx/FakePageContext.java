/*
 * Replaces the page context's writer, request and servlet context with objects the test sets. Tags
 * then write into the test's writer and read the test's request instead of the mock's own.
 */
package com.mitevik.stx;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspWriter;

import org.springframework.mock.web.MockPageContext;

/**
 * Page context that hands back the writer, request and servlet context that the test sets.
 */
public class FakePageContext extends MockPageContext {

  private JspWriter fakeJspWriter = null;

  private ServletRequest fakeServletRequest = null;

  private ServletContext testServletContext = null;

  public void setFakeJspWriter(JspWriter fakeJspWriter) {
    this.fakeJspWriter = fakeJspWriter;
  }

  public void setFakeServletRequest(ServletRequest fakeServletRequest) {
    this.fakeServletRequest = fakeServletRequest;
  }

  public void setTestServletContext(ServletContext testServletContext) {
    this.testServletContext = testServletContext;
  }

  /**
   * Each of these getters returns null until its setter has been called, so setup must come before
   * the tag runs.
   */
  public JspWriter getOut() {
    return fakeJspWriter;
  }

  public ServletRequest getRequest() {
    return fakeServletRequest;
  }

  public ServletContext getServletContext() {
    return testServletContext;
  }
}
