package unnamed;

/** Marks a profile edit of the current photo, handed to the main window's editProfile. */
public class ProfileEditor {
}
