/*
 * An IllegalArgumentException whose plain and localized messages both come from a Handle2. The
 * Handle2 receives the message key and arguments at construction and is exposed by get.
 */
package unnamed;

public class LocalizedArgumentException
extends IllegalArgumentException
implements Provider2 {

	private final Handle2 messenger = new Handle2(this);
	private static final long serialVersionUID = -6024911025449780478L;

	public LocalizedArgumentException(LocalizedName message, Object... args){
		this.messenger.addMessage(message, args);
	}

	public String getMessage() {
		return this.messenger.getMessage();
	}

	public String getLocalizedMessage() {
		return this.messenger.getLocalizedMessage();
	}

	public Handle2 get() {
		return this.messenger;
	}

}
