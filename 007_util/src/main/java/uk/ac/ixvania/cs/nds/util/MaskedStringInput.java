/*
 * Asks the user for text in a modal OK/Cancel dialog that masks typed characters, returning the
 * text on OK and an empty string otherwise.
 */
package uk.ac.ixvania.cs.nds.util;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

public class MaskedStringInput {

    public static String getMaskedString(String prompt) {

        JPasswordField password_field = new JPasswordField();

        JOptionPane option_pane = new JOptionPane(password_field, JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);

        JDialog dialog = option_pane.createDialog(prompt);

        // Blocks until the modal dialog is dismissed, so the value read next is the user's final
        // choice.
        dialog.setVisible(true);

        // The value is null when the dialog is closed without pressing a button.
        Object value = option_pane.getValue();
        int result = value instanceof Integer ? (Integer) value : JOptionPane.CLOSED_OPTION;

        dialog.dispose();

        if (result == JOptionPane.OK_OPTION) {

            return String.valueOf(password_field.getPassword());

        } else {

            return "";
        }
    }
}
