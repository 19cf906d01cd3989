/*
 * Registers a raw-frame image reader. It recognises a stream by reading its first TIFF directory
 * and checking the model and software tags, and it creates RawFrameReader instances for the
 * sources it accepts.
 */
package unnamed;

import com.twelvemonkeys.io.NullInputStream;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class ReaderProvider
  extends ImageReaderProvider
{
  private static final String CLASS_NAME = ReaderProvider.class.getName();
  private static final Logger2 log = Logger2.getLogger(CLASS_NAME);
  
  @Override
  public String getDescription(Locale locale)
  {
    return ReaderText.decode("");
  }
  
  /**
   * Seeks to the start, follows the first IFD offset and parses that directory. A stream is
   * accepted only when the directory has entries and both model and software are present and start
   * with the expected prefixes after upper-casing. A missing tag or a wrong prefix is logged and
   * returns false, while read errors propagate as IOException.
   */
  @Override
  public boolean checkSignature(ImageInput stream)
    throws IOException
  {
    stream.seek(0L);
    long offset = TiffImageReader.readIfdOffset(stream, null);
    
    HeaderReader2 reader = new HeaderReader2();
    reader.readDirectory(stream, offset);
    
    if (reader.isEmpty()) {
      return false;
    }
    String model = reader.getModel();
    String software = reader.getSoftware();
    if ((model == null) || (!model.toUpperCase().startsWith(NullInputStream.l(""))) || (software == null) || (!software.toUpperCase().startsWith(ReaderText.decode(""))))
    {
      log.debug(NullInputStream.l(""), new Object[] { model, software });
      
      return false;
    }
    return true;
  }
  
  @Override
  public ImageReader createReaderInstance(Object source)
    throws IOException
  {
    return new RawFrameReader(this, source);
  }
  
  public ReaderProvider()
  {
    // Passes the names and the reader class to the base provider.
    super(NullInputStream.l(""), ReaderText.decode(""), NullInputStream.l(""), RawFrameReader.class);
  }
}
