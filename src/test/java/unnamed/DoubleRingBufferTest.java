package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class DoubleRingBufferTest {

    @Test
    void rollsOldestValueOutAndReducesTheWindow() {
        DoubleRingBuffer buffer = new DoubleRingBuffer(2);
        for (double v : new double[] { 1, 2, 3 }) {
            buffer.fill(v);
        }
        assertEquals(1.0, buffer.valueAt(4), 0);
        assertArrayEquals(new double[] { 2, 3, 4 }, buffer.getData(), 0);
        assertEquals(9.0, buffer.applyReducer((d, begin, n) -> {
            double s = 0;
            for (int i = begin; i < begin + n; i++) {
                s += d[i];
            }
            return s;
        }), 0);
    }

    @Test
    void rejectsBadDiscardAndShrinkBelowGrowth() {
        DoubleRingBuffer buffer = new DoubleRingBuffer(new double[] { 1, 2 });
        assertThrows(LocalizedArgumentException.class, () -> buffer.discard(3));
        assertThrows(InvalidRangeException.class, () -> new DoubleRingBuffer(16, 2.0, 1.5));
    }
}
