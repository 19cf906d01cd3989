package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;

/**
 * Class for storing information about fields
 */
public final class FieldInfo {

	/**
	 * The field
	 */
	private final Field field;

	/**
	 * Constructor
	 *
	 * @param field the field.
	 */
	public FieldInfo(Field field) {
		Checks.checkNotNull(field);
		this.field = field;
	}

	public Object read(Object obj) throws IllegalAccessException {
		return this.field.get(obj);
	}

	public String getFieldName() {
		return this.field.getName();
	}

	public boolean isSynthetic() {
		return this.field.isSynthetic();
	}

	public Class<?> getType() {
		return this.field.getType();
	}

	public Class<?> getDeclaringClass() {
		return this.field.getDeclaringClass();
	}

	public Collection<Annotation> getAnnotations() {
		return Arrays.asList(this.field.getAnnotations());
	}

	/**
	 * Tells if this field has {@code modifier}.
	 *
	 * @param modifier field modifier as defined by {@link java.lang.reflect.Modifier}
	 * @return {@code true} if this field has modifier {@code modifier}, false otherwise.
	 */
	public boolean hasModifier(int modifier) {
		return (this.field.getModifiers() & modifier) != 0;
	}

	public Type getGenericType() {
		return this.field.getGenericType();
	}

	public <T extends Annotation> T getAnnotation(Class<T> type) {
		return this.field.getAnnotation(type);
	}

}
