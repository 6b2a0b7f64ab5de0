<%@ include file="/WEB-INF/common.jspf" %>
<%@ include file="/WEB-INF/check_code.jspf" %>
<%
    // Reached from the questionnaire, whose answers arrive with the gender field.
    if (request.getParameter("gender") != null) {
        app.getFileHandler().persistUserDetails(request);
    }
    Map<Integer, Question> questions = configuration.getActivities();
    String parameter_prefix = "activity";
    String next_page = "/jsp/5_occupations.jsp";
%>
<html>
<head><title><%= TITLE %></title></head>
<body>
<h1><%= TITLE %></h1>
<p>Please answer "Like" for activities you enjoy doing, and "Dislike" for those you do not.</p>
<%@ include file="/WEB-INF/questions.jspf" %>
</body>
</html>
