/*
 * Base for filters that map a float signal through a kernel. analyze and synthesize both upsample
 * the input by two and convolve it with the subclass's analysis or synthesis kernel. Block
 * encoding, block decoding and block size are left to subclasses. A static one-row table and a
 * marker character are exposed for callers.
 */
package unnamed;

public abstract class ConvolutionFilter implements Transform
{
	private static final String TABLE[][] = { { FilterTables.unscramble(""), FilterNames.unscramble(""),
			FilterTables.unscramble(""), null } };
	public static final char MARKER = 'F';

	public abstract void encodeBlock(Object first, int firstOffset, int count, int firstStep,
			Object second, int secondOffset, int secondStep, Object third, int thirdOffset, int thirdStep);

	public static String[][] getTable()
	{
		return TABLE;
	}

	public abstract int getBlockSize();

	public abstract void decodeBlock(Object first, int firstOffset, int count, int firstStep,
			Object second, int secondOffset, int secondStep, Object third, int thirdOffset, int thirdStep);

	public abstract float[] getAnalysisKernel();

	// upsamples the signal by two and convolves it with the kernel
	private static float[] convolve(float signal[], float kernel[], float result[])
	{
		// A null signal stands for a single unit sample, so the result is the kernel read
		// backwards: for a length-3 kernel the outputs are kernel[2], kernel[1], kernel[0].
		if (signal == null)
		{
			signal = new float[1];
			signal[0] = 1.0F;
		}
		// A supplied result must hold at least 2 * signal.length + kernel.length - 2 values,
		// because the loop below writes exactly that many.
		if (result == null)
			result = new float[(signal.length * 2 + kernel.length) - 2];
		int total = (signal.length * 2 + kernel.length) - 1;
		for (int j = 0; j < total - 1; j++)
		{
			float f = 0.0F;
			int start = ((j - kernel.length) + 2) / 2;
			if (start < 0)
				start = 0;
			int end = j / 2 + 1;
			if (end > signal.length)
				end = signal.length;
			// start and end keep kernelIndex within 0 to kernel.length - 1, and it steps by two
			// because only every other upsampled slot holds a sample.
			int kernelIndex = (2 * start) - j + kernel.length - 1;
			for (int m = start; m < end; m++)
			{
				f += signal[m] * kernel[kernelIndex];
				kernelIndex += 2;
			}

			result[j] = f;
		}

		return result;
	}

	public float[] synthesize(float input[], float output[])
	{
		return convolve(input, getSynthesisKernel(), output);
	}

	public abstract float[] getSynthesisKernel();

	public float[] analyze(float input[], float output[])
	{
		return convolve(input, getAnalysisKernel(), output);
	}

}
