/*
 * Marker segment whose data is handed to a PhotoshopChecker. parse returns null unless the checker
 * matches the data, and otherwise returns the checker's parse result for the given parameters. A
 * new checker is created for each call. The byte-array constructor wraps the bytes in a stream and
 * passes bytes.length as the segment length to the superclass.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class SofMarker extends AppMarker {

	public final MarkerFilter source;

	public DataSection parse(Map params) throws ConfigException, IOException 
	{
		if (!(new PhotoshopChecker()).matches(this.data)) return null;
		return (new PhotoshopChecker()).parseBytes(this.data, params);
	}

	public SofMarker(MarkerFilter s, final int markerCode, final byte[] bytes)
			throws ConfigException, IOException 
	{
		this(s, markerCode, bytes.length, new ByteArrayInputStream(bytes));
	}

	public SofMarker(MarkerFilter s, final int markerCode, final int length, final InputStream is)
			throws ConfigException, IOException 
	{
		super(markerCode, length, is);
		this.source = s;
	}

	// Whether the checker recognises this segment's data.
	public boolean canParse() throws ConfigException, IOException
	{
		return (new PhotoshopChecker()).matches(this.data);    
	}
    
}
