package unnamed;

/**
 * A metadata entry for one field of a TIFF directory: the tag name and the value as text, with the field.
 */
public class SegmentWrapper extends TextEntry {
    private final TagContext context;

    public SegmentWrapper(TagContext context) {
        // The value text is taken once here; later changes to the field won't update it.
        super(context.tagInfo.name, context.getValueDescription());
        this.context = context;
    }

    public TagContext getContext() {
        return context;
    }
}
