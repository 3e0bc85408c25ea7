package com.mitevik.stx;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.html.BaseHandlerTag;

/**
 * A helper tag to handle the applying of a theme.
 * <p>
 * We make the assumption that stylesheets are css and javascript is javascript.
 * </p>
 */
public class ThemeTag extends BaseHandlerTag {

  /** The current base. If the base is not set, the value will be null. */
  private String base = null;

  /** The name of the theme. */
  private String name = "default";

  /** If true, a cached version of the theme will be used if available, if false we will never use a cached version. */
  private String useCached = "false";

  @Override
  public void release() {
    // The container may reuse one tag instance for several uses, so every attribute goes back to
    // its declared default here, before the superclass release.
    base = null;
    name = "default";
    useCached = "false";
    super.release();
  }

  /*
   * (non-Javadoc)
   * @see javax.servlet.jsp.tagext.BodyTagSupport#doEndTag()
   */
  public int doEndTag() throws JspException {
    return Tag.EVAL_PAGE;
  }

  /*
   * (non-Javadoc)
   * @see javax.servlet.jsp.tagext.BodyTagSupport#doStartTag()
   */
  public int doStartTag() throws JspException {
    HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
    Theme themeSession = loadThemeSession(request);
    JspWriter writer = pageContext.getOut();
    try {
      // The stylesheet link is written before the script tag. A missing stylesheet or script value
      // writes nothing for that tag.
      writeStylesheetTag(writer, "stylesheet", "text/css", themeSession.getStylesheet());
    } catch (IOException e) {
      throw new JspException(e);
    }
    try {
      writeJavascriptTag(writer, "text/javascript", themeSession.getJavascript());
    } catch (IOException e) {
      throw new JspException(e);
    }
    try {
      writer.flush();
    } catch (IOException e) {
      throw new JspException(e);
    }
    // The tag body is never evaluated. All output comes from the theme.
    return Tag.SKIP_BODY;
  }

  /**
   * Write out a script tag for the given file.
   * @param writer The writer to write to.
   * @param type The attribute for type.
   * @param javascript The attribute for src.
   * @throws IOException if there is a problem writing the output.
   */
  private void writeJavascriptTag(JspWriter writer, String type, String javascript) throws IOException {
    if (javascript != null) {
      StringBuffer results = new StringBuffer("<script type=\"");
      results.append(type);
      results.append("\" src=\"");
      results.append(javascript);
      results.append("\"></script>");
      writer.println(results.toString());
    }
  }
  
  /**
   * Write out a stylesheet tag for the given file.
   * @param writer The writer to write to.
   * @param rel The attribute for rel.
   * @param type The attribute for type.
   * @param href The attribute for href.
   * @throws IOException if there is a problem writing the output.
   */
  private void writeStylesheetTag(JspWriter writer, String rel, String type, String href) throws IOException {
    if (href != null) {
      StringBuffer results = new StringBuffer("<link rel=\"");
      results.append(rel);
      results.append("\" type=\"");
      results.append(type);
      results.append("\" href=\"");
      results.append(href);
      results.append("\" />");
      writer.println(results.toString());
    }
  }

  /**
   * Loads the current theme if it is available, if not analyze the theme for images and other information
   * and store it in the session.
   * @param request The current request for the file.
   * @return The theme.
   */
  private Theme loadThemeSession(HttpServletRequest request) throws JspException {
    Theme theme = null;
    // Only "true", in any case, turns the cache on. Any other value, including null, rebuilds the
    // theme on every request.
    if ("true".equalsIgnoreCase(useCached)) {
      theme = SessionHelper.getTheme(request);
    }
    if (theme == null) {
      theme = new Theme();
      // Example: base "/themes", name "default" and context "/stx" give "/stx/themes/default".
      String themeBase = getFileContextPath(request, base + "/" + name);
      theme.setThemeBase(themeBase);
      try {
        String propsFile = base + "/" + name + "/theme.properties";
        // This path is not context-prefixed, because getRealPath takes a path relative to the web
        // application root.
        String realPath = request.getSession().getServletContext().getRealPath(propsFile);
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(realPath));
        Properties themeProperties = new Properties();
        themeProperties.load(bis);
        bis.close();
        String stylesheet = themeProperties.getProperty("stylesheet");
        if (stylesheet != null && stylesheet.length() > 0) {
          // No separator is added, so the value must start with "/". For example,
          // "/css/stylesheet.jsp" becomes "/stx/themes/default/css/stylesheet.jsp".
          theme.setStylesheet(themeBase + stylesheet);
        }
        String javascript = themeProperties.getProperty("javascript");
        if (javascript != null && javascript.length() > 0) {
          theme.setJavascript(themeBase + javascript);
        }
        // The image path must be set before the loop below, since each image entry is built from
        // it.
        String imagePath = themeProperties.getProperty("images");
        if (imagePath != null && imagePath.length() > 0) {
          theme.setImagePath(themeBase + imagePath);
        }
        Enumeration propertyNames = themeProperties.propertyNames();
        while (propertyNames.hasMoreElements()) {
          String key = (String) propertyNames.nextElement();
          if (key.startsWith("image") && !key.equals("images")) {
            // Since the key starts with "image", this strips its first five characters. The
            // "images" key is the image path, not an image.
            // "imageFile=file.gif" becomes image "File" at the image path plus "/file.gif".
            String imageKey = key.substring(key.indexOf("image") + "image".length());
            theme.addImage(imageKey, theme.getImagePath() + "/" + themeProperties.get(key));
          }
        }
        // The theme reaches the session only after the whole file has loaded. A read failure
        // caches nothing and surfaces as a JspException.
        SessionHelper.setTheme(request, theme);
      } catch (MalformedURLException e) {
        throw new JspException(e);
      } catch (IOException e) {
        throw new JspException(e);
      }
    }
    return theme;
  }

  /**
   * Prefixes an absolute path with the request's context path.
   * @param request The current request, for getting the context path.
   * @param relativePath The path relative to the base.
   * @return The path within the web context.
   */
  private String getFileContextPath(HttpServletRequest request, String relativePath) {
    String resultPath = relativePath;
    // Only paths starting with "/" get the context path. Relative paths are returned unchanged.
    if (resultPath.startsWith("/")) {
      resultPath = request.getContextPath() + resultPath;
    }
    return resultPath;
  }

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @param themeName the name to set
   */
  public void setName(String themeName) {
    this.name = themeName;
  }

  /**
   * @return the base
   */
  public String getBase() {
    return base;
  }

  /**
   * @param themeRoot the base to set
   */
  public void setBase(String themeRoot) {
    this.base = themeRoot;
  }

  /**
   * @return the useCached
   */
  public String getUseCached() {
    return useCached;
  }

  /**
   * @param useCached the useCached to set
   */
  public void setUseCached(String useCached) {
    this.useCached = useCached;
  }
   
}
