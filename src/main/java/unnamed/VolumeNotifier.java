/*
 * play reads the volume from the LRTSettings singleton at call time and passes it to playAtVolume,
 * which submits a ClipPlayerWorker for the file to the ThreadPoolManager instance.
 */
package unnamed;

import java.io.File;

import javax.swing.SwingWorker;

import solvazo.settings.LRTSettings;

public class VolumeNotifier {

    public static void play(File file) {
    	LRTSettings settings = LRTSettings.getInstance();
    	int volume = settings.volumeLevel;
    	playAtVolume(file, volume);
    }

    public static void playAtVolume(File notificationFile, int volume) {
    	SwingWorker sw = new ClipPlayerWorker(notificationFile, volume);
    	ThreadPoolManager.getInstance().submitWorker(sw);
    }

}
