/*
 * Copies scale factors from an image editor's metadata onto the editor, dividing each raw value by
 * 256, so 512 becomes a factor of 2.0. Explicit scale values win, and resolution values are used
 * only when scale is missing or unusable. A null metadata object leaves the editor unchanged.
 */
package unnamed;

import javax.annotation.Nonnull;

public class ImageRenderer extends BaseProcessor
{
  private static final String LOG_NAME = ImageRenderer.class.getName();

  private static final Logger2 logger = Logger2.getLogger( LOG_NAME );
  
  /**
   * 缺省构造器
   */
  public ImageRenderer()
  {
    super( ImageFormatIds.DEFAULT );
  }

  public void render( @Nonnull ImageEditor editor )
  {
    logger.debug( RenderMessages.decode( "" ) ,
        editor );
    Metadata meta = (Metadata) editor.getMetadata().get();
    if ( null != meta )
    {
      if ( meta.hasScale() && meta.isScaleUsable() )
      {
        logger.info( FilterFactory.decodeString( "" ) );
        // Only the first entry of each scale array is used: X feeds the first factor and Y the
        // third.
        editor.scaleFirstFactor( meta.getXScales()[0] / 256D );
        editor.scaleThirdFactor( meta.getYScales()[0] / 256D );
      }
      else if ( meta.hasResolution() )
      {
        logger.info( RenderMessages.decode( "" ) );
        ResolutionInfo codec2 = meta.getResolution();

        // A missing or invalid resolution leaves the editor unchanged.
        if ( null != codec2 && codec2.isValid() )
        {
          int[] dpi = codec2.getValues();
          editor.scaleFirstFactor( dpi[0] / 256D );
          editor.scaleThirdFactor( dpi[1] / 256D );
        }
      }
    }
  }
}
