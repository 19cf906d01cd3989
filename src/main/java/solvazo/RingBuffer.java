package solvazo;

import java.util.ArrayDeque;

/**
 * Keeps the newest entries up to a fixed count: adding one more drops the oldest.
 * The log keeps its recent messages in one.
 */
public class RingBuffer<T> extends ArrayDeque<T> {
    private final int capacity;

    public RingBuffer(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    @Override
    public boolean add(T item) {
        // Only add evicts; addLast, offer and push go past the cap.
        if (size() >= capacity) {
            pollFirst();
        }
        return super.add(item);
    }
}
