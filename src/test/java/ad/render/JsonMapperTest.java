/*
 * Robolectric tests for JsonMapper's reflective mapping and for the config classes built on it.
 * Fields are mapped from a class and its superclass, fields marked NoSerialize are skipped, and
 * List and Map fields need a converter registered under the field name and owning class, which
 * supplies the empty container and the element type. Malformed input gives null rather than an
 * exception, and the config classes fill missing or unusable values with defaults.
 */
package ad.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonMapperTest {

    public static class Slot {
        public String name;
        public int width;
    }

    /**
     * The id field lives in the superclass, so the round trip also checks that inherited fields
     * are mapped.
     */
    public static class Base {
        public long id;
    }

    public static class Layout extends Base {
        public float scale;
        public Boolean visible;
        public List<Slot> slots;
        public Map<String, Integer> sizes;
        public Slot main;
        /**
         * Left out of toJson output, so after fromJson it stays null.
         */
        @NoSerialize
        public String secret;

        // The mapper builds it with placeholder arguments: 0f for the float.
        public Layout(float scale, String secret) {
            this.scale = scale;
            this.secret = secret;
        }
    }

    /**
     * A new mapper per call; TypeKey pairs a field name with its declaring class, and each request
     * gives the container factory and element class, because generic element types are erased at
     * runtime.
     */
    private static JsonMapper<Layout> mapper() {
        return new JsonMapper<Layout>()
                .registerConverter(new TypeKey("slots", Layout.class), new ListRequest<>(ArrayList::new, Slot.class))
                .registerConverter(new TypeKey("sizes", Layout.class), new MapRequest<String, Integer>(HashMap::new, Integer.class));
    }

    @Test
    public void roundTripKeepsNestedListMapAndObject() throws Exception {
        Layout layout = new Layout(1.5f, "hidden");
        layout.id = 7L;
        layout.visible = true;
        layout.slots = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            Slot slot = new Slot();
            slot.name = name;
            // Both names are one letter long, so each width is 10.
            slot.width = name.length() * 10;
            layout.slots.add(slot);
        }
        layout.sizes = new HashMap<>();
        layout.sizes.put("w", 320);
        // main points at the second slot, so the same values are written both inside the list and
        // under main.
        layout.main = layout.slots.get(1);

        JSONObject json = mapper().toJson(layout);
        assertFalse(json.has("secret"));

        // Parsing from the string form checks that the output survives being written out as text,
        // not only as a JSONObject in memory.
        Layout back = mapper().fromJson(new JSONObject(json.toString()), Layout.class);
        assertEquals(7L, back.id);
        assertEquals(1.5f, back.scale, 0f);
        assertTrue(back.visible);
        assertEquals(2, back.slots.size());
        assertEquals("b", back.slots.get(1).name);
        assertEquals(10, back.slots.get(1).width);
        assertEquals(Integer.valueOf(320), back.sizes.get("w"));
        assertEquals("b", back.main.name);
        assertNull(back.secret);
    }

    @Test
    public void badJsonGivesNull() throws Exception {
        // A string where a float is expected, and truncated JSON, both give null instead of
        // throwing.
        assertNull(mapper().fromJson(new JSONObject("{\"scale\":\"wide\"}"), Layout.class));
        assertNull(PlacementConfig.parseConfig("{position:", null));
    }

    @Test
    public void placementConfigFillsMissingFieldsFromDefaults() {
        // Missing fields come from the defaults: with a null default, position is top-right and
        // enabled is true; with a given default, its enabled false is kept while position comes
        // from the JSON.
        PlacementConfig config = PlacementConfig.parseConfig("{\"offsetX\":4}", null);
        assertEquals(4, config.offsetX);
        assertEquals("top-right", config.position);
        assertTrue(config.enabled);

        config = PlacementConfig.parseConfig("{\"position\":\"bottom-left\"}", new PlacementConfig("center", false));
        assertEquals("bottom-left", config.position);
        assertFalse(config.enabled);
    }

    @Test
    public void timeoutConfigMappedThenDefaulted() throws Exception {
        // Mapping keeps the raw values; applyDefaults then replaces the -1 load timeout with 15000
        // and the 0 poll interval with 6300 while keeping the 900 read timeout.
        TimeoutConfig config = new JsonMapper<TimeoutConfig>()
                .fromJson(new JSONObject("{\"loadTimeout\":-1,\"readTimeout\":900,\"pollInterval\":0}"), TimeoutConfig.class);
        config.applyDefaults();
        assertEquals(15000, config.getLoadTimeout());
        assertEquals(900, config.getReadTimeout());
        assertEquals(6300, config.getPollInterval());
        assertEquals(5000, TimeoutConfig.createDefault().getStartTimeout());
    }
}
