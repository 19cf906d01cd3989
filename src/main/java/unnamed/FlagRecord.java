/*
 * Record whose body is one short of flag bits; the static BitMask from Cache.get(1) tests and
 * updates the single flag. It is read with readShort, written back with writeShortValue and always
 * reports a two-byte body.
 */
package unnamed;

import solvazo.photo.MyImageFileFilter;

/**
 * A record that holds a single flag bit in an int value.
 */
public final class FlagRecord extends SizedBlock{
    public static final short TYPE_ID = (short) 0x01af;

    private int flags;

    public FlagRecord(final DataReader src) {
        // The short is widened to int, so a negative value sign-extends into the upper bits of
        // flags.
        this(src.readShort());
    }

    @Override
    public short getTag(){
        return TYPE_ID;
    }

    @Override
    public void writeBody(final DataSink sink){
         sink.writeShortValue(flags);
    }

    @Override
    public String toString() {
        final StringBuffer ret = new StringBuffer();
        ret.append(MyImageFileFilter.unscramble(""));
        ret.append(Messages.unscramble("")).append(HexDump.intToHex(flags)).append("\n");
        ret.append(MyImageFileFilter.unscramble(""));
        return ret.toString();
    }

    private static final BitMask BIT_MASK = Cache.get(1);

    public boolean isFlagSet(){
        return BIT_MASK.intersects(flags);
    }

    private FlagRecord(final int flags){
        this.flags = flags;
    }

   public void setFlag(final boolean flag){
         this.flags = BIT_MASK.apply(flags, flag);
    }

    public FlagRecord(final boolean flag){
        // Starting from 0 means only bits applied by the mask can be set.
        this(0);
        setFlag(flag);
    }


    @Override
    public int getBodyLength() {
        // Short.SIZE / Byte.SIZE is 16 / 8, so 2 bytes, matching the single short written by
        // writeBody.
        return 1 * Short.SIZE / Byte.SIZE;
    }
}
