/*
 * Declares tag descriptors as interface fields, so each is implicitly public, static and final and
 * visible to every implementer. Each pairs a tag name and number with one field type or with an
 * array of them; the FIELD_TYPE_ values and the six X_/Y_ tags come in through Renderable2.
 */
package unnamed;

/**
 * The TIFF and EXIF tags the TIFF reader looks at: image size and layout, colour, resolution, and the offsets of
 * the EXIF, GPS and interoperability sub-directories. (MarkerFilter's constants interface: the name TagConstants
 * it used stands for a spreadsheet record.)
 */
public interface TiffTagConstants extends Renderable2 {
    /**
     * ImageWidth (256), ImageLength, RowsPerStrip and the two tile sizes list SHORT and LONG
     * because TIFF stores these counts in either type; the other tags give one type.
     */
    Item IMAGE_WIDTH = new Item("ImageWidth", 256, new ExifEntryBase[]{FIELD_TYPE_SHORT, FIELD_TYPE_LONG}, "");
    Item IMAGE_LENGTH = new Item("ImageLength", 257, new ExifEntryBase[]{FIELD_TYPE_SHORT, FIELD_TYPE_LONG}, "");
    Item BITS_PER_SAMPLE = new Item("BitsPerSample", 258, FIELD_TYPE_SHORT);
    Item COMPRESSION = new Item("Compression", 259, FIELD_TYPE_SHORT);
    Item PHOTOMETRIC_INTERPRETATION = new Item("PhotometricInterpretation", 262, FIELD_TYPE_SHORT);
    Item SAMPLES_PER_PIXEL = new Item("SamplesPerPixel", 277, FIELD_TYPE_SHORT);
    Item ROWS_PER_STRIP = new Item("RowsPerStrip", 278, new ExifEntryBase[]{FIELD_TYPE_SHORT, FIELD_TYPE_LONG}, "");
    Item X_RESOLUTION = new Item("XResolution", 282, FIELD_TYPE_RATIONAL);
    Item Y_RESOLUTION = new Item("YResolution", 283, FIELD_TYPE_RATIONAL);
    Item RESOLUTION_UNIT = new Item("ResolutionUnit", 296, FIELD_TYPE_SHORT);
    Item PREDICTOR = new Item("Predictor", 317, FIELD_TYPE_SHORT);
    Item COLOR_MAP = new Item("ColorMap", 320, FIELD_TYPE_SHORT);
    Item TILE_WIDTH = new Item("TileWidth", 322, new ExifEntryBase[]{FIELD_TYPE_SHORT, FIELD_TYPE_LONG}, "");
    Item TILE_LENGTH = new Item("TileLength", 323, new ExifEntryBase[]{FIELD_TYPE_SHORT, FIELD_TYPE_LONG}, "");
    Item XMP = new Item("XMP", 700, FIELD_TYPE_BYTE);
    Item ICC_PROFILE = new Item("ICCProfile", 34675, FIELD_TYPE_UNDEFINED);
    /**
     * Only the three sub-directory offsets are ExcludedItem rather than Item, and each has the
     * LONG type.
     */
    Item EXIF_OFFSET = new ExcludedItem("ExifOffset", 34665, FIELD_TYPE_LONG);
    Item GPS_OFFSET = new ExcludedItem("GPSInfo", 34853, FIELD_TYPE_LONG);
    Item INTEROP_OFFSET = new ExcludedItem("InteropOffset", 40965, FIELD_TYPE_LONG);

    /**
     * Holds 25 entries: the nineteen declared above, in the same order, followed by the six
     * inherited X_ and Y_ tags.
     */
    Item[] TIFF_TAGS = {IMAGE_WIDTH, IMAGE_LENGTH, BITS_PER_SAMPLE, COMPRESSION, PHOTOMETRIC_INTERPRETATION,
            SAMPLES_PER_PIXEL, ROWS_PER_STRIP, X_RESOLUTION, Y_RESOLUTION, RESOLUTION_UNIT, PREDICTOR, COLOR_MAP,
            TILE_WIDTH, TILE_LENGTH, XMP, ICC_PROFILE, EXIF_OFFSET, GPS_OFFSET, INTEROP_OFFSET, X_TAG, Y_TAG, X_TAG_1,
            Y_TAG_1, X_TAG_2, Y_TAG_2};
}
