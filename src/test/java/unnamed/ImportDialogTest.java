/*
 * Supplies one main window shared across tests, and checks that a folder scan leaves out an
 * extensionless file that sits next to an image of the same name.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.SolvaZoMain;

class ImportDialogTest {

    @TempDir
    Path dir;

    static MainWindow window() {
        // Created on first use and kept in SolvaZoMain's static fields, so later callers and other
        // test classes get the same window.
        if (SolvaZoMain.mainFrame == null) {
            SolvaZoMain.mainFrame = SolvaZoMain.mainWindow = new MainWindow(SolvaZoMain.getInstance());
        }
        return SolvaZoMain.mainFrame;
    }

    @Test
    void theScanTakesNoSidecarForAnImage() throws Exception {
        // The sidecar has the image's name without an extension.
        File frame = new File(dir.toFile(), "f1.jpg"), sidecar = new File(dir.toFile(), "f1");
        Files.write(frame.toPath(), new byte[] {1, 2, 3});
        Files.write(sidecar.toPath(), new byte[] {1, 2, 3});

        ImportDialog dialog = new ImportDialog(window());
        dialog.scanFolder(dir.toFile());

        assertFalse(dialog.foundFiles.contains(sidecar));
        // Every file found is counted as an image, so the sidecar was not kept in any other form.
        assertEquals(dialog.foundFiles.size(), dialog.getImageCount());
    }
}
