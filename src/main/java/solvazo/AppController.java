package solvazo;

import java.io.File;

import javax.swing.SwingUtilities;

import solvazo.settings.LRTSettings;

/** Reports the progress of background jobs (the time-slice composite) in the main window's status line. */
public class AppController {

    /** The colour profile written into outputs that bring none of their own: the preview profile of the settings. */
    public File defaultIccFile = LRTSettings.getInstance().previewIccProfile == null || LRTSettings.getInstance().previewIccProfile.isEmpty()
            ? null : new File(LRTSettings.getInstance().previewIccProfile);

    /**
     * Does nothing while SolvaZoMain.mainFrame is null, so progress reported before the main
     * window exists is dropped.
     */
    public void showProgress(String title, String message, int value, int maximum) {
        if (SolvaZoMain.mainFrame != null) {
            SolvaZoMain.mainFrame.showProgress(title, message, value, maximum);
        }
    }

    public static void setProgress(int value, int maximum) {
        if (SolvaZoMain.mainFrame != null) {
            SolvaZoMain.mainFrame.showProgress("", "", value, maximum);
        }
    }

    /**
     * On the event thread the job runs before this returns; from any other thread it is queued and
     * this returns at once.
     */
    public static void runOnUiThread(Runnable job) {
        if (SwingUtilities.isEventDispatchThread()) {
            job.run();
        } else {
            SwingUtilities.invokeLater(job);
        }
    }
}
