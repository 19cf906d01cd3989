/*
 * Logical OR as a BooleanOperator; its identity is false because false OR x equals x.
 */
package unnamed;

public final class OrOperator
    extends BooleanOperator {

	@Override
	public boolean apply(boolean b1, boolean b2) {
	    return b1 || b2;
	}

    @Override
    public boolean getIdentity() {
        return false;
    }

}
