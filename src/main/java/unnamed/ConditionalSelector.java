/*
 * Chooses between BspTree outputs by the Boolean attribute stored on the condition tree, passing
 * target on to a BooleanConverter.
 */
package unnamed;

public class ConditionalSelector implements Chooser {

	private ConditionalSelector(Context5 target) {
    	this.target = target;
    }

    @Override
    public BspTree chooseOutput(BspTree condition, BspTree outA, BspTree outB,
                                       boolean nameA, boolean nameB) {
		// The attribute must be a Boolean. When it is true, outB goes into outA. Otherwise outB
		// goes into the condition tree itself. Either way, the tree that received outB is
		// returned.
		if ((Boolean)condition.getAttribute()) {
			outA.insertInTree(outB, nameA, new BooleanConverter(target, true));
			return outA;
        }
		else {
			condition.insertInTree(outB, nameA, new BooleanConverter(target, false));
			return condition;
        }
    }
    

    public final Context5 target;

	public ConditionalSelector(Context5 target, Fallback type) {
		this(target);
	}
}
