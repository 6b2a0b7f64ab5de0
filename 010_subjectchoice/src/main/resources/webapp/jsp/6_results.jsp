<%@ include file="/WEB-INF/common.jspf" %>
<%@ include file="/WEB-INF/check_code.jspf" %>
<%
    app.getFileHandler().persistResponse(request, Results.OCCUPATIONS_FILE_NAME, "occupation", configuration.getOccupations().size(), configuration.getActivities().size());
    String interest_code = app.getResults().getSortedInterestCode(personal_code, NO_RESPONSE_WEIGHTING);
%>
<html>
<head><title><%= TITLE %></title></head>
<body>
<h1><%= TITLE %></h1>
<p>Thank you for choosing to complete this optional survey.</p>
<% if (interest_code == null || interest_code.length() < Application.INTEREST_CODE_LENGTH) { %>
<p>Not enough of your answers were recorded to work out an interest code.</p>
<% } else {
       Map<String, List<String>> recommendations = app.getRecommendationsForInterestCode(interest_code);
       if (!is_transient) {
           app.getFileHandler().persistRecommendations(request, recommendations);
       }
%>
<p>Your interest code is <strong id="interest_code"><%= interest_code %></strong>:</p>
<ul>
<%     for (String description : app.getHollandCodeDescriptions(interest_code)) { %>
    <li><%= escape(description) %></li>
<%     } %>
</ul>
<p>Subjects that suit your interests:</p>
<ul>
<%     for (Map.Entry<String, List<String>> area : recommendations.entrySet()) { %>
    <li><%= escape(configuration.getJACSSubjectAreaCodes().get(area.getKey())) %>
        <ul>
<%         for (String subject : area.getValue()) { %>
            <li class="subject" id="subject_<%= subject %>"><%= escape(configuration.getJACSPrincipalSubjectCodes().get(subject).get(0)) %>:
                <%= app.getGenericCareersLink(subject) %>
<%             for (String link : app.getSubjectLinks(institution, subject)) { %>
                | <%= link %>
<%             } %>
            </li>
<%         } %>
        </ul>
    </li>
<%     } %>
</ul>
<% }
   if (is_transient) {
       // Answers given under a transient code are only kept long enough to show these results.
       app.getFileHandler().deleteResults(personal_code);
   }
%>
<form method="post" action="/jsp/7_feedback.jsp">
    <input type="hidden" name="personal_code" value="<%= escape(personal_code) %>">
    <p><label>Any comments on the survey?<br><textarea name="feedback" rows="4" cols="60"></textarea></label></p>
    <p><input type="submit" value="Send"></p>
</form>
</body>
</html>
