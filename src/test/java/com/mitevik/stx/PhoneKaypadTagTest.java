/*
 * Checks that PhoneKaypadTag's input always calls stxConvertKeypadChars on keyup. A page-supplied
 * onkeyup handler is appended after that call, never before it.
 */
package com.mitevik.stx;

public class PhoneKaypadTagTest extends BaseTagTestCase {

  private PhoneKaypadTag tag = null;

  public void testOnkeyupConvertsBeforePageOnkeyup() throws Exception {
    tag.doStartTag();
    assertEquals(
        "<input type=\"text\" value=\"test\" onkeyup=\"stxConvertKeypadChars(this);\">",
        testJspWriter.getTestBuffer().toString());

    testJspWriter.clear();
    // The page's handler runs after the conversion, so "check(this);" sees the converted value.
    tag.setOnkeyup("check(this);");
    tag.doStartTag();
    assertEquals(
        "<input type=\"text\" value=\"test\" onkeyup=\"stxConvertKeypadChars(this);check(this);\">",
        testJspWriter.getTestBuffer().toString());
  }

  protected void setUp() throws Exception {
    super.setUp();

    tag = new PhoneKaypadTag();
    tag.setPageContext(testPageContext);
    tag.setValue("test");
  }

  protected void tearDown() throws Exception {
    tag = null;
    super.tearDown();
  }

}
