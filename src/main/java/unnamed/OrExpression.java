/*
 * Short-circuit OR of two children: a sentinel from either child is returned as is, a true left
 * side skips the right child, otherwise the right side's boolean is returned.
 */
package unnamed;

public final class OrExpression extends BooleanTypeHandler {

	public OrExpression(int caseCount) {
		super(caseCount);
	}

	@Override
	public Object getProperty(EvalContext a) throws EvalException {
		Object lhs = super.children[0].getProperty( a );
		if( lhs == EvalSentinel.SENTINEL ) {
		    return EvalSentinel.SENTINEL;
		}
		Boolean bLhs = toBoolean( lhs );
		if( bLhs ) {
		    return bLhs;
		}   
		
		Object rhs = super.children[1].getProperty( a );
		if( rhs == EvalSentinel.SENTINEL ) {
		    return EvalSentinel.SENTINEL;
		}		
		return  toBoolean( rhs );
	}
	
}
