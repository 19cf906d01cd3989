/*
 * A region over pixel data with bounds, stride and band count, addressed by x and y or by a single
 * offset, that can be cropped into a smaller view.
 */
package unnamed;

public interface RasterView extends Region{

    boolean isInside( int offset );

    Pixel getPixel( int x, int y );

	int getLength();

    RasterView crop( int offset, int size, int baseOffset, int baseSize );

	int getWidth();

    boolean isEmpty( int offset );

    Pixel pixelAt( int xO, int yO );

    boolean contains( int x, int y );

    int getSize();

	int getStride();

    int getBands();

    int getHeight();

    int getMinY();

    int getMinX();

    int getMaxX();

    int getMaxY();
}
