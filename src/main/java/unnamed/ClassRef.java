package unnamed;

/** The class a {@link MemberRef} belongs to. */
public interface ClassRef {
}
