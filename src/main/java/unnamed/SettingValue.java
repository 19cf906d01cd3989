/*
 * A counter over the source's store whose value is the VALUE data of the last returned item.
 */
package unnamed;

public class SettingValue extends AbstractCounter {

	public final ValueSource source;

	public SettingValue(ValueSource source, int maxValue) {
		super(source.store, maxValue);
		this.source = source;
	}

	@Override
	public Object getValue() {
		return lastReturned.getData(ConfigKeys.VALUE);
	}
}
