/*
 * Packs eight on/off flags into one int that is read from and written to a record as a single int.
 * Each flag has a BitMask built from one power of two, from 1 up to 128, and every getter and
 * setter goes through that mask.
 */
package unnamed;

import com.twelvemonkeys.planted.LittleEndianRandomAccessFile;

public final class FlagSet implements RecordPart{

	private int flags;

	/**
	 * The masks are public, static and not final, so every instance shares them, and reassigning
	 * one changes how all FlagSet objects read and write that bit.
	 */
	public static BitMask flagA = Cache.get(1);

	public static BitMask flagB = Cache.get(2);

	public static BitMask visible = Cache.get(4);

	public static BitMask flagC = Cache.get(8);

	public static BitMask flagD = Cache.get(16);

	public static BitMask locked = Cache.get(32);

	public static BitMask hidden = Cache.get(64);

	public static BitMask flagE = Cache.get(128);

	public boolean isHidden() {
		return hidden.intersects( flags );
	}

	public boolean isVisible() {
		return visible.intersects( flags );
	}

	public FlagSet() {
	}

	/**
	 * Consumes exactly one int from the reader, matching write and size, which also cover one int.
	 */
	public FlagSet( DataReader buf ) {
		flags = buf.readInt();
	}

	public void setFlagC( boolean b ) {
		// Each setter stores back into flags whatever the mask's apply returns for the current
		// flags and b; no other field holds flag state.
		flags = flagC.apply( flags, b );
	}

	public void write(DataSink sink) {
		sink.writeInt(flags);
	}

	public void setLocked( boolean b ) {
		flags = locked.apply( flags, b );
	}

	public int getFlags() {
		return flags;
	}

	public boolean isLocked() {
		return locked.intersects( flags );
	}

	public boolean isFlagD() {
		return flagD.intersects( flags );
	}

	public int size() {
		return 4;
	}

	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append( LittleEndianRandomAccessFile.l("") );
		ret.append( EmptyResult.decode("") );
		ret.append( LittleEndianRandomAccessFile.l("") );
		ret.append( EmptyResult.decode("") );
		ret.append( LittleEndianRandomAccessFile.l("") );
		ret.append( EmptyResult.decode("") );
		ret.append( LittleEndianRandomAccessFile.l("") );
		ret.append( EmptyResult.decode("") );
		ret.append( LittleEndianRandomAccessFile.l("") );
		ret.append( EmptyResult.decode("") );

		return ret.toString();
	}

	public boolean isFlagE() {
		return flagE.intersects( flags );
	}

	public void setFlagA( boolean b ) {
		flags = flagA.apply( flags, b );
	}

	public boolean isFlagA() {
		return flagA.intersects( flags );
	}

	public void setFlagB( boolean b ) {
		flags = flagB.apply( flags, b );
	}

	public boolean isFlagB() {
		return flagB.intersects( flags );
	}

	public void setFlagD( boolean b ) {
		flags = flagD.apply( flags, b );
	}

	public void setVisible( boolean b ) {
		flags = visible.apply( flags, b );
	}

	public boolean isFlagC() {
		return flagC.intersects( flags );
	}

	public void setHidden( boolean b ) {
		flags = hidden.apply( flags, b );
	}

	public void setFlagE( boolean b ) {
		flags = flagE.apply( flags, b );
	}

}
