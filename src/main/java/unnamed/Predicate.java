package unnamed;

/**
 * Условие над объектом.
 */
public interface Predicate{

	/**
	 * Возвращает значение предиката на заданном объекте <tt>o</tt>.
	 */	
	boolean test( Subject o );

}
