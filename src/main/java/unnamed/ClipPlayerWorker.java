/*
 * Plays an audio file once on a background thread, at a volume given as a percentage.
 * doInBackground opens a Clip on the file, sets its master gain from the percentage and starts
 * playback, then returns without waiting for the sound to finish. A listener closes the clip when
 * it stops. Any failure is logged and not rethrown.
 */
package unnamed;

import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;
import javax.swing.SwingWorker;

import com.drew.metadata.cON;

import solvazo.AppLogger;

/**
 * playSound via clip-player .
 */
public class ClipPlayerWorker extends SwingWorker<String, Void>
{
	public final File file;
	public final int volumePercent;

	public ClipPlayerWorker(File file, int volumePercent)
	{
		this.file = file;
		this.volumePercent = volumePercent;
	}

	@Override
	public String doInBackground()
	{
		try
		{
			final Clip clip = AudioSystem.getClip();
			// The clip releases its line only when a STOP event arrives, which happens after
			// playback ends or is stopped, so doInBackground can return while the sound is still
			// playing.
			clip.addLineListener(event ->
			{
				if (LineEvent.Type.STOP.equals(event.getType()))
				{
					clip.close();
				}
			});
			clip.open(AudioSystem.getAudioInputStream(file));

			final FloatControl gainControl = (FloatControl) clip.getControl(
					FloatControl.Type.MASTER_GAIN);

			// set Volume
			int percent = volumePercent;
			// The percentage is clamped to 0..100, so 150 plays like 100 and -5 plays like 0.
			percent = (percent < 0) ? 0 : percent;
			percent = (percent > 100) ? 100 : percent;
			double linear = percent / 100.0;
			// Converts the linear fraction to attenuation in decibels: 50% gives linear 0.5, gain
			// 2, dB ≈ 6.02, so master gain is set to about -6.02 dB; 100% gives 0 dB.
			double gain = 1.0 / linear;
			double dB = 20.0 * Math.log10(gain);
			gainControl.setValue(-1.0f * (float) dB);

			clip.start();
		}

		catch (Exception e)
		{
			AppLogger.logLine("" + e.getMessage());
			AppLogger.debugLog(WrappedException2.decode(""), e);
		}
		return cON.l("");
	}

	@Override
	public void done()
	{

	}
}
