/*
 * Converts a BufferedImage from one ICC colour space into another with ColorConvertOp. Every
 * public method ends in convertColors. convertToWorkingProfile and convertWithProfile pass their
 * source space through convertToProfile, which always targets the main frame's display colour
 * space. Conversion happens only when colour management is switched on in LRTSettings and both
 * spaces are known; in every other case the image comes back unchanged.
 */
package solvazo.photo;

import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

import unnamed.Labels;

public class ColorProfileConverter
{
	public static BufferedImage convertToWorkingProfile(BufferedImage image)
	{
        return convertToProfile(image, SolvaZoMain.mainFrame.workingColorSpace);
	}

	public static BufferedImage convertWithProfile(BufferedImage image, ICC_Profile profile)
	{
		ICC_ColorSpace space = null;
		if (profile != null) space = new ICC_ColorSpace(profile);

		return convertToProfile(image, space);
	}

	public static BufferedImage convertColors(BufferedImage image, ICC_ColorSpace fromSpace, ICC_ColorSpace toSpace)
	{

		if ( image == null ) return null;

		// A null source space falls back to the working space, so only a null target, or a null
		// working space, skips the conversion.
		if ( fromSpace == null )
		{
			fromSpace = SolvaZoMain.mainFrame.workingColorSpace;
		}

		if (LRTSettings.getInstance().colorManagementActive && ((toSpace != null) && (fromSpace != null)))
		{
			try
			{
				// Only the raster is filtered, so the result is built with a new opaque,
				// alpha-free byte colour model in the target space rather than the source image's
				// model.
				WritableRaster raster = new ColorConvertOp(fromSpace, toSpace,
																  new RenderingHints( RenderingHints.KEY_RENDERING,
																					  RenderingHints.VALUE_RENDER_QUALITY ))
						.filter( image.getRaster(), null );

				ComponentColorModel model = new ComponentColorModel(toSpace, false, false, Transparency.OPAQUE, DataBuffer.TYPE_BYTE);
				image = new BufferedImage(model, raster, model.isAlphaPremultiplied(), null);
			}
			catch ( Exception e )
			{
				// On failure the error is logged and the unconverted input image is returned.
				AppLogger.logError( Labels.decode(""), e);
			}
		}

		return image;
	}


	public static BufferedImage convertToProfile( BufferedImage image, ICC_ColorSpace fromSpace )
	{
		return convertColors( image, fromSpace, SolvaZoMain.mainFrame.displayColorSpace);
	}

}
