package unnamed;

/**
 * The mapper as the field and collection adapter factories see it; {@link JsonMapper} is the mapper.
 */
public interface AdapterContext extends Gson {
}
