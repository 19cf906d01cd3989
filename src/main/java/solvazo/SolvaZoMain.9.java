package solvazo;
import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.ColumnHeaderRenderer;
import unnamed.FileUtils;
import unnamed.ImageUtil;
import unnamed.LicenseChecker;
import unnamed.LicenseListener;
import unnamed.MathUtils;
import unnamed.ParameterRegistry;
import unnamed.Shape2;
import unnamed.StringDecoder;
import unnamed.StringDecoder2;
import unnamed.StringUtils;
import unnamed.VectorStore;
import unnamed.ZipUtil;

public class SolvaZoMain implements LicenseListener {
	
	private static SolvaZoMain instance;
	
	private static String folderPath;
	private static File tempDirectory;

    public static Color accentColor;
    
    public static MainWindow mainFrame;
    public static CopyOnWriteArrayList<File> pendingFiles;
    public static boolean ready;
	static int instanceCount;

	public static ResourceBundle resourceBundle;
	public static Dimension screenSize;
	public static String appLabel;
	public static String buildTag;
	public static LicenseChecker environment;
	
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

	public Vector getItemList() {
		Vector liste = new Vector();
        for (int i = 0; i < ParameterRegistry.getInstance().getCount(); i ++) {
			liste.add(ParameterRegistry.getInstance().getLabel(i));
        }
		return liste;
	}

	private void clearWorkFolder() {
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

	private void addPhoto(Photo photos, File file) {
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
		
		if ((interpolatedValues == null) || (photos.countPoints(5) >= 3)) {
			interpolateValues(photos, centerXVector, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), targetColumn, StringDecoder.decode(""));
			interpolateValues(photos, centerYVector, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), targetColumn, Shape2.decode(""));
			interpolateValues(photos, radiusVector, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), targetColumn, StringDecoder.decode(""));
			interpolateValues(photos, angleVector, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), targetColumn, Shape2.decode(""));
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
					interpolated = values;
				}
			}			
			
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
	
	public static boolean checkEnvironmentFlag() {
		if (isMac()) {
			String envValue = System.getenv(Shape2.decode(""));
			String otherEnvValue = System.getenv(StringDecoder.decode(""));
			String selected = (envValue.endsWith(Shape2.decode("")) || (otherEnvValue != null && otherEnvValue.endsWith(StringDecoder.decode("")))) ? Shape2.decode("") : StringDecoder.decode("");
			return selected.equals(Shape2.decode(""));
		} else {
			return false;
		}
	}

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
}
