package unnamed;

/** Именованный объект. */
public interface Labeled{

	/**
	 * @return полное имя объекта.
	 */
	String toString();
	
	/**
	 * @param name метка объекта.
	 * @return полное имя объекта
	 */
	String label( String name );

}
