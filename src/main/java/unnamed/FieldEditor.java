package unnamed;

/** Marks a field edit of the current photo, handed to the main window's editFields. */
public class FieldEditor {
}
