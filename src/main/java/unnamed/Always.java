/*
 * Combines two booleans with logical AND; true is its identity, so folding no values yields true.
 */
package unnamed;

/**
 * Логическое И: "x && y".
 */
public final class Always extends BooleanOperator {

	@Override
	public boolean apply(boolean arg1, boolean arg2) {
		return arg1 && arg2;
	}

	@Override
	public boolean getIdentity() {
		return true;
	}

}
