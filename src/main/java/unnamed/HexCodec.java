/*
 * Converts between bytes and hexadecimal text, two hex characters per byte. Encoding goes through
 * toHexChars with a lowercase or uppercase digit table. Decoding goes through decodeHex, which
 * reads pairs of characters via toDigit. The instance methods accept String, char[] or byte[]
 * input. They use the charset name fixed at construction to turn bytes into text and text into
 * bytes.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class HexCodec implements ByteTransform, Decoder2
{
   private final String charsetName;
   
   private static final char[] DIGITS_LOWER = {
      '0', '1', '2', '3', '4', '5', '6', '7',
      '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
   };

   private static final char[] DIGITS_UPPER = {
      '0', '1', '2', '3', '4', '5', '6', '7',
      '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
   };

   public static final String defaultCharsetName = "";
   
   /**
    * Character.digit with radix 16 accepts 0-9, a-f and A-F and returns -1 for anything else. The
    * exception message reports the bad character and its index.
    */
   public static int toDigit(char ch, int index) throws StringDecoder {
        int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new StringDecoder(unnamed.CodecNotYetSupported.decodeString("") + ch + solvazo.photo.MyImageFileFilter.decodeText("") + index);
        }
        return digit;
    }
    
   public static byte[] decodeHex(char[] data) throws StringDecoder {

        final int len = data.length;

        // Each byte needs exactly two characters, so an odd length is rejected before any output
        // is allocated.
        if ((len & 0x01) != 0) {
            throw new StringDecoder(solvazo.photo.MyImageFileFilter.decodeText(""));
        }

        final byte[] out = new byte[len >> 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            // The first character of a pair becomes the high nibble. For "a3": 10 << 4 = 160, OR 3
            // = 163, which the byte cast stores as -93.
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }

        return out;
    }

   
   public Object decode(Object pObject) throws StringDecoder
   {
      try {
         // Only String and char[] are accepted. Any other type fails the cast, and the
         // ClassCastException is rethrown below as StringDecoder.
         char[] array = pObject instanceof String ? ((String)pObject).toCharArray() : (char[])((char[])pObject);
         return decodeHex(array);
      }
      catch (ClassCastException e) {
         throw new StringDecoder(e.getMessage(), e);
      }
   }
   
    public static char[] encodeHexChars(byte[] data) {
        return encodeHexChars(data, true);
    }
    
    public byte[] decodeBytes(byte[] pArray) throws StringDecoder {
        try {
            // The raw bytes are first read as text using the configured charset, then parsed as
            // hex pairs.
            return decodeHex(new String(pArray, getCharsetName()).toCharArray());
        } catch (UnsupportedEncodingException e) {
            throw new StringDecoder(e.getMessage(), e);
        }
    }
   
    public String toString() {
        return super.toString() + unnamed.CodecNotYetSupported.decodeString("") + charsetName + solvazo.photo.MyImageFileFilter.decodeText("");
    }

   public HexCodec(String charsetName) {
      this.charsetName = charsetName;
   }
	
   public HexCodec() {
      this.charsetName = HexCodec.defaultCharsetName;
   }   

   public byte[] transform(byte[] pArray) {
       // Hex-encodes the input in lowercase, then hands the resulting string and the charset name
       // to Base64Codec.decodeString.
       return Base64Codec.decodeString(encodeHexString(pArray), getCharsetName());
    }

    public static char[] toHexChars(byte[] data, final char[] digits) {
        final int l = data.length;
        final char[] out = new char[l << 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // Masking matters because a Java byte is sign-extended. For byte -93 (0xA3), 0xF0 &
            // -93 = 0xA0, and >>> 4 gives 10, which is 'a'. The next line gives 0x0F & -93 = 3,
            // which is '3'.
            out[j++] = digits[(0xF0 & data[i]) >>> 4];
            out[j++] = digits[0x0F & data[i]];
        }

        return out;
    }
    
    public static char[] encodeHexChars(byte[] data, boolean toLowerCase) {
        return toHexChars(data, (toLowerCase ? DIGITS_LOWER : DIGITS_UPPER));
    }
    
    public Object encode(Object pObject) throws ProcessingException {
        try {
            // A String is turned into bytes with the configured charset, and byte[] is used as is.
            // The output is always lowercase hex chars.
            byte[] bytes = pObject instanceof String ? ((String)pObject).getBytes(getCharsetName()) : (byte[])((byte[])pObject);
            return encodeHexChars(bytes);
        }
        catch (ClassCastException e) {
            throw new ProcessingException(e.getMessage(), e);
        }
        catch (UnsupportedEncodingException e) {
            throw new ProcessingException(e.getMessage(), e);
        }
    }
    
   public String getCharsetName() {
      return charsetName;
   }
   
    public static String encodeHexString(byte[] pArray) {
        return new String(encodeHexChars(pArray));
    }
    
}
