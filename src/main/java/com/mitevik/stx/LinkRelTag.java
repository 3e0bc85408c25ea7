/*
 * Writes a single self-closing link element in doStartTag and skips any body, so doEndTag only
 * lets the page continue. rel and type are appended unchanged, while href passes through
 * getContextSrc, which puts the context path in front of absolute paths.
 */
package com.mitevik.stx;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.html.BaseHandlerTag;

/**
* Writes an html link tag; an href starting with "/" gets the context path prefixed.
*/
public class LinkRelTag extends BaseHandlerTag {

  // Link relation
  private String rel = null;

  // Content type of the linked resource
  private String type = null;

  // Path of the linked resource
  private String href = null;

  /**
   * rel, type and href are not cleared here, so a reused instance keeps its earlier values until
   * the setters overwrite them.
   */
  public void release() {
    super.release();
  }

  public int doEndTag() throws JspException {
    return Tag.EVAL_PAGE;
  }

  public int doStartTag() throws JspException {
    HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();

    // With rel "stylesheet", type "text/css" and href "/css/stx.css" under context "/app", the
    // output is <link rel="stylesheet" type="text/css" href="/app/css/stx.css" />.
    StringBuffer results = new StringBuffer("<link rel=\"");
    results.append(rel);
    results.append("\" type=\"");
    results.append(type);
    results.append("\" href=\"");
    results.append(getContextSrc(request));
    results.append("\" />");

    try {
      pageContext.getOut().write(results.toString());
      return Tag.SKIP_BODY;
    } catch (IOException e) {
      // A write failure is wrapped so that the JSP engine receives it as a JspException.
      throw new JspException(e);
    }
  }

  private String getContextSrc(HttpServletRequest request) {
    String contextSrc = this.href;

    // href must be set before rendering because it is dereferenced here; values without a leading
    // slash, such as relative paths or full URLs, are returned unchanged.
    if (href.startsWith("/")) {
      contextSrc = request.getContextPath() + href;
    }

    return contextSrc;
  }

  public String getHref() {
    return href;
  }

  public void setHref(String href) {
    this.href = href;
  }

  public String getRel() {
    return rel;
  }

  public void setRel(String rel) {
    this.rel = rel;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }
}
