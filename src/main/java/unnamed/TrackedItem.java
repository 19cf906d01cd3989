/*
 * Mutable record for a labelled item: a label, a free-text note, a settable timestamp, a creation
 * time fixed at construction, and two linked lists of history longs and flag integers. The getters
 * hand out the live lists. Synchronization covers only returning the reference, not later use of
 * the list, so callers changing the lists need to coordinate, for example through the public lock
 * field.
 */
package unnamed;

import java.util.Calendar;
import java.util.LinkedList;

public class TrackedItem
{
	private String label;
	private final LinkedList<Long> history;
	private final LinkedList<Integer> flags;
	private long timestamp = 0;
	private String note = "";
	private long createdAt = 0;
	public Object lock = new Object();

	public TrackedItem(String label_)
	{
		// createdAt holds epoch milliseconds from the system clock; it is set once and has no
		// setter.
		createdAt = Calendar.getInstance().getTimeInMillis();
		label = label_;
		history = new LinkedList<Long>();
		flags = new LinkedList<Integer>();
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public String getNote()
	{
		return note;
	}

	@Override
	public String toString()
	{
		return label;
	}

	public long getCreatedAt()
	{
		return createdAt;
	}

	public void setLabel(String label_)
	{
		label = label_;
	}

	public long getTimestamp()
	{
		return timestamp;
	}
	
	public String getLabel()
	{
		return label;
	}

	public synchronized LinkedList<Long> getHistory()
	{
		return history;
	}

	public synchronized LinkedList<Integer> getFlags()
	{
		return flags;
	}



}
