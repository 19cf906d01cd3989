/*
 * Checks that settings written by saveToFile and read back by the static loadSettings keep every
 * field. loadSettings replaces the instance that getInstance returns. The fields checked include a
 * float, a long, a string with quotes, a list and nested render presets. A malformed file and a
 * missing file both leave the instance with defaults. Whole objects are compared through their
 * toString text.
 */
package solvazo.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LRTSettingsTest {

    @TempDir
    Path dir;

    @Test
    void changedSettingsSurviveSaveAndLoad() throws Exception {
        LRTSettings settings = new LRTSettings();
        settings.pathToFFMPEG = "/opt/ffmpeg/bin/ffmpeg";
        settings.numberOfThreads = 12;
        settings.renderAR = 2.35f;
        settings.deflickerSmoothingFactor = 0.375;
        // A value beyond int range, to show the long survives the round trip.
        settings.lastMajorUpgradeCheck = 1700000000123L;
        settings.firstLaunch = false;
        // Embedded quotes check that the string is escaped on save and unescaped on load.
        settings.tempFolder = "/tmp/lrt \"temp\"";
        settings.restrictedFolders.add("/data/frames");
        settings.lastRenderSettings.setName("4k master");
        settings.lastRenderSettings.setSpeed(0.5f);
        RenderPreset preset = new RenderPreset();
        preset.setEncoder("prores");
        preset.setOutputResV(2160);
        settings.renderPresets = new java.util.ArrayList<>(Arrays.asList(preset));
        File file = dir.resolve("settings.json").toFile();

        settings.saveToFile(file);
        LRTSettings.loadSettings(file);
        LRTSettings loaded = LRTSettings.getInstance();

        assertEquals("/opt/ffmpeg/bin/ffmpeg", loaded.pathToFFMPEG);
        assertEquals(12, loaded.numberOfThreads);
        assertEquals(2.35f, loaded.renderAR);
        assertEquals(0.375, loaded.deflickerSmoothingFactor);
        assertEquals(1700000000123L, loaded.lastMajorUpgradeCheck);
        assertEquals(false, loaded.firstLaunch);
        assertEquals("/tmp/lrt \"temp\"", loaded.tempFolder);
        assertEquals(Arrays.asList("/data/frames"), loaded.restrictedFolders);
        assertEquals(settings.lastRenderSettings.toString(), loaded.lastRenderSettings.toString());
        assertEquals(1, loaded.renderPresets.size());
        assertEquals(preset.toString(), loaded.renderPresets.get(0).toString());
        // The preset's ID is compared on its own as well as through toString.
        assertEquals(preset.getID(), loaded.renderPresets.get(0).getID());
        assertEquals(settings.toString(), loaded.toString());
    }

    @Test
    void malformedSettingsFileFallsBackToDefaults() throws Exception {
        File file = dir.resolve("broken.json").toFile();
        // The array given for pathToFFMPEG is never closed, so the file cannot be parsed. The
        // asserts show that even the numberOfThreads 7 before the error is not kept.
        Files.writeString(file.toPath(), "{\"numberOfThreads\": 7, \"pathToFFMPEG\": [unclosed");

        LRTSettings.loadSettings(file);

        LRTSettings loaded = LRTSettings.getInstance();
        assertEquals(LRTSettings.NUMBEROFTHREADS_DEFAULT, loaded.numberOfThreads);
        assertEquals("", loaded.pathToFFMPEG);
        assertEquals(true, loaded.firstLaunch);
    }

    @Test
    void missingSettingsFileGivesDefaults() throws Exception {
        LRTSettings.loadSettings(dir.resolve("absent.json").toFile());

        LRTSettings expected = new LRTSettings();
        // the preset's ID is the millisecond it was made in: take the loaded one's
        expected.lastRenderSettings.setID(LRTSettings.getInstance().lastRenderSettings.getID());
        // Apart from that ID, a missing file must give exactly the fields of a freshly built
        // instance.
        assertEquals(expected.toString(), LRTSettings.getInstance().toString());
    }
}
