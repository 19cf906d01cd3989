package unnamed;

/**
 * An entry of the formula evaluation cache: it holds the value last computed for a cell.
 */
public interface CacheEntryNode extends Figure {

    /**
     * Results share the Pixel type that formula functions such as Callable2 take.
     */
    Pixel getValue();
}
