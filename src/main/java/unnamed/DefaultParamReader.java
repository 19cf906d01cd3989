/*
 * Image reader base that holds its own default read parameters, which start as ReadParam.DEFAULT
 * and can be replaced through the setter.
 */
package unnamed;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;

public abstract class DefaultParamReader extends ImageReader {
    @Nonnull
    private ReadParam defaultReadParam;

    @Override // javax.imageio.ImageReader
    @Nonnull
    public final ReadParam getDefaultReadParam() {
        return this.defaultReadParam;
    }

    public final void setDefaultReadParam(@Nonnull ReadParam defaultReadParam) {
        // Null is also checked at runtime because the annotation alone enforces nothing, so the
        // field never holds null.
        if (defaultReadParam == null) {
            throw new IllegalArgumentException(ImageLoader.decodeXor(""));
        }
        this.defaultReadParam = defaultReadParam;
    }

    public DefaultParamReader(@Nonnull ImageReaderSpi originatingProvider) {
        super(originatingProvider);
        this.defaultReadParam = ReadParam.DEFAULT;
    }
}
