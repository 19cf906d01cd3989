/*
 * Takes the rotation from the codec id of the chunk parser cached in the editor's metadata
 * directory. When nothing is cached it falls back to the inherited detection.
 */
package unnamed;

import javax.annotation.Nonnull;

public class PriorityScorer extends ImageRotator {

    private static final Logger2 LOGGER = getLogger(PriorityScorer.class);


    @Override
    public int detectRotation(@Nonnull ImageEditor editor) {
        ImageDataDirectory dir = (ImageDataDirectory) editor.getMetadata();
        ChunkFileParser post = (ChunkFileParser) dir.getCachedValue();
        return post != null ? post.getCodecId() : super.detectRotation(editor);
    }
}
