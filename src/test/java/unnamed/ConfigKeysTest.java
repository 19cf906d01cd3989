package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigKeysTest {

    private static ConfigKeys map() {
        ConfigKeys map = new ConfigKeys();
        map.put("b", 1);
        map.put("a", 3);
        map.put("c", 2);
        return map;
    }

    private static List<Object> list(Iterable<?> items) {
        List<Object> out = new ArrayList<Object>();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }

    @Test
    void viewsIterateByKeyOrByValue() {
        ConfigKeys map = map();
        assertEquals(List.of("a", "b", "c"), list(map.keySet()));
        assertEquals(List.of("b", "c", "a"), list(map.keySetByValue()));
        assertEquals(List.of(3, 1, 2), list(map.values()));
        assertEquals(List.of(1, 2, 3), list(map.valuesByValue()));
        assertEquals("c", ((MapEntryNode) list(map.entrySetByValue()).get(1)).getKey());
    }

    @Test
    void aValueTakenByAnotherKeyDropsTheOldEntry() {
        ConfigKeys map = map();
        map.put("d", 1);
        assertFalse(map.containsKey("b"));
        assertEquals("d", map.getKeyForValue(1));
        assertEquals(3, map.size());
    }

    @Test
    void viewsRemoveThroughTheMap() {
        ConfigKeys map = map();
        assertTrue(map.valuesByValue().remove(2));
        assertFalse(map.containsKey("c"));
        assertFalse(map.entrySetByValue().contains(new AbstractMap.SimpleEntry<Object, Object>("b", 3)));
        assertTrue(map.entrySetByValue().remove(new AbstractMap.SimpleEntry<Object, Object>("b", 1)));
        assertEquals(List.of("a"), list(map.keySet()));
    }

    @Test
    void iteratorRemovesAndSeesChangesMadeUnderIt() {
        ConfigKeys map = map();
        Iterator<?> it = map.keySetByValue().iterator();
        assertEquals("b", it.next());
        it.remove();
        assertEquals(List.of("a", "c"), list(map.keySet()));
        assertThrows(IllegalStateException.class, it::remove);
        map.put("e", 9);
        assertThrows(ConcurrentModificationException.class, it::next);
    }
}
