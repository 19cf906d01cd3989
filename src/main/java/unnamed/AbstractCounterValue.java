package unnamed;

public class AbstractCounterValue extends AbstractCounter {
    public AbstractCounterValue(MapKeySetView pSet, int pType) {
        super(pSet.map, pType);
        owner = pSet;
    }

    @Override
    public Object element() {
        return map.lookup(ConfigKeys.VALUES);
    }

    public final MapKeySetView owner;
}
