package unnamed;

/**
 * The second kind of property set: its first section has the first of the two class-model format ids.
 */
public class ClassModel extends BaseDirectory {

    @Override
    public DirectoryType getDirectoryType() {
        return DirectoryType.forClassModel();
    }

    public ClassModel(final StreamReader reader) throws ParseException3 {
        super(reader);
        // A stream that is not valid for this kind is rejected, with the class name as the
        // message.
        if (!isValid()) {
            throw new ParseException3(getClass().getName());
        }
    }
}
