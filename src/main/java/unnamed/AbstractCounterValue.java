/*
 * An AbstractCounter over a MapKeySetView's map whose getValue returns the ConfigKeys.KEY data of
 * the last returned entry.
 */
package unnamed;

public class AbstractCounterValue extends AbstractCounter {
    public AbstractCounterValue(MapKeySetView pSet, int pType) {
        super(pSet.map, pType);
        owner = pSet;
    }

    @Override
    public Object getValue() {
        return lastReturned.getData(ConfigKeys.KEY);
    }

    public final MapKeySetView owner;
}
