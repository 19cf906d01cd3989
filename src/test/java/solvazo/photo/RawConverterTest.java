package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.settings.LRTSettings;
import unnamed.FileNameUtils;

// Raw frames go through the DNG converter (here its stand-in in stubs/bin, reached through the
// program's converter-path setting); the code then reads the file the converter leaves.
class RawConverterTest {
    @TempDir
    Path dir;

    private String savedPath;
    private int savedTimeout;

    @BeforeEach
    void useStandIn() {
        // The settings are one shared instance, so the values changed here are put back after each
        // test.
        savedPath = LRTSettings.getInstance().pathToDNGConverter;
        savedTimeout = LRTSettings.getInstance().dngConverterTimeout;
        // The converter path is resolved from the project directory given in the basedir property.
        LRTSettings.getInstance().pathToDNGConverter = new File(System.getProperty("basedir"), "stubs/bin/dng-converter").getPath();
        LRTSettings.getInstance().dngConverterTimeout = 5;
    }

    @AfterEach
    void restore() {
        LRTSettings.getInstance().pathToDNGConverter = savedPath;
        LRTSettings.getInstance().dngConverterTimeout = savedTimeout;
    }

    @Test
    void previewConversionAnswersOnceTheFileNextToTheSourceStands() throws Exception {
        // A small file, so that the source exists.
        File source = Files.write(dir.resolve("frame_0001.CR2"), new byte[] {0x49, 0x49, 0x2a, 0, 8, 0, 0, 0}).toFile();

        // 0 once the converter has left the preview file.
        int code = RawConverter.convertForPreview(source, false, false, 0);

        // the preview is asked for beside the source, under the source's base name and the (hidden) preview suffix
        assertEquals(0, code);
        // The file is named after the source's base name, without its extension.
        assertTrue(new File(source.getParentFile(), FileNameUtils.getBaseName(source)).isFile());
    }

    @Test
    void missingOutputGivesAnErrorAfterTheTimeout() throws Exception {
        // The shortest timeout keeps the wait for output that never comes short.
        LRTSettings.getInstance().dngConverterTimeout = 1;
        File source = dir.resolve("missing.NEF").toFile();
        // The out folder is never made, and nothing is written to it.
        File target = dir.resolve("out").resolve("missing.dng").toFile();

        // 1 is the error code when the output has not appeared by the timeout.
        assertEquals(1, RawConverter.runConverterProcess(target, source, false, false, 0, false));
        assertFalse(target.exists());
    }
}
