/*
 * Read-only status and identity of a source backed by an Archive.
 */
package unnamed;

public interface Source2 {

    boolean isReady();
    boolean matches( String o );
    boolean isValid();
    boolean isClosed();
	Archive getSource();
    String getName();

}
