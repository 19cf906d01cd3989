/*
 * Fixed-size reference token holding a kind and two ints; the Input2 constructor reads them in the
 * same order that write emits them after the type byte.
 */
package unnamed;

import com.twelvemonkeys.planted.DecoderStream;

/**
 * Маркер.
 */
public final class Marker extends TokenBase implements ReferenceToken {
    /** Код типа маркера - 0x3D. */
	public final static byte MARKER_TYPE = (byte)0x3d;
	
	private final int kind;
	
	private final int start;

	private final int end; 

	public Marker( Input2 reader ) {
		kind = reader.readShort();
		start = reader.readInt();
		end = reader.readInt();
	}

	public Marker( int markerKind ) {
		kind = markerKind;
		start = 0;
		end = 0;
	}

	@Override
	public void write( DataSink sink ) {
		// The type byte is MARKER_TYPE plus getTypeOffset(), computed as an int; for example, an
		// offset of 0x20 would give 0x5D.
		sink.writeByteValue( MARKER_TYPE + getTypeOffset() );
		sink.writeShortValue( kind );
		sink.writeInt( start );
		sink.writeInt( end );
	}
	
	public String format(FormatContext format) {
		return ValueFormatter.format(format, kind, 
			FormatTable.get(23));
	}


	@Override
	public String toText() {
  		// Every call throws a RuntimeException instead of returning text.
  		throw new RuntimeException( DecoderStream.l(
  				"" ) );
	}

	@Override
	public byte getOptionFlags() {
		return 0;
	}

	/** Размер записи: байт типа, short и два int. */
	@Override
	public int getSize() {
		return 11;
	}
}
