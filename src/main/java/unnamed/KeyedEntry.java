package unnamed;

/**
 * Sized entry tied to a TagContext. format gives null when signed; otherwise it joins two decoded
 * literals with the context's tag and field-type names.
 */
public final class KeyedEntry extends SizedEntry {
	private final TagContext owner;

	public KeyedEntry(TagContext context, int t, int v) {
		super(t,v);
		this.owner = context;
	}

	public String format(boolean signed) {
        if (signed) {
          return null;
		} else {
		  return new StringBuffer().
			append(LabelDecoder.xorString("")).
			append(owner.tagInfo.name).
			append(NullSafeString.unscramble((Object) "")).
			append(owner.fieldType.name).toString();
		}
	}
}
