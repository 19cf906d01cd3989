/*
 * Holds eleven integers and prints them to standard output: a decoded header line, then one line
 * per value from firstValue to eleventhValue, each a decoded label followed by the number, and
 * finally an empty line.
 */
package unnamed;

public class IntFieldsDump {

	public final int seventhValue;
	public final int firstValue;
	public final int eleventhValue;
	public final int eighthValue;
	public final int fifthValue;
	public final int sixthValue;
	public final int tenthValue;
	public final int ninthValue;
	public final int fourthValue;
	public final int secondValue;
	public final int thirdValue;

	public IntFieldsDump(int val1, int val2, int val3, int val4, int val5, int val6, int val7,
											 int val8, int val9, int val10, int val11) {
		firstValue = val1;
		secondValue = val2;
		thirdValue = val3;
		fourthValue = val4;
		fifthValue = val5;
		sixthValue = val6;
		seventhValue = val7;
		eighthValue = val8;
		ninthValue = val9;
		tenthValue = val10;
		eleventhValue = val11;
	}

	public void printAll() {
		System.out.println(ConsoleStrings.decode(""));
		// Labels alternate between the two decoders line by line, starting with TokenException for
		// the first value.
		System.out.println((new StringBuffer()).append(TokenException.decode((Object) "")).append(firstValue).toString());
		System.out.println((new StringBuffer()).append(ConsoleStrings.decode("")).append(secondValue).toString());
		System.out.println((new StringBuffer()).append(TokenException.decode((Object) "")).append(thirdValue).toString());
		System.out.println((new StringBuffer()).append(ConsoleStrings.decode("")).append(fourthValue).toString());
		System.out.println((new StringBuffer()).append(TokenException.decode((Object) "")).append(fifthValue).toString());
		System.out.println((new StringBuffer()).append(ConsoleStrings.decode("")).append(sixthValue).toString());
		System.out.println((new StringBuffer()).append(TokenException.decode((Object) "")).append(seventhValue).toString());
		System.out.println((new StringBuffer()).append(ConsoleStrings.decode("")).append(eighthValue).toString());
		System.out.println((new StringBuffer()).append(TokenException.decode((Object) "")).append(ninthValue).toString());
		System.out.println((new StringBuffer()).append(ConsoleStrings.decode("")).append(tenthValue).toString());
		System.out.println((new StringBuffer()).append(TokenException.decode((Object) "")).append(eleventhValue).toString());
		// Separates this dump from whatever is printed next.
		System.out.println("");
	}
}
