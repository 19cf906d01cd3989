/*
 * Holds header fields in final fields set once by the constructor and prints them as a text block.
 * dumpTo writes each numeric field in decimal then hexadecimal between label strings, and prints
 * only the length of payload; dump sends the same block to standard output.
 */
package unnamed;

import java.io.PrintWriter;

public class PngHeader
{
    public final int bitDepth;

    public final int interlace;

    public final int width;

    public final byte[] payload;

    public final int colorType;

    public final int height;

    public final int length;

    public void dumpTo(final PrintWriter pw)
    {
        pw.println( "");
        pw.println( TextReportWriter.decodeChars( (Object) ""));
        // Integer.toHexString gives lowercase digits without a prefix, so a length of 13 prints as
        // 13 and d.
        pw.println( com.drew.imaging.png.AuX.l( "") + this.length + TextReportWriter.decodeChars( (Object) "") + Integer.toHexString(this.length) + com.drew.imaging.png.AuX.l( ""));
        pw.println( TextReportWriter.decodeChars( (Object) "") + this.width + com.drew.imaging.png.AuX.l( "") + Integer.toHexString(this.width) + TextReportWriter.decodeChars( (Object) ""));
        pw.println( com.drew.imaging.png.AuX.l( "") + this.height + TextReportWriter.decodeChars( (Object) "") + Integer.toHexString(this.height) + com.drew.imaging.png.AuX.l( ""));
        pw.println( TextReportWriter.decodeChars( (Object) "") + this.bitDepth + com.drew.imaging.png.AuX.l( "") + Integer.toHexString(this.bitDepth) + TextReportWriter.decodeChars( (Object) ""));
        pw.println( com.drew.imaging.png.AuX.l( "") + this.colorType + TextReportWriter.decodeChars( (Object) "") + Integer.toHexString(this.colorType) + com.drew.imaging.png.AuX.l( ""));
        pw.println( TextReportWriter.decodeChars( (Object) "") + this.interlace + com.drew.imaging.png.AuX.l( "") + Integer.toHexString(this.interlace) + TextReportWriter.decodeChars( (Object) ""));
        // Only the byte count is printed, and a null payload throws NullPointerException here.
        pw.println( com.drew.imaging.png.AuX.l( "") + this.payload.length);
        pw.println( "");
        pw.flush();
    }


    /**
     * Arguments come in the order length, payload, width, height, depth, colorType, interlace;
     * depth fills bitDepth.
     */
    public PngHeader(final int length,
            final byte[] dataCrc, final int width, final int height, final int depth, final int colorType, final int interlace)
    {
        this.length = length;
        this.payload = dataCrc;
        this.width = width;
        this.height = height;
        this.bitDepth = depth;
        this.colorType = colorType;
        this.interlace = interlace;
    }


    public void dump()
    {
        // The writer wraps System.out and is only flushed, never closed, because closing it would
        // also close standard output.
        final PrintWriter pw = new PrintWriter( System.out);

        dumpTo( pw);
        pw.flush();
    }
}
