/*
 * Repository of QueryResult values, adding size, count, a key and lookup by key.
 */
package unnamed;

public interface Source extends Repository<QueryResult> {

    int size();
    
    QueryKey getKey();
    
    int count();
    
    QueryResult find(QueryKey key);
}
