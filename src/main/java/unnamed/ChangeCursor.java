/*
 * Follows a chain of keyed lookups from a source object and keeps listeners on every link, so the
 * final value stays current. values[0] holds the source value taken from the owner, and each
 * values[i] is the owner's value of values[i-1] under path key i-1; current and nextValue are read
 * from the last link with the last path key. When a link reports a change, through a keyed-source
 * callback or a property change, the cursor finds that link, checks the key and rebuilds from the
 * next link on, then passes the old state to TreeModel.notifyListeners. Static accessors expose
 * the private state, and releaseOf detaches every listener.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

public final class ChangeCursor
    implements ValueObserver, ChangeObserver, PropertyChangeListener
{
    /**
     * One slot per path key; slot i is the object listened to under key i. The length is fixed at
     * construction from the owner's path.
     */
    private Object[] values;
    public final TreeModel owner;
    private Object source;
    private boolean suspended;
    /**
     * Source value captured by captureSource; only updateFrom(0) copies it into values[0].
     */
    private Object pending;
    private Object current;
    private Object nextValue;

    private boolean hasValue()
    {
        // A cursor has a value when the accessor lookup on the last link succeeded, so this is
        // false whenever the last link is null or noValue.
        return nextValue != null;
    }

    private boolean isCurrentSet()
    {
        return current != TreeModel.noValue();
    }


    public void onChange(UpdateEvent event)
    {
        // Events with isChanged false are dropped without recomputing anything.
        if (!event.isChanged()) return;
        fireChange(event);
    }

    private void fireChange(UpdateEvent event) {
        ignoreIndex(0);
        Object oldValue = current;
        // Captured before recomputing, so listeners receive the previous presence and the previous
        // current value.
        boolean changed = hasValue();
        // The source value is re-read before rebuilding from slot 0, since updateFrom(0) copies
        // pending into values[0].
        captureSource();
        updateFrom(0);
        computeCurrent();
        computeNext();
        TreeModel.notifyListeners(owner, changed, oldValue, this);
    }

    public void onReplace(KeyedSource map, Object key, Object value)
    {
        advanceIfMatch(map, key);
    }

    public void onChange(KeyedSource map, Object key, Object value)
    {
        advanceIfMatch(map, key);
    }

    public void onInsert(KeyedSource map, Object key)
    {
        advanceIfMatch(map, key);
    }

    private void computeNext()
    {
        Object base = values[TreeModel.getPath(owner).length() - 1];
        if (base == null || base == TreeModel.noValue()) {
            nextValue = null;
            return;
        }
        nextValue = TreeModel.getAccessor(owner, base, TreeModel.getPath(owner).getLast());
        if (nextValue == null) {
            TreeModel.log(ErrorMessages2.decode(""), MessageKey2.decode(""));
            return;
        }
    }

    private void advanceIfMatch(KeyedSource t, Object adjustment)
    {
        // While suspended, keyed-source callbacks are ignored, so those changes are picked up only
        // by a later rebuild.
        if (suspended) return;
        int source = indexOf(t);
        // A callback from an object this cursor does not track is treated as an internal error
        // rather than ignored.
        if (source == -1) throw new AssertionError();
        Object sourceValue = TreeModel.getPath(owner).get(source);
        // Only a change to the key this link is followed by matters; with path (a, b), a change to
        // key b on values[0] is ignored, while a change to a rebuilds from slot 1.
        if (!adjustment.equals(sourceValue)) return;
        advanceTo(source + 1);
    }

    private void advanceTo(int index) {
        ignoreIndex(index);
        boolean had = hasValue();
        Object old = current;
        updateFrom(index);
        computeCurrent();
        // When the changed link is the last one, no slot is rebuilt and nextValue is kept, because
        // its base and key are unchanged; only current is re-read.
        if (index != TreeModel.getPath(owner).length())
            computeNext();
        TreeModel.notifyListeners(owner, had, old, this);
    }

    private void computeCurrent()
    {
        Object base = values[TreeModel.getPath(owner).length() - 1];
        if (base == null || base == TreeModel.noValue()) {
            current = TreeModel.noValue();
            return;
        }
        current = TreeModel.getValue(owner, values[TreeModel.getPath(owner).length() - 1], TreeModel.getPath(owner).getLast());

        if (current == TreeModel.noValue()) {
            TreeModel.log(ErrorMessages2.decode(""), MessageKey2.decode(""));
        }
    }

    private void updateFrom(int zeroState)
    {
        // Ensures that only the first missing link in one pass is logged, so a break near the
        // start is not logged again for every later slot.
        boolean erp = false;
        if (zeroState == 0) {
            Object newVal = pending;
            // Slot 0 is replaced only when the captured source is a different object; the old
            // object loses this cursor as listener and the new one gains it under the first key.
            if (values[0] != newVal) {
                TreeModel.removeListener(owner, values[0], TreeModel.getPath(owner).get(0), this);
                values[0] = newVal;
                if (newVal == null) {
                    erp = true;
                    TreeModel.log(ErrorMessages2.decode(""), MessageKey2.decode(""));
                }
                else {
                    TreeModel.addListener(owner, newVal, TreeModel.getPath(owner).get(0), this);
                }
            }
            ++zeroState;
        }
        for (int i = zeroState; i < TreeModel.getPath(owner).length(); ++i) {
            Object old = values[i];

            Object newVal = TreeModel.getValue(owner, values[i - 1], TreeModel.getPath(owner).get(i - 1));

            // Compared by identity; an unchanged object keeps its listener, but later slots are
            // still rechecked.
            if (newVal == old) continue;

            TreeModel.removeListener(owner, old, TreeModel.getPath(owner).get(i), this);
            values[i] = newVal;
            // A null or noValue link gets no listener, so nothing below a broken link reports
            // changes until an earlier link changes again.
            if (newVal == null)
            {
                if (!erp) {
                    erp = true;
                    TreeModel.log(ErrorMessages2.decode(""), MessageKey2.decode(""));
                }
            }
            else if (newVal == TreeModel.noValue())
            {
                if (!erp) {
                    erp = true;
                    TreeModel.log(ErrorMessages2.decode(""), MessageKey2.decode(""));
                }
            }
            else
                TreeModel.addListener(owner, newVal, TreeModel.getPath(owner).get(i), this);
        }
    }


    private int indexOf(Object payload)
    {
        // An identity match on the tracked objects is tried first.
        for (int i = 0; i < values.length; ++i)
            if (values[i] == payload) return i;
        // A Map payload that is not itself tracked gets no adapter lookup.
        if (payload instanceof Map) return -1;
        for (int i = 0; i < values.length; ++i)
        {
            if (values[i] == null) continue;
            Object h = TreeModel.getPath(owner).get(i);
            // Otherwise the payload may be the adapter the owner supplies for a tracked object and
            // its key, again compared by identity.
            Object hv = TreeModel.adapterFor(owner, values[i], h);
            if (hv == payload) return i;
        }
        return -1;
    }

    private void ignoreIndex(int ignoreIfLessThan)
    {
        // Intentionally does nothing.
    }

    private void release()
    {
        // Removes the listener for every slot, including null or noValue ones, since the call is
        // made for each index.
        for (int i = 0; i < TreeModel.getPath(owner).length(); ++i)
        {
            TreeModel.removeListener(owner, values[i], TreeModel.getPath(owner).get(i), this);
        }
        if (TreeModel.getSourceTracker(owner) != null)
            TreeModel.getSourceTracker(owner).removeListener(source, this);

        pending = null;
        // The values array and cached results are nulled, so release has to be the last call made
        // on the cursor.
        current = nextValue = values = null;
    }

    private ChangeCursor(TreeModel owner, Object source)
    {
        this.owner = owner;
        this.source = source;
        values = new Object[TreeModel.getPath(owner).length()];
        // noValue in slot 0 differs from any captured source other than noValue itself, so the
        // first updateFrom(0) stores the source and registers the first listener.
        values[0] = TreeModel.noValue();
        // The cursor subscribes to the source tracker before it reads the source value.
        if (TreeModel.getSourceTracker(owner) != null)
            TreeModel.getSourceTracker(owner).addListener(source, this);
        captureSource();
        updateFrom(0);
        computeCurrent();
        computeNext();
    }

    // Lets the owner create cursors through the private constructor.
    public ChangeCursor(TreeModel owner, Object source, CursorAccessTag tag)
    {
        this(owner, source);
    }

    private void captureSource()
    {
        pending = TreeModel.getSourceValue(owner, source);
    }


    public void propertyChange(PropertyChangeEvent evt) {
        onPropertyChanged(evt);
    }

    private void onPropertyChanged(PropertyChangeEvent event) {
        if (suspended) return;
        Object source = event.getSource();
        int var = indexOf(source);
        if (var == -1) throw new AssertionError();
        String name = event.getPropertyName();
        // A null property name is taken as a change that may affect any key, so the rebuild runs
        // without a key check.
        if (name != null)
        {
            Object afterV = TreeModel.getPath(owner).get(var);
            if (!afterV.equals(name)) return;
        }

        advanceTo(var + 1);
    }

    public static Object sourceOf(ChangeCursor cursor)
    {
        return cursor.source;
    }

    public static Object nextValueOf(ChangeCursor cursor)
    {
        return cursor.nextValue;
    }

    public static Object currentOf(ChangeCursor cursor)
    {
        return cursor.current;
    }

    public static void refreshCurrentOf(ChangeCursor cursor)
    {
        cursor.computeCurrent();
    }

    public static boolean setSuspended(ChangeCursor cursor, boolean suspended)
    {
        cursor.suspended = suspended;
        // Returns the flag that was just stored.
        return suspended;
    }

    public static void ignoreIndexOf(ChangeCursor cursor, int index)
    {
        cursor.ignoreIndex(index);
    }

    public static boolean hasValueOf(ChangeCursor cursor)
    {
        return cursor.hasValue();
    }

    public static Object[] valuesOf(ChangeCursor cursor)
    {
        return cursor.values;
    }

    public static boolean isCurrentSetOf(ChangeCursor cursor)
    {
        return cursor.isCurrentSet();
    }

    public static void releaseOf(ChangeCursor cursor)
    {
        cursor.release();
    }
}
