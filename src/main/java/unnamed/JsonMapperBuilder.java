package unnamed;

/**
 * The {@link JsonBuilder} under the name the settings classes first used; it adds nothing.
 */
public class JsonMapperBuilder extends JsonBuilder {
}
