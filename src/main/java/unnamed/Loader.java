/*
 * Loads data from a stream or a byte array and writes it back out into a byte array.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Загрузчик данных. */
public interface Loader{

	/** Загружает данные. */
	void load( InputStream is ) throws IOException, ProtocolException;

	void load( byte[] data ) throws ArrayIndexOutOfBoundsException;
	
	void writeTo( byte[] data ) throws ArrayIndexOutOfBoundsException;
	
	public String toString();

}
