/*
 * Configuration entry with settable name, kind, path, level and enabled state; its owner and dirty
 * state can only be read.
 */
package unnamed;

public interface Settings {

    boolean isEnabled();

    int getLevel();

    void setName( String name );

    void setLevel( int level );

    String getName();

    void setKind( String kind );

    void setPath( String path );

    void setEnabled( boolean enabled );

    String getPath();

    String getOwner();

    String getKind();

    boolean isDirty();
}
