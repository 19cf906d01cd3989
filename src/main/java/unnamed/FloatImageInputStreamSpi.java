/*
 * ImageIO service provider registered for Float input, built with two decoded strings for its
 * vendor and version. On construction it tries to load a class and reports the outcome on standard
 * error. getDescription returns a fixed decoded text, and createInputStreamInstance returns null
 * for any input.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.spi.ImageInputStreamSpi;
import javax.imageio.stream.ImageInputStream;

public class FloatImageInputStreamSpi extends ImageInputStreamSpi {

	public FloatImageInputStreamSpi() {
        super(  TextReportWriter.decodeChars((Object) ""),
                StringKeys.decodeText(""),
                Float.class);
        checkClassAvailable();
    } // end constructor

	/**
	 * Reports on System.err in every case: success, a missing class together with the exception,
	 * or any other Throwable with its text. Nothing is thrown back to the constructor.
	 */
	private void checkClassAvailable() {
		try {
			Class.forName("");
			System.err.println(StringKeys.decodeText(""));
		} catch (ClassNotFoundException e) {
			System.err.println(TextReportWriter.decodeChars((Object) "") + e);
		} catch (Throwable t) {
			System.err.println(StringKeys.decodeText("") + t.toString());
		}
	} // end checkClassAvailable

    @Override
    public String getDescription(Locale locale) {
        return TextReportWriter.decodeChars((Object) "");
    }

    @Override
    public ImageInputStream createInputStreamInstance(Object input, boolean useCache, File cacheDir) throws IOException {
        return null;
    }

}
