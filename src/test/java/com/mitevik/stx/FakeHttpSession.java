/*
 * Overrides the session's servlet context, so code that reaches the context through the session
 * gets the one the test set.
 */
package com.mitevik.stx;

import javax.servlet.ServletContext;

import org.springframework.mock.web.MockHttpSession;

/**
 * Session that hands back the servlet context that the test sets.
 */
public class FakeHttpSession extends MockHttpSession {

  private ServletContext fakeServletContext = null;

  public void setFakeServletContext(ServletContext fakeServletContext) {
    this.fakeServletContext = fakeServletContext;
  }

  public ServletContext getServletContext() {
    // Returns null until setFakeServletContext is called.
    return fakeServletContext;
  }
}
