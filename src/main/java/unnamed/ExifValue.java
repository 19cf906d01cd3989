/*
 * Reads one TIFF/EXIF directory entry from an ImageInputStream and holds its typed values.
 * readData must run first. It reads the type and count, checks the count against the stream
 * length, and fills the inherited value fields that match the type. The values come either from
 * the 4-byte field itself or from a seek to the offset it holds, with mark and reset restoring the
 * position. getValue, equals, hashCode and toString then read whichever fields were filled.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

public class ExifValue extends TagEntry
{
	/**
	 * Type codes as they appear in the entry's type field. readData and getValue switch on the
	 * same numbers, and code 0 is handled like TYPE_LONG.
	 */
	public static final short TYPE_BYTE = 1;
	public static final short TYPE_ASCII = 2;
	public static final short TYPE_SHORT = 3;
	public static final short TYPE_LONG = 4;
	public static final short TYPE_RATIONAL = 5;
	public static final short TYPE_SBYTE = 6;
	public static final short TYPE_UNDEFINED = 7;
	public static final short TYPE_SSHORT = 8;
	public static final short TYPE_SLONG = 9;
	public static final short TYPE_SRATIONAL = 10;
	public static final short TYPE_FLOAT = 11;
	public static final short TYPE_DOUBLE = 12;
	public static final short TYPE_IFD = 13;
	private static final long serialVersionUID = 6025163135754787912L;
	/**
	 * Indexed by type code 0 to 13 and filled by the static block. toString consults it only for
	 * codes below its length.
	 */
	private static final String[] TYPE_NAMES = new String[14];

	/**
	 * File position of out-of-line data. Only readBytes assigns it, so it stays 0 unless the entry
	 * is UNDEFINED with more than four bytes.
	 */
	private long offset;

	/**
	 * Cleared only by readData's default branch for an unknown type code. FLOAT and DOUBLE entries
	 * stay valid even though no values are stored.
	 */
	private boolean valid = true;

	private static final String CLASS_NAME = ExifValue.class.getName();
	private static final Logger2 LOGGER = Logger2.forName(CLASS_NAME);

	public boolean isValid()
	{
		return this.valid;
	}

	/**
	 * Rejects a negative count. When the stream reports a length (ImageInputStream.length returns
	 * -1 when unknown), it also rejects a count whose total size exceeds it. The product is
	 * computed as a long, so count 1,000,000,000 with size 8 gives 8,000,000,000 instead of
	 * overflowing int.
	 */
	private void checkCount(ImageInputStream paramImageInputStream, int paramInt)
		throws IOException
	{
		if (this.count < 0) {
			throw new IOException("Invalid value count: " + this.count);
		}
		long length = paramImageInputStream.length();
		if ((length >= 0L) && ((long)this.count * paramInt > length)) {
			throw new IOException("Value count exceeds stream length: " + this.count);
		}
	}

	/**
	 * Up to four bytes sit inside the 4-byte field, and the rest of the field is skipped, so
	 * either way the stream ends just past the entry. Larger data is read from the stored offset.
	 */
	private byte[] readBytes(ImageInputStream paramImageInputStream, int paramInt)
		throws IOException
	{
		byte[] arrayOfByte = new byte[paramInt];
		if (paramInt <= 4) {
			for (int i = 0; i < paramInt; i++) {
				arrayOfByte[i] = paramImageInputStream.readByte();
			}

			paramImageInputStream.skipBytes(4 - paramInt);
		} else {
			this.offset = paramImageInputStream.readUnsignedInt();
			paramImageInputStream.mark();
			paramImageInputStream.seek(this.offset);
			paramImageInputStream.readFully(arrayOfByte);
			paramImageInputStream.reset();
		}

		return arrayOfByte;
	}

	private int[] readShorts(ImageInputStream paramImageInputStream, int paramInt)
		throws IOException
	{
		// Two shorts fill the 4-byte field exactly. A single short leaves two padding bytes to
		// skip.
		if (paramInt <= 2) {
			int[] arrayOfInt = new int[paramInt];

			for (int i = 0; i < paramInt; i++) {
				arrayOfInt[i] = paramImageInputStream.readShort();
			}

			paramImageInputStream.skipBytes(4 - 2 * paramInt);
			return arrayOfInt;
		}
		long position = paramImageInputStream.readUnsignedInt();
		return readShortArray(paramImageInputStream, position, paramInt);
	}

	/**
	 * Mixes in offset (high and low halves folded together), tag, type and count. It then adds
	 * only the first non-null of intValues, rationalValues, stringValue and byteValues,
	 * multiplying by 97 at each step.
	 */
	@Override
	public int hashCode() {
		int i = 3;
		i = 97 * i + (int)(this.offset ^ this.offset >>> 32);
		i = 97 * i + this.tag;
		i = 97 * i + this.type;
		i = 97 * i + this.count;
		if (this.intValues != null) {
			i = 97 * i + Arrays.hashCode(this.intValues);
		}
		else if (this.rationalValues != null) {
			i = 97 * i + Arrays.hashCode(this.rationalValues);
		}
		else if (this.stringValue != null) {
			i = 97 * i + this.stringValue.hashCode();
		}
		else if (this.byteValues != null) {
			i = 97 * i + Arrays.hashCode(this.byteValues);
		}

		return i;
	}

	/**
	 * The 4-byte field is the value itself when count is 1, and otherwise the offset of the array.
	 * A single value is therefore returned without seeking.
	 */
	private int[] readInts(ImageInputStream paramImageInputStream, int paramInt)
		throws IOException
	{
		long position = paramImageInputStream.readUnsignedInt();
		if (paramInt == 1) {
			return new int[] { (int)position };
		}
		return readIntArray(paramImageInputStream, position, paramInt);
	}

	@Override
	@Nonnull
	public String toString()
	{
		// When the symbol table has no name for the tag, a prefix plus the numeric tag is used
		// instead.
		String str = this.symbolTable.nameOf(this.tag);
		if (str == null)
			str = TypeNames.unmask("") + this.tag;
		StringBuilder localStringBuilder = new StringBuilder(str);
		localStringBuilder.append(com.drew.imaging.gif.nuL.l(""));
		localStringBuilder.append(this.type < TYPE_NAMES.length ? TYPE_NAMES[this.type] : TypeNames.unmask("") + this.type);

		if (this.count != 1) {
			localStringBuilder.append(com.drew.imaging.gif.nuL.l("") + this.count + TypeNames.unmask(""));
		}
		localStringBuilder.append(com.drew.imaging.gif.nuL.l(""));
		appendValues(localStringBuilder);

		return localStringBuilder.toString();
	}

	/**
	 * Compares tag, type and count, then the first non-null value field element by element over
	 * this entry's length; offset is not compared. When no value field is set, as for FLOAT or
	 * DOUBLE entries, it throws RuntimeException.
	 */
	@Override
	public boolean equals(Object paramObject) {
		if (!(paramObject instanceof ExifValue)) {
			return false;
		}
		ExifValue localExifValue = (ExifValue)paramObject;

		if ((this.tag != localExifValue.tag) || (this.type != localExifValue.type) || (this.count != localExifValue.count)) {
			return false;
		}
		int j;
		if (this.intValues != null) {
			for (j = 0; j < this.intValues.length; j++) {
				if (this.intValues[j] != localExifValue.intValues[j])
					return false;
			}
		}
		else if (this.rationalValues != null) {
			for (j = 0; j < this.rationalValues.length; j++) {
				if (!this.rationalValues[j].equals(localExifValue.rationalValues[j]))
					return false;
			}
		}
		else
		{
			if ((this.stringValue != null))
				return this.stringValue.equals(localExifValue.stringValue);
			if (this.byteValues != null) {
				for (j = 0; j < this.byteValues.length; j++)
					if (this.byteValues[j] != localExifValue.byteValues[j])
						return false;
			}
			else {
				throw new RuntimeException();
			}
		}
		return true;
	}

	@Override
	@CheckForNull
	public Object getValue()
	{
		// Returns a boxed scalar when there is one element and an array otherwise. BYTE and SHORT
		// values are narrowed back, so an unsigned 255 comes out as (byte) -1. FLOAT, DOUBLE and
		// unknown codes fall through to the throw.
		switch (this.type)
		{
		case 1:
		case 6:
			if (this.intValues.length == 1) {
				return new Byte((byte)this.intValues[0]);
			}
			byte[] arrayOfByte = new byte[this.intValues.length];
			for (int j = 0; j < arrayOfByte.length; j++) {
				arrayOfByte[j] = (byte)this.intValues[j];
			}
			return arrayOfByte;
		case 7:
			return this.byteValues;
		case 2:
			return this.stringValue;
		case 3:
		case 8:
			if (this.intValues.length == 1) {
				return new Short((short)this.intValues[0]);
			}
			short[] arrayOfShort = new short[this.intValues.length];
			for (int i = 0; i < arrayOfShort.length; i++) {
				arrayOfShort[i] = (short)this.intValues[i];
			}
			return arrayOfShort;
		case 0:
		case 4:
		case 9:
		case 13:
			return this.intValues.length == 1 ? new Integer(this.intValues[0]) : this.intValues;
		case 5:
		case 10:
			return this.rationalValues.length == 1 ? this.rationalValues[0] : this.rationalValues;
		case 11:
		case 12:
		}

		throw new RuntimeException(TypeNames.unmask("") + this.type);
	}

	public void readData(ImageInputStream paramImageInputStream)
		throws IOException
	{
		// Reads the 2-byte type and the 4-byte count, leaving the stream at the value-or-offset
		// field that the helpers consume.
		this.type = paramImageInputStream.readUnsignedShort();
		this.count = paramImageInputStream.readInt();

		// For tag 37500 the declared type and count are overridden, so the field is read as one
		// LONG. Its offset is then kept as the value and the data is not loaded.
		if (this.tag == 37500) {
			this.type = 4;
			this.count = 1;
		}

		switch (this.type) {
		case 1:
		case 6:
			checkCount(paramImageInputStream, 1);
			this.intValues = readByteInts(paramImageInputStream, this.count);
			// readByteInts uses the signed readByte, so unsigned BYTE values are masked: a stored
			// 0xFF read as -1 becomes 255.
			if (this.type == 1) {
				for (int i = 0; i < this.intValues.length; i++) {
					this.intValues[i] &= 255;
				}
			}
			break;
		case 7:
			checkCount(paramImageInputStream, 1);
			this.byteValues = readBytes(paramImageInputStream, this.count);
			break;
		case 2:
			checkCount(paramImageInputStream, 1);
			this.stringValue = readString(paramImageInputStream, this.count);
			break;
		case 3:
		case 8:
			checkCount(paramImageInputStream, 2);
			this.intValues = readShorts(paramImageInputStream, this.count);
			// Likewise for SHORT: -1 becomes 65535.
			if (this.type == 3) {
				for (int i = 0; i < this.intValues.length; i++) {
					this.intValues[i] &= 65535;
				}
			}
			// Each short is also stored as a fraction over 1, so rationalValues is non-null for
			// these types too.
			this.rationalValues = new Fraction2[this.intValues.length];
			for (int i = 0; i < this.intValues.length; i++) {
				this.rationalValues[i] = new Fraction2(this.intValues[i], 1);
			}
			break;
		case 0:
		case 4:
		case 9:
		case 13:
			checkCount(paramImageInputStream, 4);
			this.intValues = readInts(paramImageInputStream, this.count);
			break;
		case 5:
		case 10:
			checkCount(paramImageInputStream, 8);
			this.rationalValues = readRationals(paramImageInputStream, this.count);
			break;
		// FLOAT and DOUBLE are logged and their 4-byte field is skipped without storing values, so
		// getValue throws for them.
		case 11:
			LOGGER.log(com.drew.imaging.gif.nuL.l("") + this.type, new Object[0]);
			paramImageInputStream.readUnsignedInt();
			break;
		case 12:
			LOGGER.log(TypeNames.unmask("") + this.type, new Object[0]);
			paramImageInputStream.readUnsignedInt();
			break;
		// Unknown codes also skip the field, and they mark the entry invalid.
		default:
			LOGGER.log(com.drew.imaging.gif.nuL.l("") + this.type, new Object[0]);
			paramImageInputStream.readUnsignedInt();
			this.valid = false;
		}
	}

	/**
	 * A NUL byte ends the string only when it is the last of the count bytes. Count 3 with bytes
	 * 'A','B',0 gives "AB", while an earlier NUL is kept as a character.
	 */
	private String readString(ImageInputStream paramImageInputStream, int paramInt)
		throws IOException
	{
		StringBuffer localStringBuffer = new StringBuffer();
		boolean seeked = false;

		if (paramInt > 4) {
			seeked = true;
			long position = paramImageInputStream.readUnsignedInt();
			paramImageInputStream.mark();
			paramImageInputStream.seek(position);
		}
		while (paramInt-- > 0) {
			char c = (char)paramImageInputStream.readByte();
			if ((c == 0) && (paramInt == 0)) {
				break;
			}
			localStringBuffer.append(c);
		}

		if (seeked)
			paramImageInputStream.reset();
		else {
			// Uses this.count because paramInt has been counted down to zero by now; readData
			// passes this.count.
			paramImageInputStream.skipBytes(4 - this.count);
		}
		return localStringBuffer.toString();
	}

	private int[] readByteInts(ImageInputStream paramImageInputStream, int paramInt)
		throws IOException
	{
		if (paramInt <= 4) {
			int[] arrayOfInt = new int[paramInt];
			for (int i = 0; i < paramInt; i++) {
				arrayOfInt[i] = paramImageInputStream.readByte();
			}

			paramImageInputStream.skipBytes(4 - paramInt);
			return arrayOfInt;
		}
		long position = paramImageInputStream.readUnsignedInt();
		return readByteArray(paramImageInputStream, position, paramInt);
	}

	/**
	 * Always reads from the stored offset, since even one rational takes eight bytes. Each element
	 * is two signed ints, numerator then denominator.
	 */
	private Fraction2[] readRationals(ImageInputStream paramImageInputStream, int paramInt)
		throws IOException
	{
		long position = paramImageInputStream.readUnsignedInt();
		Fraction2[] arrayOfFraction2 = new Fraction2[paramInt];
		paramImageInputStream.mark();
		paramImageInputStream.seek(position);

		for (int i = 0; i < paramInt; i++) {
			int j = paramImageInputStream.readInt();
			int k = paramImageInputStream.readInt();

			arrayOfFraction2[i] = new Fraction2(j, k);
		}

		paramImageInputStream.reset();
		return arrayOfFraction2;
	}

	/**
	 * Narrows the unsigned 32-bit offset to int, so offsets above 2^31-1 come back negative.
	 */
	public int getOffset()
	{
		return (int)this.offset;
	}

	public ExifValue(SymbolTable2 paramSymbolTable2, int paramInt)
	{
		super(paramSymbolTable2, paramInt);
	}

	static {
		String[] arrayOfString = TYPE_NAMES;

		arrayOfString[0] = "";
		arrayOfString[1] = TypeNames.unmask("");
		arrayOfString[2] = com.drew.imaging.gif.nuL.l("");
		arrayOfString[3] = TypeNames.unmask("");
		arrayOfString[4] = com.drew.imaging.gif.nuL.l("");
		arrayOfString[5] = TypeNames.unmask("");
		arrayOfString[6] = com.drew.imaging.gif.nuL.l("");
		arrayOfString[7] = TypeNames.unmask("");
		arrayOfString[8] = com.drew.imaging.gif.nuL.l("");
		arrayOfString[9] = TypeNames.unmask("");
		arrayOfString[10] = com.drew.imaging.gif.nuL.l("");
		arrayOfString[11] = TypeNames.unmask("");
		arrayOfString[12] = com.drew.imaging.gif.nuL.l("");
		arrayOfString[13] = TypeNames.unmask("");
	}
}
