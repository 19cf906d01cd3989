package solvazo;
import java.awt.Color;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;

import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.AdjustmentPanel;
import unnamed.BackgroundTask;
import unnamed.DialogHelper;
import unnamed.FileUtils;
import unnamed.LicenseChecker;
import unnamed.LicenseListener;
import unnamed.LinearSpaceGenerator;
import unnamed.SortableHeader;
import unnamed.StringDecoder2;
import unnamed.TaskQueue;
import unnamed.TextDecoder;
import unnamed.Texts;

public class SolvaZoMain implements LicenseListener
{
	public static int detectedCores;

	private boolean loading = false;           // set while the XMP data of a folder is loaded

	public static ControlPanel controlPanel;

	public static MainWindow mainFrame;

	private static String folderPath;

	public static LicenseChecker environment;

	public static Dimension frameSize;

	public static File workFile;                // The current work directory for SolvaZo

	private static long startTime;

	public static boolean initialized;

	static int instanceCount;

	public static String appDataPath;

	public static final boolean is64Bit;

	public static CopyOnWriteArrayList<File> pendingFiles;

	public static Color accentColor;

	public static ResourceBundle resourceBundle;

	private static Version version;

	private static Boolean cachedCheck;

	public static int runMode;

	public static String statusText;

	public void loadDirectory() {

            mainFrame.currentSequence = null;
            mainFrame.currentFolderFile = null;

		mainFrame.setControlsEnabled(false);
		mainFrame.setBusy(true);
		mainFrame.refreshStatus();
		
		// Clear panels

		mainFrame.clearPanels();

        AdjustmentPanel currentPanel = (AdjustmentPanel) mainFrame.panelRegistry.findComponent(Texts.decode(""));

        currentPanel.restoreValues();

		// Get folder
        String path = mainFrame.getFolderPath();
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


		File folder = new File(folderPath + File.separator + "");

        // Check that the folder is writable by creating a test file
        File replacementFile = new File(folder.getPath() + File.separator + ".check");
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
		FileUtils.clearDirectory(tempFolder);
		
		// Make query for the file system and read photos
		//
		File file = new File(path);
		String folderName = file.getName();
		FileFilter filter = new solvazo.photo.ExtensionFileFilter();
		// Read list of files in folder
		File[] files = file.listFiles(filter);

        solvazo.photo.Photo photo = mainFrame.getPhotoSequence();

        AppLogger.debugMessage("List of files is: "+(files != null ? files.length : 0));

		if ( files!= null && files.length > 0 && folderName.startsWith(TextDecoder.decode("")) && files[0].getName().startsWith(Texts.decode("")) )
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
		if (files!= null && files.length > Integer.parseInt(new StringDecoder2(new long[]{-6567892116040843544L, 3433539276790523832L}).toString()) && !environment.verify())
		{
            mainFrame.showAlert(Messages.get(new StringDecoder2(new long[]{}).toString()),null, false);
            return;
		}
		
        BackgroundTask task;
        TaskQueue queue = new TaskQueue(TextDecoder.decode(""));


		//
		// Read specified folder, all LR adjusments in the folder and all photos files
		//
		if (files!= null && files.length > 0)
		{
            loading = true;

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
                pendingFiles.clear();

                for (int i = 0; i < files.length; i++)
				{
					if (Thread.currentThread().isInterrupted()) throw new InterruptedException();
					File name = files[i];

					if ( !name.isFile() ) continue;
					
					// Read a file
					//
                    final int index = i;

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
                        task = new PhotoLoadTask(this, Texts.decode(""), TextDecoder.decode(""), true, photo, name, files);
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

                AppLogger.logWarning("Finished loading XMP data in " + (System.currentTimeMillis()-startTime)/1000 +" sec." );
                startTime = 0;
                loading = false;
				mainFrame.updateProgress(Texts.decode(""), "", 0, 0);
			}
			
			mainFrame.finishLoading();


            try
            {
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

        if ( photo.size() > 0)
        {
            logMemoryUsage();
        }
        
		boolean changesFound = files != null;


		if (changesFound)
		{
			normalizeAdjustments(photo);

            if (photo.getLastPhoto().getRating() == 1)
            {
                if (  !photo.isFolderComplete() )
                {
                    mainFrame.setControlsEnabled(true);
                }
            }
		}
	}

	public static boolean isSpecialBuild()
	{
		String value = resourceBundle.getString(TextDecoder.decode(""));
		if (value != null && value.toLowerCase().contains(Texts.decode("")))
		{
			return true;
		}
		return false;
	}

	public void unmountOldDmgArchives()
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
        		if (!photo.hasField(column2)) {
                    for (int i = 0; i < photo.size(); i++)
                    {
                    	photo.get(i).setValue(column2, null);
                    }
        		}
        	}
        	else
        	{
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
	
        	if (!(Photo2.getFieldName(column2).equals(TextDecoder.decode(""))) && !(Photo2.getFieldName(column2).equals(Texts.decode(""))) && !(Photo2.getFieldName(column2).equals(TextDecoder.decode(""))) && !(Photo2.getFieldName(column2).equals(Texts.decode(""))) )
        	{
        		int sourceID = 4;

                if (Photo2.getFieldName(column2).startsWith(TextDecoder.decode("")))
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

				if ( !((sourceID != 5 || Photo2.getFieldName(column2).startsWith(Texts.decode(""))) && (column == -1 || column2 == column)) )
                {
                    continue;
                }
				
	    		int count = photo.countReferences(sourceID);
	    		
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
                    int count16bit = photo.countValues(5);
                    if (count16bit == 0) count16bit = photo.countValues(4);

					if (Photo2.getFieldName(column2).startsWith(TextDecoder.decode("")) && count16bit < 2)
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
						if (count >= 3 && !(Photo2.getFieldName(column2).startsWith(TextDecoder.decode("")) && count16bit < 3))
                    {
					    applyColumnValue(photo, sourceID, column2, silent);
                    }
	    			else
                    {
					    updateColumns(photo, new unnamed.LinearSpaceGenerator(), column2, silent);
				    }

                    
                    // check for uniform values at output
	                if (photo.isUniform(column2, sourceID)) 
	                {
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

    private static void logSystemInfo()
    {
        String buildVersion = resourceBundle.getString(Texts.decode(""));
        String versionString = "SolvaZo "+buildVersion+" Build "+getBundleInt();
        int year = java.util.Calendar.getInstance().get(Calendar.YEAR);
        String yearString = ""+year;

        try
        {
            yearString = buildVersion.substring(buildVersion.indexOf(TextDecoder.decode("")) + 1, buildVersion.indexOf(Texts.decode("")) + 5);
        }
        catch ( Exception e )
        {
            AppLogger.logLine(TextDecoder.decode(""));
        }

        AppLogger.logInfo( ""+versionString );
        AppLogger.logInfo( ""+yearString+" Alex Sample, https://vendor.example");
        AppLogger.logInfo( "Running on: "+System.getProperty(Texts.decode(""))+
                "" +System.getProperty(TextDecoder.decode("")) +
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

        AppLogger.logInfo("OS Version: " +System.getProperty(Texts.decode("")));
        SolvaZoMain.detectedCores = Runtime.getRuntime().availableProcessors();

        String arch = "Runtime: "+System.getProperty(TextDecoder.decode(""))+""+System.getProperty(Texts.decode(""))+"bit) from "+System.getProperty(TextDecoder.decode(""));

        AppLogger.logWarning(arch);

        AppLogger.logInfo("Architecture: " + (is64Bit ? Texts.decode("") : TextDecoder.decode("")));

        AppLogger.logInfo("Found "+detectedCores+" processor cores.");

        AppLogger.logInfo("File encoding: "+System.getProperty(Texts.decode("")));
        AppLogger.logInfo("Default charset: "+Charset.defaultCharset());

    }

}
