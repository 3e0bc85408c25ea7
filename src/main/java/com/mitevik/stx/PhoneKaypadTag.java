/*
 * Renders a Struts text field whose onkeyup attribute starts with stxConvertKeypadChars(this); and
 * is followed by any handler the page supplied, so the conversion always runs first.
 */
package com.mitevik.stx;

import javax.servlet.jsp.JspException;

import org.apache.struts.taglib.html.TextTag;

/**
 * Text field whose onkeyup handler converts typed characters 
 * into phone keypad characters, ahead of any user-supplied onkeyup.
 */
public class PhoneKaypadTag extends TextTag {

  public String getOnkeyup() {
    String userOnKeyUp = super.getOnkeyup();
    // A missing user handler becomes empty, so the concatenation never produces the text null.
    if (userOnKeyUp == null) {
      userOnKeyUp = "";
    }

    String method = null;
    try {
      method = this.getJavascriptMethod();
    } catch (JspException e) {
      e.printStackTrace();
      // If getJavascriptMethod throws, the field still renders, with an alert that carries the
      // message in place of the conversion call.
      method = "alert('Phone Keypad Tag Error: " + e.getMessage() + "')";
    }

    return method + userOnKeyUp;
  }
  
  public String getJavascriptMethod() throws JspException {
    return "stxConvertKeypadChars(this);";
  }
  

}
