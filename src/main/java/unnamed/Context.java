/*
 * Node of an expression tree that links to a parent and to indexed children. Against an
 * EvalContext, a node can read, write, type or invoke a property, and any of these can fail with
 * EvalException. accept lets a Visitor walk the nodes.
 */
package unnamed;

/**
 * Интерфейс обработчика выражения.
 */
public interface Context{

	boolean supports( EvalContext ctx ) throws EvalException;
	
	Object getProperty( EvalContext ctx ) throws EvalException;

	
	void setChild( Context context, int index );

	Context getChild( int index );

	Class getPropertyType( EvalContext ctx ) throws EvalException;

	String getName();
	
	MethodSignature findMethod( EvalContext ctx, Class[] type ) throws EvalException;

	
	void setProperty( EvalContext ctx, Object value ) throws EvalException;

	
	Object invoke( EvalContext ctx, Class[] type, Object[] args )
		throws EvalException;
	
	void accept( Visitor visitor ) throws EvalException;

	
	void onInit();

	
	int getChildCount();

	
	void setParent( Context context );

	
	void reset();

	
	Context getParent();
	
}
