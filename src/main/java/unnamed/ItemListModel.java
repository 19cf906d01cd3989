/*
 * Adapts a ModelBase to Swing's ListModel. The size comes from itemCount and each element from
 * column 0 of valueAt, and the ModelBase change callbacks become ListDataEvents sent to each
 * registered listener. Listeners are kept in a copy-on-write list, so adding or removing one while
 * an event is being delivered does not disturb the loop that is delivering it.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * List model that forwards change notifications to registered Swing listeners.
 */
public final class ItemListModel
    extends ModelBase
    implements ListModel
{

    private final List<ListDataListener> listeners;

    public final Delegate source;

    /**
     * Computed from Delegate's class, so the length guards below run only when assertions are
     * enabled for that class; otherwise a zero or negative length goes on to build an event.
     */
    private static final boolean assertionsDisabled = !Delegate.class.desiredAssertionStatus();

    @Override
    public void elementChanged(int index)
    {
        fireContentsChanged(index, index);
    }

    @Override
    public void modelChanged()
    {
        fireContentsChanged(0, itemCount());
    }

    public ItemListModel(Delegate delegate)
    {
        super();
        listeners = new CopyOnWriteArrayList<ListDataListener>();
        source = delegate;
    }

    @Override
    public void fireIntervalAdded(int startIndex, int length)
    {
        if (!assertionsDisabled && length <= 0)
        {
            throw new AssertionError();
        } else
        {
            // Event type 1 is INTERVAL_ADDED, and the end index is inclusive: start 3 with length
            // 2 reports indices 3 to 4.
            ListDataEvent event = new ListDataEvent(this, 1, startIndex, (startIndex + length) - 1);
            
            for (ListDataListener listener : listeners) listener.intervalAdded(event);
            
            return;
        }
    }

    @Override
    public PrioritizedTask[] getItems()
    {
        // Always a one-element array holding the delegate's current task.
        return (new PrioritizedTask[] {source.getTask()});
    }

    private void fireContentsChanged(int index0, int index1)
    {
        // Type 0 is CONTENTS_CHANGED, and both indices are inclusive.
        ListDataEvent event = new ListDataEvent(this, 0, index0, index1);
        
        for (ListDataListener listener : listeners) listener.contentsChanged(event);
        
    }

    public int getSize()
    {
        return itemCount();
    }

    @Override
    public void fireIntervalRemoved(int startIndex, int length)
    {
        if (!assertionsDisabled && length <= 0)
        {
            throw new AssertionError();
        } else
        {
            // Type 2 is INTERVAL_REMOVED, with the same inclusive end as for additions.
            ListDataEvent event = new ListDataEvent(this, 2, startIndex, (startIndex + length) - 1);
            
            for (ListDataListener listener : listeners) listener.intervalRemoved(event);
            
            return;
        }
    }

    public Object getElementAt(int index)
    {
        // Only column 0 of the underlying model is exposed to the list.
        return valueAt(index, 0);
    }

    public void addListDataListener(ListDataListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public void rangeChanged(int start, int end)
    {
        fireContentsChanged(start, start);
    }

    public void removeListDataListener(ListDataListener listener)
    {
        listeners.remove(listener);
    }
}
