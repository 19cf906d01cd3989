/*
 * Builds a FieldsAdapter for any non-primitive class by reflecting over its declared fields and
 * those of every superclass. Each field the filter keeps is made accessible, its type is resolved
 * against the declared type, and one FieldBinding is made per serialized name, using an
 * annotation-supplied adapter when there is one. The bindings go into an insertion-ordered map
 * keyed by name, and a name that appears twice aborts with an exception.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter factory that reflects over the fields of a class.
 */
public final class ReflectiveAdapterFactory implements AdapterFactory {
  private final ConstructorFactory gson;
  private final NamingPolicy namingPolicy;
  private final FieldFilter excluder;
  private final AdapterAnnotationFactory typeFactory;
  private final FieldAccess annotationCache = FieldAccess.create();

  public ReflectiveAdapterFactory(ConstructorFactory gson, NamingPolicy namingPolicy, FieldFilter excluder,
      AdapterAnnotationFactory typeFactory) {
    this.gson = gson;
    this.namingPolicy = namingPolicy;
    this.excluder = excluder;
    this.typeFactory = typeFactory;
  }

  public boolean isFieldExcluded(Field f, boolean serialize) {
    return isExcluded(f, serialize, excluder);
  }
  
  /**
   * Returns true when the filter excludes neither the field's type nor the field, so true means
   * the field is kept for that direction.
   */
  public static boolean isExcluded(Field f, boolean serialize, FieldFilter excluder) {
    return !excluder.excludesClass(f.getType(), serialize)
        && !excluder.excludesField(f, serialize);
  }

  /**
   * first element holds the default name
   */
  private List<String> getFieldNames(Field f) {
    // Without the annotation the naming policy supplies the single name; with it, the annotated
    // value comes first and its alternates follow.
    FieldName annotation = f.getAnnotation(FieldName.class);
    if (annotation == null) {
      String name = namingPolicy.translateName(f);
      return Collections.singletonList(name);
    }

    String serializedName = annotation.value();
    String[] apiAlts = annotation.alternate();
    if (apiAlts.length == 0) {
      return Collections.singletonList(serializedName);
    }

    List<String> fieldNames = new ArrayList<String>(apiAlts.length + 1);
    fieldNames.add(serializedName);
    for(String alt : apiAlts) {
      fieldNames.add(alt);
    }
    return fieldNames;
  }

  @Override
  public <T> TypeAdapter<T> create(AdapterContext context, final TypeRef<T> type) {
    Class<?> raw = type.getRawType();

    if (!Object.class.isAssignableFrom(raw)) {
      return null; // it's a primitive!
    }

    InstanceFactory constructor = gson.get(type);
    return new FieldsAdapter<T>(constructor, collectBoundFields(context, type, raw));
  }

  private Map<String, FieldBinding> collectBoundFields(AdapterContext context, TypeRef<?> type, Class<?> raw) {
    Map<String, FieldBinding> result = new LinkedHashMap<String, FieldBinding>();
    // Interfaces have no instance fields, so an empty map is returned.
    if (raw.isInterface()) {
      return result;
    }

    Type declaredType = type.getType();
    // Walks up the class chain, subclass first, and stops at Object, so inherited fields are bound
    // too.
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        boolean serialize = isFieldExcluded(field, true);
        boolean deserialize = isFieldExcluded(field, false);
        // A field that neither direction keeps gets no binding.
        if (!serialize && !deserialize) {
          continue;
        }
        annotationCache.makeAccessible(field);
        Type fieldType = TypeUtils.resolve(type.getType(), raw, field.getGenericType());
        List<String> fieldNames = getFieldNames(field);
        FieldBinding previous = null;
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          // Alternate names are only used for reading; writing uses the first name alone.
          if (i != 0) serialize = false; // only serialize the default name
          FieldBinding boundField = createBoundField(context, field, name, TypeRef.of(fieldType), serialize, deserialize);
          FieldBinding replaced = result.put(name, boundField);
          // Only the first binding that another one replaced is kept, and it is reported below.
          if (previous == null) previous = replaced;
        }
        // A name already bound by an earlier field in this class or a subclass is an error.
        if (previous != null) {
          throw new IllegalArgumentException(declaredType
              + FilterFactory.decodeString("") + previous.name);
        }
      }
      // The superclass is resolved against the current type, so type parameters filled in by a
      // subclass carry upward.
      type = TypeRef.of(TypeUtils.resolve(type.getType(), raw, raw.getGenericSuperclass()));
      raw = type.getRawType();
    }
    return result;
  }

  private FieldBinding createBoundField(
      final AdapterContext context, final Field field, final String name,
      final TypeRef<?> fieldType, boolean serialize, boolean deserialize) {
    final boolean isPrimitive = Primitives.isPrimitive2((Type) fieldType.getRawType());

    TypeAdapter<?> typeAdapter = null;
    TypeBinding annotation = field.getAnnotation(TypeBinding.class);
    // An adapter from the field's TypeBinding annotation takes precedence; the context's adapter
    // is used only when none is produced.
    if (annotation != null) {
      typeAdapter = typeFactory.getAdapter(gson, context, fieldType, annotation);
    }
    final boolean jsonAdapterPresent = typeAdapter != null;
    if (typeAdapter == null) {
      typeAdapter = context.getAdapter(fieldType);
    }

    final TypeAdapter<?> fTypeAdapter = typeAdapter;
    return new ReflectiveFieldBinding(this, name, serialize, deserialize, field,
        jsonAdapterPresent, fTypeAdapter, context, fieldType, isPrimitive);
  }
}
