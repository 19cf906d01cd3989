/*
 * Describes the available releases as a dngConverterVersion string and a two-slot ChannelVersion
 * array indexed by the ChannelVersion.MAIN and BETA ids. load reads the JSON document at a URL and
 * maps it into a new Version. serialize writes the current object back as formatted JSON. save
 * builds a mapper with the ChannelVersion factory registered and parses the given path.
 * stripVersionSuffix is a standalone string helper.
 */
package solvazo.version;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import unnamed.JsonBuilder;
import unnamed.JsonMapper;
import unnamed.StringCodec;
import unnamed.EvalException2;

public class Version
{
	private String dngConverterVersion = "";
	/** Download url/build no etc. organized by channels currently main/beta*/
	private ChannelVersion[] channel = { 
			new ChannelVersion(ChannelVersion.MAIN, 
					EvalException2.decryptString("")),
			new ChannelVersion(ChannelVersion.BETA,
					StringCodec.decode(""))
	};

	public static Version load(final URL url) throws Exception 
	{
		InputStreamReader fis = null;
		BufferedReader reader = null;

		try 
		{
			final JsonMapper j = new JsonBuilder().configure().build();

			final URLConnection connection = url.openConnection();
			// Caching is turned off, so each load reads the current document rather than a cached
			// copy.
			connection.setDoInput(true);
			connection.setUseCaches(false);

			final InputStream stream = connection.getInputStream();
			fis = new InputStreamReader(stream);
			reader = new BufferedReader(fis);

			Version jsonObj = j.readJson(reader, Version.class);
			return jsonObj;
		} 
		finally 
		{
			// The BufferedReader is closed before the InputStreamReader it wraps. A close failure
			// is rethrown wrapped in a new IOException, and that exception replaces any exception
			// already leaving the try block.
			try 
			{
				if(reader != null)
					reader.close();
				if(fis != null)
					fis.close();
			} 
			catch(IOException e)
			{
				throw new IOException(e);
			}
		}
	}

	public void save(final String filePath) 
	{
		// Unlike load, this mapper has the ChannelVersion factory registered, so nested
		// ChannelVersion entries are created through its no-argument constructor.
		final JsonMapper j = new JsonBuilder()
				.registerFactory(ChannelVersion.class, 
						new ChannelVersionInstanceProvider())
		.configure().build();
		j.parseJson(filePath, Version.class);   
	}

	public String serialize()
	{
		final JsonMapper j = new JsonBuilder()
				.withFormatting().configure().build();
		return j.toJson(this);
	}
	
	/**
	 * Strips the suffix from a version string.
	 */
	public static String stripVersionSuffix(String version)
	{
		// Two first-match replacements run in order. The method then cuts the string from one
		// character before the marker to the end.
		version  = version.replaceFirst(EvalException2.decryptString(""), StringCodec.decode(""));
		version  = version.replaceFirst(EvalException2.decryptString(""), StringCodec.decode(""));
		
		// The cut happens only when the marker sits past index 0; a match at the very start leaves
		// the string as it is.
		if(version.indexOf(EvalException2.decryptString("")) > 0)
		{
			version = version.substring(0, version.indexOf(StringCodec.decode(""))-1);
		}
		return version;
	}

	public String getDngConverterVersion()
	{
		return dngConverterVersion;
	}

	public ChannelVersion getChannel(int channelId)
	{
		// With the default two-slot array, channelId must be 0 or 1. Any other value throws
		// ArrayIndexOutOfBoundsException.
		return channel[channelId];
	}

}
