package unnamed;

/** The text of a sheet's page header: its left, centre and right sections. */
public interface TextHolder extends NamedValues {
}
