/*
 * Abstract codec base that also serves as a table source and writer. Its create factory reads a
 * number from the JPEG 2000 write parameters' decomposition level, but the switch has only a
 * default case, so every call builds a WaveletTileDecoder with DEFAULT_MODE and 0.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

public abstract class AbstractCodecTable extends BaseCodec implements TableSource,TableWriter {

    public final static int DEFAULT_MODE = 0;
    public final static char DEFAULT_CHAR = 'W';
    private static final String[][] TABLE_DATA = {{FaceSet.reverseString(""),HslColor.decode(""), FaceSet.reverseString(""),HslColor.decode("")},{FaceSet.reverseString(""),HslColor.decode(""), FaceSet.reverseString(""),HslColor.decode("")}};

    public AbstractCodecTable(CodecOptions options) {
        super( options);
    }


    public static AbstractCodecTable create(CodecContext context, J2KImageWriteParamJava writeParams) {

        int n= ((Integer) ((jj2000.j2k.NuL) (Object) writeParams.getDecompositionLevel()).l_4()).intValue();

        switch(n)
        {

            default:
                return new  WaveletTileDecoder(context, writeParams, DEFAULT_MODE, 0);
        }
    }


	/**
	 * Returns the shared static array itself, so changes made by a caller are seen by every later
	 * caller.
	 */
	public static String[][] getTableData() {
		return TABLE_DATA;
	}
}
