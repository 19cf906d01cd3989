/*
 * A single shared Numeric instance that reports dimension 3, created lazily through a holder class
 * on the first getInstance call. readResolve returns that same instance after deserialization, and
 * getZero and getField both return the Space2 singleton.
 */
package unnamed;

import java.io.Serializable;

public class ScalarFieldSingleton implements Serializable, Numeric
{
    private static final long serialVersionUID = 6249091865814886817L;

    public int getDimension()
    {
        return 3;
    }

    public Space2 getZero()
    {
        return Space2.getInstance();
    }

    public Numeric getField() throws LocalizedRuntimeException
    {
        return this.getZero();
    }

    //Holder pattern
    private static class FieldHolder
    {
        private static final ScalarFieldSingleton INSTANCE = new ScalarFieldSingleton();
    }

    private ScalarFieldSingleton()
    {
    }

    public static ScalarFieldSingleton getInstance()
    {
        return FieldHolder.INSTANCE;
    }

    private Object readResolve()
    {
        // ensure that a single instance is used at run time
        return FieldHolder.INSTANCE;
    }
}
