package unnamed;

public class ConditionalSelector implements Chooser {

	private ConditionalSelector(Context5 target) {
    	this.target = target;
    }

    @Override
    public StringResolver chooseOutput(StringResolver condition, StringResolver outA, StringResolver outB,
                                       boolean nameA, boolean nameB) {
		if ((Boolean)condition.evaluate()) {
			outA.resolve(outB, nameA, new BooleanConverter(target, true));
			return outA;
        }
		else {
			condition.resolve(outB, nameA, new BooleanConverter(target, false));
			return condition;
        }
    }
    

    public final Context5 target;

	public ConditionalSelector(Context5 target, Fallback type) {
		this(target);
	}
}
