package unnamed;

import java.util.Collection;
import java.util.Collections;

/**
 * Simplifies the processing of data points and flags by a Vectorial.
 */
public abstract class AbstractContainer2 extends AbstractProcessor {
    private Collection<PointSample> items;
    private boolean flagSet;
    private PrimaryArtifact primary;

    public AbstractContainer2() {
        super(null);
    }

    @Override
    public void parseArtifacts(Vectorial... artifacts) {
        super.parseArtifacts(artifacts);
        for (Vectorial artifact : artifacts) {
            if (artifact instanceof PrimaryArtifact) {
                this.primary = (PrimaryArtifact)artifact;
            }
            else if (artifact instanceof PointSampleSet) {
                this.items = ((PointSampleSet)artifact).getSamples();
            }
            else if (artifact instanceof BooleanValue) {
                this.flagSet = ((BooleanValue)artifact).getValue();
            }
        }
    }

    @Override
    public SimplexPoint process(Vectorial... artifacts) throws NumberConfig {
        return super.process(artifacts);
    }

    /**
     * Returns the primary artifact assigned to the instance, if any.
     * @return the primary artifact.
     */
    public PrimaryArtifact getPrimary() {
        return this.primary;
    }

    /**
     * Returns the items assigned to the instance, if any.
     * @return the items.
     */
    public Collection<PointSample> getItems() {
        return Collections.unmodifiableCollection(this.items);
    }

    /**
     * Returns the flag assigned to the instance, if any.
     * @return the flag.
     */
    public boolean isFlagSet() {
        return this.flagSet;
    }
}
