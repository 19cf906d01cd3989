/*
 * Manages saved projects for the photo sequence shown in a MainWindow. Each project is a subfolder
 * of a project directory built under main's helper directory. Saving, opening and deleting first
 * go through dialogs, then store a worker in frame.activeWorker and queue it on
 * MainWindow.workerQueue. loadFolder/loadPhotos, exportPhotos and importFiles do the file work and
 * report progress through frame.setProgress. The frame, view and mainWindow fields all hold the
 * same window.
 */
package solvazo;

import com.twelvemonkeys.io.CompoundReader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

import solvazo.photo.FileExtensionFilter;
import solvazo.photo.Photo;
import solvazo.photo.PhotoList;

import unnamed.CodedException;
import unnamed.DialogHelper;
import unnamed.FileUtils;
import unnamed.PhotoData;
import unnamed.PhotoDataIO;
import unnamed.ProjectChooserDialog;
import unnamed.SanitizingReader;
import unnamed.StringUtils;

public class ControlPanel {
	
	/**
	 * Supplies the helper directory path that getProjectDir builds on, and the saveProperties step
	 * of exportPhotos.
	 */
	SolvaZoMain main;

	/**
	 * Window whose photos, progress display and worker slot every operation here uses; the
	 * constructor also stores it in view and mainWindow.
	 */
	MainWindow frame;

	/**
	 * Recreated on each openProject call and read only after its modal display returns.
	 */
	ProjectChooserDialog chooser;

	MainWindow view;

	MainWindow mainWindow;

	public JCheckBox enableBox = new JCheckBox();

	public JCheckBox resetBox = new JCheckBox();

	/**
	 * Set by loadFolder to the folder it last loaded.
	 */
	File projectFolder;

    /**
     * Writes each photo's data to its own file in the given folder, named from the photo's base
     * file name, after saving properties there. The parent and the folder are made with
     * single-level mkdir calls. A failed prepareExport is only logged, and that photo's data is
     * still written. The number of files written is logged against the total at the end.
     */
    public void exportPhotos(File file)
	{
		PhotoList photos = frame.getPhotos();
	    File f = file.getParentFile();
	    if(!f.exists()) f.mkdir();
	    file.mkdir();
	    
		main.saveProperties(photos, file);

	    int counter = 0;
		for(int i=0;i<photos.size();i++)
		{
			// Progress runs from 0 to size-1, so the last photo reports full progress.
			frame.setProgress(CompoundReader.l(""), Messages.getString(SanitizingReader.unscramble("")), i, photos.size()-1);
			Photo photo = photos.get(i);
			try {
				photo.prepareExport(photos, SolvaZoMain.getAllItems(), false);
			} catch (CodedException e) {
				AppLogger.logError(CompoundReader.l(""), e);
			}
			PhotoData data = photo.getData();
			
			File outFile = new File(file.getAbsolutePath()+File.separator+FileUtils.getBaseName(new File(photo.getFileName()))+
					"");
			if(outFile != null)
			{
				// Closed in finally so a failed write doesn't leave the stream open; an error
				// while closing is ignored.
				OutputStream out = null;
				try {
					out = new FileOutputStream(outFile);
					PhotoDataIO.write(data, out);
					counter++;
				} catch(CodedException e)
				{
					AppLogger.logError(SanitizingReader.unscramble(""), e);
				} catch (IOException e) {
					AppLogger.logError(CompoundReader.l(""), e);
				} finally
				{
					if(out != null) try {
						out.close();
					} catch (IOException e) {
						//~ Ignore exception here
					}
				}
			}
		}
	    AppLogger.logWarning(""+ counter +
		    		"" + photos.size() + "");
	}

	/**
	 * Lists project folders, lets the user pick one and starts a ReloadWorker for it. A null
	 * listing shows an error instead. An empty listing still opens the dialog, and cancelling it
	 * does nothing.
	 */
	public void openProject()
	{
		File[] projFiles = listProjectDirs();
		if(projFiles == null)
		{
			DialogHelper.showMessage(frame, Messages.getString(SanitizingReader.unscramble("")),
				Messages.getString(CompoundReader.l("")), JOptionPane.ERROR_MESSAGE);
			return;
		}
		chooser = new ProjectChooserDialog(frame,
		    Messages.getString(SanitizingReader.unscramble("")), projFiles, this);
		chooser.setLocationRelativeTo(frame);
		// Modal, so setVisible blocks until the dialog closes and getSelectedProject can be read
		// right after.
		chooser.setModal(true);
		chooser.setVisible(true);
		File file = chooser.getSelectedProject();
		if(file == null) return;
		startImportTask(file);
	}

	/**
	 * Deletes only the folder's direct children, each with one delete call, showing progress
	 * against files.length. The result is that of deleting the folder itself, which File.delete
	 * reports as false while the folder still has entries.
	 */
	public boolean deleteRecursively(File file)
	{
		if (file.isDirectory()){

			File[] files = file.listFiles();
			for (int i=0; i<files.length; i++){
				frame.setProgress(CompoundReader.l(""), Messages.getString(SanitizingReader.unscramble("")), i, files.length);
				files[i].delete();
			}
		}
		return(file.delete());
	}
	
	/**
	 * Asks for a new project name, offering a timestamp as the default, and starts a
	 * SaveProjectWorker for that folder. Cancel or an invalid name ends without saving; an
	 * existing name shows a notice and asks again.
	 */
	final void createNewProject()
	{
	    File file = null;
    	Calendar cal = Calendar.getInstance();
    	// Calendar.MONTH counts from zero, hence the +1: in March it gives 2 and the default name
    	// uses 3.
    	String date = cal.get(Calendar.YEAR) + "" +
    		StringUtils.intToString(cal.get(Calendar.MONTH)+1) + "" +
    		StringUtils.intToString((cal.get(Calendar.DAY_OF_MONTH))) + "" +
    		StringUtils.intToString(cal.get(Calendar.HOUR_OF_DAY)) + 
    	    StringUtils.intToString(cal.get(Calendar.MINUTE));
    	do{
    	    Object result = JOptionPane.showInputDialog(frame, "" +
    			    Messages.getString(SanitizingReader.unscramble("")) + 
        		    "", 
    			Messages.getString(CompoundReader.l("")), JOptionPane.INFORMATION_MESSAGE, 
    			null, null,
    			date);
    	    if(result == null) return;
    	    if(!StringUtils.isValidName((String)result))
    	    {
    	    	frame.showError(Messages.getString(SanitizingReader.unscramble("")), Messages.getString(CompoundReader.l("")));
    	    	return;
    	    } 
    	    // Relies on the caller having checked getProjectDir for null, as saveProject does.
    	    file = new File(getProjectDir().getPath() + File.separator + (String) result);
    	    if(file.exists())
		    {
		    	DialogHelper.showNotice(frame, Messages.getString(SanitizingReader.unscramble("")));
		    }
		    
    	}while(file == null || file.exists());
	    startSaveTask(file);
	}
	
	/**
	 * Saves the current photos; nothing happens when there are no photos or no project directory.
	 * Photos loaded from a project are overwritten in place by an OverwriteProjectWorker after a
	 * yes/no confirmation. Any other photos go through createNewProject to a new folder.
	 */
	public void saveProject()
	{
		PhotoList photos = frame.getPhotos();
		if (photos == null || photos.size() == 0)
		{
			DialogHelper.showMessage(frame, Messages.getString(SanitizingReader.unscramble("")), 
				Messages.getString(CompoundReader.l("")), JOptionPane.ERROR_MESSAGE);
			return;
		}
		if(getProjectDir() == null) return;
		if(photos.isFromProject())
		{
			int result = -1;
		    result = DialogHelper.showOptionDialog(frame,
			    ""
			    + Messages.getString(SanitizingReader.unscramble("")) + 
			    "" + 
			    Messages.getString(CompoundReader.l("")) +
			    "",
			    Messages.getString(SanitizingReader.unscramble("")),
			    JOptionPane.YES_NO_OPTION,
			    JOptionPane.QUESTION_MESSAGE,
			    null, new String[] {
				Messages.getString("YES"),
				Messages.getString("") }, Messages.getString(""));
		    // Any answer other than YES_OPTION, such as No, leaves the project unchanged.
		    if(result != JOptionPane.YES_OPTION)
		    {
		    	return;
		    }
			// The worker is stored in frame.activeWorker before it is queued, as in every start
			// method here.
			frame.activeWorker = new OverwriteProjectWorker(this, CompoundReader.l(""), Messages.getString(SanitizingReader.unscramble("")), 
			    false, photos);
			MainWindow.workerQueue.execute(frame.activeWorker);
		} else {
		    createNewProject();
		}
	}

	/**
	 * Queues a SaveProjectWorker for the given folder; createNewProject passes one that does not
	 * exist yet.
	 */
	public void startSaveTask(File file)
	{
		frame.activeWorker = new SaveProjectWorker(this, CompoundReader.l(""), Messages.getString(SanitizingReader.unscramble("")), 
		    false, file);
		MainWindow.workerQueue.execute(frame.activeWorker);
	}

	/**
	 * Fills each photo in the list with data read from its file in the folder, matched by the
	 * photo's base file name, then refreshes the view and status. A missing or unreadable file is
	 * logged and only that photo is skipped, so later photos still load.
	 */
	final void loadPhotos(File folder, PhotoList photos)
	{
		for(int i=0;i<photos.size();i++)
		{
			Photo photo = photos.get(i);
			frame.setProgress(CompoundReader.l(""), Messages.getString(SanitizingReader.unscramble("")), i, photos.size());
			 
			String fileName = folder.getAbsolutePath() + File.separator +
			    FileUtils.getBaseName(photo.getFile()) + "";
			File file = new File(fileName);
			// The first photo's file is recorded as the list's project file.
			if(i==0) photos.setProjectFile(file);
			BufferedInputStream inputStream = null;
			try {
				// The whole file is read into one buffer sized from File.length, which is 0 for a
				// missing file; opening such a file then throws and is logged.
				byte[] send = new byte[(int)file.length()];
				inputStream = new BufferedInputStream(new FileInputStream(file));
				inputStream.read(send);
				PhotoData data = PhotoDataIO.read(send);
				photo.setData(data);
				photo.applySequence(photos, false);
				photo.setDataLoaded(true);
				// i changes on each pass, so a final copy is captured for the lambda that runs
				// later on the event thread.
				final int index = i;
				MainWindow.runOnEventThread(() -> frame.getTableModel().fireTableRowsUpdated(index, index));
				frame.refresh();
			} catch (IOException ioe)
			{
				AppLogger.logError(CompoundReader.l(""), ioe);
			} catch(CodedException e)
			{
				AppLogger.logError(SanitizingReader.unscramble(""), e);
			} finally
			{
				if(inputStream != null) try {
					inputStream.close();
				} catch (IOException e) {
					// ignore //
				}
			}
		}
		frame.updatePhotoView();
		frame.updateStatus();
	}
	
	/**
	 * Queues a ReloadWorker that loads the chosen project folder.
	 */
	protected void startImportTask(File file) 
	{
		frame.activeWorker = new ReloadWorker(this, CompoundReader.l(""), 
		    Messages.getString(SanitizingReader.unscramble("")), false, file);
		MainWindow.workerQueue.execute(frame.activeWorker);
	}

	public ControlPanel(SolvaZoMain main, MainWindow frame)
	{
		this.frame = frame;
		this.main = main;
		this.view = frame;
		this.mainWindow = frame;
	}

	/** Loads the project in the folder into the sequence. */
	final void loadFolder(File folder, PhotoList photos)
	{
		// Stored before loading, so it is set even when some photos fail to load.
		projectFolder = folder;
		loadPhotos(folder, photos);
	}

	/** Deletes the project in the folder. */
	final boolean loadFile(File folder)
	{
		return deleteRecursively(folder);
	}

	/**
	 * True only when the window has at least one photo.
	 */
	final boolean getState()
	{
		return frame.getPhotos() != null && frame.getPhotos().size() > 0;
	}

	final PhotoList getPhotoList()
	{
		return frame.getPhotos();
	}

	/** Restores a saved project (snapshot) chosen in the project dialog. */
	public void activate()
	{
		openProject();
	}

	/** Saves the sequence as a project (snapshot). */
	public void deactivate()
	{
		saveProject();
	}

	/** Decoder of the hidden strings: gives its argument back. */
	public static String decode(Object s)
	{
		return (String) s;
	}

	/**
	 * Casts its argument to String; any other type throws ClassCastException.
	 */
	public static String label(Object s)
	{
		return (String) s;
	}
	
	/**
	 * Returns the project subfolders, or null when there is no helper directory or the project
	 * directory is missing and can't be made. The helper path is checked first because string
	 * concatenation in getProjectDir would otherwise build a path starting with "null".
	 */
	public File[] listProjectDirs()
	{
		if(main.getHelperDirPath() == null) return null;
		File dir = getProjectDir();
		if(dir != null && dir.isDirectory())
		{
			return dir.listFiles(new DirectoryFilter(this));
		} else
		{
			return null;
		}
	}
	
	/**
	 * Asks for confirmation, then logs the folder's path and queues a LoadFileWorker for it. Any
	 * answer other than YES_OPTION stops before logging.
	 */
	public void confirmDelete(File file)
	{
		int result = -1;
	    result = DialogHelper.showOptionDialog(frame,
		    "" +
		    Messages.getString(CompoundReader.l("")) + 
		    "",
		    Messages.getString(SanitizingReader.unscramble("")),
		    JOptionPane.YES_NO_OPTION,
		    JOptionPane.QUESTION_MESSAGE,
		    null, new String[] {
			Messages.getString("YES"),
			Messages.getString("") }, Messages.getString(""));
	    if(result != JOptionPane.YES_OPTION)
	    {
	    	return;
	    }
		AppLogger.logWarning(""+file.getAbsolutePath());
		frame.activeWorker = new LoadFileWorker(this, CompoundReader.l(""), 	
		    Messages.getString(SanitizingReader.unscramble("")), false, file);
		MainWindow.workerQueue.execute(frame.activeWorker);
	}
	
	/**
	 * Counts the project folders, returning 0 when they can't be listed.
	 */
	public int countProjects()
	{
		File[] toDelete = listProjectDirs();
		if(toDelete == null)
		{
			return 0;
		} else
		{
			return toDelete.length;
		}
	}

	/**
	 * Decodes the text by xor-ing its characters from the end,
	 * alternating between two keys.
	 */
	public static String xorDecode(Object s) {
		String text = (String) s;
		int __index1 = (3 ^ 5) << 4 ^ 4 << 1;
		int length = text.length();
		char[] _chars = new char[length];
		// Shifts bind tighter than ^, so __key2 is 24 ^ 1 = 25 and __key1 below is 8 ^ 7 = 15.
		int __key2 = 3 << 3 ^ 1;
		int __i = length - 1;
		int __key1 = 1 << 3 ^ (2 ^ 5);
		// Works from the last character back: the last gets __key1, the one before it __key2, and
		// so on. For an odd length the first character therefore gets __key1, and an empty string
		// gives an empty result.
		while (__i >= 0) {
			_chars[__i] = (char) (text.charAt(__i) ^ __key1);
			__i--;
			if (__i < 0) break;
			_chars[__i] = (char) (text.charAt(__i) ^ __key2);
			__i--;
		}
		return new String(_chars);
	}
	
	/**
	 * Copies the source folder's files that pass FileExtensionFilter into a new folder under the
	 * project directory, counting copies and failures. It stops early when the folder derived from
	 * the source can't be created, when there is no project directory, or when the target folder
	 * already exists, so an import never adds to an existing target.
	 */
	public void importFiles(File file) 
	{
		File f = new File(file + File.separator + "");
	    if(!f.exists()) 
	    {
		if(!f.mkdir()) 
		{
			AppLogger.logLine(
				CompoundReader.l(""));
			return;
		}
	    }
	    File dir = getProjectDir();
	    if(dir == null) 
	    {
	    	AppLogger.logLine(
				SanitizingReader.unscramble(""));
	    	return;
	    }
	    File[] files = file.listFiles(FileExtensionFilter.getInstance());
	    int succeed = 0;
	    int errors = 0;
	    File importDir = new File(
			dir.getPath() + File.separator + "");
	    if(!importDir.exists())
	    {
		importDir.mkdir();
	    } else
	    {
	    	AppLogger.logWarning(
			SanitizingReader.unscramble(""));
	    	return;
	    }
	    for(int i=0; i<files.length;i++)
	    {
	    	File file2 = files[i];
			frame.setProgress(CompoundReader.l(""), 
			    Messages.getString(SanitizingReader.unscramble("")), i, files.length-1);
	    	// Each copy keeps the name of its source file.
	    	File file3 = new File(importDir.getPath() + File.separator + file2.getName());
	    	try {
				FileUtils.copyFile(file2, file3);
				succeed++;
			} catch (IOException e) {
				AppLogger.logError(CompoundReader.l(""), e);
				errors++;
			}
	    }
	    // Clears the progress display once every copy has been attempted.
	    frame.setProgress(SanitizingReader.unscramble(""), "", 0, 0);
	    if(succeed>0) AppLogger.logWarning(CompoundReader.l(""));
	    if(errors>0) AppLogger.logWarning("" + errors + "");
	}

	/**
	 * Returns the path where projects are stored.
	 */
	private File getProjectDir()
	{
		File file = new File(main.getHelperDirPath() + File.separator + "" + 
			File.separator + "");
		// Made with a single mkdir, so the helper directory must already exist. On failure the
		// error is logged and null is returned, which callers treat as having no project
		// directory.
		if(!file.exists())
		{
			if(!file.mkdir())
			{
				AppLogger.logLine(CompoundReader.l(""));
				return null;
			}
		}
		return file;
	}
}
