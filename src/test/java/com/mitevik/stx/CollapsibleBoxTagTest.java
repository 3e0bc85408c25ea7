/*
 * Checks that CollapsibleBoxTag writes its opening markup at doStartTag and its closing markup at
 * doEndTag, so output printed between the two calls lands inside the content div. setUp gives the
 * tag a page context with context path "/stx", style id "box" and title "Title".
 */
package com.mitevik.stx;

public class CollapsibleBoxTagTest extends BaseTagTestCase {

  private CollapsibleBoxTag tag = null;

  public void testBoxIsWrittenAroundBody() throws Exception {
    tag.doStartTag();
    // Printing to the shared writer between the two calls puts "body" where a JSP body would be
    // written.
    testJspWriter.print("body");
    tag.doEndTag();

    // The ids come from the style id: "box" gives "boxContent" and "boxSize". The image src
    // carries the "/stx" context path.
    assertEquals(
        "<div id=\"box\" class=\"stxCollapsibleBox\" style=\"width:100px;\">" +
        "<div class=\"stxCollapsibleBoxControl\" onClick=\"stxCollapsibleBoxToggle('boxContent','boxSize');\">" +
        "<img id=\"boxSize\" class=\"stxCollapsibleBoxControlSize\" src=\"/stx/images/minimize.png\"/></a>" +
        "</div>" +
        "<div class=\"stxCollapsibleBoxTitle\">Title</div>" +
        "<div id=\"boxContent\" class=\"stxCollapsibleBoxContent\" style=\"min-height:100px;\">" +
        "body" +
        "</div></div>",
        testJspWriter.getTestBuffer().toString());
  }

  protected void setUp() throws Exception {
    super.setUp();

    testRequest.setTestContextPath("/stx");
    tag = new CollapsibleBoxTag();
    tag.setPageContext(testPageContext);
    tag.setStyleId("box");
    tag.setTitle("Title");
  }

  protected void tearDown() throws Exception {
    tag = null;
    super.tearDown();
  }

}
