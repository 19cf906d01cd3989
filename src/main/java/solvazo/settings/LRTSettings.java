/*
 * Holds the application's preferences as public fields with defaults and keeps one shared static
 * instance of them. loadSettings reads a JSON file into that instance through the mapper. When
 * reading yields nothing, it falls back to a freshly built default, then sanitizeSettings rewrites
 * the stored folder, tool and start paths. getInstance builds a default lazily when nothing was
 * loaded, while saveToFile and toString serialize the whole object back to JSON, nested
 * RenderPreset objects included. sanitizeSettings works on the static instance, so it may only run
 * after loadSettings has assigned it.
 */
package solvazo.settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;

import unnamed.JsonMapper;
import unnamed.JsonBuilder;
import unnamed.MessageBundle;
import unnamed.ResourceText;

public class LRTSettings {


    /**
     * Read once at class load from the processor count the JVM reports.
     */
    public static int CORES = Runtime.getRuntime().availableProcessors();
    public boolean firstLaunch = true;

    public static final int DEFAULT_LOSSY_DNG_SIZE = 3840;
    public static final int DEFAULT_PREVIEW_WIDTH = 750;
    public static final int DEFAULT_PREVIEW_HEIGHT = 500;
    /**
     * Matches the default preview size: 750 / 500 = 1.5.
     */
    public static final float DEFAULT_PREVIEW_AR = 1.5f;
    /**
     * Used with SMOOTHING_DEF in the constructor: 10 / 80 gives a default deflickerSmoothingFactor
     * of 0.125.
     */
    public static final int SMOOTHING_SLIDER_MULTIPLIER = 80;
    public static final int SMOOTHING_DEF = 10;
    public String configVersion = "";
    public int configBuild = -1;
    public boolean checkForNewVersion = true;
    public long lastMajorUpgradeCheck = -1;
    public String defaultLanguage = "";

    public boolean colorManagementActive = false;
    public String previewIccProfile = "";
    public int screenposx1 = -1;
    public int screenposy1 = -1;
    public int screenposx2 = -1;
    public int screenposy2 = -1;
    public int previewposx1 = -1;
    public int previewposy1 = -1;
    public int previewposx2 = -1;
    public int previewposy2 = -1;
    public int previewWidth = DEFAULT_PREVIEW_WIDTH;
    public int previewQuality = 70;
    public int screenState = 0;
    public int dividerlocation = 380;
    public boolean setDefaultCrop = false;
    public int playbackFps = 30;
    public float defaultReferenceX1 = 0;
    public float defaultReferenceY1 = 0;
    public float defaultReferenceX2 = 1;
    public float defaultReferenceY2 = 1;
    /**
     * Starts at the platform's separator, for example "/" on Unix-like systems.
     */
    public String importerSourcePath = File.separator;
    public String importerDestPath = "";
    public String importVideoLastPath = "";
    public int importConvertToDNGWidth = DEFAULT_LOSSY_DNG_SIZE;
    public boolean showCaptureTime = true;
    public boolean showPlaybackDuration = true;
    public boolean proxiesAsSubfolder = false;
    public boolean countFromOne = true;
    public String pathToExifTool = "";
    public String pathToDNGConverter = "";
    public int dngConverterTimeout = 60;
    public int fullPreviewTimeoutMultiplier = 4;
    public String pathToFFMPEG = "";
    public boolean showPreviewReminder = true;
    public boolean disableTooltips = false;
    public boolean demoMode = false;
    public int manualWorkflowSelection = -1;
    public boolean showHiddenFolders = false;
    public boolean renderDeleteTemp = false;
    public boolean renderConstrainCrop = true;
    public float renderAR = 1.7777778f;
    public boolean renderMotionBlur = false;
    public int renderMotionBlurLevel = 5;
    public RenderPreset lastRenderSettings = null;
    public ArrayList<RenderPreset> renderPresets = null;
    public boolean renderStabilization = false;
    public String renderLastPath = "";
    public boolean renderReveal = true;
    public boolean renderCopyrightEnabled = false;
    public String renderCopyrightText = "";
    public boolean renderTimeOverlay = false;
    public boolean renderTimeOverlayExport = false;
    public boolean renderTimeOverlayExportSeconds = false;
    public boolean renderTripodMode = false;
    public boolean renderSharpen = true;
    public boolean renderSound = true;
    public boolean showBuildNumber = false;
    /**
     * The zeros here are replaced in the constructor by the static thread defaults.
     */
    public int numberOfThreads = 0;
    public int numberOfThreadsExport = 0;
    public int numberOfThreadsForExifTool = 0;
    public boolean compositionOverwrite = false;
    public String compositionDirection = "";
    public boolean compositionInvert = false;
    public int compositionTransition = 100;
    public int compositionStripes = 10;
    public String compositionLastPath = "";
    public boolean restrictFoldersOn = false;
    public ArrayList<String> restrictedFolders = null;
    public boolean deflickerMultipass = false;
    public double deflickerSmoothingFactor = 0;
    public boolean deflickerConstant = false;
    public int deflickerAccuracy = 0;
    public int deflickerPasses = 2;
    public boolean deflickerMarkAsFinished = false;
    public boolean deflickerIncreaseRating = false;
    public boolean dismissDialogCores = false;
    public int volumeLevel = 100;
    public int defaultMaskVersion = 2;
    public int scrollbarUnitIncrement = 16;
    public int visualPreviewsWaitTime = 20;
    public String tempFolder = null;
    public int betaVersionNotifications = -1;
    public boolean autoDownloadUpdates = true;
    public boolean sortFoldersAscii = false;
    public boolean unmountLrtDmgFiles = true;
    public boolean firstTimeBatchRender = true;
    public int versionCheckMainEveryMins = 24 * 60; //Once a day
    public int versionCheckBetaEveryMins = 2 * 60; //Every two hours
    public boolean _defaultPlayFromCursor = false;
    public int _importerImageCountWarn = 15000;
    public boolean _debug = false;
    public boolean _debug_AlwaysShowNewVersionDialog = false;
    public boolean _debug_SaveAlwaysNo = false;

    /**
     * Field initializers have already run when this body starts, so the range guards below see 16
     * and 20. The thread counts come from static fields that class initialization sets before any
     * instance can exist, even though they are declared further down.
     */
    public LRTSettings() {
        lastRenderSettings = new RenderPreset();
        restrictedFolders = new ArrayList<>();
        numberOfThreads = NUMBEROFTHREADS_DEFAULT;
        numberOfThreadsExport = NUMBEROFTHREADS_EXPORT_DEFAULT;
        // The cast to double keeps the fraction: 10 / 80.0 = 0.125, where integer division would
        // give 0.
        deflickerSmoothingFactor = SMOOTHING_DEF / (double) SMOOTHING_SLIDER_MULTIPLIER;

        if (scrollbarUnitIncrement < 0) scrollbarUnitIncrement = 16;
        // Keeps the wait time within 0 to 500 inclusive; anything outside becomes 20.
        if ((visualPreviewsWaitTime < 0) || (visualPreviewsWaitTime > 500))
            visualPreviewsWaitTime = 20;
        // Note: this returns a two letter lower-case language code as defined by ISO-639.
        String language = Locale.getDefault().getLanguage();
        // The locale code is tested against the looked-up values in order and the first match
        // decides defaultLanguage; a code matching none reaches the final else.
        if (language.equals(MessageBundle.get(""))) {
            defaultLanguage = "";
        } else if (language.equals(ResourceText.get(""))) {
            defaultLanguage = "";
        } else if (language.equals(MessageBundle.get(""))) {
            defaultLanguage = "";
        } else if (language.equals(ResourceText.get(""))) {
            defaultLanguage = "";
        } else if (language.equals(MessageBundle.get(""))) {
            defaultLanguage = "";
        } else if (language.equals(ResourceText.get("")) || language.equals(MessageBundle.get(""))) {
            defaultLanguage = "";
        } else if (language.equals("") || language.equals(ResourceText.get(""))) {
            defaultLanguage = "";
        } else {
            defaultLanguage = "";
        }
    }

    public void saveToPath(String path) {
        saveToFile(new File(path));
    }

    /**
     * Serializes the whole object and overwrites the file. An IOException is logged rather than
     * thrown, so callers get no signal that the save failed.
     */
    public void saveToFile(File file) {

        JsonMapper mapper = new JsonBuilder().configure().build();
        String json = mapper.toJson(this);

        try {
            FileWriter writer = new FileWriter(file);
            writer.write(json);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            AppLogger.logError(MessageBundle.get(""), e);
        }

    }

    /**
     * A missing or unparsable file ends in defaults; only an IOException raised while closing the
     * readers escapes.
     */
    public static void loadFromPath(String path) throws IOException {
        loadSettings(new File(path));
    }

    /**
     * When the looked-up prefix is non-empty and begins the path, a fixed 21 characters are cut
     * off and the shortened path is logged as a warning. For example, a 30-character path keeps
     * its last 9 characters. Any other path comes back unchanged.
     */
    public static String stripPathPrefix(String path){
        if (!ResourceText.get("").isEmpty() && path.startsWith(ResourceText.get(""))) {
            path = path.substring(21,path.length());
            AppLogger.logWarning(""+path);
        }
        return path;
    }

    /**
     * Returns null both for a missing file and for any failure while parsing, since the second
     * catch takes every Throwable. loadSettings turns either null into a default object.
     */
    private static LRTSettings readSettings(File file) throws IOException {
        FileInputStream fInputStream=null;
        InputStreamReader isReader=null;
        BufferedReader bReader=null;
        try {
            JsonMapper mapper = new JsonBuilder().configure().build();

            fInputStream=new FileInputStream(file);
            isReader=new InputStreamReader(fInputStream);
            bReader=new BufferedReader(isReader);

            return  mapper.fromJson(bReader,LRTSettings.class);
        } catch (FileNotFoundException fnf){
            AppLogger.logLine(ResourceText.get("")); //Note that this is no error, on first startup there is no config file
            return null;
        } catch (Throwable t) {
            AppLogger.logLine(MessageBundle.get(""));
            return null;
        }finally {
            // Readers close from the outermost inward. An IOException from closing is rethrown,
            // and because it is thrown from finally it replaces the value the method was about to
            // return.
            try{
                if (bReader!=null) bReader.close();
                if (isReader!=null) isReader.close();
                if (fInputStream!=null) fInputStream.close();
            } catch (IOException e){
                throw e;
            }
        }
    }


    private static void sanitizeSettings(){
        //Step 1: sanitize restricted folders
        for (int x=0;x<instance.restrictedFolders.size();x++){
            String curPath=instance.restrictedFolders.get(x);
            String newPath=stripPathPrefix(curPath);
            if (!newPath.equals(instance.restrictedFolders.get(x))){
                //Remove old, add new at the same position
                instance.restrictedFolders.remove(x);
                instance.restrictedFolders.add(x,newPath);
            }
        }

        //Step 2: sanitize FFMPEG Path
        if (!ResourceText.get("").isEmpty() && instance.pathToFFMPEG.endsWith(ResourceText.get(""))) {
            AppLogger.logWarning(MessageBundle.get(""));
            instance.pathToFFMPEG = "";
        }

        //Step3 : sanitize main path
        if (SolvaZoMain.isInvalidPath(instance.startpath)){
            instance.startpath="";
        }
    }

    /**
     * Goes through the constructor, so defaults include the locale-based language and a fresh
     * RenderPreset with its own ID.
     */
    private static LRTSettings createDefault(){
        LRTSettings newSettings = new LRTSettings();
        return newSettings;
    }

    @Override
    public String toString() {
        JsonMapper mapper = new JsonBuilder().configure().build();
        return mapper.toJson(this);
    }

    /**
     * The order matters: instance must be assigned, from the file or from defaults, before
     * sanitizeSettings dereferences it.
     */
    public static void loadSettings(File file) throws IOException {
        instance = readSettings(file);
        if (instance==null){
            instance = createDefault();
        }
        sanitizeSettings();
    }

    /**
     * Static and not final, so a change here affects every settings object constructed afterwards.
     */
    public static int NUMBEROFTHREADS_DEFAULT=4;
    public static int NUMBEROFTHREADS_EXPORT_DEFAULT=4;
    public static int NUMBEROFTHREADS_EXIFTOOL_DEFAULT=4;
    public static int NUMBEROFTHREADS_MIN=1;
    public static int NUMBEROFTHREADS_MAX=64;
    /**
     * An instance field despite its place among the statics, so it is serialized with the rest and
     * checked by sanitizeSettings.
     */
    public String startpath="";
    private static LRTSettings instance=null;

    /**
     * Creates defaults on first use when loadSettings has not run; that path neither reads a file
     * nor calls sanitizeSettings.
     */
    public static LRTSettings getInstance(){
        if (instance==null){
            instance = createDefault();
        }
        return instance;
    }

}
