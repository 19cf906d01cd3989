package unnamed;

import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.imageio.stream.ImageInputStream;

/**
 * Image input stream with bit-level positioning.
 */
public interface ImageInput extends ImageInputStream {

    /**
     * Sets whether input should be bit-padded to byte-alignment or not.
     */
    void setBitPadding(boolean bitPadding);

    /**
     * Change the current read position to the given bit offset.
     */
    void seekBits(@Nonnegative long bitPosition);

    /**
     * Returns bit offset of the current read position.
     */
    @Nonnegative
    long getBitPosition();

    /**
     * Discard bits up to the next byte boundary.
     */
    void flushBits();

    /**
     * Skips the given amount of bits.
     */
    void skipBits(@Nonnegative int num) throws IOException;

    void setBitRange(@Nonnegative int startingBit, @Nonnegative int lastBit);

}
