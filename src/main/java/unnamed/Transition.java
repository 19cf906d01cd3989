/*
 * Blends a linear interpolation with two easing curves that split the step range at threshold,
 * weighted by the magnitude of position. update and setThreshold move position and threshold
 * toward their targets by a speed fraction.
 */
package unnamed;

public class Transition implements TriFunction {

	public float threshold;
	public float position;

	public EllipseEasing positiveGate;
	public EllipseEasing negativeGate;
	
	public float blend;
	
	public void update(float target, float speed) {
		// With speed 0.5, position 0 and target 2, the target clamps to 1 and position becomes
		// 0.5, giving blend 0.5.
		position=position+(FloatUtils.clamp(target,-1f,1f)-position)*speed;		
		blend=MathUtil.abs(position);
		positiveGate.setEaseIn(position>0);
		negativeGate.setEaseIn(position<0);
	}
	
	public void setThreshold(float target, float speed) {
		threshold=threshold+(FloatUtils.clamp(target)-threshold)*speed;
	}
	
	public float apply(float lower, float upper, float step) {
		float linear=lower+(upper-lower)*step;

		// Below threshold the step is rescaled over [0, threshold]; threshold 0.5 and step 0.25
		// give tstep 0.5.
		if(step<threshold) {
			float tstep=step/threshold;
			float ttgt=lower+(upper-lower)*threshold;
			float val1=positiveGate.apply(lower, ttgt, tstep);
			return linear+(val1-linear)*blend;
		} else {
			float tstep=(step-threshold)/(1-threshold);
			float ttgt=lower+(upper-lower)*threshold;
			float val1=negativeGate.apply(ttgt, upper, tstep);
			return linear+(val1-linear)*blend;
		}
	}
	
	public Transition() {
		this(0.5f,1);
	}
	
	public Transition(float threshold,float position) {
		this.positiveGate=new EllipseEasing();
		this.negativeGate=new EllipseEasing();
		this.threshold=threshold;
		this.position=position;
		this.blend=MathUtil.abs(position);
		this.positiveGate.setEaseIn(position>0);
		this.negativeGate.setEaseIn(position<0);
	}
}
