package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class J2kSpecTest {

    @Test
    void tileValueOverridesDefaultOnlyForItsTile() {
        PresetParser spec = new PresetParser(3, 2, (byte) 2, null, "t1 2.5 c0 4 1.5");
        assertEquals(1.5f, spec.l_6(0, 1));
        assertEquals(2.5f, spec.l_6(1, 0));
        assertEquals(2.5f, spec.l_6(1, 1));
        assertEquals(4f, spec.l_6(0, 0));
        assertEquals(4f, spec.l_6(2, 0));
    }

    @Test
    void precinctSizesAreReadPerResolutionLevel() {
        jj2000.j2k.NuL levels = new jj2000.j2k.NuL(1, 1, (byte) 2);
        levels.l_3(2);
        TileSpecParser spec = new TileSpecParser(1, 1, (byte) 2, null, levels, null, "64 32 16 8");
        assertEquals(64, spec.getLimitX(0, 0, 2));
        assertEquals(32, spec.getLimitY(0, 0, 2));
        assertEquals(16, spec.getLimitX(0, 0, 1));
        assertEquals(16, spec.getLimitX(0, 0, 0));
    }

    @Test
    void precinctSizeMustBeAPowerOfTwo() {
        jj2000.j2k.NuL levels = new jj2000.j2k.NuL(1, 1, (byte) 2);
        levels.l_3(1);
        assertThrows(IllegalArgumentException.class,
                () -> new TileSpecParser(1, 1, (byte) 2, null, levels, null, "64 30"));
    }

    @Test
    void tileSelectionOutOfRangeIsRejected() {
        assertThrows(IllegalArgumentException.class,
                () -> new QualityLayerSpec(2, 1, (byte) 2, null, "t5 3"));
    }
}
