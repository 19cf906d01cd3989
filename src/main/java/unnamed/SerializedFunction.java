/*
 * Named function reference that can be externalized. It writes its name, its return type name, its
 * parameter type names, its method table and its registry. The parsed function is transient: after
 * deserialization it is null and is rebuilt the first time it is needed, by parsing the name.
 * evaluate and evaluateType both wrap the caller's context with the table, registry and this
 * object before delegating to the function. Equality and hash code depend on the name alone.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializedFunction extends ExpressionEvaluator2 implements
		Externalizable {
	private BaseMethodTable fnmapper;

	/**
	 * Not written by writeExternal; resolveFunction fills it again after reading.
	 */
	private transient Context function;

	private Class[] paramTypes;

	private String name;

	private Registry resolver;

	private Class returnType;

	public SerializedFunction(final String name, final Context function,
			final BaseMethodTable mapper, final Registry resolver,
			final Class returnType, final Class[] paramTypes) {
		this.name = name;
		this.function = function;
		this.fnmapper = mapper;
		this.resolver = resolver;
		this.returnType = returnType;
		this.paramTypes = paramTypes;
	}

	@Override
	public String describe() {
		return this.name;
	}

	@Override
	public boolean equals(final Object obj) {
		// Two instances with the same name are equal even if their types differ; this matches
		// hashCode, which uses the name only.
		return (obj instanceof SerializedFunction) && this.name.equals(((SerializedFunction) obj).name);
	}

	/**
	 * Externalizable needs a public no-argument constructor; all fields stay null until
	 * readExternal fills them.
	 */
	public SerializedFunction() {}

	/**
	 * Fields must be read in the same order writeExternal writes them, or the casts below fail.
	 */
	public void readExternal(final ObjectInput in) throws IOException,
			ClassNotFoundException {
		this.name = in.readUTF();
		final String returnType = in.readUTF();
		// An empty string means there is no return type, matching writeExternal; returnType then
		// stays null.
		if (!"".equals(returnType))
			this.returnType = ClassLoading.loadClass(returnType);
		final String[] paramTypes = (String[]) in.readObject();
		this.paramTypes = ClassLoading.toClasses(paramTypes);
		this.fnmapper = (BaseMethodTable) in.readObject();
		this.resolver = (Registry) in.readObject();
	}

	@Override
	public MethodSignature evaluateType(final EvalSentinel context)
			throws ConfigurationException, DataException, EvalException {
		final Context function = this.resolveFunction();
		EvalContext ctx = new EvalContext(context, this.fnmapper,
				this.resolver, this);
		return function.findMethod(ctx, this.paramTypes);
	}

	@Override
	public int hashCode() {
		return this.name.hashCode();
	}

	@Override
	public Object evaluate(final EvalSentinel context, final Object[] args)
			throws ConfigurationException, DataException, EvalException {
		final EvalContext eval = new EvalContext(context, this.fnmapper,
				this.resolver, this);
		return this.resolveFunction().invoke(eval, this.paramTypes, args);
	}

	@Override
	public boolean isValid() {
		return false;
	}

	/**
	 * Parses the name on first use and caches the result for later calls.
	 */
	private Context resolveFunction() throws EvalException {
		if (this.function == null) {
			this.function = ExpressionCompiler.parse(this.name);
		}

		return this.function;
	}

	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeUTF(this.name);
		// A null return type is written as an empty string, because writeUTF needs a non-null
		// value.
		out.writeUTF(this.returnType != null ? this.returnType.getName() : "");
		out.writeObject(ClassLoading.toNames(this.paramTypes));
		out.writeObject(this.fnmapper);
		out.writeObject(this.resolver);
	}
}
