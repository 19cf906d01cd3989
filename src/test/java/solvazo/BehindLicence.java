package solvazo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import unnamed.FileUtils;
import unnamed.LicenseChecker;

/** The tests of the jobs begin behind the licence check: the program's classes as startApplication creates them. */
final class BehindLicence {

	private BehindLicence() {
	}

	/** The program with its settings, its licence checker, the main window and the control panel. */
	static SolvaZoMain start() throws Exception {
		SolvaZoMain main = new SolvaZoMain();
		// The static instance is set before initSettings, as startApplication sets them.
		SolvaZoMain.instance = main;
		main.initSettings();
		SolvaZoMain.environment = new LicenseChecker(main);
		// environment and checker hold the same LicenseChecker.
		SolvaZoMain.checker = SolvaZoMain.environment;
		// Swing components are built on the event thread; invokeAndWait returns once the window
		// exists.
		SwingUtilities.invokeAndWait(() -> {
			SolvaZoMain.mainFrame = SolvaZoMain.mainWindow = SolvaZoMain.session = new MainWindow(main);
			SolvaZoMain.controlPanel = new ControlPanel(main, SolvaZoMain.mainFrame);
			SolvaZoMain.mainFrame.initializeUi();
		});
		return main;
	}

	/** Writes the frame's sidecar, named as SidecarIO names it, holding the exposure given. */
	static void writeSidecar(File frame, String exposure) throws Exception {
		// The exposure goes verbatim into a single-quoted attribute, so it must not hold a single
		// quote.
		String xmp = "<x:xmpmeta xmlns:x='adobe:ns:meta/'><rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>"
				+ "<rdf:Description rdf:about='' xmlns:crs='http://ns.adobe.com/camera-raw-settings/1.0/'"
				+ " crs:Exposure2012='" + exposure + "'/></rdf:RDF></x:xmpmeta>";
		Files.write(new File(frame.getParentFile(), FileUtils.getBaseName(frame) + "").toPath(), xmp.getBytes(StandardCharsets.UTF_8));
	}
}
