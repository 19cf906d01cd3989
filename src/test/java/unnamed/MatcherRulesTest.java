package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MatcherRulesTest {

    @Test
    void allOfStopsAtFirstFailingMatcherAndDescribesIt() {
        Matcher5<String> m = ConjunctiveMatcher.allOf(StartsWithValidator.of("ab"), SuffixFilter.create("yz"));
        assertTrue(m.matches("abxyz"));
        assertFalse(m.matches("abx"));
        Describer mismatch = new Describer();
        m.appendTo("xbyz", mismatch);
        // the failing matcher (starts-with) describes itself with its pattern, quoted
        assertTrue(mismatch.toString().contains("\"ab\""));
    }

    @Test
    void equalityComparesArraysItemByItemAndNegates() {
        assertTrue(ValueMatcher.equalTo(new int[] {1, 2}).matches(new int[] {1, 2}));
        assertFalse(ValueMatcher.equalTo(new int[] {1, 2}).matches(new int[] {1, 3}));
        assertTrue(NegatedPredicate.negate(ValueMatcher.equalTo("a")).matches("b"));
        assertFalse(NullMatcher.notNullValue().matches(null));
    }

    @Test
    void describedAsFillsNumberedPlaceholdersWithValues() {
        Matcher5<Object> m = DescribedMatcher.describedAs("%0 or %1", ObjectMatcher.anything(), 1, "x");
        assertEquals("<1> or \"x\"", Describer.describe(m));
    }
}
