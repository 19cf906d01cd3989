package unnamed;

/**
 * The TIFF field types that tag definitions and writers name. (Item's second constants interface: the name
 * ValueHolder it used stands for a class of the linear algebra code.)
 */
public interface FieldTypeConstants {
    ExifEntryBase FIELD_TYPE_LONG = new IntArrayTag(4, "Long");
}
