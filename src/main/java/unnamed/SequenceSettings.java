/*
 * Holds the integer settings of a sequence and reads and writes them in a properties file inside a
 * helper directory under a given folder. Each static method builds the helper directory and file
 * paths itself and loads the file into a ListProperties. The saving methods then change it, write
 * it back through storeProperties, rebuild a SequenceSettings from the result, and attach that to
 * the folder's node in the main window's tree file chooser. storeSettings writes eight counters
 * under fixed keys, and loadSettings reads them and sets ramp from whether a value list exists. A
 * separate ListProperties field backs the value-list accessors.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.tree.DefaultMutableTreeNode;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;

public class SequenceSettings {
	private int delay;
	private int fadeIn;
	private int fadeOut;
	private int totalFrames = 0;
	private int exposure;
	private int step;
	private int ramp;
	private int duration = 0;
	private int count;
	private int mode;
	/**
	 * Backs getValues and removeValue only; loadSettings and storeSettings work on the list passed
	 * to them.
	 */
	private ListProperties properties = new ListProperties();

	public static void applyToTree(File f, ListProperties listproperties) {
		// Casts the file chooser's UI to TreeFileChooserUI; a different UI makes this throw
		// ClassCastException.
		DefaultMutableTreeNode defaultmutabletreenode = ((TreeFileChooserUI) SolvaZoMain.mainFrame.getFileChooser().getUI()).findNode(f);
		// A null result or a node of another type is left alone, since instanceof is false for
		// both.
		if(defaultmutabletreenode instanceof FileNode) {
			FileNode filenode = (FileNode) defaultmutabletreenode;
			SequenceSettings lrtsequenceproperties = new SequenceSettings();
			lrtsequenceproperties.loadSettings(listproperties);
			filenode.setSettings(lrtsequenceproperties);
		}
	}

	/**
	 * Does nothing if the helper directory is missing. Otherwise it clears the values under the
	 * ObservationBank key and, when as has entries, sets them under the StringHelper key. It then
	 * saves the file and refreshes the tree node.
	 */
	public static void updateProperties(File f, String as[]) {
		File file = new File(f.getPath() + File.separator + "");
		if(!file.exists()) {
			return;
		}
		File file1 = new File(f.getPath() + File.separator + "" + File.separator + "lrtsequence.properties");
		ListProperties listproperties = new ListProperties();
		FileInputStream fileinputstream = null;
		try {
			// A missing or unreadable file is only logged. The method goes on with whatever was
			// loaded, and storeProperties then writes the file anew.
			fileinputstream = new FileInputStream(file1);
			listproperties.load(fileinputstream);
		}catch(FileNotFoundException filenotfoundexception) {
			AppLogger.logWarning("Could not load sequence properties: " + file1.getPath());
		}catch(IOException ioexception) {
			AppLogger.logWarning("Could not load sequence properties: " + file1.getPath());
		}finally {
			if(fileinputstream != null) {
				try {
					fileinputstream.close();
				}catch(IOException ioexception2) {
				}
			}
		}
		if(listproperties != null) {
			listproperties.clearValues(ObservationBank.decode(""));
			// A null or empty array leaves only the clearing in effect.
			if(as != null && as.length > 0) {
				listproperties.setValues(StringHelper.decode(""), as);
			}
		}
		storeProperties(file1, listproperties);
		applyToTree(f, listproperties);
	}

	/**
	 * Creates the helper directory if needed and records the build tag and bundle number. A
	 * non-null s is then set to s1, except that keys starting with the StringHelper prefix get s1
	 * added as a list value instead of replacing it.
	 */
	public static void saveSequence(File f, String s, String s1) {
		File file = new File(f.getPath() + File.separator + "");
		// A failed mkdir is only logged. Writing the file below then fails with
		// FileNotFoundException, which storeProperties also only logs.
		if(!file.exists() && !file.mkdir()) {
			AppLogger.logLine("SetWorkflowStatus: Could not create helper dir: " + file.getPath());
		}
		File file1 = new File(f.getPath() + File.separator + "" + File.separator + "lrtsequence.properties");
		ListProperties listproperties = new ListProperties();
		// With a null key the old file is not read, so saveDefault writes a file holding just the
		// build tag and bundle number.
		if(s != null) {
			FileInputStream fileinputstream = null;
			try {
				fileinputstream = new FileInputStream(file1);
				listproperties.load(fileinputstream);
			}catch(FileNotFoundException filenotfoundexception) {
			}catch(IOException ioexception) {
				AppLogger.logWarning("Could not load sequence properties: " + file1.getPath());
			}finally {
				if(fileinputstream != null) {
					try {
						fileinputstream.close();
					}catch(IOException ioexception1) {
					}
				}
			}
		}
		listproperties.put(StringHelper.decode(""), SolvaZoMain.buildTag);
		String key = ObservationBank.decode("");
		SolvaZoMain.getInstance();
		listproperties.put(key, "" + SolvaZoMain.getBundleInt());
		if(s != null) {
			if(s.startsWith(StringHelper.decode(""))) {
				listproperties.addValue(s, s1);
			}else {
				listproperties.put(s, s1);
			}
		}
		storeProperties(file1, listproperties);
		applyToTree(f, listproperties);
	}

	/**
	 * Writes eight counters as decimal strings, alternating StringHelper and ObservationBank keys.
	 * Mode and ramp are not written.
	 */
	public void storeSettings(ListProperties listproperties) {
		listproperties.setProperty(StringHelper.decode(""), "" + getTotalFrames());
		listproperties.setProperty(ObservationBank.decode(""), "" + getDuration());
		listproperties.setProperty(StringHelper.decode(""), "" + getStep());
		listproperties.setProperty(ObservationBank.decode(""), "" + getCount());
		listproperties.setProperty(StringHelper.decode(""), "" + getExposure());
		listproperties.setProperty(ObservationBank.decode(""), "" + getFadeIn());
		listproperties.setProperty(StringHelper.decode(""), "" + getDelay());
		listproperties.setProperty(ObservationBank.decode(""), "" + getFadeOut());
	}

	public void setStep(int i) {
		step = i;
	}

	public int getDuration() {
		return duration;
	}

	public void setDelay(int i) {
		delay = i;
	}

	public int getStep() {
		return step;
	}

	public void setTotalFrames(int i) {
		totalFrames = i;
	}

	public int getTotalFrames() {
		return totalFrames;
	}

	public void setFadeOut(int i) {
		fadeOut = i;
	}

	/**
	 * totalFrames and duration keep their field initial values of 0, and mode keeps the Java
	 * default of 0.
	 */
	public SequenceSettings() {
		step = 0;
		count = 0;
		exposure = 0;
		fadeIn = 0;
		delay = 0;
		fadeOut = 0;
		ramp = 0;
	}

	/**
	 * Returns the raw value stored under s, or null when the helper directory does not exist or
	 * the key has no value.
	 */
	public static String loadProperty(File f, String s) {
		File file = new File(f.getPath() + File.separator + "");
		if(!file.exists()) {
			return null;
		}
		File file1 = new File(f.getPath() + File.separator + "" + File.separator + "lrtsequence.properties");
		ListProperties listproperties = new ListProperties();
		if(s != null) {
			FileInputStream fileinputstream = null;
			try {
				fileinputstream = new FileInputStream(file1);
				listproperties.load(fileinputstream);
			}catch(FileNotFoundException filenotfoundexception) {
				AppLogger.logWarning("Could not load sequence properties: " + file1.getPath());
			}catch(IOException ioexception) {
				AppLogger.logWarning("Could not load sequence properties: " + file1.getPath());
			}finally {
				if(fileinputstream != null) {
					try {
						fileinputstream.close();
					}catch(IOException ioexception2) {
					}
				}
			}
		}
		if(listproperties != null) {
			// The cast assumes any value stored under the key is a String.
			return (String) listproperties.get(s);
		}else {
			return null;
		}
	}

	public void setFadeIn(int i) {
		fadeIn = i;
	}

	public int getDelay() {
		return delay;
	}

	public int getFadeIn() {
		return fadeIn;
	}

	/**
	 * Returns the value list under the ObservationBank key, or null when the helper directory is
	 * missing. A missing file is logged and the empty property set is queried anyway.
	 */
	public static String[] loadArgs(File f) {
		File file = new File(f.getPath() + File.separator + "");
		if(!file.exists()) {
			return null;
		}
		File file1 = new File(f.getPath() + File.separator + "" + File.separator + "lrtsequence.properties");
		ListProperties listproperties = new ListProperties();
		FileInputStream fileinputstream = null;
		try {
			fileinputstream = new FileInputStream(file1);
			listproperties.load(fileinputstream);
		}catch(FileNotFoundException filenotfoundexception) {
			AppLogger.logWarning("Could not load sequence properties: " + file1.getPath());
		}catch(IOException ioexception) {
			AppLogger.logWarning("Could not load sequence properties: " + file1.getPath());
		}finally {
			if(fileinputstream != null) {
				try {
					fileinputstream.close();
				}catch(IOException ioexception2) {
				}
			}
		}
		if(listproperties != null) {
			return listproperties.getValuesArray(ObservationBank.decode(""));
		}else {
			return null;
		}
	}

	public int getFadeOut() {
		return fadeOut;
	}

	public int getExposure() {
		return exposure;
	}

	/**
	 * Writes the list with a header comment carrying the build tag. Every failure is logged or
	 * ignored and never reaches the caller.
	 */
	private static void storeProperties(File f, ListProperties listproperties) {
		FileOutputStream fileoutputstream = null;
		try {
			fileoutputstream = new FileOutputStream(f);
			try {
				listproperties.store(fileoutputstream, "/* SolvaZo " + SolvaZoMain.buildTag + " sequence properties-file */");
			}catch(IOException ioexception1) {
				AppLogger.logWarning("Could not save sequence properties: " + f.getPath());
			}
		}catch(FileNotFoundException filenotfoundexception) {
			AppLogger.logWarning("Could not find sequence properties: " + f.getPath());
		}finally {
			// A failure while closing the stream is ignored.
			try {
				if(fileoutputstream != null) {
					fileoutputstream.close();
				}
			}catch(IOException e) {
			}
		}
	}

	public void setCount(int i) {
		count = i;
	}

	/**
	 * Zeroes every counter except mode and leaves the properties field as it is.
	 */
	public void reset() {
		totalFrames = 0;
		duration = 0;
		step = 0;
		count = 0;
		exposure = 0;
		fadeIn = 0;
		delay = 0;
		ramp = 0;
		fadeOut = 0;
	}

	/**
	 * Each counter is parsed with Integer.parseInt and falls back to 0. parseInt(null) also throws
	 * NumberFormatException, so an absent key gives 0 too. For example, "12" gives 12, while "abc"
	 * or a missing key gives 0.
	 */
	public void loadSettings(ListProperties listproperties) {
		String s = listproperties.getProperty(ObservationBank.decode(""));
		int i = 0;
		try {
			i = Integer.parseInt(s);
		}catch(NumberFormatException e) {
		}
		setTotalFrames(i);
		s = listproperties.getProperty(StringHelper.decode(""));
		i = 0;
		try {
			i = Integer.parseInt(s);
		}catch(NumberFormatException e1) {
		}
		setDuration(i);
		s = listproperties.getProperty(ObservationBank.decode(""));
		i = 0;
		try {
			i = Integer.parseInt(s);
		}catch(NumberFormatException e2) {
		}
		setStep(i);
		s = listproperties.getProperty(StringHelper.decode(""));
		i = 0;
		try {
			i = Integer.parseInt(s);
		}catch(NumberFormatException e3) {
		}
		setCount(i);
		s = listproperties.getProperty(ObservationBank.decode(""));
		i = 0;
		try {
			i = Integer.parseInt(s);
		}catch(NumberFormatException e4) {
		}
		setExposure(i);
		s = listproperties.getProperty(StringHelper.decode(""));
		i = 0;
		try {
			i = Integer.parseInt(s);
		}catch(NumberFormatException e5) {
		}
		setFadeIn(i);
		s = listproperties.getProperty(ObservationBank.decode(""));
		i = 0;
		try {
			i = Integer.parseInt(s);
		}catch(NumberFormatException e6) {
		}
		setDelay(i);
		s = listproperties.getProperty(StringHelper.decode(""));
		i = 0;
		try {
			i = Integer.parseInt(s);
		}catch(NumberFormatException e7) {
		}
		setFadeOut(i);
		// ramp becomes 1 when a value list exists under this key, and 0 otherwise.
		setRamp(listproperties.hasValues(ObservationBank.decode("")) ? 1 : 0);
	}

	public int getCount() {
		return count;
	}

	public static void saveDefault(File f) {
		saveSequence(f, null, null);
	}

	public void setRamp(int i) {
		ramp = i;
	}

	/**
	 * Copies every counter except mode. properties stays the new list from the field initializer,
	 * not the source's list.
	 */
	public SequenceSettings(SequenceSettings lrtsequenceproperties) {
		step = 0;
		count = 0;
		exposure = 0;
		fadeIn = 0;
		delay = 0;
		fadeOut = 0;
		ramp = 0;
		totalFrames = lrtsequenceproperties.getTotalFrames();
		duration = lrtsequenceproperties.getDuration();
		step = lrtsequenceproperties.getStep();
		count = lrtsequenceproperties.getCount();
		exposure = lrtsequenceproperties.getExposure();
		fadeIn = lrtsequenceproperties.getFadeIn();
		delay = lrtsequenceproperties.getDelay();
		fadeOut = lrtsequenceproperties.getFadeOut();
		ramp = lrtsequenceproperties.getRamp();
	}

	public int getRamp() {
		return ramp;
	}

	public void setExposure(int i) {
		exposure = i;
	}

	public void setDuration(int i) {
		duration = i;
	}

	/** The settings of a sequence whose named value lists its properties hold. */
	public SequenceSettings(ListProperties properties) {
		// this() zeroes the counters before the given list replaces the default one.
		this();
		this.properties = properties;
	}

	public void writeProperties(ListProperties listproperties) {
		// Same effect as storeSettings.
		storeSettings(listproperties);
	}

	public String[] getValues(String name) {
		return properties.getValuesArray(name);
	}

	public void removeValue(String name, File file) {
		// Removes the file's path string from the list under name in the in-memory properties
		// field. Nothing is written to disk here.
		properties.removeValue(name, file.getPath());
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void applyMode(int mode) {
		// Same effect as setMode.
		setMode(mode);
	}

	public int getRate() {
		// getRate, getInterval, getStart and getEnd return ramp, delay, fadeIn and fadeOut, the
		// same fields that their named getters return.
		return ramp;
	}

	public int getInterval() {
		return delay;
	}

	public int getStart() {
		return fadeIn;
	}

	public int getEnd() {
		return fadeOut;
	}
}
