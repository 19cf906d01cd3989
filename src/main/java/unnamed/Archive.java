/*
 * Declares a named-entry container that is itself a Source2 and iterates over Source2 entries. It
 * offers lookup by name, opening of child archives, counting, an id, a writability flag and two
 * ways to add entries.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public interface Archive extends Source2, Iterable<Source2> {
   Guid getId();

   Iterator<Source2> iterateSources();

   Archive openChild(String name) throws IOException;

   Source2 findSource(String name) throws FileNotFoundException;

   int sourceCount();

   void setId(Guid id);

   LabeledNamed add(String name, InputStream input) throws IOException;

   boolean isWritable();

   LabeledNamed add(String name, int value, Acceptor acceptor) throws IOException;
}
