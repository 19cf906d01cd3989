package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Map;

/**
 * Base class of the image format readers. A reader handles the files whose
 * extension it lists and reads images, sizes, metadata, documents and raw
 * bytes from files, byte arrays or sources.
 */

abstract public class ImageFormatReader extends TagBase implements ImageFormatSupport
{
  abstract public Metadata2 readMetadata(NamedStreamSource pSource, Map pParams)
          throws ConfigException, IOException;

  public final Metadata2 readMetadata(NamedStreamSource pSource)
          throws ConfigException, IOException
  { return readMetadata(pSource,null); }

  /**
   * Returns the metadata of the file, or null if the file is not accepted.
   */
  public final Metadata2 readMetadataFromFile(File file,Map pParams)
          throws ConfigException, IOException
  {
    if(debug)
    {
      System.out.println(getFormatDescription() + ErrorMessages4.decodeString("") + "" + file.getName());
    }
    Metadata2 metadata = null;
    if(acceptsFile(file))
    {
      metadata = readMetadata(new FileImageSource(file),pParams);
    }
    return metadata;
  }

  public final Metadata2 readMetadataFromFile(File file)
          throws ConfigException, IOException
  { return readMetadataFromFile(file,null); }

  /**
   * Returns the metadata read from the given bytes.
   */
  public final Metadata2 readMetadataFromBytes(byte[] bytes,Map pParams)
          throws ConfigException, IOException
  { return readMetadata(new ByteArrayImageSource(bytes),pParams); }

  public final Metadata2 readMetadataFromBytes(byte[] bytes)
          throws ConfigException, IOException
  { return readMetadataFromBytes(bytes,null); }




  /**
   * Prints information about the source. Returns false unless a subclass
   * supports it.
   */

  public boolean printInfo(PrintWriter out, NamedStreamSource pSource)
          throws ConfigException, IOException
  { return false; }

  /** Returns what printInfo writes for the source, as a string.
   */
  public final String dumpInfoText(NamedStreamSource pSource)
          throws ConfigException, IOException
  {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);

    printInfo(pw,pSource);

    pw.flush();
    return sw.toString();
  }

  final public String readInfoFromBytes(byte[] data)
          throws ConfigException, IOException
  { return dumpInfoText(new ByteArrayImageSource(data)); }

  final public String readInfoText(File file)
          throws ConfigException, IOException
  {
    if(!acceptsFile(file)) return null;
    if(debug)
    {
      System.out.println(getFormatDescription() + "" + file.getName());
    }
    return dumpInfoText(new FileImageSource(file));
  }




  abstract public BufferedImage decodeImage(NamedStreamSource pSource,Map pParams)
          throws ConfigException, IOException;

  /**
   * Reads the image of the file, or returns null if the file is not accepted.
   */

  public final BufferedImage readImage(File file,Map params)
          throws ConfigException, IOException
  {
    if(!acceptsFile(file)) return null;
    return decodeImage(new FileImageSource(file),params);
  }

  final public BufferedImage readImageFromBytes(byte[] data,Map params)
          throws ConfigException, IOException
  {
    return decodeImage(new ByteArrayImageSource(data),params);
  }



  /**
   * Reads all images of the file, or returns null if the file is not
   * accepted.
   */

  public final ArrayList readAllImages(File file)
          throws ConfigException, IOException
  {
    if(!acceptsFile(file))  return null;
    return readAllImagesFrom(new FileImageSource(file));
  }

  final public ArrayList readAllImagesFromBytes(byte[] data)
          throws ConfigException, IOException
  { return readAllImagesFrom(new ByteArrayImageSource(data)); }



  /**
   * By default a source holds a single image, which is returned as the only
   * element of the list.
   */

  public ArrayList readAllImagesFrom(NamedStreamSource source)
          throws ConfigException, IOException
  {
    BufferedImage image = decodeImage(source, null);
    ArrayList imageList = new ArrayList();
    imageList.add(image);
    return imageList;
  }

  public final Dimension getSize(File file)
          throws ConfigException, IOException
  { return getSizeFromFile(file,null); }

  abstract public Dimension getSizeFromSource(NamedStreamSource pSource,Map params)
          throws ConfigException, IOException;

  /**
   * Returns the image size of the file, or null if the file is not accepted.
   */

  public final Dimension getSizeFromFile(File file,Map params)
          throws ConfigException, IOException
  { return acceptsFile(file) ? getSizeFromSource(new FileImageSource(file),params) : null; }

  final public Dimension getSizeFromBytesParams(byte[] data,Map params)
          throws ConfigException, IOException
  { return getSizeFromSource(new ByteArrayImageSource(data),params); }
  final public Dimension getSizeFromBytes(byte[] data)
          throws ConfigException, IOException
  { return getSizeFromBytesParams(data,null); }




  public ImageFactory getImageFactory(Map params)
  {
    if(params == null) return new RgbImageFactory();
    ImageFactory bif = (ImageFactory)params.get("BUFFERED_IMAGE_FACTORY");
    if(null != bif) return bif;
    return new RgbImageFactory();
  }

  abstract public byte[] readRawBytesFromSource(NamedStreamSource pSource,Map params)
          throws ConfigException, IOException;

  final public byte[] readRawBytes(File file,Map params)
          throws ConfigException, IOException
  {
    if(!acceptsFile(file)) return null;
    if(debug)
    {
      System.out.println(getFormatDescription() + "" + file.getName());
    }
    return readRawBytesFromSource(new FileImageSource(file),params);
  }

  final public byte[] readRawBytesDefault(File file)
      throws ConfigException, IOException
  { return readRawBytes(file,null); }

  final public byte[] extractBytesParams(byte[] pData,Map params)
      throws ConfigException, IOException
  { return readRawBytesFromSource(new ByteArrayImageSource(pData),params); }

  final public byte[] extractBytes(byte[] pData)
      throws ConfigException, IOException
  { return extractBytesParams(pData,null); }




  abstract public Describable2 readDocumentParams(NamedStreamSource pSource,Map params)
      throws ConfigException, IOException;

  final public Describable2 readDocumentBytesParams(byte[] data,Map params)
    throws ConfigException, IOException
  { return readDocumentParams(new ByteArrayImageSource(data),params); }

  final public Describable2 readDocument(NamedStreamSource pSource)
      throws ConfigException, IOException
  { return readDocumentParams(pSource,null); }

  final public Describable2 readDocumentFile(File file,Map params)
      throws ConfigException, IOException
  {
    if(!acceptsFile(file)) return null;
    return readDocumentParams(new FileImageSource(file),params);
  }




  /**
   * Checks the source against the format. Returns null unless a subclass
   * supports it.
   */

  public FormatReport checkFormat(NamedStreamSource pSource)
      throws ConfigException, IOException
  { return null; }

  final public FormatReport checkFormatFromBytes(byte[] data)
      throws ConfigException, IOException
  { return checkFormat(new ByteArrayImageSource(data)); }

  final public FormatReport checkFormatFromFile(File file)
      throws ConfigException, IOException
  {
    if(!acceptsFile(file)) return null;
    return checkFormat(new FileImageSource(file));
  }




  /**
   * Accepts every name when no extensions are given, otherwise only names
   * ending in one of the extensions, ignoring case.
   */

  final public boolean hasAcceptedExtension(String name)
  {
    String[] exts = getExtensions();
    if(exts == null) return true;
    int ix = name.lastIndexOf('.');
    if(ix >= 0)
    {
      String ext = name.substring(ix);
      ext = ext.toLowerCase();
      for(int ii=0;ii<exts.length;ii++)
      {
        if(exts[ii].toLowerCase().equals(ext)) return true;
      }
    }
    return false;
  }

  abstract public String[] getExtensions();

  final public boolean acceptsFile(File file) { return hasAcceptedExtension(file.getName()); }

  abstract public boolean isCompatible(File oBinfile,File file,byte[] data);

  abstract public Option[] getSupportedFlavors();
  public boolean supportsType(Option flv)
  {
    Option[] supFlvs = getSupportedFlavors();
    for(int j=0;j<supFlvs.length;j++)
    {
      if( supFlvs[j].equals(flv))
      {
        return true;
      }
    }
    return false;
  }

  abstract public String getFormatDescription();

  final public static boolean isStrict(Map map)
  {
    return (map != null && map.containsKey("STRICT")
            ? (Boolean)map.get("STRICT") : false );
  }

  public static final ImageFormatReader[] getAllReaders()
  {
    ImageFormatReader w[] = {
      new MarkerFilter(),new ImageRenderer2(),new ImageFormatReader3(),
      new ImageFormatReader4(),new ImageFormatReader5(),
      new ImageFormatReader6(),
      new ImageFormatReader7(),
      new ImageFormatReader8()
    };
    return w;
  }

  public abstract String readTextInfo(NamedStreamSource source,Map parms) throws ConfigException, IOException;
  public abstract String getFormatName();
  /**
   * Writing is not supported by default: the stream is closed and an
   * exception is thrown.
   */
  public void writeImage(BufferedImage bi, OutputStream os, Map parms) throws ByteConversionException, IOException
  {
    try{ os.close(); }catch(Exception e){ ErrorReporter.report(e); }
    throw new ByteConversionException(com.drew.metadata.iptc.nuL.l("")
            + getFormatDescription() + ErrorMessages4.decodeString(""));
  }
}
