/*
 * Base for field types described by a tag type, a per-component byte size (componentCount) and a
 * name, with subclasses converting between values and bytes through toBytes and getObject. A
 * record's byte length is componentCount times its count. When that total is at most 4, the value
 * is copied from the record's inline valueOffsetBytes. Otherwise the record's oversizeValue is
 * used as it is.
 */
package unnamed;

public abstract class ExifEntryBase extends StreamBase implements Renderable2 {
  public final String name;
  public final int tagType;
  public final int componentCount;

  public ExifEntryBase(int i, int componentCount, String str) {
    this.tagType = i;
    this.componentCount = componentCount;
    this.name = str;
  }

  public int getLength(TagContext tagContext) throws ConfigException {
    // A componentCount below 1 has no byte length, so the call throws instead of returning zero or
    // a negative size.
    if (this.componentCount >= 1) {
      return this.componentCount * tagContext.count;
    }
    throw new ConfigException(SeparatorDecoder.decodeString(""));
  }

  public String getDescription(TagContext rec) throws ConfigException {
    Object object = getObject(rec);
    return object == null ? com.drew.imaging.png.AuX.l("") : object.toString();
  }

  public abstract byte[] toBytes(Object obj, int i) throws ByteConversionException;

  public abstract Object getObject(TagContext tagContext) throws ConfigException;

  public String toString() {
    return new StringBuffer().append(SeparatorDecoder.decodeString("")).append(getClass().getName()).append(com.drew.imaging.png.AuX.l("")).append(this.tagType).append(SeparatorDecoder.decodeString("")).append(this.name).append(com.drew.imaging.png.AuX.l("")).append(this.componentCount).append(SeparatorDecoder.decodeString("")).toString();
  }

  public boolean isDefined(TagContext rec) {
    // Example: componentCount 2 with count 2 gives 4 bytes, so the value is inline; count 3 gives
    // 6 bytes, so it is not.
    return this.componentCount > 0 && this.componentCount * rec.count <= 4;
  }

  public final byte[] getBytes2(TagContext rec) {
    if (isDefined(rec)) {
      byte[] bArr = new byte[(this.componentCount * rec.count)];
      // Copies only the used prefix, so a 2-byte value yields a 2-byte array rather than all 4
      // inline bytes.
      System.arraycopy(rec.valueOffsetBytes, 0, bArr, 0, this.componentCount * rec.count);
      return bArr;
    }
    return rec.oversizeValue;
  }

  public final byte[] allocateBuffer(int i) {
    return new byte[(i * this.componentCount)];
  }

  /** The bytes of int values in this field type. */
  public final byte[] encodeValue(int[] values, int byteOrder) throws ByteConversionException {
    return toBytes((Object) values, byteOrder);
  }

  /** The 8 bytes of a rational: numerator and denominator, 4 bytes each. */
  public final byte[] encodeRational(int numerator, int denominator, int byteOrder) {
    return toBytes(new int[] { numerator, denominator }, byteOrder);
  }

  public static final byte[] newBuffer() {
    return new byte[4];
  }
}
