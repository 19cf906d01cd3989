package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FormulaFunctionsTest {

    private static Pixel text(String s) {
        return new NumericValue2(s);
    }

    @Test
    void substringTakesOneBasedStartAndLength() {
        Pixel r = new Substring().select(new Pixel[] {text("timelapse"), text("5"), text("9")}, 0, 0);
        assertEquals("lapse", ((NumericValue2) r).getStringValue());
    }

    @Test
    void substringRejectsStartBelowOneAndTextStart() {
        assertSame(ErrorValue.VALUE_INVALID,
                new Substring().select(new Pixel[] {text("abc"), text("0"), text("1")}, 0, 0));
        assertSame(ErrorValue.VALUE_INVALID,
                new Substring().select(new Pixel[] {text("abc"), text("x"), text("1")}, 0, 0));
        assertSame(ErrorValue.INVALID,
                new Substring().select(new Pixel[] {text("abc")}, 0, 0));
    }

    @Test
    void andFoldsBooleansAndPassesErrors() {
        Pixel t = BooleanValue3.TRUE;
        Pixel f = BooleanValue3.FALSE;
        assertSame(BooleanValue3.TRUE, new Always().select(new Pixel[] {t, text("true")}, 0, 0));
        assertSame(BooleanValue3.FALSE, new Always().select(new Pixel[] {t, f}, 0, 0));
        assertSame(ErrorValue.NA, new Always().select(new Pixel[] {t, ErrorValue.NA}, 0, 0));
        assertSame(ErrorValue.VALUE_INVALID, new Always().select(new Pixel[] {text("maybe")}, 0, 0));
    }

    @Test
    void criteriaTextMatchesWithWildcardsAndComparison() {
        ValueScope eq = ValueScope.parse("img*");
        StringValueMatcher m = new StringValueMatcher("IMG_00?.jpg", eq);
        assertTrue(m.matches(text("img_001.JPG")));
        assertFalse(m.matches(text("img_0010.jpg")));
        ValueScope ne = ValueScope.parse("<>a");
        assertEquals(2, ne.getPrefixLength());
        assertTrue(new StringValueMatcher("a", ne).matches(text("b")));
        assertFalse(new BooleanValueMatcher(true, ValueScope.DEFAULT).matches(text("TRUE")));
    }

    @Test
    void upperCaseReadsTheSingleArgument() {
        Pixel r = new UpperCaseFactory().select(new Pixel[] {text("dng")}, 0, 0);
        assertEquals("DNG", ((NumericValue2) r).getStringValue());
    }
}
