package unnamed;

/**
 * An option of the encoder that holds a value per tile and component.
 */
public interface TileComponentSpec {
}
