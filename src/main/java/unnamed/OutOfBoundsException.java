/*
 * An IllegalStateException whose getMessage and getLocalizedMessage are both delegated to a
 * Handle2. Each constructor adds a LocalizedName and its arguments to that handle, and the
 * no-argument constructor uses ErrorMessages.ILLEGAL_STATE.
 */
package unnamed;

public class OutOfBoundsException extends IllegalStateException implements Provider2 {

	private static final long SERIAL_VERSION = -6024911025449780478L;

	private final Handle2 messages = new Handle2(this);
	
	@Override
	public String getLocalizedMessage() {
		return messages.getLocalizedMessage();
	}
	
	public OutOfBoundsException(LocalizedName i, Object...args) {
		messages.addMessage(i, args);
	}

    

	@Override
	public Handle2 get() {
		return messages;
	}
	
	public OutOfBoundsException() {
		this(ErrorMessages.ILLEGAL_STATE);
	}

	
	
	public OutOfBoundsException(Throwable cause, LocalizedName i,
			Object... args) {
		super(cause);
		messages.addMessage(i, args);
	}
	
	@Override
	public String getMessage() {
		return messages.getMessage();
	}

	
}
