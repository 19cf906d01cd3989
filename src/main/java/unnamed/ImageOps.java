package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Image scaling, padding and filtering: the work of the image tasks (FilterTask, ImageOpsTask, ImageOpTask, ...).
 * Each method returns a new image and applies the given ops to it last.
 */
public final class ImageOps {

	private ImageOps() {
	}

	/** Applies the ops one after another. */
	public static BufferedImage apply(BufferedImage image, BufferedImageOp... ops) {
		BufferedImage result = image;
		for (BufferedImageOp op : ops) {
			result = op.filter(result, null);
		}
		return result;
	}

	/** Scales to the size, with the method and the sides the region names. */
	public static BufferedImage filterTile(BufferedImage image, RenderOptions method, ImageRegion region, int width,
			int height, BufferedImageOp... ops) {
		int w = width;
		int h = height;
		// This is height over width; for 400x300 the ratio is 0.75.
		float ratio = (float) image.getHeight() / image.getWidth();
		// DEFAULT fits a landscape or square image to the width and a portrait one to the height.
		// FIT_EXACT keeps both target sides. Scaling 400x300 into 200x200 makes h 150.
		if (region == ImageRegion.FIT_TO_WIDTH || (region == ImageRegion.DEFAULT && ratio <= 1f)) {
			h = Math.max(1, Math.round(width * ratio));
		} else if (region == ImageRegion.FIT_TO_HEIGHT || region == ImageRegion.DEFAULT) {
			w = Math.max(1, Math.round(height / ratio));
		}
		// AUTOMATIC picks by the longer target side: up to 800 gives QUALITY, up to 1600 gives
		// BALANCED, and anything larger gives SPEED.
		if (method == RenderOptions.AUTOMATIC) {
			method = Math.max(w, h) <= 800 ? RenderOptions.QUALITY : Math.max(w, h) <= 1600 ? RenderOptions.BALANCED
					: RenderOptions.SPEED;
		}
		BufferedImage result;
		if (method == RenderOptions.SPEED) {
			result = scale(image, w, h, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		} else if (method == RenderOptions.BALANCED || (w >= image.getWidth() && h >= image.getHeight())) {
			result = scale(image, w, h, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		} else {
			// halve step by step down to the size, each step smoothing the one before
			result = image;
			int cw = image.getWidth();
			int ch = image.getHeight();
			do {
				// Math.max stops each side at its target, so the loop ends once both sides equal w
				// and h. For example, 1000 down to 300 goes to 500, then 300. A side that grows
				// jumps straight to its target.
				cw = Math.max(w, cw / 2);
				ch = Math.max(h, ch / 2);
				result = scale(result, cw, ch, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			} while (cw != w || ch != h);
		}
		return apply(result, ops);
	}

	public static BufferedImage filterTile(BufferedImage image, ImageRegion region, int width, int height,
			BufferedImageOp... ops) {
		return filterTile(image, RenderOptions.AUTOMATIC, region, width, height, ops);
	}

	public static BufferedImage process(BufferedImage image, ImageRegion region, int width, int height,
			BufferedImageOp... ops) {
		return filterTile(image, RenderOptions.AUTOMATIC, region, width, height, ops);
	}

	public static BufferedImage process(BufferedImage image, int width, int height, BufferedImageOp... ops) {
		return filterTile(image, RenderOptions.AUTOMATIC, ImageRegion.DEFAULT, width, height, ops);
	}

	/** Scales so that the longer side has the size. */
	public static BufferedImage filter(BufferedImage image, int size, BufferedImageOp... ops) {
		return filterTile(image, RenderOptions.AUTOMATIC, ImageRegion.DEFAULT, size, size, ops);
	}

	/** Surrounds the image with a border of the width in the colour. */
	public static BufferedImage process(BufferedImage image, int padding, Color color, BufferedImageOp... ops) {
		// The result has alpha when either the colour or the image has it, so neither loses its
		// transparency.
		boolean alpha = color.getAlpha() < 255 || image.getColorModel().hasAlpha();
		BufferedImage result = new BufferedImage(image.getWidth() + 2 * padding, image.getHeight() + 2 * padding,
				alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = result.createGraphics();
		g.setColor(color);
		// The whole canvas is filled first, so the border colour remains only where the image
		// doesn't cover it.
		g.fillRect(0, 0, result.getWidth(), result.getHeight());
		g.drawImage(image, padding, padding, null);
		g.dispose();
		return apply(result, ops);
	}

	/**
	 * The result keeps alpha only when the source colour model has it.
	 */
	private static BufferedImage scale(BufferedImage image, int width, int height, Object interpolation) {
		BufferedImage result = new BufferedImage(width, height,
				image.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = result.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);
		g.drawImage(image, 0, 0, width, height, null);
		g.dispose();
		return result;
	}
}
