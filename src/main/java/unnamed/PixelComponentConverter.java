package unnamed;

public class PixelComponentConverter extends ChannelScaler {

    @Override
    public int[] getBlackLevels(ImageEditor ifd0) {
        LevelDirectory cfaDirectory = (LevelDirectory) ifd0.getMetadata().getDirectory();
        int[] blackLevelTags = cfaDirectory.getLevels();

        int averageBlackLevel = (blackLevelTags[0] + blackLevelTags[1] + blackLevelTags[2] + blackLevelTags[3]) / 4;
        return new int[]{averageBlackLevel, averageBlackLevel, averageBlackLevel};
    }

    @Override
    public double getMaxRaw(ImageEditor ifd0) {
        return 4095;
    }
}
