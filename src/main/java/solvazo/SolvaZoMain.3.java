package solvazo;
import com.sun.jna.NativeLong;
import com.sun.jna.WString;
import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;
import unnamed.Intersection;
import unnamed.AdjustmentPanel;
import unnamed.Shape2;
import unnamed.ParameterRegistry;
import unnamed.LicenseListener;
import unnamed.ExifToolPool;
import unnamed.MathUtils;
import unnamed.CodedException;
import unnamed.SidecarIO;
import unnamed.StringDecoder2;
import unnamed.DialogHelper;
import unnamed.DeflickerPanel;
import unnamed.CurveBounds;
import unnamed.ExifToolClient;
import unnamed.DeflickerPanel2;
import unnamed.PhotoProperties;
import unnamed.StringScrambler;
import unnamed.CardinalSpline;

public class SolvaZoMain implements LicenseListener
{
    public static int cpuCount;
    public static int detectedCores;
    public static final String legacySettingsPath;
    public static MainWindow mainFrame;
    public static final String settingsPath;
    private static String folderPath;
    public static Dimension screenSize;
    private static ExifToolPool exifToolPool;
    private static long startTime;
    public static boolean initialized;
    static int instanceCount;
    public static Color accentColor;
    public static String appLabel;
    public static CopyOnWriteArrayList<File> pendingFiles;
    public static ResourceBundle resourceBundle;
    public static Color highlightColor;
    public static int bufferSize;
    public static int counter;

    public static int getMaxThreads() {
        return isMacIntel() ? Math.min((detectedCores <= cpuCount ? detectedCores : cpuCount), 16) : (detectedCores <= cpuCount ? detectedCores : cpuCount);
    }
    public static int getThreadCount() {
        int cores = detectedCores <= cpuCount ? detectedCores : cpuCount;
        return Math.min((int)Math.ceil((float)cores / 2), 8);
    }
    public static int getWorkerCount() {
        int cores = detectedCores <= cpuCount ? detectedCores : cpuCount;
        if (isMacIntel()) {
            return Math.min(cores, 16);
        } else {
            return (int)Math.ceil((float)cores / 2);
        }
    }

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

    public ExifToolClient getItem(int idx) {
        return getCacheHolder().getInstance(idx);
    }

    @Override
    public String getDisplayName() {
        return new StringDecoder2(new long[] { -8612430993986934461L, 203433158112743531L,
                1304168193715582842L }).toString();
    }

    public void processPhoto(Photo photos, int index, ArrayList<Photo2> failedList) {
        if (failedList != null)
            mainFrame.showProgress(StringScrambler.decode(""), Messages.get(Shape2.decode("")), index, photos.size() - 1);
        Photo2 photo = photos.get(index);
        if (photo.needsRewrite()) {
            File f1 = photo.getRenderedFile();
            PhotoProperties p2 = photo.getProperties();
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
            if (!(p2 != null && SidecarIO.saveSidecar(f1, p2))) {
                if ((failedList != null)) {
                    failedList.add(photo);
                }
                AppLogger.logLine("" + f1.getPath());
            } else {
                photo.setNeedsRewrite(false);
            }
            final int idx_OF = index;
            MainWindow.invokeLater(() -> mainFrame.getTableModel().fireTableCellUpdated(idx_OF, 1));
        }
    }

    // Checks that every cropped photo has the same aspect ratio as the first one.
    public boolean verifyConsistency(solvazo.photo.Photo photos) {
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

            CurveBounds boxBB = CurveBounds.createRotatedBox(croppedImageWidth.doubleValue(), croppedImageHeight.doubleValue(), top.doubleValue(), left.doubleValue(), angle.doubleValue());
            double brX = boxBB.cornerX - boxBB.startX;
            double brY = boxBB.startY - boxBB.cornerY;
            double width = Math.sqrt(brX * brX + brY * brY);

            double tlX = boxBB.oppositeX - boxBB.startX;
            double tlY = boxBB.oppositeY - boxBB.startY;
            double height = Math.sqrt(tlX * tlX + tlY * tlY);
            newRatio = width / height;
            if(oldRatio == Double.NEGATIVE_INFINITY) {
                oldRatio = newRatio;
            }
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

    public void interpolateValues(Photo photos,
                                          Vector interp, Class vectorType, Double _min,
                                          Double _max, int interpPointType, String parm_key) {
        if (photos.size() <= 2) {
            return;
        }

        int interpolatedPoints = 0;

        double maxv = Double.NEGATIVE_INFINITY;
        double minv = Double.POSITIVE_INFINITY;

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

                intersections.add(new Intersection(i, (float)dblVal.floatValue()));
            }
        }
        if(intersections.size() < 2) {
            AppLogger.logLine("" + parm_key);
            return;
        }
        CardinalSpline s = new CardinalSpline(intersections);
        if(interpPointType == 0)
            s.setTension(0F);
        else
            s.setTension((100 - mainFrame.getSmoothingControl().getValue()) / 500F);
        List<Intersection> pts = new Vector<>();
        pts = s.generateCurve( photos.size() * 2);
        for (int i = 0; i < interp.size(); i++) {
            if ((!((Photo2) photos.get(i)).isKeyframe(interpPointType))
                    && (i != 0) && (i != interp.size() - 1)) {
                interp.set(i, null);
            }
        }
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
            int ptCount = photos.size() * 4 / 100;
            int avgX = -1;
            int interpX = 0;
            for (int i = 0; i < interp.size(); i++) {
                if ((!((Photo2) photos.get(i)).isKeyframe(interpPointType))
                        && (i != 0) && (i != interp.size() - 1)) {
                    continue;
                }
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

    public void loadPhotoFolder() {
        File file = new File(folderPath + File.separator + "");
        loadProjectProperties(file, this.mainFrame.getPhotos(), false);
    }

    private native static NativeLong SetCurrentProcessExplicitAppUserModelID(
            WString appID);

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

    public static Vector getAllItems() {
        Vector parms = new Vector();
        for (int i = 0; i < ParameterRegistry.getInstance().getCount(); i++) {
            Object parm = ParameterRegistry
                    .getInstance().getParameter(i);
            parms.add(parm);
        }
        return parms;
    }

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

    public static void setDngConverterPath(String path) {
        if(path.endsWith(StringScrambler.decode("")))
            path = path.substring(0, path.indexOf(Shape2.decode("")));
        LRTSettings.getInstance().pathToDNGConverter = path;
    }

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

    public static int getBundleNumber() {
        int value = -1;
        try {
            value = Integer.parseInt(resourceBundle.getString(StringScrambler.decode("")));
        } catch (Exception e) {
            value = -1;
        }
        return value;
    }

    @Override
    public void licenseChanged() {}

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
                LRTSettings.getInstance().deflickerConstant = Boolean.valueOf(constantValue);
                deflickerSettings.getConstantCheckBox().setSelected(LRTSettings.getInstance().deflickerConstant);
                deflickerPanel.getConstantCheckBox().setSelected(LRTSettings.getInstance().deflickerConstant);
            }
            if (sliderValue != null) {
                try {
                    int value = Integer.parseInt(sliderValue);
                    MainWindow.invokeLater(() -> deflickerSettings.getSlider().setValue(value));
                } catch (NumberFormatException e) {
                    AppLogger.logError(StringScrambler.decode(""),
                            e);
                }
            }
            String primaryValue = photos.getProperties().getProperty(Shape2.decode(""));
            if (primaryValue != null) {
                try {
                    float value = Float.parseFloat(primaryValue);
                    adjustmentPanel.setPrimaryValue(value);
                } catch (NumberFormatException e) {
                    adjustmentPanel.setPrimaryValue(AdjustmentPanel.DEFAULT_PRIMARY);
                }
            } else {
                adjustmentPanel.setPrimaryValue(AdjustmentPanel.DEFAULT_PRIMARY);
            }
            String secondaryValue = photos.getProperties().getProperty(StringScrambler.decode(""));
            if (secondaryValue != null) {
                try {
                    float value = Float.parseFloat(secondaryValue);
                    adjustmentPanel.setSecondaryValue(value);
                } catch (NumberFormatException e) {
                    adjustmentPanel.setSecondaryValue(AdjustmentPanel.DEFAULT_SECONDARY);
                }
            } else {
                adjustmentPanel.setSecondaryValue(AdjustmentPanel.DEFAULT_SECONDARY);
            }
            String offsetValue = photos.getProperties().getProperty(Shape2.decode(""));
            if (offsetValue != null) {
                try {
                    float value = Float.parseFloat(offsetValue);
                    adjustmentPanel.setOffset(value);
                } catch (NumberFormatException e) {
                    adjustmentPanel.setOffset(0.0F);
                }
            } else {
                adjustmentPanel.setOffset(0.0F);
            }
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
                    deflickerPanel.setAccuracy(value);
                } catch (NumberFormatException e) {
                    deflickerPanel.setAccuracy(LRTSettings.getInstance().deflickerAccuracy);
                }
            } else {
                deflickerPanel.setAccuracy(LRTSettings.getInstance().deflickerAccuracy);
            }
            if (mainFrame.storedSetting == null) {
                mainFrame.storedSetting = photos.getProperties().getProperty(StringScrambler.decode(""));
            }
            if (mainFrame.storedOption == null) {
                mainFrame.storedOption = photos.getProperties().getProperty(Shape2.decode(""));
            }
        }
        String hiddenValue = photos.getProperties().getProperty(StringScrambler.decode(""));
        if (hiddenValue != null) {
            MainWindow.invokeNow(() -> mainFrame.setHidden(!Boolean.parseBoolean(hiddenValue)));
        }
        if (folder != null) {
            // keep only referenced paths that still exist
            String[] paths = photos.getProperties().getArray(Shape2.decode(""));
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
        photos.getMarkers().load(photos.getProperties());
        if (!skipUi) {
            boolean markerMode = photos.getMarkers().getMode() != 0;
            if (mainFrame.isMarkerMode() != markerMode) {
                mainFrame.setMarkerMode(photos.getMarkers().getMode() != 0);
            }
            MainWindow.invokeLater(() -> mainFrame.getMarkerPanel().setVisible(photos.getMarkers().count() > 0));
        }
    }
}
