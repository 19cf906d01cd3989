/*
 * Loads version files through Version.load from file URLs. The first file has an unknown key and
 * two channels, with id 0 read as MAIN and id 1 as BETA. The second is written by serialize and
 * must load back to the same text. The third has a buildNo that is not a number, and loading it
 * must throw.
 */
package solvazo.version;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VersionTest {

    @TempDir
    Path dir;

    @Test
    void versionFileIsReadWithItsChannels() throws Exception {
        Path file = dir.resolve("version.json");
        // The unknown key holds a nested object and array, so loading must skip unknown keys of
        // any shape.
        Files.writeString(file, "{\"dngConverterVersion\":\"16.1\",\"unknown\":{\"x\":[1,2]},"
                + "\"channel\":[{\"id\":0,\"version\":\"6.2\",\"buildNo\":1200,\"active\":true},"
                + "{\"id\":1,\"version\":\"6.3-beta\",\"buildNo\":1210,\"active\":false}]}");

        Version version = Version.load(file.toUri().toURL());

        assertEquals("16.1", version.getDngConverterVersion());
        assertEquals(1200, version.getChannel(ChannelVersion.MAIN).getBuildNo());
        assertEquals("6.3-beta", version.getChannel(ChannelVersion.BETA).getVersion());
        assertEquals(false, version.getChannel(ChannelVersion.BETA).isActive());
    }

    @Test
    void serializedVersionLoadsBack() throws Exception {
        Path file = dir.resolve("serialized.json");
        Files.writeString(file, new Version().serialize());

        Version back = Version.load(file.toUri().toURL());

        assertEquals(new Version().serialize(), back.serialize());
        // A new Version's BETA channel has buildNo -1, and that value survives the round trip.
        assertEquals(-1, back.getChannel(ChannelVersion.BETA).getBuildNo());
    }

    @Test
    void malformedVersionFileThrows() throws Exception {
        Path file = dir.resolve("bad.json");
        // buildNo given as text must make the load fail; any exception type passes.
        Files.writeString(file, "{\"channel\":[{\"buildNo\":\"many\"}]}");

        assertThrows(Exception.class, () -> Version.load(file.toUri().toURL()));
    }
}
