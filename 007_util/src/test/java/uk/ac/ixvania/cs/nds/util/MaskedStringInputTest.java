/*
 * Drives the masked-string dialog with java.awt.Robot, using real mouse and keyboard events, so it
 * needs a display. Each question is asked on a pool thread through a CompletableFuture, because
 * the call blocks until the dialog closes. The test polls for the focused dialog, searches it for
 * the password field or the Cancel button, and then clicks and types into it. It checks three
 * endings: Enter returns the typed text, while Cancel and a window-closing event both return an
 * empty string.
 */
package uk.ac.ixvania.cs.nds.util;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

public class MaskedStringInputTest {

    private final Robot robot;

    public MaskedStringInputTest() throws Exception {
        robot = new Robot();
        // Waits 20 ms after each robot event so that the dialog can handle it before the next one.
        robot.setAutoDelay(20);
    }

    @Test
    public void returnsTypedTextAfterOkAndEmptyAfterCancelOrClose() throws Exception {

        CompletableFuture<String> typed = ask();
        // Clicking the field first gives it keyboard focus, so the keys typed next land in it.
        click(find(shownDialog(), JPasswordField.class, null));
        // No shift key is pressed, so the letters arrive in lower case as "secret". Enter confirms
        // the dialog.
        type(KeyEvent.VK_S, KeyEvent.VK_E, KeyEvent.VK_C, KeyEvent.VK_R, KeyEvent.VK_E, KeyEvent.VK_T, KeyEvent.VK_ENTER);
        assertEquals("secret", typed.get(10, TimeUnit.SECONDS));

        CompletableFuture<String> cancelled = ask();
        JDialog cancel_dialog = shownDialog();
        click(find(cancel_dialog, JPasswordField.class, null));
        type(KeyEvent.VK_X);
        // The button is matched by the look-and-feel's own Cancel label, so the test does not
        // depend on the language of the labels.
        click(find(cancel_dialog, JButton.class, UIManager.getString("OptionPane.cancelButtonText")));
        assertEquals("", cancelled.get(10, TimeUnit.SECONDS));

        CompletableFuture<String> closed = ask();
        JDialog dialog = shownDialog();
        // The closing event is dispatched on the event thread, as a click on the window's close
        // button would be.
        SwingUtilities.invokeLater(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
        assertEquals("", closed.get(10, TimeUnit.SECONDS));
    }

    private CompletableFuture<String> ask() throws Exception {

        // Waiting for the dialog here means that callers can look for its components as soon as
        // this returns.
        CompletableFuture<String> answer = CompletableFuture.supplyAsync(() -> MaskedStringInput.getMaskedString("Password"));
        shownDialog();
        return answer;
    }

    private JDialog shownDialog() throws Exception {

        // Polls up to 200 times at 50 ms, about 10 s in all. The focus check skips a dialog from
        // an earlier question that is still showing.
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && window.isFocused()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog shown");
    }

    private static Component find(Container container, Class<?> type, String text) {

        for (Component child : container.getComponents()) {
            // A non-null text is passed only when the type is JButton, because the cast assumes
            // it.
            if (type.isInstance(child) && (text == null || text.equals(((JButton) child).getText()))) {
                return child;
            }
            // Searches depth first and returns the first match in component order.
            Component found = child instanceof Container ? find((Container) child, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void click(Component component) {

        Point location = component.getLocationOnScreen();
        robot.mouseMove(location.x + component.getWidth() / 2, location.y + component.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // waitForIdle blocks until the event queue has processed the click, so the next step sees
        // its effect.
        robot.waitForIdle();
    }

    private void type(int... keys) {

        for (int key : keys) {
            robot.keyPress(key);
            robot.keyRelease(key);
        }
        robot.waitForIdle();
    }
}
