/*
 * Passes the source, count and provider unchanged to the optimizer base, adding no behaviour.
 */
package unnamed;

@Deprecated
public class LegacyRecordList extends MultiStartOptimizer<DifferentiableObjective> implements RecordSource {

    public LegacyRecordList(RecordSource source, int count, DoubleArrayProvider provider) {
        super(source, count, provider);
    }

}
