<%@ include file="/WEB-INF/common.jspf" %>
<%@ include file="/WEB-INF/check_code.jspf" %>
<%
    if (!is_transient && app.getFileHandler().alreadySubmitted(personal_code)) {
%>
<html>
<head><title><%= TITLE %></title></head>
<body>
<h1><%= TITLE %></h1>
<p>The survey has already been completed with the access code "<%= escape(personal_code) %>".</p>
</body>
</html>
<%
        return;
    }
%>
<html>
<head><title><%= TITLE %></title></head>
<body>
<h1><%= TITLE %></h1>
<% if (is_pupil) { %>
<p>We are developing a portal that will guide students like yourself from their interests to the
academic subjects and careers that suit them.</p>
<% } else { %>
<p>Students often find it hard to choose their degree programme, and this research aims to assist
them in this decision-making.</p>
<% } %>
<p>The survey takes about ten minutes. Your answers are stored under your access code only.</p>
<form method="post" action="/jsp/3_questionnaire.jsp">
    <input type="hidden" name="personal_code" value="<%= escape(personal_code) %>">
    <input type="submit" value="Continue">
</form>
</body>
</html>
