package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
	private final List<JsonElement> values;

	public JsonArray() {
		values = new ArrayList<JsonElement>();
	}

	public JsonArray(final int capacity) {
		values = new ArrayList<JsonElement>(capacity);
	}

	@Override
	public JsonElement deepCopy() {
		return copy();
	}

	/**
	 * Creates a new JSON array and copies all of the elements into the new
	 * JSON array
	 * 
	 * @return a JSON array containing the same elements as this JSON array
	 */
	public JsonArray copy() {
		if (values.isEmpty()) {
			return new JsonArray();
		}

		final JsonArray copy = new JsonArray(values.size());

		for (final JsonElement element : values) {
			copy.addValue(element.deepCopy());
		}

		return copy;
	}

	/**
	 * Adds a Number to this array
	 * 
	 * @param value
	 *            the element to add, or null to add a JSON null
	 */
	public void addNumber(final Number value) {
		values.add(value == null ? JsonNull.INSTANCE : new JsonPrimitive(
				value));
	}

	/**
	 * Adds a String to this array
	 * 
	 * @param value
	 *            the element to add, or null to add a JSON null
	 */
	public void addString(final String value) {
		values.add(value == null ? JsonNull.INSTANCE : new JsonPrimitive(
				value));
	}

	/**
	 * Adds a character to this array
	 * 
	 * @param value
	 *            the element to add, or null to add a JSON null
	 */
	public void addChar(final Character value) {
		values.add(value == null ? JsonNull.INSTANCE : new JsonPrimitive(
				value));
	}

	/**
	 * Adds a Boolean to this array
	 * 
	 * @param value
	 *            the element to add, or null to add a JSON null
	 */
	public void addBoolean(final Boolean value) {
		values.add(value == null ? JsonNull.INSTANCE : new JsonPrimitive(
				value));
	}

	/**
	 * Adds a JSON element to this array
	 * 
	 * @param value
	 *            the element to add, or null to add a JSON null
	 */
	public void addValue(JsonElement value) {
		if (value == null) {
			value = JsonNull.INSTANCE;
		}

		values.add(value);
	}

	/**
	 * Adds all of the elements of a JSON array to this array
	 * 
	 * @param array
	 *            the JSON array to add elements from
	 */
	public void addAll(final JsonArray array) {
		values.addAll(array.values);
	}

	/**
	 * Replaces the element at the specified position in this array with the new
	 * element
	 * 
	 * @param index
	 *            the index to change
	 * @param element
	 *            the new element
	 * @return the old element that was replaced
	 */
	public JsonElement setAt(final int index, final JsonElement element) {
		return values.set(index, element);
	}

	/**
	 * Removes an element from this array
	 * 
	 * @param index
	 *            the index to remove
	 * @return the old element that was removed
	 */
	public JsonElement removeAt(final int index) {
		return values.remove(index);
	}

	/**
	 * Removes a specific element from this array
	 * 
	 * @param value
	 *            the element to remove
	 */
	public boolean remove(final JsonElement value) {
		return values.remove(value);
	}

	/**
	 * Returns whether this array contains a specific element
	 * 
	 * @param value
	 *            the element to find
	 * @return true if the element was found, or false otherwise
	 */
	public boolean contains(final JsonElement value) {
		return values.contains(value);
	}

	/**
	 * Returns the number of values in this array
	 * 
	 * @return the number of values
	 */
	public int size() {
		return values.size();
	}

	/**
	 * Returns an iterator over the elements of this array.
	 * 
	 * @return the element iterator.
	 */
	@Override
	public Iterator<JsonElement> iterator() {
		return values.iterator();
	}

	@Override
	public boolean getAsBoolean() {
		if (values.size() == 1) {
			return values.get(0).getAsBoolean();
		}

		throw new IllegalStateException();
	}

	@Override
	public Number getAsNumber() {
		if (values.size() == 1) {
			return values.get(0).getAsNumber();
		}

		throw new IllegalStateException();
	}

	@Override
	public String getAsString() {
		if (values.size() == 1) {
			return values.get(0).getAsString();
		}

		throw new IllegalStateException();
	}

	@Override
	public double getAsDouble() {
		if (values.size() == 1) {
			return values.get(0).getAsDouble();
		}

		throw new IllegalStateException();
	}

	@Override
	public BigDecimal getAsBigDecimal() {
		if (values.size() == 1) {
			return values.get(0).getAsBigDecimal();
		}

		throw new IllegalStateException();
	}

	@Override
	public BigInteger getAsBigInteger() {
		if (values.size() == 1) {
			return values.get(0).getAsBigInteger();
		}

		throw new IllegalStateException();
	}

	@Override
	public float getAsFloat() {
		if (values.size() == 1) {
			return values.get(0).getAsFloat();
		}

		throw new IllegalStateException();
	}

	@Override
	public long getAsLong() {
		if (values.size() == 1) {
			return values.get(0).getAsLong();
		}

		throw new IllegalStateException();
	}

	@Override
	public int getAsInt() {
		if (values.size() == 1) {
			return values.get(0).getAsInt();
		}

		throw new IllegalStateException();
	}
	
	@Override
	public byte getAsByte() {
		if (values.size() == 1) {
			return values.get(0).getAsByte();
		}

		throw new IllegalStateException();
	}
	
	@Override
	public char getAsCharacter() {
		if (values.size() == 1) {
			return values.get(0).getAsCharacter();
		}

		throw new IllegalStateException();
	}

	@Override
	public short getAsShort() {
		if (values.size() == 1) {
			return values.get(0).getAsShort();
		}

		throw new IllegalStateException();
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	/**
	 * Calls equals(Object) on the underlying list of JSON elements
	 */
	@Override
	public boolean equals(final Object obj) {
		return obj == this || obj instanceof JsonArray
				&& ((JsonArray) obj).values.equals(values);
	}

	/**
	 * Gets the element at a specific position in this array
	 * 
	 * @param index
	 *            the index to return the element at
	 * @return the element at the index
	 */
	public JsonElement getAt(final int index) {
		return values.get(index);
	}

	/**
	 * Returns whether or not this array is empty
	 */
	public boolean isEmpty() {
		return values.isEmpty();
	}
}
