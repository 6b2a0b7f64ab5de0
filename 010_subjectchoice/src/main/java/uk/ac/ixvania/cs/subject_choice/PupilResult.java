/*
 * Holds one pupil's survey result. The fields every participant has go to ParticipantResult, and
 * this class adds the pupil's class and list of school subjects. Both are read through plain
 * getters.
 */
package uk.ac.ixvania.cs.subject_choice;

import java.util.List;

public class PupilResult extends ParticipantResult {

    private final String pupil_class;
    /**
     * Kept as the caller's list, not a copy, so later changes to that list show through
     * getSchoolSubjects.
     */
    private final List<String> school_subjects;

    /**
     * Package-private, so results are built only within this package. All arguments except
     * pupil_class and school_subjects go on to ParticipantResult in the order given here.
     */
    PupilResult(String access_code, String gender, String pupil_class, List<String> school_subjects, String interest_code,
                String all_scores_string, String most_popular_scores_string, int average_of_most_popular_scores, String two_code_permutations,
                int academic_score, int percentage_of_no_responses, String recommendations, String comments, String activity_responses, String occupation_responses) {
        super(access_code, gender, interest_code, all_scores_string, most_popular_scores_string, average_of_most_popular_scores, two_code_permutations,
                academic_score, percentage_of_no_responses, recommendations, comments, activity_responses, occupation_responses);
        this.pupil_class = pupil_class;
        this.school_subjects = school_subjects;
    }

    public String getPupilClass() {
        return pupil_class;
    }

    public List<String> getSchoolSubjects() {
        return school_subjects;
    }
}
