package unnamed;

/**
 * The stream writer under the name the variant writer uses: its methods are those of {@link Streams}.
 */
public class TiffStreams extends Streams {
}
