/*
 * Keeps a TextComponentBinding's recorded text in step with its component and fires a change from
 * the old text to the new one. Document edits arrive either through the filter methods or through
 * the listener methods. While the document applies an edit, the filter sets inDocumentChange, so
 * listener callbacks during that edit are ignored and a single report follows. Reports from
 * document edits run with the binding's updating flag set.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Listens to the text component of a {@link TextComponentBinding} and reports its text when it changes: on each edit of
 * its document (as the document's filter, or as a listener when the document has a filter of its own), on an action
 * or when the focus goes, and when the component gets another document.
 */
public final class TextChangeHandler extends DocumentFilter
        implements ActionListener, DocumentListener, FocusListener, PropertyChangeListener {

    private final TextComponentBinding binding;

    /**
     * True only while a filter method is passing an edit through to the document.
     */
    private boolean inDocumentChange;

    public TextChangeHandler(TextComponentBinding binding, Object marker) {
        this.binding = binding;
    }

    private void updateText() {
        String oldText = TextComponentBinding.getLastText(binding);
        // The return value of setLastText is taken as the new text and fired together with the
        // text recorded before it.
        String newText = TextComponentBinding.setLastText(binding, binding.getText());
        binding.firePropertyChange(oldText, newText);
    }

    private void documentTextChanged() {
        if (inDocumentChange) {
            return;
        }
        // Cleared in finally, so an exception from a listener can't leave the binding marked as
        // updating.
        TextComponentBinding.setUpdating(binding, true);
        try {
            updateText();
        } finally {
            TextComponentBinding.setUpdating(binding, false);
        }
    }

    public void actionPerformed(ActionEvent e) {
        updateText();
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
        // A temporary loss of focus, such as to another window, leaves the text unreported.
        if (!e.isTemporary()) {
            updateText();
        }
    }

    /** The component got another document: listen to it instead. */
    public void propertyChange(PropertyChangeEvent e) {
        // Order matters here: uninstalling before setDocument detaches from the old document, and
        // installFor then attaches to the new one.
        TextComponentBinding.uninstall(binding);
        TextComponentBinding.setDocument(binding, TextComponentBinding.getTextComponent(binding).getDocument());
        TextComponentBinding.installFor(binding);
        updateText();
    }

    public void changedUpdate(DocumentEvent e) {
        documentTextChanged();
    }

    public void insertUpdate(DocumentEvent e) {
        documentTextChanged();
    }

    public void removeUpdate(DocumentEvent e) {
        documentTextChanged();
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs) throws BadLocationException {
        inDocumentChange = true;
        try {
            super.insertString(fb, offset, text, attrs);
        } finally {
            // Reset in finally, so a BadLocationException doesn't leave later edits ignored; the
            // report then runs once, after the document holds the new text.
            inDocumentChange = false;
        }
        documentTextChanged();
    }

    @Override
    public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
        inDocumentChange = true;
        try {
            super.remove(fb, offset, length);
        } finally {
            inDocumentChange = false;
        }
        documentTextChanged();
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
        inDocumentChange = true;
        try {
            super.replace(fb, offset, length, text, attrs);
        } finally {
            inDocumentChange = false;
        }
        documentTextChanged();
    }
}
