/*
 * Supplies registry defaults: a three-entry lookup table, an empty name and sort index 40. The
 * getter returns the shared static array itself.
 */
package unnamed;

public final class ColorDefaults extends TagRegistry {
   public static final String EMPTY_NAME = "";
   public static final short SORT_INDEX = 40;
   public static final short[] LOOKUP_TABLE = new short[]{
         0, 204, 255
   };

   @Override
   public short[] getLookupTable() {
      return LOOKUP_TABLE;
   }

   @Override
   public String getName() {
      return "";
   }

   @Override
   public short getSortIndex() {
      return 40;
   }
}
