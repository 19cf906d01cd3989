/*
 * Builds one Swing theme by writing colors, insets, sizes, icons, painters and fonts into both the
 * UIManager table and the look-and-feel table, keyed by strings from StringDecoder and
 * TextDecoder. Icon constants are created once when the class loads, and public alias fields
 * expose the same instances that installDefaults stores under several keys, so a field and a
 * default hold the same object. An HTML StyleSheet is built on first request and cached in a
 * static field. Because installDefaults writes in sequence through putDefault, a later write to a
 * key replaces an earlier one. Two diagnostic methods print the keys found in the current
 * defaults.
 */
package solvazo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import unnamed.GradientPainter;
import unnamed.OutlinePainter;
import unnamed.ScaledIcon;
import unnamed.SolidPainter;
import unnamed.StringDecoder;
import unnamed.TextDecoder;
import unnamed.TintPainter;

/**
 * Default key/value for JComponent default setup.
 */
public class UiDefaultsSetup
{
    /**
     * Blank finals, each a ScaledIcon built from a decoded value and a size of 16, 14, 10 or 8
     * that is passed as the constructor's second argument; every one is assigned exactly once, in
     * the static block below, except font16a.
     */
    public static final ScaledIcon font16j;
    public static final ScaledIcon font16g;
    public static final ScaledIcon font14b;
    public static final ScaledIcon font14a;
    public static final ScaledIcon font8a;
    public static final ScaledIcon font16d;
    public static final ScaledIcon font10b;
    public static final ScaledIcon font16c;
    public static final ScaledIcon font10f;
    public static final ScaledIcon font16h;
    public static final ScaledIcon font10d;
    public static final ScaledIcon font10a;
    public static final ScaledIcon font16b;
    public static final ScaledIcon font8b;
    public static final ScaledIcon font16f;
    public static final ScaledIcon font16i;
    /**
     * Java runs static initializers in the order they appear in the file, so this inline
     * initializer runs before the static block that follows.
     */
    public static final ScaledIcon font16a = new ScaledIcon(StringDecoder.decode(""), 16);
    public static final ScaledIcon font10c;
    public static final ScaledIcon font16e;
    /**
     * Lazily filled cache for getStyleSheet2; it stays null until the first call and is shared by
     * every caller afterwards.
     */
    private static StyleSheet styleSheet;
    public static final ScaledIcon font10e;

    /**
     * Assigns every blank final declared above, as javac requires, before the alias fields below
     * read them; the calls alternate between the two decoders, grouped by icon size.
     */
    static
    {
        font16b = new ScaledIcon(TextDecoder.decode(""), 16);
        font16c = new ScaledIcon(StringDecoder.decode(""), 16);
        font16d = new ScaledIcon(TextDecoder.decode(""), 16);
        font16e = new ScaledIcon(StringDecoder.decode(""), 16);
        font16f = new ScaledIcon(TextDecoder.decode(""), 16);
        font16g = new ScaledIcon(StringDecoder.decode(""), 16);
        font16h = new ScaledIcon(TextDecoder.decode(""), 16);
        font16i = new ScaledIcon(StringDecoder.decode(""), 16);
        font16j = new ScaledIcon(TextDecoder.decode(""), 16);

        font8a = new ScaledIcon(StringDecoder.decode(""), 8);
        font8b = new ScaledIcon(TextDecoder.decode(""), 8);

        font14a = new ScaledIcon(StringDecoder.decode(""), 14);
        font14b = new ScaledIcon(TextDecoder.decode(""), 14);

        font10a = new ScaledIcon(StringDecoder.decode(""), 10);
        font10b = new ScaledIcon(TextDecoder.decode(""), 10);
        font10c = new ScaledIcon(StringDecoder.decode(""), 10);
        font10d = new ScaledIcon(TextDecoder.decode(""), 10);
        font10e = new ScaledIcon(StringDecoder.decode(""), 10);
        font10f = new ScaledIcon(TextDecoder.decode(""), 10);
    }

    // the names the panels use for the check box and radio button rollover icons
    public static final ScaledIcon checkBoxRolloverIcon = font16c;
    /**
     * These alias initializers must stay below the static block: placed above it, they would read
     * blank finals that are not yet definitely assigned, and the class would not compile.
     */
    public static final ScaledIcon checkBoxRolloverSelectedIcon = font16j;
    /**
     * Both spellings hold references to the very same instances, font16c and font16j, not separate
     * copies.
     */
    public static final ScaledIcon checkboxRolloverIcon = font16c;
    public static final ScaledIcon checkboxRolloverSelectedIcon = font16j;
    public static final ScaledIcon rolloverIcon = font16c;
    public static final ScaledIcon rolloverSelectedIcon = font16j;
    /**
     * The radio aliases use font16h and font16i, which are kept apart from the check box pair.
     */
    public static final ScaledIcon radioRolloverIcon = font16h;
    public static final ScaledIcon radioRolloverSelectedIcon = font16i;

    // the names the image painters draw
    public static final ScaledIcon backgroundIcon = font16a;
    /**
     * These fields refer to the same objects that installDefaults also stores under decoded keys,
     * so code reading a field and code reading the default receive one shared instance.
     */
    public static final ScaledIcon highlightIcon = font16b;
    public static final ScaledIcon painterImageC = font16c;
    public static final ScaledIcon painterImageF = font16f;
    public static final ScaledIcon painterImageG = font16g;

    /**
     * On the first call it creates a JEditorPane with the HTML content type only to get an
     * HTMLEditorKit, takes that kit's style sheet and adds eight decoded rules; every later call
     * skips the block and returns the cached sheet. HTMLEditorKit shares its default style sheet
     * across its instances, so these rules also reach other HTML views that use a default kit.
     */
    public static StyleSheet getStyleSheet2() {

        if (styleSheet == null) {
            JEditorPane ep = new JEditorPane(new HTMLEditorKit().getContentType(), "");
            // The cast holds because the pane was created with HTMLEditorKit's own content type,
            // so the editor kit it picks is an HTMLEditorKit.
            HTMLEditorKit kit = (HTMLEditorKit) ep.getEditorKit();
            styleSheet = kit.getStyleSheet();
            // Rules are added in a fixed sequence, and the rules with the same selector that come
            // later take precedence when they conflict.
            styleSheet.addRule(StringDecoder.decode(""));
            styleSheet.addRule(TextDecoder.decode(""));
            styleSheet.addRule(StringDecoder.decode(""));
            styleSheet.addRule(TextDecoder.decode(""));
            styleSheet.addRule(StringDecoder.decode(""));
            styleSheet.addRule(TextDecoder.decode(""));
            styleSheet.addRule(StringDecoder.decode(""));
            styleSheet.addRule(TextDecoder.decode(""));
        }
        
        // The same StyleSheet instance comes back on every call, so changes a caller makes to it
        // are seen by all later callers.
        return styleSheet;
    }

    /**
     * Runs one long, ordered series of putDefault calls and does not read the mainApp argument;
     * each value is written to both tables. Painters built before a group are reused under many
     * keys, while painters built inline get a fresh instance per key.
     */
    public static void installDefaults(SolvaZoMain mainApp) throws Exception {
        putDefault(TextDecoder.decode(""), Boolean.TRUE);
        putDefault("", new Color(200, 200, 200));
        putDefault(StringDecoder.decode(""), new Color(70, 70, 70));
        putDefault(TextDecoder.decode(""), new Color(30, 30, 30));
        putDefault(StringDecoder.decode(""), new Color(50, 50, 50));
        // The fourth Color argument is alpha: 80 of 255 makes this blue about 31 percent opaque.
        putDefault(TextDecoder.decode(""), new Color(20, 100, 150, 80));
        putDefault(StringDecoder.decode(""), new Color(200, 170, 30));
        putDefault(TextDecoder.decode(""), new Color(40, 40, 40));
        putDefault(StringDecoder.decode(""), new Color(80, 80, 80));
        putDefault(TextDecoder.decode(""), new Color(20, 100, 150));
        // Alpha 120 of 255 draws this gray at roughly 47 percent opacity over whatever lies
        // beneath.
        putDefault(StringDecoder.decode(""), new Color(120, 120, 120, 120));
        putDefault(TextDecoder.decode(""), new Color(90, 90, 90));
        putDefault(StringDecoder.decode(""), new Color(60, 60, 60));
        putDefault(TextDecoder.decode(""), new Color(50, 50, 50));
        putDefault(StringDecoder.decode(""), new Color(60, 60, 60));
        putDefault(TextDecoder.decode(""), new SolidPainter(new Color(60, 60, 60)));
        putDefault(StringDecoder.decode(""), new Color(220, 220, 220));
        putDefault(TextDecoder.decode(""), new Color(190, 190, 190));
        putDefault(StringDecoder.decode(""), new Color(120, 120, 120));
        // The same blue is passed to three SolidPainter constructors, here and below, giving three
        // separate instances rather than one shared painter.
        putDefault(TextDecoder.decode(""), new SolidPainter(new Color(70, 130, 175)));
        putDefault(StringDecoder.decode(""), new Color(220, 220, 220));
        putDefault(TextDecoder.decode(""), new Color(90, 150, 195));
        putDefault(StringDecoder.decode(""), new Color(150, 150, 150));
        putDefault(TextDecoder.decode(""), new Color(130, 130, 130));
        putDefault(StringDecoder.decode(""), new SolidPainter(new Color(70, 130, 175)));
        putDefault(TextDecoder.decode(""), new SolidPainter(new Color(70, 130, 175)));
        putDefault(StringDecoder.decode(""), new SolidPainter(new Color(50, 50, 50)));
        putDefault(TextDecoder.decode(""), new OutlinePainter(new Color(50, 50, 50)));

        //checkbox
        putDefault(StringDecoder.decode(""), new Insets(2, 4, 2, 4));
        // Insets take top, left, bottom, right, so (1, 4, 1, 4) leaves one pixel above and below
        // and four on each side.
        putDefault(TextDecoder.decode(""), new Insets(1, 4, 1, 4));
        putDefault(StringDecoder.decode(""), new Insets(3, 6, 3, 6));
        putDefault(TextDecoder.decode(""), new Insets(3, 6, 3, 6));
        putDefault(StringDecoder.decode(""), new Insets(2, 2, 2, 2));
        // CheckBoxIcon and RadioButtonIcon are each created once and stored under a single key.
        putDefault(TextDecoder.decode(""), new CheckBoxIcon());
        putDefault(StringDecoder.decode(""), new Insets(2, 2, 2, 2));
        putDefault(TextDecoder.decode(""), new RadioButtonIcon());

        putDefault(StringDecoder.decode(""), new Color(190, 190, 190));
        putDefault(TextDecoder.decode(""), new Color(130, 130, 130));

        // Several keys receive the same ScaledIcon constant, so the groups of keys that reuse
        // font16a, font16b, font16f or font16g all draw one shared instance.
        putDefault(StringDecoder.decode(""), font16a);
        putDefault(TextDecoder.decode(""), font16c);
        putDefault(StringDecoder.decode(""), font16a);
        putDefault(TextDecoder.decode(""), font16a);
        putDefault(StringDecoder.decode(""), font16e);
        putDefault(TextDecoder.decode(""), font16d);
        putDefault(StringDecoder.decode(""), font16e);
        putDefault(TextDecoder.decode(""), font16d);
        putDefault(StringDecoder.decode(""), font16e);
        putDefault(TextDecoder.decode(""), font16a);
        putDefault(StringDecoder.decode(""), font16d);
        putDefault(TextDecoder.decode(""), font16e);
        putDefault(StringDecoder.decode(""), font16b);
        putDefault(TextDecoder.decode(""), font16b);
        putDefault(StringDecoder.decode(""), font16b);
        putDefault(TextDecoder.decode(""), font16h);
        putDefault(StringDecoder.decode(""), font16f);
        putDefault(TextDecoder.decode(""), font16f);
        putDefault(StringDecoder.decode(""), font16g);
        putDefault(TextDecoder.decode(""), font16f);
        putDefault(StringDecoder.decode(""), font16g);
        putDefault(TextDecoder.decode(""), font16g);
        putDefault(StringDecoder.decode(""), font16g);
        putDefault(TextDecoder.decode(""), font16f);
        putDefault(StringDecoder.decode(""), font16g);
        putDefault(TextDecoder.decode(""), font16f);
        putDefault(StringDecoder.decode(""), font16g);
        putDefault(TextDecoder.decode(""), font16g);
        putDefault(StringDecoder.decode(""), font16g);

        //main frame
        Painter frame = new FramePainter();
        // Both painters are built once and then stored under every frame key that follows,
        // including the disabled group, so one instance paints every state it is registered for.
        Painter subFrame = new SubFramePainter();

        putDefault(TextDecoder.decode(""), frame);
        putDefault(StringDecoder.decode(""), subFrame);
        putDefault(TextDecoder.decode(""), frame);
        putDefault(StringDecoder.decode(""), subFrame);
        putDefault(TextDecoder.decode(""), frame);
        putDefault(StringDecoder.decode(""), subFrame);

        // These constants are gray (192, 192, 192) and gray (64, 64, 64).
        putDefault(TextDecoder.decode(""), Color.LIGHT_GRAY);
        putDefault(StringDecoder.decode(""), Color.DARK_GRAY);

        putDefault(TextDecoder.decode(""), frame);
        putDefault(StringDecoder.decode(""), subFrame);

        //disabled
        putDefault(TextDecoder.decode(""), frame);
        putDefault(StringDecoder.decode(""), subFrame);
        putDefault(TextDecoder.decode(""), frame);
        putDefault(StringDecoder.decode(""), subFrame);

        // Each of these three painters is constructed once, and the sections below register it
        // under many keys.
        Painter backgroundPainter = new BackgroundPainter();
        Painter tabPainter = new TabPainter();
        Painter focusPainter = new FocusPainter();

        // The one backgroundPainter instance is stored under the eighteen keys that follow in this
        // run.
        putDefault(TextDecoder.decode(""), backgroundPainter);
        putDefault(StringDecoder.decode(""), backgroundPainter);
        putDefault(TextDecoder.decode(""), backgroundPainter);
        putDefault(StringDecoder.decode(""), backgroundPainter);
        putDefault(TextDecoder.decode(""), backgroundPainter);
        putDefault(StringDecoder.decode(""), backgroundPainter);
        putDefault(TextDecoder.decode(""), backgroundPainter);
        putDefault(StringDecoder.decode(""), backgroundPainter);
        putDefault(TextDecoder.decode(""), backgroundPainter);
        putDefault(StringDecoder.decode(""), backgroundPainter);
        putDefault(TextDecoder.decode(""), backgroundPainter);
        putDefault(StringDecoder.decode(""), backgroundPainter);
        putDefault(TextDecoder.decode(""), backgroundPainter);
        putDefault(StringDecoder.decode(""), backgroundPainter);
        putDefault(TextDecoder.decode(""), backgroundPainter);
        putDefault(StringDecoder.decode(""), backgroundPainter);
        putDefault(TextDecoder.decode(""), backgroundPainter);
        putDefault(StringDecoder.decode(""), backgroundPainter);

        // The focus painter is shared by two keys and the tab painter by the eight keys after
        // them.
        putDefault(TextDecoder.decode(""), focusPainter);
        putDefault(StringDecoder.decode(""), focusPainter);

        putDefault(TextDecoder.decode(""), tabPainter);
        putDefault(StringDecoder.decode(""), tabPainter);
        putDefault(TextDecoder.decode(""), tabPainter);
        putDefault(StringDecoder.decode(""), tabPainter);
        putDefault(TextDecoder.decode(""), tabPainter);
        putDefault(StringDecoder.decode(""), tabPainter);
        putDefault(TextDecoder.decode(""), tabPainter);
        putDefault(StringDecoder.decode(""), tabPainter);

        // Seven painters are built together here; the arrow and button painters are registered
        // just below, and the scroll thumb painter further down.
        Painter scrollThumbPainter = new ScrollThumbPainter();
        Painter arrowPainter = new ArrowPainter();
        Painter arrowPressedPainter = new ArrowPressedPainter();
        Painter arrowHoverPainter = new ArrowHoverPainter();
        Painter buttonPainter = new ButtonPainter();
        Painter arrowDisabledPainter = new ArrowDisabledPainter();
        Painter buttonPressedPainter = new ButtonPressedPainter();

        //arrows
        putDefault(TextDecoder.decode(""), Integer.valueOf(12));
        // Both keys get the same size of 12.
        putDefault(StringDecoder.decode(""), Integer.valueOf(12));

        // arrowDisabledPainter fills three keys and buttonPressedPainter another three; the plain,
        // hover and pressed arrow painters and buttonPainter fill one key each.
        putDefault(TextDecoder.decode(""), arrowPainter);
        putDefault(StringDecoder.decode(""), arrowHoverPainter);
        putDefault(TextDecoder.decode(""), arrowDisabledPainter);
        putDefault(StringDecoder.decode(""), arrowDisabledPainter);
        putDefault(TextDecoder.decode(""), arrowDisabledPainter);
        putDefault(StringDecoder.decode(""), arrowPressedPainter);
        putDefault(TextDecoder.decode(""), buttonPainter);
        putDefault(StringDecoder.decode(""), buttonPressedPainter);
        putDefault(TextDecoder.decode(""), buttonPressedPainter);
        putDefault(StringDecoder.decode(""), buttonPressedPainter);

        //clear
        putDefault(TextDecoder.decode(""), null);
        // UIDefaults.put with a null value removes the key instead of storing null, so these ten
        // calls delete the entries from both tables, and later lookups of those keys go to the
        // remaining default layers.
        putDefault(StringDecoder.decode(""), null);
        putDefault(TextDecoder.decode(""), null);
        putDefault(StringDecoder.decode(""), null);
        putDefault(TextDecoder.decode(""), null);
        putDefault(StringDecoder.decode(""), null);
        putDefault(TextDecoder.decode(""), null);
        putDefault(StringDecoder.decode(""), null);
        putDefault(TextDecoder.decode(""), null);
        putDefault(StringDecoder.decode(""), null);

        // Two pixels of inset on every side.
        putDefault(TextDecoder.decode(""), new Insets(2, 2, 2, 2));
        //scroll bar selection
        putDefault(StringDecoder.decode(""), scrollThumbPainter);
        // A single scrollThumbPainter instance backs all five keys in this group.
        putDefault(TextDecoder.decode(""), scrollThumbPainter);
        putDefault(StringDecoder.decode(""), scrollThumbPainter);
        putDefault(TextDecoder.decode(""), scrollThumbPainter);
        putDefault(StringDecoder.decode(""), scrollThumbPainter);

        // trackStartPainter is registered for one key and trackPainter for the six keys after it.
        Painter trackPainter = new TrackPainter();
        Painter trackStartPainter = new TrackStartPainter();

        putDefault(TextDecoder.decode(""), trackStartPainter);
        putDefault(StringDecoder.decode(""), trackPainter);
        putDefault(TextDecoder.decode(""), trackPainter);
        putDefault(StringDecoder.decode(""), trackPainter);
        putDefault(TextDecoder.decode(""), trackPainter);
        putDefault(StringDecoder.decode(""), trackPainter);
        putDefault(TextDecoder.decode(""), trackPainter);

        Painter barPainter = new BarPainter();
        Painter gripPainter = new GripPainter();

        putDefault(StringDecoder.decode(""), barPainter);//bar
        putDefault(TextDecoder.decode(""), gripPainter);//grip

        // These are the two icons built at size 8.
        putDefault(StringDecoder.decode(""), font8a);//arrow
        putDefault(TextDecoder.decode(""), font8b);

        // Two integer settings, 12 and 4.
        putDefault(StringDecoder.decode(""), Integer.valueOf(12));
        putDefault(TextDecoder.decode(""), Integer.valueOf(4));

        // Each line builds a new GradientPainter, so equal gray levels still produce separate
        // instances; the grays used run from 70 to 120.
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(110, 110, 110)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(110, 110, 110)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(110, 110, 110)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(90, 90, 90)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(120, 120, 120)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(90, 90, 90)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(90, 90, 90)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(90, 90, 90)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(120, 120, 120)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(90, 90, 90)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(80, 80, 80)));
        // This entry is the only one in the run that stores a plain Color rather than a painter.
        putDefault(TextDecoder.decode(""), new Color(150, 150, 150));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(105, 105, 105)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(105, 105, 105)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(110, 110, 110)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(110, 110, 110)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(110, 110, 110)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(90, 90, 90)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(120, 120, 120)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(90, 90, 90)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(90, 90, 90)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(90, 90, 90)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(120, 120, 120)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(70, 70, 70)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(70, 70, 70)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(80, 80, 80)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(80, 80, 80)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(105, 105, 105)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(80, 80, 80)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(105, 105, 105)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(70, 70, 70)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(70, 70, 70)));
        putDefault(StringDecoder.decode(""), new GradientPainter(new Color(70, 70, 70)));
        putDefault(TextDecoder.decode(""), new GradientPainter(new Color(80, 80, 80)));

        // As with the earlier block, a null value removes both keys from each table.
        putDefault(StringDecoder.decode(""), null);
        putDefault(TextDecoder.decode(""), null);

        //scrollbar
        putDefault(StringDecoder.decode(""), Boolean.valueOf(true));
        // Two OutlinePainter instances, both with the same dark gray (50, 50, 50).
        putDefault(TextDecoder.decode(""), new OutlinePainter(new Color(50, 50, 50)));
        putDefault(StringDecoder.decode(""), new OutlinePainter(new Color(50, 50, 50)));

        // TintPainter values use three gray levels: 90, 100 twice, and 60.
        putDefault(TextDecoder.decode(""), new TintPainter(new Color(90, 90, 90)));
        putDefault(StringDecoder.decode(""), new TintPainter(new Color(100, 100, 100)));
        putDefault(TextDecoder.decode(""), new TintPainter(new Color(100, 100, 100)));
        putDefault(StringDecoder.decode(""), new TintPainter(new Color(60, 60, 60)));

        // Zero insets and two zero integers are written here.
        putDefault(TextDecoder.decode(""), new Insets(0, 0, 0, 0));
        putDefault(StringDecoder.decode(""), Integer.valueOf(0));
        putDefault(TextDecoder.decode(""), Integer.valueOf(0));

        // Four separate OutlinePainter instances share the gray (70, 70, 70).
        putDefault(StringDecoder.decode(""), new OutlinePainter(new Color(70, 70, 70)));
        putDefault(TextDecoder.decode(""), new OutlinePainter(new Color(70, 70, 70)));
        putDefault(StringDecoder.decode(""), new OutlinePainter(new Color(70, 70, 70)));
        putDefault(TextDecoder.decode(""), new OutlinePainter(new Color(70, 70, 70)));

        // Dimension takes width then height, here 29 wide and 35 high.
        putDefault(StringDecoder.decode(""), new Dimension(29, 35));
        putDefault(TextDecoder.decode(""), Integer.valueOf(10));
        putDefault(StringDecoder.decode(""), Integer.valueOf(0));
        // Both keys receive the shared Color.RED constant.
        putDefault(TextDecoder.decode(""), Color.RED);
        putDefault(StringDecoder.decode(""), Color.RED);
        putDefault(TextDecoder.decode(""), new SolidPainter(new Color(50, 50, 50)));

        // The slider thumb and track painters are each created once and stored under two keys.
        Painter sliderThumbPainter = new SliderThumbPainter();
        putDefault(StringDecoder.decode(""), sliderThumbPainter);
        putDefault(TextDecoder.decode(""), sliderThumbPainter);

        Painter sliderTrackPainter = new SliderTrackPainter();
        putDefault(StringDecoder.decode(""), sliderTrackPainter);
        putDefault(TextDecoder.decode(""), sliderTrackPainter);

        // Both keys get the integer 6.
        putDefault(StringDecoder.decode(""), Integer.valueOf(6));
        putDefault(TextDecoder.decode(""), Integer.valueOf(6));

        // One ToolTipPainter instance is used for two keys.
        Painter toolTipPainter = new ToolTipPainter();
        putDefault(StringDecoder.decode(""), toolTipPainter);
        putDefault(TextDecoder.decode(""), toolTipPainter);
        // Six pixels top, eight left, five bottom, eight right.
        putDefault(StringDecoder.decode(""), new Insets(6, 8, 5, 8));

        // fonts are derived from the default label style, sized by the UI scale
        JLabel label = new JLabel();
        // A fresh JLabel picks up the label font from the defaults active at this moment, and only
        // its style is kept; the family name comes from a decoder and the size from UiScale.
        Font fi = label.getFont();
        // The cast to int drops any fraction, so a scaled size of 13.7 becomes 13. FontUIResource
        // marks the font as coming from the theme, so Swing may replace it when a component's UI
        // is updated, whereas a font set directly on a component is kept.
        FontUIResource mainf = new FontUIResource(TextDecoder.decode(""), fi.getStyle(), (int) UiScale.getInstance().getFontSize());
        FontUIResource smallf = new FontUIResource(StringDecoder.decode(""), fi.getStyle(), (int) UiScale.getInstance().getSmallerSize());
        new FontUIResource(TextDecoder.decode(""), fi.getStyle(), (int) UiScale.getInstance().getSmallSize());
        FontUIResource middleF = new FontUIResource(StringDecoder.decode(""), fi.getStyle(), (int) UiScale.getInstance().getThreeQuarterSize());

        // The few FontUIResource objects are shared across many keys below; Font is immutable, so
        // sharing one instance cannot let one key's use change another's.
        putDefault(TextDecoder.decode(""), mainf);
        putDefault(StringDecoder.decode(""), mainf);
        putDefault(TextDecoder.decode(""), mainf);

        putDefault(StringDecoder.decode(""), smallf);
        putDefault(TextDecoder.decode(""), mainf);
        putDefault(StringDecoder.decode(""), mainf);

        putDefault(TextDecoder.decode(""), smallf);
        putDefault(StringDecoder.decode(""), smallf);

        putDefault(TextDecoder.decode(""), mainf);

        // The same light red (255, 80, 80) is written under three keys as three separate Color
        // objects.
        putDefault(StringDecoder.decode(""), new Color(255, 80, 80));
        putDefault(TextDecoder.decode(""), new Color(255, 80, 80));
        putDefault(StringDecoder.decode(""), new Color(255, 80, 80));
        // This entry stores a decoded string as the value, not a Color or a Font.
        putDefault(TextDecoder.decode(""), StringDecoder.decode(""));

        putDefault(TextDecoder.decode(""), smallf);
        putDefault(StringDecoder.decode(""), mainf);
        putDefault(TextDecoder.decode(""), mainf);

        putDefault(StringDecoder.decode(""), mainf);
        putDefault(TextDecoder.decode(""), mainf);
        putDefault(StringDecoder.decode(""), mainf);
        putDefault(TextDecoder.decode(""), smallf);
        putDefault(StringDecoder.decode(""), smallf);

        // middleF, built at the three-quarter size, is used only under this one key.
        putDefault(TextDecoder.decode(""), middleF);
        putDefault(StringDecoder.decode(""), mainf);
        putDefault(TextDecoder.decode(""), smallf);

        putDefault(StringDecoder.decode(""), mainf);
        putDefault(TextDecoder.decode(""), mainf);
        putDefault(StringDecoder.decode(""), smallf);
        putDefault(TextDecoder.decode(""), smallf);
        // A Boolean flag is stored among the font entries.
        putDefault(StringDecoder.decode(""), Boolean.valueOf(true));

        putDefault(TextDecoder.decode(""), smallf);
        putDefault(StringDecoder.decode(""), smallf);
        putDefault(TextDecoder.decode(""), smallf);
        putDefault(StringDecoder.decode(""), smallf);
        putDefault(TextDecoder.decode(""), mainf);
        putDefault(StringDecoder.decode(""), smallf);
        putDefault(TextDecoder.decode(""), smallf);
        putDefault(StringDecoder.decode(""), smallf);

        // Alpha 100 of 255 is about 39 percent opaque, and the next color, with alpha 0, is fully
        // transparent whatever its RGB values are.
        putDefault(TextDecoder.decode(""), new Color(255, 100, 100, 100));
        putDefault(StringDecoder.decode(""), new Color(100, 100, 100, 0));

        // The last two keys get the main font.
        putDefault(TextDecoder.decode(""), mainf);
        putDefault(StringDecoder.decode(""), mainf);
    }

    // stores the value both in the UIManager and in the look-and-feel defaults
    public static void putDefault(String key, Object value) {
        // UIManager.put writes the table that UIManager.get consults before the look-and-feel
        // table; the second write keeps code that reads the look-and-feel table directly in line.
        // A null value removes the key from both.
        UIManager.put(key, value);
        UIManager.getLookAndFeelDefaults().put(key, value);
    }

    /**
     * Prints the name of each installed look and feel. On every pass it adds, through toString,
     * the keys of the current UIManager defaults to a TreeSet, which sorts them and drops repeats,
     * so each key is printed once, in string order, after a blank line and a decoded header.
     */
    public static void printLookAndFeelKeys() {
        UIManager.LookAndFeelInfo[] lfs = UIManager.getInstalledLookAndFeels();
        SortedSet<String> uiNames = new TreeSet<String>();
        for (UIManager.LookAndFeelInfo lf : lfs) {
            System.out.println("" + lf.getName());
            UIDefaults uiDef = UIManager.getDefaults();
            Enumeration enuma = uiDef.keys();
            while (enuma.hasMoreElements()) {
                uiNames.add(enuma.nextElement().toString());
            }
        }

        System.out.println();
        System.out.println(StringDecoder.decode(""));
        for (String uiName : uiNames) {
            System.out.println(uiName);
        }
    }

    /**
     * Walks every entry of the current defaults and prints the key with the class name when the
     * value is a Painter. Otherwise it prints only the key, and only when its lower-cased text
     * contains a decoded substring. The value is read again through UIManager.get because
     * UIDefaults.get resolves lazy and active values, while the raw entry value can still be the
     * unresolved placeholder.
     */
    public static void printPainterDefaults() {
        for (Map.Entry<Object, Object> enty : UIManager.getDefaults().entrySet()) {
            Object key = enty.getKey();
            Object value = UIManager.get(key);
            if (value != null && value instanceof Painter) {
                Painter painter = (Painter) value;
                System.out.println(key + " " + painter.getClass().getName());
            } else {
                if (value != null && key.toString().toLowerCase().contains(TextDecoder.decode(""))) {
                    System.out.println(key);
                }
            }
        }
    }

}
