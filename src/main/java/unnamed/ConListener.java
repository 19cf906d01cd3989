/*
 * Callback interface for changes to a NullableList: a value set at an index, a sublist at an
 * index, a removal, or an index moved.
 */
package unnamed;

import java.util.EventListener;
import java.util.List;

public interface ConListener extends EventListener
{
	public void onValue(NullableList collection, int index, Object newValue);

	public void onList(NullableList collection, int index, List sublist);

	public void onRemoved(NullableList collection, int index);

	public void onIndexChanged(NullableList collection, int oldIndex, int newIndex);
}
