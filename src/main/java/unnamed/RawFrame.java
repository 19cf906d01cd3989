package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Metadata of a TIFF-based raw file. It walks the IFDs read from the file (the primary IFD, the IFDs chained after it
 * and their sub-IFDs) and picks the raster IFD, the one holding the raw data, and the thumbnail IFDs. Subclasses for
 * the camera formats say which IFD is which through {@link #canDecode} and {@link #canRead}.
 */
public class RawFrame extends ImageMetadata {

    private static final long serialVersionUID = 1795868418676854750L;

    @Nonnull
    private final ImageInput input;

    private boolean scanned;

    @CheckForNull
    private HeaderReader2 rasterDirectory;

    @Nonnull
    private final List<HeaderReader2> thumbnailDirectories = new ArrayList<HeaderReader2>();

    @CheckForNull
    private ThumbnailInfo[] thumbnails;

    /** The IFD holding the raw data, once {@link #load} looked it up. */
    @CheckForNull
    protected HeaderReader2 rawPlane;

    /** Thumbnails {@link #load} found beside the ones of the thumbnail IFDs. */
    @Nonnull
    protected final List<PlaneEntry> planes = new ArrayList<PlaneEntry>();

    /**
     * Kept here as well, so the thumbnails refer to the same input the metadata were read from.
     */
    public RawFrame(@Nonnull ImagePlane primaryPlane, @Nonnull ImageInput input, @CheckForNull MetadataHolder holder) {
        super(primaryPlane, input, holder);
        this.input = input;
    }

    /** @return whether the given IFD holds the raw data: by default the full-size CFA or linear raw IFD. */
    public boolean canDecode(@Nonnull HeaderReader2 directory) {
        return directory.isDecodable();
    }

    /** @return whether the given IFD holds a thumbnail: by default one holding JPEG data. */
    public boolean canRead(@Nonnull HeaderReader2 directory) {
        return directory.isThumbnail();
    }

    /**
     * Synchronized, so concurrent callers walk the IFDs only once.
     */
    private synchronized void scan() {
        if (scanned) {
            return;
        }
        // Set before the walk, so a walk that throws is not retried. Whatever it found by then
        // stays.
        scanned = true;
        // When the primary plane is not a HeaderReader2, nothing is found: no raster IFD and no
        // thumbnail IFDs.
        if (getPrimaryPlane() instanceof HeaderReader2) {
            scan((HeaderReader2) getPrimaryPlane());
        }
    }

    private void scan(@Nonnull HeaderReader2 directory) {
        // Depth first: each IFD, then its sub-IFDs, then the next IFD in the chain. This order
        // decides which IFD comes first.
        for (HeaderReader2 ifd = directory; ifd != null; ifd = ifd.getNextDirectory()) {
            // The first decodable IFD in walk order wins; later ones are ignored.
            if (rasterDirectory == null && canDecode(ifd)) {
                rasterDirectory = ifd;
            }
            // An IFD can be both the raster IFD and a thumbnail IFD.
            if (canRead(ifd)) {
                thumbnailDirectories.add(ifd);
            }
            for (HeaderReader2 sub : ifd.getSubDirectories()) {
                scan(sub);
            }
        }
    }

    /** @return the primary IFD (IFD0). */
    @Nonnull
    public HeaderReader2 getPrimaryDirectory() {
        return (HeaderReader2) getPrimaryPlane();
    }

    /** @return the primary IFD (IFD0). */
    @Nonnull
    public HeaderReader2 getRootDirectory() {
        return getPrimaryDirectory();
    }

    /** @return the primary IFD, the plane the metadata was read from. */
    @Nonnull
    public ImagePlane getDirectory() {
        return getPrimaryPlane();
    }

    /** @return the IFD holding the raw data, or null when the file has none this class knows. */
    @CheckForNull
    public HeaderReader2 getImageDirectory() {
        scan();
        return rasterDirectory;
    }

    /** @return the IFD holding the raw data, or the primary IFD when there is none. */
    @Nonnull
    public HeaderReader2 getHeader() {
        return locateRawPlane();
    }

    /** @return the IFD holding the raw data, or the primary IFD when there is none. */
    @Nonnull
    protected HeaderReader2 locateRawPlane() {
        scan();
        // Falls back to IFD0, so callers always get an IFD even for files with no raw IFD.
        return rasterDirectory != null ? rasterDirectory : getPrimaryDirectory();
    }

    /**
     * Reads what the metadata take from the input once the reader has read the IFDs: by default it looks up the IFD
     * holding the raw data.
     */
    public void load(@Nonnull ImageInput input) {
        // Looked up once. A rawPlane already set, by this or a subclass, is kept.
        if (rawPlane == null) {
            rawPlane = locateRawPlane();
        }
    }

    /** @return the size of the raw image. */
    @Nonnull
    public Dimension getImageSize() {
        HeaderReader2 raster = getHeader();
        return new Dimension(raster.getImageWidth(), raster.getImageLength());
    }

    /** @return the IFD holding the raw data, or the primary IFD when there is none. */
    @Nonnull
    public HeaderReader2 getMainHeader() {
        return getHeader();
    }

    /** @return the IFD holding the raw data, or the primary IFD when there is none. */
    @Nonnull
    public HeaderReader2 getPrimaryHeader() {
        return getHeader();
    }

    /** @return the primary IFD, where the values the raster IFD lacks are looked up. */
    @Nonnull
    public HeaderReader2 getAltHeader() {
        return getPrimaryDirectory();
    }

    /** @return the EXIF IFD, hung below the primary IFD, or null when the file has none. */
    @CheckForNull
    public HeaderReader2 getSecondaryHeader() {
        HeaderReader2 primary = getPrimaryDirectory();
        // Without an EXIF pointer the children are not searched.
        if (!primary.hasExtraDirectory()) {
            return null;
        }
        long offset = primary.getExtraDirectoryOffset();
        for (ImagePlane child : primary.getChildren2()) {
            // The EXIF IFD is the child whose own offset equals the pointer. The first such child
            // is returned.
            if (child instanceof HeaderReader2 && ((HeaderReader2) child).getDirectoryOffset() == offset) {
                return (HeaderReader2) child;
            }
        }
        return null;
    }

    /**
     * @return the maker note, the directory read at the maker-note offset of the EXIF IFD and hung below it, or null
     *         when the file has none.
     */
    @CheckForNull
    public ImagePlane getNode() {
        HeaderReader2 exif = getSecondaryHeader();
        if (exif == null || !exif.hasRecord()) {
            return null;
        }
        // Masked to its low 32 bits as an unsigned value so it compares with long offsets. For
        // example, -1 becomes 4294967295.
        long offset = exif.getRecordOffset() & 0xffffffffL;
        for (ImagePlane child : exif.getChildren2()) {
            if (child instanceof HeaderReader2 && ((HeaderReader2) child).getDirectoryOffset() == offset) {
                return child;
            }
        }
        return null;
    }

    /** @return the maker note, or null when the file has none. */
    @CheckForNull
    public ImagePlane getTarget() {
        return getNode();
    }

    /** @return the first thumbnail IFD, or the primary IFD when there is none. */
    @Nonnull
    public HeaderReader2 getThumbnailDirectory() {
        scan();
        // Falls back to IFD0 when no IFD was taken for a thumbnail.
        return thumbnailDirectories.isEmpty() ? getPrimaryDirectory() : thumbnailDirectories.get(0);
    }

    /** @return the size of the image: the one the processing chain set, else the size of the raw data. */
    @Nonnull
    public Dimension getSize() {
        // A size set by the processing chain takes precedence over the size of the raw IFD.
        if (getProcessedSize() != null) {
            return getProcessedSize();
        }
        HeaderReader2 raster = getHeader();
        return new Dimension(raster.getImageWidth(), raster.getImageLength());
    }

    public int getWidth() {
        return getSize().width;
    }

    public int getHeight() {
        return getSize().height;
    }

    /** @return the thumbnails of the file, in the order of their IFDs. */
    @Nonnull
    public synchronized ThumbnailInfo[] getThumbnails() {
        // Built once and cached. Thumbnail IFDs or planes added after the first call never appear.
        if (thumbnails == null) {
            scan();
            List<ThumbnailInfo> list = new ArrayList<ThumbnailInfo>();
            for (HeaderReader2 ifd : thumbnailDirectories) {
                // The width and height are 0 when the IFD lacks the tag they are read from.
                int width = ifd.has(256) ? ifd.getImageWidth() : 0;
                int height = ifd.has(257) ? ifd.getImageLength() : 0;
                list.add(new ThumbnailInfo(input, ifd.getThumbnailOffset(), ifd.getThumbnailLength(), width, height));
            }
            // Planes come after the thumbnail IFDs, so index 0 is the first thumbnail IFD whenever
            // there is one.
            list.addAll(planes);
            thumbnails = list.toArray(new ThumbnailInfo[list.size()]);
        }
        return thumbnails;
    }

    public int getThumbnailWidth(int index) throws IOException {
        // An index outside the thumbnails throws ArrayIndexOutOfBoundsException.
        return getThumbnails()[index].getWidth();
    }

    public int getThumbnailHeight(int index) throws IOException {
        return getThumbnails()[index].getHeight();
    }
}
