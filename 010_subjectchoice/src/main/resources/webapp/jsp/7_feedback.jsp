<%@ include file="/WEB-INF/common.jspf" %>
<%@ include file="/WEB-INF/check_code.jspf" %>
<%
    if (!is_transient && request.getParameter("feedback") != null) {
        app.getFileHandler().persistFeedback(request);
    }
%>
<html>
<head><title><%= TITLE %></title></head>
<body>
<h1><%= TITLE %></h1>
<p>Thank you very much for having taken the time to take part in this survey.</p>
</body>
</html>
