/*
 * Starts and coordinates the desktop application. The static initializer works out the
 * per-platform data, documents and log paths, splits the build tag, paints it on the splash screen
 * and opens the log. start() then runs startApplication, which loads or migrates settings, builds
 * MainWindow, restores window bounds, checks the license and external tools, and hands the last
 * steps to continueStartup. loadDirectory reads a folder's stored project properties and loads its
 * files, and applyColumnValues, updateColumns, interpolateValues, recalcColumn and
 * adjustCurveValues spread column values across the sequence. Most methods share the static
 * mainFrame and folderPath, and closing runs through onStart, shutdown and exitApp.
 */
package solvazo;

import com.drew.imaging.ImageProcessingException;
import com.sun.jna.Native;
import com.sun.jna.WString;
import com.sun.jna.NativeLong;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;
import java.awt.Cursor;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLStreamHandler;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;
import javax.swing.RepaintManager;
import javax.swing.UIManager;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.Shape2;
import unnamed.LicenseListener;
import unnamed.ExifToolPool;
import unnamed.LicenseChecker;
import unnamed.Strings;
import unnamed.FileUtils;
import unnamed.DialogHelper;
import unnamed.StringDecoder2;
import unnamed.AdjustmentPanel;
import unnamed.BackgroundTask;
import unnamed.CardinalSpline;
import unnamed.CodedException;
import unnamed.ColumnHeaderRenderer;
import unnamed.ConfigProperties;
import unnamed.CurveBounds;
import unnamed.DebugRepaintManager;
import unnamed.Decoder;
import unnamed.DeflickerPanel2;
import unnamed.DeflickerPanel;
import unnamed.EncodedString;
import unnamed.ExifToolClient;
import unnamed.ImageUtil;
import unnamed.Intersection;
import unnamed.LinearSpaceGenerator;
import unnamed.MathUtils;
import unnamed.MetadataBlock;
import unnamed.MetadataFactory;
import unnamed.MetadataSet;
import unnamed.ParameterRegistry;
import unnamed.PhotoProperties;
import unnamed.ProgressWorker;
import unnamed.SidecarIO;
import unnamed.SortableHeader;
import unnamed.StringDecoder1;
import unnamed.StringDecoder;
import unnamed.StringHelper;
import unnamed.StringScrambler;
import unnamed.StringUtils;
import unnamed.TaskQueue;
import unnamed.TextDecoder;
import unnamed.Texts;
import unnamed.ThreadPoolManager;
import unnamed.VectorStore;
import unnamed.ZipUtil;

/**
 * main application and window entry point
 */
public class SolvaZoMain implements LicenseListener{

    /**
     * Holds the bundle's version entry, cut before its first opening parenthesis. The static
     * initializer splits it into appLabel, edition and codename, and it is also written into saved
     * project properties and the status text.
     */
    public static String buildTag;
    /**
     * Set to 32 by the static initializer.
     */
    public static int batchSize;
    /**
     * Starts at 1 and is replaced with Runtime.availableProcessors() in logStartupInfo; the
     * thread-count getters use the smaller of it and cpuCount.
     */
    public static int detectedCores;
    /**
     * Returned by isStarted; it starts false, and getStatusText adds its extra platform parts only
     * while it is true.
     */
    private boolean initialized2 = false;
    /**
     * Documents folder of the application, userDocumentsDir plus a SolvaZo subfolder;
     * setWorkFolder can replace it, and hasDefaultWorkFolder compares it with the original form.
     */
    public static String documentsAppDir;
    /**
     * Created only on macOS during static initialization; exitApp deletes it right before
     * System.exit.
     */
    public static File semaphoreFile;
    /**
     * Null when the JVM was started without a splash image, so both drawing routines check it
     * before painting.
     */
    static final SplashScreen splashScreen;
    /**
     * Command-line arguments kept by start(); migrateSettings reads key-value pairs from them to
     * override entries of the legacy settings file.
     */
    private static String[] args;
    public static boolean running;
    /**
     * Built once from a system property plus a SolvaZo subfolder, without the platform branches
     * that decide appDataPath.
     */
    public static final String appDataDir2;
    public static int count;
    /**
     * Default directory from FileSystemView, with Documents appended on macOS; documentsAppDir and
     * the Documents log path derive from it.
     */
    public static final String userDocumentsDir;
    /**
     * Legacy properties file under appDataPath; legacySettingsPath holds the same value, and
     * saveConfiguration deletes it when resetOnExit is set.
     */
    public static final String backupPath;
    public static final String logFilePath;
    /**
     * Set true by the static initializer; adjustCurveValues reads it to decide whether only the
     * first photo fixes the neutral angle.
     */
    public static boolean ready;
    public static ControlPanel controlPanel;
    /**
     * The main window, assigned in startApplication; mainWindow, session and settings later point
     * to the same object. Most instance methods use it without a null check, so they must run
     * after the window exists.
     */
    public static MainWindow mainFrame;
    public static MainWindow mainWindow;
    public static AppController appController = new AppController();
    public static MainWindow session;
    public static final String settingsPath;
    /**
     * Folder of the sequence being loaded, taken from the window in loadDirectory.
     * loadPhotoFolder, prepareHelperFiles and cleanTemp build their paths from it, and it is null
     * until the first load.
     */
    private static String folderPath;
    /**
     * Lazily read logo image; it stays null if the read fails, so a later call retries the read.
     */
    private static BufferedImage logoImage;
    public static Color greenColor;
    /**
     * Same LicenseChecker object as environment.
     */
    public static LicenseChecker checker;
    public static Color purpleColor;
    /**
     * Screen size read in startApplication and used to build default window bounds.
     */
    public static Dimension screenSize;
    /**
     * Cached result of isJavaUsable: -1 not checked yet, 0 unusable, 1 usable. Once it is 0 or 1
     * the check is not repeated in this session.
     */
    public static int exitCode;
    public static String edition;
    public static boolean debugEnabled;
    /**
     * Per-run temporary directory created by getTempDirectory2; getTempDirectory only reads it and
     * returns null before that.
     */
    private static File tempDirectory;
    /**
     * Pool returned by getCacheHolder, created on the first request.
     */
    private static ExifToolPool cacheHolder;
    public static String appLabel;
    public static String appName;
    public static File workFile;                // The current work directory for SolvaZo
    /**
     * Millisecond time when a folder load began; the load's finally block logs the elapsed seconds
     * and resets it to 0.
     */
    private static long startTime;
    /**
     * Set from isMac() during static initialization.
     */
    public static boolean initialized;
    // widest status text drawn on the splash screen so far
    static int instanceCount;
    /**
     * When true, saveConfiguration deletes both settings files instead of writing the current
     * settings.
     */
    public static boolean resetOnExit;
    // indicates, if ffmpeg is found
    public static int ffmpegState;
    public static Color accentColor2;
    public static String appDataDir;
    /**
     * True when one system property contains a marker substring; fixed for the lifetime of the
     * process.
     */
    public static final boolean debug;
    /**
     * Files that addPhoto rejected as invalid images during the current load; cleared when a load
     * starts and offered for moving afterwards. As a CopyOnWriteArrayList it can be added to and
     * iterated from different threads without ConcurrentModificationException.
     */
    public static CopyOnWriteArrayList<File> pendingFiles;
    public static Color accentColor;
    /**
     * The three marker colors are aliases of the accent colors and share the same Color objects.
     */
    public static Color BAR_MARKER_COLOR;
    public static Color DIAMOND_MARKER_COLOR;
    public static Color SQUARE_MARKER_COLOR;
    /**
     * Loaded first in the static initializer because buildTag, the splash text and getBundleInt
     * all read from it.
     */
    public static ResourceBundle resourceBundle;
    /**
     * Set true by onStart and not reset there, even when the user cancels.
     */
    public static boolean busy = false;
    public static Color highlightColor;
    private static BufferedImage loadingImage;
    public static String codename;
    /**
     * Static, though written through the instance method setVersion and read through
     * getAppVersion.
     */
    private static Version appVersion;
    public static int bufferSize;
    /**
     * Returned by getInstance and getApp; assigned during start-up.
     */
    public static SolvaZoMain instance;
    private static Boolean cachedFlag;
    public static int pendingCount;
    public static String demoTitle;
    public static String documentsLogPath;
    public static String appDataPath;
    /**
     * Upper bound on thread counts next to detectedCores, taken from LRTSettings.CORES. This
     * initializer runs before the static block, since static initializers run in textual order.
     */
    public static int cpuCount = LRTSettings.CORES;
    public static final String legacySettingsPath;
    private static ExifToolPool exifToolPool;
    public static int counter;
    // indicates, if the DNG converter is found
    public static int dngConverterState;
    public static String dngConverterVersion;
    public static boolean checkingDngVersion;
    public static boolean restartRequested;
    /**
     * License checker created in startApplication with this object as listener; its verify()
     * result decides trial limits, thread defaults and several dialogs.
     */
    public static LicenseChecker environment;
    public static String badge;
    public static String darkLogoFilename;
	private boolean loading = false;           // set while the XMP data of a folder is loaded
	public static Dimension frameSize;
	/**
	 * From JNA's Platform.is64Bit, the data model of the running JVM.
	 */
	public static final boolean is64Bit;
	static Version version;
	private static Boolean cachedCheck;
	public static int runMode;
	public static String statusText;

    static {
        // Every later read of resourceBundle in this block depends on this line running first.
        resourceBundle = getBundle(Shape2.decode(""));
        // getSplashScreen returns null when no splash image was given at launch.
        splashScreen = SplashScreen.getSplashScreen();
        logoImage = null;
        loadingImage = null;
        buildTag = "";
        appLabel = "";
        codename = "";
        edition = "";
        greenColor = new Color(192, 255, 106);
        accentColor2 = new Color(20, 169, 255);
        highlightColor = new Color(255, 120, 0);
        purpleColor = new Color(200, 50, 200);
        accentColor = new Color(50, 200, 200);
        BAR_MARKER_COLOR = highlightColor;
        DIAMOND_MARKER_COLOR = accentColor2;
        SQUARE_MARKER_COLOR = accentColor;
        appDataDir2 = getProperty(Strings.decode("")) + File.separator + "SolvaZo";
        appDataPath = "";
        demoTitle = null;
        appVersion = null;
        appDataDir = null;
        debug = getProperty(Shape2.decode("")).indexOf(Strings.decode("")) != -1;
        startTime = 0L;
        semaphoreFile = null;
        batchSize = 32;
        debugEnabled = false;
        cacheHolder = null;
        workFile = null;
        resetOnExit = false;
        running = false;
        pendingFiles = new CopyOnWriteArrayList<>();

        String OS = (getProperty(Shape2.decode(""))).toUpperCase();
        // On Windows, Native.register binds the native method declared further down through JNA
        // direct mapping, so the call below reaches the operating system. That function returns an
        // HRESULT, and any value other than 0 (S_OK) aborts class initialization with a
        // RuntimeException.
        if (com.sun.jna.Platform.isWindows())
        {
            Native.register(Shape2.decode(""));
            WString myID = new WString(Strings.decode(""));
            if (SetCurrentProcessExplicitAppUserModelID (myID).longValue() != 0L)
            {
                throw new RuntimeException(Shape2.decode(""));
            }
            // appDataPath comes from an environment variable when it has text; otherwise an error
            // is printed and a fallback built from separators is used.
            if (System.getenv(Strings.decode("")).length()>0)
            {
                appDataPath = System.getenv(Shape2.decode("")) + File.separator + "SolvaZo";
            }
            else
            {
                System.err.println(Strings.decode(""));

                appDataPath = "" + File.separator + "";
            }
        }
        else if (com.sun.jna.Platform.isMac())
        {
            // On macOS the data folder sits under Library/Application Support below the directory
            // a system property names.
            appDataPath = getProperty(Strings.decode("")) + "/Library/Application Support/SolvaZo";
        }
        else
        {
            // relative path on all other systems
            appDataPath = new File("").getAbsolutePath();
        }
        // The settings and log paths below all derive from appDataPath, so they must be computed
        // after the platform branches above.
        backupPath = appDataPath + File.separator + "user.props";
        settingsPath = appDataPath + File.separator + "SolvaZo.config";
        legacySettingsPath = backupPath;
        is64Bit = com.sun.jna.Platform.is64Bit();

        // FileSystemView's default directory on macOS is the home folder, so Documents is appended
        // there; on other systems the default directory is used as it is.
        if (isMacOs())
        {
            userDocumentsDir = FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + File.separator + "Documents";
        }
        else
        {
            userDocumentsDir = FileSystemView.getFileSystemView().getDefaultDirectory().getPath();
        }
        initialized = SolvaZoMain.isMac();
        documentsAppDir = userDocumentsDir + File.separator + "SolvaZo";
        documentsLogPath = documentsAppDir + File.separator + "SolvaZo.log";
        logFilePath = appDataPath + File.separator + "SolvaZo.log";
        // Placeholder until logStartupInfo stores the real processor count.
        detectedCores = 1;
        // setProperty ignores a blank key, so each of these calls sets a system property only when
        // its key text is non-blank.
        setProperty(Shape2.decode(""), Strings.decode(""));
        setProperty(Shape2.decode(""), Strings.decode(""));
        setProperty(Shape2.decode(""), Strings.decode(""));
        setProperty(Shape2.decode(""), Strings.decode(""));
        // Loads and caches the logo image for later getLogoImage calls.
        loadLogoImage();
        buildTag = resourceBundle.getString(Shape2.decode(""));
        // cut off everything from the opening parenthesis on
        buildTag = buildTag.indexOf('(') < 0 ? buildTag : buildTag.substring(0, buildTag.indexOf('(') - 1);
        // When the tag contains the separator past its first character, appLabel takes the part
        // before it, edition the part after it, and codename the part of edition before its own
        // separator, or all of edition. Otherwise the whole tag is the label and edition stays
        // blank.
        if (buildTag.indexOf("") > 0)
        {
            appLabel = buildTag.substring(0, buildTag.indexOf(""));
            if (buildTag.contains(""))
            {
                edition = buildTag.substring(buildTag.indexOf("") + 1, buildTag.length());
            }
            else
            {
                edition = "";
            }
            if (edition.indexOf("") > 0)
            {
                codename = edition.substring(0,edition.indexOf(""));
            }
            else
            {
                codename = edition;
            }
        }
        else
        {
            appLabel = buildTag;
            edition = "";

        }
        // appName copies appLabel after the split; productName is initialized from it later in
        // textual order.
        appName = appLabel;
        // Paints the version and build number once onto the splash image; the update call makes
        // them visible.
        if (splashScreen != null)
        {
            Graphics2D g = splashScreen.createGraphics();
            if (g != null)
            {
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                   RenderingHints.VALUE_ANTIALIAS_ON);
                g.setPaintMode();
                g.setColor(Color.WHITE);

                String text = "version " + buildTag;
                String boldText = "Build " + resourceBundle.getString(Strings.decode(""));

                g.setFont(new Font(Shape2.decode(""), Font.PLAIN, 18));
                g.setColor(Color.WHITE);
                int xText = 30;
                // The version text is drawn at x 30 and y 450, 25 pixels above the status line
                // that drawSplashText paints at y 475.
                g.drawString(text, xText, 490 - 40);

                g.setFont(new Font(Strings.decode(""), Font.BOLD, 14));
                g.setColor(new Color(200, 200, 200));
                // The width is measured with the bold 14-point font set just before, not the
                // 18-point font the version was drawn in. The build text starts at 30 plus 1.3
                // times that width, so a width of 100 puts it at x 160.
                FontMetrics fontMetrics = g.getFontMetrics(g.getFont());
                int w = fontMetrics.stringWidth(text);
                g.drawString(boldText, xText + (int) (w * 1.3f), 490 - 40);
                splashScreen.update();
                try
                {
                    // Holds start-up for one second with the version shown; an interruption only
                    // ends the wait early.
                    Thread.sleep(1000);
                }
                catch (Exception ex)
                {
                    // NOP
                }
            }
        }
        // mkdir creates only the last level, so this needs the Documents folder itself to exist
        // already.
        File docsDir = new File(documentsAppDir);
        if (!docsDir.exists())
        {
            if (docsDir.mkdir())
            {
                System.out.println("Created folder Documents" + File.separator + "SolvaZo");
            }
            else
            {
                System.out.println("Couldn't create folder Documents" + File.separator + "SolvaZo");
            }
        }
        // The log goes to the Documents path, not to logFilePath. logStartupInfo runs only when
        // the log opened, and it is also where detectedCores receives the real processor count, so
        // without a log detectedCores stays 1.
        if (AppLogger.openLogFile(documentsLogPath))
        {
            logStartupInfo();
            AppLogger.logWarning("Created Log file: " + documentsLogPath);
        }
        else
        {
            System.out.println("Couldn't create log file at" + documentsLogPath);
        }
        // Only on macOS a semaphore file is touched at a fixed path; exitApp removes it again.
        if (isMacOs())
        {
            semaphoreFile = new File(Shape2.decode(""));

            try
            {
                FileUtils.touchFile(semaphoreFile);

                AppLogger.logWarning("Created semaphore file: " +
                               semaphoreFile.getPath());
            }
            catch (IOException e)
            {
                AppLogger.logLine("Couldn't create semaphore file: " + semaphoreFile.getPath() + " " + e.getMessage());
            }
        }
        // Reset to -1 so each tool check runs once in this session; the counters start at zero.
        ffmpegState = -1;
        dngConverterState = -1; // not looked yet
        bufferSize = -1;
        exitCode = -1;
        ready = true;
        count = 0;
        pendingCount = 0;
        folderPath = null;
        instance = null;
        instanceCount = 0;
        cachedFlag = null;
        tempDirectory = null;
    }

    /**
     * Returns text built by StringDecoder2 from its long array; the same three numbers appear in
     * getName2, passed to EncodedString instead.
     */
    @Override
    public String getCategory() {
        return new StringDecoder2(new long[] {-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
    }

    /**
     * Turns off ImageIO's disk cache on each call, then reads the resource once and keeps it. On
     * an IOException the field stays null, so the next call tries again and callers must handle a
     * null image.
     */
    public static BufferedImage loadLoadingImage() {
        ImageIO.setUseCache(false);
        if (loadingImage == null) {
            try {
                loadingImage = ImageIO.read(
                          SolvaZoMain
                          .class
                          .getResource(Shape2.decode("")));
            } catch (IOException e) {

                System.out.println("Couldn't load loading image " + e.getMessage());
                e.printStackTrace();
            }
        }
        return loadingImage;
    }

    /**
     * Both this and getPlaceholderImage return the same cached image as loadLoadingImage.
     */
    public static BufferedImage getDefaultImage() {
        return loadLoadingImage();
    }

    public static BufferedImage getPlaceholderImage() {
        return loadLoadingImage();
    }

    /**
     * Creates the pool on first use and returns that same pool afterwards; the field is not
     * guarded by a lock.
     */
    public static ExifToolPool getCacheHolder() {
        if (cacheHolder == null) {
            cacheHolder = new ExifToolPool();
        }
        return cacheHolder;
    }

    /**
     * Returns the static folderPath, which stays null until loadDirectory has run; currentFolder
     * and getProjectDirectory return the same value.
     */
    public String getHelperDirPath() {
        return folderPath;
    }

    public String currentFolder() {
        return getHelperDirPath();
    }

    public String getProjectDirectory() {
        return getHelperDirPath();
    }

    /**
     * Draws a status line onto the splash screen.
     */
    public static void drawSplashText(String text) {
        // The status line sits at x 30, y 475. Metrics are taken from the graphics' default font
        // before the 14-point font is set, so instanceCount tracks widths in that default font.
        // Each call first clears a 24-pixel band from y 459 across the splash with
        // AlphaComposite.Clear so the previous status vanishes, then draws the text four times
        // offset by one pixel diagonally in translucent black as a shadow, and finally in light
        // gray on top.
        int xText = 30;
        int yText = 490 - 15;
        if (splashScreen != null) {
            Graphics2D g = splashScreen.createGraphics();

            if (g != null) {
                FontMetrics fontMetrics = g.getFontMetrics(g.getFont());
                int height = fontMetrics.getHeight();
                int w = fontMetrics.stringWidth(text);

                if (w > instanceCount) instanceCount = w;

                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                   RenderingHints.VALUE_ANTIALIAS_ON);

                g.setFont(new Font(Strings.decode(""), Font.PLAIN, 14));

                g.setComposite(AlphaComposite.Clear);
                g.fillRect(0, yText - 16, splashScreen.getSize().width, 24);
                g.setPaintMode();

                g.setColor(new Color(0, 0, 0, 50));

                g.drawString(text, xText+1, yText+1);
                g.drawString(text, xText-1, yText-1);
                g.drawString(text, xText-1, yText+1);
                g.drawString(text, xText+1, yText-1);

                g.setColor(new Color(200, 200, 200));

                g.drawString(text, xText, yText);

                splashScreen.update();
            }
        }
    }

    /**
     * For each data column from PhotoTableModel.fixedColumnCount on, except the five type columns,
     * empty cells are filled from neighbours in two passes: forward copies the last non-null value
     * down, backward fills a leading gap from the first value. For [null, 3, null, 7, null] the
     * forward pass gives [null, 3, 3, 7, 7] and the backward pass [3, 3, 3, 7, 7]; an all-null
     * column stays null. Unless silent, progress is shown per column and each changed column is
     * refreshed later on the event thread.
     */
    public void processSequence(Photo photos, boolean silent) {
        AppLogger.logWarning(Strings.decode(""));
        for (int j = PhotoTableModel.fixedColumnCount; j < photos.get(0).getFieldCount(); j++) {
            if (!silent) mainFrame.showProgress(Shape2.decode(""),Messages.get(Strings.decode("")) , j-PhotoTableModel.fixedColumnCount, photos.get(0).getFieldCount()-PhotoTableModel.fixedColumnCount);
            if (j!= Photo2.TYPE_FIRST && j!=Photo2.TYPE_SECOND && j!=Photo2.TYPE_THIRD && j!=Photo2.TYPE_FOURTH && j!=Photo2.TYPE_FIFTH) {
                Object prevRowValue=null;
                boolean touched=false;
                for (int i = 0; i < photos.size(); i++) { // overwrite blanks with previous value
                    Object rowValue = photos.get(i).getFieldValue(j);
                    if (rowValue == null && prevRowValue != null) {
                        touched = true;
                        photos.get(i).setFieldValue(j, prevRowValue);
                    } else if (rowValue != null) {
                        prevRowValue = rowValue;
                    }
                }
                prevRowValue=null;
                for (int i = photos.size()-1; i >=0; i--) { // overwrite blanks with next value
                    Object rowValue = photos.get(i).getFieldValue(j);
                    if (rowValue == null && prevRowValue != null) {
                        touched = true;
                        photos.get(i).setFieldValue(j, prevRowValue);
                    } else if (rowValue != null) {
                        prevRowValue = rowValue;
                    }
                }
                if (touched && !silent) {
                    // The loop index is copied into a final local so the lambda can capture it.
                    int finalJ = j;
                    MainWindow.runLater( ()-> {
                       mainFrame.getPhotoTable().refreshColumn(finalJ);
                        mainFrame.refreshAll();
                                         });
                }
            }
        }
        if (!silent) mainFrame.showProgress(Shape2.decode(""),Messages.get(Strings.decode("")), 0, 0);
        // The white-balance treatment below depends only on the extension of the first photo's
        // source file.
        String ext = FileUtils.getExtension(photos.get(0).getSourceFile());
        if (photos !=null && photos.size()>0 ) {
            int howMany = 0;

            String whiteBalance = Shape2.decode("");

            // For one extension the first photo goes through convertSequence, whose result picks
            // one of two treatments; if it throws, isFOC keeps its initial true.
            if (ext.equalsIgnoreCase(Strings.decode(""))) {
                boolean isFOC=true;
                try {
                    isFOC = mainFrame.convertSequence(photos.get(0));
                } catch (ImageProcessingException | IOException e) {
                    AppLogger.logError(Shape2.decode(""), e);
                }
                AppLogger.logWarning("DNG sequence from " + (isFOC ? Strings.decode(""): Shape2.decode("")) + "");
                whiteBalance= isFOC ? Strings.decode(""): Shape2.decode("");
            } else if (ext.equalsIgnoreCase(Strings.decode("")) || ext.equalsIgnoreCase(Shape2.decode(""))
                       || ext.equalsIgnoreCase(Strings.decode("")) || ext.equalsIgnoreCase(Shape2.decode(""))
                       || ext.equalsIgnoreCase(Strings.decode(""))) {
                whiteBalance= Shape2.decode("");
            }
            // Every photo whose description differs gets the chosen text and applyChanges; howMany
            // counts those changes for the log line, and photos that already match are left
            // untouched.
            for (Photo2 pr : photos) {
                if (!pr.getDescription().equals(whiteBalance)) {
                    pr.setDescription(whiteBalance);
                    pr.applyChanges();
                    howMany++;
                }
            }
            if (howMany > 0)
                AppLogger.logInfo(
                    "Changed White Balance treatment on " + howMany +
                    " image" + (howMany > 1 ? "" : "")  + "" + whiteBalance + ". Reason: metadata of first image."
                );
        }
    }

    public void updateView(Photo photos, boolean silent) {
        processSequence(photos, silent);
    }

    /**
     * The option list puts option2 first and makes it the default, so the first button
     * (YES_OPTION, 0) sets mask version 2 and the second (NO_OPTION, 1) sets version 1. Closing
     * the dialog returns CLOSED_OPTION and leaves defaultMaskVersion as it was.
     */
    public void askMaskVersion() {
        String option1 = "<html><span style=\"font-size:120%;color:#ffae13;\">" + Messages.get(Strings.decode(""));
        String option2 = "<html><span style=\"font-size:120%;color:#ceff95;\">" + Messages.get(Shape2.decode(""));

        int selectedGamma = -1;
        {

            selectedGamma = DialogHelper.showChoiceDialog(mainFrame,"<html><h3>" +Messages.get(Strings.decode(""))+ "" + Messages.get(Shape2.decode("")) + "</html>", Messages.get(Strings.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] {option2, option1}, option2);

            if (selectedGamma == JOptionPane.YES_OPTION) {
                LRTSettings.getInstance().defaultMaskVersion = 2;

            } else if (selectedGamma == JOptionPane.NO_OPTION) {
                LRTSettings.getInstance().defaultMaskVersion = 1;

            }
        }
    }

    /**
     * Writes the sequence's project properties into a helper folder below folderPath, creating the
     * folder when missing; null or empty sequences are ignored. setHelperPending(true) is called
     * before mkdir, so it stays set even when creating the folder fails and the method returns
     * without saving.
     */
    public void prepareHelperFiles(final Photo photos) {
        if (photos == null) return;
        if (photos.isEmpty()) return;
        File propertiesDir = new File(folderPath + File.separator + "");
        if (!propertiesDir.exists()) {
            // create dir if it does not exist
            photos.setHelperPending(true);
            if (!propertiesDir.mkdir()) {
                AppLogger.logLine("Could not create helper dir: " + propertiesDir.getPath());
                return;
            }
        }
        saveProperties(photos, propertiesDir);
    }

    /**
     * Same lazy load as loadLoadingImage, for the logo resource, with a retry on the next call
     * after a failed read.
     */
    public static BufferedImage loadLogoImage() {
        ImageIO.setUseCache(false);
        if (logoImage == null) {
            try {
                logoImage = ImageIO.read(
                          SolvaZoMain
                          .class
                          .getResource(Strings.decode("")));
            } catch (IOException e) {

                System.out.println("Couldn't load logo image " + e.getMessage());
                e.printStackTrace();
            }
        }
        return logoImage;
    }

    public static BufferedImage getLogoImage() {
        return loadLogoImage();
    }


	/**
	 * Reads the legacy properties file at backupPath, lets command-line arguments override its
	 * entries, then copies each known key into the LRTSettings singleton. A missing file is only
	 * logged, so the argument overrides still apply to an empty set. Absent keys leave the current
	 * setting untouched, and numbers that fail to parse are logged or skipped and also leave the
	 * setting as it was.
	 */
	public void migrateSettings(){
		
		
		
		ConfigProperties backupConfig = new ConfigProperties();
		
		
		// The stream is closed in the finally block whether the load succeeded or not.
		FileInputStream propFile = null;
		try {
			propFile = new FileInputStream(backupPath);
			backupConfig.load(propFile);
			
		} catch (FileNotFoundException e) {
			AppLogger.logMessage(Shape2.decode(""));
		} catch (IOException ex) {
			AppLogger.logError(StringDecoder.decode(""),  ex);
		}
		finally {
			try {
				if (propFile!=null)
					propFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		
		
		
   		// Each argument that is non-empty, lacks a leading marker and contains the separator is
   		// split at the first separator: the text before it is the key, everything after it the
   		// value, so a value may itself contain the separator. Pairs with an empty key or value are
   		// ignored, and accepted pairs replace the file's entry of the same key.
   		if (args!=null && args.length>0){
   			// parse arguments, if any
	   		for (String s:args){
	   			if (s!=null && !s.isEmpty() && !s.startsWith("")){
	   				if (s.contains(Shape2.decode(""))){
	   					int ix = s.indexOf(StringDecoder.decode(""));
	   					String var = s.substring(0,ix);
	   					String val = s.substring(ix+1);
	   					if (var!=null && val!=null && !var.isEmpty() && !val.isEmpty()){
	   						backupConfig.setProperty(var, val);
	   						AppLogger.logWarning(""+var+""+val); 
	   					}
	   				}	   				
	   			}
	   		}
   		}
		
		
		
    	// The start path is taken only when it names something that exists, so a deleted folder
    	// leaves the current start path in place.
    	if (backupConfig.getProperty(Shape2.decode("")) != null) {
    		File startpath = new File(backupConfig.getProperty(StringDecoder.decode("")));
    		if (startpath != null && startpath.exists()) {
    			LRTSettings.getInstance().startpath = backupConfig.getProperty(Shape2.decode(""));
    		}
    	}
    	



    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().configVersion = backupConfig.getProperty(Shape2.decode(""));
    	}
    	
    	// This key can only switch the version check off; any other value leaves
    	// checkForNewVersion as it was.
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		if (backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""))==true){
    			LRTSettings.getInstance().checkForNewVersion= false;
    		}
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().defaultMaskVersion=ival;
    		} catch (Exception ex){
    			AppLogger.logError(Shape2.decode(""),  ex);
    		}
  	
    	}

		// Messages.reload runs right after the language is set, so every message read later uses
		// the new language.
		if (backupConfig.getProperty(StringDecoder.decode("")) != null){
			LRTSettings.getInstance().defaultLanguage= backupConfig.getProperty(Shape2.decode(""));
			Messages.reload();
		}

		// Only the integer 1 turns color management on; any other number turns it off.
		if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(Shape2.decode("")));
    			LRTSettings.getInstance().colorManagementActive=(ival==1);
    		} catch (Exception ex){
    			AppLogger.logError(StringDecoder.decode(""),  ex);
    		}
  	
    	}

		// This check comes after the color-management flag so it can override it: an empty profile
		// path or one that no longer exists clears the profile and switches color management off.
		if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().previewIccProfile= backupConfig.getProperty(StringDecoder.decode(""));
			if (LRTSettings.getInstance().previewIccProfile.isEmpty() || new File(LRTSettings.getInstance().previewIccProfile).exists() == false){
				AppLogger.logWarning(Shape2.decode(""));
				LRTSettings.getInstance().previewIccProfile="";
				LRTSettings.getInstance().colorManagementActive=false;
			}
    	}
		
		
		
		

    	// Window and preview corner positions are stored as plain integers with no range check;
    	// startApplication later resets the window corners when they are -1 or lie beyond the
    	// screens.
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(Shape2.decode("")));
    			LRTSettings.getInstance().screenposx1=ival;
    		} catch (Exception ex){
    			AppLogger.logError(StringDecoder.decode(""), ex);
    		}
  	
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().screenposy1=ival;
    		} catch (Exception ex){
    			AppLogger.logError(Shape2.decode(""), ex);
    		}
  	
    	}
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(Shape2.decode("")));
    			LRTSettings.getInstance().screenposx2=ival;
    		} catch (Exception ex){
    			AppLogger.logError(StringDecoder.decode(""), ex);
    		}
  	
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().screenposy2=ival;
    		} catch (Exception ex){
    			AppLogger.logError(Shape2.decode(""), ex);
    		}
  	
    	}
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(Shape2.decode("")));
    			LRTSettings.getInstance().previewposx1=ival;
    		} catch (Exception ex){
    			AppLogger.logError(StringDecoder.decode(""), ex);
    		}
  	
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().previewposy1=ival;
    		} catch (Exception ex){
    			AppLogger.logError(Shape2.decode(""), ex);
    		}
  	
    	}
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(Shape2.decode("")));
    			LRTSettings.getInstance().previewposx2=ival;
    		} catch (Exception ex){
    			AppLogger.logError(StringDecoder.decode(""), ex);
    		}
  	
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().previewposy2=ival;
    		} catch (Exception ex){
    			AppLogger.logError(Shape2.decode(""), ex);
    		}
  	
    	}
    	
    	// screenState is handed to setExtendedState at start-up to restore the window state.
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(Shape2.decode("")));
    			LRTSettings.getInstance().screenState=ival;
    		} catch (Exception ex){
    			AppLogger.logError(StringDecoder.decode(""), ex);
    		}
  	
    	}
    	
    	// startApplication restores this divider position only when it is at least 250.
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().dividerlocation=ival;
    		} catch (Exception ex){
    			AppLogger.logError(Shape2.decode(""), ex);
    		}
  	
    	}
		
		
		
    	// Boolean entries in this method are true only when the stored text equals a marker
    	// ignoring case; any other text yields false.
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().setDefaultCrop=backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
    	
    	// The frame rate is clamped to 5..60: a stored 120 becomes 60 and 2 becomes 5; a
    	// non-numeric value is logged and leaves playbackFps unchanged.
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int fps = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			if (fps<5) fps=5;
    			if (fps>60) fps=60;
    			LRTSettings.getInstance().playbackFps=fps;
    		}
    		catch (Exception ex){ AppLogger.logError(Shape2.decode(""), ex);  }
    	}
    	
    	// The four default reference coordinates are floats taken without range checks.
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			float fval = Float.parseFloat(backupConfig.getProperty(Shape2.decode("")));
    			LRTSettings.getInstance().defaultReferenceX1=fval;
    		} catch (Exception ex){
    			AppLogger.logError(StringDecoder.decode(""), ex);
    		}
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			float fval = Float.parseFloat(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().defaultReferenceY1=fval;
    		} catch (Exception ex){
    			AppLogger.logError(Shape2.decode(""), ex);
    		}
    	}
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			float fval = Float.parseFloat(backupConfig.getProperty(Shape2.decode("")));
    			LRTSettings.getInstance().defaultReferenceX2=fval;
    		} catch (Exception ex){
    			AppLogger.logError(StringDecoder.decode(""), ex);
    		}
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			float fval = Float.parseFloat(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().defaultReferenceY2=fval;
    		} catch (Exception ex){
    			AppLogger.logError(Shape2.decode(""), ex);
    		}
    	}

    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().showPreviewReminder=backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().showCaptureTime=backupConfig.getProperty(StringDecoder.decode("")).equalsIgnoreCase(Shape2.decode(""));
    	}
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().showPlaybackDuration=backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().countFromOne=backupConfig.getProperty(StringDecoder.decode("")).equalsIgnoreCase(Shape2.decode(""));
    	}
    	
    	// An import source that no longer exists falls back to the file-system root separator.
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().importerSourcePath=backupConfig.getProperty(Shape2.decode(""));
    		if (LRTSettings.getInstance().importerSourcePath == null || new File(LRTSettings.getInstance().importerSourcePath).exists()==false){
    			LRTSettings.getInstance().importerSourcePath=File.separator;
    		}
    	}

    	// An import destination that no longer exists falls back to the path a system property
    	// names.
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().importerDestPath=backupConfig.getProperty(StringDecoder.decode(""));
    		if (LRTSettings.getInstance().importerDestPath == null || new File(LRTSettings.getInstance().importerDestPath).exists()==false){
    			LRTSettings.getInstance().importerDestPath = (new File(getProperty(Shape2.decode(""))).getPath());
    		}
    	}
    	

    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			LRTSettings.getInstance().lastRenderSettings.setWidth(Integer.parseInt(backupConfig.getProperty(StringDecoder.decode(""))));
    		} catch (NumberFormatException ex){
    			// nothing, leave it as it was
    		}
    	}   
    	
    	// This key holds a height converted with integer arithmetic as (height / 16) * 9: 1920
    	// gives 120 * 9 = 1080, and 1080 gives 67 * 9 = 603 because 1080 / 16 truncates to 67. The
    	// key is then removed from backupConfig, so later lookups in this method no longer see it,
    	// and the next block may still replace the height.
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int height = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().lastRenderSettings.setHeight((height/16) * 9);
    			backupConfig.remove(Shape2.decode(""));
    		} catch (NumberFormatException ex){
    			// nothing, leave it as it was
    		}
    	}

    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			LRTSettings.getInstance().lastRenderSettings.setHeight(Integer.parseInt(backupConfig.getProperty(Shape2.decode(""))));
    		} catch (NumberFormatException ex){
    			// nothing, leave it as it was
    		}
    	}
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().lastRenderSettings.setCodec(backupConfig.getProperty(Shape2.decode("")));
    	}
    	
    	
    	// This file-name key is removed after use; the next block can set the file name again from
    	// another key, and that later value wins.
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().lastRenderSettings.setFileName(backupConfig.getProperty(Shape2.decode("")));
    		backupConfig.remove(StringDecoder.decode(""));
    	}  
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().lastRenderSettings.setFileName(backupConfig.getProperty(StringDecoder.decode("")));
    	}  
    	
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			LRTSettings.getInstance().lastRenderSettings.setQuality(Integer.parseInt(backupConfig.getProperty(StringDecoder.decode(""))));
    		} catch (NumberFormatException ex){
    			// nothing, leave it as it was
    		}
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			LRTSettings.getInstance().lastRenderSettings.setBitrate(Integer.parseInt(backupConfig.getProperty(StringDecoder.decode(""))));
    		} catch (NumberFormatException ex){
    			// nothing, leave it as it was
    		}
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().renderDeleteTemp=backupConfig.getProperty(StringDecoder.decode("")).equalsIgnoreCase(Shape2.decode(""));
    	}

    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().renderConstrainCrop=backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}

    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			float fval = Float.parseFloat(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().renderAR=fval;
    		} catch (Exception ex){
    			AppLogger.logError(Shape2.decode(""), ex);
    		}
    	}
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			float fval = Float.parseFloat(backupConfig.getProperty(Shape2.decode("")));
    			LRTSettings.getInstance().lastRenderSettings.setAspectRatio(fval);
    		} catch (Exception ex){
    			AppLogger.logError(StringDecoder.decode(""), ex);
    		}
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().lastRenderSettings.setPreset(backupConfig.getProperty(StringDecoder.decode("")));
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().renderMotionBlur=backupConfig.getProperty(StringDecoder.decode("")).equalsIgnoreCase(Shape2.decode(""));
    	}
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().renderStabilization=backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().renderLastPath=(backupConfig.getProperty(StringDecoder.decode("")));
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().compositionLastPath = backupConfig.getProperty(StringDecoder.decode(""));
    	}

    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().importVideoLastPath = backupConfig.getProperty(StringDecoder.decode(""));
    		if (LRTSettings.getInstance().importVideoLastPath == null || new File(LRTSettings.getInstance().importVideoLastPath).exists()==false){
    			LRTSettings.getInstance().importVideoLastPath=(new File(getProperty(Shape2.decode(""))).getPath());
    		}
    	}
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().renderCopyrightEnabled = backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().renderCopyrightText = backupConfig.getProperty(StringDecoder.decode(""));
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().renderTimeOverlay = backupConfig.getProperty(StringDecoder.decode("")).equalsIgnoreCase(Shape2.decode(""));
    	}
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().renderSharpen = backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}

    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().renderSound = backupConfig.getProperty(StringDecoder.decode("")).equalsIgnoreCase(Shape2.decode(""));
    	}
    	

    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().renderReveal = backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().showBuildNumber = backupConfig.getProperty(StringDecoder.decode("")).equalsIgnoreCase(Shape2.decode(""));
    	}
  		
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().disableTooltips = backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().demoMode = backupConfig.getProperty(StringDecoder.decode("")).equalsIgnoreCase(Shape2.decode(""));
    	}
    	
	    if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().showHiddenFolders = backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
    	
	    // Thread counts are stored without limits here; startApplication later replaces them with
	    // defaults when the license does not verify.
	    if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int threads = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().numberOfThreads=threads;
    		} catch (NumberFormatException ex){
    			// nothing, leave it as it was
    		}
    	}
	   
	    if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int motionblurlevel = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().renderMotionBlurLevel=motionblurlevel;
    		} catch (NumberFormatException ex){
    			// nothing, leave it as it was
    		}
    	}
	    

	    if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().compositionOverwrite = backupConfig.getProperty(StringDecoder.decode("")).equalsIgnoreCase(Shape2.decode(""));
    	}
	    
	    
	    if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().compositionDirection = backupConfig.getProperty(Shape2.decode(""));
    	}
		if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().compositionInvert = backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
		
		if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int transition = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().compositionTransition=transition;
    		} catch (NumberFormatException ex){
    			// nothing, leave it as it was
    		}
    	}
		
		if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int stripes = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().compositionStripes=stripes;
    		} catch (NumberFormatException ex){
    			// nothing, leave it as it was
    		}
    	}
		
	 
	    if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().deflickerMultipass = backupConfig.getProperty(StringDecoder.decode("")).equalsIgnoreCase(Shape2.decode(""));
    	}
	    
	    if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().dismissDialogCores = backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
	    
	    if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().deflickerMarkAsFinished = backupConfig.getProperty(StringDecoder.decode("")).equalsIgnoreCase(Shape2.decode(""));
    	}
		
		if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().deflickerIncreaseRating = backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
		


		if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().volumeLevel=ival;
    		} catch (Exception ex){
    			AppLogger.logError(Shape2.decode(""), ex);
    		}
    	}
    
		
		if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().restrictFoldersOn = backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
	}

    /**
     * Returns the smaller of detectedCores and cpuCount, capped at 16 on Intel macOS: with 24
     * detected cores and cpuCount 32 this is 24, or 16 on an Intel Mac.
     */
    public static int getMaxThreads() {
        return isMacIntel() ? Math.min((detectedCores <= cpuCount ? detectedCores : cpuCount), 16) : (detectedCores <= cpuCount ? detectedCores : cpuCount);
    }
    public static int getThreads() {
        return getMaxThreads();
    }
    /**
     * Half the usable cores, rounded up and capped at 8: 7 cores give 4, 12 give 6, 20 give 8.
     * startApplication uses it for the ExifTool thread count.
     */
    public static int getThreadCount() {
        int cores = detectedCores <= cpuCount ? detectedCores : cpuCount;
        return Math.min((int)Math.ceil((float)cores / 2), 8);
    }
    /**
     * On Intel macOS the usable cores capped at 16; elsewhere half of them rounded up, so 10 cores
     * give 5. getExportThreads returns the same number.
     */
    public static int getWorkerCount() {
        int cores = detectedCores <= cpuCount ? detectedCores : cpuCount;
        if (isMacIntel()) {
            return Math.min(cores, 16);
        } else {
            return (int)Math.ceil((float)cores / 2);
        }
    }

    public static int getExportThreads() {
        return getWorkerCount();
    }

    /**
     * Prefers the current settings file; when only the legacy properties file exists,
     * migrateSettings reads that instead, and when neither exists the LRTSettings defaults stay.
     * Failures while loading are logged and start-up continues, and Messages.reload afterwards
     * picks up the loaded language.
     */
    public void initSettings() {

        File f = new File(legacySettingsPath);
        File f1 = new File(settingsPath);
        // settings file
        if (f1.exists()) {
            try {
                if (!f1.exists()) {
                    AppLogger.logLine(Shape2.decode(""));
                    throw new IOException(StringScrambler.decode(""));
                }

                AppLogger.logInfo("" + f1.getPath());
                try {
                    LRTSettings.loadSettings(f1);
                    logRestrictedFolders();
                } catch (Exception e) {
                    AppLogger.logError(StringScrambler.decode(""), e);
                }
                Messages.reload();
            } catch (IOException ex) {
                AppLogger.logLine(Shape2.decode(""));
            }
        } else if (f.exists()) {
            AppLogger.logWarning("" + legacySettingsPath);
            migrateSettings();
        }
        clearState();
    }

    /**
     * Returns the pool member at the given index from getCacheHolder.
     */
    public ExifToolClient getItem(int idx) {
        return getCacheHolder().getInstance(idx);
    }

    @Override
    public String getDisplayName() {
        return new StringDecoder2(new long[] { -8612430993986934461L, 203433158112743531L,
                1304168193715582842L }).toString();
    }

    /**
     * Rewrites one photo's sidecar when the photo is flagged for rewrite. A non-null failedList
     * turns on the progress display and collects photos whose sidecar could not be saved; null
     * runs silently.
     */
    public void processPhoto(Photo photos, int index, ArrayList<Photo2> failedList) {
        if (failedList != null)
            mainFrame.showProgress(StringScrambler.decode(""), Messages.get(Shape2.decode("")), index, photos.size() - 1);
        Photo2 photo = photos.get(index);
        if (photo.needsRewrite()) {
            File f1 = photo.getRenderedFile();
            PhotoProperties p2 = photo.getProperties();
            // Properties are reloaded from the sequence when the photo has none yet.
            if (p2 == null) {
                photo.reloadProperties(photos);
                p2 = photo.getProperties();
            }
            try {
                photo.applyParameters(photos, getAllItems(), true);
            } catch (Exception e) {
                try {
                    AppLogger.logLine("" + e);
                    e.printStackTrace();
                    photo.reloadProperties(photos);
                    p2 = photo.getProperties();
                    photo.applyParameters(photos, getAllItems(), true);
                } catch (CodedException e1) {
                    AppLogger.logError("" + f1.getPath(), e);
                    return;
                }
            }
            // A failed save, or missing properties, keeps the rewrite flag set so a later pass
            // tries again; only a successful save clears it.
            if (!(p2 != null && SidecarIO.saveSidecar(f1, p2))) {
                if ((failedList != null)) {
                    failedList.add(photo);
                }
                AppLogger.logLine("" + f1.getPath());
            } else {
                photo.setNeedsRewrite(false);
            }
            final int idx_OF = index;
            // Column 1 of this row is repainted on the event thread after the attempt, whether it
            // succeeded or not.
            MainWindow.invokeLater(() -> mainFrame.getTableModel().fireTableCellUpdated(idx_OF, 1));
        }
    }

    // Checks that every cropped photo has the same aspect ratio as the first one.
    public boolean verifyConsistency(solvazo.photo.Photo photos) {
        // Photos missing any of the five crop values are skipped, so an empty sequence or one
        // without crops yields true.
        boolean p = true;// proportions check
        double oldRatio = Double.NEGATIVE_INFINITY;
        double newRatio = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < photos.size(); i++) {
            solvazo.photo.Photo2 photo = photos.get(i);

            Double croppedImageWidth = (Double) photo
                    .getValue(solvazo.photo.Photo2.CROPPED_WIDTH);
            Double croppedImageHeight = (Double) photo
                    .getValue(solvazo.photo.Photo2.CROPPED_HEIGHT);
            Double top = (Double) photo.getValue(solvazo.photo.Photo2.CROP_TOP);
            Double left = (Double) photo.getValue(solvazo.photo.Photo2.CROP_LEFT);
            Double angle = (Double) photo.getValue(solvazo.photo.Photo2.CROP_ANGLE);
            if ((croppedImageWidth == null) || (croppedImageHeight == null)
                    || (top == null) || (left == null) || (angle == null))
                continue;

            // Width and height are the lengths of two edges of the rotated crop box, measured from
            // its start corner to the two adjacent corners, so the rotation angle does not change
            // the ratio.
            CurveBounds boxBB = CurveBounds.createRotatedBox(croppedImageWidth.doubleValue(), croppedImageHeight.doubleValue(), top.doubleValue(), left.doubleValue(), angle.doubleValue());
            double brX = boxBB.cornerX - boxBB.startX;
            double brY = boxBB.startY - boxBB.cornerY;
            double width = Math.sqrt(brX * brX + brY * brY);

            double tlX = boxBB.oppositeX - boxBB.startX;
            double tlY = boxBB.oppositeY - boxBB.startY;
            double height = Math.sqrt(tlX * tlX + tlY * tlY);
            newRatio = width / height;
            // The first measured photo sets the reference ratio.
            if(oldRatio == Double.NEGATIVE_INFINITY) {
                oldRatio = newRatio;
            }
            // Ratios are compared as strings of values rounded to two places: 1.5 and 1.499 both
            // give 1.5 and match, while 1.5 and 1.46 do not. The first mismatch is logged and ends
            // the scan.
            if ((MathUtils.round(oldRatio, 2) + "")
                    .equals(MathUtils.round(newRatio, 2) + "")) {
            } else {
                AppLogger.logWarning(""
                        + MathUtils.round(oldRatio, 2) + ""
                        + MathUtils.round(newRatio, 2));
                p = false;
                break;
            }
        }

        return p;
    }

    /**
     * Replaces the non-keyframe entries of interp with values from a cardinal spline through the
     * keyframes of type interpPointType plus the first and last photo, then joins close keyframes
     * linearly and flattens spans between equal keyframes. interp is changed in place and must
     * hold one entry per photo. Only Double and Integer vector types produce control points, and
     * sequences of two photos or fewer are left untouched.
     */
    public void interpolateValues(Photo photos,
                                          Vector interp, Class vectorType, Double _min,
                                          Double _max, int interpPointType, String parm_key) {
        if (photos.size() <= 2) {
            return;
        }

        int interpolatedPoints = 0;

        double maxv = Double.NEGATIVE_INFINITY;
        double minv = Double.POSITIVE_INFINITY;

        // Control points are (index, value) pairs; null values are skipped, so an endpoint without
        // a value does not anchor the curve.
        List<Intersection> intersections = new Vector<>();
        int it = 0;
        if (parm_key.contains(Shape2.decode("")))
            AppLogger.debugMessage(StringScrambler.decode(""));
        for (int i = 0; i < photos.size(); i++) {
            if (((Photo2) photos.get(i)).isKeyframe(interpPointType) || (i == 0)
                    || (i == (photos.size() - 1))) {
                it++;
                Object obj = interp.get(i);
                Double dblVal = null;
                if (vectorType.equals(Double.class)) {
                    dblVal = (Double) obj;
                }
                if (vectorType.equals(Integer.class)) {
                    if (obj != null)
                        dblVal = (double)((Integer)obj).intValue();
                }

                if (dblVal != null) {
                    maxv = (maxv < dblVal.doubleValue()) ? dblVal.doubleValue() : maxv;
                    minv = (minv > dblVal.doubleValue()) ? dblVal.doubleValue() : minv;
                } else {
                    continue;
                }

                intersections.add(new Intersection(i, dblVal.floatValue()));
            }
        }
        // With fewer than two control points no curve can be built, so the key is logged and
        // interp returned unchanged.
        if(intersections.size() < 2) {
            AppLogger.logLine("" + parm_key);
            return;
        }
        CardinalSpline s = new CardinalSpline(intersections);
        // Type 0 uses tension 0; other types take it from the smoothing control as (100 - value) /
        // 500, so a value of 50 gives 0.1 and 100 gives 0.
        if(interpPointType == 0)
            s.setTension(0F);
        else
            s.setTension((100 - mainFrame.getSmoothingControl().getValue()) / 500F);
        // The curve is sampled with twice as many points as there are photos.
        List<Intersection> pts = s.generateCurve( photos.size() * 2);
        // All in-between entries are cleared first, so the sample loop below writes only to slots
        // that are neither keyframes nor endpoints.
        for (int i = 0; i < interp.size(); i++) {
            if ((!((Photo2) photos.get(i)).isKeyframe(interpPointType))
                    && (i != 0) && (i != interp.size() - 1)) {
                interp.set(i, null);
            }
        }
        // Each sample's value is clamped to [_min, _max] and its x truncated and clamped to a
        // valid index. The first sample landing on an empty slot fills it, and later samples for
        // the same slot are ignored; Integer vectors receive the rounded value.
        for (int i = 0; i < pts.size(); i++) {

            Intersection pt = pts.get(i);
            double v = pt.y;

            v = v < _min.doubleValue() ? _min.doubleValue() : v;
            v = v > _max.doubleValue() ? _max.doubleValue() : v;

            int ptX = (int) pt.x;
            ptX = ptX < 0 ? 0 : ptX;
            ptX = ptX >= photos.size() ? photos.size() - 1 : ptX;
            if ((ptX < 0) || (ptX >= photos.size()))
                continue;
            if (interp.get(ptX) == null) {
                if (vectorType.equals(Double.class))
                    interp.set(ptX, v);
                if (vectorType.equals(Integer.class))
                    interp.set(ptX, (int) MathUtils.round(v, 0));
            }

            // When this photo and the next are both keyframes, the loop index jumps to the last
            // sample whose x truncates to the next photo, skipping the samples between two
            // neighbouring keyframes.
            boolean searchNext =(ptX < photos.size() - 1)
                    && (((Photo2) photos.get(ptX)).isKeyframe(interpPointType))
                    && (((Photo2) photos.get(ptX + 1)).isKeyframe(interpPointType));
            if (searchNext) {
                for (int j = i; j < pts.size(); j++) {
                    Intersection pt2 = pts.get(j);
                    if ((int) pt2.x == (ptX + 1)) {
                        i = j;
                    }
                }
            }
        }

        // keyframes closer together than 4% of the sequence are joined linearly
        if (vectorType.equals(Double.class) || vectorType.equals(Integer.class)) {
            // The threshold is 4 percent of the photo count in integer arithmetic: 200 photos give
            // 8, while fewer than 25 photos give 0 and disable this pass. For control indices 10
            // (value 2.0) and 14 (value 4.0) with threshold 8, index 12 becomes 2 + 2 * 2 / 4 =
            // 3.0.
            int ptCount = photos.size() * 4 / 100;
            int avgX = -1;
            int interpX = 0;
            for (int i = 0; i < interp.size(); i++) {
                if ((!((Photo2) photos.get(i)).isKeyframe(interpPointType))
                        && (i != 0) && (i != interp.size() - 1)) {
                    continue;
                }
                // avgX holds the previous control index; -1 means none has been seen yet.
                if (avgX != -1 && (i - avgX) < ptCount) {
                    interpX = i;
                    for (int j = avgX; j <= interpX; j++) {
                        double y1 = 0;
                        double y2 = 0;
                        double interpY = 0;
                        if (vectorType.equals(Double.class)) {
                            y1 = ((Double) interp.get(avgX)).doubleValue();
                            y2 = ((Double) interp.get(i)).doubleValue();

                        } else if (vectorType.equals(Integer.class)) {
                            y1 = ((Integer) interp.get(avgX)).intValue();
                            y2 = ((Integer) interp.get(i)).intValue();
                        }
                        double y1y2 = y2 - y1;

                        interpY = (y1 + y1y2 * (j - avgX) / (i - avgX));
                        if (vectorType.equals(Double.class))
                            interp.set(j, interpY);
                        if (vectorType.equals(Integer.class))
                            interp.set(j, (int) MathUtils.round(interpY, 0));
                    }

                }
                avgX = i;
            }

        }

        // equal neighbouring keyframes keep a flat value between them
        if (vectorType.equals(Double.class) || vectorType.equals(Integer.class)) {
            // For each keyframe the next keyframe is searched; when none follows, lastLoop keeps
            // its previous value, which starts at the last index. Endpoints that are not keyframes
            // do not start a span here, unlike in the linear pass.
            int firstLoop = 0;
            int lastLoop = photos.size()-1;
            for (int i = 0; i < photos.size(); i++) {
                Photo2 currentPhoto = ((Photo2) photos.get(i));
                if (currentPhoto.isKeyframe(interpPointType)) {
                    firstLoop = i;
                    if(i < photos.size()-1){
                        for (int i2 = i + 1; i2 < photos.size(); i2++) {
                            Photo2 nextPhoto = ((Photo2) photos.get(i2));
                            if (nextPhoto.isKeyframe(interpPointType)) {
                                lastLoop = i2;
                                break;
                            }
                        }
                        // Values strictly between the two keyframes are overwritten with the first
                        // keyframe's value; both keyframes keep their own.
                        if (interp.get(firstLoop).equals(interp.get(lastLoop))) {
                            for (int j = firstLoop; j < lastLoop; j++) {
                                if (j != firstLoop)
                                    interp.set(j, interp.get(firstLoop));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the project properties stored in the helper folder below folderPath into the window's
     * sequence, with the UI updated.
     */
    public void loadPhotoFolder() {
        File file = new File(folderPath + File.separator + "");
        loadProjectProperties(file, this.mainFrame.getPhotos(), false);
    }

    /**
     * Windows function that sets the application ID of the process; its body is bound by
     * Native.register in the static initializer, and 0 means success.
     */
    private native static NativeLong SetCurrentProcessExplicitAppUserModelID(
            WString appID);

    /**
     * With zero or one selected row this returns the window's whole sequence, not a one-element
     * list. With more, it builds a new sequence of the same source holding the selected photos in
     * selection order, using the table's row indices directly as positions in the sequence.
     */
    public solvazo.photo.Photo getSelectedPhotos() {
        int[] selectedRows = this.mainFrame.getTable()
                .getSelectedRows();
        if (selectedRows.length <= 1)
            return this.mainFrame.getPhotos();
        solvazo.photo.Photo bPhotos = new solvazo.photo.Photo(
                this.mainFrame.getPhotos().getSource());
        for (int i = 0; i < selectedRows.length; i++) {
            Photo2 photo = (Photo2) this.mainFrame.getPhotos().get(
                    selectedRows[i]);
            bPhotos.add(photo);

        }
        return bPhotos;
    }

    public solvazo.photo.Photo getCurrentPhoto() {
        return getSelectedPhotos();
    }

    /**
     * Each note entry is split and its first part parsed as a photo index; an unparsable index
     * becomes -1 and that entry is not assigned by index. In a one-photo sequence the first entry
     * is also applied to that photo with the flag false, once per entry. Valid indices get their
     * entry with the flag true, and the window is updated at the end.
     */
    public void loadPhotoNotes(solvazo.photo.Photo photos) {
        String[] notes = photos.getProperties().getArray(
                StringScrambler.decode(""));
        for (int i = 0; i < notes.length; i++) {
            String[] parts = notes[i].split(Shape2.decode(""));
            int photoIndex = -1;
            try {
                photoIndex = Integer.parseInt(parts[0]);
            } catch (NumberFormatException nfe) {

            }
            if ((photos.size() == 1) && (notes.length > 0)) {
                ((Photo2) photos.get(0)).setReferencePoints((solvazo.photo.ReferencePoints) new solvazo.photo.ReferencePoints(
                        notes[0], false));

            }
            if ((photoIndex > -1) && (photoIndex < photos.size())
                    ) {
                ((Photo2) photos.get(photoIndex)).setReferencePoints(
                        (solvazo.photo.ReferencePoints) new solvazo.photo.ReferencePoints(
                                notes[i], true));
            }
        }
        this.mainFrame.updatePhotos(false, photos);
    }

    /**
     * Copies the registry entries into a new raw Vector in registry order.
     */
    public static Vector getAllItems() {
        Vector parms = new Vector();
        for (int i = 0; i < ParameterRegistry.getInstance().getCount(); i++) {
            Object parm = ParameterRegistry
                    .getInstance().getEntry(i);
            parms.add(parm);
        }
        return parms;
    }

    /**
     * Looks up a private static URL method by name through reflection and calls it with the
     * protocol. Any failure, including a missing method or the InaccessibleObjectException a
     * module-enforcing runtime raises for java.net internals, returns null.
     */
    public static URLStreamHandler findStreamHandler(String protocol) {
        try {
            Method m = URL.class.getDeclaredMethod(StringScrambler.decode(""), new Class[] {
                    String.class });

            m.setAccessible(true);
            return (URLStreamHandler) m.invoke(null, new Object[] { protocol });
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The first button stores 1 and the second 0; closing the dialog leaves the setting below 0,
     * so startApplication asks again at the next start.
     */
    public void askBetaNotifications() {
        int ask4beta = DialogHelper.showOptionDialog(mainFrame,
                Messages.get(Shape2.decode("")) + "" +
                        Messages.get(StringScrambler.decode("")),
                Messages.get(Shape2.decode("")),
                0, 2, null,
                new String[]{Messages.get("YES"), Messages.get("")},
                Messages.get(""));
        if (ask4beta == 0) {
            LRTSettings.getInstance().betaVersionNotifications = 1;
            mainFrame.showMessage(
                    "",
                    Messages.get(StringScrambler.decode("")) + "" +
                            Messages.get(Shape2.decode("")), true);
        } else if (ask4beta == 1) {
            LRTSettings.getInstance().betaVersionNotifications = 0;
            mainFrame.showMessage(
                    "",
                    Messages.get(StringScrambler.decode("")) + "" +
                            Messages.get(Shape2.decode("")), true);

        }

    }

    /**
     * When the path ends with a suffix, it is cut at the first occurrence of a marker before being
     * stored in the settings.
     */
    public static void setDngConverterPath(String path) {
        if(path.endsWith(StringScrambler.decode("")))
            path = path.substring(0, path.indexOf(Shape2.decode("")));
        LRTSettings.getInstance().pathToDNGConverter = path;
    }

    /**
     * All values are in MiB. maxused is the heap not yet reserved (max minus total), free plus
     * that is what remains available, and used is max minus available, which equals total minus
     * free. With max 4096, total 1024 and free 256: unreserved 3072, available 3328, used 768.
     */
    public void logMemoryUsage() {
        long maxm = Runtime.getRuntime().maxMemory()/1024/1024;
        long totalm = Runtime.getRuntime().totalMemory()/1024/1024;
        long freem = Runtime.getRuntime().freeMemory()/1024/1024;
        long maxused = (maxm - totalm);

        long totalmfree = freem + maxused;
        long totalmused = maxm - totalmfree;

        AppLogger.logWarning(""+ maxm +
                ""+ totalmused +
                ""+ totalmfree +
                "");
    }

    /**
     * Parses a bundle entry as the build number; a missing, blank or non-numeric entry gives -1.
     */
    public static int getBundleInt() {
        int value = -1;
        try {
            value = Integer.parseInt(resourceBundle.getString(StringScrambler.decode("")));
        } catch (Exception e) {
            value = -1;
        }
        return value;
    }

    /**
     * Interface method with an empty body.
     */
    @Override
    public void close() {}

    /**
     * Loads a sequence's project properties from the folder and applies them to the panels and
     * window. A null folder skips reading and the path clean-up but still applies what the
     * sequence already holds, and skipUi true skips the panel updates. A missing file or read
     * error marks the sequence as using defaults. The hidden-flag step uses mainFrame whenever
     * that property is present, even with skipUi true.
     */
    public static void loadProjectProperties(File folder, solvazo.photo.Photo photos, boolean skipUi) {
        if (folder != null) {
            photos.resetProperties();
            try {
                String path = folder.getPath() + File.separator + "";
                AppLogger.logWarning("" + path);
                photos.loadProperties(new FileInputStream(path));
            } catch (FileNotFoundException e) {
                AppLogger.logNotice(Shape2.decode(""));
                photos.setUsingDefaults(true);
            } catch (IOException e) {
                AppLogger.logError(StringScrambler.decode(""),
                        e);
                photos.setUsingDefaults(true);
            }
        }
        if (!skipUi) {
            AdjustmentPanel adjustmentPanel = (AdjustmentPanel) mainFrame.toolPanel.getPanel(Shape2.decode(""));
            DeflickerPanel2 deflickerPanel = mainFrame.toolPanel.getDeflickerPanel();
            DeflickerPanel deflickerSettings = mainFrame.sidePanel.getDeflickerSettings();
            String constantValue = photos.getProperties().getProperty(StringScrambler.decode(""));
            String sliderValue = photos.getProperties().getProperty(Shape2.decode(""));
            if (constantValue != null) {
                // Boolean.valueOf yields true only for "true" in any case, so any other stored
                // text turns the constant off.
                LRTSettings.getInstance().deflickerConstant = Boolean.valueOf(constantValue);
                deflickerSettings.getDeflickerBox().setSelected(LRTSettings.getInstance().deflickerConstant);
                deflickerPanel.getConstantCheckBox().setSelected(LRTSettings.getInstance().deflickerConstant);
            }
            if (sliderValue != null) {
                try {
                    int value = Integer.parseInt(sliderValue);
                    // The slider value is set later on the event thread; a non-numeric value is
                    // logged and leaves the slider as it was.
                    MainWindow.invokeLater(() -> deflickerSettings.getSlider().setValue(value));
                } catch (NumberFormatException e) {
                    AppLogger.logError(StringScrambler.decode(""),
                            e);
                }
            }
            // Each panel value falls back to its default both when the property is missing and
            // when it does not parse, so no value from the previous folder remains in the panel.
            String primaryValue = photos.getProperties().getProperty(Shape2.decode(""));
            if (primaryValue != null) {
                try {
                    float value = Float.parseFloat(primaryValue);
                    adjustmentPanel.setWideRange(value);
                } catch (NumberFormatException e) {
                    adjustmentPanel.setWideRange(AdjustmentPanel.DEFAULT_PRIMARY);
                }
            } else {
                adjustmentPanel.setWideRange(AdjustmentPanel.DEFAULT_PRIMARY);
            }
            String secondaryValue = photos.getProperties().getProperty(StringScrambler.decode(""));
            if (secondaryValue != null) {
                try {
                    float value = Float.parseFloat(secondaryValue);
                    adjustmentPanel.setMediumRange(value);
                } catch (NumberFormatException e) {
                    adjustmentPanel.setMediumRange(AdjustmentPanel.DEFAULT_SECONDARY);
                }
            } else {
                adjustmentPanel.setMediumRange(AdjustmentPanel.DEFAULT_SECONDARY);
            }
            String offsetValue = photos.getProperties().getProperty(Shape2.decode(""));
            if (offsetValue != null) {
                try {
                    float value = Float.parseFloat(offsetValue);
                    adjustmentPanel.setLockValue(value);
                } catch (NumberFormatException e) {
                    adjustmentPanel.setLockValue(0.0F);
                }
            } else {
                adjustmentPanel.setLockValue(0.0F);
            }
            // Pass count and accuracy mode fall back to the global LRTSettings defaults, not to
            // panel constants.
            String passesValue = photos.getProperties().getProperty(StringScrambler.decode(""));
            if (passesValue != null) {
                try {
                    int value = Integer.parseInt(passesValue);
                    deflickerPanel.setPasses(value);
                } catch (NumberFormatException e) {
                    deflickerPanel.setPasses(LRTSettings.getInstance().deflickerPasses);
                }
            } else {
                deflickerPanel.setPasses(LRTSettings.getInstance().deflickerPasses);
            }
            String accuracyValue = photos.getProperties().getProperty(Shape2.decode(""));
            if (accuracyValue != null) {
                try {
                    int value = Integer.parseInt(accuracyValue);
                    deflickerPanel.setMode(value);
                } catch (NumberFormatException e) {
                    deflickerPanel.setMode(LRTSettings.getInstance().deflickerAccuracy);
                }
            } else {
                deflickerPanel.setMode(LRTSettings.getInstance().deflickerAccuracy);
            }
            // These two are filled only while still null, so the first folder that supplies them
            // keeps its values for later loads.
            if (mainFrame.storedSetting == null) {
                mainFrame.storedSetting = photos.getProperties().getProperty(StringScrambler.decode(""));
            }
            if (mainFrame.storedOption == null) {
                mainFrame.storedOption = photos.getProperties().getProperty(Shape2.decode(""));
            }
        }
        String hiddenValue = photos.getProperties().getProperty(StringScrambler.decode(""));
        if (hiddenValue != null) {
            // invokeNow runs the update before this method continues; the stored flag is negated
            // before being passed to setHidden.
            MainWindow.invokeNow(() -> mainFrame.setHidden(!Boolean.parseBoolean(hiddenValue)));
        }
        if (folder != null) {
            // keep only referenced paths that still exist
            String[] paths = photos.getProperties().getArray(Shape2.decode(""));
            // Missing paths are logged and dropped, and the array is rewritten with the existing
            // ones; when none remain it is stored as an empty array.
            if (paths != null && paths.length > 0) {
                List<String> existing = new ArrayList<>();
                for (String path : paths) {
                    File file = new File(path);
                    if (file.exists()) {
                        existing.add(file.getPath());
                    } else {
                        AppLogger.logWarning("" + file.getPath());
                    }
                }
                photos.getProperties().removeArray(StringScrambler.decode(""));
                photos.getProperties().setArray(Shape2.decode(""),
                        (String[]) existing.toArray(new String[existing.size()]));
            }
        }
        // Markers are loaded in every case; with the UI enabled, marker mode is switched only when
        // it differs, and the marker panel shows only while at least one marker exists.
        photos.getMarkers().load(photos.getProperties());
        if (!skipUi) {
            boolean markerMode = photos.getMarkers().getMode() != 0;
            if (mainFrame.isMarkerMode() != markerMode) {
                mainFrame.setMarkerMode(photos.getMarkers().getMode() != 0);
            }
            MainWindow.invokeLater(() -> mainFrame.getMarkerPanel().setVisible(photos.getMarkers().count() > 0));
        }
    }

    /**
     * writeIndex and reloadFolder both do exactly what loadProjectProperties does.
     */
    public static void writeIndex(File folder, solvazo.photo.Photo photos, boolean skipUi) {
        loadProjectProperties(folder, photos, skipUi);
    }

    public static void reloadFolder(File folder, solvazo.photo.Photo photos, boolean skipUi) {
        loadProjectProperties(folder, photos, skipUi);
    }

    // isInstalled - Check if required components are installed
    public static boolean isInstalled()
    {
        // A cached 1 or 0 answers at once, so a converter path changed later in the session is not
        // checked again until restart.
        if (dngConverterState == 1)
        {
            return true;
        }
        else if (dngConverterState == 0)
        {
            return false;
        }

        // Under isMac, an existing file at one fixed location replaces the stored converter path
        // before the check.
        if (isMac() && new File(Shape2.decode("")).exists())
        {
            setDngConverterPath(StringDecoder.decode(""));
        }

        // When the resolved path does not exist, each platform branch tries one fixed fallback;
        // finding it stores the path and caches 1, otherwise 0 is cached. Outside both branches
        // the path is replaced and 0 cached without a log line.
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

    /**
     * Dispatches on the platform checks: isMacOs goes to unmountDmgFile, otherwise isMac goes to
     * openInExternalEditor, and other systems do nothing. shutdown calls it when workFile exists.
     */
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
        
        // Here the candidate is a fixed file name inside the folder a system property names; when
        // found, its full path is written into the settings, which saveConfiguration persists.
        if (isMac())
        {
            String fileName = StringDecoder.decode("");
            if (new File(getProperty(Shape2.decode("")) + File.separator + fileName).exists())
            {
                LRTSettings.getInstance().pathToFFMPEG = getProperty(StringDecoder.decode(""))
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
            // Otherwise one fixed path is tried and, when present, stored in the settings.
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
        // pos is the keyframe type passed to interpolateValues and param the field index; with one
        // photo or none there is nothing to spread.
        if (photos.size() <= 1)
        {
            // nothing to apply
            return;
        }
        
        // convert to vector
        Vector values = new Vector<>();
        // The current values are copied into a Vector because interpolateValues edits its vector
        // in place.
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
            // Text columns copy the first non-empty value to every photo, replacing other values
            // too; with no non-empty value nothing changes.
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
            // One column class holds several numbers in a single string, and recalcColumn
            // interpolates each part separately.
            recalcColumn(photos, param, null, values);
        }
        else
        {
            // get min, max values
            Double min = ParameterRegistry.getInstance().getBaseValue(param);
            // The registry base value is the lower clamp and the default value the upper clamp of
            // the interpolated values.
            Double max = ParameterRegistry.getInstance().getDefaultValue(param);

            interpolateValues(photos, values, objectType, min, max, pos, Photo2.getFieldName(param));

            // set values
            for (int i = 0; i < photos.size(); i++)
            {
                // Every slot is written back, including entries interpolateValues left or set to
                // null.
                photos.get(i).setValue(param, values.get(i));
            }
        }

        if (refreshAfter)
        {
            // The table refresh runs later on the event thread, and only when refreshAfter is
            // true.
            MainWindow.runLater(() -> 
            {
                mainFrame.getTableModel().refreshColumn(param + PhotoTableModel.dataColumnOffset);
                mainFrame.getTable().repaint();
            });
        }

    }


    
    public static boolean isJavaUsable()
    {
        // The first call asks ExifToolClient for its version. A non-empty answer that does not
        // start with an error marker leads to starting every pool member, and success caches 1.
        // Any other outcome caches 0; an unusable answer is also handed to
        // mainFrame.reportExifToolProblem, so mainFrame must exist by then.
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
            if (getInstance().getCacheHolder().startAll())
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

    /**
     * Same check and cache as isJavaUsable.
     */
    public static boolean isPreviewRendererAvailable()
    {
        return isJavaUsable();
    }


    final void shutdown()
    {
        // Settings are saved first, while the window still has its bounds, divider and state to
        // read.
        saveConfiguration();
        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        AppLogger.logWarning(StringDecoder.decode(""));

        // The wait cursor stays on while the workers are stopped.
        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // deactivate executor threads of current task
        if (mainFrame.loadTask != null)
        {
            AppLogger.logWarning(Shape2.decode(""));
            // cancel(true) interrupts the running load, while currentTask below is cancelled with
            // false and is not interrupted.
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

        // Gives the stopped workers half a second before the ExifTool pool is stopped.
        try
        {
            Thread.sleep(500);
            
        } catch (InterruptedException ex) {            }

        AppLogger.logWarning(Shape2.decode(""));
        getCacheHolder().stopAll();

        AppLogger.logWarning(StringDecoder.decode(""));
        // When tasks are still running the user is asked; declining returns before the window is
        // disposed and before exitApp is called.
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
        // After disposal only the cursor reset, the optional workFile step, the log close and
        // exitApp remain.
        mainFrame.setVisible(false);
        mainFrame.dispose();
        
        
        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        AppLogger.logInfo(StringDecoder.decode(""));
        try
        {
            Thread.sleep(500);
            
        } catch (InterruptedException ex) {            }

        if (getTempDirectory() != null)
        {
        }
        
        // An existing workFile is handed to installTo before the log closes, so its log lines are
        // still written.
        if (workFile != null && workFile.exists())
        {
            installTo(workFile);
        }

        AppLogger.closeFile();

        // Exits with status 0; exitApp removes the semaphore file first.
        exitApp(0);
        
    }

    /**
     * Only photos whose flag is non-null receive the reset value; null flags stay null.
     */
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

    /**
     * Runs start-up in a fixed order: data folder, settings, look and feel, UI defaults, license,
     * window, bounds, dialogs, tool checks, temp clean-up and thread counts, then hands off to
     * DngVersionChecker. Settings must be loaded before the window is built because bounds,
     * divider, language and thread counts come from them. Several failures call onStart, which
     * leads into the close flow.
     */
    protected void startApplication() {
        // A new object replaces the one start() created, so getInstance returns this new object
        // from here on.
        instance = new SolvaZoMain();

        // cal holds the current time and is compared later with calendarBuild to decide whether
        // the trial has ended.
        Calendar cal = Calendar.getInstance();
        Calendar calendarBuild = Calendar.getInstance();
        // end of the free trial period
        calendarBuild.set(2024, Calendar.AUGUST, 1);

        // create the application data directory for the properties file and previews
        File appDataDir2 = new File(appDataPath);

        // mkdir creates only the last folder level; on failure the method logs and returns before
        // any window exists.
        if (appDataDir2.exists() == false) {
            boolean success = appDataDir2.mkdir();
            if (success == false) {
                AppLogger.logLine("Could not create application path for properties file and previews - please create it manually and set read/write premissions: " + appDataDir2);
                return;
            }
        }
        // Splash status texts mark the start-up stages for the user.
        SolvaZoMain.drawSplashText(Messages.get(StringDecoder1.decode("")));

        // Must run before the window is built, since the bounds, divider and thread counts read
        // below come from the loaded settings.
        initSettings();

        try {

            // The look and feel is set on the event thread while the caller waits. The installed
            // list is searched by name and the first match applied; with no match the default
            // stays. If setting it throws, the system look and feel is tried, and a failure there
            // is logged with the original exception.
            MainWindow.runAndWait(() -> {
                try {
                    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                        if (StringDecoder1.decode("").equals(info.getName())) {
                            UIManager.setLookAndFeel(info.getClassName());
                            break;
                        }
                    }
                } catch (final Exception e) {
                    // fall back to the system look and feel
                    try {
                        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    } catch (final Exception ex) {
                        AppLogger.logError(StringDecoder2.decode(""), e);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // A failure installing the UI defaults is logged and start-up continues with the
            // current defaults.
            UiDefaultsSetup.installDefaults(this);
        } catch (Exception e) {
            AppLogger.logError(StringDecoder2.decode(""), e);
        }

        environment = new LicenseChecker(this);
        checker = environment;

        // Without a verified license, a banner with the end-of-trial date formatted from
        // calendarBuild is logged.
        if (!environment.verify()) {

            String myEndDate = new EncodedString(new long[]{-2662048172308960113L, -3872538429686031129L, -8840042348955481062L})
                    .toString();

            SimpleDateFormat format1 = new SimpleDateFormat(myEndDate);

            AppLogger.logInfo(new EncodedString(new long[]{-1427581879865505446L, -3815496344898998588L}).toString());
            AppLogger.logInfo(new EncodedString(new long[]{}).toString() + format1.format(calendarBuild.getTime()));
            AppLogger.logInfo(new EncodedString(new long[]{-1427581879865505446L, -3815496344898998588L}).toString());
        }
        AppLogger.logInfo(getVersionInfo());

        SolvaZoMain.drawSplashText(Messages.get(StringDecoder1.decode("")));
        // log the registered image readers
        final Iterator reit = ImageIO.getImageReadersByFormatName(StringDecoder2.decode(""));
        while (reit.hasNext()) {
            AppLogger.debugMessage("Registered Tiff-Reader: " + reit.next());
        }

        mainFrame = new MainWindow(this);
        mainWindow = mainFrame;
        session = mainFrame;
        // The static aliases other classes use are pointed at the new window and its status bar
        // and icons.
        settings = mainFrame; messageBar = mainFrame.statusBar; icons = mainFrame.icons;

        if (LRTSettings.getInstance()._debug) {
            RepaintManager.setCurrentManager(new DebugRepaintManager());
        }
        String verString = buildTag.replace(StringDecoder1.decode(""), StringDecoder2.decode(""));

        // The isEmpty guard matters because every string ends with the empty string; with it, the
        // last two characters are dropped only when the tag really ends with the marker.
        if (!StringDecoder1.decode("").isEmpty() && verString.endsWith(StringDecoder1.decode(""))) {
            verString = verString.substring(0, verString.length() - 2);
        }
        final String vstr = verString;

        // The title is set later on the event thread: a marker when the license is invalid, then
        // the demo title or the cleaned version, and the build number when enabled.
        MainWindow.runLater(() -> mainFrame.titleLabel.
                setText("<html><strong><span style=\"color:#00a0ff;\">LRT</span><span style=\"color:#e0e0e0;\">imelapse&nbsp;"
                        + (environment.isInvalid() ? new EncodedString(new long[]{-2003864010381383082L, 4961699354060278702L}).toString() + " " : "")
                        + (LRTSettings.getInstance().demoMode ? demoTitle : vstr)
                        + "</span></strong>&nbsp;<span style=\"color:#707070; font-weight: normal; font-size:50%;\">"
                        + (LRTSettings.getInstance().showBuildNumber ? "Build " + getBundleInt() : "") + "</html>")
        );

        controlPanel = new ControlPanel(this, mainFrame);
        MainWindow.runLater(() -> mainFrame.getMainPanel().initialize());

        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        GraphicsEnvironment ge = GraphicsEnvironment
                .getLocalGraphicsEnvironment();
        GraphicsDevice[] gs = ge.getScreenDevices();

        // print a summary about all devices
        int allWidth = 0;
        AppLogger.logInfo("Detected " + gs.length + ((gs.length == 1) ? StringDecoder2.decode("") : StringDecoder1.decode("")) + "");
        for (int i = 0; i < gs.length; i++) {
            AppLogger.logInfo("Screen " + (i + 1) + "" + gs[i].getDisplayMode().getWidth() + " " + gs[i].getDisplayMode().getHeight());
            // allWidth sums all display-mode widths; two 1920-pixel screens give 3840, and a saved
            // right edge beyond 3856 then counts as off-screen below.
            allWidth += gs[i].getDisplayMode().getWidth();
        }

        // reset window bounds that are unset or lie beyond the combined screen width
        if (LRTSettings.getInstance().screenposx1 == -1
                || LRTSettings.getInstance().screenposy1 == -1
                || LRTSettings.getInstance().screenposx2 == -1
                || LRTSettings.getInstance().screenposy2 == -1
                || LRTSettings.getInstance().screenposx2 > allWidth + 16 ) {

            AppLogger.logWarning(StringDecoder2.decode(""));

            // The defaults leave 50 pixels at the top left and 100 at the far edges: on a
            // 1920x1080 screen the bounds become x 50, y 50, width 1770, height 930.
            LRTSettings.getInstance().screenposx1 = 50;
            LRTSettings.getInstance().screenposy1 = 50;
            LRTSettings.getInstance().screenposx2 = screenSize.width - 100;
            LRTSettings.getInstance().screenposy2 = screenSize.height - 100;
        }
        AppLogger.logWarning(StringDecoder1.decode(""));
        // Settings hold corners, so width and height are the differences; saveConfiguration stores
        // them the same way.
        mainFrame.setBounds(LRTSettings.getInstance().screenposx1,
                LRTSettings.getInstance().screenposy1,
                LRTSettings.getInstance().screenposx2 - LRTSettings.getInstance().screenposx1,
                LRTSettings.getInstance().screenposy2 - LRTSettings.getInstance().screenposy1);

        // When the checker's tag differs from the expected value, onStart runs, which leads into
        // the close flow.
        if (!environment.getTag().equals(new EncodedString(new long[]{4783100392430065585L, -991847623430317658L}).toString())) {
            onStart();
        }
        // restore maximized state
        mainFrame.setExtendedState(LRTSettings.getInstance().screenState);
        MainWindow.runLater(() -> DialogHelper.setParentFrame(mainFrame));
        // After the trial end without a verified license, the user is told and the license dialog
        // shown; if the license still does not verify afterwards, onStart starts the close flow.
        if (cal.after(calendarBuild) && !environment.verify()) {
            // trial period is over
            mainFrame.showMessage(Messages.get(StringDecoder2.decode("")), Messages.get(StringDecoder1.decode("")), true);
            mainFrame.showLicenseDialog();

            if (!environment.verify()) {
                this.onStart();
            }
        }

        MainWindow.runAndWait(() -> {
            // A divider position is restored only when it is at least 250; the window is shown
            // inside the same event-thread task, and the caller waits for it.
            if (LRTSettings.getInstance().dividerlocation != -1 && LRTSettings.getInstance().dividerlocation >= 250) {
                SolvaZoMain.drawSplashText(Messages.get(StringDecoder2.decode("")));
                mainFrame.setDividerLocation(LRTSettings.getInstance().dividerlocation);
            }

            AppLogger.logWarning(StringDecoder1.decode(""));
            SolvaZoMain.drawSplashText(Messages.get(StringDecoder2.decode("")));

            mainFrame.setVisible(true);
            mainFrame.toFront();
            mainFrame.repaint();
        });

        // Only on first launch the user picks the mask version; saveConfiguration clears the flag
        // afterwards.
        if (LRTSettings.getInstance().firstLaunch) {
            AppLogger.logWarning(StringDecoder2.decode(""));
            askMaskVersion();
        }

        AppLogger.logWarning("Masks Version " + LRTSettings.getInstance().defaultMaskVersion + ".0 mode.");

        // ask once unless this is a special build
        if (LRTSettings.getInstance().betaVersionNotifications < 0 && !isSpecialBuild()) {
            AppLogger.logWarning(StringDecoder1.decode(""));
            askBetaNotifications();
        }

        AppLogger.logWarning(StringDecoder2.decode(""));
        mainFrame.initializeUi();

        // Without a verified license the thread counts go back to the defaults and the cores
        // dialog is re-enabled. With one, the ExifTool thread count is computed from the cores
        // when it is 0 or the settings carry no build number yet (-1).
        if (!environment.verify()) {
            LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
            LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
            LRTSettings.getInstance().numberOfThreadsForExifTool = LRTSettings.NUMBEROFTHREADS_EXIFTOOL_DEFAULT;
            LRTSettings.getInstance().dismissDialogCores = false;
        } else {
            if (LRTSettings.getInstance().numberOfThreadsForExifTool == 0
                    || LRTSettings.getInstance().configBuild == -1) {
                LRTSettings.getInstance().numberOfThreadsForExifTool = getThreadCount();
            }
        }

        // An unusable ExifTool leads into the close flow through onStart.
        boolean javaUsable = isJavaUsable();

        if (!javaUsable) {
            this.onStart();
        }

        // Both checks cache their outcome, so later calls in this session reuse it.
        boolean DNG_CONVERTER_exists = isInstalled(); // check for converter
        boolean builtInFFmpegWorks = isFfmpegAvailable();

        if (!builtInFFmpegWorks) {
            mainFrame.showWarning(Messages.get(StringDecoder1.decode("")),
                    Messages.get(StringDecoder2.decode("")));
        }

        if (!DNG_CONVERTER_exists) {
            // The info message names the platform and offers a download link when the converter is
            // missing.
            String platformName = isMac() ? StringDecoder1.decode("") : StringDecoder2.decode("");
            mainFrame.showInfo(Messages.get(StringDecoder1.decode("")), Messages.get(StringDecoder2.decode(""))
                    + "<a href=\"https://downloads.example/install/\">"
                    + "Download DNG-Converter for " + platformName + "" + Messages.get(StringDecoder1.decode("")));
        }

        AppLogger.logWarning(StringDecoder2.decode(""));

        // Temporary folders of earlier runs are removed here; an error in that step starts the
        // close flow.
        cleanupTempDirectories();

        if (environment.verify()) {
            // offer to use more threads if fewer than available are configured
            if ((LRTSettings.getInstance().numberOfThreads < getMaxThreads()
                    || LRTSettings.getInstance().numberOfThreadsExport < getWorkerCount() || LRTSettings.getInstance().numberOfThreadsExport == 0)
                    && LRTSettings.getInstance().dismissDialogCores == false) {
                int dlgResult = -1;
                dlgResult = DialogHelper.showOptionDialog(mainFrame, "<html>"
                        + Messages.get(StringDecoder1.decode("")) + ""
                        + detectedCores
                        + "" + Messages.get(StringDecoder2.decode(""))
                        + ""
                        + Messages.get(StringDecoder1.decode("")) + "</html>",
                        Messages.get(StringDecoder2.decode("")),
                        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
                        new String[]{Messages.get("YES"),
                                Messages.get("")}, Messages.get("YES"));

                // YES applies the suggested counts and replaces the running progressWorker with a
                // fresh one; NO stores dismissDialogCores so the question is not repeated; closing
                // the dialog changes nothing, so it is asked again at the next start.
                if (dlgResult == JOptionPane.YES_OPTION) {// user clicked YES
                    LRTSettings.getInstance().numberOfThreads = getMaxThreads();
                    LRTSettings.getInstance().numberOfThreadsExport = getWorkerCount();
                    LRTSettings.getInstance().numberOfThreadsForExifTool = getThreadCount();
                    // restart the background worker
                    MainWindow.progressWorker.shutdown();
                    MainWindow.progressWorker = new ProgressWorker(StringDecoder1.decode(""));
                    MainWindow.progressWorker.start();
                } else if (dlgResult == JOptionPane.NO_OPTION) {
                    // do not ask again
                    LRTSettings.getInstance().dismissDialogCores = true;
                }
            }
        } else {

            // Unlicensed runs always get the default thread counts, whatever the settings file
            // held.
            LRTSettings.getInstance().dismissDialogCores = false;

            LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
            LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
        }

        AppLogger.logWarning("Using " + LRTSettings.getInstance().numberOfThreads + " threads for Visual Previews.");
        AppLogger.logWarning("Using " + LRTSettings.getInstance().numberOfThreadsExport + " threads for Internal Export.");
        AppLogger.logWarning("Using " + LRTSettings.getInstance().numberOfThreadsForExifTool + " threads for ExifTool.");

        // Tells the user that no log file could be opened.
        if (!AppLogger.isOpen()) {
            mainFrame.showWarning(Messages.get(StringDecoder2.decode("")),
                    "" + Messages.get(StringDecoder1.decode("")) + ""
                    + Messages
                            .get(StringDecoder2.decode("")));
        }

        mainFrame.startVersionCheck();
        new DngVersionChecker(mainFrame).execute(); // it ends the start with continueStartup()

        if (LRTSettings.getInstance()._debug) {
        }
    }

    /** The last steps of the start, after the checks of the tools (also reached from DngVersionChecker). */
    public void continueStartup() {
        // Finishes the window, builds the folder tree, starts watching the queue folder and
        // selects the last start path from the settings.
        mainFrame.finishStartup();
        mainFrame.initFolderTree();
        new QueueWatcher(mainFrame).start();

        AppLogger.logInfo("Locating last selected folder: " + LRTSettings.getInstance().startpath);
        mainFrame.selectFolder(new File(LRTSettings.getInstance().startpath));
    }

    /**
     * The semaphore file is deleted only if it exists; then the JVM exits with the given status,
     * and System.exit does not return.
     */
    public static void exitApp(int parnt) {
        if (semaphoreFile != null && semaphoreFile.exists()) {
            // remove lock
            semaphoreFile.delete();
        }

        System.exit(parnt);
    }

    public static SolvaZoMain getInstance() {
        return instance;
    }

    public String getStartPath() {
        return LRTSettings.getInstance().startpath;
    }

    /**
     * Returns the logo field directly without loading it, so it is null if loadLogoImage never
     * succeeded.
     */
    public static BufferedImage getPreviewImage() {
        ImageIO.setUseCache(false);
        return logoImage;
    }

    /**
     * The current run's temp folder is created first, and the siblings in its parent that
     * OldDirFilter accepts are listed. Only those whose names start with the prefix are cleared,
     * and others are logged and kept. An IOException shows an error and starts the close flow.
     */
    public void cleanupTempDirectories() {
        try {
            File uniqueTempDirectory = getTempDirectory2();
            File dir = uniqueTempDirectory.getParentFile();
            File[] listFiles = dir.listFiles(new OldDirFilter(this, uniqueTempDirectory));

            if (listFiles.length > 0) {
                AppLogger.logWarning("Removing " + listFiles.length + " old temporary directories.");
            }
            for (File currentfile : listFiles) {
                // The isEmpty guard is needed because every name starts with the empty string.
                if (!StringDecoder1.decode("").isEmpty() && currentfile.getName().startsWith(StringDecoder1.decode(""))) {
                    FileUtils.clearDirectory(currentfile);
                } else {
                    AppLogger.logWarning("Skipped cleaning up of temp dir (not from LRT?): " + currentfile.getPath());
                }
            }

        } catch (IOException ex) {
            AppLogger.logLine(StringDecoder2.decode(""));
            AppLogger.logLine(ex.getMessage());
            mainFrame.showError(StringDecoder1.decode(""),
                    Messages.get(StringDecoder2.decode(""))
                    + "" + Messages.get(StringDecoder1.decode(""))
                    + ":</b></p><code>" + ex.getMessage() + "</code>", true);
            onStart();
        }
    }

    /**
     * Keeps the arguments for migrateSettings and runs startApplication; any Throwable is logged
     * and the process exits with -1, which also removes the semaphore file.
     */
    public static void start(String[] arguments) {
        args = arguments;

        instance = new SolvaZoMain();

        try {
            instance.startApplication();
        } catch (Throwable te) {
            AppLogger.logError(StringDecoder1.decode(""),
                    te);
            exitApp(-1);
        }
    }

	/**
	 * Loads the folder selected in the window as a sequence: clears the previous one, refuses
	 * restricted folders, reads stored project properties, checks the helper folder is writable,
	 * lists the photo files and loads them, the first synchronously and the rest through a
	 * TaskQueue. It then offers to move corrupted files and applies masks, notes and adjustments.
	 * It returns early for restricted, unwritable or declined folders and for folders over the
	 * unlicensed size limit.
	 */
	public void loadDirectory() {

            mainFrame.currentSequence = null;
            mainFrame.currentFolderFile = null;

		// Controls are disabled and the window marked busy while the folder loads.
		mainFrame.setControlsEnabled(false);
		mainFrame.setBusy(true);
		mainFrame.refreshStatus();
		
		// Clear panels

		mainFrame.clearPanels();

        AdjustmentPanel currentPanel = (AdjustmentPanel) mainFrame.panelRegistry.findComponent(Texts.decode(""));

        currentPanel.restoreValues();

		// Get folder
        String path = mainFrame.getFolderPath();
        // folderPath is the shared value that loadPhotoFolder, prepareHelperFiles and cleanTemp
        // build their paths from; it is set before the restricted check.
        folderPath = path;

        // exit if somebody tries to load a restricted dir
        if (isIgnoredFolder(path))
        {
        	AppLogger.logWarning("Cannot load a restricted folder: " + path);
            return;
        }
		
		// Load photos
		AppLogger.logInfo(TextDecoder.decode(""));
		AppLogger.logInfo("│ Loading directory: " + path );
		AppLogger.logInfo(Texts.decode(""));
		
		// Import photos
		
		loadPhotoFolder();


		// Helper folder below the sequence folder, the same one loadPhotoFolder just read the
		// stored project properties from.
		File folder = new File(folderPath + File.separator + "");

        // Check that the folder is writable by creating a test file
        File replacementFile = new File(folder.getPath() + File.separator + ".check");
        // Writability is tested by creating and deleting a .check file in the helper folder, which
        // is created first if missing. createNewFile returns false when a .check file is already
        // there, so a leftover file makes this load fail; the finally block still deletes it, so
        // the next attempt passes.
        try
        {
            if (!folder.exists())
            {
                AppLogger.logWarning(TextDecoder.decode(""));
                boolean created = folder.mkdir();
                if (!created)
                {
                    throw new IOException(Texts.decode(""));
                }
            }
            AppLogger.logWarning(TextDecoder.decode(""));
            boolean written = replacementFile.createNewFile();
            if (!written)
            {
                throw new IOException(Texts.decode(""));
            }
        }
        catch (IOException e)
        {
            mainFrame.showMessage(Messages.get(TextDecoder.decode("")), Messages.get(Texts.decode(""))+"" + folderPath + "", true);
            return;
        }
        finally
        {
            if ( replacementFile.exists() )
            {
                replacementFile.delete();
            }
        }
        //
		// Clear the temp folder
		//
		File tempFolder = new File(folder.getPath() + File.separator + "temp");
		// The helper folder's temp subfolder is emptied before loading.
		FileUtils.clearDirectory(tempFolder);
		
		// Make query for the file system and read photos
		//
		File file = new File(path);
		String folderName = file.getName();
		// listFiles returns null when the path is not a readable folder; the code below treats
		// null like an empty folder.
		FileFilter filter = new solvazo.photo.ExtensionFileFilter();
		// Read list of files in folder
		File[] files = file.listFiles(filter);

        solvazo.photo.Photo photo = mainFrame.getPhotoSequence();

        AppLogger.debugMessage("List of files is: "+(files != null ? files.length : 0));

		// When both the folder name and the first file name start with the markers, the user
		// confirms first, and any answer but the first button aborts the load. The isEmpty guard
		// keeps this from matching every folder.
		if ( files!= null && files.length > 0 && !TextDecoder.decode("").isEmpty() && folderName.startsWith(TextDecoder.decode("")) && files[0].getName().startsWith(Texts.decode("")) )
		{
			int result = -1;
			result = DialogHelper.showChoice(mainFrame, "<html>"+Messages.get(TextDecoder.decode(""))+"</html>",
					Messages.get(Texts.decode("")), JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE, null, new String[] { Messages.get("YES"), Messages.get("") }, Messages.get("YES"));

			if (result != 0) return;
		}
		
		//
		// Sequence size check
		//
		if (files!= null && !environment.verify() && files.length > Integer.parseInt(new StringDecoder2(new long[]{-6567892116040843544L, 3433539276790523832L}).toString()))
		{
            // Without a verified license, a folder with more files than a limit built by
            // StringDecoder2 is refused here with an alert.
            mainFrame.showAlert(Messages.get(new StringDecoder2(new long[]{}).toString()),null, false);
            return;
		}
		
        BackgroundTask task;
        // Files after the first go through this queue, each enqueued with its index.
        TaskQueue queue = new TaskQueue(TextDecoder.decode(""));


		//
		// Read specified folder, all LR adjusments in the folder and all photos files
		//
		if (files!= null && files.length > 0)
		{
            // loading stays true until the finally block below, whether the loop finishes or is
            // interrupted.
            loading = true;
            photo.setFirst(files[0]);

            startTime = System.currentTimeMillis();

			mainFrame.updateProgress(Texts.decode(""), Messages.get(TextDecoder.decode("")), 0, files.length-1);
			
			try {

                //
                // Check version of masks
                //
                if (files.length > 0)
                {
                    File mFile = files[0];
                    if ( mFile != null)
                    {
                        // A mask version of -1 means none could be read; an older version than the
                        // default starts the import through controlPanel.
                        int mVersion = photo.readMaskVersion(mFile);
                        if ( mVersion > 0 )
                        {
                            AppLogger.logWarning("Sequence has masks version "+ mVersion+ "");
                        }
                        if ( mVersion!= -1 && LRTSettings.getInstance().defaultMaskVersion > mVersion)
                        {
                            AppLogger.logInfo("Sequence has older masks version (v"+ mVersion+ "");
                            controlPanel.importFiles(file);
                        }
                    }
                }
                // Corrupted-file candidates from an earlier load are dropped before this one
                // starts.
                pendingFiles.clear();

                for (int i = 0; i < files.length; i++)
				{
					// An interrupted thread stops the loop; the InterruptedException is caught
					// below and only logged, so the rest of the method still runs on the photos
					// loaded so far.
					if (Thread.currentThread().isInterrupted()) throw new InterruptedException();
					File name = files[i];

					if ( !name.isFile() ) continue;
					
					// Read a file
					//
                    final int index = i;

                    // While the table is empty the file is loaded synchronously so row 0 can be
                    // selected at once; once a row exists the remaining files are queued. A first
                    // file rejected as corrupt leaves the table empty, so the next file is also
                    // loaded synchronously.
                    if (mainFrame.getTableModel().getRowCount() == 0)
                    {
                    	
    					addPhoto(photo , name);
    					normalizeMetadata(photo);

                            MainWindow.runLater(() ->
                            {
                                mainFrame.getTable().getSelectionModel().setSelectionInterval(0, 0);
                                mainFrame.selectRow(0);
                            });
                    }
                    else
                    {
                        task = new PhotoFileLoadTask(this, Texts.decode(""), TextDecoder.decode(""), true, photo, name, files);
                        queue.enqueue(task, i);
                    }
				}

                queue.finish(true);

                MainWindow.runNow(() -> mainFrame.getTableModel().fireTableDataChanged());

                //
                // Ask user to move corrupted JPG files
                if ( pendingFiles.size() > 0)
                {
                    AppLogger.logWarning("Found "+pendingFiles.size()+" corrupted JPG files.");

                    String fileNames = Texts.decode("");
                    // The dialog lists at most ten file names, and the eleventh entry adds a
                    // marker instead of a name.
                    int l=0;
                    for ( File cFile: pendingFiles)
                    {
                        if ( l < 10 )
                        {
                            fileNames += cFile.getName()+"";
                        }
                        else if ( l == 10 )
                        {
                            fileNames += "";
                        }
                        l++;
                    }
                    fileNames+="";
                    int result = DialogHelper.showChoice(mainFrame, Messages.get(TextDecoder.decode(""))+ ""+fileNames,
                                                         Messages.get(Texts.decode(""))+""+ pendingFiles.size()+"",
                                                                    JOptionPane.YES_NO_OPTION,
                                                                    JOptionPane.WARNING_MESSAGE,
                                                                    null,
                                                                    new String[] { Messages.get("YES"), Messages.get("") }, Messages.get("YES"));
                    if ( result == 0 )
                    {
                        // Files are moved to a sibling folder named after the current folder with
                        // a _CORRUPT suffix. mkdir returns false when that folder already exists,
                        // so a later batch with the folder still present goes to the error branch.
                        File outdir = new File(mainFrame.getFolderPath()+"_CORRUPT");
                        boolean ok = outdir.mkdir();
                        if ( ok )
                        {

                            for ( File cFile: pendingFiles)
                            {
                                File toFile = new File(outdir.getPath()+ java.io.File.separator +cFile.getName());
                                FileUtils.moveFile(cFile, toFile);
                            }
                            mainFrame.refreshFolder();
                        }
                        else
                        {
                            AppLogger.logLine("Could not create folder: "+ outdir.getPath());
                            mainFrame.showError(Messages.get (TextDecoder.decode("")),
                            Messages.get("COULD.NOT.CREATE.FOLDER" +outdir.getPath()));
                        }
                    }

                }

				String type = "";
				type = photo.getSequenceType().toUpperCase() + " ";

                AppLogger.logWarning( type+ "sequence with " + photo.size() + " images loaded.");
			}
			catch (InterruptedException e)
			{
                AppLogger.logWarning(TextDecoder.decode(""));
			}
			finally {

                // Elapsed time is whole seconds by integer division, so 2900 ms logs 2.
                AppLogger.logWarning("Finished loading XMP data in " + (System.currentTimeMillis()-startTime)/1000 +" sec." );
                startTime = 0;
                loading = false;
				mainFrame.updateProgress(Texts.decode(""), "", 0, 0);
			}
			
			mainFrame.finishLoading();


            try
            {
                // Masks are applied or removed only for sequences of more than one photo; errors
                // are logged and the load continues.
                if (photo.size() > 1)
                {
                    if ( mainFrame.isUsingMasks() )
                    {
                        photo.applyMasks();
                    }
                    else
                    {
                        photo.removeMasks();
                    }
                }
            }
            catch (Exception e)
            {
                AppLogger.logError(Texts.decode(""), e);
            }
            
            loadPhotoNotes(photo);
            
            // The progress bar is sized to the last index and the first row selected before the
            // method goes on.
            MainWindow.runNow(() ->
            {
                mainFrame.getProgressBar().setMaximum(photo.size() - 1);
                mainFrame.getProgressBar().setValue(0);
                mainFrame.getTable().getSelectionModel().setSelectionInterval(0, 0);
            });
		}
		else
		{
			// Prepare progress bar for no files
            MainWindow.runLater(() -> mainFrame.getProgressBar().setMaximum(0));
		}
		

        final int projectCount = controlPanel.countProjects();



        MainWindow.runLater(() ->
		{
            mainFrame.getTableView().repaint();
            mainFrame.setCurrentIndex(projectCount);
            mainFrame.refreshDisplay();
		});

		// Clean up
        //
		cleanTemp();

        // Memory use is logged only when at least one photo loaded.
        if ( photo.size() > 0)
        {
            logMemoryUsage();
        }
        
		// changesFound is true whenever the folder listing succeeded, including an empty listing.
		boolean changesFound = files != null;


		if (changesFound)
		{
			normalizeAdjustments(photo);

            // The only re-enabling of the controls in this method happens here, when the last
            // photo's rating is 1 and the folder is not complete.
            if (photo.getLastPhoto().getRating() == 1)
            {
                if (  !photo.isFolderComplete() )
                {
                    mainFrame.setControlsEnabled(true);
                }
            }
		}
	}

	/**
	 * True when a bundle entry, lower-cased, contains a marker; startApplication skips the beta
	 * question for such builds.
	 */
	public static boolean isSpecialBuild()
	{
		String value = resourceBundle.getString(TextDecoder.decode(""));
		if (value != null && value.toLowerCase().contains(Texts.decode("")))
		{
			return true;
		}
		return false;
	}

	/**
	 * Runs a listing command and a filter command, with StreamPipe copying the listing's output
	 * into the filter's input on its own thread. Each line the filter prints is passed to a shell
	 * command running diskutil unmount on it, one at a time, waiting for each. Any exception is
	 * logged and ends the method.
	 */
	public void unmountDmgArchives()
	{
		try
		{
			List listCommand = new ArrayList<>();
			listCommand.add(TextDecoder.decode(""));
			Process listProcess = new ProcessBuilder(listCommand).start();

			List filterCommand = new ArrayList<>();
			filterCommand.add(Texts.decode(""));
			filterCommand.add(TextDecoder.decode(""));
			Process filterProcess = new ProcessBuilder(filterCommand).start();

			// feed the output of the first process into the second one
			new StreamPipe(this, listProcess.getInputStream(), filterProcess.getOutputStream()).start();

			BufferedReader reader = new BufferedReader(new InputStreamReader(filterProcess.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null)
			{
				AppLogger.logWarning("Unmounting former SolvaZo DMG Archive: " + line);
				List unmountCommand = new ArrayList<>();
				unmountCommand.add(Texts.decode(""));
				unmountCommand.add(TextDecoder.decode(""));
				unmountCommand.add("diskutil unmount " + line);
				Process unmountProcess = new ProcessBuilder(unmountCommand).start();
				unmountProcess.waitFor();
			}
			reader.close();
			listProcess.waitFor();
			filterProcess.waitFor();
		}
		catch (Exception e)
		{
			AppLogger.logError(Texts.decode(""), e);
		}
	}
    
    /**
     * Spreads each data column's values across the sequence, or only the given column when column
     * is not -1. Uniform columns copy the reference value to every photo; otherwise columns with
     * at least three references are spline-interpolated through applyColumnValue and others filled
     * linearly through updateColumns. With silent false, too few photos switch to the whole
     * sequence, unsorted table columns are skipped, interruption stops early, and the table is
     * refreshed.
     */
    public void applyColumnValues(solvazo.photo.Photo photo, int column, boolean silent) {

	    if (!silent && photo.size() < 2) photo =  mainFrame.getPhotoSequence();
    	
        if (photo.size() < 2)
        {
        	return;
        }

        int iFrom = 0, iTo = photo.size()-1;
     

        Photo2 photo2 = photo.get(iFrom);
        
        for (int column2 = PhotoTableModel.fixedColumnCount; column2 < photo2.getValues().length; column2++)
		{
        	if (!silent && Thread.currentThread().isInterrupted())
            {
        		mainFrame.updateProgress(Texts.decode(""), "", 0, 0);
                AppLogger.logWarning(TextDecoder.decode(""));
        		return;
            }
        	
			// The keywords column gets extra handling: when a photo with source 4 carries the
			// marker keyword, the first photo gets another keyword and the field is cleared;
			// unsaved state is then cleared on every photo, and a marker keyword on the first
			// photo clears its notes, rating, sharpen and denoise fields.
			if (column2 == Photo2.FIELD_KEYWORDS)
            {
				for (Photo2 pFile: photo)
				{
					if ( pFile.isSet( 4 ) && pFile.getValue(Photo2.FIELD_KEYWORDS)!=null && pFile.getValue(Photo2.FIELD_KEYWORDS).equals(Texts.decode("")))
					{
							photo.get(0).setValue(Photo2.FIELD_KEYWORDS, TextDecoder.decode("")); 
						    
							photo.clearField(Photo2.FIELD_KEYWORDS);
							break;
					}
				}
				
				for (Photo2 pFile : photo)
					pFile.clearUnsaved();

				if ( photo.get(0).getValue(Photo2.FIELD_KEYWORDS) !=null && photo.get(0).getValue(Photo2.FIELD_KEYWORDS).equals(Texts.decode("")))
				{
					photo.get(0).setValue(Photo2.FIELD_NOTES, null);
					photo.get(0).setValue(Photo2.FIELD_RATING, null);
					photo.get(0).setValue(Photo2.FIELD_SHARPEN, null);
					photo.get(0).setValue(Photo2.FIELD_DENOISE, null);
					photo.clearField(Photo2.FIELD_NOTES);
					photo.clearField(Photo2.FIELD_RATING);
					photo.clearField(Photo2.FIELD_SHARPEN);
					photo.clearField(Photo2.FIELD_DENOISE);
				}
            }

            // check for completely empty columns
        	if (photo2.getValue(column2) == null)
        	{
        		// An empty first value combined with no photo holding the field sets the column to
        		// null on every photo.
        		if (!photo.hasField(column2)) {
                    for (int i = 0; i < photo.size(); i++)
                    {
                    	photo.get(i).setValue(column2, null);
                    }
        		}
        	}
        	else
        	{
        		// Outside silent mode only columns that are sorted in the table view are
        		// processed; the others are skipped.
        		if (!silent)
        		{
        			// check if column is sorted in TableView
		    		SortableHeader header = (SortableHeader) mainFrame.getColumn(column2 + PhotoTableModel.dataColumnOffset).getHeaderRenderer();
		        	
		    		// skip column if it's not sorted
		    		if (!header.isSorted())
		    		{
		    			continue;
		    		}
        		}
        	}
	
        	// The test is true for an empty field name or one that matches none of the four
        	// excluded names, so those four are never processed here.
        	if (Photo2.getFieldName(column2).isEmpty() || !(Photo2.getFieldName(column2).equals(TextDecoder.decode(""))) && !(Photo2.getFieldName(column2).equals(Texts.decode(""))) && !(Photo2.getFieldName(column2).equals(TextDecoder.decode(""))) && !(Photo2.getFieldName(column2).equals(Texts.decode(""))) )
        	{
        		// Source 4 is the default; fields with the prefix use source 5 when any photo has
        		// values of type 5.
        		int sourceID = 4;

                if (!TextDecoder.decode("").isEmpty() && Photo2.getFieldName(column2).startsWith(TextDecoder.decode("")))
                {
                    if (photo.countValues(5) > 0)
                    {
                        sourceID = 5;
                    }
                    else
                    {
                        sourceID = 4;
                    }
                }

				// A field is skipped unless it either does not use source 5 or has the second
				// prefix, and it is the requested column or all columns are requested.
				if ( !((sourceID != 5 || Photo2.getFieldName(column2).startsWith(Texts.decode(""))) && (column == -1 || column2 == column)) )
                {
                    continue;
                }
				
	    		int count = photo.countReferences(sourceID);
	    		
	    		// Uniform columns get the reference photo's value on every photo; without a
	    		// reference the first photo's value is used.
	    		if (photo.isUniform(column2, sourceID))
	    		{
	    			Photo2 reference = photo.getReference(sourceID);
	    			
	    			if (reference == null) reference = photo2; 

	    			for (int i = iFrom; i <= iTo; i++) {
	    				photo.get(i).setValue(column2, reference.getValue(column2));
	    			}
	    			
	    			// update UI
		    		if (!silent)
		    		{
		    			final int column3 = column2;
                        MainWindow.runLater(() ->
		                {
                            mainFrame.getTableModel().refreshColumn(column3 + PhotoTableModel.dataColumnOffset);
                            mainFrame.getTableView().repaint();
		                });
		    		}
	    		}
	    		else
	    		{
                    // The count of type-5 values falls back to type 4 when it is zero, and decides
                    // which prefixed fields have too few points to interpolate.
                    int count16bit = photo.countValues(5);
                    if (count16bit == 0) count16bit = photo.countValues(4);

					if (!TextDecoder.decode("").isEmpty() && Photo2.getFieldName(column2).startsWith(TextDecoder.decode("")) && count16bit < 2)
					{
						photo.clearField(column2);
	                }
                    else if (Photo2.getFieldName(column2).equals(Texts.decode("")) && !photo.hasField(column2))
                    {
						AppLogger.debugMessage(TextDecoder.decode(""));
                        photo.clearField(column2);
                    }
	    			else if (Photo2.getFieldName(column2).equals(Texts.decode("")) && !photo.hasField(column2))
	    			{
	    				photo.clearField(column2);
	    			}
                    else
						if (count >= 3 && !(!TextDecoder.decode("").isEmpty() && Photo2.getFieldName(column2).startsWith(TextDecoder.decode("")) && count16bit < 3))
                    {
					    // With three or more references the spline path runs here; fewer fall
					    // through to the linear generator in updateColumns.
					    applyColumnValue(photo, sourceID, column2, silent);
                    }
	    			else
                    {
					    updateColumns(photo, new unnamed.LinearSpaceGenerator(), column2, silent);
				    }

                    
                    // check for uniform values at output
	                if (photo.isUniform(column2, sourceID)) 
	                {
		    			// A column that came out uniform after interpolation is set to the
		    			// reference value once more on every photo.
		    			Photo2 reference = photo.getReference(sourceID);
		    			
		    			if (reference == null) reference = photo2; 

		    			for (int i = 0; i < photo.size(); i++) {
		    				photo.get(i).setValue(column2, reference.getValue(column2));
		    			}	                	
	                 }	 
	    			
                    if ( !silent )
	    			{
	    				mainFrame.getTableModel().refreshColumn(column2 + PhotoTableModel.dataColumnOffset);
	    				mainFrame.getTableModel().refreshColumn(1);
	    			}
                }
        	}
		}
		
		// When all columns were processed, the position columns are recomputed: linearly with
		// fewer than three type-5 references, by spline otherwise.
		if (column == -1)
		{
			int count16bit = photo.countReferences(5);


				if ( count16bit<3 )
				{
					adjustCurveValues(new LinearSpaceGenerator(), photo);
				}
				else
				{
					adjustCurveValues(null, photo);
				}
			
		}

		// Angles are normalised and the sequence finished in every case before the progress
		// display resets.
		normalizeRotations(photo);
				
		photo.finishUpdate();
		
		if (silent)
        {
            mainFrame.updateProgressSilently(Texts.decode(""), "", 0, 0);
        }
        else
        {
        	mainFrame.getTableModel().refreshColumn(1);
			mainFrame.updateProgress(TextDecoder.decode(""), "", 0, 0);
            mainFrame.finishLoading();


		}
	}

    private static void logStartupInfo()
    {
        String buildVersion = resourceBundle.getString(Texts.decode(""));
        String versionString = "SolvaZo "+buildVersion+" Build "+getBundleInt();
        int year = java.util.Calendar.getInstance().get(Calendar.YEAR);
        String yearString = ""+year;

        try
        {
            // The year is cut from the character after one marker through four characters past
            // another; any exception keeps the current year.
            yearString = buildVersion.substring(buildVersion.indexOf(TextDecoder.decode("")) + 1, buildVersion.indexOf(Texts.decode("")) + 5);
        }
        catch ( Exception e )
        {
            AppLogger.logLine(TextDecoder.decode(""));
        }

        AppLogger.logInfo( ""+versionString );
        AppLogger.logInfo( ""+yearString+" Alex Sample, https://vendor.example");
        AppLogger.logInfo( "Running on: "+getProperty(Texts.decode(""))+
                "" +getProperty(TextDecoder.decode("")) +
                ", Locale: " +Locale.getDefault() + " "
        );

        if (isWindows())
        {
            boolean env = is64BitWindows();
            AppLogger.logInfo("Windows architecture: "+
                    (env ? Texts.decode("") : TextDecoder.decode(""))
            );
        }
        else
        {
            AppLogger.logInfo("Mac Architecture: "+
                    (SolvaZoMain.isMacIntel() ? Texts.decode("") : TextDecoder.decode(""))
            );
        }

        AppLogger.logInfo("OS Version: " +getProperty(Texts.decode("")));
        // The only place detectedCores receives the real processor count; it runs only when the
        // log file opened in the static initializer.
        SolvaZoMain.detectedCores = Runtime.getRuntime().availableProcessors();

        String arch = "Runtime: "+getProperty(TextDecoder.decode(""))+""+getProperty(Texts.decode(""))+"bit) from "+getProperty(TextDecoder.decode(""));

        AppLogger.logWarning(arch);

        AppLogger.logInfo("Architecture: " + (is64Bit ? Texts.decode("") : TextDecoder.decode("")));

        AppLogger.logInfo("Found "+detectedCores+" processor cores.");

        AppLogger.logInfo("File encoding: "+getProperty(Texts.decode("")));
        AppLogger.logInfo("Default charset: "+Charset.defaultCharset());

    }

    public void refreshView(solvazo.photo.Photo photo, int column, boolean silent) {
        applyColumnValues(photo, column, silent);
    }

    /**
     * Returns the runtime class of this object.
     */
    @Override
    public Class getType() {
        return getClass();
    }

    /**
     * Returns text built by StringDecoder2 from its long array.
     */
    @Override
    public String getSourcePath() {
        return new StringDecoder2(new long[]{-829621650388121813L, -2012412428915529767L, -3028735964758798634L}).toString();
    }

    /**
     * Uses the same three numbers as getDisplayName.
     */
    @Override
    public String getVersion() {
        return new StringDecoder2(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
    }

    public boolean isStarted() {
        return initialized2;
    }

    public static String getDngConverterPath() {
        return LRTSettings.getInstance().pathToDNGConverter;
    }

    public static String getConverterPath() {
        return getDngConverterPath();
    }

    /**
     * Returns true in every case.
     */
    public static boolean isDngSupported() {
        return true;
    }


    /**
     * Only reads the field; getTempDirectory2 creates the folder.
     */
    public static File getTempDirectory() {
        return tempDirectory;
    }


    
    public Version getAppVersion() {
        return appVersion;
    }
    
    
    /**
     * Returns a pool instance from getCacheHolder; which one is left to the pool.
     */
    public static ExifToolClient getPreviewRenderer() {
        return getCacheHolder().getInstance();
    }

  

    public void onPhotoListChanged(Photo photos) {
    }


    /**
     * Creates a first temporary folder in the default temp location as a check, then the per-run
     * folder stored in tempDirectory; the check folder is not removed.
     */
    private static void createTempDirectories() throws IOException {
        Path checkDir = Files.createTempDirectory(Shape2.l(""));
        if (checkDir != null) {
            tempDirectory = Files.createTempDirectory(Decoder.l("")).toFile();
            return;
        }
        AppLogger.logLine(Shape2.l(""));
        throw new IOException(Decoder.l(""));
    }

    /**
     * The result comes from JNA's Platform.isMac.
     */
    public static boolean isMacOs() {
        String operSys = getProperty(Decoder.l("")).toLowerCase();
        return com.sun.jna.Platform.isMac();
    }

    /**
     * True on macOS when a lower-cased system property equals one value.
     */
    public static boolean isMacIntel() {
        return isMacOs() && getProperty(Shape2.l("")).toLowerCase().equals(Decoder.l(""));
    }
    
        
   
 
    /**
     * A null or empty sequence makes the window inactive. Otherwise it is inactive only when the
     * sequence is unlocked, all photos are ready, no adjustments exist and the sequence is valid;
     * then confirmClear may ask to clear a dirty sequence.
     */
    public void refreshPreview(Photo photos) {
		if ((photos==null) || (photos.size() == 0)) {
			mainFrame.setActive(false);
			return;
		}
		boolean islocked = photos.isLocked();
		if (!islocked && allReady(photos) && isEmptyAdjustment(photos) && photos.isValid()) {
			mainFrame.setActive(false);
		} else {
			mainFrame.setActive(true);
		}
		confirmClear(photos);
	}

    // Brings each stored angle back into the range of -45 to 45 degrees.
    public void normalizeRotations(Photo photos) {
        // Mode 2 selects a different pair of field prefixes, each naming one group of values.
        String[] prefixes = photos.getMode() == 2
                ? new String[]{Decoder.l(""),
                Shape2.l("")}
                : new String[]{Decoder.l(""),
                Shape2.l("")};
        for (int k = 0; k < prefixes.length; k++) {
            for (int i = 0; i < photos.size(); i++) {
                Photo2 photo = photos.get(i);
                Double angle = (Double) photo.getValue(prefixes[k] + "");
                Double valueA = (Double) photo.getValue(prefixes[k] + "");
                Double top = (Double) photo.getValue(prefixes[k] + "Top");
                Double valueB = (Double) photo.getValue(prefixes[k] + "");
                Double valueC = (Double) photo.getValue(prefixes[k] + "");
                // Each angle is shifted by 90 degrees at most once per call: 50 becomes -40, -60
                // becomes 30, and exactly -45 or 45 stays. Only the angle is written back.
                if (angle != null) {
                    if (angle < -45.0) {
                        angle = angle + 90.0;
                        photo.setValue(prefixes[k] + "", angle);
                        AppLogger.logDebug(Decoder.l(""));
                    }
                    if (angle > 45.0) {
                        angle = angle - 90.0;
                        photo.setValue(prefixes[k] + "", angle);
                        AppLogger.logDebug(Shape2.l(""));
                    }
                }
            }
        }
    }
    
	/**
	 * Writes the sequence's project properties into selectedFile: build tag and number, sequence
	 * settings, slider and panel values, crops and the status text, creating the folder when
	 * missing. Null or empty sequences are skipped, and write failures are logged.
	 */
	public void saveProperties(Photo photos, File selectedFile) {
		if (photos==null || photos.isEmpty()) return;
		String oFile = selectedFile.getPath() + File.separator+"";
		photos.getProperties().put(Decoder.l(""),SolvaZoMain.buildTag);
		photos.getProperties().put(Shape2.l(""),""+SolvaZoMain.getBundleInt());
		photos.getSettings().writeProperties(photos.getProperties());
		photos.getProperties().put(Decoder.l(""),""+mainFrame.sliderHost.getSelector().getSlider().getValue());
		photos.getProperties().put(Shape2.l(""),""+LRTSettings.getInstance().deflickerConstant);
		AdjustmentPanel adjpnlMain = (AdjustmentPanel)mainFrame.panelContainer.getPanel(Decoder.l(""));
		DeflickerPanel2 adjpnlDF = mainFrame.panelContainer.getDeflickerPanel();
		photos.getProperties().put(Shape2.l(""),""+adjpnlMain.getWideValue());
		photos.getProperties().put(Decoder.l(""),""+adjpnlMain.getMediumValue());
		photos.getProperties().put(Shape2.l(""),""+adjpnlMain.getLockValue());
		photos.getProperties().put(Decoder.l(""),""+adjpnlDF.getPasses());
		photos.getProperties().put(Shape2.l(""),""+adjpnlDF.getMode());
		photos.getProperties().put(Decoder.l(""),Shape2.l(""));
		photos.getProperties().put(Decoder.l(""),""+photos.getSettings().getCount());
		photos.getProperties().put(Shape2.l(""),""+photos.getSettings().getRate());
		photos.getProperties().put(Decoder.l(""),""+photos.getSettings().getMode());
		photos.getProperties().put(Shape2.l(""),""+photos.getSettings().getInterval());
		photos.getProperties().put(Decoder.l(""),""+photos.getSettings().getStart());
		photos.getProperties().put(Shape2.l(""),""+photos.getSettings().getEnd());
		photos.getProperties().put(Decoder.l(""),""+photos.getSettings().getStep());
		// The stored flag is the negation of mainFrame.isWindows().
		photos.getProperties().put(Shape2.l(""),""+!mainFrame.isWindows());
		photos.getProperties().remove(Decoder.l(""));
		// Only cropped photos get a crop entry, built from the photo index together with x, y,
		// width and height.
		for (int i=0;i<photos.size();i++){
			Photo2 cPhoto = photos.get(i);
			if (cPhoto.getCrop().isCropped()) {
				photos.getProperties().putEntry(Shape2.l(""),i+""+cPhoto.getCrop().getX()+""+cPhoto.getCrop().getY()+""+cPhoto.getCrop().getWidth()+""+cPhoto.getCrop().getHeight());
			}
		}
		// The status text comes from getInstance(), which need not be this object.
		photos.getProperties().put(Decoder.l(""), SolvaZoMain.getInstance().getStatusText());
		FileOutputStream out = null;
		try {
			if (!selectedFile.exists()) {
                if (!selectedFile.mkdir()) {
                    AppLogger.logLine(Shape2.l(""));
                    return;
                }
            }
			// The stream is closed inside the try and again in finally; closing a FileOutputStream
			// twice has no further effect.
			out = new FileOutputStream(oFile);
			photos.getProperties().store(out, ""+buildTag+""); 
	        out.close();
		} catch (FileNotFoundException e) {
			AppLogger.logError(Decoder.l(""),e);
		} catch (IOException e) {
			AppLogger.logError(Shape2.l(""),e);
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (out!=null) {
				try {
					out.close();
				} catch (IOException e) {
					return;
				}
			}
		}
		
	}
	
    /**
     * Case-insensitive match against four fixed names, plus a prefix match under isMac;
     * loadDirectory refuses such folders.
     */
    public static boolean isIgnoredFolder(String folder) {
       return (folder.equalsIgnoreCase(Decoder.l("")) || folder.equalsIgnoreCase(Shape2.l("")) ||
	    		folder.equalsIgnoreCase(Decoder.l("")) ||
	    		folder.equalsIgnoreCase(Shape2.l(""))  ||
                (isMac() && folder.startsWith(Decoder.l("")))
       );
    }

    public static boolean isInvalidPath(String folder) {
        return isIgnoredFolder(folder);
    }

    public static boolean isBlockedPath(String folder) {
        return isIgnoredFolder(folder);
    }
    public void saveConfiguration() {
		File configFile = new File(SolvaZoMain.settingsPath);
		File backupFile = new File(SolvaZoMain.backupPath);
		// firstLaunch is cleared before the reset check, so it is false in memory even when the
		// files are deleted.
		LRTSettings.getInstance().firstLaunch = false;
		// Clear the configuration if needed
		if (SolvaZoMain.resetOnExit) {
			// A reset deletes both settings files and returns before any window state is captured,
			// so the next start uses defaults.
			if (configFile.exists()) {
				if (configFile.delete()) {
					AppLogger.logWarning(Shape2.l(""));
				} else {
					AppLogger.logWarning(Decoder.l(""));
				}
			}
			if (backupFile.exists())
				if (backupFile.delete()) {
					AppLogger.logWarning(Shape2.l(""));
				} else {
					AppLogger.logWarning(Decoder.l(""));
				}
			return;
		}
		// Save the configuration
		LRTSettings.getInstance().configVersion = resourceBundle.getString(Shape2.l(""));
		LRTSettings.getInstance().configBuild = SolvaZoMain.getBundleInt();
		// Bounds are stored as corners, x2 being x plus width, matching how startApplication
		// rebuilds the bounds.
		LRTSettings.getInstance().screenposx1 = mainFrame.getBounds().x;
		LRTSettings.getInstance().screenposy1 = mainFrame.getBounds().y;
		LRTSettings.getInstance().screenposx2 = mainFrame.getBounds().x + mainFrame.getBounds().width;
		LRTSettings.getInstance().screenposy2 = mainFrame.getBounds().y + mainFrame.getBounds().height;
		LRTSettings.getInstance().screenState = mainFrame.getExtendedState();
		// Preview corners are updated only while a preview window exists; otherwise the values
		// loaded at start-up are saved again.
		if (mainFrame.getPreviewWindow() != null) {
            LRTSettings.getInstance().previewposx1 = mainFrame.getPreviewWindow().getBounds().x;
            LRTSettings.getInstance().previewposy1 = mainFrame.getPreviewWindow().getBounds().y;
            LRTSettings.getInstance().previewposx2 = mainFrame.getPreviewWindow().getBounds().x + mainFrame.getPreviewWindow().getBounds().width;
            LRTSettings.getInstance().previewposy2 = mainFrame.getPreviewWindow().getBounds().y + mainFrame.getPreviewWindow().getBounds().height;
        }
		LRTSettings.getInstance().dividerlocation = mainFrame.getDividerLocation();
		// Same guarded suffix trim as setDngConverterPath; the isEmpty test keeps an empty marker
		// from matching every path.
		if (!Decoder.l("").isEmpty() && LRTSettings.getInstance().pathToDNGConverter.endsWith(Decoder.l(""))) {
			LRTSettings.getInstance().pathToDNGConverter = LRTSettings.getInstance().pathToDNGConverter.
					substring(0,LRTSettings.getInstance().pathToDNGConverter.indexOf(Shape2.l("")));
		}
		
		// A non-negative selection is refreshed from the window; any negative value is normalised
		// to -1, so -3 is saved as -1.
		if (LRTSettings.getInstance().manualWorkflowSelection>-1) {
				LRTSettings.getInstance().manualWorkflowSelection = mainFrame.getWorkflowIndex();
		} else {
				LRTSettings.getInstance().manualWorkflowSelection=-1;
		}
		AppLogger.logWarning(""+configFile.getPath());
		// Save the file
		LRTSettings.getInstance().saveToFile(configFile);
    }
   
    /**
     * Logs the restricted folders only when restriction is on and the list is not empty.
     */
    public void logRestrictedFolders() {
        ArrayList<String> rf = LRTSettings.getInstance().restrictedFolders;
        if ((LRTSettings.getInstance().restrictFoldersOn) && (rf!=null) && (rf.size()>0)) {
            AppLogger.logInfo(Decoder.l(""));
            AppLogger.logInfo(rf.toString());
        }
    }
    
    /**
     * Logs every system property except one key, between two marker lines.
     */
    private void logSystemProperties() {
        AppLogger.logInfo(Decoder.l(""));
        Properties p = java.lang.System.getProperties();
        Enumeration keys = p.keys();
        while (keys.hasMoreElements()) {
          String key = (String)keys.nextElement();
          String value = (String)p.get(key);
          if (!key.equalsIgnoreCase(Shape2.l("")))
            AppLogger.logWarning(key + "" + value);
        }
        AppLogger.logInfo(Decoder.l(""));
    }
    
    /**
     * Counts photos per lower-cased file extension, merging two pairs of extensions into one group
     * each. With more than one group it shows the counts and, on the event thread, selects every
     * row whose extension matches the smallest group and scrolls to the last selected row. On ties
     * the group met first in Hashtable iteration wins, an order that is not specified.
     */
    public void selectRarestGroup(Photo photos) {
       final Hashtable groups = new Hashtable(5);
       for (Photo2 photo : photos) {
           String key = FileUtils.extensionOf(photo.getFileName()).toLowerCase();
           if (key.equals(Decoder.l(""))) {
           	key = Shape2.l("");
           }
           if (key.equals(Decoder.l(""))) {
            	key = Shape2.l("");
            }
           Integer count = (Integer) groups.get(key);
           if (count == null) {
               count = 1;
           } else {
               count = count + 1;
           }
           groups.put(key, count);
       }
       if (groups.entrySet().size() > 1) {
           String list = "";
           Set<String> set = groups.keySet();
           int min = Integer.MAX_VALUE;
           String cand = null;
           for (String i : set) {
               Integer count = (Integer) groups.get(i);
               
               list = list + "" + i + "" + count + "";
               if (count < min) {
                   min = count;
                   cand = i;
               }
           }
           mainFrame.showMessage(Messages.l(Decoder.l("")) ,
                   "" + Messages.l(Shape2.l("")) + "" +
                   list + "" + Messages.l(Decoder.l("")) + "" +
                   Messages.l(Shape2.l("")));
           final String extension = cand;
           MainWindow.invokeLater(new Runnable() {
              @Override
              public void run() {
                  mainFrame.getTable().clearSelection();
                  if (extension != null) {
                    for (int i = 0; i < photos.size(); i++ ) {
                       if (FileUtils.getExtension(photos.get(i).getSourceFile()).equalsIgnoreCase(extension)) {
                           mainFrame.getTable().getSelectionModel().addSelectionInterval(i, i);
                       }
                    }
                    if (mainFrame.getTable().getSelectedRows().length >= 1) {
                       mainFrame.getTable().scrollRectToVisible(new Rectangle(mainFrame.getTable().getCellRect(mainFrame.getTable().getSelectedRows()[mainFrame.getTable().getSelectedRows().length-1], 0, true)));
                    }
                  }

              }
           });
       }
    }

    /**
     * Builds or refills a photo from a file: prevPhoto is reused when given, else a new photo for
     * the file's folder is made. Sidecar metadata is read and replaced by a fresh set when none
     * exists, the file name goes into field 0, and the photo is marked clean and linked to the
     * sequence. synchronized serialises concurrent calls on the same object.
     */
    public synchronized Photo2 loadPhotoFile(Photo photos, File photoFile, Photo2 prevPhoto) {
        Photo2 photo = prevPhoto;
        if (photo == null) {
            photo = new Photo2(photoFile.getParentFile().getPath());
        }
        photo.setSourceFile(photoFile);
        MetadataSet metadata = SidecarIO.readMetadata(photoFile);
        photo.setField(0, photoFile.getName());
        photo.setSecondaryField(0, photoFile.getName());
        if (metadata == null)
            metadata = MetadataFactory.create();

        photo.setMetadata(metadata);
        photo.setDirty(false);
        photo.setPhotoList(photos);
        if (photoFile.getName().toLowerCase().endsWith("") || (photoFile.getName().toLowerCase().endsWith(Decoder.l("")))) {
        	photo.setField(0, photoFile.getName());
        	photo.setSecondaryField(0, photoFile.getName());
        }
        return photo;
    }

    public Photo2 loadPhoto(Photo photos, File photoFile, Photo2 prevPhoto) {
        return loadPhotoFile(photos, photoFile, prevPhoto);
    }

    public Photo2 readMetadata(Photo photos, File photoFile, Photo2 prevPhoto) {
        return loadPhotoFile(photos, photoFile, prevPhoto);
    }

    /**
     * When neither isMac nor isWindows holds, the stored path gets a suffix appended, an empty
     * stored path being reset first. Otherwise an empty setting gives a fixed default and any
     * other setting is returned as it is.
     */
    public static String resolveDngConverterPath() {
        String path = LRTSettings.getInstance().pathToDNGConverter;
        if (!isMac() && !isWindows()) {
            if (path.isEmpty()) {
            	LRTSettings.getInstance().pathToDNGConverter = "";
            }
            return LRTSettings.getInstance().pathToDNGConverter + "";
        } else if (path.isEmpty()) {
            return Shape2.l("");
        }
        return path;
    }

	// true if the lower-cased system property contains any of the markers
	public static boolean systemPropertyContainsAny()
	{
		String os = getProperty(StringDecoder.decode("")).toLowerCase();
		// The third marker uses > 0, so a match at the very start of the property does not count
		// for it, unlike the first two.
		return (os.indexOf(TextDecoder.decode("")) >= 0)
				|| (os.indexOf(StringDecoder.decode("")) >= 0)
				|| (os.indexOf(TextDecoder.decode("")) > 0);

	}
	
	/**
	 * Runs one command on the given work file, then two commands on a volume path built from
	 * appLabel, reads the second's output for the first line with a prefix as the entry name, and
	 * runs a final command on that entry inside the volume. A nonzero exit is logged with its
	 * arguments and shown to the user, and the first three stop the method. With
	 * unmountLrtDmgFiles set, older archives are unmounted first.
	 */
	private void unmountDmgFile(File workFile) {
		BufferedReader reader = null;
		try {
			// unmount all DMG archives if the option is checked
			if (LRTSettings.getInstance().unmountLrtDmgFiles) {				
				unmountDmgArchives();
			}								

			String[] args = { TextDecoder.decode(""), StringDecoder.decode(""), workFile.getPath() };
			Process process = Runtime.getRuntime().exec(args);
			process.waitFor();
			if (process.exitValue() != 0) {
				AppLogger.logLine("" + Arrays.toString(args));
				mainFrame.showError("" + Messages.get(TextDecoder.decode("")),
						Messages.get(StringDecoder.decode(""))
								+ "" + workFile.getPath() + "" + Messages.get(TextDecoder.decode("")));
				return;
			}

			if (appLabel != null) {
				// The volume path is built from appLabel with its version suffix removed by
				// Version.stripVersionSuffix.
				String volumePath = "" + Version.stripVersionSuffix(appLabel) + "";

				// log the volume path
				AppLogger.logWarning("" + volumePath);

				args = new String[] { TextDecoder.decode(""), volumePath };
				process = Runtime.getRuntime().exec(args);
				process.waitFor();
				if (process.exitValue() != 0) {
					AppLogger.logLine("" + Arrays.toString(args));
					mainFrame.showDialog("" + Messages.get(StringDecoder.decode("")),
							Messages.get(TextDecoder.decode(""))
									+ "" + volumePath + "" + Messages.get(StringDecoder.decode("")),
							true);
					return;
				}
				args = new String[] { StringDecoder.decode(""), volumePath };
				process = Runtime.getRuntime().exec(args);
				process.waitFor();
				if (process.exitValue() != 0) {
					AppLogger.logLine("" + Arrays.toString(args));
					mainFrame.showDialog("" + Messages.get(TextDecoder.decode("")),
							Messages.get(StringDecoder.decode(""))
									+ "" + volumePath + "" + Messages.get(TextDecoder.decode("")),
							true);
					return;
				}

				// take the first output line with the expected prefix as the entry name
				String entryName = null;
				reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.startsWith(TextDecoder.decode(""))) {
						entryName = line.trim();
						AppLogger.logWarning("" + entryName);
						break;
					}
				}
				AppLogger.logWarning(StringDecoder.decode(""));
				args = new String[] { TextDecoder.decode(""), volumePath + File.separator + entryName };
				process = Runtime.getRuntime().exec(args);
				process.waitFor();
				if (process.exitValue() != 0) {
					AppLogger.logLine("" + Arrays.toString(args));
					mainFrame.showDialog("" + Messages.get(StringDecoder.decode("")),
							Messages.get(TextDecoder.decode(""))
									+ "" + entryName + "" + Messages.get(StringDecoder.decode("")),
							true);
				}
			} else {
				AppLogger.logLine(StringDecoder.decode(""));
				mainFrame.showDialog("" + Messages.get(TextDecoder.decode("")),
						Messages.get(StringDecoder.decode("")) + "" + Messages.get(TextDecoder.decode("")),
						true);
			}
		} catch (IOException | InterruptedException ex) {
			ex.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ex) {
					AppLogger.logError(StringDecoder.decode(""), ex);
				}
			}
		}
	}
	
	/**
	 * With a verified license, builds a line from the holder, organization and capitalised license
	 * type, adding the edition only when isInvalid is true; otherwise returns what EncodedString
	 * builds from an empty array.
	 */
	public String getVersionInfo() {
		
		boolean valid = environment.verify();			
	
		if (valid) {

			String edition = environment.isInvalid() ? environment.getEdition().trim() : "";
			if (!edition.isEmpty()) {
				edition = edition + "";
			}
			
			return new EncodedString(new long[] { 2493151045713149976L, -6068894184498781646L, 4619715900692421405L }).toString()
					+ environment.getHolderName() + "" + edition + environment.getOrganization()
					+ "" + StringHelper.capitalize(environment.getLicenseType()) + " "
					+ new EncodedString(new long[] { 6402743946970856090L, 8156892255662704205L }).toString() + "";
		}
		return new EncodedString(new long[] {}).toString();
	}

	public void fillColumn(final Photo photos, final VectorStore curve, final int idx) {

		// The branch is chosen by the column's registry description. A curve with a matching
		// description saves the source values and asks the curve for new ones; another description
		// sends the column to recalcColumn, which writes its own results; a third copies the first
		// non-empty text to every photo. Other descriptions are only logged.
		Vector values = null;

		// coletar todos os valores para o vetor source
		Vector source = new Vector<>();

		for (int j = 0; j < photos.size(); j++) {
			source.add(photos.get(j).getValue(idx));
		}

		String defaultValue = ParameterRegistry.getInstance().getDescription(idx);

		// The first photo's value is cleared after the source snapshot, so the snapshot still
		// holds it.
		photos.get(0).clearValue(idx);
		
		if (curve != null && (defaultValue.equals("") || defaultValue.equals(TextDecoder.decode("")))) {

			curve.save(source);
			values = curve.findByName(source, defaultValue);

		} else if (defaultValue.equals("")) {

			recalcColumn(photos, idx, curve, source);

		} else if (defaultValue.equals(StringDecoder.decode(""))) {
			String idvalue = null;
			for (int j = 0; j < photos.size(); j++) {
				String valorZ = (String) photos.get(j).getValue(idx);
				if (valorZ != null && !valorZ.equals("")) {
					idvalue = valorZ;
					break;
				}

			}
			// preencher toda a coluna com o primeiro valor não vazio encontrado
			if (idvalue != null) {
				values = new Vector<>();
				for (int j = 0; j < photos.size(); j++) {
					values.add(idvalue);
				}
			}

		} else {
			AppLogger.logLine("" + Photo2.getFieldName(idx) + "" + defaultValue);

		}

		// Values are written back by position, for as many entries as the result holds.
		if (values != null && !values.isEmpty()) {

			for (int j = 0; j < values.size(); j++) {
				photos.get(j).setValue(idx, values.elementAt(j));
			}

		}

	}
	
	/**
	 * Starts the close flow. If any task queue is busy, the background task titles are printed and
	 * the user asked; anything but the first button stops here with busy left true. Then getChoice
	 * decides: 1 saves first through a SaveOnExitTask, -1 cancels and clears the loading state,
	 * and any other value shuts down at once.
	 */
	public void onStart() {
		busy = true;
		if (MainWindow.activeTasks.isBusy() || MainWindow.backgroundTasks.isBusy() || MainWindow.scheduledTasks.isBusy()) {
			
			if (MainWindow.backgroundTasks.isBusy()) {
				Object workers[] = MainWindow.backgroundTasks.toArray();
				if (workers != null) {
					for (int j = 0; j < workers.length; j++) {
						System.out.println("" + ((BackgroundTask) workers[j]).getTitle());
					}
				}
			}

			int n = -1;
			n = DialogHelper.showOptionDialog(mainFrame, Messages.get(StringDecoder.decode("")),
					Messages.get(TextDecoder.decode("")), 0, 3, null,
					new String[] { Messages.get("YES"), Messages.get("") }, Messages.get(""));

			if (n != 0)
				return;
		}

		if (mainFrame == null)
			return;
		mainFrame.setLoading(true);

		int opt = mainFrame.getChoice();
		if (opt == 1) {
			BackgroundTask task = new SaveOnExitTask(this, StringDecoder.decode(""),
					Messages.get(TextDecoder.decode("")), false);
			ThreadPoolManager.getInstance().submitWorker(task);
		} else if (opt != -1)
			shutdown();
		else
			mainFrame.setLoading(false);
	}
	
	@Override
	public String getName2() {
		return new EncodedString(new long[] { -3778490832012688124L, 8191317664054702015L, 2194158017843696143L }).toString();
	}
	
	/**
	 * True when the first photo of the window's list has a name equal to a marker; false when the
	 * window or list is missing or empty.
	 */
	public static boolean hasFirstItemName() {
		return mainFrame != null && mainFrame.getPhotoList() != null
				&& mainFrame.getPhotoList().size() > 0
				&& mainFrame.getPhotoList().get(0).getName() != null
				&& mainFrame.getPhotoList().get(0).getName().equals(StringDecoder.decode(""));
	}

	/**
	 * Fills columns by curve or linearly for sequences of at least two photos, for one column or
	 * all when columnindex is -1. A column is handled only when its first and last photos have
	 * values and it is neither locked nor default; outside rebuild mode it must also be sortable,
	 * and interruption stops early. When exactly one photo has the layer tag and the sequence is
	 * the whole list, that photo's value is copied to all; otherwise fillColumn computes the
	 * values.
	 */
	public void updateColumns(final Photo photos, final VectorStore curve, int columnindex, final boolean rebuild) {

		if (photos.size() < 2)
			return;
	
		Photo2 first = photos.get(0);
		Photo2 last = photos.get(photos.size() - 1);
	
		// atualizar valores
		for (int idx = PhotoTableModel.fixedColumnCount; idx < first.getValues().length; idx++)
		{
			if (!rebuild && Thread.currentThread().isInterrupted()) {
				mainFrame.setProgress(StringDecoder.decode(""), "", 0, 0);
				return;
			}
			if (columnindex == -1 || idx == columnindex) {
	
				if (!Photo2.getFieldName(idx).isEmpty() && (Photo2.getFieldName(idx).equals(TextDecoder.decode(""))
						|| Photo2.getFieldName(idx).equals(StringDecoder.decode(""))
						|| Photo2.getFieldName(idx).equals(TextDecoder.decode(""))
						|| Photo2.getFieldName(idx).equals(StringDecoder.decode(""))))
					continue;
	
				final int cidx = idx;
				// atualiza apenas a coluna, se a primeira e a última tiverem valores
				if (first.getValue(idx) != null && last.getValue(idx) != null) {
					if (!rebuild) {
						ColumnHeaderRenderer header = (ColumnHeaderRenderer) mainFrame.getColumn(idx + PhotoTableModel.dataColumnOffset).getHeaderRenderer();
						if (!header.isSortable())
							continue;
					}
	
					if (!photos.isLocked(idx) && !photos.isDefault(idx)) {
	
						int maskCount = photos.countMatching(5);
						int tag = 4;
						// Prefixed fields use tag 5 when type-5 matches exist, one named field
						// uses tag 0, and the rest tag 4.
						if (!TextDecoder.decode("").isEmpty() && Photo2.getFieldName(idx).startsWith(TextDecoder.decode("")) && maskCount > 0) {
							tag = 5;
						} else if (!Photo2.getFieldName(idx).isEmpty() && Photo2.getFieldName(idx).equals(StringDecoder.decode(""))) {
							tag = 0;
						}
	
						int event = -1;
						int cnt = 0;
						for (int j = 0; j < photos.size(); j++) {
							if (photos.get(j).hasLayer(tag)) {
								cnt++;
								event = j;
							}
						}
	
						// se houver apenas um quadro com a tag
						if (cnt == 1 && photos.size() == mainFrame.getPhotoList().size()) {
							// copiar o valor desse quadro para todos
							for (int j = 0; j < photos.size(); j++) {
								photos.get(j).setValue(idx, photos.get(event).getValue(idx));
							}
						} else {
							fillColumn(photos, curve, idx);
						}
	
						if (!rebuild) {
							MainWindow.runLater(() -> {
								mainFrame.getTableModel().refreshColumn(cidx + PhotoTableModel.dataColumnOffset);
								mainFrame.getTable().repaint();
							});
						}
	
					}
	
				}
			}
	
		}
	
		// Position columns are recomputed only when all columns were processed.
		if (columnindex == -1){
			AppLogger.logWarning(TextDecoder.decode(""));
			adjustCurveValues(curve, photos);
		}
		
		// redesenhar tabela inteira, após todas as atualizações serem concluídas.
		MainWindow.runLater(() -> mainFrame.getTable().repaint());
		mainFrame.setProgress(StringDecoder.decode(""), "", 0, 0);

	}

	public void applySettings(final Photo photos, final VectorStore curve, int columnindex, final boolean rebuild) {
		updateColumns(photos, curve, columnindex, rebuild);
	}

	/**
	 * When the sequence metadata lacks a key, each photo whose metadata id equals a marker
	 * contributes an entry of its index and four fields, written in the order first, third,
	 * second, fourth. Errors for one photo are logged and the loop moves on, and loadPhotoNotes
	 * runs at the end in every case.
	 */
	public void normalizeMetadata(Photo array) {
		if (!array.getMetadata().hasKey(StringDecoder.decode(""))) {
			for (int j = 0; j < array.size(); j++) {
				try {
					MetadataBlock manager = array.get(j).getMetadata();

					String id = manager.getField(SidecarIO.thumbnailSuffix, TextDecoder.decode(""));
					if (id != null && id.equals(StringDecoder.decode(""))) {
						String firstField = manager.getField(SidecarIO.thumbnailSuffix, TextDecoder.decode(""));
						String secondField = manager.getField(SidecarIO.thumbnailSuffix, StringDecoder.decode(""));
						String thirdField = manager.getField(SidecarIO.thumbnailSuffix, TextDecoder.decode(""));
						String fourthField = manager.getField(SidecarIO.thumbnailSuffix, StringDecoder.decode(""));

						array.getMetadata().setField(TextDecoder.decode(""),
								j + "" + firstField + "" + thirdField + "" + secondField + "" + fourthField);

					}
				} catch (CodedException cex) {
					AppLogger.logError(StringDecoder.decode(""), cex);
				} catch (NumberFormatException nex) {
					AppLogger.logError(TextDecoder.decode(""), nex);
				}

			}
		}

		loadPhotoNotes(array);
	}

	public void updateMetadata(Photo array) {
		normalizeMetadata(array);
	}

	/**
	 * Only a dirty sequence triggers the question; the first button clears everything in the
	 * window.
	 */
	public void confirmClear(Photo photos)
			throws HeadlessException {
		if (photos.isDirty()) {
			AppLogger.logMessage(TextDecoder.decode(""));
			int n = -1;
			n = DialogHelper.showOptionDialog(mainFrame, Messages.get(StringDecoder.decode("")),
					Messages.get(TextDecoder.decode("")), 0, 2, null,
					new String[] { Messages.get("YES"), Messages.get("") }, Messages.get("YES"));
			if (n == 0) {
				mainFrame.clearAll();
			}
		}
	}

	/**
	 * Determina se todas as fotos do array possuem suas metainformações carregadas
	 * e estão marcadas como camada de máscara.
	 * 
	 * @param photos
	 * @return true se todas as fotos estiverem prontas ou o array estiver vazio, falso caso contrário.
	 */
	public boolean allReady(Photo photos) {
		Photo2 frame;

		if (photos.size() == 0)
			return  true;

		for (int j = 0; j < photos.size(); j++) {
			frame = photos.get(j);
			if (frame.getMetadata() == null) {
				return  false;
			}

			if (frame.isMaskLayer() == false) {
				return  false;

			}
		}

		return  true;
	}

	// true if the lower-cased system property contains the marker
	public static boolean isWindows() {
		// The result comes from JNA's Platform.isWindows.
		String os = getProperty(StringDecoder.decode("")).toLowerCase();
		return com.sun.jna.Platform.isWindows();

	}

	public static boolean isMac() {
		return isWindows();
	}

	public static boolean isAltLayout() {
		return isWindows();
	}
	
	/**
	 * Writes the static appVersion, so every instance sees the new value.
	 */
	public void setVersion(Version appVersion) {
		this.appVersion = appVersion;
	}
	
	/**
	 * Prints all properties twice: once through entrySet, which holds only this object's own
	 * entries, and once through propertyNames, which also includes keys from the default property
	 * list.
	 */
	public static void printSystemProperties() {
		Properties properties = System.getProperties();

		// Print property keys and values using entrySet() method
		Iterator<Map.Entry<Object, Object>> iterator = properties.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Object, Object> entry = iterator.next();
			System.out.println(entry.getKey() + "" + entry.getValue());
		}

		// Print property keys and values using propertyNames() method
		System.out.println(TextDecoder.decode(""));
		Enumeration<?> eNames = properties.propertyNames();
		while (eNames.hasMoreElements()) {
			String name = (String) eNames.nextElement();
			System.out.println(name + "" + properties.getProperty(name));
		}
	}

	/**
	 * Creates the per-run temporary folder on the first call and caches it; synchronized so two
	 * threads cannot create two folders. A configured temp folder is used as parent; if it no
	 * longer exists the setting is cleared and the default location used. Other I/O errors
	 * propagate to the caller with the field still null.
	 */
	public static synchronized File getTempDirectory2() throws IOException {
		if (tempDirectory == null) {
			if (LRTSettings.getInstance().tempFolder != null) {
				try {
					tempDirectory = Files.createTempDirectory(new File(LRTSettings.getInstance().tempFolder).toPath(), StringDecoder.decode("")).toFile();
				} catch (NoSuchFileException e) {
					AppLogger.logLine(Shape2.decode(""));
					LRTSettings.getInstance().tempFolder = null;
					createTempDirectories();
				}
			} else {
				createTempDirectories();
			}
			AppLogger.logWarning(""+tempDirectory.getPath());
		}
		return tempDirectory;
	}

	/**
	 * Copies the registry labels into a new Vector in registry order.
	 */
	public Vector getItemList() {
		Vector liste = new Vector();
        for (int i = 0; i < ParameterRegistry.getInstance().getCount(); i ++) {
			liste.add(ParameterRegistry.getInstance().getLabel(i));
        }
		return liste;
	}

	/**
	 * A missing folder gives a null listing and nothing is deleted; files that cannot be deleted
	 * are logged and kept.
	 */
	private void cleanTemp() {
		FileFilter dummyFilter = new ExtensionFilter(this);
		File directory = new File(SolvaZoMain.folderPath+File.separator+""+File.separator+"");
		File[] files = directory.listFiles(dummyFilter);
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				AppLogger.logWarning(""+files[i].getPath());
				if (!files[i].delete())
					AppLogger.logLine(StringDecoder.decode(""));
			}
		}
	}

	public void cleanup() {
		cleanTemp();
	}

	/**
	 * Files of two extensions are checked with ImageUtil.isValidImage; invalid ones go to
	 * pendingFiles for the corrupted-file dialog in loadDirectory, and every other file is loaded
	 * and added to the table model.
	 */
	void addPhoto(Photo photos, File file) {
		boolean isPhoto = true;
		if (FileUtils.getExtension(file).equalsIgnoreCase(StringDecoder.decode("")) || FileUtils.getExtension(file).equalsIgnoreCase(Shape2.decode(""))) {
			isPhoto = ImageUtil.isValidImage(file); 
		}
		if (isPhoto) {
			Photo2 photo = loadPhotoFile(photos, file, null);
			mainFrame.getTableModel().addPhoto(photo);
		} else {
			pendingFiles.add(file);
		}
	}
	
	/**
	 * Extracts the archive into its own folder, finds an entry name in it, and runs a command
	 * array with that entry's path, waiting for it to end. Extraction or lookup failures are
	 * logged, and a failure to run shows a message.
	 */
	private void openInExternalEditor(File file) {
		try {
			ZipUtil.unzip(file.getPath(), file.getParent());
		} catch (IOException e1) {
			AppLogger.logError(Shape2.decode(""), e1);
		}		
		
		@SuppressWarnings("unused")
		File f = null;
		try {
			f = new File(file.getParent()+File.separator+ZipUtil.findEntry(file.getPath(), StringDecoder.decode("")));
		} catch (IOException e1) {
			AppLogger.logError(Shape2.decode(""), e1);
		}		
		if (f != null && f.exists()) {
			AppLogger.logWarning(""+f.getName());
	    	String[] b = {StringDecoder.decode(""), Shape2.decode(""), 
	    			StringDecoder.decode(""), Shape2.decode(""),
	    			StringDecoder.decode(""), f.getPath(),
	    			Shape2.decode("")};
			AppLogger.logWarning(StringDecoder.decode(""));
			
			Process process;
			try {
				process = Runtime.getRuntime().exec(b);
				@SuppressWarnings("unused")
				int exitValue = process.waitFor();
			} catch (IOException | InterruptedException e) {
				AppLogger.logError(Shape2.decode(""), e);
				mainFrame.showMessage(""+Messages.getMessage(StringDecoder.decode("")), ""+Messages.getMessage(Shape2.decode(""))+""+f.getPath()+""+Messages.getMessage(StringDecoder.decode("")), true);
			}
		}
	}

	/**
	 * Builds the status line from a prefix, an invalid-license marker, the build tag and platform
	 * parts that appear when isStarted, isMacIntel or isMac hold. A verified license adds the
	 * holder and, when isInvalid holds, the edition; the license type is added only for licenses
	 * that are neither restricted, trial-plus nor evaluation.
	 */
	public String getStatusText() {
		boolean valid = environment.verify();
		String string = environment.isInvalid() ? environment.getEdition().trim() : "";
		String statusText = new StringDecoder2(new long[] {7945059853874636535L, -957395296696315404L, 140189991366896344L}).toString()
				 + (environment.isInvalid() ? Shape2.decode("") : "")+" "+buildTag+(isStarted() ? "" + new StringDecoder2(new long[] {-4002539366203053373L, 2869139126485750330L}).toString()
						 + (isMacIntel() ? "" + new StringDecoder2(new long[] {6186620682848581093L, -1125117982823431488L}).toString() : "") + "" : "")
						 + (isMac() ? "" + new StringDecoder2(new long[] {1966154599776140185L, -2373898088252517041L}).toString() + "" : "");
		if (valid) {
			statusText += new StringDecoder2(new long[] {-1334346203978253392L, -523541352544253L, 5851505562243909575L}).toString()+" "+environment.getHolderName()+""+string;
			if (!environment.isRestricted() && !environment.isTrialPlus() && !environment.isEvaluation()) {
				statusText += "" + StringUtils.capitalize(environment.getLicenseType()) + " " + new StringDecoder2(new long[] {}).toString();
			}
		} else {
			statusText += new StringDecoder2(new long[] {}).toString();
		}
		return statusText;
	}
	
	/**
	 * Sets up a sequence's selection state while its index is 1 or less: index 1 when more than
	 * one type-4 value exists, a bit for a visible first photo with non-zero exposure, a flag when
	 * the first two photos are mask layers with non-default edits, the mode from isEnabled, and a
	 * step when active with no count yet. Level 1 is set in both branches, but only the first
	 * writes project properties.
	 */
	public void normalizeAdjustments(Photo photos) {
		if (photos == null || photos.size() == 0) {
			return;
		}
		if (photos.getSelectionState().getIndex() <= 1) {
			if (photos.countValues(4) > 1) {
				photos.getSelectionState().setIndex(1);
			}
			if (photos.isVisible() && photos.get(0).getExposure() != null && photos.get(0).getExposure().doubleValue() != 0) {
				photos.getSelectionState().setBit(1);
			}
			if (photos.size() > 1 && photos.get(0).isMaskLayer() && photos.get(1).isMaskLayer() && !photos.get(0).isDefaultEdit() && !photos.get(1).isDefaultEdit()) {
				photos.getSelectionState().setFlag(1);
			}
			if (photos.isEnabled()) {
				photos.getSelectionState().setMode(1);
			} else {
				photos.getSelectionState().setMode(0);
			}
			if (photos.isActive() && photos.getSelectionState().getCount() < 1) {
				photos.getSelectionState().setStep(1);
			}
			photos.getSelectionState().setLevel(1);
			prepareHelperFiles(photos);
		} else {
			photos.getSelectionState().setLevel(1);
		}
		mainFrame.refresh();
	}

	/**
	 * Recomputes the two position points and the rotation of every photo so they follow a smooth
	 * path. Returns false with nothing changed when no rewrite is needed, the header is not ready,
	 * any photo lacks one of the five values, or all photos share one position angle. The result
	 * is true when some rebuilt value, rounded to two places, fell outside [0, 1] or -45..45
	 * degrees and was clamped.
	 */
	public boolean adjustCurveValues(VectorStore interpolatedValues, Photo photos) {
		int targetColumn = 4;
		if (photos.countPoints(5) > 0) {
			targetColumn = 5;
		}
		
		if (!photos.needsRewrite()) {
			return false;
		}
		
		Vector centerXVector = new Vector();
		Vector centerYVector = new Vector();
		Vector radiusVector = new Vector();
		Vector angleVector = new Vector();
		boolean curveAdjustable = false;
		Double neutralPositionAngle = null;
		double aspectRatio = 1.5;
		double positionAngle;
		
		double oldAngle = Double.NEGATIVE_INFINITY;
		
		boolean esAdjusted = false;
		
		ColumnHeaderRenderer column = (ColumnHeaderRenderer)mainFrame.getColumn(Photo2.COLUMN_PREFIX+PhotoTableModel.dataColumnOffset).getHeaderRenderer();
		if (!column.isReady()) {
			return false;
		}

		mainFrame.showProgress(StringDecoder.decode(""), "", 0, 0);
		for (int i = 0; i < photos.size(); i++) {
			Photo2 photo = photos.get(i);
			double picWidth = photo.getWidth();
			double picHeight = photo.getHeight();
			// X values are scaled by the aspect ratio so distances and angles are measured in
			// image proportions, then divided back before storing. For a 3:2 photo with points
			// (0.2, 0.2) and (0.8, 0.8), x becomes 0.3 and 1.2, the centre (0.75, 0.5), the radius
			// about 0.541 and the angle about 0.588 rad; rebuilding gives x 0.2 and 0.8 again.
			aspectRatio = (double)picWidth/(double)picHeight;
			Double centerX = (Double)photo.getFieldValue(Photo2.POS_X);
			Double centerY = (Double)photo.getFieldValue(Photo2.POS_Y);
			Double posX2 = (Double)photo.getFieldValue(Photo2.POS_X2); 
			Double posY2 = (Double)photo.getFieldValue(Photo2.POS_Y2); 
			Double rotation = (Double)photo.getFieldValue(Photo2.ROTATION); 
			
			if ((centerX == null) || (centerY == null) || (posX2 == null) || (posY2 == null) || (rotation == null)) {
				 mainFrame.showProgress(Shape2.decode(""), "", 0, 0);
				return false;
			}
			
			double center1X = (centerX != null) ? centerX * aspectRatio : 0;
			double center1Y = (centerY != null) ? centerY : 0;
			double center2X = (posX2 != null) ? posX2 * aspectRatio : 1 * aspectRatio;
			double center2Y = (posY2 != null) ? posY2 : 1;
			double rotationAngle = (rotation != null) ? rotation : 1;
			
			double centerMinX = (center1X < center2X) ? center1X : center2X;
			double centerMaxX = (center2X > center1X) ? center2X : center1X;
			double centerMinY = (center1Y < center2Y) ? center1Y : center2Y;
			double centerMaxY = (center2Y > center1Y) ? center2Y : center1Y;
			
			double xPos = (centerMinX)+((centerMaxX-centerMinX)/2);
			double yPos = (centerMinY)+((centerMaxY-centerMinY)/2);
			double radius = Math.sqrt((xPos-centerMinX)*(xPos-centerMinX)+(centerMinY-yPos)*(centerMinY-yPos));

			// atan Quadrant is not included, thus the sign does not change when exceeding rotation angle 45/-45
			positionAngle = Math.atan((center2Y-center1Y)/(center2X-center1X));
			double rotationFactor = Math.toRadians(rotationAngle);
			
			// With ready true the first photo fixes the neutral angle, its position angle minus
			// its rotation, and later photos get their rotation from the difference to it;
			// otherwise every photo resets the neutral angle.
			if (SolvaZoMain.ready) {
				if (neutralPositionAngle == null) {
					neutralPositionAngle = (positionAngle-rotationFactor);
				} else {
					rotationFactor = positionAngle-neutralPositionAngle;
				}
			} else {
				neutralPositionAngle = (positionAngle-rotationFactor);
			}
			
			centerXVector.add(xPos);
			centerYVector.add(yPos);
			radiusVector.add(radius);
			angleVector.add(positionAngle);
			
			// curveAdjustable becomes true as soon as one angle differs from the one before it.
			if (oldAngle != positionAngle) {
				if (oldAngle != Double.NEGATIVE_INFINITY) {
					curveAdjustable = true;
				}
				oldAngle = positionAngle;
			}
		}
		
		if (!curveAdjustable) {
				return false;
		}
		
		// Without presets, or with three or more type-5 points, each of the four vectors is
		// spline-interpolated without a clamp; otherwise the presets supply them.
		if ((interpolatedValues == null) || (photos.countPoints(5) >= 3)) {
			interpolateValues(photos, centerXVector, Double.class, Double.valueOf(-Double.MAX_VALUE), Double.valueOf(Double.MAX_VALUE), targetColumn, StringDecoder.decode(""));
			interpolateValues(photos, centerYVector, Double.class, Double.valueOf(-Double.MAX_VALUE), Double.valueOf(Double.MAX_VALUE), targetColumn, Shape2.decode(""));
			interpolateValues(photos, radiusVector, Double.class, Double.valueOf(-Double.MAX_VALUE), Double.valueOf(Double.MAX_VALUE), targetColumn, StringDecoder.decode(""));
			interpolateValues(photos, angleVector, Double.class, Double.valueOf(-Double.MAX_VALUE), Double.valueOf(Double.MAX_VALUE), targetColumn, Shape2.decode(""));
		} else {
			centerXVector = interpolatedValues.findByName(centerXVector, "");
			centerYVector = interpolatedValues.findByName(centerYVector, "");
			radiusVector = interpolatedValues.findByName(radiusVector, "");
			angleVector = interpolatedValues.findByName(angleVector, "");
		}
			
		for (int i = 0; i < photos.size(); i++) {
			mainFrame.showProgress(StringDecoder.decode(""), ""+Messages.getMessage(Shape2.decode("")), i, photos.size());
			Photo2 photo = photos.get(i);
			double rotationAngle;
			double positionAngle2 = (Double)angleVector.get(i);
			double centerX = (Double)centerXVector.get(i);
			double centerY = (Double)centerYVector.get(i);
			double radius = (Double)radiusVector.get(i);

			rotationAngle = positionAngle2 - neutralPositionAngle;
			
			// Since the cosine of an atan result is always positive, the rebuilt start point is
			// always the one with the smaller x, so a pair stored with the second point on the
			// left comes back swapped.
			double startY = (((centerY-radius*Math.sin(positionAngle2))));
			double startX = (((centerX-radius*Math.cos(positionAngle2))));
			double endX = ((centerX+radius*Math.cos(positionAngle2)));
			double endY = ((centerY+radius*Math.sin(positionAngle2)));
			
			// x != x holds only for NaN
			if ((startX != startX) || (startY != startY) || (endX != endX) || (endY != endY) || (aspectRatio != aspectRatio) || (aspectRatio == 0)) {
				 mainFrame.showProgress(StringDecoder.decode(""), "", 0, 0);
				return false;
			}
			startX /= aspectRatio;
			endX /= aspectRatio;
			rotationAngle = Math.toDegrees(rotationAngle);
			
			double roundedStartY = MathUtils.round(startY, 2);
			double roundedStartX = MathUtils.round(startX, 2);
			double roundedEndX = MathUtils.round(endX, 2);
			double roundedEndY = MathUtils.round(endY, 2);
			double roundedRotationAngle = MathUtils.round(rotationAngle, 2);
			
			// esAdjusted is judged on values rounded to two places, so -0.004 is clamped below but
			// does not count as an adjustment.
			if (roundedStartY < 0.0d || roundedStartX < 0.0d || roundedEndX > 1.0d || roundedEndY > 1.0d || roundedRotationAngle > 45.0d || roundedRotationAngle < -45.0d) {
				esAdjusted = true;
			}
			
			if (startY < 0.0d || startX < 0.0d || endX > 1.0d || endY > 1.0d || rotationAngle > 45.0d || rotationAngle < -45.0d) {
				startY = startY<0.0d?0.0d:startY;
				startX = startX<0.0d?0.0d:startX;
				endX = endX>1.0d?1.0d:endX;
				endY = endY>1.0d?1.0d:endY;
				rotationAngle = rotationAngle>45.0d?45.0d:rotationAngle;
				rotationAngle = rotationAngle<-45.0d?-45.0d:rotationAngle;
			} 
			photo.setField(Photo2.POS_X, Double.valueOf(startX));
			photo.setField(Photo2.POS_Y, Double.valueOf(startY));
			photo.setField(Photo2.POS_X2, Double.valueOf(endX));
			photo.setField(Photo2.POS_Y2, Double.valueOf(endY));
			photo.setField(Photo2.ROTATION, Double.valueOf(rotationAngle));
		}
		// The five position columns are refreshed on the calling thread.
		mainFrame.getTableModel().refreshColumn(PhotoTableModel.dataColumnOffset + Photo2.POS_X);
		mainFrame.getTableModel().refreshColumn(PhotoTableModel.dataColumnOffset + Photo2.POS_Y);
		mainFrame.getTableModel().refreshColumn(PhotoTableModel.dataColumnOffset + Photo2.POS_X2);
		mainFrame.getTableModel().refreshColumn(PhotoTableModel.dataColumnOffset + Photo2.POS_Y2);
		mainFrame.getTableModel().refreshColumn(PhotoTableModel.dataColumnOffset + Photo2.ROTATION);
		mainFrame.showProgress(Shape2.decode(""), "", 0, 0);
		
		return esAdjusted;
	}

	public void clearState() {
	}

	/**
	 * A disabled check returns an empty Version; otherwise the version is loaded from a URI, and
	 * any failure is logged and also yields the empty Version.
	 */
	public Version checkForNewVersion() {
		Version version = new Version();
		if (!LRTSettings.getInstance().checkForNewVersion) {
			AppLogger.logWarning(Shape2.decode(""));
			return version;
		}
		
		try {
			URI versionUri = new URI(StringDecoder.decode(""));
			URL url = versionUri.toURL();
			version = Version.load(url);
		} catch (Exception e) {
			AppLogger.logLine(Shape2.decode(""));
			AppLogger.debugLog(StringDecoder.decode(""), e);
		}
		return version;
	}

	/**
	 * True for an empty sequence and whenever no data column has a maximum above -1.
	 */
	public boolean isEmptyAdjustment(Photo photos) {
		if (photos.size() == 0) {
			return true;
		}
		for (int i = PhotoTableModel.fixedColumnCount; i < photos.get(0).getFieldCount(); i++) {
			if (photos.getColumnMax(i) > -1)
				return false;
		}
		return true;
	}
	
	/**
	 * Reads a class-path resource relative to this class; a missing resource raises
	 * FileNotFoundException with the path.
	 */
	@Override
	public InputStream openStream() throws FileNotFoundException {
		String path = new StringDecoder2(new long[] {-3714078176610552187L, 1700551496764441985L, 9085556707531626841L}).toString();
		InputStream inputStream = getClass().getResourceAsStream(path);
		if (inputStream == null)
			 throw new FileNotFoundException(path);
		return inputStream;
	}

	@Override
	public String getDescription() {
		return StringDecoder.decode("");
	}

	/**
	 * Interpolates a column whose values are several numbers in one string, part by part. The part
	 * count comes from the first photo; each part across all photos is either taken from presets
	 * or spline-interpolated in place with a clamp to [0, 1]. Results are rounded to six places
	 * and joined with spaces, so "0.1 0.5" stays a two-part string. Any exception, such as a
	 * missing part or non-numeric text, is logged with the field name.
	 */
	public void recalcColumn(Photo photos, int column, VectorStore presets, Vector interpolations) {
		try {
			int entryCount = ((String)photos.get(0).getFieldValue(column)).split(Shape2.decode("")).length;
			Vector[] values = new Vector[entryCount];
			Vector[] interpolated = new Vector[entryCount];
			
			for (int i = 0; i < photos.size(); i++) {
				Photo2 photo = photos.get(i);
				String entry = (String)photo.getFieldValue(column);
				String[] entries = entry.split(StringDecoder.decode(""));
				for (int j = 0; j < entryCount; j++) {
					if (values[j] == null) {
						values[j] = new Vector();
					}
					values[j].add(Double.parseDouble(entries[j]));
				}
			}
			
			for (int j = 0; j < entryCount; j++) {
				if (presets != null) {
					interpolated[j] = presets.findByName(values[j], "");
				} else {
					interpolateValues(photos, values[j], Double.class, Double.valueOf(0.0), Double.valueOf(1.0), 4, Photo2.getFieldName(column));
					// interpolated then refers to the same vectors interpolateValues changed in
					// place.
					interpolated = values;
				}
			}			
			
			// Writing starts only after all parts were parsed and interpolated, so a parse failure
			// leaves the column unchanged.
			for (int i = 0; i < photos.size(); i++) {
				String newValue = "";
				for (int j = 0; j < entryCount; j++) {
					Vector curveValues =  interpolated[j];
					newValue += MathUtils.round(((Double)curveValues.get(i)).doubleValue(), 6);
					if (j < entryCount-1) {
						newValue += " ";
					}
				}
				photos.get(i).setField(column, newValue);
			}
		} catch (Exception e) {
			AppLogger.logLine(""+Photo2.getFieldName(column));
		}
	}
	
	/**
	 * Reads two environment variables and reports true when the first, or the second if present,
	 * ends with a marker; outside isMac it returns false.
	 */
	public static boolean is64BitWindows() {
		if (isMac()) {
			String envValue = System.getenv(Shape2.decode(""));
			String otherEnvValue = System.getenv(StringDecoder.decode(""));
			String selected = (envValue.endsWith(Shape2.decode("")) || (otherEnvValue != null && otherEnvValue.endsWith(StringDecoder.decode("")))) ? Shape2.decode("") : StringDecoder.decode("");
			return selected.equals(Shape2.decode(""));
		} else {
			return false;
		}
	}

	/**
	 * Runs processPhoto on every photo with a shared failure list, which also shows progress, then
	 * writes the project properties. Photos whose sidecar could not be saved are listed by file
	 * name in one message.
	 */
	public void reportSkippedPhotos(Photo photos) {
        int count = photos.size();
        
        StringBuilder detailMessages = new StringBuilder();
        ArrayList inconsistentPhotos = new ArrayList();
        for (int i = 0; i < count; i++) {
        	processPhoto(photos, i, inconsistentPhotos);
        }
		prepareHelperFiles(photos);
		if (inconsistentPhotos.size() > 0) {
			String string = "";
			for (Iterator iterator = inconsistentPhotos.iterator(); iterator.hasNext();) {
				Photo2 inconsistentPhoto = (Photo2) iterator.next();
				string += inconsistentPhoto.getSourceFile().getName()+"\n";
			}
			AppLogger.logWarning(""+inconsistentPhotos.size()+(inconsistentPhotos.size()>0?"":"")+"");
			mainFrame.showMessage(Messages.getMessage(Shape2.decode("")), Messages.getMessage(StringDecoder.decode(""))+" " + inconsistentPhotos.size() + " " + Messages.getMessage(Shape2.decode(""))+""+Messages.getMessage(StringDecoder.decode(""))+"\n\n\n"+string, true);
		}
		mainFrame.getTableModel().refreshColumn(1);
        mainFrame.showProgress(Shape2.decode(""), "", 0, 0);
	}

	// ---- names the callers use for members above ----
	public static MainWindow settings;
	/**
	 * Assigned in startApplication together with settings and icons.
	 */
	public static MainWindow.StatusBar messageBar;
	public static IconResources icons;
	/**
	 * These initializers run after the static block, since static initialization follows textual
	 * order, so headerColor and productName see the values set there.
	 */
	public static Color headerColor = accentColor2;
	public static String productName = appName;
	public static MainWindow flags;
	public static MainWindow fonts;
	public static SolvaZoMain config;
	/** The folder the Lightroom plug-in writes its queue into (QueueWatcher). */
	public static final String folder = appDataPath;
	/** Where photos exported from Lightroom Classic are put. */
	public static File exportedPhotosFolder = new File(documentsAppDir);
	/**
	 * Created on the first getPreviewManager call.
	 */
	private static PreviewManager previewManager;

	/** The render presets of the settings. */
	public static final RenderPresets presets = new RenderPresets();

	/**
	 * count() returns 0 when the settings hold no preset list.
	 */
	public static class RenderPresets {
		public int count() { return LRTSettings.getInstance().renderPresets == null ? 0 : LRTSettings.getInstance().renderPresets.size(); }
	}

	/**
	 * Returns the window's photo index, so it needs mainFrame.
	 */
	public static MainWindow.PhotoIndex getCache() { return mainFrame.photoIndex; }

	/**
	 * synchronized so concurrent first calls create only one PreviewManager.
	 */
	public static synchronized PreviewManager getPreviewManager() {
		if (previewManager == null) previewManager = new PreviewManager();
		return previewManager;
	}

	public static PreviewManager getLoader() { return getPreviewManager(); }

	public MainWindow getStatus() { return mainFrame; }

	/** The Lightroom Classic plug-in is in use: its queue folder is there. */
	public static boolean isLightroomClassicVersion() { return new File(folder).isDirectory(); }

	/** Batch processing comes with a valid full licence. */
	public boolean isBatchEnabled() { return environment != null && environment.verify() && environment.isNotValid(); }

	/** A batch can start when no other job runs. */
	public boolean isBatchReady() { return mainFrame != null && !mainFrame.isBusy(); }

	/**
	 * False before the window exists.
	 */
	public static boolean isRunning() { return mainFrame != null && mainFrame.isRunning(); }

	public static int getMaskMode() { return LRTSettings.getInstance().defaultMaskVersion; }

	public int getTreeWidth() { return mainFrame.getDividerLocation(); } // the tree fills the left of the split (the import dialog's trees are drawn before it is made)

	/**
	 * Runs the cached converter check.
	 */
	public static boolean isFeatureEnabled() { return isInstalled(); }

	public static SolvaZoMain getApp() { return getInstance(); }

	/**
	 * Only shuts down; no new process is started here.
	 */
	public void restart() { shutdown(); }

	public static SolvaZoMain getSettingsStore() { return getInstance(); }

	/**
	 * Writes the settings file through saveConfiguration.
	 */
	public void commit() { saveConfiguration(); }

	public void analyzePhotos(Photo photos) { verifyConsistency(photos); }

	/**
	 * With showProgress true a throw-away failure list turns on the progress display, and failed
	 * saves are not reported; with false the call is silent.
	 */
	public void exportPhoto(Photo photos, int index, boolean showProgress) { processPhoto(photos, index, showProgress ? new ArrayList<Photo2>() : null); }

	public void openProjectFolder() { controlPanel.openProject(); }

	/**
	 * Uses mainFrame.currentFolderFile when no folder is given.
	 */
	public static void saveCatalog(File folder, Photo photos, boolean silent) { getInstance().saveProperties(photos, folder != null ? folder : mainFrame.currentFolderFile); }

	public static String getWorkFolder() { return documentsAppDir; }

	public static String getWorkDir() { return getWorkFolder(); }

	/**
	 * Only documentsAppDir changes; the log path and exportedPhotosFolder keep the values computed
	 * from the earlier folder.
	 */
	public static void setWorkFolder(String path) { documentsAppDir = path; }

	/**
	 * True while the folder equals the one the static initializer built.
	 */
	public static boolean hasDefaultWorkFolder() { return documentsAppDir.equals(userDocumentsDir + File.separator + "SolvaZo"); }

	/** A system property; a blank key reads as unset (""). */
	static String getProperty(String key) { return key.isEmpty() ? "" : System.getProperty(key); }

	/** The build's resource bundle; a blank name is an absent bundle, whose values read as blank. */
	public static ResourceBundle getBundle(String name) {
		// A non-blank name uses the standard lookup, which throws MissingResourceException when
		// the bundle is absent; a blank name yields an empty bundle whose getString returns an
		// empty string for every key instead of throwing.
		if (!name.isEmpty()) return ResourceBundle.getBundle(name);
		return new ResourceBundle() {
			@Override protected Object handleGetObject(String key) { return ""; }
			@Override public Enumeration<String> getKeys() { return java.util.Collections.emptyEnumeration(); }
		};
	}

	/** Sets a system property; a blank key sets nothing. */
	static void setProperty(String key, String value) { if (!key.isEmpty()) System.setProperty(key, value); }
}
