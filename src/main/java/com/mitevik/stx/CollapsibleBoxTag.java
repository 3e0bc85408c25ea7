/*
 * Writes a collapsible box around the JSP body. doStartTag emits the outer div, a clickable
 * control div holding the minimize image and a title div, then opens the content div; doEndTag
 * closes the content and outer divs. Because doStartTag returns EVAL_BODY_INCLUDE, the body lands
 * directly inside the content div, between those two writes. The control's onClick passes
 * stxCollapsibleBoxToggle the ids of the content div and of the image. Both ids are built from
 * styleId by adding suffixes, so the script finds the right elements only when styleId is unique
 * on the page.
 */
package com.mitevik.stx;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.TagUtils;
import org.apache.struts.taglib.html.BaseHandlerTag;

public class CollapsibleBoxTag extends BaseHandlerTag {

  // Box width
  private String styleWidth = "100px";

  // Minimum height of the content area
  private String styleHeight = "100px";

  // Image of the minimize control
  private String minimizeImage = "/images/minimize.png";

  /**
   * Resets the attributes to null rather than to the values declared on the fields, so those
   * defaults hold only for a newly constructed instance.
   */
  public void release() {
    styleWidth = null;
    styleHeight = null;
    minimizeImage = null;
    super.release();
  }

  /**
   * Two closing tags balance the start markup: the control and title divs are already closed
   * there, which leaves only the content div and the outer box div open.
   */
  public int doEndTag() throws JspException {
    TagUtils.getInstance().write(pageContext, renderEndDivElement());
    return Tag.EVAL_PAGE;
  }

  /**
   * The container calls this only for buffered bodies, and doStartTag never asks for one, so this
   * empty method changes no output.
   */
  public void doInitBody() throws JspException {
  }

  /**
   * The inherited BodyTagSupport result is SKIP_BODY, so the body is evaluated once.
   */
  public int doAfterBody() throws JspException {
    return super.doAfterBody();
  }

  public int doStartTag() throws JspException {
    TagUtils.getInstance().write(pageContext, renderStartDivElement());
    
    return Tag.EVAL_BODY_INCLUDE;
  }

  /*
   * <div id="styleId"
   * class="stxCollapsibleBox" style="width:250px;">

   * <div class="stxCollapsibleBoxControl" onClick="stxCollapsibleBoxToggle('styleIdContent','styleIdSize');">

   * <img
   * id="styleIdSize"
   * class="stxCollapsibleBoxControlSize" src="images/minimize.png"/>
   * </a>
   * </div>

   * <div class="stxCollapsibleBoxTitle">
   * Title
   * </div>

   * <div id="styleIdContent" class="stxCollapsibleBoxContent" style="min-height:100px;">
   * 
   */
  private String renderStartDivElement() {
    // The request is needed only for its context path, and only when the image path is absolute.
    HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      
    // Unique HTML id, names the box
    String styleId = getStyleId();
    // CSS class, also the prefix of the inner elements' classes
    String styleClass = getStyleClass();
    // Without a class attribute the default name is used on the outer div and as the prefix of the
    // Control, ControlSize and Content classes; for example, class "myBox" gives myBoxControl,
    // myBoxControlSize and myBoxContent.
    if (styleClass == null) {
      styleClass = "stxCollapsibleBox";
    }

    // Name in the title bar.
    String title = getTitle();

    StringBuffer buffer = new StringBuffer();

    buffer.append("<div id=\"");
    // styleId is appended without escaping; if it is unset, StringBuffer writes the text null, and
    // the derived ids become nullContent and nullSize.
    buffer.append(styleId);
    buffer.append("\" class=\"");
    buffer.append(styleClass);
    buffer.append("\"");
    buffer.append(" style=\"width:");
    buffer.append(styleWidth);
    buffer.append(";\">");

    // Build out the minimize - maximize control
    // <div class="stxCollapsibleBoxControl" onClick="stxCollapsibleBoxToggle('styleIdContent','styleIdSize');">
    buffer.append("<div class=\"");
    buffer.append(styleClass);
    buffer.append("Control");
    buffer.append("\"");
    // For styleId "box1" this yields onClick="stxCollapsibleBoxToggle('box1Content','box1Size');",
    // the same two ids that are given to the image and the content div below.
    buffer.append(" onClick=\"stxCollapsibleBoxToggle(");
    buffer.append("'");
    buffer.append(styleId);
    buffer.append("Content");
    buffer.append("'");
    buffer.append(",");
    buffer.append("'");
    buffer.append(styleId);
    buffer.append("Size");
    buffer.append("'");
    buffer.append(");\">");

    // <img id="styleIdSize" class="stxCollapsibleBoxControlSize" src="images/minimize.png"/>
    buffer.append("<img id=\"");
    buffer.append(styleId);
    buffer.append("Size");
    buffer.append("\"");
    buffer.append(" class=\"");
    buffer.append(styleClass);

    String contextMinimizeImg = minimizeImage;
    // Only a leading slash marks a path inside the web application: with context path "/app",
    // "/images/minimize.png" becomes "/app/images/minimize.png", while "images/minimize.png" is
    // left as is.
    if (contextMinimizeImg.startsWith("/")) {
      contextMinimizeImg = request.getContextPath() + contextMinimizeImg;
    }

    buffer.append("ControlSize");
    buffer.append("\" src=\"" + contextMinimizeImg + "\"");
    buffer.append("/>");
    buffer.append("</a>");

    // Close our control <div>, open our title <div>:
    // </div><div class="stxCollapsibleBoxTitle">
    buffer.append("</div>");
    // Unlike the other inner elements, the title class is fixed and does not follow styleClass.
    buffer.append("<div class=\"stxCollapsibleBoxTitle\">");

    // Write the box title
    buffer.append(title);
    
    // Close our title <div>, open our content <div>:
    // </div>
    // <div id="styleIdContent" class="stxCollapsibleBoxContent" style="min-height:100px;">
    buffer.append("</div>");
    buffer.append("<div id=\"");
    buffer.append(styleId);
    buffer.append("Content");
    buffer.append("\"");
    buffer.append(" class=\"");
    buffer.append(styleClass);
    buffer.append("Content");
    buffer.append("\"");
    // min-height, unlike height, lets the content area grow past styleHeight to fit its body.
    buffer.append(" style=\"min-height:");
    buffer.append(styleHeight);
    buffer.append(";\">");

    return buffer.toString();
  }

  private String renderEndDivElement() {
    return "</div></div>";
  }

  // Accessors

  public String getMinimizeImage() {
    return minimizeImage;
  }

  public void setMinimizeImage(String minimizeImage) {
    this.minimizeImage = minimizeImage;
  }

  public String getStyleWidth() {
    return styleWidth;
  }
  public void setStyleWidth(String width) {
    this.styleWidth = width;
  }

  public String getStyleHeight() {
    return styleHeight;
  }
  public void setStyleHeight(String height) {
    this.styleHeight = height;
  }

}
