/*
 * Runs one render job in the background for a photo and updates the host's status when it
 * finishes. For a non-virtual photo the export controller first exports the sequence, and its
 * result decides whether rendering is skipped; a virtual photo always renders to the host's output
 * path. The rendering options come from the global LRTSettings instance at the moment the job
 * runs. done() triggers the main frame's finishRendering only after the last queued job, and then
 * resets the status.
 */
package unnamed;

import java.io.File;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.photo.Photo;
import solvazo.settings.LRTSettings;
import solvazo.settings.RenderPreset;

public class RenderWorker extends BackgroundTask<String, Void> {
	public final String outputName;
	public final String suffix;
	public final ExportController context;
	public final Renderer renderer;
	public final int startFrame;
	public final int endFrame;
	public final Photo photo;
	public final String label;
	public boolean skipRender = false;
	public final File outputFile;

	@Override
	public String doInBackground() {
		if (!photo.isVirtual()) {
			// Virtual photos never reach this call, so for them skipRender stays false and
			// rendering always runs.
			skipRender = context.exportSequence(photo);
		}

		File targetFile;
		if (photo.isVirtual()) {
			targetFile = new File(context.host.getOutputPath());
		} else {
			targetFile = outputFile;
		}

		if (!skipRender) {
			RenderPreset settings = LRTSettings.getInstance().lastRenderSettings;
			renderer.render(
					targetFile,
					label,
					settings,
					outputName,
					LRTSettings.getInstance().renderDeleteTemp,
					endFrame,
					LRTSettings.getInstance().renderConstrainCrop,
					LRTSettings.getInstance().renderAR,
					startFrame,
					LRTSettings.getInstance().renderMotionBlur,
					LRTSettings.getInstance().renderCopyrightEnabled,
					LRTSettings.getInstance().renderCopyrightText,
					LRTSettings.getInstance().renderSharpen,
					LRTSettings.getInstance().renderMotionBlurLevel,
					LRTSettings.getInstance().renderTimeOverlay,
					LRTSettings.getInstance().renderTimeOverlayExport,
					false,
					suffix);
		} else {
			AppLogger.logWarning(RenderStrings.decode(""));
		}
		return TaskStrings.decode("");
	}

	@Override
	public void done() {
		// finishRendering runs only when the task queue is idle, has no pending jobs, was not
		// aborted, and this job actually rendered; the status reset below runs in every case.
		if (!MainWindow.taskQueue.isProcessing()
				&& MainWindow.taskQueue.getPendingCount() == 0
				&& !skipRender
				&& !MainWindow.taskQueue.isAborted()) {
			SolvaZoMain.mainFrame.finishRendering();
		}
		context.host.setStatus(RenderStrings.decode(""),
				"",
				0,
				0);
	}

	/**
	 * endFrame comes before startFrame in this parameter list, so callers must pass them in that
	 * order.
	 */
	public RenderWorker(
			ExportController context,
			String title, String message, boolean b,
			Photo photo, File file,
			Renderer renderer, String label, String outputName,
			int endFrame, int startFrame, String suffix) {
		super(title, message, b);
		this.context = context;
		this.photo = photo;
		this.outputFile = file;
		this.renderer = renderer;
		this.label = label;
		this.outputName = outputName;
		this.endFrame = endFrame;
		this.startFrame = startFrame;
		this.suffix = suffix;
	}
}
