/*
 * Declares a storage contract: setters and getters for a base directory, a ProcessWatchdog store
 * and a ProcessStreamHandler listener, setters for indices, mode and a result filter, and
 * command-driven operations (process, countItems, handle, measure) that may throw
 * IndexedIOException or IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Provides an interface to deal with storage units.
 */

public interface FileStore {
    public void setBaseDir (File baseDir);

    public void setStore (ProcessWatchdog store);
    
    /**
     * Unlike handle, process also takes a map of string data alongside the command and callback.
     */
    public void process (CommandLine command,
                         Map<String, String> data, ResultHandler callback)
        throws IndexedIOException, IOException;


    public File getBaseDir();
     

    public ProcessFilter getRoot();

    public boolean hasFlag (int flag);

    public void setListener (ProcessStreamHandler listener);


    public int countItems (CommandLine command)
        throws IndexedIOException, IOException;

    public void setIndices (int[] indices);

    public void setMode (int mode);

    public ProcessStreamHandler getListener();
        
    public void handle (CommandLine cmd, ResultHandler callback)
        throws IndexedIOException, IOException;


    public ProcessWatchdog getStore();

    public int measure(CommandLine cmd, Map<String, String> variables)
        throws IndexedIOException, IOException;
    

    void setResult (ProcessFilter result);


    /**
     * Magic number.
     */
    public static final int MAGIC = 0xdeadbeef;
}
