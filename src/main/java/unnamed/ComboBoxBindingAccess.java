package unnamed;

/** Marks the constructor of {@link OwnerListener} that a {@link ComboBoxBinding} uses; it holds nothing. */
public final class ComboBoxBindingAccess {
}
