package unnamed;

/**
 * Выдаёт ячейку по паре целочисленных индексов.
 */
public interface Transformer {
	/**
	 * Ячейка по индексам.
	 */
	Cell transform( int i, int j );
}
