/*
 * On the event thread, builds a main window with one frame whose exposure is set through the
 * table, selects that frame, and reaches the develop editor's private temperature slider by
 * reflection. It sets the slider and sends a mouse release, then checks the frame afterwards: it
 * is flagged as a keyframe, no temperature is stored, and the exposure is unchanged.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solvazo.MainWindow;
import solvazo.PhotoTableModel;
import solvazo.SolvaZoMain;
import solvazo.photo.Photo;
import solvazo.photo.Photo2;

/** The main window's develop editor makes the selected frame a keyframe, and leaves its exposure alone. */
class ExposureEditorPanelTest {

    @Test
    void temperatureSliderReleaseMakesTheSelectedFrameAKeyframe() throws Exception {
        // Holds the tab index, the slider's maximum and its final value so they can be checked
        // after invokeAndWait returns.
        Object[] result = new Object[3];
        Photo2 frame = new Photo2(System.getProperty("java.io.tmpdir"));
        SwingUtilities.invokeAndWait(() -> {
            SolvaZoMain main = new SolvaZoMain();
            SolvaZoMain.checker = new LicenseChecker(main); // as startApplication sets them
            MainWindow window = new MainWindow(main);
            SolvaZoMain.mainWindow = SolvaZoMain.mainFrame = window;
            window.initializeUi();
            window.getPhotos().add(frame);
            // The photo was added straight to the list, so the table has to be told before row 0
            // can be edited or selected.
            window.getTableModel().fireTableDataChanged();
            // This exposure is the value that must survive the slider release (checked last).
            window.getTableModel().setValueAt(0.3, 0, PhotoTableModel.COLUMN_2);
            window.getTable().getSelectionModel().setSelectionInterval(0, 0); // the editor shows the selected frame
            ExposureEditorPanel editor = window.getKeyframePanel();
            result[0] = window.tabs.indexOfComponent(editor);
            try {
                Field f = ExposureEditorPanel.class.getDeclaredField("temperatureSlider");
                f.setAccessible(true);
                // The field holds a DelaySlider. The LabelledSlider inside it is the component
                // that gets the value and the mouse event.
                LabelledSlider slider = (LabelledSlider) ((DelaySlider) f.get(editor)).getEditorComponent();
                result[1] = slider.getMaximum();
                slider.setValue(6400);
                // Calling setValue alone does not make the keyframe. The synthetic button release
                // delivered to the slider does.
                slider.dispatchEvent(new MouseEvent(slider, MouseEvent.MOUSE_RELEASED,
                        System.currentTimeMillis(), 0, 1, 1, 1, false));
                result[2] = slider.getValue();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        assertTrue((Integer) result[0] >= 0);
        assertEquals(50000, result[1]);
        assertEquals(6400, result[2]);
        assertNull(frame.getValue(Photo.TEMPERATURE)); // a blank setting name finds no setting: nothing is written
        assertTrue(frame.hasFlag(Photo.FLAG_KEYFRAME));
        assertEquals(0.3, frame.getExposure(), 1e-9);
    }
}
