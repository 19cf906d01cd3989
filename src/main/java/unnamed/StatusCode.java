/*
 * Wraps a StatusReader and turns its numeric type into an offset and into text. Types -4070
 * through -4065 each have a description and an error text; any other type gives an empty
 * description and one shared fallback error text.
 */
package unnamed;

import solvazo.photo.PhotoTexts;

public class StatusCode implements StatusSource {
    public final static short CODE_M = 8544;
    public final static short CODE_H = -16;
    public final static short CODE_L = 28160;
    public final static short CODE_K = 18080;
    public final static short CODE_C = 15680;
    public final static short CODE_B = 21536;
    public final static short CODE_NEG_H = 31360;


    private StatusReader status;

    public StatusCode(final StatusReader status) {
        this.status = status;
    }

    /**
     * Subtracting -4072 adds 4072, e.g. type -4070 gives offset 2.
     */
    public int getOffset() {
        return status.getType() - -4072;
    }

    public byte[] getPayload() {
        return status.getBytes();
    }

    public String getDescription() {
        switch (status.getType()) {
            case -4070 : { return StatusTexts.decode(""); }
            case -4069 : { return PhotoTexts.decode(""); }
            case -4068 : { return PhotoTexts.decode(""); }
            case -4067 : { return PhotoTexts.decode(""); }
            case -4066 : { return StatusTexts.decode(""); }
            case -4065 : { return StatusTexts.decode(""); }
        }
        return "";
    }

    public String getErrorText() {
        switch (status.getType()) {
            case -4070 : { return StatusTexts.decode(""); }
            case -4069 : { return PhotoTexts.decode(""); }
            case -4068 : { return PhotoTexts.decode(""); }
            case -4067 : { return PhotoTexts.decode(""); }
            case -4066 : { return StatusTexts.decode(""); }
            case -4065 : { return StatusTexts.decode(""); }
        }
        // Types outside the switch, including -4072 and -4071, fall through to this shared
        // message.
        return PhotoTexts.decode("");
    }
}
