/*
 * Entry whose kind is looked up in a shared tag table by index. It is written as one kind byte
 * followed by the table index, and rebuilt by looking that index up again.
 */
package unnamed;

import com.twelvemonkeys.planted.FastByteArrayOutputStream;

public final class GifExtension extends TaggedEntry {

  
   public static final int BLOCK_TYPE = 3;

  
   public static final byte EXTENSION_INTRODUCER = 33;

  
   private GifExtension(int index, EntryInfo info) {
      super(index, info.getFlags(), info.getPayload(), info.getIndex());
   }

   @Override
   public int getLabelCode() {
      return 3;
   }

  
   public static GifExtension createFromIndex(int index) {
      EntryInfo info = TagTable.tagAt(index);
      if (info == null) {
         // An index with no table entry fails here, so both createFromIndex and readFrom reject
         // unknown indices.
         throw new RuntimeException(com.drew.imaging.gif.nuL.l("") + index + FastByteArrayOutputStream.l(""));
      } else {
         return new GifExtension(index, info);
      }
   }

   @Override
   public void writeTo(DataSink sink) {
      sink.writeByteValue(33 + this.getKindOffset());
      sink.writeShortValue(this.getEntryIndex());
   }

  
   public static GifExtension readFrom(Input2 input) {
      // Only the two-byte index is read here; the leading byte that writeTo emits is not consumed
      // by this method.
      return createFromIndex(input.readUnsignedShort());
   }
}
