package unnamed;

/** The captions of the data columns, as the parameter registry labels them. */
public class CaptionProvider {

    private static CaptionProvider instance = null;

    public static CaptionProvider getInstance() {
        if (instance == null)
            instance = new CaptionProvider();
        return instance;
    }

    public String getCaption(int column) {
        ParameterRegistry registry = ParameterRegistry.getInstance();
        // A column outside the registry's count gives an empty caption, not an exception.
        if (column < 0 || column >= registry.getCount())
            return "";
        return registry.getLabel(column);
    }
}
