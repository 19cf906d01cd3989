/*
 * Chromosome of Integer genes that may only be 0 or 1: validateBits rejects any other value,
 * randomBits builds a random gene list of a given length, and accepts compares two sequences gene
 * by gene.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BitStringSequence extends Chromosome<Integer> {
	
	/**
	 * Each entry comes from nextInt(2) on the shared generator, so it is 0 or 1; a size of 0 gives
	 * an empty list.
	 */
	public static List<Integer> randomBits(int size) {
		List<Integer> bits = new ArrayList<>(size);
		for (int i = 0; i < size; i++)
			bits.add(SharedRandom.getGenerator().nextInt(2));
		return bits;
	}

	@Override
	public void validateBits(List<Integer> bits) throws InvalidRepresentationException {
		// Unboxing each element throws NullPointerException on a null entry before the range
		// check.
		for (int b : bits) 
			if (b != 0 && b != 1) 
				throw new InvalidRepresentationException(ErrorMessages.INVALID_BINARY_DIGIT, b);
	}

	public BitStringSequence(List<Integer> bits) throws InvalidRepresentationException {
		super(bits);
	}
	
	@Override
	public boolean accepts(CostNode o) {
		if (!(o instanceof BitStringSequence))
			return false;
		BitStringSequence other = (BitStringSequence) o;		
		if (this.getLength() != other.getLength())
			return false;
		for (int i = 0; i < this.getBits().size(); i++)
			if (!this.getBits().get(i).equals(other.getBits().get(i)))
				return false;
		return true;
	}

	public BitStringSequence(Integer[] bits) throws InvalidRepresentationException {
		super(bits);
	}

	
}
