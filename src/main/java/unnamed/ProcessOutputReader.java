package unnamed;

import java.io.InputStream;
import java.util.Scanner;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;

/**
 * Process output reader
 *
 */
public class ProcessOutputReader implements Runnable {

	public final InputStream stream;
	public final int totalLines;
	public final String prefix;
	public final float scale;
	public final String suffix;
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		final Scanner buffReader = new Scanner(stream);		
		String text = null;
		while (buffReader.hasNextLine()){
			if (Thread.currentThread().isInterrupted()){
				SolvaZoMain.mainFrame.updateProgress(jj2000.j2k.nuL.l(""), "", 0, 0);
				break;
			}
			text = buffReader.nextLine();
			if (text.contains(Brackets.decode(""))) {
				// progress value is read from columns 6 to 12
				String l = text.substring(6,12);
				
				int val = 0;
				try {
					val = Integer.parseInt(l.trim());
				} catch (NumberFormatException e){}
				final int res = (int)(val * scale);
				SolvaZoMain.mainFrame.updateProgress(jj2000.j2k.nuL.l(""), prefix + "" + suffix,  res, totalLines-1);
			} else if (!text.contains(Brackets.decode("")) &&
					!text.contains(jj2000.j2k.nuL.l("")) &&
					!text.contains(Brackets.decode(""))){
				AppLogger.logWarning(text);
			}
		}		
	}

	/**
	 * @param stream stream read line by line
	 * @param scale factor applied to the parsed progress value
	 * @param prefix text placed before the suffix in the progress message
	 * @param suffix text placed after the prefix in the progress message
	 * @param totalLines one more than the progress maximum
	 */
	public ProcessOutputReader(InputStream stream, float scale, String prefix, String suffix, int totalLines){
		super();
		this.stream = stream;
		this.scale = scale;
		this.prefix = prefix;
		this.suffix = suffix;
		this.totalLines = totalLines;
	}
}
