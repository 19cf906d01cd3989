/*
 * Abstract tile handler holding a tile array, a count and one boolean flag per counted tile;
 * subclasses decide in acceptTile which tiles to take and do the work in processTile.
 */
package unnamed;

public abstract class TileProcessor
{
    public Tile[] tiles;
    public int    tileCount;
    public boolean[] tileFlags; // one flag per tile
    public boolean decoded;

    public TileProcessor( final Tile[] pTiles, final int pTileCount )
    {
        tiles = pTiles;
        tileCount = pTileCount;
        // Flags are sized by pTileCount, not by the array length, so the two can differ.
        tileFlags = new boolean[tileCount];
    }

    public Tile[] getTiles()
    {
        return tiles;
    }

    public abstract void processTile( Scanline tileScan, int xPos, int yPos );

    /**
     * Clears the first tileCount flags, which covers every flag while both fields keep their
     * constructor values.
     */
    public void resetFlags()
    {
        for ( int i = 0; i < tileCount; i++ )
        {
            tileFlags[i] = false;
        }
    }

    public abstract boolean acceptTile( TileSource tileSource, Scanline scanLine, int x, int y );

    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeString(Object encoded)
    {
      Object source = encoded;
      int unusedKey = (3 ^ 0x5) << 4 ^ 1 << 1;
      String text;
      int length = (text = (String)source).length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 0x5) << 4 ^ (3 ^ 0x5) << 1;
      int index;
      int position = index = length - 1;
      int firstKey = 2 << 3 ^ (2 ^ 0x5);
      // Works in pairs from the end; e.g. for length 3, index 2 takes firstKey, index 1 secondKey
      // and index 0 firstKey.
      while (position >= 0)
      {
        int current = index;
        char c = text.charAt(current);
        index--;
        chars[current] = ((char)(c ^ firstKey));
        // Stops once the pair's second index would fall below zero, which is what handles odd
        // lengths.
        if (index < 0)
        {
          break;
        }
        int next = index;
        index--;chars[next] = ((char)(text.charAt(next) ^ secondKey));
        position = index;
      }
      return new String(chars);
    }

    public static String decode(String text) {
        return text;
    }
}
