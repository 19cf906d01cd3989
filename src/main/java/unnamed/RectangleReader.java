package unnamed;

import java.awt.Rectangle;
import java.nio.ByteBuffer;

import javax.annotation.Nonnull;

/**
 * Reads a rectangle stored as doubles at fixed offsets of a buffer.
 */
public final class RectangleReader extends RectangleBase{
    /**
     * left offset into {@link #buffer} for left coordinate
     */
    private static final int LEFT_OFFSET = 30;
    /**
     * top offset into {@link #buffer} for top coordinate
     */
    private static final int TOP_OFFSET = 38;
    /**
     * bottom offset into {@link #buffer} for bottom coordinate
     */
    private static final int BOTTOM_OFFSET = 54;
    /**
     * buffer that contains this rectangle
     */
    private final @Nonnull ByteBuffer buffer;
    /**
     * right offset into {@link #buffer} for right coordinate
     */
    private static final int RIGHT_OFFSET = 46;
    /**
     * creates a reader for the given buffer.
     * @param buffer buffer that contains the rectangle
     */
    public RectangleReader(final @Nonnull ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * returns the rectangle stored in the buffer given in the constructor
     * @return {@inheritDoc}
     */
    @Override
    public @Nonnull Rectangle getBounds() {
        final Rectangle bounds = new Rectangle(0, 0, 0, 0);
        double divisor = 1 / 2.0;
        bounds.x = (int) Math.round(buffer.getDouble(LEFT_OFFSET) * divisor);
        bounds.y = (int) Math.round(buffer.getDouble(TOP_OFFSET) * divisor);
        final int right = (int) Math.round(buffer.getDouble(RIGHT_OFFSET) * divisor);
        final int bottom = (int) Math.round(buffer.getDouble(BOTTOM_OFFSET) * divisor);
        bounds.width = right - bounds.x - 1 + 1;
        bounds.height = bottom - bounds.y - 1 + 1;

        return bounds;
    }



}
