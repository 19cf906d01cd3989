package unnamed;

/**
 * Exception carrying the {@link ErrorMessages#DEFAULT_ERROR} message.
 */
public class DefaultError extends LocalizedArgumentException
{

	private static final long serialVersionUID = 1784999305030258247L;

	public DefaultError()
	{
		super(ErrorMessages.DEFAULT_ERROR);
	}
}
