/*
 * Holds a byte array that callers can set, read or clear, and offers two static string helpers:
 * decodeString, which XORs characters with two alternating keys, and decode, which returns its
 * argument unchanged.
 */
package solvazo.photo;

public class ByteHolder
{
static int 		Dir_Fun= (2<<2)^1;
static int 		Dir_ar = (3<<2)^3;
static int			Dir_Key= ((2^5)<<4)^(2^5);
static int 		deKey  = (4<<4)^Dir_ar;

 byte	[]	data;

	public byte[] getData() {
		return data;
	}

	public ByteHolder()
	{

	}

	public void clear()
	{
		data = null;
	}


	/**
	 * Input must be a String or the cast throws. Starting from the last character and moving
	 * backward, characters alternate between Dir_Key and deKey, so the last character always gets
	 * Dir_Key whatever the length. The builder's length never changes, so the result has the same
	 * length as the input.
	 */
	public	static	String	decodeString(Object input)
	{
	    String cypher = (String) input;
	    StringBuilder clear = new StringBuilder(cypher);
	    int key = (5<<4)^Dir_Fun;
	    for (int i = clear.length()-1; i >= 0; i--) {
	        clear.setCharAt(i, (char) (cypher.charAt(i) ^ Dir_Key));
	        // This second decrement moves to the next position in the pair; the break stops an
	        // odd-length string from indexing -1.
	        i--;
	        if(i<0) break;
	        clear.setCharAt(i, (char) (cypher.charAt(i) ^ deKey));
	    }
	    return clear.toString();

	}
	public void setData(byte[] data) {
		this.data = data;
	}


	public ByteHolder(byte[] data)
	{
		this.data = data;
	}

 public static String decode(String text) {
  return text;
 }
}
