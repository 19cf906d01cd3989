package solvazo;

import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import solvazo.settings.LRTSettings;

import unnamed.ConfigProperties;
import unnamed.LicenseListener;
import unnamed.Shape2;
import unnamed.StringDecoder;

public class SolvaZoMain implements LicenseListener {

	private static String[] args;
	public static final String backupPath;
	public static final String settingsPath;
	public static Dimension screenSize;

	public static final boolean debug;
	
    

	public void restoreSettingsFromBackup(){
		
		
		
		ConfigProperties backupConfig = new ConfigProperties();
		
		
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
		
		
		
    	if (backupConfig.getProperty(Shape2.decode("")) != null) {
    		File startpath = new File(backupConfig.getProperty(StringDecoder.decode("")));
    		if (startpath != null && startpath.exists()) {
    			LRTSettings.getInstance().startpath = backupConfig.getProperty(Shape2.decode(""));
    		}
    	}
    	



    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().configVersion = backupConfig.getProperty(Shape2.decode(""));
    	}
    	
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

		if (backupConfig.getProperty(StringDecoder.decode("")) != null){
			LRTSettings.getInstance().defaultLanguage= backupConfig.getProperty(Shape2.decode(""));
			Messages.reload();
		}

		if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(Shape2.decode("")));
    			LRTSettings.getInstance().colorManagementActive=(ival==1);
    		} catch (Exception ex){
    			AppLogger.logError(StringDecoder.decode(""),  ex);
    		}
  	
    	}

		if (backupConfig.getProperty(Shape2.decode("")) != null){
    		LRTSettings.getInstance().previewIccProfile= backupConfig.getProperty(StringDecoder.decode(""));
			if (LRTSettings.getInstance().previewIccProfile.isEmpty() || new File(LRTSettings.getInstance().previewIccProfile).exists() == false){
				AppLogger.logWarning(Shape2.decode(""));
				LRTSettings.getInstance().previewIccProfile="";
				LRTSettings.getInstance().colorManagementActive=false;
			}
    	}
		
		
		
		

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
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(Shape2.decode("")));
    			LRTSettings.getInstance().screenState=ival;
    		} catch (Exception ex){
    			AppLogger.logError(StringDecoder.decode(""), ex);
    		}
  	
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int ival = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			LRTSettings.getInstance().dividerlocation=ival;
    		} catch (Exception ex){
    			AppLogger.logError(Shape2.decode(""), ex);
    		}
  	
    	}
		
		
		
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().setDefaultCrop=backupConfig.getProperty(Shape2.decode("")).equalsIgnoreCase(StringDecoder.decode(""));
    	}
    	
    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			int fps = Integer.parseInt(backupConfig.getProperty(StringDecoder.decode("")));
    			if (fps<5) fps=5;
    			if (fps>60) fps=60;
    			LRTSettings.getInstance().playbackFps=fps;
    		}
    		catch (Exception ex){ AppLogger.logError(Shape2.decode(""), ex);  }
    	}
    	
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
    	
    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().importerSourcePath=backupConfig.getProperty(Shape2.decode(""));
    		if (LRTSettings.getInstance().importerSourcePath == null || new File(LRTSettings.getInstance().importerSourcePath).exists()==false){
    			LRTSettings.getInstance().importerSourcePath=File.separator;
    		}
    	}

    	if (backupConfig.getProperty(StringDecoder.decode("")) != null){
    		LRTSettings.getInstance().importerDestPath=backupConfig.getProperty(StringDecoder.decode(""));
    		if (LRTSettings.getInstance().importerDestPath == null || new File(LRTSettings.getInstance().importerDestPath).exists()==false){
    			LRTSettings.getInstance().importerDestPath = (new File(System.getProperty(Shape2.decode(""))).getPath());
    		}
    	}
    	

    	if (backupConfig.getProperty(Shape2.decode("")) != null){
    		try{
    			LRTSettings.getInstance().lastRenderSettings.setWidth(Integer.parseInt(backupConfig.getProperty(StringDecoder.decode(""))));
    		} catch (NumberFormatException ex){
    			// nothing, leave it as it was
    		}
    	}   
    	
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
    			LRTSettings.getInstance().importVideoLastPath=(new File(System.getProperty(Shape2.decode(""))).getPath());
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

}
