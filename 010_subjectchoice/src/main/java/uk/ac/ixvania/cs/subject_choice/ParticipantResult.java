/*
 * Holds one participant's results, set once through the constructor and only read afterwards
 * through getters. The scores are kept as comma-separated strings alongside derived numbers such
 * as an average, an academic score and the percentage of no responses. getScore is the only method
 * that computes anything: it finds the position of a letter in Admin.RIASEC_LETTERS and reads the
 * entry at that position from all_scores_string.
 */
package uk.ac.ixvania.cs.subject_choice;

public class ParticipantResult {
    private final String access_code;
    private final String gender;
    private final String interest_code;
    private final String all_scores_string;
    private final String most_popular_scores_string;
    private final int average_of_most_popular_scores;
    private final String two_code_permutations;
    private final int academic_score;
    private final int percentage_of_no_responses;
    private final String recommendations;
    private final String comments;

    private final String activity_responses;
    private final String occupation_responses;

    ParticipantResult(String access_code,
                      String gender,
                      String interest_code,
                      String all_scores_string,
                      String most_popular_scores_string,
                      int average_of_most_popular_scores,
                      String two_code_permutations,
                      int academic_score,
                      int percentage_of_no_responses,
                      String recommendations,
                      String comments,
                      String activity_responses,
                      String occupation_responses) {
        this.access_code = access_code;
        this.gender = gender;
        this.interest_code = interest_code;
        this.all_scores_string = all_scores_string;
        this.most_popular_scores_string = most_popular_scores_string;
        this.average_of_most_popular_scores = average_of_most_popular_scores;
        this.two_code_permutations = two_code_permutations;
        this.academic_score = academic_score;
        this.percentage_of_no_responses = percentage_of_no_responses;
        this.recommendations = recommendations;
        this.comments = comments;
        this.activity_responses = activity_responses;
        this.occupation_responses = occupation_responses;
    }

    public String getAccessCode() {
        return access_code;
    }

    public String getGender() {
        return gender;
    }

    public String getInterestCode() {
        return interest_code;
    }

    public String getAllScoresString() {
        return all_scores_string;
    }

    /**
     * The position found by getCodeIndex is used as an index into the comma-split score list. For
     * example, a code at position 2 with all_scores_string "40,55,70,10,25,30" returns 70. A code
     * that is not found gives index -1, which throws ArrayIndexOutOfBoundsException, and an entry
     * that is not numeric throws NumberFormatException.
     */
    public int getScore(String code) {
        int code_index = getCodeIndex(code);
        return Integer.parseInt(all_scores_string.split(",")[code_index]);
    }

    private static int getCodeIndex(String code) {
        // The order of the letters in Admin.RIASEC_LETTERS must match the order of the values in
        // all_scores_string, or getScore reads the wrong value.
        return Admin.RIASEC_LETTERS.indexOf(code);
    }

    public String getMostPopularScoresString() {
        return most_popular_scores_string;
    }

    public int getAverageOfMostPopularScore() {
        return average_of_most_popular_scores;
    }

    public String getTwoCodePermutations() {
        return two_code_permutations;
    }

    public int getAcademicScore() {
        return academic_score;
    }

    public int percentageOfNoResponses() {
        return percentage_of_no_responses;
    }

    public String getRecommendations() {
        return recommendations;
    }

    public String getComments() {
        return comments;
    }

    public String getActivityResponses() {
        return activity_responses;
    }

    public String getOccupationResponses() {
        return occupation_responses;
    }
}
