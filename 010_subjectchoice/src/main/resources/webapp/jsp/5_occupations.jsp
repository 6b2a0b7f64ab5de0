<%@ include file="/WEB-INF/common.jspf" %>
<%@ include file="/WEB-INF/check_code.jspf" %>
<%
    app.getFileHandler().persistResponse(request, Results.ACTIVITIES_FILE_NAME, "activity", configuration.getActivities().size(), 0);
    Map<Integer, Question> questions = configuration.getOccupations();
    String parameter_prefix = "occupation";
    String next_page = "/jsp/6_results.jsp";
%>
<html>
<head><title><%= TITLE %></title></head>
<body>
<h1><%= TITLE %></h1>
<p>Please answer "Like" for occupations you would like to practise, and "Dislike" for those you would not.</p>
<%@ include file="/WEB-INF/questions.jspf" %>
</body>
</html>
