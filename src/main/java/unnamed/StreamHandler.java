package unnamed;

import javax.annotation.Nonnull;

/**
 * An event handler interface that is fired on incoming events in a stream
 * editor.
 *
 */
public interface StreamHandler {
    /**
     * This method is fired when the start of the stream
     * is encountered.
     *
     * @param editor the stream editor that fired this event
     */
    public void onStart(ImageEditor editor) throws Exception;

    /**
     * This method is fired when the end of the stream
     * is encountered.
     *
     * @param editor the stream editor that fired this event
     */
    public void onEnd(ImageEditor editor) throws Exception;

    /**
     * This method is fired when a stream event is encountered.
     *
     * @param editor the stream editor that fired this event
     */
    public void onEvent(ImageEditor editor) throws Exception;

    public boolean accept(@Nonnull ImageFormatIds id);
}
