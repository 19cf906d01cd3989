/*
 * Wraps a TypedTagValue and records which of four kinds it holds, either by inspecting an existing
 * value or by creating and initialising a new one of a given kind. Most methods pass straight
 * through to the wrapped value.
 */
package unnamed;

public class TagAccessor implements Counter {
	public TypedTagValue delegate = null;
	public int type;

	public final static int TYPE_BYTE = 1;
	public final static int TYPE_SHORT = 2;
	public final static int TYPE_STRING = 3;
	public final static int TYPE_INT = 4;

	public void setCount(int aCount) {
		// The cast keeps only the low 16 bits, so counts above 32767 change value.
		delegate.setCount((short) aCount);
	}

	public void setString(String name) {
		delegate.setString(name);
	}

	public int getDepth() {
		return delegate.getDepth();
	}

	public int getKind() {
		return type;
	}

	public void setHeight(int aHeight) {
		delegate.setHeight(aHeight);
	}

	public TagAccessor(TypedTagValue rawData) {
		this.delegate = rawData;
		// The checks run in order and the first match wins, so a value that reports int is typed
		// as int even if it also reports short.
		if (rawData.isInt()) {
			type = TYPE_INT;
		} else if (rawData.isShort()) {
			type = TYPE_SHORT;
		} else if (rawData.getLabel() != null && !DebugText.decode("").isEmpty() && rawData.getLabel().startsWith(DebugText.decode(""))) {
			type = TYPE_STRING;
		} else {
			type = TYPE_BYTE;
		}
	}

	public void setWidth(int aWidth) {
		// As with setCount, the width is narrowed to a short.
		delegate.setWidth((short) aWidth);
	}

	public int getHeight() {
		return delegate.getHeight();
	}

	public int getWidth() {
		return delegate.getWidth();
	}

	public TagAccessor(int type) {
		this.type = type;
		this.delegate = new TypedTagValue();
		// TYPE_STRING is stored as byte data; a type outside the four constants leaves the new
		// value uninitialised.
		switch (type) {
		case TYPE_SHORT:
			delegate.initAsShort();
			break;
		case TYPE_INT:
			delegate.initAsInt();
			break;
		case TYPE_BYTE:
		case TYPE_STRING:
			delegate.initAsByte();
		}
	}

	public String getString() {
		return delegate.getString();
	}

	public String getStringRaw() {
		return delegate.getStringRaw();
	}

	public void setStringValue(String aValue) {
		delegate.setStringValue(aValue);
	}

	public void setDepth(int aDepth) {
		delegate.setDepth(aDepth);
	}

	public String getName() {
		return delegate.getLabel();
	}

	public String getTitle() {
		return delegate.getText();
	}

	public void setName(String aName) {
		delegate.setName(aName);
	}

	public int readTotal() {
		return delegate.getTotal();
	}

	public void setTitle(String aDescription) {
		delegate.setText(aDescription);
	}
}
