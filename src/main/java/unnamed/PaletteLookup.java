/*
 * Finds, matches and adds colors in a palette whose custom entries start at slot 8. Empty slots
 * read as null and findOrCreate fills the first empty one, so the search methods treat the first
 * null as the end of the list. Results wrap the slot's bytes in a CustomPaletteColor, with slot 64
 * mapped to EmptyEntry.
 */
package unnamed;

public final class PaletteLookup {
   private IndexedPalette source;

   /**
    * Reads a byte as 0 to 255, so byte -1 becomes 255.
    */
   private int unsigned(byte value) {
      return 255 & value;
   }

   public PaletteLookup(IndexedPalette source) {
      this.source = source;
   }

   /**
    * Fills the first empty slot from 8 to 63 without checking whether the color already exists;
    * when all 56 slots are taken it throws.
    */
   public TagRegistry findOrCreate(byte red, byte green, byte blue) {
      byte[] entry = this.source.getEntryBytes(8);

      // Store the color in the first free slot between 8 and 63
      short index;
      for(index = 8; index < 64; index++) {
         if(entry == null) {
            this.store(index, red, green, blue);
            return this.getEntry(index);
         }

         entry = this.source.getEntryBytes(index + 1);
      }

      throw new RuntimeException(Strings3.decode((Object) ""));
   }

   public TagRegistry findNearest(int red, int green, int blue) {
      byte[] entry = this.source.getEntryBytes(8);
      TagRegistry nearest = null;
      int bestDistance = Integer.MAX_VALUE;

      short index;
      for(index = 8; entry != null; index++) {
         // Distance is the sum of absolute channel differences: target (10, 20, 30) against entry
         // (12, 18, 30) scores 4. Strict less-than keeps the earliest of equal matches, and an
         // empty slot 8 gives null.
         int distance = Math.abs(red - this.unsigned(entry[0])) + Math.abs(green - this.unsigned(entry[1])) + Math.abs(blue - this.unsigned(entry[2]));
         if(distance < bestDistance) {
            bestDistance = distance;
            nearest = this.getEntry(index);
         }

         entry = this.source.getEntryBytes(index + 1);
      }

      return nearest;
   }

   public void store(short index, byte red, byte green, byte blue) {
      this.source.setEntry(index, red, green, blue);
   }

   public TagRegistry getEntry(short index) {
      // Slot 64 is answered with the shared EmptyEntry instead of being read from the palette.
      if(index == 64) {
         return EmptyEntry.getInstance();
      } else {
         byte[] entry = this.source.getEntryBytes(index);
         return (TagRegistry)(entry != null?new CustomPaletteColor(index, entry):null);
      }
   }

   public TagRegistry getEntry(int index) {
      return this.getEntry((short)index);
   }

   public TagRegistry lookup(byte red, byte green, byte blue) {
      return this.findNearest(this.unsigned(red), this.unsigned(green), this.unsigned(blue));
   }

   public TagRegistry findExact(byte red, byte green, byte blue) {
      byte[] entry = this.source.getEntryBytes(8);

      for(short index = 8; entry != null; ++index) {
         // Comparing signed bytes directly is enough for equality, so no conversion to 0 to 255 is
         // needed here.
         if(entry[0] == red && entry[1] == green && entry[2] == blue) {
            return new CustomPaletteColor(index, entry);
         }

         entry = this.source.getEntryBytes(index + 1);
      }

      return null;
   }
}
