package unnamed;

/**
 * Thrown when ExifTool gives no answer, or not the one asked for. Callers catch it as {@link EmptyStringSupplier}.
 */
public class ExifToolException extends EmptyStringSupplier {
}
