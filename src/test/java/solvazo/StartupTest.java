/*
 * Builds the program's main objects once for the whole class, in the order the start does.
 * Settings come first, then one LicenseChecker used as both environment and checker, then the
 * window and control panel on the event thread, and last the window shown and its UI initialized.
 * The settings point the temp folder at the class's temp directory and the converter path at
 * stubs/bin under the basedir property. Every test shares that one window, so each sets the
 * settings it relies on, such as startpath, before calling continueStartup. The update test serves
 * a version file and an installer from a loopback HTTP server.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.LicenseChecker;
import unnamed.TaskQueue;

// The start behind the licence and tool checks, and the update check: the program's classes as startApplication creates them, then the
// start's last steps, its temp clean-up and its update check.
class StartupTest {

	@TempDir
	static Path dir;
	static SolvaZoMain main;
	static MainWindow window;

	@BeforeAll
	static void start() throws Exception {
		main = new SolvaZoMain();
		SolvaZoMain.instance = main;
		main.initSettings();
		LRTSettings.getInstance().tempFolder = dir.toString();
		LRTSettings.getInstance().pathToDNGConverter = new File(System.getProperty("basedir"), "stubs/bin/dng-converter").getPath();
		SolvaZoMain.environment = new LicenseChecker(main);
		SolvaZoMain.checker = SolvaZoMain.environment;
		// MainWindow and ControlPanel are Swing components, so they are built on the event thread;
		// the control panel is given the finished main frame.
		SwingUtilities.invokeAndWait(() -> {
			SolvaZoMain.mainFrame = SolvaZoMain.mainWindow = new MainWindow(main);
			SolvaZoMain.controlPanel = new ControlPanel(main, SolvaZoMain.mainFrame);
		});
		window = SolvaZoMain.mainFrame;
		window.setBounds(0, 0, 1000, 700);
		MainWindow.runAndWait(() -> window.setVisible(true));
		window.initializeUi();
	}

	@Test
	void theStartShowsTheFolderTreeAtTheLastFolder() throws Exception {
		File last = Files.createDirectories(dir.resolve("shoot")).toFile();
		LRTSettings.getInstance().startpath = last.getPath();

		main.continueStartup();
		// An empty task run through invokeAndWait returns only after the event-thread work that
		// continueStartup queued before it has run.
		SwingUtilities.invokeAndWait(() -> { });

		assertTrue(window.getFolderChooser().isShowing());
		assertEquals(last, window.getFolderChooser().getSelectedFile());
		// The import dialog appears later, so this waits up to ten seconds (100 tries of 100 ms)
		// for it.
		for (int i = 0; i < 100 && MainWindow.importDialog == null; i++) Thread.sleep(100);
		assertTrue(MainWindow.importDialog != null, "the import dialog is built with its own folder trees");
		SwingUtilities.invokeAndWait(() -> window.toolbar.openButton.doClick()); // InitWorker enabled it
		assertTrue(MainWindow.importDialog.isShowing(), "the toolbar's open button shows the import dialog");
		SwingUtilities.invokeAndWait(() -> MainWindow.importDialog.dispose());
	}

	@Test
	void onAFirstStartAFolderClickedInTheTreeIsLoaded() throws Exception {
		File shoot = Files.createDirectories(dir.resolve("first")).toFile();
		// An empty startpath and a null folderPath make continueStartup behave as a first start
		// with no earlier folder.
		LRTSettings.getInstance().startpath = ""; // no folder was chosen before
		window.folderPath = null;

		main.continueStartup();
		SwingUtilities.invokeAndWait(() -> window.getFolderChooser().selectDirectory(shoot)); // the user's click in the tree
		// Waits for the folder load that the selection started.
		MainWindow.activeTasks.waitAll(true);

		assertEquals(shoot.getPath(), window.getFolderPath());
	}

	@Test
	void theToolChecksFindTheConverterAtItsSettingAndTheCores() {
		assertTrue(SolvaZoMain.isInstalled());
		assertTrue(SolvaZoMain.getThreadCount() > 0 && SolvaZoMain.getWorkerCount() > 0);
	}

	@Test
	void theTempCleanUpLeavesAnOldFolderOfAnotherProgramAlone() throws Exception {
		// Thirty days is 30 × 24 × 3600 × 1000 = 2,592,000,000 ms. The 30L keeps the product a
		// long, since it would overflow an int.
		File other = new File(SolvaZoMain.getTempDirectory2().getParentFile(), "other-program");
		File kept = new File(other, "notes.txt");
		other.mkdirs();
		Files.write(kept.toPath(), new byte[] { 1 });
		other.setLastModified(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);

		main.cleanupTempDirectories();

		assertTrue(kept.isFile());
	}

	@Test
	void aNewerBuildOnTheUpdateServerIsDownloaded() throws Exception {
		byte[] installer = "the new build".getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system pick a free port, and the base URL is built from the port
		// actually bound.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		String base = "http://localhost:" + server.getAddress().getPort();
		// Channel 0 offers build 900 as the newer build, and channel 1 has buildNo -1. Both
		// platform file names resolve to /files/setup.bin, which the second context serves.
		String json = "{\"channel\":[{\"id\":0,\"version\":\"9.0\",\"buildNo\":900,\"active\":true,\"downloadUrl\":\"" + base
				+ "/files/\",\"downloadFileWin\":\"setup.bin\",\"downloadFileMac\":\"setup.bin\"},{\"id\":1,\"buildNo\":-1}]}";
		server.createContext("/version.json", ex -> respond(ex, json.getBytes(StandardCharsets.UTF_8)));
		server.createContext("/files/setup.bin", ex -> respond(ex, installer));
		server.start();
		LRTSettings.getInstance().autoDownloadUpdates = true;
		try {
			window.offerUpdate(Version.load(new URL(base + "/version.json")));
			// the program then asks whether to restart into the new build: the test closes that question
			while (TaskQueue.getInstance().isBusy()) {
				Thread.sleep(100);
				SwingUtilities.invokeAndWait(() -> {
					for (Window w : Window.getWindows())
						if (w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
							((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).setValue(JOptionPane.CLOSED_OPTION);
				});
			}
		} finally {
			// Stops the server with no delay, in finally so a failing check still frees the port.
			server.stop(0);
		}

		assertEquals("setup.bin", SolvaZoMain.workFile.getName());
		assertArrayEquals(installer, Files.readAllBytes(SolvaZoMain.workFile.toPath()));
	}

	/**
	 * Sends status 200 with the exact body length as the Content-Length; closing the response body
	 * stream ends the exchange.
	 */
	private static void respond(HttpExchange exchange, byte[] body) throws java.io.IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
