package unnamed;

/**
 * Observer notified about value changes of a {@link KeyedSource}.
 */
public interface ValueObserver
{

	void onReplace(KeyedSource source, Object key, Object source3);

	void onInsert(KeyedSource source, Object key);

	void onChange(KeyedSource source, Object key, Object cell);

}
