/*
 * Turns ratio strings into multipliers that are powers of two. Each parser first strips certain
 * trailing suffixes. It then compares the string, in order, against tokens from
 * QualifiedName.decodeString and Suffixes.get and returns 2 raised to a fixed exponent for the
 * first match. If nothing matches, it falls back to Double.parseDouble, logging through AppLogger
 * and returning 0 on failure. parseRatio steps exponents by quarters from 0 to 5,
 * parseFrequencyRatio by sixths, and the private parseBandRatio by thirds from 56/3 down to -5/3;
 * parseInverseRatio wraps it to give reciprocals.
 */
package unnamed;

import solvazo.AppLogger;

/**
 * All members are static and the class keeps no state, so calls are independent of each other.
 */
public class PitchRatio
{	/**
	* Convert a ratio string to a floating point ratio
	* 
	* @param ratio the ratio string
	* @return a floating point value reflecting the ratio
	*/
	public static double parseRatio( String ratio )
	{
		// A null ratio throws NullPointerException here. The else means at most one suffix is
		// stripped: the second check runs only when the first fails.
		if ( ratio.endsWith( QualifiedName.decodeString( "" ) ) )
		{
			// Drops the last two characters, so the suffix matched above is taken to be two
			// characters long.
			ratio = ratio.substring( 0, ratio.length() - 2 );
		}
		else if ( ratio.endsWith( Suffixes.get( "" ) ) )
		{
			// Drops three characters for this longer suffix.
			ratio = ratio.substring( 0, ratio.length() - 3 );
		}
		
		if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			// Results in this chain are cast to float and widened back to double, so e.g. 2^0.25 ≈
			// 1.18920712 keeps only about seven significant digits.
			return ( float ) Math.pow( 2, 0 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			// Each later token raises the exponent by 0.25, a quarter of a doubling: 2^0.25 ≈
			// 1.1892, and four such steps give exactly 2.
			return ( float ) Math.pow( 2, 0.25 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 0.5 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 0.75 );
		}
		else if ( ratio.equals( "" ) )
		{
			return ( float ) Math.pow( 2, 1 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 1.25 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 1.5 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 1.75 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			// Eight quarter steps give 2^2 = 4, which float holds exactly.
			return ( float ) Math.pow( 2, 2 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 2.25 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 2.5 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 2.75 );
		}
		else if ( ratio.equals( "" ) )
		{
			return ( float ) Math.pow( 2, 3 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 3.25 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 3.5 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 3.75 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 4 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 4.25 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 4.5 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 4.75 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			// The largest table value, 2^5 = 32; anything higher must come through the numeric
			// parse.
			return ( float ) Math.pow( 2, 5 );
		}
		
		// Reached only when no token matched; a plain number such as 1.5 parses to 1.5 unchanged
		// and, unlike the table values, is not cast to float.
		double pitch = 0;
		
		try
		{
			pitch = Double.parseDouble( ratio );
		}
		catch ( NumberFormatException e )
		{
			// A malformed string is logged with its text and the exception message, and the
			// initial 0 is returned, which looks the same as a parsed zero.
			AppLogger.logLine( "" + ratio + "" + e.getMessage() );
		}
		
		return pitch;
	}
	
	
	/**
	* Convert a ratio string to a floating point ratio
	* 
	* @param ratio the ratio string
	* @return a floating point value reflecting the ratio
	*/
	private static double parseBandRatio( final String ratio )
	{
		// Unlike parseRatio there is no suffix stripping and no float cast; a null ratio throws
		// NullPointerException here.
		if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			// The largest value, 2^(56/3) ≈ 416,128; each following token lowers the exponent by
			// one third.
			return Math.pow( 2.0, 18.666666666666668D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 18.333333333333332D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			// Three thirds below the first entry: 2^18 = 262,144.
			return Math.pow( 2.0, 18.0D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 17.666666666666668D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 17.333333333333332D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 17.0D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 16.666666666666668D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 16.333333333333332D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			// 2^16 = 65,536.
			return Math.pow( 2.0, 16.0D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 15.666666666666666D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 15.333333333333334D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 15.0D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 14.666666666666666D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 14.333333333333334D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 14.0D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 13.666666666666666D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 13.333333333333334D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 13.0D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 12.666666666666666D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 12.333333333333334D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			// 2^12 = 4,096.
			return Math.pow( 2.0, 12.0D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 11.666666666666666D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 11.333333333333334D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 11.0D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 10.666666666666666D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 10.333333333333334D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 10.0D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 9.666666666666666D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 9.333333333333334D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 9.0D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 8.666666666666666D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 8.333333333333334D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			// 2^8 = 256.
			return Math.pow( 2.0, 8.0D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 7.666666666666667D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 7.333333333333333D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 7.0D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 6.666666666666667D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 6.333333333333333D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 6.333333333333333D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 6.0D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 6.0D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 6.0D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 5.666666666666667D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 5.333333333333333D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 5.0D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 5.0D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 4.666666666666667D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 4.333333333333333D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			// 2^4 = 16.
			return Math.pow( 2.0, 4D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 3.6666666666666665D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 3.3333333333333335D );
		}
		else if ( ratio.equals( "" ) )
		{
			return Math.pow( 2.0, 3.0D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 2.6666666666666665D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 2.3333333333333335D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			// 2^2 = 4.
			return Math.pow( 2.0, 2D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 1.6666666666666667D );
		}
		else if ( ratio.equals( "" ) )
		{
			
			return Math.pow( 2.0, 1.6666666666666667D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 1.3333333333333333D );
		}
		else if ( ratio.equals( "" ) )
		{
			// 2^1 = 2.
			return Math.pow( 2.0, 1D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return Math.pow( 2.0, 0.6666666666666666D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return Math.pow( 2.0, 0.3333333333333333D );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			// Exponent zero gives exactly 1.0; the entries after this divide instead of multiply.
			return Math.pow( 2, 0D );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			// Below 1 the exponent is applied as a reciprocal: 1 / 2^(1/3) ≈ 0.7937.
			return ( 1.0 / Math.pow( 2.0, 0.3333333333333333D ) );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( 1.0 / Math.pow( 2.0, 0.6666666666666666D ) );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			// 1 / 2 = 0.5.
			return 1.0 / Math.pow( 2, 1D );
 
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return 1.0 / Math.pow( 2.0, 1.3333333333333333D );
		}
		else if ( ratio.equals( "" ) )
		{
			// The smallest table value, 1 / 2^(5/3) ≈ 0.3150.
			return 1.0 / Math.pow( 2.0, 1.6666666666666667D );
		}
		
		try
		{
			// Falls back to the string as a plain number, returned straight from the try.
			return Double.parseDouble( ratio );
		}
		catch ( NumberFormatException e )
		{
			// Only the exception message is logged here, not the input string; execution then
			// falls through to return 0.
			AppLogger.logLine( "" + e.getMessage() );
		}
		
		return 0;
	}
	
	public static double parseFrequencyRatio( String ratio )
	{
		// Checked before any stripping, so this token yields 0 only when it is the whole string;
		// null input throws NullPointerException.
		if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return 0;
		}
		else if ( ratio.endsWith( Suffixes.get( "" ) ) )
		{
			// Removes a two-character suffix; only one of these two branches can strip.
			ratio = ratio.substring( 0, ratio.length() - 2 );
		}
		else if ( ratio.endsWith( QualifiedName.decodeString( "" ) ) )
		{
			// Removes a three-character suffix.
			ratio = ratio.substring( 0, ratio.length() - 3 );
		}
		
		if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			// Exponents here step by one sixth: 2^(1/6) ≈ 1.1225, so six steps double the value;
			// results are cast to float as in parseRatio.
			return ( float ) Math.pow( 2, 0 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 0.16666666666666666 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 0.3333333333333333 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 0.5 );
			}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 0.6666666666666666 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 0.8333333333333334 );
		}
		else if ( ratio.equals( "" ) )
		{
			return ( float ) Math.pow( 2, 1 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 1.1666666666666667 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 1.3333333333333333 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 1.5 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 1.6666666666666667 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 1.8333333333333333 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			// Twelve sixth steps give 2^2 = 4.
			return ( float ) Math.pow( 2, 2 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 2.1666666666666665 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 2.3333333333333335 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 2.5 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 2.6666666666666665 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 2.8333333333333335 );
		}
		else if ( ratio.equals( "" ) )
		{
			return ( float ) Math.pow( 2, 3 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 3.1666666666666665 ); 
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 3.3333333333333335 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 3.5 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 3.6666666666666665 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 3.8333333333333335 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 4 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 4.166666666666667 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 4.333333333333333 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 4.5 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			return ( float ) Math.pow( 2, 4.666666666666667 );
		}
		else if ( ratio.equals( QualifiedName.decodeString( "" ) ) )
		{
			return ( float ) Math.pow( 2, 4.833333333333333 );
		}
		else if ( ratio.equals( Suffixes.get( "" ) ) )
		{
			// The largest table value, 2^5 = 32.
			return ( float ) Math.pow( 2, 5 ); 
		}
		
		// Same fallback as parseRatio: a number parses unchanged, and a failure is logged and
		// yields 0.
		double pitch = 0;
		
		try
		{
			pitch = Double.parseDouble( ratio );
		}
		catch ( NumberFormatException e )
		{
			AppLogger.logLine( "" + ratio + "" + e.getMessage() );
		}
		
		return pitch;
	}
	
	public static double parseInverseRatio( final String ratio )
	{
		// The matched prefix is taken as two characters long: substring(2) drops exactly two
		// before the band lookup.
		if ( ratio.startsWith( QualifiedName.decodeString( "" ) ) )
		{
			final String inverse = ratio.substring( 2, ratio.length() );
			// Takes the reciprocal of the band ratio, so a lookup of 2^2 = 4 gives 0.25. If
			// parseBandRatio falls back to 0, the double division gives positive infinity.
			return 1.0 / parseBandRatio( inverse );
		}
		
		// Without the prefix, the band ratio is returned unchanged.
		return parseBandRatio( ratio );
	}
}
