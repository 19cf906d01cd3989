/*
 * Adapter that, on each write, chooses between its delegate and an adapter looked up through gson
 * for the value's runtime class. Reading always goes to the delegate.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T>
{
    private Type resolveRuntimeType(Type declaredType, Object value)
    {
        // Only a non-null value whose declared type is Object, a type variable or any Class gets
        // its runtime class. A parameterized declared type is kept as it is, so the delegate
        // handles it.
        if ((value != null) 
                && ((declaredType == Object.class) || (declaredType instanceof TypeVariable) 
                    || (declaredType instanceof Class)) )
        {
            declaredType = value.getClass();
        }    
        return declaredType;
    }

    public RuntimeTypeAdapter(Gson context, TypeAdapter<T> delegate,
            Type paramType)
    {
        gson = context;
        delegateAdapter = delegate;
        declaredType = paramType;
    }
    
    @Override
    public void writeValue( DataOutput out, T value )
            throws IOException
    {
        TypeAdapter chosen = delegateAdapter;
        Type runtimeType = resolveRuntimeType(declaredType, value);
        // The comparison is by identity: a value whose class equals the declared Class keeps the
        // delegate, while declared Number with an Integer value looks up the adapter for Integer.
        if (runtimeType != declaredType)
        {
          TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.of(runtimeType));
          // The runtime adapter wins unless it is a ReflectiveAdapter and the delegate is not;
          // when both are reflective, the runtime adapter is still used.
          if (!(runtimeTypeAdapter instanceof ReflectiveAdapter))
          {
            chosen = runtimeTypeAdapter;
          }
          else if (!(delegateAdapter instanceof ReflectiveAdapter))
          {
            chosen = delegateAdapter;
          }
          else 
          {
            chosen = runtimeTypeAdapter;
          }
        }        
        chosen.writeValue( out, value);
    }
       

    private final Gson gson;
    
    private final TypeAdapter<T> delegateAdapter;
    
    private final Type declaredType;

    @Override
    public T readValue( DataInput in )
            throws IOException
    {
        return delegateAdapter.readValue( in );
    }
}
