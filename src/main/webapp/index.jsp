<%@ taglib uri="/WEB-INF/stx.tld" prefix="stx" %>
<html>
<head>
<title>STX</title>
<stx:theme base="/themes" name="default" useCached="true"/>
</head>
<body>
<stx:collapsibleBox styleId="box" title="Box">A line of text.</stx:collapsibleBox>
<stx:intRoller property="count" value="3"/>
<stx:phoneNumber property="phone" value=""/>
<stx:phoneKeypad property="keypad" value=""/>
<stx:script type="text/javascript" src="/themes/default/js/javascript.js"/>
<stx:linkRel rel="stylesheet" type="text/css" href="/themes/default/css/stylesheet.jsp"/>
</body>
</html>
