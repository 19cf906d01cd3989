/*
 * Removes duplicate entries from a form's style tables and renumbers everything that pointed at
 * them. Each pass builds an order array mapping every old index to its new one. A duplicate maps
 * to the first equal earlier entry, and later survivors shift down by the number of duplicates
 * removed below them. The duplicates are then deleted, and order is applied to style entries and
 * remappers, or to object refs. Number entries below 5 and style entries below 21 are never
 * removed.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public class PaletteUtils {

    public static String unscramble(Object payload) {
        // Decodes from the last character backwards, alternating two XOR keys
        int keyA = (3 ^ 5) << 4;
        // keyA works out to 96 and keyB is 5; the last character is XORed with keyA.
        int keyB = 5;
        String str = (String) payload;
        char[] cArr = new char[str.length()];
        int index = str.length() - 1;
        while (index >= 0) {
            cArr[index] = (char) (str.charAt(index) ^ keyA);
            index--;
            if (index < 0) {
                break;
            }
            cArr[index] = (char) (str.charAt(index) ^ keyB);
            index--;
        }
        return new String(cArr);
    }

    public static void compactPalette(FieldKey formDef) {
        short[] order = new short[formDef.getStyleTable().getLastNumberIndex() + 1];
        boolean[] got = new boolean[order.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = (short) i;
            got[i] = false;
        }
        NumberEntry[] numbers = new NumberEntry[order.length];
        for (int i = 0; i < order.length; i++) {
            // Slot 4 is never fetched and stays null, and the comparison loop skips it as well, so
            // it is neither a duplicate nor a target.
            if (i != 4) {
                numbers[i] = formDef.getStyleTable().getNumber(i);
            }
        }
        for (int i = 5; i < order.length; i++) {
            int sameIx = -1;
            // Stops at the first equal earlier index, so a value repeated three times maps both
            // later copies to the first one.
            for (int j = 0; j < i && sameIx == -1; j++) {
                if (j != 4) {
                    NumberEntry n1 = formDef.getStyleTable().getNumber(j);
                    if (n1.sameAs(numbers[i])) {
                        sameIx = j;
                    }
                }
            }
            if (sameIx != -1) {
                order[i] = (short) sameIx;
                got[i] = true;
            }
        }
        for (int i = 5; i < order.length; i++) {
            short oldIx = order[i];
            short newIx = oldIx;
            // Example: with indices 0 to 7 where index 6 equals index 2, order maps 6 to 2 and 7
            // to 6, because one duplicate lies below 7; index 5 stays 5.
            for (int j = 0; j < oldIx; j++) {
                if (got[j]) {
                    newIx = (short) (newIx - 1);
                }
            }
            order[i] = newIx;
        }
        for (int i = 5; i < order.length; i++) {
            if (got[i]) {
                // Removes the objects captured before any deletion, so the table shrinking during
                // the loop doesn't change what gets removed.
                formDef.getStyleTable().removeNumber(numbers[i]);
            }
        }
        // Refresh runs after removal and before renumbering; each entry's number index must be
        // below order.length.
        formDef.refresh();
        for (int i = 0; i < formDef.getStyleTable().getEntryCount(); i++) {
            StyleEntry entry = formDef.getStyleTable().getEntry(i);
            entry.setNumberIndex(order[entry.getNumberIndex()]);
        }
        HashSet bpsFixed = new HashSet<>();
        for (int i = 0; i < formDef.getClassCount(); i++) {
            ClassContext cl = formDef.getClassContext(i);
            Iterator handles = cl.getHandles();
            while (handles.hasNext()) {
                ObjectHandle h = (ObjectHandle) handles.next();
                Iterator refs = h.getRefs();
                while (refs.hasNext()) {
                    ObjectRef ref = (ObjectRef) refs.next();
                    if (ref.getKind() == 1) {
                        StyleRun as = ref.getStyleRun();
                        IndexRemapper bps = as.getRemapper();
                        // Refs can share a remapper, and the set makes sure each remapper is
                        // remapped only once, since applying order twice would shift indices that
                        // were already updated.
                        if (!bpsFixed.contains(bps)) {
                            for (short j = 5; j < order.length; j = (short) (j + 1)) {
                                // Only indices that actually move are remapped, and indices below
                                // 5 are never touched.
                                if (j != order[j]) {
                                    bps.remap(j, order[j]);
                                }
                            }
                            bpsFixed.add(bps);
                        }
                    }
                }
            }
        }
    }

    public static void reorderPaletteEntries(FieldKey formDef) {
        short[] order = new short[formDef.getStyleTable().getEntryCount()];
        boolean[] got = new boolean[order.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = (short) i;
            got[i] = false;
        }
        StyleEntry[] numbers = new StyleEntry[order.length];
        for (int i = 0; i < order.length; i++) {
            numbers[i] = formDef.getStyleTable().getEntry(i);
        }
        // Same scheme over style entries, comparing with equals and starting at 21.
        for (int i = 21; i < order.length; i++) {
            int sameIx = -1;
            for (int j = 0; j < i && sameIx == -1; j++) {
                StyleEntry n1 = formDef.getStyleTable().getEntry(j);
                if (n1.equals(numbers[i])) {
                    sameIx = j;
                }
            }
            if (sameIx != -1) {
                order[i] = (short) sameIx;
                got[i] = true;
            }
        }
        for (int i = 21; i < order.length; i++) {
            short oldIx = order[i];
            short newIx = oldIx;
            for (int j = 0; j < oldIx; j++) {
                if (got[j]) {
                    newIx = (short) (newIx - 1);
                }
            }
            order[i] = newIx;
        }
        for (int i = 21; i < order.length; i++) {
            if (got[i]) {
                formDef.getStyleTable().removeEntry(numbers[i]);
            }
        }
        for (int i = 0; i < formDef.getClassCount(); i++) {
            ClassContext cl = formDef.getClassContext(i);
            Iterator handles = cl.getHandles();
            while (handles.hasNext()) {
                ObjectHandle h = (ObjectHandle) handles.next();
                Iterator refs = h.getRefs();
                while (refs.hasNext()) {
                    ObjectRef ref = (ObjectRef) refs.next();
                    short str = ref.getStyle().getIndex();
                    // Each ref's style index is mapped through order to choose its cell ref; for
                    // example, if entry 21 equals entry 10, refs on 21 get cell ref 10 and refs on
                    // 22 get 21.
                    CellRef nr = formDef.getCellRef(order[str]);
                    ref.setCellRef(nr);
                }
            }
        }
    }
}
