package unnamed;

public interface NamedValues {
    void setName( String name );

    String getName();

    String getValue();

    void setValue( String value );

    void setDescription( String description );

    String getDescription();
}
