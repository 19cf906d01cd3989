package unnamed;

/**
 * Task created at priority 0 and tagged with Delegate.identify of its owner, which it also keeps
 * in owner.
 */
public final class DelegateTask extends PrioritizedTask {
	public final Delegate owner;
	
	private DelegateTask(Delegate owner, Accessor accessor, String cmd) {
		super(0, accessor, Delegate.identify(owner), cmd);
		this.owner = owner;
	}
	
	public DelegateTask(Delegate owner, Accessor accessor, String cmd, ReadOnlyAdapter target) {
		this(owner, accessor, cmd);
	}
}
