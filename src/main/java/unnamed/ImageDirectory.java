package unnamed;

import java.util.Date;

/**
 * Typed accessors for the numbered entries of an image directory.
 */
public final class ImageDirectory extends BaseDirectory {

    public static final String EMPTY_TEXT = "";

    @Override
    public DirectoryType getDirectoryType() {
        return DirectoryType.forImage();
    }

    public ImageDirectory(final StreamReader reader) throws ParseException3 {
        super(reader);

        if (!isValid()) {
            throw new ParseException3(com.drew.imaging.tiff.AUx.l("") + getClass().getName());
        }
    }

    /**
     * Used to set the image's thumbnail data to the specified value.
     * @param thumbnailData the thumbnail data to assign to the image.
     */
    public void setThumbnailData(byte[] thumbnailData) {
        ((DirectoryWriter)getWriter()).putEntry(17, 30L, thumbnailData);
    }

    /**
     * Used to retrieve the image's thumbnail data.
     * @return the image's thumbnail data, or {@code null} if no thumbnail data has been assigned to the image.
     */
    public byte[] getThumbnailData() {
        return (byte[])getValue(17);
    }

    /**
     * Clears the thumbnail data from the image.
     */
    public void clearThumbnailData() {
        ((DirectoryWriter)getWriter()).removeEntry(17L);
    }

    /**
     * Used to assign the owner for the image.
     * @param owner the owner to assign to the image.
     */
    public void setOwner(String owner) {
        ((DirectoryWriter)getWriter()).putString(2, owner);
    }

    /**
     * Used to retrieve the image's owner.
     * @return the image's owner, or {@code null} if no owner has been assigned to the image.
     */
    public String getOwner() {
        return (String)getValue(2);
    }

    /**
     * Clears the owner from the image.
     */
    public void clearOwner() {
        ((DirectoryWriter)getWriter()).removeEntry(2L);
    }

    /**
     * Used to assign the serial number for the image.
     * @param serial the serial number to assign to the image.
     */
    public void setSerial(String serial) {
        ((DirectoryWriter)getWriter()).putString(4, serial);
    }

    /**
     * Used to retrieve the image's serial number.
     * @return the image's serial number, or {@code null} if no serial number has been assigned to the image.
     */
    public String getSerial() {
        return (String)getValue(4);
    }

    /**
     * Clears the serial number from the image.
     */
    public void clearSerial() {
        ((DirectoryWriter)getWriter()).removeEntry(4L);
    }

    /**
     * Used to assign the make for the image.
     * @param make the make to assign to the image.
     */
    public void setMake(String make) {
        ((DirectoryWriter)getWriter()).putString(5, make);
    }

    /**
     * Used to retrieve the image's make.
     * @return the image's make, or {@code null} if no make has been assigned to the image.
     */
    public String getMake() {
        return (String)getValue(5);
    }

    /**
     * Clears the make from the image.
     */
    public void clearMake() {
        ((DirectoryWriter)getWriter()).removeEntry(5L);
    }

    /**
     * Used to assign the model for the image.
     * @param model the model to assign to the image.
     */
    public void setModel(String model) {
        ((DirectoryWriter)getWriter()).putString(3, model);
    }

    /**
     * Used to retrieve the image's model.
     * @return the image's model, or {@code null} if no model has been assigned to the image.
     */
    public String getModel() {
        return (String)getValue(3);
    }

    /**
     * Clears the model from the image.
     */
    public void clearModel() {
        ((DirectoryWriter)getWriter()).removeEntry(3L);
    }

    /**
     * Used to assign the software for the image.
     * @param software the software to assign to the image.
     */
    public void setSoftware(String software) {
        ((DirectoryWriter)getWriter()).putString(7, software);
    }

    /**
     * Used to retrieve the image's software.
     * @return the image's software, or {@code null} if no software has been assigned to the image.
     */
    public String getSoftware() {
        return (String)getValue(7);
    }

    /**
     * Clears the software from the image.
     */
    public void clearSoftware() {
        ((DirectoryWriter)getWriter()).removeEntry(7L);
    }

    /**
     * Used to assign the title for the image.
     * @param title the title to assign to the image.
     */
    public void setTitle(String title) {
        ((DirectoryWriter)getWriter()).putString(6, title);
    }

    /**
     * Used to retrieve the image's title.
     * @return the image's title, or {@code null} if no title has been assigned to the image.
     */
    public String getTitle() {
        return (String)getValue(6);
    }

    /**
     * Clears the title from the image.
     */
    public void clearTitle() {
        ((DirectoryWriter)getWriter()).removeEntry(6L);
    }

    /**
     * Used to assign the creator for the image.
     * @param creator the creator to assign to the image.
     */
    public void setCreator(String creator) {
        ((DirectoryWriter)getWriter()).putString(8, creator);
    }

    /**
     * Used to retrieve the image's creator.
     * @return the image's creator, or {@code null} if no creator has been assigned to the image.
     */
    public String getCreator() {
        return (String)getValue(8);
    }

    /**
     * Clears the creator from the image.
     */
    public void clearCreator() {
        ((DirectoryWriter)getWriter()).removeEntry(8L);
    }

    /**
     * Used to assign the artist for the image.
     * @param artist the artist to assign to the image.
     */
    public void setArtist(String artist) {
        ((DirectoryWriter)getWriter()).putString(9, artist);
    }

    /**
     * Used to retrieve the image's artist.
     * @return the image's artist, or {@code null} if no artist has been assigned to the image.
     */
    public String getArtist() {
        return (String)getValue(9);
    }

    /**
     * Clears the artist from the image.
     */
    public void clearArtist() {
        ((DirectoryWriter)getWriter()).removeEntry(9L);
    }

    /**
     * Used to assign the copyright for the image.
     * @param copyright the copyright to assign to the image.
     */
    public void setCopyright(String copyright) {
        ((DirectoryWriter)getWriter()).putString(18, copyright);
    }

    /**
     * Used to retrieve the image's copyright.
     * @return the image's copyright, or {@code null} if no copyright has been assigned to the image.
     */
    public String getCopyright() {
        return (String)getValue(18);
    }

    /**
     * Clears the copyright from the image.
     */
    public void clearCopyright() {
        ((DirectoryWriter)getWriter()).removeEntry(18L);
    }

    /**
     * Used to assign the original date/time for the image.
     * @param originalDate the data/time value to assign.
     */
    public void setOriginalDate(Date originalDate) {
        ((DirectoryWriter)getWriter()).putEntry(11, 64L, originalDate);
    }

    /**
     * Used to retrieve the image's original date/time.
     * @return the original date/time, or {@code null} if none has been assigned to the image.
     */
    public Date getOriginalDate() {
        return (Date)getValue(11);
    }

    /**
     * Clears the original date/time from the image.
     */
    public void clearOriginalDate() {
        ((DirectoryWriter)getWriter()).removeEntry(11L);
    }

    /**
     * Used to assign the modified data/time for the image.
     * @param modifiedDate the data/time value to assign.
     */
    public void setModifiedDate(Date modifiedDate) {
        ((DirectoryWriter)getWriter()).putEntry(12, 64L, modifiedDate);
    }

    /**
     * Used to retrieve the image's modification data/time.
     * @return the modification date/time, or {@code null} if none has been assigned to the image.
     */
    public Date getModifiedDate() {
        return (Date)getValue(12);
    }

    /**
     * Clears the modified date/time from the image.
     */
    public void clearModifiedDate() {
        ((DirectoryWriter)getWriter()).removeEntry(12L);
    }

    /**
     * Used to assign the creation data/time for the image.
     * @param dateCreated the data/time value to assign.
     */
    public void setCreatedDate(Date dateCreated) {
        ((DirectoryWriter)getWriter()).putEntry(13, 64L, dateCreated);
    }

    /**
     * Used to retrieve the image's creation data/time.
     * @return the creation date/time, or {@code null} if none has been assigned to the image.
     */
    public Date getCreatedDate() {
        return (Date)getValue(13);
    }

    /**
     * Clears the created date/time from the image.
     */
    public void clearCreatedDate() {
        ((DirectoryWriter)getWriter()).removeEntry(13L);
    }

    /**
     * Used to assign the timestamp associated with the image.
     * @param timeStamp the timestamp to associate with the image.
     */
    public void setTimestamp(long timeStamp) {
        Date date = DateUtil.toDate(timeStamp);
        ((DirectoryWriter)getWriter()).putEntry(10, 64L, date);
    }

    /**
     * Used to retrieve the timestamp for the image.
     * @return the timestamp associated with the image, or {@code 0} if no timestamp has been assigned to the image.
     */
    public long getTimestamp() {
        Date date = (Date)getValue(10);
        return date == null ? 0 : DateUtil.toMillis(date);
    }

    /**
     * Clears the timestamp from the image.
     */
    public void clearTimestamp() {
        ((DirectoryWriter)getWriter()).removeEntry(10L);
    }

    /**
     * Used to assign the orientation code associated with the image.
     * @param orientation the orientation code to assign.
     */
    public void setOrientation(int orientation) {
        ((DirectoryWriter)getWriter()).putIntValue(14, orientation);
    }

    /**
     * Used to retrieve the orientation code associated with the image.
     * @return the orientation code associated with the image.
     */
    public int getOrientation() {
        return getInt(14);
    }

    /**
     * Clears the orientation code from the image.
     */
    public void clearOrientation() {
        ((DirectoryWriter)getWriter()).removeEntry(14L);
    }

    /**
     * Used to assign the width of the image.
     * @param pixelWidth the width of the image in pixels.
     */
    public void setWidth(int pixelWidth) {
        ((DirectoryWriter)getWriter()).putIntValue(15, pixelWidth);
    }

    /**
     * Used to retrieve the width of the image.
     * @return the width of the image.
     */
    public int getWidth() {
        return getInt(15);
    }

    /**
     * Clears the width from the image.
     */
    public void clearWidth() {
        ((DirectoryWriter)getWriter()).removeEntry(15L);
    }

    /**
     * Used to assign the height of the image.
     * @param pixelHeight the height of the image in pixels.
     */
    public void setHeight(int pixelHeight) {
        ((DirectoryWriter)getWriter()).putIntValue(16, pixelHeight);
    }

    /**
     * Used to retrieve the height of the image.
     * @return the height of the image.
     */
    public int getHeight() {
        return getInt(16);
    }

    /**
     * Clears the height from the image.
     */
    public void clearHeight() {
        ((DirectoryWriter)getWriter()).removeEntry(16L);
    }

    /**
     * Used to assign the resolution of the image.
     * @param resolution the resolution of the image.
     */
    public void setResolution(int resolution) {
        ((DirectoryWriter)getWriter()).putIntValue(19, resolution);
    }

    /**
     * Used to retrieve the resolution of the image.
     * @return the resolution of the image.
     */
    public int getResolution() {
        return getInt(19);
    }

    /**
     * Clears the resolution from the image.
     */
    public void clearResolution() {
        ((DirectoryWriter)getWriter()).removeEntry(19L);
    }
}
