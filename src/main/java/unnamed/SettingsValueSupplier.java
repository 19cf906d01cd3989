/*
 * A counter over the source's map whose current value is the data stored under ConfigKeys.KEY on
 * the entry last returned.
 */
package unnamed;

public class SettingsValueSupplier extends AbstractCounter {
	public final MapKeySet source;

	@Override
	public Object getValue() {
		return lastReturned.getData(ConfigKeys.KEY);
	}

	public SettingsValueSupplier(MapKeySet source, int offset) {
		super(source.map, offset);
		this.source = source;
	}
}
