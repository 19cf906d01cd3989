package unnamed;

@Deprecated
public class LegacyRecordList extends MultiStartOptimizer<Record> implements RecordSource {

    public LegacyRecordList(RecordSource source, int count, DoubleArrayProvider provider) {
        super(source, count, provider);
    }

}
