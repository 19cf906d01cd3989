/*
 * Static helpers that turn "key=value" strings into map entries and back, plus a pass-through to a
 * shared SuffixText that loads the stored properties map. The class has no instances.
 */
package unnamed;

import com.twelvemonkeys.planted.DecoderStream;

import java.io.IOException;
import java.util.Map;

public class ConfigMapUtil
{
    private ConfigMapUtil()
    {
        // no instances
    }

    private static final SuffixText cache = new SuffixText();
    
    private static String[] splitKeyValue(final String key)
    {
        // Only the first '=' splits the entry, so "a=b=c" gives key "a" and value "b=c", and "=x"
        // gives an empty key; an entry with no '=' throws.
        int i = key.indexOf('=');
        
        if(i == -1)
        {
            throw new IllegalArgumentException(DecoderStream.l(""));
        }

        return new String[] {key.substring(0, i), key.substring(i + 1)};
    }

    public static Map<String, String> getProperties() throws IOException
    {
        return cache.loadMap();
    }

    public static void putEntry(final Map<String, String> properties, final String entry)
    {
        final String[] splitKeyValue = splitKeyValue(entry);
        
        // An existing key is overwritten with the new value.
        properties.put(splitKeyValue[0], splitKeyValue[1]);
    }

    public static String[] toEntryStrings(final Map<String, String> properties)
    {
        // A null map gives null, not an empty array.
        if(properties == null)
        {
            return null;
        }
        
        final String[] retString = new String[properties.size()];
        
        int i = 0;
        
        for(Map.Entry<String, String> entry : properties.entrySet())
        {
            // Null keys and values are written as empty strings, and the entries come out in the
            // map's own iteration order.
            final String key = (entry.getKey() == null ? "" : entry.getKey()).toString();
            final String value = (entry.getValue() == null ? "" : entry.getValue()).toString();
            
            retString[i] = key + EncodedStrings.decode ("") + value;
            i++;
        }
        
        return retString;
    }

}
