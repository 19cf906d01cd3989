/*
 * Holds an enabled flag, a gain and three Group values. reset puts in fresh Engine instances, the
 * copy constructor takes copyVector of each group, and toString appends first, gain and third only
 * when enabled.
 */
package unnamed;

/**
 * The storage class for processing parameters.
 */
public class Options2
{
	/**
	 * Whether or not the filter is enabled.
	 */
	public boolean enabled;
	
	public float gain;
	
	public Group first; 
	public Group third;
	
	public Group second;
	
	public Options2() {} 
	
	public void reset()
	{
		this.enabled = false;
		this.gain = 0;
		this.first = new Engine();
		this.second = new Engine();
		this.third = new Engine();
	}
	
	public Options2( final Options2 options )
	{
		this.enabled = options.enabled;
		this.gain = options.gain;
		this.first = options.first.copyVector();
		this.second = options.second.copyVector();
		this.third = options.third.copyVector();
	}
	
	@Override
	public String toString()
	{
		String s = DoubleFormatter.format( "" ) + this.enabled;
		
		if ( this.enabled )
		{		
			s += Separators.separator( "" ) + this.first + DoubleFormatter.format( "" ) + this.gain + Separators.separator( "" ) + this.third;
		}
		
		return s;
	}
	
	public static String unscramble( final Object o )
	{
		String s = ( String ) o;
		
		char[] result = new char[ s.length() ];
		
		int key1 = 5 << 4 ^ ( 3 << 2 ^ 3 );
		int key2 = ( 2 ^ 5 ) << 3 ^ 1;
		
		// Walks from the last character toward the first, XOR-ing characters alternately with key2
		// and key1, so the last character gets key2. With an odd length, index 0 also gets key2
		// before the break. A non-String argument throws ClassCastException.
		for ( int i = result.length - 1; i >= 0; --i )
		{
			result[ i ] = ( char ) ( s.charAt( i-- ) ^ key2 );
			
			if ( i < 0 )
			{
				break;
			}
			
			result[ i ] = ( char ) ( s.charAt( i ) ^ key1 );
		}
		
		return new String( result );
	}
}
