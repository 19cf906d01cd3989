package unnamed;

/**
 * The indicator values the detail view of the folder tree shows for a folder, taken from its sequence settings:
 * indicator 0 is the keyframe count, 1 to 7 the other stored values; -1 means not known.
 */
public class FolderInfo {
    private final int mode;
    private final int[] indicators = new int[8];

    /**
     * Used when no sequence settings exist: the mode is 0 and every indicator is -1.
     */
    public FolderInfo() {
        mode = 0;
        java.util.Arrays.fill(indicators, -1);
    }

    /**
     * The slot order fixes what each getIndicatorN returns, so it must match the class comment.
     */
    public FolderInfo(SequenceSettings s) {
        mode = s.getRamp();
        indicators[0] = s.getCount();
        indicators[1] = s.getTotalFrames();
        indicators[2] = s.getDuration();
        indicators[3] = s.getStep();
        indicators[4] = s.getExposure();
        indicators[5] = s.getFadeIn();
        indicators[6] = s.getDelay();
        indicators[7] = s.getFadeOut();
    }

    public int getMode() {
        return mode;
    }

    public int getIndicator0() {
        return indicators[0];
    }

    public int getIndicator1() {
        return indicators[1];
    }

    public int getIndicator2() {
        return indicators[2];
    }

    public int getIndicator3() {
        return indicators[3];
    }

    public int getIndicator4() {
        return indicators[4];
    }

    public int getIndicator5() {
        return indicators[5];
    }

    public int getIndicator6() {
        return indicators[6];
    }

    public int getIndicator7() {
        return indicators[7];
    }
}
