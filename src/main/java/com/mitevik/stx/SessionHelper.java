/*
 * Keeps the current Theme in the HTTP session under Theme.THEME_SESSION_KEY; getTheme returns null
 * until setTheme has stored one.
 */
package com.mitevik.stx;

import javax.servlet.http.HttpServletRequest;

public class SessionHelper {

  public static Theme getTheme(HttpServletRequest request) {
    return (Theme)request.getSession().getAttribute(Theme.THEME_SESSION_KEY);
  }

  public static void setTheme(HttpServletRequest request, Theme theme) {
    request.getSession().setAttribute(Theme.THEME_SESSION_KEY, theme);
  }
}
