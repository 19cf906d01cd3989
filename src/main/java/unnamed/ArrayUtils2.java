package unnamed;

public class ArrayUtils2 {
	/**
	 * Copies from a source to a destination byte array after checking the bounds.
	 *
	 * @param source the source array
	 * @param sourcePos the start point in the source array
	 * @param destination the destination array
	 * @param destPos the start point in the destination array
	 * @param howMany the number of bytes to copy
	 *
	 */
	public static void copyBytes(byte source[],int sourcePos,byte destination[],int destPos,int howMany)
	{
		// sanity checks
		if (sourcePos<0) throw new IllegalArgumentException(com.drew.metadata.iptc.nuL.l("")+sourcePos);
		if (sourcePos>=source.length) throw new IllegalArgumentException(EntryList2.unscrambleString("")+sourcePos+com.drew.metadata.iptc.nuL.l("")+source.length);
		if (sourcePos+howMany>source.length) throw new IllegalArgumentException(EntryList2.unscrambleString("")+(sourcePos+howMany)+com.drew.metadata.iptc.nuL.l("")+source.length);
		if (destPos<0) throw new IllegalArgumentException(EntryList2.unscrambleString("")+destPos);
		if (destPos>=destination.length) throw new IllegalArgumentException(com.drew.metadata.iptc.nuL.l("")+destPos+EntryList2.unscrambleString("")+destination.length);
		if (destPos+howMany>destination.length) throw new IllegalArgumentException(com.drew.metadata.iptc.nuL.l("")+(destPos+howMany)+EntryList2.unscrambleString("")+destination.length);
		System.arraycopy(source,sourcePos,destination,destPos,howMany);
	}

	
	 /**
	  * Moves howManyElements elements from srcIdx to destIdx, shifting the elements in between.
	  */
	public static void rotateArray(Object arr[],int srcIdx,int destIdx,int howManyElements)
	{
		if (howManyElements<=0) return;
		if (srcIdx == destIdx) return;
		if ((srcIdx<0) || (srcIdx>=arr.length)) throw new IllegalArgumentException(com.drew.metadata.iptc.nuL.l(""));
		if ((destIdx<0) || (destIdx>=arr.length)) throw new IllegalArgumentException(EntryList2.unscrambleString(""));
		if (srcIdx+howManyElements>arr.length) throw new IllegalArgumentException(com.drew.metadata.iptc.nuL.l(""));
		if (destIdx+howManyElements>arr.length) throw new IllegalArgumentException(EntryList2.unscrambleString(""));
		Object buffer[] = new Object[howManyElements];
		System.arraycopy(arr,srcIdx,buffer,0,howManyElements);
		Object buffer2[];
		int buffer2Idx = srcIdx; // target position of the shifted elements
		if (srcIdx>destIdx) 
		{
			buffer2 = new Object[srcIdx-destIdx];
			System.arraycopy(arr,destIdx,buffer2, 0, buffer2.length);
			buffer2Idx=destIdx+ howManyElements;
		} else {
			buffer2 = new Object[destIdx-srcIdx];
			System.arraycopy(arr,srcIdx+ howManyElements,buffer2, 0, buffer2.length);
		}
		System.arraycopy(buffer,0,arr,destIdx, buffer.length);
		System.arraycopy(buffer2,0,arr,buffer2Idx, buffer2.length);
	}
}
