package unnamed;

import solvazo.photo.Photo2;

/**
 * The metadata namespaces the develop editor removes entries from.
 */
public class MetadataScope {

    /** The develop settings of a frame. */
    public static final String SETTINGS = Photo2.DEVELOP_NAMESPACE;
}
