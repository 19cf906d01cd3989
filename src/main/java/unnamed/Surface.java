package unnamed;

/** What a {@link Drawable2} draws to. */
public interface Surface {
}
