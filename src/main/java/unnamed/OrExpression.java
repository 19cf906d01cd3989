package unnamed;

public final class OrExpression extends BooleanTypeHandler {

	public OrExpression(int caseCount) {
		super(caseCount);
	}

	@Override
	public Object getProperty(EvalContext a) throws EvalException {
		Object lhs = super.operands[0].getProperty( a );
		if( lhs == EvalSentinel.UNDEFINED ) {
		    return EvalSentinel.UNDEFINED;
		}
		Boolean bLhs = toBoolean( lhs );
		if( bLhs ) {
		    return bLhs;
		}   
		
		Object rhs = super.operands[1].getProperty( a );
		if( rhs == EvalSentinel.UNDEFINED ) {
		    return EvalSentinel.UNDEFINED;
		}		
		return  toBoolean( rhs );
	}
	
}
