/*
 * Serializes a block by running the subclass's writeFields into a BlockDataOutput, either only to
 * learn the resulting size or to write the bytes into an array at an offset.
 */
package unnamed;

public abstract class AbstractSerializable extends SerializableBlock {

    @Override
    public final int getLength() {
        // getLength runs the same writeFields as writeAt, so the reported length and the bytes
        // written come from one code path.
        final BlockDataOutput xOutput = BlockDataOutput.create();
        writeFields( xOutput );
        // finish is called before getSize in both methods, so the size is read only after the
        // output is completed.
        xOutput.finish();
        return xOutput.getSize();
    }

    @Override
    public final int writeAt( int offset, byte[] data ) {
        final DataSink outputContainer = new BoundedByteWriter( data, offset );

        // Unlike the output in getLength, this one carries the block's tag and writes into data
        // starting at offset.
        final BlockDataOutput xOutput = new BlockDataOutput( outputContainer, getTag() );
        writeFields( xOutput );
        xOutput.finish();

        return xOutput.getSize();
    }

    public abstract void writeFields( BlockDataOutput output );
}
