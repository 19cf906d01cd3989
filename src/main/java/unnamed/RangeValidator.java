package unnamed;

import java.awt.Color;

import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Simple validator which will check if the entered value
 * is inside the defined range.
 * The validation border is updated accordingly.
 */
public class RangeValidator implements DocumentListener {
    public final RangeCellEditor owner;

    public RangeValidator(RangeCellEditor owner) {
        this.owner = owner;
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        refreshBorders();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        refreshBorders();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        refreshBorders();
    }

    /**
     * Sets a red or black border and colours the limit labels,
     * depending on whether the input value is inside
     * or outside the defined range.
     */
    private void refreshBorders() {
        double value = 0;
        if (owner.textField.getValue() instanceof Integer) {
            try {
                String text = owner.textField.getText();
                text = RangeCellEditor.removeChar(text, ',');
                value = Integer.valueOf(text.trim());
            } catch (NumberFormatException ignored) {
                owner.contentPanel.setBorder(new LineBorder(Color.red));
                return;
            }
        } else if (owner.textField.getValue() instanceof Double) {
            try {
                value = Double.valueOf(owner.textField.getText().trim());
            } catch (NumberFormatException ignored) {
                owner.contentPanel.setBorder(new LineBorder(Color.red));
                return;
            }
        }

        if (value < owner.minValue || value > owner.maxValue) {
            owner.contentPanel.setBorder(new LineBorder(Color.red));
        } else {
            owner.contentPanel.setBorder(new LineBorder(Color.BLACK));
        }

        if (value < owner.minValue) {
            owner.minLabel.setForeground(Color.RED);
        } else {
            owner.minLabel.setForeground(new Color(140, 140, 140));
        }

        if (value > owner.maxValue) {
            owner.maxLabel.setForeground(Color.RED);
        } else {
            owner.maxLabel.setForeground(new Color(140, 140, 140));
        }

    }
}
