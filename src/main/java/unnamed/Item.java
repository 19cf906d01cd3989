/*
 * Describes one metadata field by its name, numeric code, accepted entry types, flags and handler.
 * Every constructor chains into the five-argument array form. Single-type constructors wrap the
 * type in a one-element array, those without flags pass -1, and those without a handler pass
 * DEFAULT_HANDLER. evaluate and encode delegate to the context's field type and to the given entry
 * type.
 */
package unnamed;

import solvazo.settings.RenderPreset;

public class Item implements ConstantHolder, FieldTypeConstants {
    public final Tag handler;
    /**
     * Same value, -1, that the constructors without a flags argument pass as flags.
     */
    public static final int NONE = -1;
    public final String name;
    public final int code;
    public final int flags;
    /**
     * Entry types the field accepts. The constructor stores the array it is given without copying
     * it.
     */
    public final ExifEntryBase[] alternatives;

    public String toString() {
        // Joins the code in decimal, the code in hex and the name, separated by decoded text.
        return MessageDecoder.decode("") + code + RenderPreset.xorSwapChars((Object) "") + Integer.toHexString(code) + MessageDecoder.decode("") + name + RenderPreset.xorSwapChars((Object) "");
    }

    public Object evaluate(TagContext context) throws ConfigException {
        // The value comes from the field type held in the context, not from this item's own entry
        // types.
        return context.fieldType.getObject(context);
    }

    public byte[] encode(ExifEntryBase entryType, Object value, int byteOrder) throws ByteConversionException {
        // The byte order is passed straight to the entry type, which does the conversion. Any
        // conversion failure reaches the caller as ByteConversionException.
        return entryType.toBytes(value, byteOrder);
    }

    public boolean isNullable() {
        return false;
    }

    public Item(String name, int code, ExifEntryBase entryType, int flags, Tag handler) {
        this(name, code, new ExifEntryBase[]{entryType}, flags, handler);
    }

    public Item(String name, int code, ExifEntryBase[] entryTypes, int flags, String description) {
        this(name, code, entryTypes, flags, Item.DEFAULT_HANDLER);
    }

    public Item(String name, int code, ExifEntryBase[] entryTypes, int flags, Tag handler) {
        this.name = name;
        this.code = code;
        alternatives = entryTypes;
        this.flags = flags;
        this.handler = handler;
    }

    public boolean isRepeatable() {
        return false;
    }

    public boolean isTerminal() {
        return false;
    }

    public boolean isOptional() {
        return false;
    }

    public Item(String name, int code, ExifEntryBase entryType) {
        // No flags and no handler are given, so -1 and DEFAULT_HANDLER are used.
        this(name, code, entryType, -1, Item.DEFAULT_HANDLER);
    }

    public Item(String name, int code, ExifEntryBase entryType, int flags) {
        this(name, code, new ExifEntryBase[]{entryType}, flags, Item.DEFAULT_HANDLER);
    }

    public Item(String name, int code, ExifEntryBase[] entryTypes, String description) {
        this(name, code, entryTypes, -1, Item.DEFAULT_HANDLER);
    }

    public String describe() {
        // Same parts as toString (code, hex code, name), but starting with the bare decimal code.
        return code + MessageDecoder.decode("") + Integer.toHexString(code) + "" + name + RenderPreset.xorSwapChars((Object) "");
    }

    public Item(String name, int code, ExifEntryBase entryType, String description) {
        this(name, code, new ExifEntryBase[]{entryType}, -1, Item.DEFAULT_HANDLER);
    }
}
