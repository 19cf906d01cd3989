package unnamed;

/**
 * Constants of the TIFF code: the directory kinds, the field types and the tags that locate a directory's image
 * data (a JPEG thumbnail, tiles or strips: offsets and byte counts).
 */
public interface Renderable2 extends ConstantHolder, FieldTypeConstants {
    Item X_TAG = new ExcludedItem("JPEGInterchangeFormat", 513, FIELD_TYPE_LONG);
    Item Y_TAG = new Item("JPEGInterchangeFormatLength", 514, FIELD_TYPE_LONG);
    Item X_TAG_1 = new ExcludedItem("TileOffsets", 324, FIELD_TYPE_LONG);
    Item Y_TAG_1 = new Item("TileByteCounts", 325, FIELD_TYPE_LONG);
    Item X_TAG_2 = new ExcludedItem("StripOffsets", 273, FIELD_TYPE_LONG);
    Item Y_TAG_2 = new Item("StripByteCounts", 279, FIELD_TYPE_LONG);
}
