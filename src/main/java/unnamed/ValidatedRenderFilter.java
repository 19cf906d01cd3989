/*
 * A RawFrame variant whose target must be a Formula for getTargetFormula, which otherwise throws
 * ClassCastException. Only headers with type info are accepted: primary records for decoding, and
 * secondary ones for reading unless the status code is 65000.
 */
package unnamed;

public class ValidatedRenderFilter extends RawFrame {

    public Formula getTargetFormula() {
        return (Formula) getTarget();
    }

    private static final long serialVersionUID = 3920868418676854749L;

    public ValidatedRenderFilter(final ImagePlane target, final ImageInput input, final MetadataHolder metadata) {
        super(target, input, metadata);
    }

    @Override
    public boolean canDecode(final HeaderReader2 info) {
        return info.hasTypeInfo() && info.getRecordKind() == RecordKind.PRIMARY;
    }

    @Override
    public boolean canRead(final HeaderReader2 info) {
        return info.hasTypeInfo() && info.getRecordKind() == RecordKind.SECONDARY && info.getStatus().getCode() != 65000;
    }
}
