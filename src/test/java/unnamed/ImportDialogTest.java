package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ItemListener;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.SolvaZoMain;
import solvazo.photo.ExtensionFileFilter;

class ImportDialogTest {

    @TempDir
    Path dir;

    static MainWindow window() {
        if (SolvaZoMain.mainFrame == null) {
            SolvaZoMain.mainFrame = SolvaZoMain.mainWindow = new MainWindow(SolvaZoMain.getInstance());
        }
        return SolvaZoMain.mainFrame;
    }

    private static int accepted(File folder) {
        int n = 0;
        for (File f : folder.listFiles()) {
            if (f.isFile() && ExtensionFileFilter.getInstance().accept(f)) n++;
        }
        return n;
    }

    @Test
    void scanCountsTheImagesAndSearchesSubfoldersOnlyWhenAsked() throws Exception {
        File root = dir.toFile();
        File sub = new File(root, "day2");
        sub.mkdir();
        for (String name : new String[] {"f1.jpg", "f2.jpg", "f3.dng", "frame4", "notes.txt", ".hidden.jpg", "Thumbs.db"}) {
            Files.write(new File(root, name).toPath(), new byte[] {1, 2, 3});
        }
        for (String name : new String[] {"g1.jpg", "frame9"}) {
            Files.write(new File(sub, name).toPath(), new byte[] {1});
        }
        int top = accepted(root);
        int all = top + accepted(sub);
        assertTrue(top > 0 && all > top, "the program's image filter takes some of the test files");

        ImportDialog dialog = new ImportDialog(window());
        dialog.scanFolder(root);
        assertEquals(top, dialog.getImageCount());
        assertEquals(top, dialog.foundFiles.size());
        assertFalse(dialog.foundFiles.contains(new File(root, ".hidden.jpg")));
        assertFalse(dialog.foundFiles.contains(sub));

        Field field = ImportDialog.class.getDeclaredField("filterCheck");
        field.setAccessible(true);
        JCheckBox filterCheck = (JCheckBox) field.get(dialog);
        for (ItemListener l : filterCheck.getItemListeners()) filterCheck.removeItemListener(l);
        filterCheck.setSelected(true);
        dialog.scanFolder(root);
        assertEquals(all, dialog.getImageCount());
        assertTrue(dialog.foundFiles.contains(new File(sub, "frame9")) || dialog.foundFiles.contains(new File(sub, "g1.jpg")));
    }
}
