package solvazo;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.BackgroundTask;
import unnamed.CodedException;
import unnamed.ColumnHeaderRenderer;
import unnamed.DialogHelper;
import unnamed.EncodedString;
import unnamed.LicenseChecker;
import unnamed.LicenseListener;
import unnamed.MetadataBlock;
import unnamed.ParameterRegistry;
import unnamed.SidecarIO;
import unnamed.StringDecoder;
import unnamed.StringHelper;
import unnamed.TextDecoder;
import unnamed.ThreadPoolManager;
import unnamed.VectorStore;

public class SolvaZoMain implements LicenseListener {
	public static MainWindow mainFrame;
	public static LicenseChecker environment;
	public static Dimension screenSize;
	public static String demoTitle;
	public static File workFile;
	public static boolean initialized;
	static int instanceCount;
	public static int exitCode;
	public static String appLabel;
	public static final boolean debug;
	public static CopyOnWriteArrayList<File> pendingFiles;
	public static Color accentColor;
	public static boolean busy = false;
	
	private static Version appVersion;

	// true if the lower-cased system property contains any of the markers
	public static boolean systemPropertyContainsAny()
	{
		String os = System.getProperty(StringDecoder.decode("")).toLowerCase();
		return (os.indexOf(TextDecoder.decode("")) >= 0)
				|| (os.indexOf(StringDecoder.decode("")) >= 0)
				|| (os.indexOf(TextDecoder.decode("")) > 0);

	}
	
	private void unmountDmgFile(File workFile) {
		BufferedReader reader = null;
		try {
			// unmount all DMG archives if the option is checked
			if (LRTSettings.getInstance().unmountLrtDmgFiles) {				
				unmountDmgArchives();
			}								

			String[] args = { TextDecoder.decode(""), StringDecoder.decode(""), workFile.getPath() };
			Process process = Runtime.getRuntime().exec(args);
			process.waitFor();
			if (process.exitValue() != 0) {
				AppLogger.logLine("" + Arrays.toString(args));
				mainFrame.showError("" + Messages.get(TextDecoder.decode("")),
						Messages.get(StringDecoder.decode(""))
								+ "" + workFile.getPath() + "" + Messages.get(TextDecoder.decode("")));
				return;
			}

			if (appLabel != null) {
				String volumePath = "" + Version.stripVersionSuffix(appLabel) + "";

				// log the volume path
				AppLogger.logWarning("" + volumePath);

				args = new String[] { TextDecoder.decode(""), volumePath };
				process = Runtime.getRuntime().exec(args);
				process.waitFor();
				if (process.exitValue() != 0) {
					AppLogger.logLine("" + Arrays.toString(args));
					mainFrame.showDialog("" + Messages.get(StringDecoder.decode("")),
							Messages.get(TextDecoder.decode(""))
									+ "" + volumePath + "" + Messages.get(StringDecoder.decode("")),
							true);
					return;
				}
				args = new String[] { StringDecoder.decode(""), volumePath };
				process = Runtime.getRuntime().exec(args);
				process.waitFor();
				if (process.exitValue() != 0) {
					AppLogger.logLine("" + Arrays.toString(args));
					mainFrame.showDialog("" + Messages.get(TextDecoder.decode("")),
							Messages.get(StringDecoder.decode(""))
									+ "" + volumePath + "" + Messages.get(TextDecoder.decode("")),
							true);
					return;
				}

				// take the first output line with the expected prefix as the entry name
				String entryName = null;
				reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.startsWith(TextDecoder.decode(""))) {
						entryName = line.trim();
						AppLogger.logWarning("" + entryName);
						break;
					}
				}
				AppLogger.logWarning(StringDecoder.decode(""));
				args = new String[] { TextDecoder.decode(""), volumePath + File.separator + entryName };
				process = Runtime.getRuntime().exec(args);
				process.waitFor();
				if (process.exitValue() != 0) {
					AppLogger.logLine("" + Arrays.toString(args));
					mainFrame.showDialog("" + Messages.get(StringDecoder.decode("")),
							Messages.get(TextDecoder.decode(""))
									+ "" + entryName + "" + Messages.get(StringDecoder.decode("")),
							true);
				}
			} else {
				AppLogger.logLine(StringDecoder.decode(""));
				mainFrame.showDialog("" + Messages.get(TextDecoder.decode("")),
						Messages.get(StringDecoder.decode("")) + "" + Messages.get(TextDecoder.decode("")),
						true);
			}
		} catch (IOException | InterruptedException ex) {
			ex.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ex) {
					AppLogger.logError(StringDecoder.decode(""), ex);
				}
			}
		}
	}
	
	public String getVersionInfo() {
		
		boolean valid = environment.verify();			
	
		if (valid) {

			String edition = environment.isInvalid() ? environment.getEdition().trim() : "";
			if (!edition.isEmpty()) {
				edition = edition + "";
			}
			
			return new EncodedString(new long[] { 2493151045713149976L, -6068894184498781646L, 4619715900692421405L }).toString()
					+ environment.getHolderName() + "" + edition + environment.getOrganization()
					+ "" + StringHelper.capitalize(environment.getLicenseType()) + " "
					+ new EncodedString(new long[] { 6402743946970856090L, 8156892255662704205L }).toString() + "";
		}
		return new EncodedString(new long[] {}).toString();
	}

	public void fillColumn(final Photo photos, final VectorStore curve, final int idx) {

		Vector values = null;

		// coletar todos os valores para o vetor source
		Vector source = new Vector<>();

		for (int j = 0; j < photos.size(); j++) {
			source.add(photos.get(j).getValue(idx));
		}

		String defaultValue = ParameterRegistry.getInstance().getDescription(idx);

		photos.get(0).clearValue(idx);
		
		if (curve != null && (defaultValue.equals("") || defaultValue.equals(TextDecoder.decode("")))) {

			curve.save(source);
			values = curve.findByName(source, defaultValue);

		} else if (defaultValue.equals("")) {

			recalcColumn(photos, idx, curve, source);

		} else if (defaultValue.equals(StringDecoder.decode(""))) {
			String idvalue = null;
			for (int j = 0; j < photos.size(); j++) {
				String valorZ = (String) photos.get(j).getValue(idx);
				if (valorZ != null && !valorZ.equals("")) {
					idvalue = valorZ;
					break;
				}

			}
			// preencher toda a coluna com o primeiro valor não vazio encontrado
			if (idvalue != null) {
				values = new Vector<>();
				for (int j = 0; j < photos.size(); j++) {
					values.add(idvalue);
				}
			}

		} else {
			AppLogger.logLine("" + Photo2.getFieldName(idx) + "" + defaultValue);

		}

		if (values != null && !values.isEmpty()) {

			for (int j = 0; j < values.size(); j++) {
				photos.get(j).setValue(idx, values.elementAt(j));
			}

		}

	}
	
	public void onStart() {
		busy = true;
		if (MainWindow.activeTasks.isBusy() || MainWindow.backgroundTasks.isBusy() || MainWindow.scheduledTasks.isBusy()) {
			
			if (MainWindow.backgroundTasks.isBusy()) {
				Object workers[] = MainWindow.backgroundTasks.toArray();
				if (workers != null) {
					for (int j = 0; j < workers.length; j++) {
						System.out.println("" + ((BackgroundTask) workers[j]).getTitle());
					}
				}
			}

			int n = -1;
			n = DialogHelper.showOptionDialog(mainFrame, Messages.get(StringDecoder.decode("")),
					Messages.get(TextDecoder.decode("")), 0, 3, null,
					new String[] { Messages.get("YES"), Messages.get("") }, Messages.get(""));

			if (n != 0)
				return;
		}

		if (mainFrame == null)
			return;
		mainFrame.setLoading(true);

		int opt = mainFrame.getChoice();
		if (opt == 1) {
			BackgroundTask task = new ExportTask(this, StringDecoder.decode(""),
					Messages.get(TextDecoder.decode("")), false);
			ThreadPoolManager.getInstance().submitWorker(task);
		} else if (opt != -1)
			shutdown();
		else
			mainFrame.setLoading(false);
	}
	
	@Override
	public String getName2() {
		return new EncodedString(new long[] { -3778490832012688124L, 8191317664054702015L, 2194158017843696143L }).toString();
	}
	
	public static boolean hasFirstItemName() {
		return mainFrame != null && mainFrame.getPhotoList() != null
				&& mainFrame.getPhotoList().size() > 0
				&& mainFrame.getPhotoList().get(0).getName() != null
				&& mainFrame.getPhotoList().get(0).getName().equals(StringDecoder.decode(""));
	}

	public void updateColumns(final Photo photos, final VectorStore curve, int columnindex, final boolean rebuild) {

		if (photos.size() < 2)
			return;
	
		Photo2 first = photos.get(0);
		Photo2 last = photos.get(photos.size() - 1);
	
		// atualizar valores
		for (int idx = PhotoTableModel.fixedColumnCount; idx < first.getValues().length; idx++)
		{
			if (!rebuild && Thread.currentThread().isInterrupted()) {
				mainFrame.setProgress(StringDecoder.decode(""), "", 0, 0);
				return;
			}
			if (columnindex == -1 || idx == columnindex) {
	
				if (Photo2.getFieldName(idx).equals(TextDecoder.decode(""))
						|| Photo2.getFieldName(idx).equals(StringDecoder.decode(""))
						|| Photo2.getFieldName(idx).equals(TextDecoder.decode(""))
						|| Photo2.getFieldName(idx).equals(StringDecoder.decode("")))
					continue;
	
				final int cidx = idx;
				// atualiza apenas a coluna, se a primeira e a última tiverem valores
				if (first.getValue(idx) != null && last.getValue(idx) != null) {
					if (!rebuild) {
						ColumnHeaderRenderer header = (ColumnHeaderRenderer) mainFrame.getColumn(idx + PhotoTableModel.dataColumnOffset).getHeaderRenderer();
						if (!header.isSortable())
							continue;
					}
	
					if (!photos.isLocked(idx) && !photos.isDefault(idx)) {
	
						int maskCount = photos.countMatching(5);
						int tag = 4;
						if (Photo2.getFieldName(idx).startsWith(TextDecoder.decode("")) && maskCount > 0) {
							tag = 5;
						} else if (Photo2.getFieldName(idx).equals(StringDecoder.decode(""))) {
							tag = 0;
						}
	
						int event = -1;
						int cnt = 0;
						for (int j = 0; j < photos.size(); j++) {
							if (photos.get(j).hasLayer(tag)) {
								cnt++;
								event = j;
							}
						}
	
						// se houver apenas um quadro com a tag
						if (cnt == 1 && photos.size() == mainFrame.getPhotoList().size()) {
							// copiar o valor desse quadro para todos
							for (int j = 0; j < photos.size(); j++) {
								photos.get(j).setValue(idx, photos.get(event).getValue(idx));
							}
						} else {
							fillColumn(photos, curve, idx);
						}
	
						if (!rebuild) {
							MainWindow.runLater(() -> {
								mainFrame.getTableModel().refreshColumn(cidx + PhotoTableModel.dataColumnOffset);
								mainFrame.getTable().repaint();
							});
						}
	
					}
	
				}
			}
	
		}
	
		if (columnindex == -1){
			AppLogger.logWarning(TextDecoder.decode(""));
			adjustCurveValues(curve, photos);
		}
		
		// redesenhar tabela inteira, após todas as atualizações serem concluídas.
		MainWindow.runLater(() -> mainFrame.getTable().repaint());
		mainFrame.setProgress(StringDecoder.decode(""), "", 0, 0);

	}

	public void normalizeMetadata(Photo array) {
		if (!array.getMetadata().hasKey(StringDecoder.decode(""))) {
			for (int j = 0; j < array.size(); j++) {
				try {
					MetadataBlock manager = array.get(j).getMetadata();

					String id = manager.getField(SidecarIO.thumbnailSuffix, TextDecoder.decode(""));
					if (id != null && id.equals(StringDecoder.decode(""))) {
						String firstField = manager.getField(SidecarIO.thumbnailSuffix, TextDecoder.decode(""));
						String secondField = manager.getField(SidecarIO.thumbnailSuffix, StringDecoder.decode(""));
						String thirdField = manager.getField(SidecarIO.thumbnailSuffix, TextDecoder.decode(""));
						String fourthField = manager.getField(SidecarIO.thumbnailSuffix, StringDecoder.decode(""));

						array.getMetadata().setField(TextDecoder.decode(""),
								j + "" + firstField + "" + thirdField + "" + secondField + "" + fourthField);

					}
				} catch (CodedException cex) {
					AppLogger.logError(StringDecoder.decode(""), cex);
				} catch (NumberFormatException nex) {
					AppLogger.logError(TextDecoder.decode(""), nex);
				}

			}
		}

		loadPhotoNotes(array);
	}

	public void confirmClear(Photo photos)
			throws HeadlessException {
		if (photos.isDirty()) {
			AppLogger.logMessage(TextDecoder.decode(""));
			int n = -1;
			n = DialogHelper.showOptionDialog(mainFrame, Messages.get(StringDecoder.decode("")),
					Messages.get(TextDecoder.decode("")), 0, 2, null,
					new String[] { Messages.get("YES"), Messages.get("") }, Messages.get("YES"));
			if (n == 0) {
				mainFrame.clearAll();
			}
		}
	}

	/**
	 * Determina se todas as fotos do array possuem suas metainformações carregadas
	 * e estão marcadas como camada de máscara.
	 * 
	 * @param photos
	 * @return true se todas as fotos estiverem prontas ou o array estiver vazio, falso caso contrário.
	 */
	public boolean allReady(Photo photos) {
		Photo2 frame;

		if (photos.size() == 0)
			return  true;

		for (int j = 0; j < photos.size(); j++) {
			frame = photos.get(j);
			if (frame.getMetadata() == null) {
				return  false;
			}

			if (frame.isMaskLayer() == false) {
				return  false;

			}
		}

		return  true;
	}

	// true if the lower-cased system property contains the marker
	public static boolean systemPropertyContains() {
		String os = System.getProperty(StringDecoder.decode("")).toLowerCase();
		return (os.indexOf(TextDecoder.decode("")) >= 0);

	}
	
	public void setVersion(Version appVersion) {
		this.appVersion = appVersion;
	}
	
	public static void printSystemProperties() {
		Properties properties = System.getProperties();

		// Print property keys and values using entrySet() method
		Iterator<Map.Entry<Object, Object>> iterator = properties.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Object, Object> entry = iterator.next();
			System.out.println(entry.getKey() + "" + entry.getValue());
		}

		// Print property keys and values using propertyNames() method
		System.out.println(TextDecoder.decode(""));
		Enumeration<?> eNames = properties.propertyNames();
		while (eNames.hasMoreElements()) {
			String name = (String) eNames.nextElement();
			System.out.println(name + "" + properties.getProperty(name));
		}
	}

}
