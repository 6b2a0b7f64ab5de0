package uk.ac.ixvania.cs.classification_schemes;

import java.util.regex.Pattern;

/**
 * An individual classification within a scheme.
 */
public interface Classification {
    /**
     * Returns the code that identifies this classification within its scheme.
     */
    String getCode();
    Pattern getCodePattern();
}
