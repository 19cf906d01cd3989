/*
 * A static front for the program's modal dialogs: the option-dialog methods all end in
 * showOptionDialog, which passes its arguments unchanged to HtmlMessageDialog.showDialog and
 * returns its int result. The message methods end in showMessage in the same way, and createLabel
 * builds an HTML pane for callers' panels.
 */
package unnamed;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The program's modal dialogs: they show the message as HTML (see HtmlMessageDialog) and return the user's choice.
 */
public class DialogHelper {

    /**
     * The frame the dialogs open over when no parent is given.
     */
    public static void setParentFrame(Frame frame) {
        // JOptionPane keeps a single global root frame, so this affects every later dialog opened
        // with a null parent, not only these ones.
        JOptionPane.setRootFrame(frame);
    }

    public static int showOptionDialog(Component parent, Object message, String title, int optionType,
            int messageType, Icon icon, Object[] options, Object initialValue) {
        // The result is exactly what HtmlMessageDialog.showDialog returns; no mapping of the
        // choice happens here.
        return HtmlMessageDialog.showDialog(parent, message, title, optionType, messageType, icon, options,
                initialValue);
    }

    public static int showOptions(Component parent, Object message, String title, int optionType,
            int messageType, Icon icon, Object[] options, Object initialValue) {
        // The option-dialog names are aliases with identical parameters that forward every
        // argument, so any change to showOptionDialog changes all of them.
        return showOptionDialog(parent, message, title, optionType, messageType, icon, options, initialValue);
    }

    public static int showChoice(Component parent, Object message, String title, int optionType,
            int messageType, Icon icon, Object[] options, Object initialValue) {
        return showOptionDialog(parent, message, title, optionType, messageType, icon, options, initialValue);
    }

    public static int showChoiceDialog(Component parent, Object message, String title, int optionType,
            int messageType, Icon icon, Object[] options, Object initialValue) {
        return showOptionDialog(parent, message, title, optionType, messageType, icon, options, initialValue);
    }

    public static int showConfirm(Component parent, Object message, String title, int optionType,
            int messageType, Icon icon, Object[] options, Object initialValue) {
        return showOptionDialog(parent, message, title, optionType, messageType, icon, options, initialValue);
    }

    public static int confirm(Component parent, Object message, String title, int optionType,
            int messageType, Icon icon, Object[] options, Object initialValue) {
        return showOptionDialog(parent, message, title, optionType, messageType, icon, options, initialValue);
    }

    public static void showMessage(Component parent, Object message, String title, int messageType) {
        HtmlMessageDialog.showMessage(parent, message, title, messageType);
    }

    public static void showMessageDialog(Component parent, Object message, String title, int messageType) {
        // showMessageDialog and showInfo likewise forward unchanged to showMessage.
        showMessage(parent, message, title, messageType);
    }

    public static void showInfo(Component parent, Object message, String title, int messageType) {
        showMessage(parent, message, title, messageType);
    }

    public static void showNotice(Component parent, Object message) {
        // The title comes from the look and feel's default message-dialog title, and the message
        // type is fixed to information.
        showMessage(parent, message, UIManager.getString("OptionPane.messageDialogTitle"),
                JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * A read-only HTML text to place in a dialog's panel.
     */
    public static JComponent createLabel(String text) {
        // The pane is built by HtmlMessageDialog.buildHtmlPane and only returned; the caller
        // decides where to place it.
        return HtmlMessageDialog.buildHtmlPane(text);
    }
}
