package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the intervals of an {@link IntervalSet}, each given as an
 * array of its lower and upper bound.
 */
public class IntervalIterator implements Iterator<double[]> {
	private double[] nextInterval;
	final public IntervalSet domain;
	private BspTree<Direction> cursor;
	
	/**
	 * @see java.util.Iterator#next()
	 */
	@Override
	public double[] next() {
		if (nextInterval == null)
			throw new NoSuchElementException();
		
		double[] nextValue = nextInterval;
		advance();
		return nextValue;
	}
	
	/**
	 * Finds the next interval in this Iterator's {@link IntervalSet}
	 */
	private void advance() {
		BspTree<Direction> fromNode = cursor;
		while (fromNode != null && !IntervalSet.isEmptyInterval(domain, fromNode))
			fromNode = IntervalSet.nextIntervalOf(domain, fromNode);
		
		if (fromNode == null) {
			cursor = null;
			nextInterval = null;
			return;
		}
		
		BspTree<Direction> toNode = fromNode;
		while (toNode != null && !IntervalSet.isInside(domain, toNode))
			toNode = IntervalSet.nextIntervalOf(domain, toNode);
		
		if (toNode != null) {
			nextInterval = new double[] {
						  IntervalSet.getNodeValueOf(domain, fromNode),
						  IntervalSet.getNodeValueOf(domain, toNode)};
			cursor = toNode;
		} else {
			nextInterval = new double[] {
						  IntervalSet.getNodeValueOf(domain, fromNode),
						  Double.POSITIVE_INFINITY};
			cursor = null;
		}
	}
	
	/**
	 * @see java.util.Iterator#remove()
	 */
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * @see java.util.Iterator#hasNext()
	 */
	@Override
	public boolean hasNext() {
		return nextInterval != null;
	}
	
	public IntervalIterator(IntervalSet domain) {
		this.domain = domain;
		
		cursor = IntervalSet.getLowestNode(domain);
		
		if (cursor == null) {
			BspTree maximum = IntervalSet.rightmostLeafOf(domain, domain.getTree(false));
			if ((Boolean) maximum.getAttribute())
				// Uninterrupted set on number line
				nextInterval = new double[] {Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY};
			else
				// Empty set
				nextInterval = null;
		} else if (IntervalSet.isInside(domain, cursor))
			nextInterval = new double[]{Double.NEGATIVE_INFINITY, IntervalSet.getNodeValueOf(domain, (cursor))};
		else
			// Advance while the initial node isn't at the end of an interval
			advance();
	}
}
