/*
 * Checks that IntRollerTag, given only a value, writes its complete roller markup: a span around a
 * layout table that holds the text input and a control div with up and down points. The tag runs
 * through start and end against the fake writer, and a single assertion compares the whole
 * captured text.
 */
package com.mitevik.stx;

import javax.servlet.jsp.JspException;

public class IntRollerTagTest extends BaseTagTestCase {

  private IntRollerTag tag = null;

  public void testGetExpectedFormElement() throws JspException {
    tag.doStartTag();
    tag.doEndTag();

    StringBuffer buffer = testJspWriter.getTestBuffer();

    assertNotNull(buffer);
    // With no property set, the expected markup carries the literal null as the input name and as
    // the first argument of stxRollerAdd; the up control adds 1, the down control adds -1, and the
    // image paths are relative.
    assertEquals(
        "<span class=\"stxRoller\">" +
        "<table class=\"stxRollerLayout\"><tr>" + // span & outside table
        "<td>" +
        "<input type=\"text\" name=\"null\" value=\"test\" class=\"stxRoller\">" + // render text input 
        "<td>" +
        "<div class=\"stxRollerTextControl\">" + // outer div
        "<div class=\"stxRollerTextControlPoint\" style=\"margin-right: 3px;\" onClick=\"stxRollerAdd('null', 1)\">" + // up control
        "<img src=\"images/up.png\"/>" +
        "</a>" +
        "</div>" +
        "<div class=\"stxRollerTextControlPoint\" style=\"margin-right: 3px;\" onClick=\"stxRollerAdd('null', -1)\">" + // down control
        "<img src=\"images/down.png\"/>" +
        "</a>" +
        "</div>" +
        "</div>" + // outer div end
        "</td>" +
        "</tr>" +
        "</table>" +
        "</span>",
        buffer.toString());
  }

  protected void setUp() throws Exception {
    super.setUp();

    tag = new IntRollerTag();
    tag.setPageContext(testPageContext);
    // Only the value is set, which is why the expected input shows value "test".
    tag.setValue("test");
  }

  protected void tearDown() throws Exception {
    tag = null;
    super.tearDown();
  }

}
