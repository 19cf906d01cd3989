package solvazo.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import unnamed.JsonBuilder;

class RenderPresetTest {

    @Test
    void presetComesBackFromItsJson() {
        RenderPreset preset = new RenderPreset();
        preset.setName("Slow motion");
        preset.setEncoder("h265");
        preset.setOutputResV(720);
        preset.setOutputQuality(4);
        preset.setFrameRate("29.97");
        preset.setSpeed(1 / 8f);
        preset.setSubSampling("4:2:2");
        preset.setVideoRange(1);
        preset.setGamut(1);
        preset.setID("id-1");

        String json = preset.toJson();
        RenderPreset back = new JsonBuilder().configure().build().parseJson(json, RenderPreset.class);

        assertEquals(preset.toString(), back.toString());
        assertEquals("id-1", back.getID());
        assertEquals(1 / 8f, back.getSpeed());
    }
}
