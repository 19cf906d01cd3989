/*
 * Reads the develop values of a frame's XMP sidecar into a Photo2, changes one value, saves the
 * sidecar and parses the written bytes again. The changed exposure must come back with its new
 * value. The temperature and the localized title, which were not changed, must come back as they
 * were. The photo is a 3-byte placeholder, so only its name and folder matter.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.adobe.internal.xmp.XMPConst;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.Photo2;

class SidecarIOTest {

	@TempDir
	Path dir;

	@Test
	void developValuesAreReadIntoTheFrameAndWrittenBackChanged() throws Exception {
		File photo = dir.resolve("frame0001.jpg").toFile();
		Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
		// The photo's modification time is moved a minute into the past, and the assert makes sure
		// the file system accepted the change.
		assertTrue(photo.setLastModified(System.currentTimeMillis() - 60000));
		// the sidecar where SidecarIO looks for it: the frame's base name and the sidecar suffix
		File sidecar = new File(photo.getParentFile(), FileUtils.getBaseName(photo) + "");
		// Besides the exposure that gets changed, the XMP holds a temperature and an x-default
		// title. These show that values not edited survive the rewrite.
		String xmp = "<x:xmpmeta xmlns:x='adobe:ns:meta/'><rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>"
				+ "<rdf:Description rdf:about='' xmlns:crs='http://ns.adobe.com/camera-raw-settings/1.0/'"
				+ " xmlns:dc='http://purl.org/dc/elements/1.1/' crs:Exposure2012='+0.50' crs:Temperature='5200'>"
				+ "<dc:title><rdf:Alt><rdf:li xml:lang='x-default'>Dusk</rdf:li></rdf:Alt></dc:title>"
				+ "</rdf:Description></rdf:RDF></x:xmpmeta>";
		Files.write(sidecar.toPath(), xmp.getBytes(StandardCharsets.UTF_8));

		Photo2 frame = new Photo2(dir.toString());
		frame.setSourceFile(photo);
		frame.setMetadata(SidecarIO.readMetadata(photo));
		// The stored "+0.50" is read back as the Double 0.5.
		assertEquals(0.5, ((Double) frame.getValue("Exposure2012")).doubleValue(), 1e-9);

		frame.setValue("Exposure2012", Double.valueOf(1.25));
		// Changing a value marks the frame as needing its sidecar written again.
		assertTrue(frame.needsRewrite());
		assertTrue(SidecarIO.saveSidecar(sidecar, frame.getProperties()));

		MetadataDocument written = MetadataFactory.parseBuffer(Files.readAllBytes(sidecar.toPath()));
		// The written exposure is compared as a number, so a form such as "+1.25" also passes,
		// since parseDouble accepts a leading plus.
		assertEquals(1.25, Double.parseDouble(written.getField(XMPConst.NS_CAMERARAW, "Exposure2012")), 1e-9);
		assertEquals("5200", written.getField(XMPConst.NS_CAMERARAW, "Temperature"));
		assertEquals("Dusk", written.getMeta().getLocalizedText(XMPConst.NS_DC, "title", "", "x-default").getValue());
	}
}
