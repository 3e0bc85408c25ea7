/*
 * Runs ThemeTag against the themes under the project's webapp directory, with context path "/stx"
 * and base "/themes". Each test calls doStartTag and checks either the markup in the test writer
 * or the Theme stored in the session.
 */
package com.mitevik.stx;

import java.io.File;

import javax.servlet.jsp.JspException;

public class ThemeTagTest extends BaseTagTestCase {

  /** The tag being tested. */
  private ThemeTag tag = null;

  /**
   * Test that the stylesheet is written correctly.
   * @throws JspException 
   */
  public void testStylesheetIsWritten() throws JspException {
    tag.doStartTag();
    tag.doEndTag();
    StringBuffer buffer = testJspWriter.getTestBuffer();
    assertNotNull(buffer);
    System.out.println(buffer.toString());
    // The expected href is the context path, base and theme name, followed by the theme's
    // stylesheet property.
    assertTrue(buffer.toString().indexOf("<link rel=\"stylesheet\" type=\"text/css\" href=\"/stx/themes/default/css/stylesheet.jsp\" />") > -1);
  }

  /**
   * Test that the javascript is written correctly.
   * @throws JspException 
   */
  public void testJavascriptIsWritten() throws JspException {
    tag.doStartTag();
    tag.doEndTag();
    StringBuffer buffer = testJspWriter.getTestBuffer();
    assertNotNull(buffer);
    assertTrue(buffer.toString().indexOf("<script type=\"text/javascript\" src=\"/stx/themes/default/js/javascript.js\"></script>") > -1);
  }

  public void testContainsFileImage() throws JspException {
    tag.doStartTag();
    tag.doEndTag();
    Theme theme = (Theme) testHttpSession.getAttribute(Theme.THEME_SESSION_KEY);
    assertNotNull(theme);
    // "File" is an image key left after the "image" prefix is removed from a property name.
    assertNotNull(theme.getImage("File"));
    assertEquals("/stx/themes/default/images/file.gif", theme.getImage("File"));
  }

  public void testUseCachedReusesSessionThemeOnlyWhenTrue() throws Exception {
    Theme cached = new Theme();
    cached.setStylesheet("/cached.css");
    testHttpSession.setAttribute(Theme.THEME_SESSION_KEY, cached);

    tag.setUseCached("true");
    tag.doStartTag();
    // With useCached "true", the session theme is used without reading any file, so its href is
    // written and the same object stays in the session.
    assertTrue(testJspWriter.getTestBuffer().toString().indexOf("href=\"/cached.css\"") > -1);
    assertSame(cached, testHttpSession.getAttribute(Theme.THEME_SESSION_KEY));

    // Clearing the writer keeps the next assertion from matching output of the first call.
    testJspWriter.clear();
    // "no" is not "true" in any case, so the theme is rebuilt from its properties file and stored
    // over the cached one.
    tag.setUseCached("no");
    tag.doStartTag();
    assertTrue(testJspWriter.getTestBuffer().toString().indexOf("href=\"/stx/themes/default/css/stylesheet.jsp\"") > -1);
    assertNotSame(cached, testHttpSession.getAttribute(Theme.THEME_SESSION_KEY));
  }

  public void testUnreadableThemeThrowsAndCachesNothing() {
    // No properties file exists for this theme, so opening it fails before SessionHelper.setTheme
    // is reached.
    tag.setName("missing");
    try {
      tag.doStartTag();
      fail("expected a JspException");
    } catch (JspException e) {
      assertNull(testHttpSession.getAttribute(Theme.THEME_SESSION_KEY));
    }
  }

  @Override
  protected void setUp() throws Exception {
    super.setUp();
    testRequest.setTestContextPath("/stx");
    File dunamicPath = new File("src/main/webapp");
    // getRealPath then resolves theme paths inside the webapp source directory.
    testServletContext.setTestRealPathRoot(dunamicPath.getAbsolutePath());
    tag = new ThemeTag();
    tag.setPageContext(testPageContext);
    tag.setBase("/themes");
  }

  @Override
  protected void tearDown() throws Exception {
    tag.release();
    tag = null;
    super.tearDown();
  }

}
