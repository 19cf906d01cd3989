/*
 * Wraps a block source and, after the delegate produces a block, rescales its samples using a
 * shift looked up per tile and component in shiftTable. Without a table or a shift for the current
 * tile and component, blocks pass through unchanged; create leaves the table null when ROI
 * descaling is switched off in the read parameters or the settings carry no progression. The other
 * methods forward to the delegate.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageReadParamJava;

public class RoiDescaler extends ForwardingSource implements BlockSource {
    private BlockSource delegate;
    public static final char ROI_FLAG = 'R';
    private RoiParamAccessor shiftTable = null;
    private static final String[][] supportedFormats = new String[][]{{LzwDecoder.decryptString(""), null, Strings2.decode(""), null}};

    public BlockDescriptor descale(int component, int row, int column, ComponentInfo info, BlockDescriptor block) {
        block = this.delegate.descale(component, row, column, info, block);
        boolean skip = false;
        if(this.shiftTable == null || this.shiftTable.getShift(this.getTileIndex(), component) == null) {
            skip = true;
        }

        if(!skip && block != null) {
            // The sample data must be an int array; samples are edited in place.
            int[] data = (int[])((int[])block.getData());
            int x = block.ulx;
            int y = block.uly;
            int width = block.width;
            int height = block.height;
            int shift = ((Integer)this.shiftTable.getShift(this.getTileIndex(), component)).intValue();
            // roiMask covers the roiShift bits just below the sign bit and lowMask every bit under
            // them: for roiShift 3 they are 0x70000000 and 0x0FFFFFFF.
            int roiMask = (1 << info.roiShift) - 1 << 31 - info.roiShift;
            int lowMask = ~roiMask & 2147483647;
            int rowSkip = block.stride - width;
            // Index of the block's last sample: with offset 0, stride 10, width 8 and height 2 it
            // is 17; after one row pos is 9, and subtracting rowSkip 2 gives 7, the last sample of
            // the row above.
            int pos = block.offset + block.stride * (height - 1) + width - 1;

            // Walk the block from its last sample backwards, row by row
            for(int rowsLeft = height; rowsLeft > 0; --rowsLeft) {
                int columnsLeft = width;

                while(columnsLeft > 0) {
                    int sample = data[pos];
                    // Samples with no ROI bits keep bit 31 and have the rest shifted left by the
                    // shift; samples with ROI bits and any low bit set keep their upper bits and
                    // get their low bits replaced by the single bit 30 - roiShift; all others stay
                    // as they are.
                    if((sample & roiMask) == 0) {
                        data[pos] = sample & -2147483648 | sample << shift;
                    } else if((sample & lowMask) != 0) {
                        data[pos] = sample & ~lowMask | 1 << 30 - info.roiShift;
                    }

                    --columnsLeft;
                    --pos;
                }

                pos -= rowSkip;
            }

            return block;
        } else {
            return block;
        }
    }

    public RoiDescaler(BlockSource delegate, RoiParamAccessor shiftTable) {
        super(delegate);
        this.delegate = delegate;
        this.shiftTable = shiftTable;
    }

    public BlockDescriptor decode(int component, int row, int column, ComponentInfo info, BlockDescriptor block) {
        return this.descale(component, row, column, info, block);
    }

    public ComponentInfo getCellAt(int row, int column) {
        return this.delegate.getCellAt(row, column);
    }

    public int getNumTiles() {
        return this.delegate.getNumTiles();
    }

    public static String[][] getSupportedFormats() {
        return supportedFormats;
    }

    public int getNumBands() {
        return this.delegate.getNumBands();
    }

    public static RoiDescaler create(BlockSource source, J2KImageReadParamJava param, EncoderSettings settings) {
        return (RoiDescaler)(!param.getNoROIDescaling() && settings.progression != null?new RoiDescaler(source, settings.progression):new RoiDescaler(source, null));
    }
}
