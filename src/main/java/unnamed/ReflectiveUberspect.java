package unnamed;

import java.beans.BeanInfo;
import java.beans.FeatureDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves bean properties of objects through their getter and setter
 * methods, caching the properties of each class.
 */
public class ReflectiveUberspect extends ELResolverBase {
	private static final int MAX_CACHE_SIZE = 2000;

	private static final Map<Class, BeanProperties>
	primaryCache = new ConcurrentHashMap<Class, BeanProperties>(
	                MAX_CACHE_SIZE);
	private static final Map<Class, BeanProperties>
	secondaryCache = new ConcurrentHashMap<Class, BeanProperties>(
	                MAX_CACHE_SIZE);
	private boolean silent;

	public ReflectiveUberspect(final boolean silent_0) {
		silent = silent_0;
	}

	public ReflectiveUberspect() {
		this(false);
	}

	/**
	 * @param clazz
	 *            The class to implement this method
	 * @param m
	 *            The method to find an accessible implementation of
	 * 
	 * @return An accessible implementation of method m if it exists, else
	 *         <code>null</code>
	 */
	public static Method findPublicMethod(Class clazz, Method m) {
		return findAccessibleMethod(clazz, m);
	}

	@Override
	public boolean isReadOnly(EvalSentinel context, Object base_0,
	                Object property) {
		final 
		boolean read_only;
		if (context == null)
			throw new NullPointerException();
		else if (base_0 == null || property == null)
			return false;
		else {
			context.setStrict(true);
			if (silent)
				// Do not access any methods at all
				read_only = true;
			else {
				final PropertyAccessor methodLibrary = resolveHandler(
				                context, base_0, property);
				read_only = methodLibrary.isReadOnly();
			}
		}

		return read_only;
	}

	/**
	 * Returns the method itself if its class is public, otherwise searches the
	 * class's interfaces and then its superclass for a public declaration of
	 * it.
	 * 
	 * @return the accessible method, or <code>null</code> if none is found
	 */
	private static Method findAccessibleMethod(Class map, Method a) {
		Method method;
		if (Modifier.isPublic(map.getModifiers()))
			method = a;
		else {
			// Search implemented interfaces
			final Class[] implementations = map.getInterfaces();
			int nino = 0;
			while (nino < implementations.length) {
				Class face = implementations[nino];
				Method solution = null;
				try {
					solution = face.getMethod(a.getName(),
					                a.getParameterTypes());
					face = solution.getDeclaringClass();
					if ((solution = findAccessibleMethod(face, solution)) != null)
						return solution;
				} catch (NoSuchMethodException e) {
				}

				++nino;
			}

			// Search base classes

			final Class metro_next_init = map.getSuperclass();
			if (metro_next_init != null) {
				Method base_class_bestmatch = null;
				try {
					base_class_bestmatch = metro_next_init
					                .getMethod(a.getName(),
					                                a.getParameterTypes());
					final Class holder = base_class_bestmatch
					                .getDeclaringClass();
					if ((base_class_bestmatch = findAccessibleMethod(
					                holder, base_class_bestmatch)) != null)
						method = base_class_bestmatch;
					else
						method = null;
				} catch (NoSuchMethodException searchFailed) {
					method = null;
				}
			} else
				method = null;
		}

		return method;
	}

	/**
	 * @param base_1
	 *            The base object whose features should be searched. It may be
	 *            <code>null</code>
	 * 
	 * @return The descriptors of the base object's bean properties, or
	 *         <code>null</code>
	 */
	@Override
	public Iterator<FeatureDescriptor> getFeatureDescriptors(
	                EvalSentinel context, Object base_1) {
		if (base_1 == null)
			return null;

		BeanInfo base_description = null;

		try {
			base_description = Introspector.getBeanInfo(base_1
			                .getClass());
		} catch (Exception ex) {
			// No bean info available for this class
		}

		if (base_description == null)
			return null;

		final List<FeatureDescriptor> descriptors = new ArrayList<FeatureDescriptor>(
		                base_description.getPropertyDescriptors().length);
		for (PropertyDescriptor _temp : base_description
		                .getPropertyDescriptors()) {
			if (_temp.getPropertyType() != null) {
				_temp.setValue("", _temp
				                .getPropertyType());
				_temp.setValue("",
				                Boolean.TRUE);
			}

			descriptors.add(_temp);
		}

		return descriptors.iterator();
	}

	/**
	 * @param base
	 *            The object to introspect the property <code>property</code> of
	 * @return The type of the property, or <code>null</code> if base or
	 *         property is <code>null</code>
	 */
	@Override
	public Class<?> getCommonPropertyType(EvalSentinel context,
	                Object base, Object property) {
		Class<?> result = null;

		if (context == null)
			throw new NullPointerException();
		else if (base == null || property == null)
			return null;

		else {
			final PropertyAccessor map = resolveHandler(context,
			                base, property);

			context.setStrict(true);

			result = map.getPropertyType();
		}

		return result;
	}

	/**
	 * Looks up the named property of the base object's class. When the primary
	 * cache grows past its limit it becomes the secondary cache and a new
	 * primary cache is started.
	 */
	private PropertyAccessor resolveHandler(
	                EvalSentinel context, Object base_5, Object property) {
		final
		String propertyName = property.toString();

		PropertyAccessor result;
		final Class clazz;

		BeanProperties cache_1;

		cache_1 = primaryCache.get(clazz = base_5.getClass());
		if (null == cache_1 && null == (cache_1 = secondaryCache.get(clazz))) {

			if (primaryCache.size() > MAX_CACHE_SIZE) {
				secondaryCache.clear();
				secondaryCache.putAll(primaryCache);
				primaryCache.clear();
			}
			primaryCache.put(clazz, cache_1 = new BeanProperties(clazz));
		}

		result = cache_1.get(propertyName);

		return result;
	}

	@Override
	public void setValue(EvalSentinel context, Object base_6,
	                Object property, Object inside) {
		if (context == null)
			throw new NullPointerException();
		if (base_6 == null || property == null)
			return;

		if (silent)
			throw new PropertyNotWritableException(
			                MessageFormatter.format(
			                                context,
			                                Messages4
			                                                .get((Object) ""),
			                                new Object[]{
			                                                base_6
			                                                                .getClass()
			                                                                .getName()}));

		final PropertyAccessor mutator = resolveHandler(context,
		                base_6, property);

		final Method mutator_0 = mutator.getWriteMethod();
		if (mutator_0 == null)
			throw new PropertyNotWritableException(
			                MessageFormatter.format(
			                                context,
			                                CodedException
			                                .unscramble(""),
			                                new Object[]{
			                                                base_6
			                                                                .getClass()
			                                                                .getName(),
			                                                property
			                                                                .toString()}));
		else {

			try {
				mutator_0.invoke(base_6, inside);
				context.setStrict(true);
			} catch (final EvalException ex) {
				throw ex;
			} catch (final InvocationTargetException ex) {
				throw new EvalException(ex.getCause());
			} catch (final Exception ex) {
				if (null == inside)
					inside = Messages4.get((Object) "");

				throw new EvalException(
				                MessageFormatter.format(context,
				                                CodedException
				                                .unscramble(""),
				                                new Object[]{
				                                                property
				                                                                .toString(),
				                                                base_6
				                                                                .getClass()
				                                                                .getName(),
				                                                inside}), ex);
			}
		}
	}

	@Override
	public Object getValue(EvalSentinel context, Object base,
	                Object property) {
		final Object data;

		if (context == null)
			throw new NullPointerException();
		else if (base == null || property == null)
			return null;
		else {
			final PropertyAccessor property_gen = resolveHandler(
			                context, base, property);
			final Method accessor;
			if (property_gen == null
			                || ((accessor = property_gen
			                                .getReadMethod()) == null)
			)
				// This property is inaccessible
				data = null;
			else
				try {
					data = accessor.invoke(base);

					/*
					 * If no exception was thrown, then
					 * base and property are valid
					 */
					context.setStrict(true);
				} catch (EvalException ex) {
					throw ex;
				} catch (InvocationTargetException ex) {
					/*
					 * Fault into {@link EvalException}
					 */
					throw new EvalException(ex.getCause());
				} catch (Exception ex) {
					throw new EvalException(ex);
				}
		}

		return data;
	}

        @Override
        public Class<?> getType(EvalSentinel context, Object base) {
                if (base == null) {
                    return null;
                }
                return Object.class;
        }
}
