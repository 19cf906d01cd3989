/*
 * Keeps a growable sequence of doubles in an array whose live elements run from head for size
 * slots. Appends grow the array when they reach its end. advance drops elements from the front by
 * moving head and discard drops them from the back; after either, needsCompaction decides whether
 * compact copies the live elements into a fresh array starting at zero. growthRate controls how
 * grow enlarges the array, growthFactor is the compaction threshold, and growthMode picks how each
 * is applied. Almost every method locks the buffer, so head, size and data change together.
 */
package unnamed;

import com.twelvemonkeys.planted.ProviderInfo;

import java.io.Serializable;
import java.util.Arrays;

public class DoubleRingBuffer implements DoubleVector, Serializable
{
	private static final int DEFAULT_CAPACITY = 16;
	private static final long serialVersionUID = -3485529955529426875L;
	/**
	 * Compaction threshold: a capacity-to-size ratio in LINEAR mode, a count of unused slots
	 * otherwise.
	 */
	private double growthFactor = 2.5;
	private double[] data;

	@Deprecated
	public static final int MODE_LINEAR = 0;

	private int size;

	@Deprecated
	public static final int MODE_GEOMETRIC = 1;

	private GrowthMode growthMode;
	/**
	 * Index of the oldest live element; advance and valueAt move it forward, while compact and
	 * setData reset it to zero.
	 */
	private int head;
	private static final double DEFAULT_SHRINK = 0.5;
	private static final double DEFAULT_GROWTH = 2.0;
	private double growthRate = 2.0;

	@Deprecated
	public synchronized int getHeadVersion()
	{
		return head;
	}

	public int capacity()
	{
		return data.length;
	}

	@Deprecated
	public void setGrowthMode(GrowthMode value)
	{
		synchronized (this)
		{
			growthMode = value;
		}
	}

	public DoubleRingBuffer(int capacity, double startGrowth, double shrink)
		throws LocalizedArgumentException
	{
		this(capacity, startGrowth, shrink, GrowthMode.LINEAR, null);
	}

	@Deprecated
	public float getGrowthFactorFloat()
	{
		return (float) getGrowthFactor();
	}

	public DoubleRingBuffer(int initialCapacity) throws LocalizedArgumentException
	{
		this(initialCapacity, 2.0);
	}

	@Deprecated
	public void checkGrowth(float growth, float shrink) throws LocalizedArgumentException
	{
		checkGrowth((double) growth, (double) shrink);
	}

	@Deprecated
	public synchronized double[] getDataCopy()
	{
		return data;
	}

	public synchronized DoubleRingBuffer copy()
	{
		DoubleRingBuffer result = new DoubleRingBuffer();
		copyInto(this, result);
		return result;
	}

	/**
	 * LINEAR multiplies the length by growthRate through MathUtil.expand; the other mode adds
	 * MathUtil.increment(growthRate) to it. Elements keep their indices, so head stays valid.
	 */
	public synchronized void grow()
	{
		int newLength = 0;

		if (growthMode == GrowthMode.LINEAR)
		{
			newLength = (int) MathUtil.expand(data.length * growthRate);
		}
		else
		{
			newLength = (int) (data.length + MathUtil.increment(growthRate));
		}

		double[] tmp = new double[newLength];
		System.arraycopy(data, 0, tmp, 0, data.length);
		data = tmp;
	}

	public double[] getData2()
	{
		return data;
	}

	/**
	 * Hashes the same fields that equals compares, whole backing array included, so equal buffers
	 * hash alike.
	 */
	@Override public synchronized int hashCode()
	{
		int[] hashData = new int[6];
		hashData[0] = Double.valueOf(growthRate).hashCode();
		hashData[1] = Double.valueOf(growthFactor).hashCode();
		hashData[2] = (growthMode).hashCode();
		hashData[3] = Arrays.hashCode(data);
		hashData[4] = size;
		hashData[5] = head;
		return Arrays.hashCode(hashData);
	}

	/**
	 * Uses capacity 16, rate 2.0 and threshold 2.5; setData then swaps the 16-slot array for one
	 * sized to the elements plus one.
	 */
	public DoubleRingBuffer(double[] initialElements)
	{
		this(DEFAULT_CAPACITY, DEFAULT_GROWTH, DEFAULT_SHRINK + DEFAULT_GROWTH,
			GrowthMode.LINEAR, initialElements);
	}

	public double getGrowthFactor()
	{
		return growthFactor;
	}

	@Deprecated
	public void setGrowthRate(float value) throws LocalizedArgumentException
	{
		checkGrowth(getGrowthFactor(), value);
		synchronized (this)
		{
			growthRate = value;
		}
	}

	@Deprecated
	public void setCapacity(int value) throws LocalizedArgumentException
	{
	}

	public synchronized void discard(int size) throws LocalizedArgumentException
	{
		consume(size, false);
	}

	/**
	 * checkGrowth receives shrink first, so shrink becomes the compaction threshold and
	 * startGrowth the rate; the threshold must be at least the rate and both must exceed one. For
	 * example, new DoubleRingBuffer(16) arrives here with rate 2.0 and threshold 2.5, which pass.
	 */
	public DoubleRingBuffer(int initialCapacity, double startGrowth, double shrink,
		GrowthMode growth, double... initialElements) throws LocalizedArgumentException
	{
		if (initialCapacity <= 0)
		{
			throw new InvalidDimensionException(ErrorMessages.INITIAL_CAPACITY_NOT_POSITIVE, initialCapacity);

		}

		checkGrowth(shrink, startGrowth);

		this.growthRate = startGrowth;
		this.growthFactor = shrink;
		this.growthMode = growth;

		data = new double[initialCapacity];

		size = 0;

		head = 0;

		if ((initialElements != null) && (initialElements.length > 0))
		{
			setData(initialElements);
		}
	}

	private synchronized void resize(int newSize)
	{
		double[] tmp = new double[newSize];
		System.arraycopy(data, 0, tmp, 0, data.length);
		data = tmp;
	}

	/**
	 * Checks the array size growth parameters.
	 * 
	 * @param growth
	 *            Compaction threshold.
	 * @param shrink
	 *            Growth rate.
	 * @throws InvalidRangeException
	 *             if the threshold is below the rate or either
	 *             is not greater than one.
	 */
	public void checkGrowth(double growth, double shrink)
		throws InvalidRangeException
	{
		// The tests run in order, so threshold 1.5 with rate 2.0 fails the first test even though
		// both exceed one.
		if (growth < shrink)
		{
			InvalidRangeException exception = new InvalidRangeException(growth,
				1, true);
			exception.get().addMessage(ErrorMessages.FACTOR_BELOW_RATE, growth, shrink);
			throw exception;
		}

		if (growth <= 1)
		{
			InvalidRangeException exception = new InvalidRangeException(growth,
				1, false);
			exception.get().addMessage(ErrorMessages.FACTOR_NOT_ABOVE_ONE, growth);
			throw exception;
		}

		if (shrink <= 1)
		{
			InvalidRangeException exception = new InvalidRangeException(growth,
				1, false);
			exception.get().addMessage(ErrorMessages.RATE_NOT_ABOVE_ONE, shrink);
			throw exception;
		}
	}

	/**
	 * Overwrites the newest live element at head + size - 1 and returns the value it replaced.
	 */
	public synchronized double replaceLast(double index) throws OutOfBoundsException
	{
		if (size < 1)
		{
			throw new OutOfBoundsException(ErrorMessages.EMPTY_BUFFER);
		}

		int currentPosition = (head + (size - 1));
		double previousValue = data[currentPosition];
		data[currentPosition] = index;
		return previousValue;
	}

	public DoubleRingBuffer(int initialCapacity, double startGrowth)
		throws LocalizedArgumentException
	{
		this(initialCapacity, startGrowth, DEFAULT_SHRINK + startGrowth);
	}

	@Deprecated
	public DoubleRingBuffer(int initialCapacity, float startRate)
		throws LocalizedArgumentException
	{
		this(initialCapacity, (double) startRate);
	}

	/**
	 * Both count checks run before size changes. discard only lowers size; advance also moves head
	 * by the same count. For example, capacity 16 in LINEAR mode with threshold 2.5, shrunk to
	 * size 6, gives 16/6 ≈ 2.67 and compacts to 7 slots. At size 0 the ratio is infinite, so the
	 * array shrinks to one slot.
	 */
	private synchronized void consume(int num, boolean updateHead)
		throws LocalizedArgumentException
	{
		if (num > size)
		{
			throw new LocalizedArgumentException(ErrorMessages.DISCARD_EXCEEDS_SIZE, num, size);
		}

		if (num < 0)
		{
			throw new LocalizedArgumentException(ErrorMessages.NEGATIVE_DISCARD, num);
		}
		size -= num;

		if (updateHead)
		{
			head += num;
		}

		if (needsCompaction())
		{
			compact();
		}
	}

	public DoubleRingBuffer()
	{
		this(DEFAULT_CAPACITY);
	}

	@Deprecated
	public void setGrowthMode(int mode) throws LocalizedArgumentException
	{
		// Only codes 0 and 1 are accepted; they map to LINEAR and GEOMETRIC.
		if (mode != 0 && mode != 1)
		{
			throw new LocalizedArgumentException(ErrorMessages.UNSUPPORTED_GROWTH_MODE, mode, 0,
				ProviderInfo.l(""), 1, ArrayCollection.get(""));
		}

		synchronized (this)
		{
			if (mode == 0)
			{
				setGrowthMode(GrowthMode.LINEAR);
			}
			else if (mode == 1)
			{
				setGrowthMode(GrowthMode.GEOMETRIC);
			}
		}
	}

	public synchronized void fill(double value)
	{
		// Grows first when the slot after the newest element lies past the array's end.
		if (data.length <= head + size)
		{
			grow();
		}
		data[head + size++] = value;
	}

	@Deprecated
	public DoubleRingBuffer(int initialCapacity, float start, float shrink, int mode)
		throws LocalizedArgumentException
	{
		// start becomes the rate and shrink the threshold. The mode code picks the GrowthMode for
		// the main constructor, and setGrowthMode(int) then rejects codes other than 0 and 1.
		this(
			initialCapacity,
			start,
			shrink,
			mode == MODE_GEOMETRIC ? GrowthMode.GEOMETRIC
					: GrowthMode.LINEAR, (double[]) null);
		setGrowthMode(mode);
	}

	@Deprecated
	public float getGrowthRateFloat()
	{
		return (float) growthRate;
	}

	public synchronized void setSize(int value) throws LocalizedArgumentException
	{
		if (value < 0)
		{
			throw new LocalizedArgumentException(ErrorMessages.NEGATIVE_SIZE, value);
		}

		// The array is enlarged only when head + value passes its end; slots exposed by a larger
		// size keep whatever they held.
		int index = head + value;
		if (index > data.length)
		{
			resize(index);
		}

		size = value;
	}

	public synchronized void advance(int num) throws LocalizedArgumentException
	{
		consume(num, true);
	}

	/**
	 * Reads the oldest element, then shifts the window one slot right and writes the new value
	 * after the old newest one, so size is unchanged. For example, head 2 and size 3 return
	 * data[2], move head to 3 and write data[5].
	 */
	public synchronized double valueAt(double index)
	{
		double item = data[head];

		if ((head + (size + 1)) > data.length)
		{
			grow();
		}

		head++;
		data[head + (size - 1)] = index;
		if (needsCompaction())
		{
			compact();
		}
		return item;
	}

	/**
	 * Copies the array reference, head and size under the lock, then runs the reducer outside it
	 * over that range.
	 */
	public double applyReducer(ArrayReducer reduction)
	{
		double[] data;
		int head;
		int size;

		synchronized (this)
		{
			data = this.data;
			head = this.head;
			size = this.size;
		}
		return reduction.reduce(data, head, size);
	}

	public synchronized double getEntry(int index)
	{
		if (index >= size)
		{
			throw new ArrayIndexOutOfBoundsException(index);
		}
		else if (index < 0)
		{
			throw new ArrayIndexOutOfBoundsException(index);
		}
		return data[head + index];
	}

	/**
	 * Resets only the counters; the array keeps its length and old contents.
	 */
	public synchronized void clear()
	{
		size = 0;
		head = 0;
	}

	public synchronized int getDimension()
	{
		return size;
	}

	@Deprecated
	public void setGrowthFactor(float value) throws LocalizedArgumentException
	{
		checkGrowth(value, getGrowthRateFloat());
		synchronized (this)
		{
			growthFactor = value;
		}
	}

	/**
	 * Settings, size and head are compared before the backing array, and the array is compared in
	 * full, not just the live range.
	 */
	@Override public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}

		if (!(obj instanceof DoubleRingBuffer))
		{
			return false;
		}
		boolean result = true;

		synchronized (this)
		{
			synchronized (obj)
			{
				DoubleRingBuffer stack = (DoubleRingBuffer) obj;
				result = result && (stack.growthFactor == growthFactor);
				result = result && (stack.growthRate == growthRate);
				result = result && (stack.growthMode == growthMode);
				result = result && (stack.size == size);
				result = result && (stack.head == head);

				if (!result)
				{
					return false;
				}
				else
				{
					return Arrays.equals(data, stack.data);
				}
			}
		}
	}

	@Deprecated
	public int getGrowthModeCode()
	{
		synchronized (this)
		{
			switch (growthMode)
			{
				case LINEAR:
					return MODE_LINEAR;
				case GEOMETRIC:
					return MODE_GEOMETRIC;
				default:
					throw new BugReportException();
			}
		}
	}

	/**
	 * Appends rather than replaces: live elements move to the front of a new array, followed by
	 * the given values and one spare slot, and head returns to zero. For example, 3 live and 2 new
	 * values give 6 slots and size 5.
	 */
	public synchronized void setData(double[] data)
	{
		double[] tmp = new double[size + data.length + 1];
		System.arraycopy(this.data, head, tmp, 0, size);
		System.arraycopy(data, 0, tmp, size, data.length);
		this.data = tmp;
		head = 0;
		size += data.length;
	}

	@Deprecated
	public synchronized int getDataLength()
	{
		return data.length;
	}

	public synchronized double[] getData()
	{
		double[] ret = new double[size];
		System.arraycopy(data, head, ret, 0, size);
		return ret;
	}

	public synchronized void compact()
	{
		double[] tmp = new double[size + 1];
		System.arraycopy(data, head, tmp, 0, size);
		data = tmp;
		head = 0;
	}

	/**
	 * Gives the target its own copy of the whole backing array plus every setting, head and size,
	 * locking source before target.
	 */
	public static void copyInto(DoubleRingBuffer source, DoubleRingBuffer target)
			throws NullMatrixException
	{
		MatrixValidator.validate(source);
		MatrixValidator.validate(target);

		synchronized (source)
		{
			synchronized (target)
			{
				target.growthFactor = source.growthFactor;
				target.growthRate = source.growthRate;
				target.growthMode = source.growthMode;

				target.data = new double[source.data.length];
				System.arraycopy(source.data, 0, target.data, 0, target.data.length);
				target.size = source.size;
				target.head = source.head;
			}
		}
	}

	/**
	 * The float cast keeps the LINEAR ratio fractional. For example, length 10 and size 4 with
	 * threshold 2.5 give 2.5 in LINEAR, which is not above the threshold, but 6 unused slots in
	 * the other mode, which is.
	 */
	private synchronized boolean needsCompaction()
	{
		if (growthMode == GrowthMode.LINEAR)
		{
			return (float) data.length / size > growthFactor;
		}
		else
		{
			return data.length - size > growthFactor;
		}
	}

	/**
	 * Writing past the newest element extends size to index + 1 and, if needed, resizes the array
	 * to fit exactly; skipped slots keep their old contents.
	 */
	public synchronized void setEntry(int index, double value)
	{
		if (index < 0)
		{
			throw new ArrayIndexOutOfBoundsException(index);
		}
		if ((index + 1) > size)
		{
			size = index + 1;
		}
		if ((head + index) >= data.length)
		{
			resize(head + (index + 1));
		}

		data[head + index] = value;
	}

	public DoubleRingBuffer(DoubleRingBuffer source) throws NullMatrixException
	{
		MatrixValidator.validate(source);
		copyInto(source, this);
	}

	@Deprecated
	public DoubleRingBuffer(int initialCapacity, float growth, float shrink)
		throws LocalizedArgumentException
	{
		this(initialCapacity, (double) growth, (double) shrink);
	}

	public int getHead()
	{
		return head;
	}
}
