package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>
 * A version of {@link OutputStream} which keeps track of the number of bytes
 * written at any point in time.
 * </p>
 * 
 */
public class CountingOutputStream2 extends OutputStream {

  private final OutputStream out;
  private long count = 0;

  public CountingOutputStream2(OutputStream out) {
    this.out = out;
  }

  public void write(int b) throws IOException {
    this.out.write(b);
    count++;
  }

  public void write(byte[] b) throws IOException {
    this.out.write(b);
    count += b.length;
  }

  public void close() throws IOException {
    this.out.close();
  }

  public void flush() throws IOException {
    this.out.flush();
  }

  public void write(byte[] b, int off, int len) throws IOException {
    this.out.write(b, off, len);
    count += len;
  }

  public static String decodeString(Object unusedObject) {
    Object object = (String) unusedObject;

    int secondKey = (3 ^ 5) << 4 ^ 4 << 1;
    String input = (String) object;
    int length = input.length();
    char[] chars = new char[length];
    int index = -1 + length;
    int firstKey = 2 << 3 ^ 2;
    while (index >= 0) {
      int position = index;
      char original = input.charAt(position);
      char decoded = (char)(original ^ firstKey);
      chars[position] = decoded;
      index--;
      if (index < 0)
        break;
      int nextPosition = index;
      char nextOriginal = input.charAt(nextPosition);
      char nextDecoded = (char)(nextOriginal ^ secondKey);
      chars[nextPosition] = nextDecoded;
      index--;
    }
    String result = new String(chars);
    String decodedString = (result);
    return decodedString;
  }

  public long getCount() {
    return count;
  }

 public static String decode(String text) {
  return text;
 }
}
