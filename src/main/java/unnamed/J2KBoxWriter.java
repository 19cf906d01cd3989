/*
 * Writes a JPEG 2000 box stream to an ImageOutputStream: metadata boxes walked from a J2KMetadata
 * tree, then a codestream box whose payload is copied from a source file. getDataLength drives
 * both steps, so calling it writes the whole output. bytesWritten counts only metadata box bytes
 * and feeds its return value. metadataFormat must be set before writeNodeTree or computeNodeLength
 * runs, which writeMetadata does.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.Box;
import com.github.jaiimageio.jpeg2000.impl.J2KMetadata;
import com.github.jaiimageio.jpeg2000.impl.J2KMetadataFormat;

import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.SampleModel;
import java.io.File;
import java.io.IOException;

import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.NodeList;

public class J2KBoxWriter implements BoxStreamWriter
{
	private int width;
	private int height;
	private int numBands;
	private int[] bitDepths;
	private ColorModel colorModel;
	private SampleModel sampleModel;
	private boolean isIndexed=false;
	private boolean hasVaryingBits;

	private int dataLength;
	private ImageOutputStream output;
	/**
	 * Sum of superbox headers and leaf box lengths; the codestream copy adds nothing.
	 */
	private int bytesWritten;
	private File sourceFile;

	private J2KMetadata metadata;
	/**
	 * Set in writeMetadata; decides which node names are leaf boxes.
	 */
	public J2KMetadataFormat metadataFormat;

	// These are fixed-size lengths so we define them as constants.
	private static final int BOX_HEADER_SIZE = 8;
	/**
	 * Fixed box lengths; only BOX_HEADER_SIZE and BASE_LENGTH are read in this class.
	 */
	private static final int IHDR_LENGTH = 22;
	private static final int COLR_LENGTH = 20;
	private static final int BASE_LENGTH = 15;

	private void writeMetadata(J2KMetadata jp2Meta) throws IOException {
		// Check if there's any user metadata to write
		if (jp2Meta == null) {
			return;
		}

		IIOMetadataNode root = (IIOMetadataNode) jp2Meta.getAsTree(ToneCurve.unscramble(""));
		// No tree means no metadata boxes, and the codestream is written alone.
		if (root == null) {
			return;
		}

		// Write the metadata
		metadataFormat =
			(J2KMetadataFormat)jp2Meta.getMetadataFormat(
				EncoderSettings.decodeString(""));
		writeNodeTree(root);
	}

	public void writeData() throws IOException {
		if (metadata != null) {
			// The box length counts its own 8-byte header, so 5000 data bytes give 5008.
			output.writeInt(dataLength+BOX_HEADER_SIZE);
			// box type 'jp2c'
			output.writeInt(1785737827);
		}

		// Copy the data from the source file.
		RandomAccessReader raf = null;
		raf = new RandomAccessReader(sourceFile, ToneCurve.unscramble(""));
		byte[] b = new byte[1024];
		int bytesLeft = dataLength;
		// Copies in 1024-byte steps; 2500 bytes go as 1024, 1024 and 452, and readFully throws if
		// the file runs short.
		while (bytesLeft > 0) {
			int len = bytesLeft > 1024 ? 1024 : bytesLeft;
			raf.readFully(b,0,len);
			output.write(b,0,len);
			bytesLeft -= len;
		}

		raf.close();
	}

	/**
	 * Writes metadata then data to the stream as a side effect before returning BASE_LENGTH plus
	 * bytesWritten.
	 */
	public int getDataLength()
		throws IOException {

		// Write the jp2 metadata.
		writeMetadata(metadata);
		writeData();

		return BASE_LENGTH + bytesWritten;
	}

	private void writeNodeTree(IIOMetadataNode node) throws IOException {

		NodeList nodes = node.getChildNodes();
		String name = node.getNodeName();

		// We write out the type and length bytes of a superbox here
		if (name.startsWith(ToneCurve.unscramble(""))) {
			// The superbox length is written before its children, so it is computed ahead from the
			// whole subtree.
			int nlength = computeNodeLength(node);
			output.writeInt(nlength);
			int nameInt =
				Box.getTypeInt(Box.getTypeByName(name));
			output.writeInt(nameInt);
			bytesWritten += BOX_HEADER_SIZE;
		}

		// Leaf boxes are written in place; every other child is walked, writing its own header if
		// it is a superbox.
		for (int i = 0; i < nodes.getLength(); i++) {
			IIOMetadataNode childNode = (IIOMetadataNode)nodes.item(i);
			name = childNode.getNodeName();

			// If it's an intermediate node then iterate recursively.
			// If it's a leaf box node then write it out.
			if (name.startsWith(EncoderSettings.decodeString("")) &&
				metadataFormat.isLeaf(name)) {
				writeLeafBox(childNode);
			} else {	// pure intermediate node.
				writeNodeTree(childNode);
			}
		}
	}

	public J2KBoxWriter(File sourceFile,
										ImageOutputStream output,
										int width, int height,
										int numBands, int[] bitDepths,
										int dataLength,
										ColorModel colorModel,
										SampleModel sampleModel,
										J2KMetadata jp2Meta) {

		this.width = width;
		this.height = height;
		this.numBands = numBands;
		this.bitDepths = bitDepths;
		this.sourceFile = sourceFile;
		this.output = output;
		this.dataLength = dataLength;
		this.colorModel = colorModel;
		this.sampleModel = sampleModel;
		this.metadata = jp2Meta;

		// Calculate whether image is indexed or not
		if (colorModel instanceof IndexColorModel) {
			isIndexed = true;
		}

		// Calculate whether num bits varies over the bands.
		this.hasVaryingBits = false;
		// Compares bands numBands-1 down to 1 against band 0; {8, 8, 16} sets hasVaryingBits, a
		// single band leaves it false, and bitDepths must hold at least numBands entries.
		int depth = bitDepths[0];
		for (int i = numBands-1; i > 0; i--) {

			if (bitDepths[i] != depth) {
				hasVaryingBits = true;
			}
		}
	}

	private int computeNodeLength(IIOMetadataNode node) {
		NodeList nodes = node.getChildNodes();
		int length = 0;

		for (int i = 0; i < nodes.getLength(); i++) {
			IIOMetadataNode childNode = (IIOMetadataNode)nodes.item(i);
			String name = childNode.getNodeName();

			if (metadataFormat.isLeaf(name)) {
				String lengthStr = (String) Box.getAttribute(
					childNode, ToneCurve.unscramble(""));
				// The attribute text must be a decimal integer or a NumberFormatException escapes.
				int nodeLength = new Integer(lengthStr).intValue();
				length += nodeLength;
			} else {
				length += computeNodeLength(childNode);
			}
		}

		// Leaf lengths plus nested totals plus this node's own 8-byte header if it is a superbox;
		// two leaves of 20 and 30 give 58.
		return length + (node.getNodeName().startsWith(EncoderSettings.decodeString("")) ?
						 BOX_HEADER_SIZE : 0);
	}

	private void writeLeafBox(IIOMetadataNode node) throws IOException{
		String typeString = (String)Box.getAttribute(
			node, ToneCurve.unscramble(""));
		int type = Box.getTypeInt(typeString);

		String lengthStr = (String)Box.getAttribute(node, EncoderSettings.decodeString(""));
		int length = new Integer(lengthStr).intValue();

		Box box = Box.createBox(type, node);
		// The length attribute counts the whole box, so it is added as given while the header and
		// content are written separately.
		bytesWritten += length;

		output.writeInt(length);
		output.writeInt(type);
		byte[] content = box.getContent();
		output.write(content, 0, content.length);
	}
}
