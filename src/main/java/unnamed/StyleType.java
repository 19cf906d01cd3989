package unnamed;

/** A font a run of text can take. */
public interface StyleType {
}
