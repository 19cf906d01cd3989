/*
 * Pairs a name with an integer rank; ordering uses the rank difference only, so names with equal
 * rank compare as equal.
 */
package unnamed;

public final class SortedName implements Comparable<SortedName>
{
	private final String name;
	private final int rank;

	public String getName()
	{
		return name;
	}

	public SortedName(String aName, int aRank)
	{
		name = aName;
		rank = aRank;
	}

	public int compareTo(SortedName other)
	{
		return this.rank - other.rank;
	}
}
