/*
 * An accessor whose getValue returns its argument unchanged, which reports every element readable
 * and none writable, keeps no listeners, and throws UnsupportedOperationException from setValue
 * and getValueType.
 */
package unnamed;

/**An immutable accessor which points to nothing.
 *It is non modifiable in all aspects.
 */
public final class NullTarget<S> extends Accessor<S,S> {
	
	/**
	 * The constructor is private, so this is the only way to get an instance; each call builds a
	 * new one.
	 */
	public static <S> NullTarget<S> empty() {
		return new NullTarget<>();
	}
	
	@Override
	public void addListener(S key, ChangeObserver channel) {}
	
	private NullTarget() {}
	
	@Override
	public void setValue(S tgt, S src) {
		throw
		new UnsupportedOperationException(StringCodec.decode(""));
	}

	@Override
	public void removeListener(S def, ChangeObserver channel) {}
	
	@Override
	public ChangeObserver[] getListeners(S source) {
		// A new empty array is returned on each call, so callers never receive null.
		return new ChangeObserver[0];
	}

	@Override
	public Class<? extends S> getValueType(S tgt) {
		throw
		new UnsupportedOperationException(TextCodec.decode(""));
	}

	@Override
	public boolean isWritable(Object element) {
		return false;
	}

	@Override
	public String toString() {
		return this.getClass().getName();
	}

	@Override
	public S getValue(S element) {

		return element;
	}

	@Override
	public boolean isReadable(Object element) {
		return true;
	}

}
