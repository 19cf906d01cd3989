/*
 * Builds DerivativeValue objects from the two parts of source's base, differing only in the third
 * argument: 0.0 from zero and 1.0 from endPoint, which identity also returns.
 */
package unnamed;

public class ValueHolder implements MatrixFactory {
	public final DerivativeValue source;
	
	public ValueHolder(DerivativeValue source) {
		this.source= source;
		
	}
	
	public Object identity() {
		return this.endPoint();
		
	}
	
  public Class<? extends Field2<DerivativeValue>> getType() {
		return DerivativeValue.class;
		
	}
	
	public DerivativeValue zero() {
		return new DerivativeValue(DerivativeValue.baseOf(this.source).first(), DerivativeValue.baseOf(this.source).second(), 0.0);
		
	}
	public DerivativeValue endPoint() {
		return new DerivativeValue(DerivativeValue.baseOf(this.source).first(), DerivativeValue.baseOf(this.source).second(), 1.0);
		
	}
	
}
