package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solvazo.MainWindow;
import solvazo.SolvaZoMain;
import solvazo.photo.Photo;
import solvazo.photo.Photo2;

/** J10: releasing the editor's white-balance slider sets the temperature of the current frame. */
class ExposureEditorPanelTest {

    @Test
    void temperatureSliderReleaseSetsTheCurrentFramesTemperature() throws Exception {
        Object[] result = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            SolvaZoMain main = new SolvaZoMain();
            SolvaZoMain.checker = new LicenseChecker(main); // as startApplication sets them
            MainWindow window = new MainWindow(main);
            SolvaZoMain.mainWindow = window;
            SolvaZoMain.mainFrame = window;
            Photo2 frame = new Photo2(System.getProperty("java.io.tmpdir"));
            window.getPhotos().add(frame);
            window.getTableModel().fireTableDataChanged();
            window.getTable().getSelectionModel().setSelectionInterval(0, 0);
            ExposureEditorPanel editor = new ExposureEditorPanel(window);
            editor.selectPhoto(0);
            result[0] = frame.getValue(Photo.TEMPERATURE);
            try {
                Field f = ExposureEditorPanel.class.getDeclaredField("temperatureSlider");
                f.setAccessible(true);
                DelaySlider temperature = (DelaySlider) f.get(editor);
                LabelledSlider slider = (LabelledSlider) temperature.getEditorComponent();
                slider.setMaximum(50000);
                slider.setValue(6400);
                slider.dispatchEvent(new MouseEvent(slider, MouseEvent.MOUSE_RELEASED,
                        System.currentTimeMillis(), 0, 1, 1, 1, false));
                result[1] = slider.getValue();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            result[2] = frame.getValue(Photo.TEMPERATURE);
        });
        assertNull(result[0]);
        assertEquals(result[1], ((Number) result[2]).intValue());
    }
}
