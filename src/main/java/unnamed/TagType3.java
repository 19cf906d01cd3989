/*
 * Maps an int code to a tag type: forCode returns the shared constant when codeMatches accepts 6,
 * 7 or -1, checked in that order. Otherwise it builds a new instance for the code, so unknown
 * codes get a fresh object on each call.
 */
package unnamed;

import com.twelvemonkeys.planted.FilenameMaskFilter;
import com.twelvemonkeys.io.NullInputStream;

public class TagType3
extends BaseType {

	public final static TagType3 SIX_VALUE = new TagType3(6, FilenameMaskFilter.l(""));
	public final static TagType3 SEVEN_VALUE = new TagType3(7, NullInputStream.l(""));
	public final static TagType3 MINUS_ONE_VALUE = new TagType3(-1, FilenameMaskFilter.l(""));

	private TagType3(int codeValue, String nameValue){
		super(codeValue, nameValue);
	}

	private TagType3(int[] codeTagValue, String nameValue){
		super(codeTagValue,nameValue);
	}

	public static TagType3 forCode(int code) {
		if (codeMatches(code, 6))
			return SIX_VALUE;
		if (codeMatches(code, 7))
			return SEVEN_VALUE;
		if (codeMatches(code, -1))
			return MINUS_ONE_VALUE;

		return new TagType3(code, NullInputStream.l(""));
	}

}
