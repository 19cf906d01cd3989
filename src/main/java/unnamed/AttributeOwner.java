package unnamed;

/** Holds the record with a sheet's page header text, or none. */
public interface AttributeOwner {

    StringAttribute getTextAttribute();

    /**
     * Replaces the held record with the given one.
     */
    void setTextAttribute(StringAttribute value);
}
