package unnamed;

import java.io.ByteArrayInputStream;

public abstract class SerializableBlock extends ThreadMessages {

    public abstract short getTag();

    @Override
    public Object clone() {
        throw new RuntimeException(Labels6.text("")
                + getClass().getName() + solvazo.ControlPanel.xorDecode(""));
    }

    public final byte[] toBytes() {
        byte[] dst = new byte[getLength()];
        writeAt(0, dst);
        return dst;
    }

    public SerializableBlock duplicate() {
        byte[] buffer = toBytes();
        DataReader reader = new DataReader(new ByteArrayInputStream(buffer));
        reader.readHeader();
        SerializableBlock[] blocks = BlockReader.readBlocks(reader);
        if (blocks.length != 1) {
            throw new IllegalStateException(Labels6.text("")
                    + blocks.length
                    + solvazo.ControlPanel.xorDecode(""));
        }
        return blocks[0];
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
