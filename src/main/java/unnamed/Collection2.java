package unnamed;

import java.io.IOException;
import java.util.Iterator;

/**
 * Набор элементов, который можно записать.
 */
public interface Collection2 extends Item{
	Iterator iterator();

	void addAll( Item all );

	void add( Item elem );

	void write( RecordSink sink ) throws IOException;
}
