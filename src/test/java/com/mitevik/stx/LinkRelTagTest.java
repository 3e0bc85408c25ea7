/*
 * Checks that LinkRelTag puts the "/stx" context path before an href starting with a slash, and
 * leaves a relative href unchanged.
 */
package com.mitevik.stx;

public class LinkRelTagTest extends BaseTagTestCase {

  private LinkRelTag tag = null;

  public void testHrefGetsContextPathOnlyWhenAbsolute() throws Exception {
    tag.setHref("/css/a.css");
    tag.doStartTag();
    assertEquals("<link rel=\"stylesheet\" type=\"text/css\" href=\"/stx/css/a.css\" />",
        testJspWriter.getTestBuffer().toString());

    // The same tag instance is reused, so the writer is cleared to make the second assertion see
    // only the second output.
    testJspWriter.clear();
    tag.setHref("css/a.css");
    tag.doStartTag();
    assertEquals("<link rel=\"stylesheet\" type=\"text/css\" href=\"css/a.css\" />",
        testJspWriter.getTestBuffer().toString());
  }

  protected void setUp() throws Exception {
    super.setUp();

    testRequest.setTestContextPath("/stx");
    tag = new LinkRelTag();
    tag.setPageContext(testPageContext);
    tag.setRel("stylesheet");
    tag.setType("text/css");
  }

  protected void tearDown() throws Exception {
    tag = null;
    super.tearDown();
  }

}
