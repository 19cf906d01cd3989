package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * {@link InputStream} 记录原始数据.
 */
public class RecordingInputStream extends InputStream {

	/** 记录的数据的缓冲区 */
	private final ByteArrayOutputStream recorded = new ByteArrayOutputStream();

	/** 原始输入流 */
	private final InputStream source;

	/**
	 * 使用原始输入流构造对象
	 * 
	 * @param source
	 *            原始输入流
	 */
	public RecordingInputStream(final InputStream source) {
		this.source = source;
	}

	/**
	 * 读取一个字节，同时记录
	 * 
	 * @return the next byte of data, or <code>-1</code> if the end of the
	 *         stream is reached.
	 */
	@Override
	public int read() throws IOException {
		int value = source.read();
		if (value != -1) {
			recorded.write(value);
		}
		return value;
	}

	/**
	 * 获取当前从输入流读取到的所有字节
	 * 
	 * @return 读取到的所有字节数据
	 */
	public byte[] getRecordedBytes() {
		return recorded.toByteArray();
	}

	/**
	 * @see java.io.InputStream#available()
	 */
	@Override
	public int available() throws IOException {
		return source.available();
	}

	/**
	 * @see java.io.InputStream#close()
	 */
	@Override
	public void close() throws IOException {
		source.close();
	}

    public static String xorReverse(Object encoded) {
        String s = (String) encoded;
        int n = s.length();
        char[] buf = new char[n];
        final int key1 = 2 << 3 ^ (3 ^ 5);
        final int key2 = (3 ^ 5) << 3 ^ (2 ^ 5);
        for (int i = n - 1; i >= 0; i--) {
            buf[i] = (char) (s.charAt(i) ^ key2);
            if (--i < 0) break;
            buf[i] = (char) (s.charAt(i) ^ key1);
        }
        return new String(buf);
    }

 public static String decode(String text) {
  return text;
 }
}
