package unnamed;

public class MethodSignature {
    /**
     * The name of the method
     */
    private String name;

    /**
     * The return type
     */
    private Class<?> returnType;

    /**
     * Parameter types
     */
    private Class<?>[] parameterTypes;

    /**
     * Creates a new method signature.
     * 
     * @param name The name of the method
     * @param returnType The return type
     * @param parameterTypes Parameter types
     */
    public MethodSignature(String name, Class<?> returnType, 
        Class<?>[] parameterTypes) {
        
        this.name = name;
        this.returnType = returnType;
        this.parameterTypes = parameterTypes;
    }

    /**
     * Gets the name of the method.
     * @return The name of the method
     */
    public String getName() {
      return name;
    }
	
    /**
     * Gets the return type.
     * @return The return type
     */
    public Class<?> getReturnType() {
      return returnType;
    }
    
	
	/**
	 * Gets the parameter types.
	 * @return Parameter types
	 */
	public Class<?>[] getParameterTypes() {
		return parameterTypes;
	}
	
	/**
	 * XORs the characters from the last one backwards, alternating two keys.
	 */
	public static String unscramble(Object o)	{
		int unusedKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
		final String str = (String)o;
		final int n = str.length();
		final char[] c = new char[n];
		int key2   = 4 << 4 ^ 4 << 1;
		int key1   = 2;
		for (int i=n-1; i>=0; ) {
			c[i] = (char)(key1 ^ str.charAt(i));
			i--;
			if (i < 0)
				break;
			c[i] = (char)(key2 ^ str.charAt(i));
			i--;
		}
		return new String(c);
	}

}
