package unnamed;

/**
 * A formatting rule as seen from its workbook: the workbook ({@link FieldKey}) and the rule's record
 * ({@link MemberRef2}).
 */
public class KeyedMemberRef {

    private final FieldKey classKey;

    private final MemberRef2 memberRef;

    /**
     * Both references are stored as given; neither is checked for null.
     */
    public KeyedMemberRef(FieldKey classKey, MemberRef2 memberRef) {
        this.classKey = classKey;
        this.memberRef = memberRef;
    }

    public MemberRef2 getMemberRef() {
        return memberRef;
    }
}
