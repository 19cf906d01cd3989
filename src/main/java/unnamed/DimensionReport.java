/*
 * Holds an image's width, height and band count, fixed at construction, and prints them to
 * standard out as a header line and one labelled line per value.
 */
package unnamed;

/**
 * Image dimensions reporter.
 */
public class DimensionReport {
	public final int width;
	public final int bands;
	public final int height;
	
	/**
	 * Standard-out dimensions report.
	 */
	public void printDimensions(){
		System.out.println(FieldTextPool.decode(""));
		System.out.println(MessageCatalog.decodeString("") + width);
		System.out.println(FieldTextPool.decode("") + height);
		System.out.println(MessageCatalog.decodeString("") + bands);
		// Ends the report with a blank line.
		System.out.println("");
	}

	public DimensionReport(int width, int height, int bands){
	    this.width = width;
	    this.height = height;
	    this.bands = bands;
	}
}
