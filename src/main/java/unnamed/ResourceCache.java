/*
 * Keeps two indexes for cells. One is a handler store keyed by layer type, matte type, row and
 * column; the other is a pending table mapping cells to canvases. process moves a cell between
 * them as its kind and extracted pixel change, while getOrCreate and getSlot fetch or add entries.
 * release notifies the listener and removes only a pending canvas, and clear empties both indexes.
 * The listener is told through paint when new entries appear and is passed to accept when existing
 * ones change or leave.
 */
package unnamed;

public final class ResourceCache {
	public final Painter2 listener;
	private final HandlerRegistry store;
	private final SlotTable pending;

	public void process( int layerType, int matteType, Cell m ) {
			Canvas c = pending.get( m );
			int hKey = m.getRowIndex();
			int vKey = m.getColumnIndex();
			Key resourceKey = new Key( layerType, matteType, hKey, vKey );
			Handler r = store.find( resourceKey );

			// Kind 2 cells live as canvases. A new canvas is painted and scheduled for removal
			// only when no handler existed either. Any existing handler is notified and dropped
			// from the store.
			if ( m.getKind() == 2 ) {
				if ( c == null ) {
					c = new Canvas();
					if ( r == null ) {
						if( listener != null ) listener.paint( matteType, hKey, vKey, m, c );
						scheduleRemoval( layerType, matteType, hKey, vKey );
					}
					pending.put( m, c );
				}
				else {
					// An existing canvas is notified and reset rather than replaced, so the
					// pending table keeps the same object.
					c.accept( listener );
					c.resetState();
				}

				if ( r != null ) {
					r.accept( listener );
					store.unregister( resourceKey );
				}
			}
			else {
				Pixel newData = PixelExtractor.extract( m );

				// A blank pixel never creates a handler, so a blank cell without a handler stays
				// out of the store.
				if ( r == null ) {
					if ( newData != BlankValue.INSTANCE ) {
						r = new Handler( newData );
						if ( c == null ) {
							if( listener != null ) listener.paint( matteType, hKey, vKey, m, r );
							scheduleRemoval( layerType, matteType, hKey, vKey );
						}
						store.register( resourceKey, r );
					}
				}
				else {
					// The listener is notified only when setValue reports a change. A value that
					// became blank then removes the handler from the store.
					if ( r.setValue( newData ) ) {
                                          r.accept( listener );
                                        }
					if ( newData == BlankValue.INSTANCE ) {
                                          store.unregister( resourceKey );
                                        }
				}

				// A cell that is no longer kind 2 loses its pending canvas, whose fragments are
				// cleared before the listener sees it.
				if ( c != null ) {
					pending.remove( m );
					c.setFragments( (AbstractValueNode[]) null );

					c.accept( listener );
				}
			}
	}

	public Handler getOrCreate( int layerType, int matteType, int hKey, int vKey, Pixel newData) {
            Key resourceKey = new Key( layerType, matteType, hKey, vKey );
            Handler r = store.find( resourceKey );

            if ( r == null ) {
                r = new Handler( newData );
                store.register( resourceKey, r );

                if( listener != null ) listener.paint( matteType, hKey, vKey, r );
            }
            else if ( !sameKey( r.getValue(), newData ) ) {
                throw new IllegalStateException(CacheMessages.decode(""));
            }
            else if( listener != null ){
                    listener.paint( matteType, hKey, vKey, newData );
            }
            return r;
	}

	public Canvas getSlot( Cell key ) {
            // getSlot always returns a canvas, adding an empty one the first time a cell is seen.
            Canvas c = pending.get( key );
            if ( c == null ) {
                c = new Canvas();
                pending.put( key, c );
            }
            return c;
	}

	public void clear() {
		// The listener is told before the store and the pending table are emptied.
		if( listener != null ) listener.paint();

		store.clear();
		pending.clear();
	}

	public ResourceCache(Painter2 painter) {
		this.listener = painter;
		store = new HandlerRegistry();
		pending = new SlotTable();
	}

	/**
	 * Queues on the pending table a RemovalTask that carries this cache, the layer and matte
	 * types, and the coordinates.
	 */
	private void scheduleRemoval( int layerType, int matteType, int hKey, int vKey ) {
		final CellKey func = new CellKey( layerType, matteType );
		pending.post( new RemovalTask( this, func, hKey, vKey ) );
	}

	/**
	 * Compares first by class, then by a class-specific value: identity for BlankValue, == for
	 * NumberValue, equals for NumericValue2, and the boolean or error code for the last two. A
	 * null a gives false, a null b with a non-null a throws NullPointerException, and an unlisted
	 * class throws IllegalStateException.
	 */
	private boolean sameKey( Pixel a, Pixel b)
	{
		if(a == null) return false;
		Class<?> cls = a.getClass();
		if (cls != b.getClass()) return false;

		if (a == BlankValue.INSTANCE)
			return b == a;

		if (cls == NumberValue.class)
			return ((NumberValue)a).getValue() == ((NumberValue)b).getValue();

		if (cls == NumericValue2.class)
			return ((NumericValue2)a).getValue().equals(
			     ((NumericValue2)b).getValue());

		if (cls == BooleanValue3.class)
			return ((BooleanValue3)a).booleanValue() == ((BooleanValue3)b).booleanValue();

		if (cls == ErrorValue.class)
			return ((ErrorValue)a).getErrorCode() == ((ErrorValue)b).getErrorCode();

		throw new IllegalStateException( TypeMessages.decode("") + cls.getName() + CacheMessages.decode(""));
	}

	/**
	 * For a kind 2 cell, the pending canvas is removed and its fragments cleared before the
	 * listener sees it. Any other cell only has its handler notified, and the handler stays
	 * registered.
	 */
	public void release( int matteType, int layerType, Cell key ) {
		if ( key.getKind() == 2 ) {
			Canvas c = pending.remove( key );
			if ( c != null ) {
				c.setFragments( (AbstractValueNode[]) null );
				c.accept( listener );
			}
		}
		else {
			Key resourceKey = new Key( matteType, layerType, key.getRowIndex(), key.getColumnIndex() );
			Handler r = store.find( resourceKey );

			if ( r != null ) r.accept( listener );
		}
	}
}
