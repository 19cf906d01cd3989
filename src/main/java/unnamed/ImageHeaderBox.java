/*
 * Holds up to four optional child boxes: color info, pixel format, size info and resolution. They
 * are filled either by parsing tagged boxes from a TagReader or by setFromString. parse keeps
 * reading while the current tag is one of the four known tags, and throws FormatException if a tag
 * repeats. accept hands each present child to a visitor. isKnownTag lists the same four tags that
 * applyAttribute handles, so the two switches must change together.
 */
package unnamed;

public final class ImageHeaderBox extends HeaderBox {
    private BooleanRecord resolution;

    public boolean hasValidColorInfo() {
        return colorInfo != null && colorInfo.isValid();
    }
    /**
     * On any tag other than 18, 19, 99 or 221 this returns false without calling readBox, which
     * ends the parse loop. A handled tag must not already have its field set.
     */
    private boolean applyAttribute(TagReader p) {
        switch (p.getTag()) {
            case 18:
                rejectDuplicate(colorInfo);
                colorInfo = (ColorInfo) p.readBox();
                break;
            case 19:
                rejectDuplicate(pixelFormat);
                pixelFormat = (IntRecord) p.readBox();
                break;
            case 99:
                rejectDuplicate(sizeInfo);
                sizeInfo = (SizeInfo) p.readBox();
                break;
            case 221:
                rejectDuplicate(resolution);
                resolution = (BooleanRecord) p.readBox();
                break;
            default:
                return false;
        }
        return true;
    }
    private SizeInfo sizeInfo;
    private ColorInfo colorInfo;
    public boolean hasValidSize() {
        return sizeInfo != null && sizeInfo.isValid();
    }

    private static void acceptIfPresent(SerializableBlock block, BoxVisitor target) {
        if (block != null) {
            target.visit(block);
        }
    }
    private IntRecord pixelFormat;
    public void parse(TagReader p) {
        while (applyAttribute(p)) {
        }
    }
    public IntRecord getPixelFormat() {
        return pixelFormat;
    }

    public static boolean isKnownTag(int tag) {
        switch (tag) {
            case 18:
            case 19:
            case 99:
            case 221:
                return true;
            default:
                return false;
        }
    }
    /**
     * A null value clears all four children. Otherwise color info and pixel format are created if
     * absent and marked valid, and the format code is set to IntRecord.computeHash(value). Size
     * info and resolution are added only when missing and their flag is true; existing ones are
     * left as they are.
     */
    public void setFromString(String value, boolean sz, boolean bpcMustBeSame) {
        if (value == null) {
            colorInfo = null;
            pixelFormat = null;
            resolution = null;
            sizeInfo = null;
            return;
        }
        ColorInfo colr = ensureColorInfo();
        IntRecord bpc = ensurePixelFormat();

        colr.setValid(true);
        bpc.setValue(IntRecord.computeHash(value));
        if (sizeInfo == null && sz) {
            SizeInfo ispe = createSizeInfo();
            ispe.setValid(true);
            sizeInfo = ispe;
        }
        if (resolution == null && bpcMustBeSame) {
            BooleanRecord cmap = createResolution();
            cmap.setFlag(true);
            resolution = cmap;
        }
    }

    @Override
    public void accept(BoxVisitor target) {
        // Children are visited in this order: color info, size info, resolution, pixel format.
        // Absent ones are skipped.
        acceptIfPresent(colorInfo,target);
        acceptIfPresent(sizeInfo,target);
        acceptIfPresent(resolution,target);
        acceptIfPresent(pixelFormat,target);
    }

    private static SizeInfo createSizeInfo() {
        SizeInfo ispe = new SizeInfo();
        ispe.setValid(false);
        return ispe;
    }

    public boolean hasResolution() {
        return resolution != null && resolution.isFlag();
    }
    /**
     * Returns 0 when no pixel format box is present, the same value a freshly created one starts
     * with.
     */
    public int getFormatCode() {
        if (pixelFormat == null) {
            return 0x00;
        } else {
            return pixelFormat.getValue();
        }
    }

    private IntRecord ensurePixelFormat() {
        if (pixelFormat == null) {
            pixelFormat = newPixelFormat();
        }
        return pixelFormat;
    }

    private static IntRecord newPixelFormat() {
        return new IntRecord(0x00);
    }
    public BooleanRecord getResolution() {
        return resolution;
    }

    /**
     * The exception message carries the hex tag of the box that is already present.
     */
    private void rejectDuplicate(SerializableBlock block) {
        if (block != null) {
            throw new FormatException(StringLookupA.xorText("")
                    + Integer.toHexString(block.getTag())
                    + Separators.decode(""));
        }
    }

    private static BooleanRecord createResolution() {
        BooleanRecord cmap = new BooleanRecord();
        cmap.setFlag(false);
        return cmap;
    }
    private ColorInfo ensureColorInfo() {
        if (colorInfo == null) {
            colorInfo = new ColorInfo(false);
        }
        return colorInfo;
    }
}
