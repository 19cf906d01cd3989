/*
 * Border op whose size and insets are computed by applyBorder; getSize and getInsets just return
 * what the last applyBorder stored. It starts from the superclass size and insets and rotates them
 * by the angle taken from the editor's offset. When the metadata carries a selection rectangle, it
 * narrows the size to that rectangle and moves the cut-off margins into the insets.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.annotation.Nonnull;

public class SizedBorderRenderer
        extends RotatableImageOp {
    @Nonnull
    private Dimension preferredSize;
    private static final Logger2 LOG = createLogger(SizedBorderRenderer.class);
    @Nonnull
    private Insets padding;

    @Nonnull
    @Override
    public Dimension getSize(@Nonnull ImageEditor imageEditor) {
        return this.preferredSize;
    }

    @Nonnull
    @Override
    public Insets getInsets(@Nonnull ImageEditor imageEditor) {
        return this.padding;
    }

    @Override
    public void applyBorder(@Nonnull ImageEditor imageEditor) {
        LOG.debug(Encoder2.decode(""), imageEditor);
        this.preferredSize = super.getSize(imageEditor);
        this.padding = super.getInsets(imageEditor);
        int angle = this.toRotationAngle(imageEditor.getOffset());
        this.padding = this.rotateInsets(this.padding, angle);
        LOG.trace(ObservationBank.decode(""), this.preferredSize, angle, this.padding);
        ImageDataDirectory imgDirectory = (ImageDataDirectory)imageEditor.getMetadata();
        ChunkFileParser iacDirectory = (ChunkFileParser)imgDirectory.getCachedValue();
        // Without a cached ChunkFileParser, only the size is rotated. With one but no selection,
        // the size keeps the superclass value unrotated.
        if (iacDirectory == null) {
            this.preferredSize = this.rotateSize(this.preferredSize, angle);
        } else {
            Rectangle r = iacDirectory.getMetadata().getSelection();
            if (r == null) {
                LOG.debug(Encoder2.decode(""));
            } else {
                if (imgDirectory.getHeader().getModel().trim().equals(ObservationBank.decode(""))) {
                    // For the one model name matched above, the selection's height is halved
                    // before use.
                    r.height /= 2;
                }
                LOG.debug(Encoder2.decode(""), r);
                boolean isEmpty = true;
                if (isEmpty) {
                    Rectangle original = (Rectangle)r.clone();
                    // The selection is rotated within the still unrotated size. If that puts x or
                    // y below zero, the unrotated selection is kept.
                    r = rotateRectangle(r, this.preferredSize, angle);
                    if (r.x < 0 || r.y < 0) {
                        LOG.warn(ObservationBank.decode(""), new Object[0]);
                        r = original;
                    }
                }
                this.preferredSize = this.rotateSize(this.preferredSize, angle);
                LOG.debug(Encoder2.decode(""), this.preferredSize, r);
                // Margins outside the selection move into the insets. For a 100x80 size and a
                // 60x50 selection at (10, 5), left grows by 10, top by 5, right by 30 and bottom
                // by 25, and the size becomes 60x50.
                this.padding.left += r.x;
                this.padding.top += r.y;
                this.padding.right += this.preferredSize.width - r.width - r.x;
                this.padding.bottom += this.preferredSize.height - r.height - r.y;
                this.preferredSize.width = r.width;
                this.preferredSize.height = r.height;
            }
        }
        LOG.debug(ObservationBank.decode(""), this.padding, this.preferredSize);
    }
}
