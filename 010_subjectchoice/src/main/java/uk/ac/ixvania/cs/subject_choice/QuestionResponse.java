package uk.ac.ixvania.cs.subject_choice;

/**
 * An answer to a question, as sent by the survey forms and stored in the response files.
 */
public enum QuestionResponse {

    LIKE("like"), DONT_LIKE("dont_like"), NO_RESPONSE("no_response");

    private final String form_value;

    QuestionResponse(final String form_value) {
        this.form_value = form_value;
    }

    public String getFormValue() {
        return form_value;
    }

    /**
     * @return the response with the given form value; anything else, such as a question left unanswered, is NO_RESPONSE
     */
    public static QuestionResponse fromFormValue(final String form_value) {

        for (final QuestionResponse response : values()) {
            if (response.form_value.equals(form_value)) {
                return response;
            }
        }
        return NO_RESPONSE;
    }
}
