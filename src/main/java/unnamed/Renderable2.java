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

    /** The tags the TIFF writer sets (AbstractTiffWriter's names for TiffTagConstants' tags). */
    Item TAG_IMAGE_WIDTH = TiffTagConstants.IMAGE_WIDTH;
    Item TAG_IMAGE_LENGTH = TiffTagConstants.IMAGE_LENGTH;
    Item TAG_BITS_PER_SAMPLE = TiffTagConstants.BITS_PER_SAMPLE;
    Item TAG_COMPRESSION = TiffTagConstants.COMPRESSION;
    Item TAG_PHOTOMETRIC_INTERPRETATION = TiffTagConstants.PHOTOMETRIC_INTERPRETATION;
    Item TAG_IMAGE_DESCRIPTION = new Item("ImageDescription", 270, FIELD_TYPE_ASCII);
    Item TAG_SAMPLES_PER_PIXEL = TiffTagConstants.SAMPLES_PER_PIXEL;
    Item TAG_ROWS_PER_STRIP = TiffTagConstants.ROWS_PER_STRIP;
    Item TAG_XRESOLUTION = TiffTagConstants.X_RESOLUTION;
    Item TAG_YRESOLUTION = TiffTagConstants.Y_RESOLUTION;
    Item TAG_RESOLUTION_UNIT = TiffTagConstants.RESOLUTION_UNIT;

    /** The fields that hold the offsets of the EXIF, interoperability and GPS directories, under the names
     *  AbstractTiffWriter gives them. */
    Item QualifiedName2 = TiffTagConstants.EXIF_OFFSET;
    Item ServiceRegistry2 = TiffTagConstants.INTEROP_OFFSET;
    Item RasterGeometry = TiffTagConstants.GPS_OFFSET;
}
