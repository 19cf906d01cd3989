package unnamed;

/**
 * Интерфейс обработчика выражения.
 */
public interface Context{

	boolean isTrue( EvalContext ctx ) throws EvalException;
	
	Object evaluateValue( EvalContext ctx ) throws EvalException;

	
	void addChild( Context context, int index );

	Context getChild( int index );

	Class resolveClass( EvalContext ctx ) throws EvalException;

	String getText();
	
	MemberHandle resolve( EvalContext ctx, Class[] type ) throws EvalException;

	
	void assign( EvalContext ctx, Object value ) throws EvalException;

	
	Object invoke( EvalContext ctx, Class[] type, Object[] args )
		throws EvalException;
	
	void accept( Visitor visitor ) throws EvalException;

	
	void clear();

	
	int childCount();

	
	void addChild( Context context );

	
	void reset();

	
	Context getParent();
	
}
