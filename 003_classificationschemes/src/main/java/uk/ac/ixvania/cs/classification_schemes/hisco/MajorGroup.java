/*
 * Keeps the descriptive titles of the HISCO major groups as private string constants, one title
 * per constant. The digits in each constant's name give the group numbers its title is filed
 * under, and some names list several groups.
 */
package uk.ac.ixvania.cs.classification_schemes.hisco;

public class MajorGroup {

    /** Descriptions of the HISCO major groups. */
    private static final String MAJOR_GROUP_DESCRIPTION_0_1 = "Professional, Technical and Related Workers";
    private static final String MAJOR_GROUP_DESCRIPTION_2 = "Administrative and Managerial Workers";
    private static final String MAJOR_GROUP_DESCRIPTION_3 = "Clerical and Related Workers";
    private static final String MAJOR_GROUP_DESCRIPTION_4 = "Sales Workers";
    private static final String MAJOR_GROUP_DESCRIPTION_5 = "Service Workers";
    private static final String MAJOR_GROUP_DESCRIPTION_6 = "Agricultural, Animal Husbandry and Forestry Workers, Fishermen and Hunters";
    private static final String MAJOR_GROUP_DESCRIPTION_7_8_9 = "Production and Related Workers, Transport Equipment Operators and Labourers";
}
