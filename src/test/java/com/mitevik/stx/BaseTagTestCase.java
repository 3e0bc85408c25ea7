/*
 * Before each test, builds a fake servlet environment for tag tests to drive: a session tied to a
 * servlet context, a request holding that session and a module config, and a page context that
 * writes to a FakeJspWriter. Tests run a tag and then read the writer's buffer. Each object is
 * created before it is attached to the next.
 */
package com.mitevik.stx;

import junit.framework.TestCase;

import org.apache.struts.util.MessageResources;

public class BaseTagTestCase extends TestCase {

  protected String testValue = null;

  protected FakeServletContext testServletContext = null;

  protected FakeModuleConfig testModuleConfig = null;

  protected FakeHttpServletRequest testRequest = null;

  protected FakePageContext testPageContext = null;

  protected FakeJspWriter testJspWriter = null;

  protected FakeHttpSession testHttpSession = null;

  protected void setUp() throws Exception {
    super.setUp();

    testHttpSession = new FakeHttpSession();

    testServletContext = new FakeServletContext();
    testHttpSession.setFakeServletContext(testServletContext);

    testModuleConfig = new FakeModuleConfig();

    testRequest = new FakeHttpServletRequest();
    testRequest.setFakeHttpSession(testHttpSession);
    // The module config is stored under the Struts module request key, so tag lookups that need a
    // module find one.
    testRequest.setAttribute("org.apache.struts.action.MODULE", testModuleConfig);

    testJspWriter = new FakeJspWriter();
    testPageContext = new FakePageContext();
    testPageContext.setFakeJspWriter(testJspWriter);
    testPageContext.setFakeServletRequest(testRequest);
    // Names "stx" as the message resources key; the "stx" page attribute set below holds those
    // resources, so lookups made through the page context reach the stx bundle.
    testPageContext.setAttribute("org.apache.struts.action.MESSAGE", "stx");
    // An empty prefix array means no further modules are registered.
    testPageContext.setAttribute("org.apache.struts.globals.MODULE_PREFIXES", new String[] {});
    testPageContext.setTestServletContext(testServletContext);

    // registers the "stx" message resources in the page context
    MessageResources mr = MessageResources.getMessageResources("stx");
    testPageContext.setAttribute("stx", mr);
  }

  protected void tearDown() throws Exception {
    testServletContext = null;
    testModuleConfig = null;
    testRequest = null;
    testPageContext = null;
    testJspWriter = null;
    testValue = null;
    super.tearDown();
  }

  public String getTestValue() {
    return testValue;
  }
}
