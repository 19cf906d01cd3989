/*
 * Manages a fixed pool of ExifTool clients, one per configured thread, each created with its pool
 * index. Callers start them with startAll, pick one with getInstance and shut them down with
 * stopAll, while allStarted reports whether every client is running.
 */
package unnamed;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

public class ExifToolPool
{
    public ExifToolClient[] instances;
    private final int poolSize;
    
    public boolean allStarted() {
        for (final ExifToolClient c : this.instances) {
            if (!c.isRunning()) {
                return false;
            }
        }
        return true;
    }
    
    public ExifToolPool() {
        // The static block has already run by this point, so a configured count of 0 has been
        // replaced with the application's thread count.
        this.poolSize = LRTSettings.getInstance().numberOfThreadsForExifTool;
        this.instances = new ExifToolClient[this.poolSize];
        for (int i = 0; i < this.instances.length; ++i) {
            this.instances[i] = new ExifToolClient(i);
        }
    }

    public ExifToolClient getInstance(int i) {
        if (i == -1) {
            // -1 picks a random client in the range 0 to poolSize - 1.
            i = (int)(Math.random() * this.poolSize);
        }
        // Other indexes wrap, e.g. 6 in a pool of 4 gives client 2; negative values other than -1
        // leave a negative remainder, so callers pass -1 or a non-negative index.
        return this.instances[i % this.poolSize];
    }
    
    static {
        // Runs once before the first pool is built, so the constructor never reads a count of 0
        // unless the thread count itself is 0.
        if (LRTSettings.getInstance().numberOfThreadsForExifTool == 0) {
            LRTSettings.getInstance().numberOfThreadsForExifTool = SolvaZoMain.getThreadCount();
        }
    }
    
    public boolean startAll() {
        AppLogger.logWarning("Launching " + this.instances.length + " instances of ExifTool");
        for (final ExifToolClient c : this.instances) {
            // Stops at the first client that fails to start and returns false, and any clients
            // started before it stay running.
            if (!c.startProcess()) {
                return false;
            }
        }
        return true;
    }
    
    public ExifToolClient getInstance() {
        return this.getInstance(-1);
    }
    
    public void stopAll() {
        for (final ExifToolClient c : this.instances) {
            c.stopProcess();
        }
    }
}
