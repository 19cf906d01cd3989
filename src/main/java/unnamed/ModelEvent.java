/*
 * An EventObject whose source is an EvalSentinel; getSentinel casts the source back to that type.
 */
package unnamed;

import java.util.EventObject;

public class ModelEvent extends EventObject
{
	public ModelEvent(EvalSentinel source)
	{
		super(source);
	}

	public EvalSentinel getSentinel()
	{
		return (EvalSentinel)getSource();
	}
}
