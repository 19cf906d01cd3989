/*
 * Provides static wrappers that pass every argument to HtmlMessageDialog.showDialog and return its
 * int result unchanged, which is the button the user chose.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;

/**
 * Modal dialogs around a panel of the caller's: they return the button the user chose.
 */
public class OptionDialog {

    public static int show(Component parent, Object message, String title, int optionType, int messageType,
            Icon icon) {
        return HtmlMessageDialog.showDialog(parent, message, title, optionType, messageType, icon);
    }

    /**
     * This variant also passes the caller's own buttons and the one that is preselected.
     */
    public static int show(Component parent, Object message, String title, int optionType, int messageType,
            Icon icon, Object[] options, Object initialValue) {
        return HtmlMessageDialog.showDialog(parent, message, title, optionType, messageType, icon, options,
                initialValue);
    }

    /**
     * Makes the same call as the eight-argument show under another name, so both return the same
     * result.
     */
    public static int showOptions(Component parent, Object message, String title, int optionType,
            int messageType, Icon icon, Object[] options, Object initialValue) {
        return show(parent, message, title, optionType, messageType, icon, options, initialValue);
    }
}
