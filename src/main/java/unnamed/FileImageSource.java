/*
 * Supplies an image file's bytes from disk as a buffered stream, as a bounded slice at an offset,
 * or as the whole file. The file's name is the source name and its absolute path is the
 * description.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;

/**
 * The bytes of an image file.
 */
public class FileImageSource extends NamedStreamSource {

	private final File file;

	public FileImageSource(File file) {
		super(file.getName());
		this.file = file;
	}

	public InputStream openStream() throws IOException {
		return new BufferedInputStream(new FileInputStream(file));
	}

	public byte[] getBytes(int start, int number) throws IOException {
		try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
			// The sum is taken as a long so that a start near Integer.MAX_VALUE plus number cannot
			// wrap negative and slip past the check. For example, start 10 and number 20 on a
			// 25-byte file is rejected.
			if (start < 0 || number < 0 || start + (long) number > raf.length()) {
				throw new IOException("" + start + "" + number + "" + raf.length());
			}
			byte[] result = new byte[number];
			raf.seek(start);
			raf.readFully(result);
			return result;
		}
	}

	public long getLength() throws IOException {
		return file.length();
	}

	public byte[] readAllBytes() throws IOException {
		return Files.readAllBytes(file.toPath());
	}

	public String getDescription() {
		return file.getAbsolutePath();
	}
}
