/*
 * Checks PreferencesPanel by reading its private controls through reflection. saveSettings must
 * copy the changed slider, check box and text field into the shared LRTSettings instance and leave
 * untouched values as they are. Painting the panel into an image must fill the selected tab with
 * its colour and draw its top border. Each test first sets the static program instance and licence
 * checker, as the existing comments say startApplication does, before the panel is built.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import solvazo.settings.LRTSettings;

class PreferencesPanelTest {

    /**
     * Reads a private field of PreferencesPanel by name. Changing a field name in the panel breaks
     * the test at run time, not at compile time.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = PreferencesPanel.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    void saveWritesTheChangedValuesToTheSettings() throws Exception {
        solvazo.SolvaZoMain.instance = new solvazo.SolvaZoMain(); // the program's classes as startApplication makes them
        solvazo.SolvaZoMain.checker = new LicenseChecker(solvazo.SolvaZoMain.instance);
        ImportDialogTest.window();
        // LRTSettings is a shared singleton, so known starting values are set first. A save that
        // wrongly kept the old values would then show in the asserts.
        LRTSettings settings = LRTSettings.getInstance();
        settings.volumeLevel = 10;
        settings.countFromOne = false;
        settings.pathToExifTool = "";
        settings.defaultMaskVersion = 2;
        PreferencesPanel panel = new PreferencesPanel();
        // The dialog is remembered so that the loop below disposes only the other dialogs the save
        // opens, never this one.
        JDialog dialog = new JDialog();
        dialog.getContentPane().add(panel);

        ((JSlider) field(panel, "volumeSlider")).setValue(37);
        ((JCheckBox) field(panel, "countFromOneCheck")).setSelected(true);
        ((JTextField) field(panel, "exifPathField")).setText("/opt/tools/exiftool");
        // saveSettings runs on its own thread because its message blocks until it is closed. The
        // thread is given null in place of an event.
        Thread save = new Thread(() -> panel.saveSettings(null));
        save.start();
        // the program then tells the user the settings are applied: the test closes that message
        while (save.isAlive()) {
            // Joining with a 200 ms limit lets the loop alternate between waiting and closing any
            // message the save has put up.
            save.join(200);
            // The window list is read and the dialogs are disposed on the event thread.
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                for (java.awt.Window w : java.awt.Window.getWindows())
                    if (w instanceof JDialog && w != dialog && w.isVisible()) w.dispose();
            });
        }

        assertEquals(37, settings.volumeLevel);
        assertEquals(true, settings.countFromOne);
        assertEquals("/opt/tools/exiftool", settings.pathToExifTool);
        // The mask version is not touched through the panel, so it must keep the 2 set above.
        assertEquals(2, settings.defaultMaskVersion, "the mask version chosen stays");
    }

    @Test
    void theSelectedTabIsPaintedWithItsColourAndBorder() throws Exception {
        solvazo.SolvaZoMain.instance = new solvazo.SolvaZoMain();
        solvazo.SolvaZoMain.checker = new LicenseChecker(solvazo.SolvaZoMain.instance);
        ImportDialogTest.window();
        JDialog dialog = new JDialog();
        PreferencesPanel panel = new PreferencesPanel();
        dialog.getContentPane().add(panel);
        // pack gives the dialog and tab bounds real sizes without showing anything, and the image
        // is sized from them.
        dialog.pack();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(dialog.getWidth(), dialog.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);

        dialog.getContentPane().paint(image.getGraphics()); // threw on the selected tab's border

        javax.swing.JTabbedPane tabs = panel.getTabbedPane();
        // The tab's bounds are in the tabbed pane's coordinates. They are converted to the content
        // pane's, because the image was painted from the content pane.
        java.awt.Rectangle tab = tabs.getBoundsAt(tabs.getSelectedIndex());
        // One point lies 3 px in from the tab's left edge at half its height, and the other at the
        // middle of its top edge. For a tab at (10, 5) sized 80 by 20, these are (13, 15) and (50,
        // 5) before conversion.
        java.awt.Point inside = javax.swing.SwingUtilities.convertPoint(tabs, tab.x + 3, tab.y + tab.height / 2, dialog.getContentPane());
        java.awt.Point top = javax.swing.SwingUtilities.convertPoint(tabs, tab.x + tab.width / 2, tab.y, dialog.getContentPane());
        assertEquals(new java.awt.Color(70, 70, 70).getRGB(), image.getRGB(inside.x, inside.y), "the selected tab is filled with its colour");
        assertEquals(new java.awt.Color(100, 100, 100).getRGB(), image.getRGB(top.x, top.y), "and has its top border");
    }
}
