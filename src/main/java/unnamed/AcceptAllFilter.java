/*
 * Matcher2 that accepts every input, ignoring all three arguments.
 */
package unnamed;

public final class AcceptAllFilter implements Matcher2
{

	public boolean matches(int pixel, int other, int param)
	{
		return true;
	}

}
