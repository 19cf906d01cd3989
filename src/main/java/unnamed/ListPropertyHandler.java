package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Defines property resolution behavior on objects that are lists.
 * <p>
 * The index may be given as a Number, Character, Boolean or a String holding a number.
 */
public class ListPropertyHandler extends ELResolverBase {
	private boolean readOnly;
	
	private static Class<?> unmodifiableListClass = Collections.unmodifiableList(new ArrayList<>()).getClass();

	/**
	 * Creates a new read/write list resolver.
	 */
	public ListPropertyHandler() {
		readOnly = false;
	}

	/**
	 * Creates a new list resolver whose read-only status is determined by the given parameter.
	 */
	public ListPropertyHandler(boolean readOnly) {
		this.readOnly = readOnly;
	}

	@Override
	public Iterator<FeatureDescriptor> getFeatureDescriptors(EvalSentinel context, Object base) {
		return null;
	}

	private int toIndex(Object index) {
		if (index instanceof Integer)
			return ((Integer) index).intValue();
		else if (index instanceof Character)
			return (char) ((Character) index);
		else if (index instanceof Boolean)
			return (boolean) ((Boolean) index) ? 1 : 0;
		else if (index instanceof Number)
			return ((Number) index).intValue();
		else if (index instanceof String)
			return Integer.parseInt((String) index);
		else
			throw new IllegalArgumentException();
	}

	/**
	 * If the base object is a list, marks the context and returns <code>Object.class</code>.
	 *
	 * @throws ConfigurationException
	 *             if the given index is out of bounds for this list.
	 * @throws NullPointerException
	 *             if context is <code>null</code>
	 * @throws IllegalArgumentException
	 *             if the property could not be coerced into an integer.
	 */
	@Override
	public Class<?> getCommonPropertyType(EvalSentinel context, Object base, Object property) {
		if (context == null) {
			throw new NullPointerException();
		}

		if (base != null && base instanceof List) {
			context.setStrict(true);
			List<?> list = (List<?>) base;
			int index = toIndex(property);
			if (index < 0 || index >= list.size()) {
				throw new ConfigurationException();
			}
			return Object.class;
		}

		return null;
	}

	/**
	 * @return <code>null</code> if base is not a List; otherwise Integer.
	 */
	@Override
	public Class<?> getType(EvalSentinel context, Object base) {
		if (base != null && base instanceof List) {
			return Integer.class;
		}
		return null;
	}

	/**
	 * If the base object is a list, marks the context and returns the value at the given index, or null if the index is out of
	 * bounds.
	 *
	 * @throws NullPointerException
	 *             if context is <code>null</code>
	 * @throws IllegalArgumentException
	 *             if the property could not be coerced into an integer.
	 */
	@Override
	public Object getValue(EvalSentinel context, Object base, Object property) {
		if (context == null) {
			throw new NullPointerException();
		}

		if (base != null && base instanceof List) {
			context.setStrict(true);
			List<?> list = (List<?>) base;
			int idx = toIndex(property);
			if (idx < 0 || idx >= list.size())
				return null;
			else
				return list.get(idx);
		}
		return null;
	}

	/**
	 * If the base object is a list, marks the context and returns <code>true</code> if the list was created by
	 * {@link Collections#unmodifiableList} or this resolver is read-only.
	 *
	 * @throws ConfigurationException
	 *             if the given index is out of bounds for this list.
	 * @throws NullPointerException
	 *             if context is <code>null</code>
	 */
	@Override
	public boolean isReadOnly(EvalSentinel context, Object base, Object property) {
		if (context == null) {
			throw new NullPointerException();
		}

		if (base != null && base instanceof List) {
			context.setStrict(true);
			List<?> list = (List<?>) base;
			int index = toIndex(property);
			if (index < 0 || index >= list.size()) {
				throw new ConfigurationException();
			}

			return list.getClass() == unmodifiableListClass || readOnly;
		}
		return false;
	}

	/**
	 * If the base object is a list, marks the context and sets the value at the given index. ClassCastException,
	 * NullPointerException and IllegalArgumentException from the list are propagated.
	 *
	 * @throws ConfigurationException
	 *             if the given index is out of bounds for this list.
	 * @throws NullPointerException
	 *             if context is <code>null</code>
	 * @throws IllegalArgumentException
	 *             if the property could not be coerced into an integer.
	 * @throws PropertyNotWritableException
	 *             if this resolver is read-only or the list does not support setting.
	 */
	@Override
	public void setValue(EvalSentinel context, Object base, Object property, Object val) {
		if (context == null) {
			throw new NullPointerException();
		}

		if (base != null && base instanceof List) {
			context.setStrict(true);
			List<Object> list = (List<Object>) base;
			int idx = toIndex(property);

			if (readOnly) {
				throw new PropertyNotWritableException();
			}

			try {
				list.set(idx, val);
			} catch (UnsupportedOperationException e) {
				throw new PropertyNotWritableException();
			} catch (IndexOutOfBoundsException e) {
				throw new ConfigurationException();
			} catch (ClassCastException e) {
				throw e;
			} catch (NullPointerException e) {
				throw e;
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}
	}
}
