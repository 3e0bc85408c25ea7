/*
 * Checks the onkeyup handler that PhoneNumberTag writes on its input element under four
 * conditions: the default locale, the Canada locale, set tag attributes, and a bundle lacking the
 * phone keys. Each test compares the whole captured markup; the doubled backslashes in the Java
 * literals appear as single backslashes in the written handler.
 */
package com.mitevik.stx;

import java.util.Locale;

import javax.servlet.jsp.JspException;

public class PhoneNumberTagTest extends BaseTagTestCase {

  private PhoneNumberTag tag = null;


  public void testOnkeyupGetsReturnsDeafultPattern() throws JspException {
    tag.doStartTag();
    tag.doEndTag();

    StringBuffer buffer = testJspWriter.getTestBuffer();

    assertNotNull(buffer);
    // With no locale and no bundle attribute, the stx base values apply: pattern /(\d*)/ and
    // format $1.
    assertEquals(
        "<input type=\"text\" value=\"test\" onkeyup=\"stxFormatPhoneNumber(this, /(\\d*)/, '$1');\">",
        buffer.toString());
  }

  public void testOnkeyupCanadaLocalePattern() throws JspException {
    // The request locale reaches getUserLocale, so the stx lookup returns its Canadian values:
    // groups of three, three and four digits, formatted as ($1) $2-$3.
    testRequest.setTestLocale(Locale.CANADA);
    
    tag.doStartTag();
    tag.doEndTag();

    StringBuffer buffer = testJspWriter.getTestBuffer();

    assertNotNull(buffer);
    assertEquals(
        "<input type=\"text\" value=\"test\" onkeyup=\"stxFormatPhoneNumber(this, /(\\d{3})(\\d{3})(\\d{4})/, '($1) $2-$3');\">",
        buffer.toString());
  }

  public void testPatternAndFormatAttributesWinOverBundle() throws JspException {
    testRequest.setTestLocale(Locale.CANADA);
    // Both attributes override the Canadian bundle values that the locale would otherwise select.
    tag.setPattern("/(\\d{3})(\\d{4})/");
    tag.setFormat("$1-$2");

    // The assertion runs after doStartTag alone, so the input element is expected to be complete
    // once start processing ends.
    tag.doStartTag();

    assertEquals(
        "<input type=\"text\" value=\"test\" onkeyup=\"stxFormatPhoneNumber(this, /(\\d{3})(\\d{4})/, '$1-$2');\">",
        testJspWriter.getTestBuffer().toString());
  }

  public void testBundleWithoutPhoneKeysFallsBackToDefault() throws JspException {
    // A bundle on the class path that holds neither phone number key.
    tag.setBundle("org.apache.struts.taglib.html.LocalStrings");

    // TagResources returns null for both keys, so each falls back to the stx default, as in the
    // first test.
    tag.doStartTag();

    assertEquals(
        "<input type=\"text\" value=\"test\" onkeyup=\"stxFormatPhoneNumber(this, /(\\d*)/, '$1');\">",
        testJspWriter.getTestBuffer().toString());
  }

  protected void setUp() throws Exception {
    super.setUp();

    tag = new PhoneNumberTag();
    tag.setPageContext(testPageContext);
    tag.setValue("test");
  }

  protected void tearDown() throws Exception {
    tag = null;
    super.tearDown();
  }

}
