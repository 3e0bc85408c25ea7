/*
 * Renders a Struts text field whose onkeyup calls stxFormatPhoneNumber with a pattern and a
 * format, ahead of any handler the page supplied. On every call, getJavascriptMethod resolves each
 * value in layers: first the bundle named by the bundle attribute for the user's locale, then the
 * stx bundle for any key still missing, and finally the pattern and format attributes, which
 * override both. The pattern is inserted bare as a JavaScript regular expression literal, and the
 * format inside single quotes.
 */
package com.mitevik.stx;

import java.util.Locale;

import javax.servlet.jsp.JspException;

import org.apache.struts.taglib.TagUtils;
import org.apache.struts.taglib.html.TextTag;

/**
 * A phone number input field that automatically formats the entered phone 
 * number based on the regular expression pattern, and the format string.
 */
public class PhoneNumberTag extends TextTag {

  /**
   * A regex literal including its slashes, for example /(\d{3})(\d{4})/; null defers to the
   * bundles.
   */
  private String pattern = null;
  
  /**
   * A replacement string such as $1-$2; null defers to the bundles.
   */
  private String format = null;

  public String getOnkeyup() {
    String userOnKeyUp = super.getOnkeyup();
    if (userOnKeyUp == null) {
      userOnKeyUp = "";
    }

    String method = null;
    try {
      method = this.getJavascriptMethod();
    } catch (JspException e) {
      e.printStackTrace();
      // On failure the field still renders, with an alert showing the message instead of the
      // formatting call.
      method = "alert('Phone Number Tag Error: " + e.getMessage() + "')";
    }

    return method + userOnKeyUp;
  }

  public void release() {
    pattern = null;
    format = null;
    super.release();
  }

  public String getJavascriptMethod() throws JspException {

    String bundle = getBundle();
    String locale = getLocale();

    String usePattern = null;
    String useFormat = null;
    
    Locale userLocale = TagUtils.getInstance().getUserLocale(pageContext, locale);
    if (userLocale == null) {
      // The root locale keeps the locale non-null for ResourceBundle.getBundle, which rejects
      // null.
      userLocale = new Locale("");
    }
    // The custom bundle is read only when the bundle attribute is set; a key it lacks comes back
    // as null.
    if (bundle != null) {
      TagResources customTagResources = new TagResources(bundle, userLocale);
      usePattern = customTagResources.getString("stx.phonenumber.pattern");
      useFormat = customTagResources.getString("stx.phonenumber.format");
    }
    
    // fail safe - get default from STX properties
    TagResources defaultTagResources = new TagResources("stx", userLocale);
    // Each key falls back on its own, so a custom bundle that defines only the format still gets
    // the default pattern.
    if (usePattern == null) {
      usePattern = defaultTagResources.getString("stx.phonenumber.pattern");
    }
    if (useFormat == null) {
      useFormat = defaultTagResources.getString("stx.phonenumber.format");
    }
    
    // overwrite property values when set by JSP tag attributes
    if (pattern != null) {
      // Attributes are applied last, so they win even when both bundles define the keys.
      usePattern = pattern;
    }
    if (format != null) {
      useFormat = format;
    }

    // Produces e.g.: stxFormatPhoneNumber(this, /(\d{3})(\d{3})(\d{4})/, '($1) $2-$3');

    return "stxFormatPhoneNumber(this, " + usePattern + ", '" + useFormat + "');";
  }

  public String getFormat() {
    return format;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public String getPattern() {
    return pattern;
  }

  public void setPattern(String pattern) {
    this.pattern = pattern;
  }

}
