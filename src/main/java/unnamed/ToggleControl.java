package unnamed;

/** Toggle-style control. */
public interface ToggleControl
{
    /** Sets the toggle's visual representation of "selected" or "not selected" state. */
    void setSelected(boolean isSelected);
    /** Specifies whether the toggle object is enabled or not. */
    void setEnabled(boolean isEnabled);
    /** Specifies whether the toggle object is visible to the user or not. */
    void setVisible(boolean isVisible);
    /** The label associated with the toggle object. */
    String getLabel();
}
