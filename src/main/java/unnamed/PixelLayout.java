/*
 * Holds the layout of samples in an image raster (strides, band offsets, origin, size, sample
 * range and bit depths), each exposed through a getter. loadFrom fills the stride and first three
 * band offsets from a java.awt PixelInterleavedSampleModel and then calls the subclass's prepare.
 * decodeString is a separate static helper that XORs a string's characters with two alternating
 * keys.
 */
package unnamed;

import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.SampleModel;

public abstract class PixelLayout {
    public int scanlineStride;

    public int bandOffset2;

    public int originX;

    public int originY;

    public int bandCount;

    public int pixelStride;

    public int sampleMin;

    public int width;

    public int bandOffset0;

    public int sampleMax;

    public int sampleBits;

    public int numChannels;

    public int dataType;

    public int bandOffset1;

    public int pixelBits;

    public int height;

    public int bandOffset3;

    public int band0Position;

    public int band1Position;

    public int band2Position;

    public int getWidth() {
        return width;
    }

    public int getBandOffset0() {
        return bandOffset0;
    }

    public int getBandOffset1() {
        return bandOffset1;
    }

    public int getScanlineStride() {
        return scanlineStride;
    }

    public int getHeight() {
        return height;
    }

    public int getDataType() {
        return dataType;
    }

    public int getNumChannels() {
        return numChannels;
    }

    public int getSampleMin() {
        return sampleMin;
    }

    public int getBandOffset3() {
        return bandOffset3;
    }

    public int getSampleMax() {
        return sampleMax;
    }

    /**
     * Throws ClassCastException unless smodel is a PixelInterleavedSampleModel, and needs at least
     * three band offsets. Each offset is reduced modulo the pixel stride, so an offset of 4 with
     * stride 3 is stored as 1; prepare runs only after these fields are set.
     */
    public final void loadFrom(SampleModel smodel) {
        PixelInterleavedSampleModel csmodel = (PixelInterleavedSampleModel) smodel;
        pixelStride = csmodel.getPixelStride();
        scanlineStride = csmodel.getScanlineStride();
        int[] bandOffs = csmodel.getBandOffsets();
        bandOffset0 = bandOffs[0] % pixelStride;
        bandOffset1 = bandOffs[1] % pixelStride;
        bandOffset2 = bandOffs[2] % pixelStride;
        prepare();
    }

    /**
     * Works from the last character back: the last uses lastKey, the one before otherKey, and so
     * on, so which key the first character gets depends on the length's parity. Applying it twice
     * restores the input.
     */
    public static String decodeString(Object object) {
        Object source = object;
        int baseKey = (5 << 3) ^ 4;
        String string = (String) source;
        int length = string.length();
        char[] chars = new char[length];
        int otherKey = (5 << 3) ^ 2;
        int index = length - 1;
        int lastKey = (3 << 3) ^ 5;
        // chars are xored from the end, alternating between two keys
        while (index >= 0) {
            chars[index] = (char) (string.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (string.charAt(index) ^ otherKey);
            index--;
        }
        return new String(chars);
    }

    public int getPixelBits() {
        return pixelBits;
    }

    public int getOriginY() {
        return originY;
    }

    public int getOriginX() {
        return originX;
    }

    public abstract void prepare();

    public int getPixelStride() {
        return pixelStride;
    }


    public int getSampleBits() {
        return sampleBits;
    }

    public int getBandCount() {
        return bandCount;
    }

    public int getBandOffset2() {
        return bandOffset2;
    }


}
