package uk.ac.ixvania.cs.subject_choice;

/**
 * A survey question: its text and the code its answers count towards (a RIASEC letter, or Ac for
 * the academic score).
 */
public class Question {

    private final String code;
    private final String text;

    public Question(final String code, final String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
