package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class JsonMapperTest {

    static class Sample {
        static int shared = 5;
        transient String scratch = "scratch";
        String label;
        int[] counts;
        List<Sample> children = new ArrayList<>();
    }

    private final JsonMapper mapper = new JsonBuilder().configure().build();

    @Test
    void fieldsWalkBothWaysSkippingStaticTransientAndNulls() {
        Sample child = new Sample();
        child.counts = new int[] {3};
        Sample root = new Sample();
        root.label = "root";
        root.counts = new int[] {1, 2};
        root.children.add(child);

        String json = mapper.toJson(root);
        Sample back = mapper.parseJson(json.replace("{\"label\"", "{\"extra\":[{}],\"label\""), Sample.class);

        assertEquals("{\"label\":\"root\",\"counts\":[1,2],\"children\":[{\"counts\":[3],\"children\":[]}]}", json);
        assertEquals("root", back.label);
        assertEquals(Arrays.toString(root.counts), Arrays.toString(back.counts));
        assertNull(back.children.get(0).label);
        assertEquals(3, back.children.get(0).counts[0]);
        assertEquals("scratch", back.scratch);
    }

    @Test
    void jsonTreeKeepsMemberOrder() {
        String text = "{\"z\":1,\"a\":[true,null,\"x\\n\"],\"m\":{\"k\":2.5}}";

        JsonElement tree = mapper.parseJson(text, JsonElement.class);

        assertEquals(text, tree.toString());
        assertEquals(2.5, tree.getAsJsonObject().getObject("m").getPrimitive("k").getAsDouble());
    }

    @Test
    void emptyTextReadsAsNullAndBrokenTextFails() {
        assertNull(mapper.parseJson("", Sample.class));
        assertThrows(JsonSyntaxException.class, () -> mapper.parseJson("{\"label\":", Sample.class));
        assertThrows(JsonSyntaxException.class, () -> mapper.parseJson("{\"counts\":[1,\"two\"]}", Sample.class));
    }

    @Test
    void hashedTreeMapKeepsEveryKeyThroughResizes() {
        AvlTreeMap2<String, Integer> map = new AvlTreeMap2<>();
        for (int i = 0; i < 300; i++) {
            map.put("key" + i, i);
        }
        for (int i = 0; i < 300; i += 2) {
            map.remove("key" + i);
        }

        assertEquals(150, map.size());
        assertEquals(299, map.get("key299"));
        assertNull(map.get("key298"));
        assertEquals("key1", map.keySet().iterator().next());
    }
}
