package solvazo;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.RepaintManager;
import javax.swing.UIManager;

import solvazo.settings.LRTSettings;
import unnamed.DebugRepaintManager;
import unnamed.LicenseChecker;
import unnamed.LicenseListener;
import unnamed.ProgressWorker;
import unnamed.EncodedString;
import unnamed.StringDecoder1;
import unnamed.StringDecoder2;
import unnamed.DialogHelper;
import unnamed.FileUtils;

/**
 * main application and window entry point
 */
public class SolvaZoMain implements LicenseListener {

    public static String buildTag;

    private static SolvaZoMain instance;

    public static LicenseChecker environment;

    public static int detectedCores;
    public static File semaphoreFile;

    private static String[] args;
    public static int bufferSize;

    private static File tempDirectory;
    public static boolean busy,
            debugEnabled;
    public static CopyOnWriteArrayList<File> pendingFiles;
    public static MainWindow mainFrame;
    public static Dimension screenSize;
    private static BufferedImage logoImage;

    public static ControlPanel controlPanel;

    public static boolean initialized = false;
    static int instanceCount;
    public static String badge;

    public static int exitCode;

    public static String demoTitle;

    public static Color highlightColor;

    public static Color accentColor;

    public static String appLabel;

    public static String codename;

    public static String darkLogoFilename;

    public static String appDataPath;

    protected void startApplication() {
        instance = new SolvaZoMain();

        Calendar cal = Calendar.getInstance();
        Calendar calendarBuild = Calendar.getInstance();
        // end of the free trial period
        calendarBuild.set(2024, Calendar.AUGUST, 1);

        // create the application data directory for the properties file and previews
        File appDataDir2 = new File(appDataPath);

        if (appDataDir2.exists() == false) {
            boolean success = appDataDir2.mkdir();
            if (success == false) {
                AppLogger.logLine("Could not create application path for properties file and previews - please create it manually and set read/write premissions: " + appDataDir2);
                return;
            }
        }
        SolvaZoMain.drawSplashText(Messages.get(StringDecoder1.decode("")));

        initSettings();

        try {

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
            UiDefaultsSetup.install(this);
        } catch (Exception e) {
            AppLogger.logError(StringDecoder2.decode(""), e);
        }

        environment = new LicenseChecker(this);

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

        if (LRTSettings.getInstance()._debug) {
            RepaintManager.setCurrentManager(new DebugRepaintManager());
        }
        String verString = buildTag.replace(StringDecoder1.decode(""), StringDecoder2.decode(""));

        if (verString.endsWith(StringDecoder1.decode(""))) {
            verString = verString.substring(0, verString.length() - 2);
        }
        final String vstr = verString;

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
            allWidth += gs[i].getDisplayMode().getWidth();
        }

        // reset window bounds that are unset or lie beyond the combined screen width
        if (LRTSettings.getInstance().screenposx1 == -1
                || LRTSettings.getInstance().screenposy1 == -1
                || LRTSettings.getInstance().screenposx2 == -1
                || LRTSettings.getInstance().screenposy2 == -1
                || LRTSettings.getInstance().screenposx2 > allWidth + 16 ) {

            AppLogger.logWarning(StringDecoder2.decode(""));

            LRTSettings.getInstance().screenposx1 = 50;
            LRTSettings.getInstance().screenposy1 = 50;
            LRTSettings.getInstance().screenposx2 = screenSize.width - 100;
            LRTSettings.getInstance().screenposy2 = screenSize.height - 100;
        }
        AppLogger.logWarning(StringDecoder1.decode(""));
        mainFrame.setBounds(LRTSettings.getInstance().screenposx1,
                LRTSettings.getInstance().screenposy1,
                LRTSettings.getInstance().screenposx2 - LRTSettings.getInstance().screenposx1,
                LRTSettings.getInstance().screenposy2 - LRTSettings.getInstance().screenposy1);

        if (!environment.getTag().equals(new EncodedString(new long[]{4783100392430065585L, -991847623430317658L}).toString())) {
            onStart();
        }
        // restore maximized state
        mainFrame.setExtendedState(LRTSettings.getInstance().screenState);
        MainWindow.runLater(() -> DialogHelper.setParentFrame(mainFrame));
        if (cal.after(calendarBuild) && !environment.verify()) {
            // trial period is over
            mainFrame.showMessage(Messages.get(StringDecoder2.decode("")), Messages.get(StringDecoder1.decode("")), true);
            mainFrame.showLicenseDialog();

            if (!environment.verify()) {
                this.onStart();
            }
        }

        MainWindow.runAndWait(() -> {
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

        boolean javaUsable = isJavaUsable();

        if (!javaUsable) {
            this.onStart();
        }

        boolean DNG_CONVERTER_exists = isInstalled(); // check for converter
        boolean builtInFFmpegWorks = isFfmpegAvailable();

        if (!builtInFFmpegWorks) {
            mainFrame.showWarning(Messages.get(StringDecoder1.decode("")),
                    Messages.get(StringDecoder2.decode("")));
        }

        if (!DNG_CONVERTER_exists) {
            String platformName = isMac() ? StringDecoder1.decode("") : StringDecoder2.decode("");
            mainFrame.showInfo(Messages.get(StringDecoder1.decode("")), Messages.get(StringDecoder2.decode(""))
                    + "<a href=\"https://downloads.example/install/\">"
                    + "Download DNG-Converter for " + platformName + "" + Messages.get(StringDecoder1.decode("")));
        }

        AppLogger.logWarning(StringDecoder2.decode(""));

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

            LRTSettings.getInstance().dismissDialogCores = false;

            LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
            LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
        }

        AppLogger.logWarning("Using " + LRTSettings.getInstance().numberOfThreads + " threads for Visual Previews.");
        AppLogger.logWarning("Using " + LRTSettings.getInstance().numberOfThreadsExport + " threads for Internal Export.");
        AppLogger.logWarning("Using " + LRTSettings.getInstance().numberOfThreadsForExifTool + " threads for ExifTool.");

        if (!AppLogger.isOpen()) {
            mainFrame.showWarning(Messages.get(StringDecoder2.decode("")),
                    "" + Messages.get(StringDecoder1.decode("")) + ""
                    + Messages
                            .get(StringDecoder2.decode("")));
        }

        mainFrame.finishStartup();
        mainFrame.initFolderTree();

        AppLogger.logInfo("Locating last selected folder: " + LRTSettings.getInstance().startpath);
        mainFrame.selectFolder(new File(LRTSettings.getInstance().startpath));

        if (LRTSettings.getInstance()._debug) {
        }
    }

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

    public static BufferedImage getPreviewImage() {
        ImageIO.setUseCache(false);
        return logoImage;
    }

    public void cleanupTempDirectories() {
        try {
            File uniqueTempDirectory = getTempDirectory2();
            File dir = uniqueTempDirectory.getParentFile();
            File[] listFiles = dir.listFiles(new OldDirFilter(this, uniqueTempDirectory));

            if (listFiles.length > 0) {
                AppLogger.logWarning("Removing " + listFiles.length + " old temporary directories.");
            }
            for (File currentfile : listFiles) {
                if (currentfile.getName().startsWith(StringDecoder1.decode(""))) {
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

    public static void main(String[] arguments) {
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

}
