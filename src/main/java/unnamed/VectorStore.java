/*
 * Contract for finding Vector records by name, fetching one by position, and saving one.
 */
package unnamed;

import java.util.Vector;

public interface VectorStore {
    
    Vector findByName(Vector vector, String name);
    
    Vector elementAt(int index);
    
    void save(Vector vector);
}
