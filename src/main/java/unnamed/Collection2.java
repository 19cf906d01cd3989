/*
 * A record element that also holds other elements; callers add to it, iterate over it, then write
 * the whole group to a RecordSink.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

/**
 * Набор элементов, который можно записать.
 */
public interface Collection2 extends RecordElement{
	Iterator iterator();

	void addAll( RecordElement all );

	void add( RecordElement elem );

	void write( RecordSink sink ) throws IOException;
}
