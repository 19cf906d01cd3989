/*
 * Parses a header from the reader in a fixed order: a length that must be 16, a 16-byte key, a
 * 16-byte IV, an int count, then a payload of the size the caller gives.
 */
package unnamed;

public class CipherHeader {

  private final byte[] key = new byte[16];
  private final byte[] iv = new byte[16];
  private final int count;
  private final byte[] payload;

  public byte[] getIv() {
    return iv;
  }

  public byte[] getKey() {
    return key;
  }

  public CipherHeader(final BinaryReader pReader, int pEncryptedSize) {
    final int keyLength = pReader.readInt();

    // Any other length stops construction with a RuntimeException before any key bytes are read.
    if (keyLength != 16) {
      throw new RuntimeException(com.drew.imaging.bmp.nuL.l(""));
    }

    pReader.readBytes(key);
    pReader.readBytes(iv);
    count = pReader.readInt();
    payload = new byte[pEncryptedSize];
    pReader.readBytes(payload);
  }

  public byte[] getPayload() {
    return payload;
  }
}
