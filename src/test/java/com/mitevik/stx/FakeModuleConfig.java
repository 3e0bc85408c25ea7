/*
 * Minimal Struts ModuleConfig for tests: every setter, add, remove and freeze call discards its
 * argument, and every getter and finder returns null or false. The message resources lookups are
 * the exception. They return a fresh empty config and an empty array, so code that reads or loops
 * over them gets an object rather than null. BaseTagTestCase places an instance in the request as
 * the current module.
 */
package com.mitevik.stx;

import org.apache.struts.config.ActionConfig;
import org.apache.struts.config.ControllerConfig;
import org.apache.struts.config.DataSourceConfig;
import org.apache.struts.config.ExceptionConfig;
import org.apache.struts.config.FormBeanConfig;
import org.apache.struts.config.ForwardConfig;
import org.apache.struts.config.MessageResourcesConfig;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.config.PlugInConfig;

public class FakeModuleConfig implements ModuleConfig {

  public boolean getConfigured() {
    // Always reports an unconfigured module.
    return false;
  }

  public ControllerConfig getControllerConfig() {
    return null;
  }

  public void setControllerConfig(ControllerConfig controllerConfig) {
  }

  public String getPrefix() {
    // Stays null even after setPrefix, since that setter keeps nothing.
    return null;
  }

  public void setPrefix(String prefix) {
  }

  public String getActionFormBeanClass() {
    return null;
  }

  public void setActionFormBeanClass(String actionFormBeanClass) {
  }

  public String getActionMappingClass() {
    return null;
  }

  public void setActionMappingClass(String actionMappingClass) {
  }

  public void addActionConfig(ActionConfig actionConfig) {
  }

  public void addDataSourceConfig(DataSourceConfig dataSourceConfig) {
  }

  public void addExceptionConfig(ExceptionConfig exceptionConfig) {
  }

  public void addFormBeanConfig(FormBeanConfig formBeanConfig) {
  }

  public String getActionForwardClass() {
    return null;
  }

  public void setActionForwardClass(String actionForwardClass) {
  }

  public void addForwardConfig(ForwardConfig forwardConfig) {
  }

  public void addMessageResourcesConfig(MessageResourcesConfig messageResourcesConfig) {
  }

  public void addPlugInConfig(PlugInConfig plugInConfig) {
  }

  public ActionConfig findActionConfig(String path) {
    // No action mapping is ever found, so code that looks one up gets null.
    return null;
  }

  public ActionConfig[] findActionConfigs() {
    return null;
  }

  public DataSourceConfig findDataSourceConfig(String key) {
    return null;
  }

  public DataSourceConfig[] findDataSourceConfigs() {
    return null;
  }

  public ExceptionConfig findExceptionConfig(String type) {
    return null;
  }

  public ExceptionConfig[] findExceptionConfigs() {
    return null;
  }

  public FormBeanConfig findFormBeanConfig(String name) {
    return null;
  }

  public FormBeanConfig[] findFormBeanConfigs() {
    return null;
  }

  public ForwardConfig findForwardConfig(String name) {
    return null;
  }

  public ForwardConfig[] findForwardConfigs() {
    return null;
  }

  public MessageResourcesConfig findMessageResourcesConfig(String key) {
    // Each call builds a new config, so nothing is shared between callers.
    return new MessageResourcesConfig();
  }

  public MessageResourcesConfig[] findMessageResourcesConfigs() {
    // The zero-length array lets callers iterate without a null check.
    return new MessageResourcesConfig[0];
  }

  public PlugInConfig[] findPlugInConfigs() {
    return null;
  }

  public void freeze() {
  }

  public void removeActionConfig(ActionConfig actionConfig) {
  }

  public void removeExceptionConfig(ExceptionConfig exceptionConfig) {
  }

  public void removeDataSourceConfig(DataSourceConfig dataSourceConfig) {
  }

  public void removeFormBeanConfig(FormBeanConfig formBeanConfig) {
  }

  public void removeForwardConfig(ForwardConfig forwardConfig) {
  }

  public void removeMessageResourcesConfig(MessageResourcesConfig messageResourcesConfig) {
  }
}
