/*
 * Looks up strings in a named resource bundle for one locale, loading the bundle on the first
 * getString call and reusing it afterwards. A missing key yields null, which lets callers fall
 * back to another bundle, while a missing bundle still throws from getBundle.
 */
package com.mitevik.stx;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * @see java.util.ResourceBundle
 * @see java.util.PropertyResourceBundle
 */
public class TagResources {

  private String bundle = "stx";

  private Locale locale = null;

  private ResourceBundle resourceBundle = null;

  public TagResources() {
    // use default bundle of STX
  }

  public TagResources(String bundle, Locale locale) {
    this.bundle = bundle;
    this.locale = locale;
  }

  public String getString(String key) {
    if (resourceBundle == null) {
      resourceBundle = ResourceBundle.getBundle(this.bundle, locale);
    }

    try {
      return resourceBundle.getString(key);
    } catch (MissingResourceException e) {
      return null;
    }
  }
}
