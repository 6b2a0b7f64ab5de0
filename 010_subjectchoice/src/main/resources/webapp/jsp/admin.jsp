<%@ include file="/WEB-INF/common.jspf" %>
<%@ page import="java.time.LocalDate" %>
<%
    // Query parameters: start and end (dd-MM-yyyy, both exclusive), max_no_response (percent of
    // questions left unanswered above which a participant is left out) and weighting (percent of a
    // dislike that an unanswered question counts as).
    LocalDate start = Admin.parseDate(request.getParameter("start"), Admin.EARLIEST_DATE_STRING);
    LocalDate end = Admin.parseDate(request.getParameter("end"), LocalDate.now().plusDays(1).format(Admin.URL_PARAMETER_DATE_FORMATTER));
    int max_no_response = Admin.parseInt(request.getParameter("max_no_response"), 0, 100, 100);
    int weighting = Admin.parseInt(request.getParameter("weighting"), 0, 100, 0);

    Results results = app.getResults();
    Map<String, List<PupilResult>> pupil_results = results.getPupilResults(start, end, max_no_response, weighting);
    Map<String, List<StudentResult>> student_results = results.getStudentResults(start, end, max_no_response, weighting);
    List<PupilResult> all_pupils = Admin.combine(pupil_results);
%>
<html>
<head>
<title><%= TITLE %>: Results</title>
<script src="/webjars/chartjs/2.9.4/Chart.min.js"></script>
</head>
<body>
<h1>Results</h1>
<p>Participants who took part <span id="period"><%= Admin.prettyPrintReportingPeriod(start, end) %></span>,
   leaving at most <%= max_no_response %>% of questions unanswered (unanswered counted as <%= weighting %>% of a dislike).</p>
<p id="counts">Schools: <%= Admin.countSchools(pupil_results) %>, female: <%= Admin.countFemale(pupil_results) %>,
   male: <%= Admin.countMale(pupil_results) %>, unknown: <%= Admin.countUnknownGender(pupil_results) %></p>

<h2>Pupils</h2>
<% for (String school : configuration.getSchools()) { %>
<h3><%= escape(school) %></h3>
<pre class="pupil_results" id="school_<%= escape(school) %>"><%= results.getPupilResultsHeader(school) %>
<%     for (PupilResult result : pupil_results.get(school)) { %><%= results.getPupilResultLine(result) %>
<%     } %></pre>
<% } %>

<h2>Students</h2>
<% for (String university : configuration.getUniversities()) { %>
<h3><%= escape(university) %></h3>
<pre class="student_results" id="university_<%= escape(university) %>"><%= results.getStudentResultsHeader() %>
<%     for (StudentResult result : student_results.get(university)) { %><%= Results.getStudentResultLine(result) %>
<%     } %></pre>
<% } %>

<h2>Pupil diagrams</h2>
<%= Admin.codeDistributionDiagram(all_pupils, "Interest code distribution") %>
<%= Admin.scoreDistributionDiagram(all_pupils, "Letter scores with 95% confidence intervals", true) %>
<% for (String letter : Admin.RIASEC_LETTERS) { %>
<%= Admin.letterScoreBySubjectDiagram(configuration.getHigherSubjects(), all_pupils, letter + " score by subject", letter, Admin.BLUE) %>
<%= Admin.letterScoreByNQSTSubjectDiagram(configuration.getNQSTSubjects(), all_pupils, letter + " score by subject category", letter, Admin.PINK, Admin.BLUE) %>
<% } %>
<h3>Code distributions by minimum score</h3>
<p><%= Admin.getCodeDistributionsForVariousThresholds(all_pupils) %></p>
<h3>Academic score distribution</h3>
<p><%= Admin.getAcademicScoreDistribution(all_pupils) %></p>
</body>
</html>
