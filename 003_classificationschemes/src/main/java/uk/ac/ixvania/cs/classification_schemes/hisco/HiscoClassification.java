/*
 * Holds one HISCO row as a mutable bean. HiscoScheme creates one instance per CSV record and fills
 * every field through its setter. Callers read the fields back through getters, and read the code
 * and shared format pattern through the Classification interface.
 */
package uk.ac.ixvania.cs.classification_schemes.hisco;

import java.util.regex.Pattern;

import uk.ac.ixvania.cs.classification_schemes.Classification;

public class HiscoClassification implements Classification {

    /**
     * Matches one digit, a hyphen, two digits, a dot and two digits, such as 1-23.45.
     * getCodePattern returns this shared instance, and nothing here checks a code against it.
     */
    private static final Pattern HISCO_CODE_PATTERN = Pattern.compile("[0-9]\\-[0-9]{2}\\.[0-9]{2}");

    private String unit;
    private String code;
    private String name;
    private String class_number;
    private String class_label;
    private String description;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public Pattern getCodePattern() {
        return HISCO_CODE_PATTERN;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClass_number() {
        return class_number;
    }

    public void setClassNumber(String class_number) {
        this.class_number = class_number;
    }

    public String getClass_label() {
        return class_label;
    }

    public void setClassLabel(String class_label) {
        this.class_label = class_label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
