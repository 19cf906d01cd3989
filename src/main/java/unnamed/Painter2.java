package unnamed;

/**
 * Объект заполнения.
 */
public interface Painter2{
	/**
	 * Заполнить фигуру с ячейкой.
	 */
	void paint( int width, int height, int plane, Cell c, Figure figure );

	/**
	 * Заполнить фигуру.
	 */
	void paint( Figure figure, int value );

	/**
	 * Заполнить несколько фигур.
	 */
	void paint( Figure [] figures );

	/**
	 * Заполнить фигуру пикселем.
	 */
	void paint( Figure figure, Pixel pixel );

	/**
	 * Заполнить фигуру с ячейкой.
	 */
	void paint( Cell c, Figure figure );

	/**
	 * Заполнить фигуру.
	 */
	void paint( Figure figure );

	/**
	 * Заполнить.
	 */
	void paint();

	/**
	 * Заполнить фигуру.
	 */
	void paint( int x, int y, int z, Figure figure );

	/**
	 * Заполнить пикселем.
	 */
	void paint( int x, int y, int z, Pixel pixel );
}
