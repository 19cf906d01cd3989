/*
 * Abstract base for a coded tag that stores a numeric code and a byte size. getMarkerName turns
 * the code into a name from two lookups. It has explicit cases for 65472 through 65503 and for
 * 65281 and 65534, range rules for 65282–65471, 65504–65519 and 65520–65533, and returns an empty
 * string for any other code. toString wraps the subclass's describe text between two lookup
 * strings, and readValue defers to readLengthField.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

public abstract class WideCharName extends TagBase {
    public final int code;
    public final int size;

    @Override
    public String toString() {
        return MarkerNames.decode("") + this.describe() + MarkerLabels.decode("");
    }

    public abstract String describe();

    public String getMarkerName() {
        switch (this.code) {
            case 65281: {
                return MarkerLabels.decode("");
            }
            case 65534: {
                return MarkerNames.decode("");
            }
            case 65503: {
                return MarkerLabels.decode("");
            }
            case 65502: {
                return MarkerNames.decode("");
            }
            case 65501: {
                return MarkerLabels.decode("");
            }
            case 65500: {
                return MarkerNames.decode("");
            }
            case 65499: {
                return MarkerLabels.decode("");
            }
            case 65498: {
                return MarkerNames.decode("");
            }
            case 65497: {
                return MarkerLabels.decode("");
            }
            case 65496: {
                return MarkerNames.decode("");
            }
            case 65495: {
                return MarkerLabels.decode("");
            }
            case 65494: {
                return MarkerNames.decode("");
            }
            case 65493: {
                return MarkerLabels.decode("");
            }
            case 65492: {
                return MarkerNames.decode("");
            }
            case 65491: {
                return MarkerLabels.decode("");
            }
            case 65490: {
                return MarkerNames.decode("");
            }
            case 65489: {
                return MarkerLabels.decode("");
            }
            case 65488: {
                return MarkerNames.decode("");
            }
            // Java matches a case by value, not by where it appears, so this default runs only for
            // codes that have no case, even though more cases follow it.
            default: {
                if (this.code >= 65282 && this.code <= 65471) {
                    return MarkerNames.decode("");
                }
                if (this.code >= 65504 && this.code <= 65519) {
                    // The suffix is code minus 65504, running 0 to 15. For example, 65506 gives
                    // the lookup text followed by 2.
                    return MarkerLabels.decode("") + (this.code - 65504);
                }
                if (this.code >= 65520 && this.code <= 65533) {
                    // The suffix here also subtracts 65504, so it runs from 16 to 29. For example,
                    // 65525 gives the lookup text followed by 21.
                    return MarkerNames.decode("") + (this.code - 65504);
                }
                return "";
            }
            case 65487: {
                return MarkerLabels.decode("");
            }
            case 65486: {
                return MarkerNames.decode("");
            }
            case 65485: {
                return MarkerLabels.decode("");
            }
            case 65484: {
                return MarkerLabels.decode("");
            }
            case 65483: {
                return MarkerNames.decode("");
            }
            case 65482: {
                return MarkerLabels.decode("");
            }
            case 65481: {
                return MarkerNames.decode("");
            }
            case 65480: {
                return MarkerLabels.decode("");
            }
            case 65479: {
                return MarkerNames.decode("");
            }
            case 65478: {
                return MarkerLabels.decode("");
            }
            case 65477: {
                return MarkerNames.decode("");
            }
            case 65476: {
                return MarkerNames.decode("");
            }
            case 65475: {
                return MarkerLabels.decode("");
            }
            case 65474: {
                return MarkerNames.decode("");
            }
            case 65473: {
                return MarkerLabels.decode("");
            }
            case 65472: {
                return MarkerNames.decode("");
            }
        }
    }

    /**
     * Writes nothing; a subclass has to override this to produce any output.
     */
    public void writeTo(final PrintWriter charWriter) {
    }

    public int getLength() {
        return this.size;
    }

    /** Segment fields are single bytes. */
    public int readValue(final String name, final InputStream is, final String message) throws ConfigException, IOException {
        // Passes all three arguments through and returns whatever readLengthField returns.
        return readLengthField(name, is, message);
    }

    /**
     * byteSize is stored as size and is what getLength returns.
     */
    public WideCharName(final int code, final int byteSize) {
        this.code = code;
        this.size = byteSize;
    }
}
