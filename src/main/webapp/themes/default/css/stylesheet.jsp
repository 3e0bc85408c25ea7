<%@ page contentType="text/css" %>
.stxCollapsibleBox { border: 1px solid #999; }
.stxCollapsibleBoxControl { float: right; cursor: pointer; }
.stxCollapsibleBoxControlSize { border: 0; }
.stxCollapsibleBoxTitle { background: #ddd; font-weight: bold; padding: 2px; }
.stxCollapsibleBoxContent { padding: 2px; }
.stxRollerLayout { border-collapse: collapse; }
.stxRollerTextControlPoint { cursor: pointer; }
