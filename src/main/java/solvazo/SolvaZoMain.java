package solvazo;

import com.drew.imaging.ImageProcessingException;
import com.sun.jna.Native;
import com.sun.jna.WString;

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

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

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

public class SolvaZoMain implements LicenseListener{

    public static String buildTag;
    public static int batchSize;
    public static int detectedCores;
    private boolean initialized2 = false;
    public static String documentsAppDir;
    public static File semaphoreFile;
    static final SplashScreen splashScreen;
    private static String[] args;
    public static boolean running;
    public static final String appDataDir2;
    public static int count;
    public static final String userDocumentsDir;
    public static final String backupPath;
    public static final String logFilePath;
    public static boolean ready;
    public static ControlPanel controlPanel;
    public static MainWindow mainFrame;
    public static final String settingsPath;
    private static String folderPath;
    private static BufferedImage logoImage;
    public static Color greenColor;
    public static LicenseChecker licenseChecker;
    public static Color purpleColor;
    public static Dimension screenSize;
    public static int exitCode;
    public static String edition;
    public static boolean debugEnabled;
    private static File tempDirectory;
    private static ExifToolPool cacheHolder;
    public static String appLabel;
    public static File workFile;
    private static long startTime;
    public static boolean initialized;
    // widest status text drawn on the splash screen so far
    static int instanceCount;
    public static boolean resetOnExit;
    public static int ffmpegState;
    public static Color accentColor2;
    public static String appDataDir;
    public static final boolean debug;
    public static CopyOnWriteArrayList<File> pendingFiles;
    public static Color accentColor;
    public static ResourceBundle resourceBundle;
    public static boolean busy = false;
    public static Color highlightColor;
    private static BufferedImage loadingImage;
    public static String codename;
    private static Version appVersion;
    public static int bufferSize;
    private static SolvaZoMain instance;
    private static Boolean cachedFlag;
    public static int pendingCount;
    public static String demoTitle;
    public static String documentsLogPath;
    public static String appDataPath;

    static {
        resourceBundle = ResourceBundle.getBundle(Shape2.decode(""));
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
        appDataDir2 = System.getProperty(Strings.decode("")) + File.separator + "SolvaZo";
        appDataPath = "";
        demoTitle = null;
        appVersion = null;
        appDataDir = null;
        debug = System.getProperty(Shape2.decode("")).indexOf(Strings.decode("")) != -1;
        startTime = 0L;
        semaphoreFile = null;
        batchSize = 32;
        debugEnabled = false;
        cacheHolder = null;
        workFile = null;
        resetOnExit = false;
        running = false;
        pendingFiles = new CopyOnWriteArrayList<>();

        String OS = (System.getProperty(Shape2.decode(""))).toUpperCase();
        if (OS.contains(Strings.decode("")))
        {
            Native.register(Shape2.decode(""));
            WString myID = new WString(Strings.decode(""));
            if (SetCurrentProcessExplicitAppUserModelID (myID).longValue() != 0L)
            {
                throw new RuntimeException(Shape2.decode(""));
            }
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
        else if (OS.contains(Shape2.decode("")))
        {
            appDataPath = System.getProperty(Strings.decode("")) + "/Library/Application Support/SolvaZo";
        }
        else
        {
            // relative path on all other systems
            appDataPath = "";
        }
        backupPath = appDataPath + File.separator + "user.props";
        settingsPath = appDataPath + File.separator + "SolvaZo.config";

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
        detectedCores = 1;
        System.setProperty(Shape2.decode(""), Strings.decode(""));
        System.setProperty(Shape2.decode(""), Strings.decode(""));
        System.setProperty(Shape2.decode(""), Strings.decode(""));
        System.setProperty(Shape2.decode(""), Strings.decode(""));
        loadLogoImage();
        buildTag = resourceBundle.getString(Shape2.decode(""));
        // cut off everything from the opening parenthesis on
        buildTag = buildTag.substring(0, buildTag.indexOf('(') - 1);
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
                g.drawString(text, xText, 490 - 40);

                g.setFont(new Font(Strings.decode(""), Font.BOLD, 14));
                g.setColor(new Color(200, 200, 200));
                FontMetrics fontMetrics = g.getFontMetrics(g.getFont());
                int w = fontMetrics.stringWidth(text);
                g.drawString(boldText, xText + (int) (w * 1.3f), 490 - 40);
                splashScreen.update();
                try
                {
                    Thread.sleep(1000);
                }
                catch (Exception ex)
                {
                    // NOP
                }
            }
        }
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
        if (AppLogger.openLogFile(documentsLogPath))
        {
            logStartupInfo();
            AppLogger.logWarning("Created Log file: " + documentsLogPath);
        }
        else
        {
            System.out.println("Couldn't create log file at" + documentsLogPath);
        }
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
        ffmpegState = -1;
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

    @Override
    public String getCategory() {
        return new StringDecoder2(new long[] {-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
    }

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

    public ExifToolPool getCacheHolder() {
        if (cacheHolder == null) {
            cacheHolder = new ExifToolPool();
        }
        return cacheHolder;
    }

    public String getHelperDirPath() {
        return folderPath;
    }

    /**
     * Draws a status line onto the splash screen.
     */
    public static void drawSplashText(String text) {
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

    public void processSequence(Photo photos, boolean silent) {
        AppLogger.logWarning(Strings.decode(""));
        for (int j = PhotoTableColumns.fixedColumnCount; j < photos.get(0).getFieldCount(); j++) {
            if (!silent) mainFrame.showProgress(Shape2.decode(""),Messages.get(Strings.decode("")) , j-PhotoTableColumns.fixedColumnCount, photos.get(0).getFieldCount()-PhotoTableColumns.fixedColumnCount);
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
                    int finalJ = j;
                    MainWindow.runLater( ()-> {
                       mainFrame.getPhotoTable().refreshColumn(finalJ);
                        mainFrame.refreshAll();
                                         });
                }
            }
        }
        if (!silent) mainFrame.showProgress(Shape2.decode(""),Messages.get(Strings.decode("")), 0, 0);
        String ext = FileUtils.getExtension(photos.get(0).getSourceFile());
        if (photos !=null && photos.size()>0 ) {
            int howMany = 0;

            String whiteBalance = Shape2.decode("");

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

}
