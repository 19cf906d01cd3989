package solvazo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.AdjustmentPanel;
import unnamed.Decoder;
import unnamed.DeflickerPanel2;
import unnamed.ExifToolClient;
import unnamed.ExifToolPool;
import unnamed.FileUtils;
import unnamed.LicenseListener;
import unnamed.MetadataFactory;
import unnamed.MetadataSet;
import unnamed.Shape2;
import unnamed.SidecarIO;
import unnamed.StringDecoder2;

public class SolvaZoMain implements LicenseListener {

	static int instanceCount;
	public static boolean busy = false;
	private boolean initialized2 = false;
	public static final String   settingsPath;
	public static final String   backupPath;
	public static boolean resetOnExit;
	public static String codename;
	public static String appLabel;
	public static String buildTag;
	public static Color accentColor;
	private static File tempDirectory;
	private static Version appVersion;
	public static Dimension screenSize;
	private static ExifToolPool cacheHolder;
	private static SolvaZoMain instance;
	private static Boolean cachedFlag;
	public static final boolean debug;
	public static int exitCode;
	public static ResourceBundle resourceBundle;
	public static MainWindow mainFrame;


    @Override
    public Class getType() {
        return getClass();
    }

    @Override
    public String getIdentifier() {
        return new StringDecoder2(new long[]{-829621650388121813L, -2012412428915529767L, -3028735964758798634L}).toString();
    }

    @Override
    public String getSecondaryIdentifier() {
        return new StringDecoder2(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
    }

    public boolean isStarted() {
        return initialized2;
    }

    public static String getDngConverterPath() {
        return LRTSettings.getInstance().pathToDNGConverter;
    }

    public static boolean isDngSupported() {
        return true;
    }


    public File getTempDirectory() {
        return tempDirectory;
    }


    
    public Version getAppVersion() {
        return appVersion;
    }
    
    
    public ExifToolClient getPreviewRenderer() {
        return getCacheHolder().getInstance();
    }

  

    public void onPhotoListChanged(Photo photos) {
    }


    private static void createTempDirectories() throws IOException {
        Path checkDir = Files.createTempDirectory(Shape2.l(""));
        if (checkDir != null) {
            tempDirectory = Files.createTempDirectory(Decoder.l("")).toFile();
            return;
        }
        AppLogger.logLine(Shape2.l(""));
        throw new IOException(Decoder.l(""));
    }

    public static boolean isMacOs() {
        String operSys = System.getProperty(Decoder.l("")).toLowerCase();
        return operSys.indexOf("mac") >= 0;
    }

    public static boolean isMacIntel() {
        return isMacOs() && System.getProperty(Shape2.l("")).toLowerCase().equals(Decoder.l(""));
    }
    
        
   
 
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
		photos.getProperties().put(Shape2.l(""),""+!mainFrame.isWindows());
		photos.getProperties().remove(Decoder.l(""));
		for (int i=0;i<photos.size();i++){
			Photo2 cPhoto = photos.get(i);
			if (cPhoto.getCrop().isCropped()) {
				photos.getProperties().putEntry(Shape2.l(""),i+""+cPhoto.getCrop().getX()+""+cPhoto.getCrop().getY()+""+cPhoto.getCrop().getWidth()+""+cPhoto.getCrop().getHeight());
			}
		}
		photos.getProperties().put(Decoder.l(""), SolvaZoMain.getInstance().getStatusText());
		FileOutputStream out = null;
		try {
			if (!selectedFile.exists()) {
                if (!selectedFile.mkdir()) {
                    AppLogger.logLine(Shape2.l(""));
                    return;
                }
            }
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
	
    public static boolean isIgnoredFolder(String folder) {
       return (folder.equalsIgnoreCase(Decoder.l("")) || folder.equalsIgnoreCase(Shape2.l("")) ||
	    		folder.equalsIgnoreCase(Decoder.l("")) ||
	    		folder.equalsIgnoreCase(Shape2.l(""))  ||
                (isMac() && folder.startsWith(Decoder.l("")))
       );
    }
    public void saveConfiguration() {
		File configFile = new File(SolvaZoMain.settingsPath);
		File backupFile = new File(SolvaZoMain.backupPath);
		LRTSettings.getInstance().firstLaunch = false;
		// Clear the configuration if needed
		if (SolvaZoMain.resetOnExit) {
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
		LRTSettings.getInstance().screenposx1 = mainFrame.getBounds().x;
		LRTSettings.getInstance().screenposy1 = mainFrame.getBounds().y;
		LRTSettings.getInstance().screenposx2 = mainFrame.getBounds().x + mainFrame.getBounds().width;
		LRTSettings.getInstance().screenposy2 = mainFrame.getBounds().y + mainFrame.getBounds().height;
		LRTSettings.getInstance().screenState = mainFrame.getExtendedState();
		if (mainFrame.getPreviewWindow() != null) {
            LRTSettings.getInstance().previewposx1 = mainFrame.getPreviewWindow().getBounds().x;
            LRTSettings.getInstance().previewposy1 = mainFrame.getPreviewWindow().getBounds().y;
            LRTSettings.getInstance().previewposx2 = mainFrame.getPreviewWindow().getBounds().x + mainFrame.getPreviewWindow().getBounds().width;
            LRTSettings.getInstance().previewposy2 = mainFrame.getPreviewWindow().getBounds().y + mainFrame.getPreviewWindow().getBounds().height;
        }
		LRTSettings.getInstance().dividerlocation = mainFrame.getDividerLocation();
		if (LRTSettings.getInstance().pathToDNGConverter.endsWith(Decoder.l(""))) {
			LRTSettings.getInstance().pathToDNGConverter = LRTSettings.getInstance().pathToDNGConverter.
					substring(0,LRTSettings.getInstance().pathToDNGConverter.indexOf(Shape2.l("")));
		}
		
		if (LRTSettings.getInstance().manualWorkflowSelection>-1) {
				LRTSettings.getInstance().manualWorkflowSelection = mainFrame.getWorkflowIndex();
		} else {
				LRTSettings.getInstance().manualWorkflowSelection=-1;
		}
		AppLogger.logWarning(""+configFile.getPath());
		// Save the file
		LRTSettings.getInstance().saveToFile(configFile);
    }
   
    public void logRestrictedFolders() {
        ArrayList<String> rf = LRTSettings.getInstance().restrictedFolders;
        if ((LRTSettings.getInstance().restrictFoldersOn) && (rf!=null) && (rf.size()>0)) {
            AppLogger.logInfo(Decoder.l(""));
            AppLogger.logInfo(rf.toString());
        }
    }
    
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
    
}
