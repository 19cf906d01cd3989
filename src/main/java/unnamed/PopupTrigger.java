/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged. */
package unnamed;

public final class PopupTrigger {

    /**
     * Returns the argument itself; null gives null.
     */
    public static String decode(String text) {
        return text;
    }

    /**
     * The same test as in PopupMouseBase: a popup trigger or any right-button event.
     */
    public static boolean isPopupEvent(java.awt.event.MouseEvent e) { return e.isPopupTrigger() || javax.swing.SwingUtilities.isRightMouseButton(e); }

    public static String lookup(String text) {
        return text;
    }
}
