package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reader class for PNM images.
 */
public class PnmImageReader extends TiledImageBase {
	private int position;
	private byte[] rowBuffer;
	private TileSource cachedBlock; //block
	public static int LEVEL_SHIFT = 128;
	private RandomAccessFile file;
	private int bitDepth;

	/**
	 * Creates a reader from a RandomAccessFile source, reading only the
	 * header.
	 * 
	 * @param source
	 *            The random access source of the image data.
	 * @exception IOException
	 *                If there was an error while reading the file.
	 * @exception EOFException
	 *                If the end of file is reached and not all the required
	 *                data could be read.
	 */
	public PnmImageReader(RandomAccessFile source) throws EOFException, IOException {
		this.file = source; // just get ref to file

		// Read signature
		readMagic();

		// Get image size
		skipWhitespace();
		width = readInt();
		skipWhitespace();
		height = readInt();

		// Read max allowed.
		skipWhitespace();
		readInt();

		numComponents = 1; // only 1 component in PGM
		bitDepth = 8; // always 8 bits per pixel and component
	}

	/**
	 * Creates a reader from a File, reading only the header.
	 * 
	 * @param f
	 *            The File with the image
	 * @exception IOException
	 *                If the file can not be opened.
	 */
	public PnmImageReader(File f) throws IOException {
		this(new RandomAccessFile(f, ElementNames.decode("")));
	}

	/**
	 * Creates a reader from a file name, reading only the header.
	 * 
	 * @param imgFileName
	 *            The name of the image file
	 * @exception IOException
	 *                If the file can not be opened.
	 */
	public PnmImageReader(String imgFileName) throws IOException {
		this(new RandomAccessFile(imgFileName, ErrorMessages4.decode("")));
	} 

	/**
	 * Returns a description of this reader with the image size and the
	 * underlying file.
	 * 
	 * @return The description.
	 */
	public String toString() {
		return (new StringBuffer().append(ElementNames.decode("")).append(width)
				.append(ErrorMessages4.decode("")).append(height)
				.append(ElementNames.decode("")).append(ErrorMessages4.decode(""))
				.append(file.toString())).toString();
	}

	/**
	 * Returns the next byte in the input.
	 * 
	 * @return The next byte in the input.
	 * 
	 * @exception IOException
	 *                If there was an error while reading from the file.
	 * @exception EOFException
	 *                If the end of file is reached.
	 */
	private byte readByte() throws IOException, EOFException {
		// read next byte.
		byte b;
		++position;
		b = file.readByte();
		return b;

	}

	/**
	 * Reads the "P5" magic string; any other signature is rejected with an
	 * IllegalArgumentException.
	 * 
	 * @exception IOException
	 *                If there was an error while reading the file.
	 * @exception EOFException
	 *                If the end of file is reached and not all the required
	 *                data could be read.
	 */
	private void readMagic() throws IOException, EOFException {
		byte[] magic = new byte[] { 80, 53 };
		byte b;

		for (int i = 0; i < 2; i++) { // Read magic
			b = readByte();
			if (b != magic[i]) {
				if (i == 1 && b == 50)
					throw new IllegalArgumentException(
							ElementNames.decode(""));
				throw new IllegalArgumentException(
						ErrorMessages4.decode(""));
			}
		}
	}

	/**
	 * Skips whitespace and comments in the input. After the call the
	 * character (byte) returned by the next readByte() call is guaranteed to
	 * not be a whitespace or the first character of a comment.
	 * 
	 * @exception IOException
	 *                If there was an error while reading from the file.
	 * @exception EOFException
	 *                If the end of file is reached.
	 */
	private void skipWhitespace() throws IOException, EOFException {
		byte[] wst = { 9, 10, 13, 32, 35 }; // horiz. tab, line feed, carr.
												// return, space, hash
		boolean done = false;

		while (!done) {
			byte b = readByte();

			if (b == wst[4]) { // Comment
				while (b != wst[1] && b != wst[2]) {
					b = readByte();
				}
			} else { // Not whitespace
				if (b != wst[0] && b != wst[1] && b != wst[2] && b != wst[3])
					done = true;
			}

		}
		// Push back last (non-whitespace) character
		position--;
		file.seek(position);
	}

	/**
	 * Reads an int from the input advancing as it goes. The int must be
	 * positive. No check on the read value is performed.
	 * <p>
	 * Whitespaces are not skipped before an int is read.
	 * 
	 * @return The read number as an int.
	 * 
	 * @exception IOException
	 *                If there was an error while reading from the file.
	 * @exception EOFException
	 *                If the end of file is reached.
	 */
	private int readInt() throws IOException, EOFException {
		int acc = 0;
		byte[] wst = { 32, 10, 9, 13 }; // space, line feed, horiz. tab, carr.
										// return
		byte b;

		b = readByte();
		while (b != wst[0] && b != wst[1] && b != wst[2] && b != wst[3]) {
			acc = acc * 10 + b - 48;
			b = readByte();

		}
		return acc;
	}

	/**
	 * Returns the precision in bits of the given component. Only component
	 * 0 exists.
	 * 
	 * @param c
	 *            The component index, starting from 0.
	 * 
	 * @return The precision in bits for component 'c'.
	 */
	public int getNomRangeBits(int c) {
		if (c != 0)
			throw new IllegalArgumentException();
		return bitDepth;
	}

	/**
	 * Always false for the single component 0.
	 * 
	 * @param c
	 *            The component index, starting from 0.
	 */
	public boolean hasComponent(int c) {
		if (c != 0)
			throw new IllegalArgumentException();
		return false;
	}

	/**
	 * Returns the position of the fixed-point in the specified component,
	 * which is always 0 here.
	 * 
	 * @param c
	 *            The component index, starting from 0.
	 * 
	 * @return 0
	 */
	public int getFixedPoint(int c) {
		if (c != 0)
			throw new IllegalArgumentException();
		return 0;
	}

	/**
	 * Returns the specified data block, read from the file as level-shifted
	 * int samples. Blocks that do not hold int data are replaced by a cached
	 * int block with the same coordinates.
	 * 
	 * @param block
	 *            Its coordinates and dimensions specify the area to return.
	 * @param c
	 *            The index of the component from which to get the data. Only 0
	 *            is valid.
	 * 
	 * @return The requested data.
	 * 
	 * @see #getCompData
	 */
	public final BlockDescriptor getInternCompData(BlockDescriptor block, int c) {

		if (c != 0)
			throw new IllegalArgumentException();

		int i;
		BlockDescriptor out = block;

		// init
		if (out.getChannelCount() != 3) { // Not an int block
			if (cachedBlock == null) {
				cachedBlock = new TileSource(out.ulx, out.uly,
						out.width, out.height);
			} else { // Correct the block characteristics only
				cachedBlock.ulx = out.ulx;
				cachedBlock.uly = out.uly;
				cachedBlock.width = out.width;
				cachedBlock.height = out.height;
			}
			out = cachedBlock; // use cached object
		}
		// Make sure there is a buffer
		int[] bu = (int[]) out.getData();
		if (bu == null || bu.length < out.width * out.height) {
			bu = new int[out.width * out.height];
			out.setDataObject(bu);
		}
		if (rowBuffer == null || rowBuffer.length < out.width) {
			rowBuffer = new byte[out.width];
		}

		// read the lines of the tile
		try {
			int end = out.uly + out.height;
			for (int l = out.uly; l < end; l++) {
				file.seek(position + l * width + out.ulx);
				file.read(rowBuffer, 0, out.width);
				i = (l - out.uly) * out.width + out.width - 1;
				for (int k = out.width - 1; k >= 0; k--)
					bu[i--] = (rowBuffer[k] & 0xFF) - LEVEL_SHIFT;
			}
		} catch (IOException ioe) {
			jj2000.j2k.nUl.l(ioe);
		}

		// Fill in block params
		out.progressive = false;
		out.offset = 0;
		out.stride = out.width;

		return out;
	}

	/**
	 * Returns the specified data block; same as getInternCompData.
	 * 
	 * @param block
	 *            Its coordinates and dimensions specify the area to return.
	 * @param c
	 *            The index of the component from which to get the data. Only 0
	 *            is valid.
	 * 
	 * @return The requested data.
	 * 
	 * @see #getInternCompData
	 */
	public BlockDescriptor getCompData(BlockDescriptor block, int c) {
		return getInternCompData(block, c);
	}

	/**
	 * Closes the underlying file.
	 */
	public void readTile() throws IOException {
		file.close();
		file = null;
	}
}
