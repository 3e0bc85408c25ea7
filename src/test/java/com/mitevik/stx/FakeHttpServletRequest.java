/*
 * Exposes the Spring mock request's setters under test names, so tests can set the session,
 * context path and locale.
 */
package com.mitevik.stx;

import java.util.Collections;
import java.util.Locale;

import javax.servlet.http.HttpSession;

import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Request with the session, context path and locale that the test sets.
 */
public class FakeHttpServletRequest extends MockHttpServletRequest {

  public void setFakeHttpSession(HttpSession session) {
    setSession(session);
  }

  public void setTestContextPath(String contextPath) {
    setContextPath(contextPath);
  }

  public void setTestLocale(Locale locale) {
    // A one-element list makes the given locale the only preferred locale.
    setPreferredLocales(Collections.singletonList(locale));
  }
}
