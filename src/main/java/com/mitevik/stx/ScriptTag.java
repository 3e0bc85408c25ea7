/*
 * Writes one script element, with an empty body and its closing tag, in doStartTag and then skips
 * the tag body. type is appended unchanged, and src goes through getContextSrc, which puts the
 * context path in front of absolute paths.
 */
package com.mitevik.stx;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.html.BaseHandlerTag;

/**
* Writes an html script tag to include a javascript file; a src 
* starting with "/" gets the context path prefixed.
*/
public class ScriptTag extends BaseHandlerTag {

  private String type = null;

  private String src = null;

  public void release() {
    super.release();
  }

  public int doEndTag() throws JspException {
    return Tag.EVAL_PAGE;
  }

  public int doStartTag() throws JspException {
    HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();

    // With type "text/javascript" and src "/js/stx.js" under context "/app", the output is <script
    // type="text/javascript" src="/app/js/stx.js"></script>.
    StringBuffer results = new StringBuffer("<script type=\"");
    results.append(type);
    results.append("\" src=\"");
    results.append(getContextSrc(request));
    // An explicit closing tag is written because HTML parsers do not treat a self-closing script
    // element as closed.
    results.append("\"></script>");

    try {
      pageContext.getOut().write(results.toString());
      return Tag.SKIP_BODY;
    } catch (IOException e) {
      throw new JspException(e);
    }
  }

  private String getContextSrc(HttpServletRequest request) {
    String contextSrc = src;

    // src must be set before rendering; values without a leading slash pass through unchanged.
    if (src.startsWith("/")) {
      contextSrc = request.getContextPath() + src;
    }

    return contextSrc;
  }

  public String getSrc() {
    return src;
  }

  public void setSrc(String src) {
    this.src = src;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }
}
