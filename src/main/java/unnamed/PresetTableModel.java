/*
 * Backs a Swing table with a list of render presets, one row per preset and one column per header
 * in COLUMN_NAMES. Each add, replace and remove updates the list and then fires the matching row
 * event so that attached tables refresh. getValueAt maps a column index to one preset property and
 * formats the vertical resolution through Renderer. getPresets returns the list itself, and
 * changes made through it fire no events.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import solvazo.Messages;
import solvazo.settings.RenderPreset;

/**
 * Data model for the table of render presets
 */
public class PresetTableModel extends AbstractTableModel {

    /**
     * Header order must match the case order in getValueAt, and getColumnCount is this array's
     * length.
     */
    private static final String[] COLUMN_NAMES = new String[] {
                Messages.decodeString(StringDecoder.decodeString("")),
                Messages.decodeString(ThreadMessages.decodeString("")),
                Messages.decodeString(StringDecoder.decodeString("")),
                Messages.decodeString(ThreadMessages.decodeString("")),
                StringDecoder.decodeString(""),
                Messages.decodeString(ThreadMessages.decodeString(""))
            };

    /**
     * Row indices are list indices, so removing a preset shifts every later row up by one.
     */
    private ArrayList<RenderPreset> presets = new ArrayList<RenderPreset>();

    public ArrayList<RenderPreset> getPresets() {
        return presets;
    }

    @Override
    public String getColumnName(final int arg0) {
        // An index past the last header throws ArrayIndexOutOfBoundsException.
        return COLUMN_NAMES[arg0];
    }

    /**
     * Replaces the preset at the given index
     */
    public void setPreset(final int index, final RenderPreset preset) {
        // An out-of-range index throws from the list before any event fires.
        presets.set(index, preset);
        fireTableRowsUpdated(index, index);
    }

    /**
     * Removes the preset at the given index
     */
    public void removePreset(final int index) {
        presets.remove(index);
        fireTableRowsDeleted(index, index);
    }

    @Override
    public Object getValueAt(final int row, final int col) {
        switch (col) {
        case 0:
            return presets.get(row).getName();
        case 1:
            return presets.get(row).getEncoder();
        case 2:
            return Renderer.formatResolution(presets.get(row).getOutputResV());
        case 3:
            return presets.get(row).getOutputQualityLabel();
        case 4:
            return presets.get(row).getFrameRate();
        case 5:
            return presets.get(row).getGamutLabel();
        }
        // Columns outside 0 to 5 return a blank value instead of throwing.
        return "";
    }

    /**
     * Adds a preset
     */
    public void addPreset(final RenderPreset preset) {
        presets.add(preset);
        // A new preset is always appended, so the inserted range is the single last row.
        fireTableRowsInserted(presets.size() - 1, presets.size() - 1);
    }

    /**
     * Returns the number of rows
     */
    @Override
    public int getRowCount() {
        return presets.size();
    }

    /**
     * Returns preset at given index
     */
    public RenderPreset getPreset(final int row) {
        return presets.get(row);
    }

    /**
     * Returns the number of columns
     */
    @Override
    public int getColumnCount() {
        return COLUMN_NAMES.length;
    }
}
