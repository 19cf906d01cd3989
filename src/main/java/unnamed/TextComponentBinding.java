/*
 * Binds a Swing text component through one TextChangeHandler, which acts as a property-change,
 * focus, action or document listener, or as a document filter, depending on the mode. attach
 * records the current text, registers the handler and then installs the document hook. detach
 * removes these and clears the document and handler, so attach must run before detach. lastText
 * holds the value last written by setText or recorded at attach, and public static accessors
 * expose it and other private state to code outside the class.
 */
package unnamed;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public final class TextComponentBinding extends BindingBase
{
    private JTextComponent textComponent;
    /**
     * Created anew by each attach and dropped by detach; the same object is registered for every
     * kind of event.
     */
    private TextChangeHandler listener;
    private boolean updating;
    private String lastText;
    /**
     * Records which of the two document hooks installListeners chose, so uninstallListeners
     * removes the matching one.
     */
    private boolean filterInstalled;
    public final BindingProvider owner;
    /**
     * The document the hooks were put on; uninstalling uses this field rather than the component's
     * current document, and setDocument lets outside code replace it.
     */
    private Document document;
    
    private void installListeners() {
        // Document hooks exist only in the "text" mode; the other modes rely on the focus and
        // action listeners that attach registers.
        if (this.mode != "text") {
            return;
        }
        // a document filter is only installed on plain text components whose document has none yet
        final boolean plainText = !(this.textComponent instanceof JFormattedTextField);
        if (plainText && this.document instanceof AbstractDocument && ((AbstractDocument) this.document).getDocumentFilter() == null) {
            ((AbstractDocument) this.document).setDocumentFilter(this.listener);
            this.filterInstalled = true;
        }
        else {
            // Used for formatted fields, for documents that are not AbstractDocument, and for
            // documents that already have a filter, which is left in place.
            this.document.addDocumentListener(this.listener);
            this.filterInstalled = false;
        }
    }
    
    private void uninstallListeners() {
        if (this.mode != "text") {
            return;
        }
        if (!this.filterInstalled) {
            this.document.removeDocumentListener(this.listener);
        }
        else {
            final AbstractDocument abstractDocument = (AbstractDocument)this.document;
            // Clears the filter only if it is still this handler, so a filter set by other code
            // after attach stays.
            if (abstractDocument.getDocumentFilter() == this.listener) {
                abstractDocument.setDocumentFilter(null);
            }
        }
    }
    
    public void updateText(final String text) {
        this.setText(text);
    }
    
    public void setTextValue(final String text) {
        this.setText(text);
    }
    
    /**
     * Reads the component's current text, not lastText.
     */
    public String getCachedText() {
        return this.getText();
    }
    
    public String getTextValue() {
        return this.getText();
    }
    
    /**
     * Moves the caret to the start after replacing the text and records the written value in
     * lastText.
     */
    public void setText(final String text) {
        this.textComponent.setText(text);
        this.textComponent.setCaretPosition(0);
        this.lastText = text;
    }
    
    public String getText() {
        return this.textComponent.getText();
    }
    
    private TextComponentBinding(final BindingProvider owner, final JTextComponent textComponent, final String s) {
        super(s);
        this.owner = owner;
        this.textComponent = textComponent;
    }
    
    public TextComponentBinding(final BindingProvider owner, final JTextComponent textComponent, final String s, final AccessMarker marker) {
        this(owner, textComponent, s);
    }
    
    @Override
    public void attach() {
        // Taken before any listener is registered, so lastText starts equal to the component's
        // text.
        this.lastText = this.textComponent.getText();
        this.listener = new TextChangeHandler(this, null);
        this.textComponent.addPropertyChangeListener(BindingStrings.decode(""), this.listener);
        // Focus tracking is used in every mode except "text"; the action listener is added in the
        // on-action-or-focus-lost mode only, and only on a JTextField.
        if (this.mode != "text") {
            this.textComponent.addFocusListener(this.listener);
        }
        if (this.mode == "text_ON_ACTION_OR_FOCUS_LOST") {
            if (this.textComponent instanceof JTextField) {
                ((JTextField) this.textComponent).addActionListener(this.listener);
            }
        }
        // The document is captured after the handler exists because installListeners registers
        // that handler on it.
        this.document = this.textComponent.getDocument();
        this.installListeners();
    }
    
    @Override
    public void detach() {
        this.lastText = null;
        this.textComponent.removePropertyChangeListener(com.drew.imaging.png.AuX.l(""), this.listener);
        if (this.mode != "text") {
            this.textComponent.removeFocusListener(this.listener);
        }
        if (this.mode == "text_ON_ACTION_OR_FOCUS_LOST") {
            if (this.textComponent instanceof JTextField) {
                ((JTextField)this.textComponent).removeActionListener(this.listener);
            }
        }
        // Runs before document and listener are set to null, since uninstallListeners reads both.
        this.uninstallListeners();
        this.document = null;
        this.listener = null;
    }
    
    /**
     * These static accessors return the assigned value and let outside code set lastText, updating
     * and document, read lastText and the component, and install or remove the document hooks.
     */
    public static String setLastText(final TextComponentBinding textComponentBinding, final String lastText) {
        return textComponentBinding.lastText = lastText;
    }
    
    public static String getLastText(final TextComponentBinding textComponentBinding) {
        return textComponentBinding.lastText;
    }
    
    public static boolean setUpdating(final TextComponentBinding textComponentBinding, final boolean updating) {
        return textComponentBinding.updating = updating;
    }
    
    public static void installFor(final TextComponentBinding textComponentBinding) {
        textComponentBinding.installListeners();
    }
    
    public static JTextComponent getTextComponent(final TextComponentBinding textComponentBinding) {
        return textComponentBinding.textComponent;
    }
    
    /**
     * installFor and uninstall act on whatever document this field holds when they are called.
     */
    public static Document setDocument(final TextComponentBinding textComponentBinding, final Document document) {
        return textComponentBinding.document = document;
    }
    
    public static void uninstall(final TextComponentBinding textComponentBinding) {
        textComponentBinding.uninstallListeners();
    }
}
