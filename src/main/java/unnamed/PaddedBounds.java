/*
 * A Rectangle carrying two extra public ints, extraWidth and extraHeight, set from the last two
 * constructor arguments and appended to the Rectangle's text in toString.
 */
package unnamed;

public class PaddedBounds
extends java.awt.Rectangle {

	public int extraWidth;
	public int extraHeight;

	public PaddedBounds(int x, int y, int width, int height, int extraMinusOne, int extraArg3) {
		super(x, y, width, height);
		this.extraWidth = extraMinusOne;
		this.extraHeight = extraArg3;
	}

	public PaddedBounds(){
	}

	public String toString() {
		return super.toString() + StringUtil2.xorReverse((Object) "") + this.extraWidth + Strings3.decode("") + this.extraHeight;
	}

}
