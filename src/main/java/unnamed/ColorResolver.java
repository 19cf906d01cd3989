package unnamed;

/**
 * Выбор пикселя: для растровых пикселей особый, иначе пиксель по умолчанию.
 */
public final class ColorResolver extends ResolverBase{

	public Pixel resolve(int row, int col, Pixel pixel) {
        Pixel ptr = ((pixel instanceof ComplexValue) || (pixel instanceof RasterView)) ? Pixels.RASTER : Pixels.DEFAULT;
        return ptr;
	}
}
