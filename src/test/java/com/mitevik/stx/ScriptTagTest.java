/*
 * Checks that ScriptTag puts the "/stx" context path before a src starting with a slash, and
 * leaves a relative src unchanged.
 */
package com.mitevik.stx;

public class ScriptTagTest extends BaseTagTestCase {

  private ScriptTag tag = null;

  public void testSrcGetsContextPathOnlyWhenAbsolute() throws Exception {
    tag.setSrc("/js/a.js");
    tag.doStartTag();
    assertEquals("<script type=\"text/javascript\" src=\"/stx/js/a.js\"></script>",
        testJspWriter.getTestBuffer().toString());

    // The writer is cleared so the second assertion compares only the second script element from
    // the reused tag.
    testJspWriter.clear();
    tag.setSrc("js/a.js");
    tag.doStartTag();
    assertEquals("<script type=\"text/javascript\" src=\"js/a.js\"></script>",
        testJspWriter.getTestBuffer().toString());
  }

  protected void setUp() throws Exception {
    super.setUp();

    testRequest.setTestContextPath("/stx");
    tag = new ScriptTag();
    tag.setPageContext(testPageContext);
    tag.setType("text/javascript");
  }

  protected void tearDown() throws Exception {
    tag = null;
    super.tearDown();
  }

}
