/*
 * Eases between start and end along a quarter ellipse. Both modes return start at progress 0 and
 * end at progress 1. At progress 0.5, ease-in covers about 13.4% of the distance and ease-out
 * about 86.6%. Progress beyond ±1 makes sqrt return NaN.
 */
package unnamed;

public class EllipseEasing implements TriFunction {
	public boolean easeIn;

    public EllipseEasing() {
    	this(false);
    }
	
	public void setEaseIn(boolean easeIn) {
		this.easeIn = easeIn;
	}

	public float apply(float start, float end, float progress) {
		if (easeIn) return start - (end - start) * ((float)Math.sqrt(1 - progress * progress) - 1);
		progress = 1 - progress;
		return start + (end - start) * (float)Math.sqrt(1 - progress * progress);
	}
	
	public EllipseEasing(boolean easeIn) {
		this.easeIn = easeIn;
	}
}
