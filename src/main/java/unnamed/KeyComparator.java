/*
 * Orders entries by the minimum X of their records' bounds, then by minimum Y, returning 0 when
 * both are equal.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator<Entry> {
  public int compare(Entry left, Entry right) {
    ChunkHeader ba = left.getRecord().getBounds();
    ChunkHeader bb = right.getRecord().getBounds();

    int amajor = ba.getMinX();
    int bmajor = bb.getMinX();
    int majorDiff = amajor - bmajor;
    if (majorDiff != 0) {
      return majorDiff;
    }

    int aminor = ba.getMinY();
    int bminor = bb.getMinY();
    int minorDiff = aminor - bminor;
    if (minorDiff != 0) {
      return minorDiff;
    }

    return 0;
  }
}
