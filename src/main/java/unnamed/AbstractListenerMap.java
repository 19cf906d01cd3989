/*
 * Keeps lists of ChangeObserver per key and hands each UpdateEvent to the list for its source,
 * leaving value access to subclasses. The registry is created lazily on the first add. In shared
 * mode it is a single list for every key. Otherwise it is an IdentityHashMap from key to list.
 * addListener and removeListener call onFirstAdded and onLastRemoved when a list goes from empty
 * to non-empty or back, passing null as the key in shared mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractListenerMap<S, V> 
 extends Accessor<S, V> {
  /**
   * When true, every key shares one list and the hooks receive null. The no-argument constructor
   * sets it to false.
   */
  private final boolean identityKeyed;
  // a single shared list when identityKeyed, otherwise a map from key to its list
  private Object registry;
  
  public final boolean hasListeners(S field) {
    List<ChangeObserver> listeners= this.findListeners(field, false);
    return listeners != null && listeners.size() != 0;
    
  }
  
  /**
   * With b true, the map and list are created when missing. With b false, it only looks up and may
   * return null. Keys are compared by reference, so equal but distinct objects get separate lists.
   */
  private List<ChangeObserver> findListeners(S one, boolean b) {
    if (this.identityKeyed) {
      List<ChangeObserver> listeners= (List<ChangeObserver>)this.registry;
      
      if (listeners == null && b) {
        listeners= new ArrayList<>();
        
        this.registry= listeners;
      }
      
      return listeners;
    }
    
    IdentityHashMap<S, List<ChangeObserver>> head= (IdentityHashMap<S, List<ChangeObserver>>)this.registry;
    
    if (head == null) {
      if (! b) return null;
      
      head= new IdentityHashMap<>();
      this.registry= head;
    }
    
    List<ChangeObserver> listeners= head.get(one);
    // A list emptied by removeListener stays in the map, so a later add reuses it.
    if (listeners == null && b) {
      listeners= new ArrayList<>();
      head.put(one, listeners);
      
    }
    
    return listeners;
  }

  @Override
  public abstract boolean isWritable(S field);

  @Override
  public abstract Class<? extends V> getValueType(S field);

  @Override
  public final void addListener(S one, ChangeObserver listener) {
    if (listener == null) return;
    
    List<ChangeObserver> listeners= this.findListeners(one, true);
    // Duplicates are allowed: adding the same observer twice stores it twice, and dispatch
    // notifies it twice.
    boolean somethingAdded= listeners.size() != 0;
    listeners.add(listener);
    
    if (! somethingAdded) {
      this.onFirstAdded(this.identityKeyed ? null : one);
    }
  }

  @Override
  public final void removeListener(S one, ChangeObserver listener) {
    if (listener == null) return;
    
    List<ChangeObserver> listeners= this.findListeners(one, false);
    if (listeners == null) return;
    
    boolean somethingRemained= listeners.size() != 0;
    // Only the first matching entry is removed.
    listeners.remove(listener);
    
    // The hook fires only when this call emptied the list. Removing from an absent or already
    // empty list does nothing.
    if (somethingRemained && listeners.size() == 0) {
      this.onLastRemoved(this.identityKeyed ? null : one);
    }
  }

  public void onFirstAdded(S key) {}

  public void onLastRemoved(S key) {}

  public AbstractListenerMap() {
    this(false);
    
  }
  
  public AbstractListenerMap(boolean identityKeyed) {
    this.identityKeyed= identityKeyed;
    
  }
  
  @Override
  public final ChangeObserver[] getListeners(S field) {
    List<ChangeObserver> listeners= this.findListeners(field, false);
    // Returns an empty array rather than null when no list exists.
    if (listeners == null) return new ChangeObserver[]{};
    
    ChangeObserver[] array= new ChangeObserver[listeners.size()];
    array= listeners.toArray(array);
    
    return array;
  }

  @Override
  public abstract boolean isReadable(S field);

  @Override
  public abstract void setValue(S field, V value);

  @Override
  public abstract V getValue(S field);

  public final void dispatch(UpdateEvent ev) {
    S field= (S)ev.getSourceObject();
    List<ChangeObserver> listeners= this.findListeners(field, false);
    if (listeners == null) return;
    
    // Observers run in registration order. They must not add or remove observers for the same key
    // during the loop, or the ArrayList iterator throws ConcurrentModificationException.
    Iterator<ChangeObserver> he= listeners.iterator();
    while (he.hasNext()) {
      ChangeObserver listener= he.next();
      listener.onChange(ev);
    }
  }
}
