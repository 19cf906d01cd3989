/*
 * Matches only ErrorValue tokens and passes their value minus offset to applyOperator; with offset
 * 3, a value of 5 tests 2.
 */
package unnamed;

public final class OffsetMatcher extends ValueMatcher2{

	private final int offset;

	public boolean matches(Pixel token){
		if(token instanceof ErrorValue){
			return applyOperator(((ErrorValue)token).getValue() - offset);
		}
		return false;
	}

	@Override
	public String describe(){
		return Offsets.describe(offset);
	}

	public OffsetMatcher(int offset, ValueScope scope){
		super(scope);
		this.offset = offset;
	}
}
