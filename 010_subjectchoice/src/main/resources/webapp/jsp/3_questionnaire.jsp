<%@ include file="/WEB-INF/common.jspf" %>
<%@ include file="/WEB-INF/check_code.jspf" %>
<html>
<head><title><%= TITLE %></title></head>
<body>
<h1><%= TITLE %></h1>
<form method="post" action="/jsp/4_activities.jsp">
    <input type="hidden" name="personal_code" value="<%= escape(personal_code) %>">
    <p>Gender:
        <label><input type="radio" name="gender" value="F"> Female</label>
        <label><input type="radio" name="gender" value="M"> Male</label>
        <label><input type="radio" name="gender" value="U" checked> Prefer not to say</label>
    </p>
<% if (is_pupil) { %>
    <p>Class:
        <select name="class">
            <option>S4</option>
            <option>S5</option>
            <option>S6</option>
        </select>
    </p>
    <p>Subjects that you are taking:</p>
<%     for (String subject : configuration.getSchoolSubjects(institution)) { %>
    <label><input type="checkbox" name="subject_<%= escape(Application.compactString(subject)) %>" value="taken"> <%= escape(subject) %></label><br>
<%     } %>
    <label>Other: <input type="text" name="subject_Other"></label><br>
    <label><input type="checkbox" name="subject_n" value="taken"> I am not taking any subjects</label>
<% } else { %>
    <p>Which degree programme are you enrolled in?
        <select name="degree">
<%     for (String degree : configuration.getDegrees(institution).keySet()) { %>
            <option value="<%= escape(degree) %>"><%= escape(degree) %></option>
<%     } %>
            <option value="not_selected">Other</option>
        </select>
    </p>
    <label>If other, which programme: <input type="text" name="other_programme"></label>
<% } %>
    <p><input type="submit" value="Continue"></p>
</form>
</body>
</html>
