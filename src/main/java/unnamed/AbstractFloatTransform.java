/*
 * Adapts the untyped block entry points of ConvolutionFilter to float arrays. decodeBlock and
 * encodeBlock cast their source, destination and scratch buffers to float[]. They pass every
 * offset and stride through unchanged to the abstract processRows or process, which subclasses
 * implement.
 */
package unnamed;

public abstract class AbstractFloatTransform extends ConvolutionFilter {

  public void decodeBlock(Object srcData, int srcOffset, int numCols,
      int numRows,
      Object dstData, int dstOffset, int stride,
      Object tmpData, int tmpOffset, int tmpStride) {
    // A buffer that is not a float[] fails here with a ClassCastException before processRows runs.
    processRows((float[]) srcData, srcOffset, numCols, numRows, (float[]) dstData,
        dstOffset, stride, (float[]) tmpData, tmpOffset, tmpStride);
  }

  public abstract void processRows(float[] srcData, int srcOffset, int numCols,
      int numRows, float[] dstData,
      int dstOffset, int stride, float[] tmpData, int tmpOffset, int tmpStride);

  public void
  encodeBlock(Object srcData, int srcOffset, int numCols, int numRows,
      Object dstData, int dstOffset, int stride,
      Object tmpData, int tmpOffset, int tmpStride) {
    // The casting matches decodeBlock, but this direction delegates to process instead of
    // processRows.
    process((float[]) srcData, srcOffset, numCols, numRows, (float[]) dstData,
        dstOffset, stride, (float[]) tmpData, tmpOffset, tmpStride);
  }

  public abstract void process(float[] srcData, int srcOffset, int numCols,
      int numRows, float[] dstData,
      int dstOffset, int stride, float[] tmpData, int tmpOffset, int tmpStride);

  public int getDepth() {
    return 4;
  }
}
