/*
 * Serializable holder for a theme's base, stylesheet, script and image settings, kept in the
 * session by SessionHelper. Images map names to paths: addImage replaces the path of a name
 * already present, getImage returns null for an unknown name, and getImages exposes the live map.
 */
package com.mitevik.stx;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Theme implements Serializable {

  /**
   * The class name serves as the session attribute key that both SessionHelper methods share.
   */
  public final static String THEME_SESSION_KEY = Theme.class.getName();

  private String themeBase = null;

  private String stylesheet = null;

  private String javascript = null;

  private String imagePath = null;

  // Images by name
  private Map<String,String> images = new HashMap<String,String>();

  public String getThemeBase() {
    return themeBase;
  }

  public void setThemeBase(String themeBase) {
    this.themeBase = themeBase;
  }

  public String getImagePath() {
    return imagePath;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  public String getStylesheet() {
    return stylesheet;
  }

  public void setStylesheet(String stylesheet) {
    this.stylesheet = stylesheet;
  }

  public String getJavascript() {
    return javascript;
  }

  public void setJavascript(String javascript) {
    this.javascript = javascript;
  }

  public Map<String, String> getImages() {
    return images;
  }

  public String getImage(String key) {
    return images.get(key);
  }

  public void addImage(String name, String path) {
    images.put(name, path);
  }

}
