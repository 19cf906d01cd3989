package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator<Entry> {
  public int compare(Entry left, Entry right) {
    ChunkHeader ba = left.getRecord().getHeader();
    ChunkHeader bb = right.getRecord().getHeader();

    int amajor = ba.getMajor();
    int bmajor = bb.getMajor();
    int majorDiff = amajor - bmajor;
    if (majorDiff != 0) {
      return majorDiff;
    }

    int aminor = ba.getMinor();
    int bminor = bb.getMinor();
    int minorDiff = aminor - bminor;
    if (minorDiff != 0) {
      return minorDiff;
    }

    return 0;
  }
}
