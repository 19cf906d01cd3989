package unnamed;

public abstract class AbstractSerializable extends BaseRecord {

    @Override
    public final int getSerializedSize() {
        final FieldWriter xOutput = FieldWriter.counting();
        writeFields( xOutput );
        xOutput.finish();
        return xOutput.getLength();
    }

    @Override
    public final int readFrom( int offset, byte[] data ) {
        final DataSink outputContainer = new ByteArraySink( data, offset );

        final FieldWriter xOutput = new FieldWriter( outputContainer, getTypeId() );
        writeFields( xOutput );
        xOutput.finish();

        return xOutput.getLength();
    }

    public abstract void writeFields( FieldWriter output );
}
