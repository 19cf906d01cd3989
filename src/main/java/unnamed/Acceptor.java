/*
 * Callback contract: an implementation receives each StreamWriteEvent handed to accept.
 */
package unnamed;

public interface Acceptor {
    void accept(StreamWriteEvent n);	
}
