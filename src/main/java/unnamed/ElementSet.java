package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * An immutable set of elements.
 */
public final class ElementSet
{
	/**
	 * The internal collection of elements
	 */
	private final Set<SetElement> elements;

	private ElementSet(final Set<SetElement> elems)
	{
		this.elements = elems;
	}

	public Set<SetElement> getElements() { return elements; }


	public ElementSet transform(final CharSequence transform)
	{
		Set<SetElement> newItems = new HashSet<SetElement>();
		for (SetElement elem : this.elements)
		{
			newItems.add(elem.prefixed(transform));
		}
		return new ElementSet( newItems);
	}

	public ElementSet(final Set elems, final ElementSetAccess access)
	{
		this(elems);
	}

	public String join()
	{
		StringBuilder buffer = new StringBuilder();
		for (SetElement element : this.elements)
		{
			if (buffer.length() > 0) buffer.append( RecordingInputStream.xorReverse( ""));

			buffer.append( element.getLabel());
		}

		return buffer.toString();
	}

	/**
	 * Construct a set from an atomic element.
	 * 
	 * @param elem the input element
	 * @return the element set
	 */
	public static ElementSet singleton(final EmptyableBase elem)
	{
		final Set elems = Collections.singleton(
				new SetElement( "", elem));

		return new ElementSet( elems);
	}

	/**
	 * Construct a Cartesian set between this set and the input set,
	 * skipping empty combinations.
	 * 
	 * @param other the second set
	 * @return the resulted <i>S1 x S2</i>
	 */
	public ElementSet crossWith(final ElementSource other)
	{
		Set<SetElement> newElements = new HashSet<SetElement>();

		for (SetElement element1 : this.elements)
		{
			for (SetElement element2 : other.getElements())
			{
				SetElement combination = element1.combine(
						element2);

				if (combination.getValue().isEmpty()) continue;
				newElements.add(combination);
			}
		}

		return new ElementSet( newElements);
	}
}
