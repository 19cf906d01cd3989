package solvazo;

import unnamed.BackgroundTask;

/** The quit path's "save first" choice: writes the sequence's sidecars and properties, then ends the program. */
@SuppressWarnings("serial")
class SaveOnExitTask extends BackgroundTask<String, Void> {

	private final SolvaZoMain main;

	SaveOnExitTask(SolvaZoMain main, String title, String name, boolean hideProgress) {
		super(title, name, hideProgress);
		this.main = main;
	}

	@Override
	public String doInBackground() {
		MainWindow window = SolvaZoMain.mainFrame;
		// An empty sequence writes nothing, but the program still shuts down.
		if (window.getPhotos().size() > 0) {
			main.saveProperties(window.getPhotos(), window.currentFolderFile);
			main.reportSkippedPhotos(window.getPhotos());
		}
		// Shutdown comes last, after the write has returned.
		main.shutdown();
		return "";
	}
}
