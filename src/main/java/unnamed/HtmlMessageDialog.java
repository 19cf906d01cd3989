/*
 * Shows option and message dialogs through JOptionPane. A String message is first rendered as a
 * read-only HTML pane by buildHtmlPane. A String or component message gets single-letter keyboard
 * shortcuts from bindKeys. The shortcut letters are the first characters of localized labels, read
 * once when the class loads. showDialog builds and shows its dialog inside
 * MainWindow.runOnEventThread and reports the chosen option through an ElementNames holder.
 * showMessage does the same work directly on the calling thread.
 */
package unnamed;

import java.awt.Component;

import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.text.html.HTMLEditorKit;

import solvazo.AppLogger;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiDefaultsSetup;

public class HtmlMessageDialog extends JOptionPane {
    /**
     * charAt(0) throws if a localized label is empty, and this would fail class initialization.
     */
    public static char yesKey = Messages.getMessage("YES").charAt(0);
    public static char noKey = Messages.getMessage("").charAt(0);
    public static char cancelKey = Messages.getMessage(unnamed.CheckedMath.decodeText("")).charAt(0);
    public static char okKey = Messages.getMessage(unnamed.ExceptionMessageSuffix.applyXorMask("")).charAt(0);

    public static int showDialog(final Component parentComponent,
            final Object message, final String title, final int optionType,
            final int messageType) {
        return showDialog(parentComponent, message, title, optionType,
                messageType, null);
    }

    public static int showDialog(final Component parentComponent,
            final Object message, final String title, final int optionType,
            final int messageType, final Icon icon) {
        return showDialog(parentComponent, message, title, optionType,
                messageType, icon, null, null);
    }

    public static int showDialog(final Component parentComponent,
            final Object message, final String title, final int optionType,
            final int messageType, final Icon icon, final Object[] options,
            final Object initialValue) {

        // The holder starts at -1. It is returned unchanged when the message is neither a String
        // nor a JComponent, because neither branch then sets it.
        final ElementNames result = new ElementNames(-1);

        MainWindow.runOnEventThread(() -> {
            if (message instanceof String) {
                final JEditorPane editorPane = buildHtmlPane((String) message);
                bindKeys(editorPane);
                result.setResult(JOptionPane.showOptionDialog(parentComponent, editorPane,
                        title, optionType, messageType, icon, options,
                        initialValue));
            } else if (message instanceof JComponent) {
                bindKeys((JComponent) message);
                result.setResult(JOptionPane.showOptionDialog(parentComponent, message, title,
                        optionType, messageType, icon, options, initialValue));
            }
        });

        return result.getResult();
    }

    /**
     * Shortcuts are bound only when all four letters differ, since a shared letter would map one
     * keystroke to two actions. Otherwise only a console message is printed.
     */
    public static void bindKeys(JComponent component) {
        if (yesKey != noKey && yesKey != cancelKey && yesKey != okKey
                && noKey != cancelKey && noKey != okKey && cancelKey != okKey) {
            // WHEN_IN_FOCUSED_WINDOW makes the shortcuts fire while focus is anywhere in the
            // dialog's window, not just on this component.
            InputMap inputMap = component.getInputMap(WHEN_IN_FOCUSED_WINDOW);
            inputMap.put(KeyStroke.getKeyStroke(String.valueOf(yesKey)), unnamed.ExceptionMessageSuffix.applyXorMask(""));
            inputMap.put(KeyStroke.getKeyStroke(String.valueOf(noKey)), unnamed.CheckedMath.decodeText(""));
            inputMap.put(KeyStroke.getKeyStroke(String.valueOf(cancelKey)), unnamed.ExceptionMessageSuffix.applyXorMask(""));
            inputMap.put(KeyStroke.getKeyStroke(String.valueOf(okKey)), unnamed.CheckedMath.decodeText(""));

            ActionMap actionMap = component.getActionMap();
            // Each action key is bound to a ClickButtonAction built from the localized button
            // label, so pressing the letter acts on that labelled button.
            actionMap.put(unnamed.ExceptionMessageSuffix.applyXorMask(""), new ClickButtonAction(Messages.getMessage("YES")));
            actionMap.put(unnamed.CheckedMath.decodeText(""), new ClickButtonAction(Messages.getMessage("")));
            actionMap.put(unnamed.ExceptionMessageSuffix.applyXorMask(""), new ClickButtonAction(Messages.getMessage(unnamed.CheckedMath.decodeText(""))));
            actionMap.put(unnamed.ExceptionMessageSuffix.applyXorMask(""), new ClickButtonAction(Messages.getMessage(unnamed.CheckedMath.decodeText(""))));
        } else {
            System.out.println(unnamed.ExceptionMessageSuffix.applyXorMask(""));
        }
    }

    /**
     * Unlike showDialog, this runs on the caller's thread. A message that is neither String nor
     * JComponent is still shown, just without key bindings.
     */
    public static void showMessage(final Component parentComponent,
            final Object message, final String title, final int messageType) {

        if (message instanceof String) {
            final JEditorPane editorPane = buildHtmlPane((String) message);
            bindKeys(editorPane);
            JOptionPane.showMessageDialog(parentComponent, editorPane, title, messageType);
        } else {
            if (message instanceof JComponent)
                bindKeys((JComponent) message);

            JOptionPane.showMessageDialog(parentComponent, message, title, messageType);
        }
    }

    /**
     * The text is rewritten with the replaceAll and replace calls below before being loaded as
     * HTML content. The pane is made non-editable and non-opaque so it blends into the dialog, and
     * HyperlinkOpener handles clicked links.
     */
    public static JEditorPane buildHtmlPane(String message) {
        message = message.replaceAll(unnamed.ExceptionMessageSuffix.applyXorMask(""), unnamed.CheckedMath.decodeText(""));
        message = message.replace(unnamed.ExceptionMessageSuffix.applyXorMask(""), "");
        message = message.replace(unnamed.CheckedMath.decodeText(""), "");
        final JEditorPane editorPane = new JEditorPane(new HTMLEditorKit().getContentType(), ""
                + message + "");

        editorPane.addHyperlinkListener(new HyperlinkOpener());
        editorPane.setEditable(false);
        editorPane.setOpaque(false);

        // Add our styling from the style sheet
        try {
            // If the stylesheet cannot be applied, the error is logged and the pane is still
            // returned, unstyled.
            final HTMLEditorKit kit = (HTMLEditorKit)editorPane.getEditorKit();
            kit.setStyleSheet(UiDefaultsSetup.getStyleSheet2());
        } catch (final Exception e) {
            AppLogger.logError(unnamed.CheckedMath.decodeText(""), e);
        }
        return editorPane;
    }
}
