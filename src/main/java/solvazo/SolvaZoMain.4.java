package solvazo;

import java.awt.Cursor;
import java.awt.Dimension;
import java.io.File;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;
import unnamed.ExifToolClient;
import unnamed.LicenseListener;
import unnamed.ParameterRegistry;
import unnamed.Shape2;
import unnamed.StringDecoder;
import unnamed.ThreadPoolManager;

public class SolvaZoMain implements LicenseListener
{
    public static MainWindow mainFrame;
    public static Dimension screenSize;
    public static boolean busy = false;

    public static String codename;

    public static CopyOnWriteArrayList<File> pendingFiles;
    
    public static String appDataDir;
    
    public static int exitCode;
    
    // indicates, if ffmpeg is found
    public static int ffmpegState;

    // indicates, if the DNG converter is found
    public static int dngConverterState;

    static int bufferSize;

    public static String demoTitle;
    public static String appLabel;
    
    public static File workFile;

    private static SolvaZoMain instance;

    // isInstalled - Check if required components are installed
    public static boolean isInstalled()
    {
        if (dngConverterState == 1)
        {
            return true;
        }
        else if (dngConverterState == 0)
        {
            return false;
        }

        if (isMac() && new File(Shape2.decode("")).exists())
        {
            setDngConverterPath(StringDecoder.decode(""));
        }

        if (!new File(resolveDngConverterPath()).exists())
        {
            if (isMac())
            {
                String fallback = Shape2.decode("");
                if (new File(fallback).exists())
                {
                    setDngConverterPath(StringDecoder.decode(""));
                    dngConverterState = 1;
                    AppLogger.logWarning("" + getDngConverterPath());
                    return true;
                }
                dngConverterState = 0;
                AppLogger.logWarning("" + getDngConverterPath());
                return false;
            }
            else if (isMacOs())
            {
                String defaultUnix = "";
                if (new File(defaultUnix).exists())
                {
                    setDngConverterPath(defaultUnix);
                    dngConverterState = 1;
                    AppLogger.logWarning("" + getDngConverterPath());
                    return true;
                }
                dngConverterState = 0;
                AppLogger.logWarning("" + getDngConverterPath());
                return false;
            }
            setDngConverterPath(Shape2.decode(""));
            dngConverterState = 0;
            return false;
        }
        dngConverterState = 1;
        AppLogger.logWarning("" + getDngConverterPath());
        return true;
    }

    public void installTo(File dir)
    {
        if (isMacOs())
        {
            unmountDmgFile(dir);
        }
        else if (isMac())
        {
            openInExternalEditor(dir);
        }
    }

    /**
     * Checks if ffmpeg is available. The user-configured path
     * (LRTSettings.pathToFFMPEG) is checked first, then a default location.
     */
    public static boolean isFfmpegAvailable()
    {
        // Already confirmed available - skip re-check
        if (ffmpegState == 1)
        {
            return true;
        }
        
        // Confirmed NOT available this session - don't re-check until restart
        if (ffmpegState == 0)
        {
            return false;
        }

        // User-configured path takes precedence
        if (!LRTSettings.getInstance().pathToFFMPEG.isEmpty() && new File(LRTSettings.getInstance().pathToFFMPEG).exists())
        {
            ffmpegState = 1;
            AppLogger.logWarning("" + LRTSettings.getInstance().pathToFFMPEG);
            return true;
        }
        
        if (isMac())
        {
            String fileName = StringDecoder.decode("");
            if (new File(System.getProperty(Shape2.decode("")) + File.separator + fileName).exists())
            {
                LRTSettings.getInstance().pathToFFMPEG = System.getProperty(StringDecoder.decode(""))
                        + File.separator + fileName;
                ffmpegState = 1;
                AppLogger.logWarning("" + LRTSettings.getInstance().pathToFFMPEG);
                return true;
            }
            ffmpegState = 0;
            AppLogger.logWarning(Shape2.decode(""));
            return false;
        }
        else
        {
            String linPath = "";
            if (new File(linPath).exists())
            {
                LRTSettings.getInstance().pathToFFMPEG = linPath;
                ffmpegState = 1;
                AppLogger.logWarning("" + LRTSettings.getInstance().pathToFFMPEG);
                return true;
            }
            ffmpegState = 0;
            AppLogger.logWarning(StringDecoder.decode(""));
            return false;
        }
    }

    /**
     * Apply a Column value
     */
    public void applyColumnValue(Photo photos, int pos, int param, boolean refreshAfter)
    {
        if (photos.size() <= 1)
        {
            // nothing to apply
            return;
        }
        
        // convert to vector
        Vector values = new Vector<>();
        for (int i = 0; i < photos.size(); i++)
        {
            Object value = photos.get(i).getValue(param);

            values.add(value);
        }
        
        // get column data type
        Class objectType = photos.get(0).getColumnClass(param + PhotoTableModel.dataColumnOffset);
        
        // insert fixed values - this is never done for Number fields!!!
        if (objectType.equals(String.class))
        {
            String val = null;
            // take the first value
            for (int i = 0; i < photos.size(); i++)
            {
                String value = (String)photos.get(i).getValue(param);
                if (value != null && !value.equals(""))
                {
                    val = value;
                    break;
                }
            }
            
            if (val != null)
            {
                // set all to the first value
                for (int i = 0; i < photos.size(); i++)
                {
                    photos.get(i).setValue(param, val);
                }
            }
        }
        else if (objectType.getName().equals(""))
        {
            recalcColumn(photos, param, null, values);
        }
        else
        {
            // get min, max values
            Double min = ParameterRegistry.getInstance().getBaseValue(param);
            Double max = ParameterRegistry.getInstance().getDefaultValue(param);

            interpolateValues(photos, values, objectType, min, max, pos, Photo2.getFieldName(param));

            // set values
            for (int i = 0; i < photos.size(); i++)
            {
                photos.get(i).setValue(param, values.get(i));
            }
        }

        if (refreshAfter)
        {
            MainWindow.runLater(() -> 
            {
                mainFrame.getTableModel().refreshColumn(param + PhotoTableModel.dataColumnOffset);
                mainFrame.getTable().repaint();
            });
        }

    }


    
    public static boolean isJavaUsable()
    {
        if (exitCode == 1)
        {
            return true;
        }
        else if (exitCode == 0)
        {
            return false;
        }
        
        String result = ExifToolClient.getVersion();
        if (!result.isEmpty() && !result.startsWith(StringDecoder.decode("")))
        {
            AppLogger.logWarning("" + result);
            if (getInstance().getCacheHolder().isReady())
            {
                AppLogger.logWarning(Shape2.decode(""));
                exitCode = 1;
                return true;
            }else
            {
                AppLogger.logWarning(StringDecoder.decode(""));
                exitCode = 0;
                return false;
            }
        }
        AppLogger.logLine("" + result);
        exitCode = 0;
        mainFrame.reportExifToolProblem(result);
        return false;
    }


    final void shutdown()
    {
        saveConfiguration();
        mainFrame.setCursor(Cursor.getPredefinedCursor(0));
        AppLogger.logWarning(StringDecoder.decode(""));

        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // deactivate executor threads of current task
        if (mainFrame.loadTask != null)
        {
            AppLogger.logWarning(Shape2.decode(""));
            mainFrame.loadTask.cancel(true);
        }
        
        // stop thread pool
        ThreadPoolManager.getInstance().stopAll();

        if (MainWindow.currentTask != null)
        {
            AppLogger.logWarning(StringDecoder.decode(""));
            MainWindow.currentTask.cancel(false);
        }
        if (MainWindow.previewLoader != null)
        {
            AppLogger.logWarning(Shape2.decode(""));
            MainWindow.previewLoader.stop();
        }
        if (MainWindow.exporter != null)
        {
            AppLogger.logWarning(StringDecoder.decode(""));
            MainWindow.exporter.stop();
        }
        if (MainWindow.thumbnailLoader != null)
        {
            AppLogger.logWarning(Shape2.decode(""));
            MainWindow.thumbnailLoader.stop();
        }
        if (MainWindow.reader != null)
        {
            AppLogger.logWarning(StringDecoder.decode(""));
            MainWindow.reader.close();
        }
        if (MainWindow.renderThread != null)
        {
            AppLogger.logWarning(Shape2.decode(""));
            MainWindow.renderThread.interrupt();
        }
        
        if (MainWindow.ioThread != null)
        {
            AppLogger.logWarning(StringDecoder.decode(""));
            MainWindow.ioThread.interrupt();
        }

        try
        {
            Thread.sleep(500);
            
        } catch (InterruptedException ex) {            }

        AppLogger.logWarning(Shape2.decode(""));
        getCacheHolder().cleanup();

        AppLogger.logWarning(StringDecoder.decode(""));
        if (mainFrame.hasRunningTasks())
        {
            if (!mainFrame.confirmExit())
            {
                return;
            }
            else {
                try
                {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {            }
            }
        }

        AppLogger.logWarning(Shape2.decode(""));
        mainFrame.setVisible(false);
        mainFrame.dispose();
        
        
        mainFrame.setCursor(Cursor.getPredefinedCursor(0));
        
        AppLogger.logInfo(StringDecoder.decode(""));
        try
        {
            Thread.sleep(500);
            
        } catch (InterruptedException ex) {            }

        if (getTempDirectory() != null)
        {
        }
        
        if (workFile != null && workFile.exists())
        {
            installTo(workFile);
        }

        AppLogger.closeFile();

        exitApp(0);
        
    }

    public void clearFlag(Photo photos)
    {
        for (int i = 0; i < photos.size(); i++)
        {
            if (photos.get(i).getValue(Photo2.FLAG) != null)
            {
                photos.get(i).setValue(Photo2.FLAG, Shape2.decode(""));
            }
        }
    }
    
}
