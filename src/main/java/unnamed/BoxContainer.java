/*
 * Collects nodes built from range or bounds entries into one ordered list, kept alongside a
 * metadata store and a set of x/y offsets and limits. Each add method builds a node with a null
 * first argument and the given entry, sets the node's ref to that entry, appends it to the list
 * and returns it for further setup. getTotalLength and getItems work over that same list, while
 * hasSignature searches the metadata store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of nodes together with their metadata and offset limits.
 */
public final class BoxContainer implements Renderable, ItemContainer {

    public final ClassContext context;
    private final List<Node> items = new ArrayList<>();
    private MetadataStore metadata;
    private int xOffset = 0;
    private int yOffset = 0;
    /**
     * These default limits hold until setOffsets replaces all four values in one call.
     */
    private int xLimit = 1023;
    private int yLimit = 255;

    public ConfigurableNode addMetaBox(RangeEntry box) {
        // The cast throws ClassCastException if the entry is not also a Bounds.
        return this.addRawBox((Bounds) box);
    }

    /**
     * Calculates the number of items plus the sum of their lengths.
     *
     * @return the total length
     */
    public int getTotalLength() {
        // Each item counts once itself plus its own countNodes, so two items reporting 3 and 0
        // give 2 + 3 + 0 = 5; an empty list gives 0.
        int len = this.items.size();
        for (Node super_box : this.items) {
            len += super_box.countNodes();
        }
        return len;
    }

    public int getYOffset() {
        return this.yOffset;
    }

    public int getYLimit() {
        return this.yLimit;
    }

    public boolean hasSignature() {
        // A null metadata store makes this call throw NullPointerException; a store without the
        // entry gives false.
        final SortContext sort = (SortContext) this.metadata.find((short) -4085);
        if (sort == null) {
            return false;
        }
        // Only entries with tag 896 that report data are decoded and compared; the first match
        // returns true.
        for (Object entry : sort.getEntries()) {
            SortableItem element = (SortableItem) entry;
            if (element.getTag() == 896) {
                if (element.hasData()) {
                    DataBlock4 uuid = (DataBlock4) element;
                    byte[] bytes = uuid.getData();
                    String record_type = StringCodec.decode(bytes);
                    if (record_type.equals(LabelText.decode(""))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public Container2 addGroup(LevelRange goRef) {
        Container2 group = new Container2(null, goRef);
        group.ref = goRef;
        this.items.add(group);
        return group;
    }

    public ImageNode addTileBox(LevelRange goRef, int categoryId) {
        ImageNode uuid = new ImageNode(null, goRef);
        uuid.setValue(categoryId);
        uuid.ref = goRef;
        // Tile boxes are the only nodes here given a back-reference to this container.
        uuid.container = this;
        this.items.add(uuid);
        return uuid;
    }

    public Leaf addPreview(LevelRange goRef) {
        Leaf preview  = new Leaf(null, goRef);
        preview.ref = goRef;
        this.items.add(preview);
        return preview;
    }

    public List<Node> getItems() {
        // This is the live list, so changes made through it affect getTotalLength and later
        // additions.
        return this.items;
    }

    public void setOffsets(int xOffset, int yOffset, int xLimit, int yLimit) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.xLimit = xLimit;
        this.yLimit = yLimit;
    }

    public ShapeNode addTrackBox(Bounds trackEntryBox) {
        ShapeNode xml = new ShapeNode(null, trackEntryBox);
        // addDataBox also builds a ShapeNode, but only track boxes get node type 20.
        xml.setNodeType(20);
        xml.ref = trackEntryBox;
        this.items.add(xml);
        return xml;
    }

    public BoxContainer(ClassContext publicDataBox, MetadataStore provider) {
        this.context = publicDataBox;
        this.metadata = provider;
    }

    public TextNode addSampleBox(LevelRange descriptionBox) {
        TextNode cbor = new TextNode(null, descriptionBox);
        cbor.ref = descriptionBox;
        this.items.add(cbor);
        return cbor;
    }

    public ShapeNode addDataBox(LevelRange ref) {
        ShapeNode dataSuperBox = new ShapeNode(null, ref);
        dataSuperBox.ref = ref;
        this.items.add(dataSuperBox);
        return dataSuperBox;
    }

    public MetadataStore getMetadata() {
        return this.metadata;
    }

    public int getXOffset() {
        return this.xOffset;
    }

    /**
     * Adds a node for the given box.
     * @param entityBox The box.
     * @return The new node.
     */
    public ConfigurableNode addRawBox(Bounds entityBox) {
        ConfigurableNode superBox = new ConfigurableNode(null, entityBox);
        superBox.ref = entityBox;
        this.items.add(superBox);
        return superBox;
    }

    public int getXLimit() {
        return this.xLimit;
    }

    public ImageNode addTileBoxRef(RangeEntry goRef, int categoryId) {
        // The cast throws ClassCastException if the entry is not a LevelRange.
        return this.addTileBox((LevelRange) goRef, categoryId);
    }
}
