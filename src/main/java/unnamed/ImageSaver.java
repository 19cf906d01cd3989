/*
 * Writes images to files off the caller's thread. submitSave picks a format name from the target's
 * extension and queues an ImageSaveTask on a one-thread executor, and shutdown stops intake and
 * waits for queued saves.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ImageSaver
{
	/**
	 * With a single worker, saves run one at a time in submission order.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(1);

	public void shutdown()
	{
		executor.shutdown();
		try
		{
			// An interrupt ends this wait early, while the executor keeps running any saves still
			// queued.
			executor.awaitTermination(1L, TimeUnit.DAYS);
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	public ImageSaver(Renderer tamJein)
	{
	}

	public void submitSave(final BufferedImage image, final File target)
			throws IOException
	{
		String formatName = (FormatNames.decode(""));

		if (FileNameUtils.getExtension(target).toLowerCase().startsWith(ExtensionNames.decode("")))
		{
			formatName = (FormatNames.decode(""));
		}

		final String f_p_formatName = formatName;

		Runnable saver = new ImageSaveTask(this, target, image,
				f_p_formatName);
		executor.submit(saver);
	}
}
