package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class NullSafeStringTest {

    @Test
    void registersCopiesAndReleasesRuleBlocks() {
        NullSafeString rules = new NullSafeString(new ClassContext(new FieldKey()));
        KeyedMemberRef rule = rules.createRefFull((byte) 1, "1", "2");
        assertEquals(0, rules.invokeWithOne(new Span[] {new Span(0, 3, 0, 1)}, rule));
        assertEquals(1, rules.invokeMl(new ArgumentArray[] {new ArgumentArray(1, 1, 2, 2)},
                new KeyedMemberRef[] {rule, rules.createNamedRef("A1")}));
        assertEquals(2, rules.size());

        PoolEntry first = rules.getEntry(0);
        assertEquals(2, rules.indexOf(first));
        assertNotSame(first.getRef(), rules.getEntry(2).getRef());

        rules.release(0);
        assertEquals(2, rules.size());
        assertNull(rules.getEntry(2));
    }

    @Test
    void rejectsBadRulesAndRanges() {
        NullSafeString rules = new NullSafeString(new ClassContext(new FieldKey()));
        KeyedMemberRef rule = rules.createNamedRef("A1");
        Span[] range = {new Span(0, 0, 0, 0)};
        assertThrows(IllegalArgumentException.class, () -> rules.invoke(range, new KeyedMemberRef[0]));
        assertThrows(IllegalArgumentException.class,
                () -> rules.invoke(range, new KeyedMemberRef[] {rule, rule, rule, rule}));
        assertThrows(IllegalArgumentException.class,
                () -> rules.invokeWithOne(new Span[] {new Span(0, 0, 0, 256)}, rule));
        assertEquals(0, rules.size());
    }
}
