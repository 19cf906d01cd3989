/*
 * Identifies a method by namespace and id and serializes it by name, since the reflective Method
 * field is transient. writeExternal takes the declaring class, method name and parameter type
 * names from the stored fields or else from the Method. readExternal restores only those names,
 * and getMethod later resolves and caches the Method by reflection. Equality and hashing use only
 * namespace and id.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.util.Objects;

public class MethodRef implements Externalizable {
	public String namespace;
	public String id;
	public String methodName;
	public String[] parameterTypeNames;
	public transient Method method;
	public String declaringClassName;
	public MethodRef() {
	}
	public MethodRef(String namespace, String id, Method method) {
		// id and method are required, while namespace may be null; the name fields stay null, so
		// writing falls back to method.
		if (id == null)
			throw new NullPointerException(jj2000.j2k.util.cON.l(""));
		if (method == null)
			throw new NullPointerException(MetadataHolder.decodeString(""));
		this.namespace = namespace;
		this.id = id;
		this.method = method;
	}
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj instanceof MethodRef) {
			MethodRef other = (MethodRef) obj;
			return Objects.equals(other.namespace, namespace) && other.id.equals(id);
		}
		return false;
	}
	public Method getMethod() {
		// Class.getMethod finds only public methods; any lookup failure is printed and leaves
		// method null, so the next call tries again.
		if (method == null) {
			try {
				Class<?> declCls = Class.forName(declaringClassName);
				Class<?>[] paramClasses = ClassLoading.toClasses(parameterTypeNames);
				method = declCls.getMethod(methodName, paramClasses);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return method;
	}
	@Override
	public int hashCode() {
		// A null namespace concatenates as "null"; equal references share namespace and id, so
		// they hash alike.
		return (namespace + id).hashCode();
	}
	/**
	 * Checks whether this reference matches the given namespace and id.
	 * A reference without a namespace matches any namespace.
	 *
	 * @param namespace the namespace to compare with
	 * @param localName the id to compare with
	 * @return true if this reference matches the given namespace and id
	 */
	public boolean matches(String namespace, String localName) {
		if (this.namespace != null) {
			if (namespace == null) {
				return false;
			}
			if (!this.namespace.equals(namespace)) {
				return false;
			}
		}
		return id.equals(localName);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		namespace = in.readUTF();
		// An empty string is written for a null namespace, so it reads back as null; a namespace
		// of "" therefore round-trips as null.
		if ("".equals(namespace))
			namespace = null;
		// Fields are read in exactly the order writeExternal writes them.
		id = in.readUTF();
		declaringClassName = in.readUTF();
		methodName = in.readUTF();
		parameterTypeNames = (String[]) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeUTF((namespace != null) ? namespace : "");
		out.writeUTF(id);
		if (declaringClassName != null)
			out.writeUTF(declaringClassName);
		else
			out.writeUTF(method.getDeclaringClass().getName());
		if (methodName != null)
			out.writeUTF(methodName);
		else
			out.writeUTF(method.getName());
		if (parameterTypeNames != null)
			out.writeObject(parameterTypeNames);
		else
			out.writeObject(ClassLoading.toNames(method.getParameterTypes()));
	}
}
