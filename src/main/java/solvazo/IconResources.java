/*
 * Builds, for each instance, a large set of public ImageIcon fields, and then finds one classpath
 * resource as a file on disk. Construction runs in two phases: Java first runs the named field
 * initializers in textual order, and then the constructor body fills the 119 numbered slots and
 * spareIcon. Each icon is a ScaledIcon made from a decoded name and an integer. After the icons,
 * the constructor resolves one resource found relative to MainWindow and sets resourceFile either
 * straight from its URL or to a temporary copy. The static methods are string helpers that read
 * and write no instance state.
 */
package solvazo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Date;

import javax.swing.ImageIcon;

import unnamed.ObjectStringDecoder;
import unnamed.ScaledIcon;
import unnamed.StringDecoder;

public class IconResources {

    /**
     * The numbered slots start as null and are filled only by the constructor body. Every slot
     * from 01 to 119 is assigned there, so a null slot can only be seen while the constructor is
     * still running. The numbers follow no visible order of use; search for the field name before
     * changing or removing one.
     */
    public ImageIcon iconSlot01 = null;
    public ImageIcon iconSlot02 = null;
    public ImageIcon iconSlot03 = null;
    public ImageIcon iconSlot04 = null;
    public ImageIcon iconSlot05 = null;
    public ImageIcon iconSlot06 = null;
    public ImageIcon iconSlot07 = null;
    public ImageIcon iconSlot08 = null;
    public ImageIcon iconSlot09 = null;
    public ImageIcon iconSlot10 = null;
    public ImageIcon iconSlot11 = null;
    public ImageIcon iconSlot12 = null;
    public ImageIcon iconSlot13 = null;
    public ImageIcon iconSlot14 = null;
    public ImageIcon iconSlot15 = null;
    public ImageIcon iconSlot16 = null;
    public ImageIcon iconSlot17 = null;
    public ImageIcon iconSlot18 = null;
    public ImageIcon iconSlot19 = null;
    public ImageIcon iconSlot20 = null;
    public ImageIcon iconSlot21 = null;
    public ImageIcon iconSlot22 = null;
    public ImageIcon iconSlot23 = null;
    public ImageIcon iconSlot24 = null;
    public ImageIcon iconSlot25 = null;
    public ImageIcon iconSlot26 = null;
    public ImageIcon iconSlot27 = null;
    public ImageIcon iconSlot28 = null;
    public ImageIcon iconSlot29 = null;
    public ImageIcon iconSlot30 = null;
    public ImageIcon iconSlot31 = null;
    public ImageIcon iconSlot32 = null;
    public ImageIcon iconSlot33 = null;
    public ImageIcon iconSlot34 = null;
    public ImageIcon iconSlot35 = null;
    public ImageIcon iconSlot36 = null;
    public ImageIcon iconSlot37 = null;
    public ImageIcon iconSlot38 = null;
    public ImageIcon iconSlot39 = null;
    public ImageIcon iconSlot40 = null;
    public ImageIcon iconSlot41 = null;
    public ImageIcon iconSlot42 = null;
    public ImageIcon iconSlot43 = null;
    public ImageIcon iconSlot44 = null;
    public ImageIcon iconSlot45 = null;
    public ImageIcon iconSlot46 = null;
    public ImageIcon iconSlot47 = null;
    public ImageIcon iconSlot48 = null;
    public ImageIcon iconSlot49 = null;
    public ImageIcon iconSlot50 = null;
    public ImageIcon iconSlot51 = null;
    public ImageIcon iconSlot52 = null;
    public ImageIcon iconSlot53 = null;
    public ImageIcon iconSlot54 = null;
    public ImageIcon iconSlot55 = null;
    public ImageIcon iconSlot56 = null;
    public ImageIcon iconSlot57 = null;
    public ImageIcon iconSlot58 = null;
    public ImageIcon iconSlot59 = null;
    public ImageIcon iconSlot60 = null;
    public ImageIcon iconSlot61 = null;
    public ImageIcon iconSlot62 = null;
    public ImageIcon iconSlot63 = null;
    public ImageIcon iconSlot64 = null;
    public ImageIcon iconSlot65 = null;
    public ImageIcon iconSlot66 = null;
    public ImageIcon iconSlot67 = null;
    public ImageIcon iconSlot68 = null;
    public ImageIcon iconSlot69 = null;
    public ImageIcon iconSlot70 = null;
    public ImageIcon iconSlot71 = null;
    public ImageIcon iconSlot72 = null;
    public ImageIcon iconSlot73 = null;
    public ImageIcon iconSlot74 = null;
    public ImageIcon iconSlot75 = null;
    public ImageIcon iconSlot76 = null;
    public ImageIcon iconSlot77 = null;
    public ImageIcon iconSlot78 = null;
    public ImageIcon iconSlot79 = null;
    public ImageIcon iconSlot80 = null;
    public ImageIcon iconSlot81 = null;
    public ImageIcon iconSlot82 = null;
    public ImageIcon iconSlot83 = null;
    public ImageIcon iconSlot84 = null;
    public ImageIcon iconSlot85 = null;
    public ImageIcon iconSlot86 = null;
    public ImageIcon iconSlot87 = null;
    public ImageIcon iconSlot88 = null;
    public ImageIcon iconSlot89 = null;
    public ImageIcon iconSlot90 = null;
    public ImageIcon iconSlot91 = null;
    public ImageIcon iconSlot92 = null;
    public ImageIcon iconSlot93 = null;
    public ImageIcon iconSlot94 = null;
    public ImageIcon iconSlot95 = null;
    public ImageIcon iconSlot96 = null;
    public ImageIcon iconSlot97 = null;
    public ImageIcon iconSlot98 = null;
    public ImageIcon iconSlot99 = null;
    public ImageIcon iconSlot100 = null;
    public ImageIcon iconSlot101 = null;
    public ImageIcon iconSlot102 = null;
    public ImageIcon iconSlot103 = null;
    public ImageIcon iconSlot104 = null;
    public ImageIcon iconSlot105 = null;
    public ImageIcon iconSlot106 = null;
    public ImageIcon iconSlot107 = null;
    public ImageIcon iconSlot108 = null;
    public ImageIcon iconSlot109 = null;
    public ImageIcon iconSlot110 = null;
    public ImageIcon iconSlot111 = null;
    public ImageIcon iconSlot112 = null;
    public ImageIcon iconSlot113 = null;
    public ImageIcon iconSlot114 = null;
    public ImageIcon iconSlot115 = null;
    public ImageIcon iconSlot116 = null;
    public ImageIcon iconSlot117 = null;
    public ImageIcon iconSlot118 = null;
    public ImageIcon iconSlot119 = null;

    /**
     * spareIcon is filled in the middle of the constructor's run of slot assignments, like the
     * numbered slots, and it is null until then.
     */
    public ImageIcon spareIcon = null;

    // the folder tree's frame count marks, 1 to 9 and more
    public ImageIcon countIcon1 = new ScaledIcon(StringDecoder.decode(""), 13);
    /**
     * These field initializers run before the constructor body. An exception from a decoder or
     * from ScaledIcon here aborts construction before any numbered slot is filled.
     */
    public ImageIcon countIcon2 = new ScaledIcon(StringDecoder.decode(""), 13);
    public ImageIcon countIcon3 = new ScaledIcon(StringDecoder.decode(""), 13);
    public ImageIcon countIcon4 = new ScaledIcon(StringDecoder.decode(""), 13);
    public ImageIcon countIcon5 = new ScaledIcon(StringDecoder.decode(""), 13);
    public ImageIcon countIcon6 = new ScaledIcon(StringDecoder.decode(""), 13);
    public ImageIcon countIcon7 = new ScaledIcon(StringDecoder.decode(""), 13);
    public ImageIcon countIcon8 = new ScaledIcon(StringDecoder.decode(""), 13);
    public ImageIcon countIcon9 = new ScaledIcon(StringDecoder.decode(""), 13);
    public ImageIcon countIconMore = new ScaledIcon(StringDecoder.decode(""), 13);

    // the preview window's show/hide toggle
    public ImageIcon showIcon = new ScaledIcon(StringDecoder.decode(""), 20);
    /**
     * The cast to Object picks ObjectStringDecoder.decode's Object parameter. Across these groups,
     * the plain or enabled member of each pair comes from StringDecoder and every Disabled field
     * comes from ObjectStringDecoder, so keep that pairing when adding a new pair.
     */
    public ImageIcon hideIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 20);

    // the status line's idle mark and the preview's badges
    public ImageIcon idle = new ScaledIcon(StringDecoder.decode(""), 16);
    /**
     * The badges share their integer, 32, and it differs from the 16 used by the idle mark just
     * above them.
     */
    public ImageIcon previewBadge = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 32);
    public ImageIcon filterBadge = new ScaledIcon(StringDecoder.decode(""), 32);

    // the time-slice dialog's step buttons and its cancel button
    public ImageIcon decreaseIcon = new ScaledIcon(StringDecoder.decode(""), 16);
    /**
     * Each button icon here has a Disabled twin built with the same integer. Callers can then swap
     * one for the other on a single component.
     */
    public ImageIcon decreaseDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 16);
    public ImageIcon increaseIcon = new ScaledIcon(StringDecoder.decode(""), 16);
    public ImageIcon increaseDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 16);
    public ImageIcon cancelIcon = new ScaledIcon(StringDecoder.decode(""), 16);

    // the timelapse list's marks
    public ImageIcon activeIcon = new ScaledIcon(StringDecoder.decode(""), 16);
    public ImageIcon disabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 16);

    // the mark the side panels' rows put between their controls
    public ImageIcon logoIcon = new ScaledIcon(StringDecoder.decode(""), 24);

    // the adjustment panel's small buttons
    public ImageIcon leftButtonIcon = new ScaledIcon(StringDecoder.decode(""), 16);
    public ImageIcon leftButtonDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 16);
    public ImageIcon rightButtonIcon = new ScaledIcon(StringDecoder.decode(""), 16);
    public ImageIcon rightButtonDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 16);

    // the deflicker and timelapse panels' step buttons
    public ImageIcon leftIcon = new ScaledIcon(StringDecoder.decode(""), 16);
    public ImageIcon leftDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 16);
    public ImageIcon rightIcon = new ScaledIcon(StringDecoder.decode(""), 16);
    public ImageIcon rightDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 16);
    public ImageIcon minusIcon = new ScaledIcon(StringDecoder.decode(""), 16);
    public ImageIcon minusDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 16);
    public ImageIcon plusIcon = new ScaledIcon(StringDecoder.decode(""), 16);
    public ImageIcon plusDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 16);

    // the timelapse panel's on/off toggles
    public ImageIcon toggleOnIcon = new ScaledIcon(StringDecoder.decode(""), 28);
    /**
     * Both toggle states use 28, so switching between on and off passes the same integer to
     * ScaledIcon.
     */
    public ImageIcon toggleOffIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 28);

    // the develop editor's buttons
    public ImageIcon copyPreviousIcon = new ScaledIcon(StringDecoder.decode(""), 20);
    public ImageIcon copyPreviousDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 20);
    public ImageIcon copyNextIcon = new ScaledIcon(StringDecoder.decode(""), 20);
    public ImageIcon copyNextDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 20);
    public ImageIcon previousIcon = new ScaledIcon(StringDecoder.decode(""), 20);
    public ImageIcon previousDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 20);
    public ImageIcon nextIcon = new ScaledIcon(StringDecoder.decode(""), 20);
    public ImageIcon nextDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 20);
    public ImageIcon keyframeIcon = new ScaledIcon(StringDecoder.decode(""), 20);
    public ImageIcon keyframeDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 20);
    public ImageIcon noKeyframeIcon = new ScaledIcon(StringDecoder.decode(""), 20);
    /**
     * The develop editor's twelve icons form six enabled/disabled pairs, all built with 20.
     */
    public ImageIcon noKeyframeDisabledIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 20);

    // the dialogs' reset, add and remove buttons
    public ImageIcon resetIcon = new ScaledIcon(StringDecoder.decode(""), 16);
    /**
     * Reset and remove come from StringDecoder, while add comes from ObjectStringDecoder, so the
     * decoder choice does not follow any enabled/disabled split in this group.
     */
    public ImageIcon addIcon = new ScaledIcon(ObjectStringDecoder.decode((Object) ""), 16);
    public ImageIcon removeIcon = new ScaledIcon(StringDecoder.decode(""), 16);

    /**
     * resourceFile stays null when the decoded resource name is blank or the resource is not
     * found. Otherwise it points either at the resource's own file path or at a temporary copy
     * that is removed when the JVM exits.
     */
    public File resourceFile = null;

    // Decodes a string by XOR-ing its characters, starting from the end, with two alternating keys.
    public static String reverseXorDecode(Object encoded) {
        // The cast throws ClassCastException for a non-String argument, and s.length() throws
        // NullPointerException for null. An empty string skips the loop and returns an empty
        // string.
        String s = (String) encoded;
        int n = s.length();
        char[] out = new char[n];
        // The expressions evaluate to a = 24 ^ 5 = 29 and b = 96 ^ 12 = 108. The last character
        // always takes b and its left neighbour takes a, alternating from there toward index 0.
        int a = 3 << 3 ^ 5;
        int b = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int i;
        // For length 4, indices 3, 2, 1 and 0 get b, a, b and a. For length 3, indices 2, 1 and 0
        // get b, a and b, so which key index 0 gets depends on whether the length is odd or even.
        // XOR with the same key twice restores a character, so running the method on its own
        // output of the same length returns the input.
        for (i = n - 1; i >= 0;) {
            out[i] = (char)(s.charAt(i) ^ b);
            i--;
            // Stops an odd-length string after its final b step, which is at index 0. Without the
            // check, the a step would read index -1 and throw.
            if (i < 0) break;
            out[i] = (char)(s.charAt(i) ^ a);
            i--;
        }
        return new String(out);
    }

    /**
     * The body logs a warning, fills every numbered slot and spareIcon, resolves resourceFile, and
     * then logs a second warning. The named icon fields are already built by this point.
     */
    public IconResources() {

            // This repeats the field's null default. resourceFile is therefore null going into the
            // lookup below unless a branch there assigns it.
            resourceFile = null;
            // This is the first of two warnings. It is logged before any slot is filled, and the
            // matching one is logged after resourceFile is resolved.
            AppLogger.logWarning(StringDecoder.decode(""));

        String resourcePath1;
        // loc stays null when the decoded name is blank or Class.getResource finds nothing. In
        // both cases the branch below leaves resourceFile null.
        URL loc;
        // Slots are filled out of numeric order, and the calls alternate between StringDecoder and
        // ObjectStringDecoder. The integer argument ranges from 12 to 32 across the run, and most
        // slots use 20, 24, 16 or 13.
        iconSlot94 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot45 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot27 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot95 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot79 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot12 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot33 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot91 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot47 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot02 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot20 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot49 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot55 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot113 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot22 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        // iconSlot59 is the only slot built with 32, while its neighbours use 20.
        iconSlot59 = new ScaledIcon(StringDecoder.decode(""),32);
        iconSlot11 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot98 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot90 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot16 = new ScaledIcon(StringDecoder.decode(""),16);
        iconSlot44 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot72 = new ScaledIcon(StringDecoder.decode(""),16);
        iconSlot14 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot69 = new ScaledIcon(StringDecoder.decode(""),12);
        iconSlot04 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),24);
        iconSlot15 = new ScaledIcon(StringDecoder.decode(""),24);
        iconSlot37 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),24);
        iconSlot64 = new ScaledIcon(StringDecoder.decode(""),24);
        iconSlot76 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),24);
        iconSlot92 = new ScaledIcon(StringDecoder.decode(""),24);
        iconSlot112 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),24);
        iconSlot66 = new ScaledIcon(StringDecoder.decode(""),24);
        iconSlot28 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),24);
        iconSlot23 = new ScaledIcon(StringDecoder.decode(""),24);
        iconSlot89 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),24);
        iconSlot17 = new ScaledIcon(StringDecoder.decode(""),24);
        iconSlot109 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),24);
        iconSlot51 = new ScaledIcon(StringDecoder.decode(""),24);
        iconSlot87 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),24);
        iconSlot105 = new ScaledIcon(StringDecoder.decode(""),24);
        iconSlot05 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),24);
        iconSlot54 = new ScaledIcon(StringDecoder.decode(""),24);
        iconSlot48 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),24);
        iconSlot25 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot99 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot70 = new ScaledIcon(StringDecoder.decode(""),20);
        // iconSlot10 is the only slot built with 15.
        iconSlot10 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),15);
        iconSlot101 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot34 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot75 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot86 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot96 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot67 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot114 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot77 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot13 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot03 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot30 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot32 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot83 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot19 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        // spareIcon is filled here, between iconSlot19 and iconSlot71, and takes 20 like the slots
        // around it.
        spareIcon = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot71 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot35 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot50 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot63 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot74 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot08 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot53 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot107 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot80 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot07 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot43 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot111 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot93 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot06 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot42 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot29 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot41 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot88 = new ScaledIcon(StringDecoder.decode(""),20);
        iconSlot21 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),20);
        iconSlot18 = new ScaledIcon(StringDecoder.decode(""),28);
        iconSlot116 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),28);
        iconSlot58 = new ScaledIcon(StringDecoder.decode(""),16);
        iconSlot97 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot60 = new ScaledIcon(StringDecoder.decode(""),16);
        iconSlot26 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot106 = new ScaledIcon(StringDecoder.decode(""),16);
        iconSlot62 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot119 = new ScaledIcon(StringDecoder.decode(""),16);
        iconSlot46 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot39 = new ScaledIcon(StringDecoder.decode(""),16);
        iconSlot31 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot100 = new ScaledIcon(StringDecoder.decode(""),16);
        iconSlot01 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot85 = new ScaledIcon(StringDecoder.decode(""),16);
        iconSlot36 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot84 = new ScaledIcon(StringDecoder.decode(""),16);
        iconSlot56 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot68 = new ScaledIcon(StringDecoder.decode(""),24);
        // This starts the run of ten slots built with 13, ending at iconSlot110. That matches the
        // integer used by the ten named count marks.
        iconSlot102 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),13);
        iconSlot40 = new ScaledIcon(StringDecoder.decode(""),13);
        iconSlot57 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),13);
        iconSlot61 = new ScaledIcon(StringDecoder.decode(""),13);
        iconSlot108 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),13);
        iconSlot118 = new ScaledIcon(StringDecoder.decode(""),13);
        iconSlot78 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),13);
        iconSlot104 = new ScaledIcon(StringDecoder.decode(""),13);
        iconSlot115 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),13);
        iconSlot110 = new ScaledIcon(StringDecoder.decode(""),13);
        iconSlot38 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),12);
        iconSlot82 = new ScaledIcon(StringDecoder.decode(""),12);
        iconSlot73 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),28);
        iconSlot81 = new ScaledIcon(StringDecoder.decode(""),28);
        iconSlot24 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot65 = new ScaledIcon(StringDecoder.decode(""),16);

        // These four slots are filled after the 28 and 16 pairs above. They complete the numbered
        // set, so every slot is non-null once this block finishes.
        iconSlot103 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot117 = new ScaledIcon(StringDecoder.decode(""),16);
        iconSlot09 = new ScaledIcon(ObjectStringDecoder.decode((Object) ""),16);
        iconSlot52 = new ScaledIcon(StringDecoder.decode(""),16);

        // The name is decoded once and reused, so getResource and getResourceAsStream below look
        // up the same resource. A name without a leading slash resolves against MainWindow's
        // package.
        resourcePath1 = ObjectStringDecoder.decode((Object) "");
        loc = resourcePath1.isEmpty() ? null : MainWindow.class.getResource(resourcePath1); // a blank name is absent

        // A resource whose URL has this prefix is copied into a file that is deleted on exit.
        if (loc == null) {
        } else if (loc.toString().startsWith(StringDecoder.decode(""))) {
            // This path copies the resource's bytes into a new file under the application's temp
            // directory instead of using the URL's path directly.
            try {
                InputStream in
                    = MainWindow.class.getResourceAsStream(resourcePath1);
                // The file name is only the current time in milliseconds with no extension; for
                // example, a time of 12345 gives tempDir + separator + "12345".
                resourceFile = new File(SolvaZoMain.getTempDirectory().getPath()
                    + File.separator
                    + (new Date()).getTime()
                    + "");

                // FileOutputStream creates the file, or truncates it if a file with that name
                // already exists.
                OutputStream out = new FileOutputStream(resourceFile);
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 only at end of stream. Writing just len bytes keeps a short
                // final read from copying stale bytes left in the 1024-byte buffer from the
                // previous pass; for example, a 2500-byte resource is copied as 1024, 1024 and
                // 452.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }

                // Flushing and closing the output before deleteOnExit makes sure the copy is
                // complete on disk before the file is registered for removal.
                out.flush();
                out.close();
                in.close();
                // The copy is removed only when the JVM shuts down normally, so it persists for
                // the rest of the run.
                resourceFile.deleteOnExit();
            } catch (IOException ex) {
                // On an IOException the stack trace is printed and construction still completes.
                // resourceFile keeps whatever File was assigned before the failure, which may not
                // yet have been written in full.
                ex.printStackTrace();
            }
        } else {
            // For URLs without the prefix, the URL's path part is used as the file path as it
            // stands, with no copy made.
            resourceFile = new File(loc.getFile());
        }

        // This warning is logged on every path: no resource, a temporary copy, a direct path, or a
        // caught IOException.
        AppLogger.logWarning(ObjectStringDecoder.decode((Object) ""));
    }

    /**
     * Returns its argument unchanged, so null in gives null out. No decoding takes place here.
     */
    public static String decode(String text) {
        return text;
    }

    /**
     * Like decode, this returns the same reference it receives, with no table or map consulted.
     */
    public static String lookup(String text) {
        return text;
    }

    /**
     * Returns text as given; the string passes through unaltered and a null argument yields null.
     */
    public static String text(String text) {
        return text;
    }
}
