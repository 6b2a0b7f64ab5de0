/*
 * Holds one university student's survey result. The shared fields go to ParticipantResult, and
 * this class adds the degree and the suggested degree, each with a plain getter.
 */
package uk.ac.ixvania.cs.subject_choice;

public class StudentResult extends ParticipantResult {

    private final String degree;
    private final String degree_suggested;

    /**
     * Unlike PupilResult, degree_suggested sits between percentage_of_no_responses and
     * recommendations, so callers must keep this order; swapping two String arguments would still
     * compile.
     */
    StudentResult(String access_code, String gender, String degree, String interest_code,
                  String all_scores_string, String most_popular_scores_string, int average_of_most_popular_scores, String two_code_permutations,
                  int academic_score, int percentage_of_no_responses, String degree_suggested, String recommendations, String comments,
                  String activity_responses, String occupation_responses) {
        super(access_code, gender, interest_code, all_scores_string, most_popular_scores_string, average_of_most_popular_scores, two_code_permutations,
                academic_score, percentage_of_no_responses, recommendations, comments, activity_responses, occupation_responses);
        this.degree = degree;
        this.degree_suggested = degree_suggested;
    }

    public String getDegree() {
        return degree;
    }

    public String getDegreeSuggested() {
        return degree_suggested;
    }
}
