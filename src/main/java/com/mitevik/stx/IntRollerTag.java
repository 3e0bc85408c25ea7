/*
 * Writes a whole-number text input followed by an up and a down control, as one block of HTML. The
 * two controls call the page script stxRollerAdd with a step of 1 and -1 for the same property.
 * doStartTag builds the whole string through renderRoller, which hands each control to
 * renderControl on the same buffer, writes it once, and skips the tag body.
 */
package com.mitevik.stx;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.TagUtils;
import org.apache.struts.taglib.html.BaseInputTag;

/**
 * A whole number text field with up and down controls that add and subtract 1.
 */
public class IntRollerTag extends BaseInputTag {

  public int doStartTag() throws JspException {
    // The markup is fully built before the single write, so an exception while building it writes
    // nothing to the page.
    TagUtils.getInstance().write(pageContext, renderRoller());
    // Skipping the body means anything placed between the opening and closing tags is never
    // evaluated or written.
    return Tag.SKIP_BODY;
  }

  /*
   * <span class="stxRoller"><table class="stxRollerLayout"><tr><td>
   * <input type="text" name="property" value="value" class="stxRoller">
   * <td><div class="stxRollerTextControl">
   * <div class="stxRollerTextControlPoint" style="margin-right: 3px;" onClick="stxRollerAdd('property', 1)">
   * <img src="images/up.png"/></a></div>
   * <div class="stxRollerTextControlPoint" style="margin-right: 3px;" onClick="stxRollerAdd('property', -1)">
   * <img src="images/down.png"/></a></div>
   * </div></td></tr></table></span>
   */
  private String renderRoller() {
    StringBuffer buffer = new StringBuffer();

    buffer.append("<span class=\"stxRoller\">");
    buffer.append("<table class=\"stxRollerLayout\"><tr>");
    buffer.append("<td>");
    buffer.append("<input type=\"text\" name=\"");
    // The same property string names the input and is passed to the script by both controls, so
    // the controls act on this field only while the two match.
    buffer.append(property);
    buffer.append("\" value=\"");
    // StringBuffer writes a null value as the text null.
    buffer.append(value);
    buffer.append("\" class=\"stxRoller\">");
    buffer.append("<td>");
    buffer.append("<div class=\"stxRollerTextControl\">");
    // Order fixes the layout: the up control (step 1) comes before the down control (step -1).
    // With property "qty", this call writes onClick="stxRollerAdd('qty', 1)".
    renderControl(buffer, 1, "images/up.png");
    renderControl(buffer, -1, "images/down.png");
    buffer.append("</div>");
    buffer.append("</td>");
    buffer.append("</tr>");
    buffer.append("</table>");
    buffer.append("</span>");

    return buffer.toString();
  }

  private void renderControl(StringBuffer buffer, int step, String image) {
    buffer.append("<div class=\"stxRollerTextControlPoint\" style=\"margin-right: 3px;\"");
    buffer.append(" onClick=\"stxRollerAdd('");
    buffer.append(property);
    buffer.append("', ");
    // append(int) writes the step in decimal, so -1 appears as -1 in the script call.
    buffer.append(step);
    buffer.append(")\">");
    buffer.append("<img src=\"");
    buffer.append(image);
    buffer.append("\"/>");
    buffer.append("</a>");
    buffer.append("</div>");
  }
}
