/*
 * Immutable holder of a name, a title and a position; the constructor takes them in that order.
 */
package unnamed;

public class LabelPair{
	public final String title;
	public final int position;
	public final String name;
	
	public LabelPair(String n, String t, int p){
		this.name = n;
		this.title = t;
		this.position = p;		
	}
}
