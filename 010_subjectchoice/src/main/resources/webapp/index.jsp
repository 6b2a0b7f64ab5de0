<%@ include file="/WEB-INF/common.jspf" %>
<html>
<head><title><%= TITLE %></title></head>
<body>
<h1><%= TITLE %></h1>
<p>Welcome to this survey, which matches your interests to academic subjects and careers.</p>
<form method="post" action="/jsp/2_information.jsp">
    <label>Please enter your access code: <input type="text" name="personal_code"></label>
    <input type="submit" value="Start">
</form>
<p>Contact: Jordan Ellis, School of Computer Science.</p>
</body>
</html>
