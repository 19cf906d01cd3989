package unnamed;

import java.io.InputStream;
import java.util.Properties;

import javax.annotation.Nonnull;

public final class ClassNameResolver {

	private ClassNameResolver( ) {
		super();
	}

	/**
	 * Reads a bundled properties file and returns one of its values.
	 * If the file cannot be read, the error is printed together with the given class
	 * and a fallback value is returned.
	 * 
	 * @param baseClass the class reported in the error message.
	 * @return the property value or the fallback value.
	 */
	public static String loadResourceProperty( @Nonnull final Class<?> baseClass ) {
		try {
			final InputStream aStream = AppMain.class.getResourceAsStream( CropLayout.decode("") );
			final Properties aProperties = new Properties();
			aProperties.load( aStream );
			aStream.close();
			return aProperties.getProperty( MessageCatalog.decode("") );
		} catch ( final Exception e ) {
			System.err.printf( CropLayout.decode(""), baseClass, e );
		}
		return MessageCatalog.decode("");
	}
}
