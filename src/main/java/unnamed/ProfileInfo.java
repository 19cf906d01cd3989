/*
 * Parses a small binary profile header from a byte array. A big-endian int signature decides where
 * six single-byte fields sit, and the platform byte is looked up in a properties table loaded once
 * for the class. Fields stay zero and description stays null when the signature matches neither
 * known value.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Properties;

import javax.annotation.Nonnull;

public class ProfileInfo {

	private static final Logger2 LOG = Logger2.getLogger(ProfileInfo.class.getName());

	private int signature;

	private byte colorSpace;

	private byte profileVersion;

	private byte renderingIntent;

	private static Properties properties;

	private byte pcsSpace;

	private byte cmmType;

	private byte deviceClass;

	private byte platform;

	private String description;

	private static final String CLASS_NAME = ProfileInfo.class.getName();

	private static final int SIGNATURE_A = 0x30313031; // "0101"

	private static final int SIGNATURE_B = 0x30313030; // "0100"

	@Override
	@Nonnull
	public String toString(){
		StringBuffer ret = new StringBuffer();
		ret.append( TextDecoder.decode("") );
		ret.append( Integer.toHexString( signature ) );
		ret.append( de.schlichtherle.xml.aux.l("") );
		ret.append( platform );
		ret.append( TextDecoder.decode("") );
		ret.append( description );
		ret.append( de.schlichtherle.xml.aux.l("") );
		ret.append( cmmType );
		ret.append( TextDecoder.decode("") );
		ret.append( pcsSpace );
		ret.append( de.schlichtherle.xml.aux.l("") );
		ret.append( profileVersion );
		ret.append( TextDecoder.decode("") );
		ret.append( deviceClass );
		ret.append( de.schlichtherle.xml.aux.l("") );
		ret.append( colorSpace );
		ret.append( TextDecoder.decode("") );
		ret.append( renderingIntent );
		return ret.toString();
	}

	public String getDescription(){
		return description;
	}

	static {
		// setup list of code translations
		properties = new Properties();
		// A missing resource throws from the static initializer, so the class fails to load; an
		// IOException is only logged and leaves the table empty or partly filled.
		try {
			InputStream in = ProfileInfo.class.getResourceAsStream(
		    		de.schlichtherle.xml.aux.l("" ));
			if(in == null){
				throw new RuntimeException( TextDecoder.decode("") );
			}			
			properties.load( in );
			in.close();
		} catch (IOException e) {
			LOG.error(e.toString());
			LOG.log( CLASS_NAME, de.schlichtherle.xml.aux.l(
					"" ), e );
		}
	}

	public ProfileInfo( @Nonnull byte[] bytes )
    {
		byte [] data = bytes;
		ByteBuffer buf = ByteBuffer.wrap( data );
		signature = buf.getInt();
		// Field bytes start at offset 6 for SIGNATURE_B and at 11 for SIGNATURE_A, putting
		// platform at byte 11 and colorSpace at byte 16 for SIGNATURE_A; renderingIntent always
		// comes from byte 12.
		int offset = 6;
		if( signature == SIGNATURE_A ){
			offset = 11;
		}
		if( signature == SIGNATURE_B || signature == SIGNATURE_A ){
			platform = buf.get( offset + 0 );
			// The key is the platform byte in signed decimal, such as "-1" for 0xFF; an unknown
			// key leaves description null.
			description = properties.getProperty( "" + platform );
			cmmType = buf.get( offset + 1 );
			pcsSpace = buf.get( offset + 2 );
			profileVersion = buf.get( offset + 3 );
			deviceClass = buf.get( offset + 4 );
			colorSpace = buf.get( offset + 5 );
			renderingIntent = buf.get( 12 );
		}
	}
}
