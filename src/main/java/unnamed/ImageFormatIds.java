package unnamed;

/**
 * The kinds of image a read gives: the raw sensor data, or the image the camera already processed (its embedded
 * preview). A processor names the kinds it works on; the other names stand for one of the two.
 */
public enum ImageFormatIds {

    /** The raw sensor data. */
    RAW,

    /** The image the camera processed. */
    PROCESSED;

    /**
     * These are aliases, not further constants: values() and switch statements see only RAW and
     * PROCESSED, and COLOR == SOURCE is true.
     */
    public static final ImageFormatIds DEFAULT = RAW;

    public static final ImageFormatIds SOURCE = RAW;

    public static final ImageFormatIds SOURCE_FORMAT = RAW;

    public static final ImageFormatIds TARGET = PROCESSED;

    public static final ImageFormatIds TARGET_FORMAT = PROCESSED;

    public static final ImageFormatIds CHANNEL_SCALER = RAW;

    public static final ImageFormatIds IMAGE_RECORD = RAW;

    /**
     * The colour step therefore runs on raw sensor data.
     */
    public static final ImageFormatIds COLOR = RAW;
}
