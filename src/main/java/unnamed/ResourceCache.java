package unnamed;

public final class ResourceCache {
	public final Painter2 listener;
	private final HandlerRegistry store;
	private final SlotTable pending;

	public void process( int layerType, int matteType, Cell m ) {
			CellSlot c = pending.get( m );
			int hKey = m.getX();
			int vKey = m.getY();
			Key resourceKey = new Key( layerType, matteType, hKey, vKey );
			Handler r = store.find( resourceKey );

			if ( m.getType() == 2 ) {
				if ( c == null ) {
					c = new CellSlot();
					if ( r == null ) {
						if( listener != null ) listener.slotCreated( matteType, hKey, vKey, m, c );
						scheduleRemoval( layerType, matteType, hKey, vKey );
					}
					pending.put( m, c );
				}
				else {
					c.flush( listener );
					c.reset();
				}

				if ( r != null ) {
					r.flush( listener );
					store.unregister( resourceKey );
				}
			}
			else {
				Pixel newData = PixelExtractor.extract( m );

				if ( r == null ) {
					if ( newData != EmptyPixel.INSTANCE ) {
						r = new Handler( newData );
						if ( c == null ) {
							if( listener != null ) listener.handlerCreated( matteType, hKey, vKey, m, r );
							scheduleRemoval( layerType, matteType, hKey, vKey );
						}
						store.register( resourceKey, r );
					}
				}
				else {
					if ( r.setData( newData ) ) {
                                          r.flush( listener );
                                        }
					if ( newData == EmptyPixel.INSTANCE ) {
                                          store.unregister( resourceKey );
                                        }
				}

				if ( c != null ) {
					pending.remove( m );
					c.setFragments( (Fragment[]) null );

					c.flush( listener );
				}
			}
	}

	public Handler getOrCreate( int layerType, int matteType, int hKey, int vKey, Pixel newData) {
            Key resourceKey = new Key( layerType, matteType, hKey, vKey );
            Handler r = store.find( resourceKey );

            if ( r == null ) {
                r = new Handler( newData );
                store.register( resourceKey, r );

                if( listener != null ) listener.handlerAdded( matteType, hKey, vKey, r );
            }
            else if ( !sameKey( r.getData(), newData ) ) {
                throw new IllegalStateException(CacheMessages.decode(""));
            }
            else if( listener != null ){
                    listener.dataReused( matteType, hKey, vKey, newData );
            }
            return r;
	}

	public CellSlot getSlot( Cell key ) {
            CellSlot c = pending.get( key );
            if ( c == null ) {
                c = new CellSlot();
                pending.put( key, c );
            }
            return c;
	}

	public void clear() {
		if( listener != null ) listener.cleared();

		store.clear();
		pending.clear();
	}

	public ResourceCache(Painter2 painter) {
		this.listener = painter;
		store = new HandlerRegistry();
		pending = new SlotTable();
	}

	private void scheduleRemoval( int layerType, int matteType, int hKey, int vKey ) {
		final LayerPair func = new LayerPair( layerType, matteType );
		pending.post( new RemovalTask( this, func, hKey, vKey ) );
	}

	private boolean sameKey( Pixel a, Pixel b)
	{
		if(a == null) return false;
		Class<?> cls = a.getClass();
		if (cls != b.getClass()) return false;

		if (a == EmptyPixel.INSTANCE)
			return b == a;

		if (cls == NumberValue.class)
			return ((NumberValue)a).getNumber() == ((NumberValue)b).getNumber();

		if (cls == ObjectValue.class)
			return ((ObjectValue)a).getValue().equals(
			     ((ObjectValue)b).getValue());

		if (cls == CodeValue.class)
			return ((CodeValue)a).getCode() == ((CodeValue)b).getCode();

		if (cls == ErrorValue.class)
			return ((ErrorValue)a).getErrorCode() == ((ErrorValue)b).getErrorCode();

		throw new IllegalStateException( TypeMessages.decode("") + cls.getName() + CacheMessages.decode(""));
	}

	public void release( int matteType, int layerType, Cell key ) {
		if ( key.getType() == 2 ) {
			CellSlot c = pending.remove( key );
			if ( c != null ) {
				c.setFragments( (Fragment[]) null );
				c.flush( listener );
			}
		}
		else {
			Key resourceKey = new Key( matteType, layerType, key.getX(), key.getY() );
			Handler r = store.find( resourceKey );

			if ( r != null ) r.flush( listener );
		}
	}
}
