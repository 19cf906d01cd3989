package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.text.ParsePosition;

import org.junit.jupiter.api.Test;

class MixedFractionFormatTest {

    private final MixedFractionFormat format = new MixedFractionFormat();

    @Test
    void parsesMixedAndPlainFractions() {
        assertEquals(new Category2(-9, 4), format.parse("-2 1/4", new ParsePosition(0)));
        assertEquals(new Category2(3, 4), format.parse(" 3 / 4", new ParsePosition(0)));
    }

    @Test
    void rejectsNegativeNumeratorAfterWholePart() {
        ParsePosition pos = new ParsePosition(0);
        assertNull(format.parse("1 -1/2", pos));
        assertEquals(0, pos.getIndex());
    }
}
