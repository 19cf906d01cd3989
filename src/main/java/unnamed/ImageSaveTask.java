package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import solvazo.AppLogger;

/** Writes one image of the {@link ImageSaver}'s queue to its file, in the format its file's name ends with when the saver names none. */
public class ImageSaveTask implements Runnable {
	public final ImageSaver saver;
	public final File target;
	public final BufferedImage image;
	public final String formatName;

	public ImageSaveTask(ImageSaver saver, File target, BufferedImage image, String formatName) {
		this.saver = saver;
		this.target = target;
		this.image = image;
		this.formatName = formatName;
	}

	@Override
	public void run() {
		// An empty formatName takes the format from the target file's extension.
		String format = formatName.isEmpty() ? FileNameUtils.getExtension(target) : formatName;
		try {
			// ImageIO.write returns false when no writer fits the format, and this is logged as a
			// warning. I/O failures are logged as errors, so run never throws them.
			if (!ImageIO.write(image, format, target)) {
				AppLogger.logWarning("No writer for " + target.getPath());
			}
		} catch (IOException e) {
			AppLogger.logError("Could not save " + target.getPath(), e);
		}
	}
}
