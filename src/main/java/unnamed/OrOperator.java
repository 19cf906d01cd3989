package unnamed;

public final class OrOperator
    extends BooleanOperator {

	@Override
	public boolean or(boolean b1, boolean b2) {
	    return b1 || b2;
	}

    @Override
    public boolean isFalse() {
        return false;
    }

}
