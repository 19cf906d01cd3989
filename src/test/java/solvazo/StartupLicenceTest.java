/*
 * Runs the program's start on its own thread under a SecurityManager that records each System.exit
 * status and throws instead of ending the JVM. Meanwhile the test thread polls the visible dialogs
 * on the event thread every half second and answers them. It then asserts the order of the
 * dialogs, that the licence check does not verify, and that the first exit status is 0. The
 * SecurityManager that was there before is put back in a finally block, so later tests run without
 * the intercepting one.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

// With no licence installed and the trial over, the start shows its message and the licence dialog,
// and when that closes unlicensed the program ends through its own quit path.
class StartupLicenceTest {

	@Test
	@SuppressWarnings("removal")
	void unlicensedStartShowsTheLicenceDialogAndQuits() throws Exception {
		List<Integer> exits = new ArrayList<>();
		List<String> dialogs = new ArrayList<>();
		SecurityManager before = System.getSecurityManager();
		// checkPermission is overridden to allow everything, so only exits are intercepted.
		// checkExit runs on whichever thread exits, so it adds to the list under the list's lock,
		// then throws so the JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(Permission perm) { }
			@Override public void checkExit(int status) {
				synchronized (exits) { exits.add(status); }
				throw new SecurityException("exit " + status);
			}
		});
		// The start runs off the test thread so the test can keep answering the dialogs it opens.
		// The SecurityException from the intercepted exit is swallowed when it reaches this
		// thread.
		Thread start = new Thread(() -> {
			try {
				SolvaZoMain.start(new String[0]);
			} catch (SecurityException expected) {
			}
		});
		try {
			// A daemon thread, so a start that never ends cannot keep the JVM alive after the run.
			start.setDaemon(true);
			start.start();
			// Polls for at most 90 seconds; if the start is still running then, the first
			// assertion below fails.
			long end = System.currentTimeMillis() + 90000;
			while (start.isAlive() && System.currentTimeMillis() < end) {
				Thread.sleep(500);
				SwingUtilities.invokeAndWait(() -> {
					for (Window w : Window.getWindows()) {
						if (!(w instanceof JDialog) || !w.isVisible()) continue;
						JOptionPane pane = find(w, JOptionPane.class);
						JFileChooser chooser = find(w, JFileChooser.class);
						// A dialog holding a file chooser is counted as the licence file chooser
						// and cancelled. Otherwise a dialog with an option pane is closed as if by
						// its close button.
						if (chooser != null) {
							dialogs.add("licence file chooser");
							chooser.cancelSelection();
						} else if (pane != null) {
							dialogs.add("message");
							pane.setValue(JOptionPane.CLOSED_OPTION);
						}
					}
				});
			}
		} finally {
			System.setSecurityManager(before);
		}
		assertFalse(start.isAlive(), "the start did not end");
		assertFalse(SolvaZoMain.checker.verify());
		// Only the first two dialogs are compared, so any dialogs shown later on the way out do
		// not change the result.
		assertEquals(List.of("message", "licence file chooser"), dialogs.subList(0, 2));
		assertTrue(exits.size() > 0);
		assertEquals(0, exits.get(0).intValue(), "the first exit is the program's own quit path");
	}

	/**
	 * Depth-first search of the component tree; returns the first match in component order, or
	 * null when none is found.
	 */
	private static <T> T find(java.awt.Container c, Class<T> type) {
		for (java.awt.Component child : c.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			if (child instanceof java.awt.Container) {
				T found = find((java.awt.Container) child, type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
