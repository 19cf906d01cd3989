/*
 * Declares a catalogue of numeric image-metadata tags as shared constants, and gives typed
 * presence checks and readers over the values a TagDirectory holds. Each constant is built once,
 * while the class initializes, by passing a number and a label to the tag method on the result of
 * TagSet.named. The instance constructor passes another TagSet.named result to the superclass,
 * which keeps every stored value. Reads go one way: a caller invokes a has or get method here,
 * which hands exactly one constant to an inherited reader such as has, getInt, getInts, getString,
 * getBytes, getFloats, getDoubles, getRational or getRationals. A set of getters then passes the
 * int they read to a fromCode method of a value type such as Compression or ColorSpace. The class
 * has no instance fields of its own, and the constants are static, so every instance shares them.
 */
package unnamed;

import com.twelvemonkeys.planted.DecoderStream;
import solvazo.StringCipher;

/**
 * Storage and the typed readers come from TagDirectory, and this class adds only constants and
 * thin named wrappers. The wrappers take no arguments and keep no state. Adding a tag therefore
 * takes three edits: a constant, its one initializer (inline or in the static block), and a
 * wrapper that passes that constant to the inherited reader matching the value's type.
 */
public class TiffTags extends TagDirectory {
    /**
     * These are blank finals, so the compiler requires each to be assigned exactly once in the
     * static block below. A declaration here without a matching assignment, or with two, fails to
     * compile. They are typed Object, so the compiler does not check which kind of tag object a
     * getter passes, and whatever tag returns is widened to Object when stored.
     */
    public static final Object TAG_257;
    public static final Object TAG_258;
    public static final Object TAG_259;
    public static final Object TAG_262;
    public static final Object TAG_263;
    public static final Object TAG_264;
    public static final Object TAG_265;
    public static final Object TAG_266;
    public static final Object TAG_269;
    public static final Object TAG_270;
    public static final Object TAG_271;
    public static final Object TAG_272;
    public static final Object TAG_273;
    public static final Object TAG_274;
    public static final Object TAG_277;
    public static final Object TAG_278;
    public static final Object TAG_279;
    public static final Object TAG_280;
    public static final Object TAG_281;
    public static final Object TAG_282;
    public static final Object TAG_283;
    public static final Object TAG_284;
    public static final Object TAG_285;
    public static final Object TAG_286;
    public static final Object TAG_287;
    public static final Object TAG_288;
    public static final Object TAG_289;
    public static final Object TAG_290;
    public static final Object TAG_291;
    public static final Object TAG_292;
    public static final Object TAG_293;
    public static final Object TAG_296;
    public static final Object TAG_297;
    public static final Object TAG_300;
    public static final Object TAG_301;
    public static final Object TAG_305;
    public static final Object TAG_306;
    public static final Object TAG_315;
    public static final Object TAG_316;
    public static final Object TAG_317;
    public static final Object TAG_318;
    public static final Object TAG_319;
    public static final Object TAG_322;
    public static final Object TAG_323;
    public static final Object TAG_324;
    public static final Object TAG_325;
    public static final Object TAG_326;
    public static final Object TAG_327;
    public static final Object TAG_328;
    public static final Object TAG_330;
    public static final Object TAG_332;
    public static final Object TAG_333;
    public static final Object TAG_334;
    public static final Object TAG_336;
    public static final Object TAG_337;
    public static final Object TAG_338;
    public static final Object TAG_339;
    public static final Object TAG_342;
    public static final Object TAG_343;
    public static final Object TAG_344;
    public static final Object TAG_345;
    public static final Object TAG_346;
    public static final Object TAG_347;
    public static final Object TAG_351;
    /**
     * The constants from 512 to 532 follow the same pattern as the rest of this first run. The
     * numbers are not contiguous: 516 and 522 to 528, for example, have no constant here, so they
     * also have no accessor.
     */
    public static final Object TAG_512;
    public static final Object TAG_513;
    public static final Object TAG_514;
    public static final Object TAG_515;
    public static final Object TAG_517;
    public static final Object TAG_518;
    public static final Object TAG_519;
    public static final Object TAG_520;
    public static final Object TAG_521;
    public static final Object TAG_529;
    public static final Object TAG_530;
    public static final Object TAG_531;
    public static final Object TAG_532;
    public static final Object TAG_700;
    /**
     * From 32781 through 37500, the static block builds constants with the two helper calls
     * swapped. StringCipher.decode supplies the argument to TagSet.named, and DecoderStream.l
     * supplies the label given to tag. Outside this run the arrangement is the other way round, so
     * a constant added inside the run should copy its neighbours' form.
     */
    public static final Object TAG_32781;
    public static final Object TAG_33421;
    public static final Object TAG_33422;
    public static final Object TAG_33423;
    public static final Object TAG_33432;
    public static final Object TAG_33434;
    public static final Object TAG_33437;
    public static final Object TAG_33723;
    /**
     * Declared after 33723 although its number is lower. Declaration order, not numeric order,
     * fixes the order in which the static block assigns these fields. No initializer reads another
     * constant of this class, so no field depends on an earlier one being set first.
     */
    public static final Object TAG_33550;
    public static final Object TAG_33920;
    public static final Object TAG_33922;
    public static final Object TAG_34016;
    public static final Object TAG_34017;
    public static final Object TAG_34018;
    public static final Object TAG_34019;
    public static final Object TAG_34020;
    public static final Object TAG_34021;
    public static final Object TAG_34022;
    public static final Object TAG_34023;
    public static final Object TAG_34024;
    public static final Object TAG_34025;
    public static final Object TAG_34026;
    public static final Object TAG_34027;
    public static final Object TAG_34028;
    public static final Object TAG_34029;
    public static final Object TAG_34030;
    public static final Object TAG_34264;
    public static final Object TAG_34377;
    public static final Object TAG_34665;
    public static final Object TAG_34675;
    public static final Object TAG_34735;
    public static final Object TAG_34736;
    public static final Object TAG_34737;
    public static final Object TAG_34850;
    public static final Object TAG_34852;
    public static final Object TAG_34853;
    public static final Object TAG_34855;
    public static final Object TAG_34856;
    public static final Object TAG_34857;
    public static final Object TAG_34858;
    public static final Object TAG_34859;
    public static final Object TAG_36864;
    public static final Object TAG_36867;
    public static final Object TAG_36868;
    public static final Object TAG_37121;
    public static final Object TAG_37122;
    public static final Object TAG_37377;
    public static final Object TAG_37378;
    public static final Object TAG_37379;
    public static final Object TAG_37380;
    public static final Object TAG_37381;
    public static final Object TAG_37382;
    public static final Object TAG_37383;
    public static final Object TAG_37384;
    public static final Object TAG_37385;
    public static final Object TAG_37386;
    public static final Object TAG_37387;
    public static final Object TAG_37388;
    public static final Object TAG_37389;
    public static final Object TAG_37390;
    public static final Object TAG_37391;
    public static final Object TAG_37392;
    public static final Object TAG_37393;
    public static final Object TAG_37394;
    public static final Object TAG_37395;
    public static final Object TAG_37396;
    public static final Object TAG_37397;
    public static final Object TAG_37398;
    public static final Object TAG_37399;
    public static final Object TAG_37500;
    public static final Object TAG_37510;
    public static final Object TAG_37520;
    public static final Object TAG_37521;
    public static final Object TAG_37522;
    public static final Object TAG_37724;
    public static final Object TAG_40960;
    public static final Object TAG_40961;
    public static final Object TAG_40962;
    public static final Object TAG_40963;
    public static final Object TAG_40964;
    public static final Object TAG_40965;
    public static final Object TAG_41483;
    public static final Object TAG_41484;
    public static final Object TAG_41486;
    public static final Object TAG_41487;
    public static final Object TAG_41488;
    public static final Object TAG_41492;
    public static final Object TAG_41493;
    public static final Object TAG_41495;
    public static final Object TAG_41728;
    public static final Object TAG_41729;
    public static final Object TAG_41730;
    public static final Object TAG_41985;
    public static final Object TAG_41986;
    public static final Object TAG_41987;
    public static final Object TAG_41988;
    public static final Object TAG_41989;
    public static final Object TAG_41990;
    public static final Object TAG_41991;
    public static final Object TAG_41992;
    public static final Object TAG_41993;
    public static final Object TAG_41994;
    public static final Object TAG_41995;
    public static final Object TAG_41996;
    public static final Object TAG_42016;
    public static final Object TAG_50255;
    /**
     * Sits between 50255 and 50341 rather than at the end. Nothing in this class sorts, indexes or
     * iterates the constants, so the accessors that use it do not depend on where it is declared.
     */
    public static final Object TAG_61441;
    /**
     * This field and TAG_50341_ALT are both built with tag number 50341, but from separate tag
     * calls into separate fields. Each has its own accessors: this one is read as bytes and
     * checked by hasTag50341, and the other is read as an int and checked by hasTag50341Alt.
     */
    public static final Object TAG_50341;
    public static final Object TAG_50706;
    public static final Object TAG_50707;
    public static final Object TAG_50708;
    public static final Object TAG_50709;
    public static final Object TAG_50710;
    public static final Object TAG_50711;
    public static final Object TAG_50712;
    public static final Object TAG_50713;
    public static final Object TAG_50714;
    public static final Object TAG_50715;
    public static final Object TAG_50716;
    public static final Object TAG_50717;
    public static final Object TAG_50718;
    /**
     * Declared between 50718 and 50719 instead of after 50779. The static block repeats the same
     * sequence, which keeps the two lists comparable side by side.
     */
    public static final Object TAG_50780;
    public static final Object TAG_50719;
    public static final Object TAG_50720;
    public static final Object TAG_50778;
    public static final Object TAG_50779;
    public static final Object TAG_50721;
    public static final Object TAG_50722;
    public static final Object TAG_50723;
    public static final Object TAG_50724;
    public static final Object TAG_50725;
    public static final Object TAG_50726;
    public static final Object TAG_50727;
    public static final Object TAG_50728;
    public static final Object TAG_50729;
    public static final Object TAG_50730;
    public static final Object TAG_50731;
    public static final Object TAG_50732;
    public static final Object TAG_50733;
    public static final Object TAG_50734;
    public static final Object TAG_50735;
    public static final Object TAG_50736;
    public static final Object TAG_50737;
    public static final Object TAG_50738;
    public static final Object TAG_50740;
    public static final Object TAG_50741;
    /**
     * 50739 comes after 50740 and 50741, both here and in the static block. Keep both places in
     * the same order when editing, so a missing assignment is easy to spot.
     */
    public static final Object TAG_50739;
    public static final Object TAG_50781;
    public static final Object TAG_50827;
    public static final Object TAG_50828;
    public static final Object TAG_50829;
    public static final Object TAG_50830;
    public static final Object TAG_50831;
    public static final Object TAG_50832;
    public static final Object TAG_50833;
    public static final Object TAG_50834;
    /**
     * Declared among the 508xx constants although its number is lower. Its initializer uses the
     * first-run form, with DecoderStream.l inside TagSet.named, not the swapped form used from
     * 32781 to 37500.
     */
    public static final Object TAG_42240;
    public static final Object TAG_50341_ALT;
    public static final Object TAG_50648;
    public static final Object TAG_50752;
    public static final Object TAG_50879;
    public static final Object TAG_50931;
    public static final Object TAG_50932;
    public static final Object TAG_50933;
    public static final Object TAG_50934;
    public static final Object TAG_50935;
    public static final Object TAG_50936;
    /**
     * Placed between 50936 and 50938 despite its smaller number. As with the other out-of-order
     * fields, the static block assigns it at the matching position.
     */
    public static final Object TAG_50397;
    public static final Object TAG_50938;
    public static final Object TAG_50939;
    public static final Object TAG_50940;
    public static final Object TAG_50941;
    public static final Object TAG_50942;
    public static final Object TAG_50964;
    public static final Object TAG_50965;
    public static final Object TAG_50966;
    public static final Object TAG_50967;
    public static final Object TAG_50968;
    public static final Object TAG_50969;
    public static final Object TAG_50970;
    public static final Object TAG_50971;
    public static final Object TAG_50972;
    /**
     * 50793 is declared between 50972 and 50974. Its only accessors are hasTag50793 and
     * getBytesTag50793, so it is read as raw bytes.
     */
    public static final Object TAG_50793;
    public static final Object TAG_50974;
    public static final Object TAG_50975;
    public static final Object TAG_50981;
    public static final Object TAG_50982;
    /**
     * A fixed identifier for Java serialization. It has an effect only if the superclass chain is
     * Serializable, since this class declares no interface itself. Keeping it unchanged lets
     * earlier serialized instances still be read after accessors are added, as long as the
     * serialized form stays compatible.
     */
    private static final long serialVersionUID = -2517805638960118907L;
    /**
     * These three are initialized at their declarations. Java runs such initializers and static
     * blocks in textual order, so TAG_254 to TAG_256 are assigned before the static block builds
     * TAG_257. Either style gives each field one value, assigned once during class initialization.
     */
    public static final Object TAG_254 = TagSet.named(DecoderStream.l("")).tag(254, StringCipher.decode(""));
    public static final Object TAG_255 = TagSet.named(DecoderStream.l("")).tag(255, StringCipher.decode(""));
    public static final Object TAG_256 = TagSet.named(DecoderStream.l("")).tag(256, StringCipher.decode(""));


    static {
        // Runs once, when the class is first initialized, after the three inline initializers. On
        // each line the integer passed to tag equals the number in the field's name, except
        // TAG_50341_ALT, whose name carries a suffix. If any call here throws, class
        // initialization fails and later uses of the class in that class loader fail too, so every
        // initializer must succeed.
        TAG_257 = TagSet.named(DecoderStream.l("")).tag(257, StringCipher.decode(""));
        TAG_258 = TagSet.named(DecoderStream.l("")).tag(258, StringCipher.decode(""));
        TAG_259 = TagSet.named(DecoderStream.l("")).tag(259, StringCipher.decode(""));
        TAG_262 = TagSet.named(DecoderStream.l("")).tag(262, StringCipher.decode(""));
        TAG_263 = TagSet.named(DecoderStream.l("")).tag(263, StringCipher.decode(""));
        TAG_264 = TagSet.named(DecoderStream.l("")).tag(264, StringCipher.decode(""));
        TAG_265 = TagSet.named(DecoderStream.l("")).tag(265, StringCipher.decode(""));
        TAG_266 = TagSet.named(DecoderStream.l("")).tag(266, StringCipher.decode(""));
        TAG_269 = TagSet.named(DecoderStream.l("")).tag(269, StringCipher.decode(""));
        TAG_270 = TagSet.named(DecoderStream.l("")).tag(270, StringCipher.decode(""));
        TAG_271 = TagSet.named(DecoderStream.l("")).tag(271, StringCipher.decode(""));
        TAG_272 = TagSet.named(DecoderStream.l("")).tag(272, StringCipher.decode(""));
        TAG_273 = TagSet.named(DecoderStream.l("")).tag(273, StringCipher.decode(""));
        TAG_274 = TagSet.named(DecoderStream.l("")).tag(274, StringCipher.decode(""));
        TAG_277 = TagSet.named(DecoderStream.l("")).tag(277, StringCipher.decode(""));
        TAG_278 = TagSet.named(DecoderStream.l("")).tag(278, StringCipher.decode(""));
        TAG_279 = TagSet.named(DecoderStream.l("")).tag(279, StringCipher.decode(""));
        TAG_280 = TagSet.named(DecoderStream.l("")).tag(280, StringCipher.decode(""));
        TAG_281 = TagSet.named(DecoderStream.l("")).tag(281, StringCipher.decode(""));
        TAG_282 = TagSet.named(DecoderStream.l("")).tag(282, StringCipher.decode(""));
        TAG_283 = TagSet.named(DecoderStream.l("")).tag(283, StringCipher.decode(""));
        TAG_284 = TagSet.named(DecoderStream.l("")).tag(284, StringCipher.decode(""));
        TAG_285 = TagSet.named(DecoderStream.l("")).tag(285, StringCipher.decode(""));
        TAG_286 = TagSet.named(DecoderStream.l("")).tag(286, StringCipher.decode(""));
        TAG_287 = TagSet.named(DecoderStream.l("")).tag(287, StringCipher.decode(""));
        TAG_288 = TagSet.named(DecoderStream.l("")).tag(288, StringCipher.decode(""));
        TAG_289 = TagSet.named(DecoderStream.l("")).tag(289, StringCipher.decode(""));
        TAG_290 = TagSet.named(DecoderStream.l("")).tag(290, StringCipher.decode(""));
        TAG_291 = TagSet.named(DecoderStream.l("")).tag(291, StringCipher.decode(""));
        TAG_292 = TagSet.named(DecoderStream.l("")).tag(292, StringCipher.decode(""));
        TAG_293 = TagSet.named(DecoderStream.l("")).tag(293, StringCipher.decode(""));
        TAG_296 = TagSet.named(DecoderStream.l("")).tag(296, StringCipher.decode(""));
        TAG_297 = TagSet.named(DecoderStream.l("")).tag(297, StringCipher.decode(""));
        TAG_300 = TagSet.named(DecoderStream.l("")).tag(300, StringCipher.decode(""));
        TAG_301 = TagSet.named(DecoderStream.l("")).tag(301, StringCipher.decode(""));
        TAG_305 = TagSet.named(DecoderStream.l("")).tag(305, StringCipher.decode(""));
        TAG_306 = TagSet.named(DecoderStream.l("")).tag(306, StringCipher.decode(""));
        TAG_315 = TagSet.named(DecoderStream.l("")).tag(315, StringCipher.decode(""));
        TAG_316 = TagSet.named(DecoderStream.l("")).tag(316, StringCipher.decode(""));
        TAG_317 = TagSet.named(DecoderStream.l("")).tag(317, StringCipher.decode(""));
        TAG_318 = TagSet.named(DecoderStream.l("")).tag(318, StringCipher.decode(""));
        TAG_319 = TagSet.named(DecoderStream.l("")).tag(319, StringCipher.decode(""));
        TAG_322 = TagSet.named(DecoderStream.l("")).tag(322, StringCipher.decode(""));
        TAG_323 = TagSet.named(DecoderStream.l("")).tag(323, StringCipher.decode(""));
        TAG_324 = TagSet.named(DecoderStream.l("")).tag(324, StringCipher.decode(""));
        TAG_325 = TagSet.named(DecoderStream.l("")).tag(325, StringCipher.decode(""));
        TAG_326 = TagSet.named(DecoderStream.l("")).tag(326, StringCipher.decode(""));
        TAG_327 = TagSet.named(DecoderStream.l("")).tag(327, StringCipher.decode(""));
        TAG_328 = TagSet.named(DecoderStream.l("")).tag(328, StringCipher.decode(""));
        TAG_330 = TagSet.named(DecoderStream.l("")).tag(330, StringCipher.decode(""));
        TAG_332 = TagSet.named(DecoderStream.l("")).tag(332, StringCipher.decode(""));
        TAG_333 = TagSet.named(DecoderStream.l("")).tag(333, StringCipher.decode(""));
        TAG_334 = TagSet.named(DecoderStream.l("")).tag(334, StringCipher.decode(""));
        TAG_336 = TagSet.named(DecoderStream.l("")).tag(336, StringCipher.decode(""));
        TAG_337 = TagSet.named(DecoderStream.l("")).tag(337, StringCipher.decode(""));
        TAG_338 = TagSet.named(DecoderStream.l("")).tag(338, StringCipher.decode(""));
        TAG_339 = TagSet.named(DecoderStream.l("")).tag(339, StringCipher.decode(""));
        TAG_342 = TagSet.named(DecoderStream.l("")).tag(342, StringCipher.decode(""));
        TAG_343 = TagSet.named(DecoderStream.l("")).tag(343, StringCipher.decode(""));
        TAG_344 = TagSet.named(DecoderStream.l("")).tag(344, StringCipher.decode(""));
        TAG_345 = TagSet.named(DecoderStream.l("")).tag(345, StringCipher.decode(""));
        TAG_346 = TagSet.named(DecoderStream.l("")).tag(346, StringCipher.decode(""));
        TAG_347 = TagSet.named(DecoderStream.l("")).tag(347, StringCipher.decode(""));
        TAG_351 = TagSet.named(DecoderStream.l("")).tag(351, StringCipher.decode(""));
        TAG_512 = TagSet.named(DecoderStream.l("")).tag(512, StringCipher.decode(""));
        TAG_513 = TagSet.named(DecoderStream.l("")).tag(513, StringCipher.decode(""));
        TAG_514 = TagSet.named(DecoderStream.l("")).tag(514, StringCipher.decode(""));
        TAG_515 = TagSet.named(DecoderStream.l("")).tag(515, StringCipher.decode(""));
        TAG_517 = TagSet.named(DecoderStream.l("")).tag(517, StringCipher.decode(""));
        TAG_518 = TagSet.named(DecoderStream.l("")).tag(518, StringCipher.decode(""));
        TAG_519 = TagSet.named(DecoderStream.l("")).tag(519, StringCipher.decode(""));
        TAG_520 = TagSet.named(DecoderStream.l("")).tag(520, StringCipher.decode(""));
        TAG_521 = TagSet.named(DecoderStream.l("")).tag(521, StringCipher.decode(""));
        TAG_529 = TagSet.named(DecoderStream.l("")).tag(529, StringCipher.decode(""));
        TAG_530 = TagSet.named(DecoderStream.l("")).tag(530, StringCipher.decode(""));
        TAG_531 = TagSet.named(DecoderStream.l("")).tag(531, StringCipher.decode(""));
        TAG_532 = TagSet.named(DecoderStream.l("")).tag(532, StringCipher.decode(""));
        // Unlike its neighbours, this line passes a string literal straight to tag as the label,
        // not the result of a helper call. TAG_37500 is the only other constant built this way.
        TAG_700 = TagSet.named(DecoderStream.l("")).tag(700, "");
        // First constant of the swapped run: the StringCipher.decode result goes to TagSet.named
        // and the DecoderStream.l result goes to tag.
        TAG_32781 = TagSet.named(StringCipher.decode("")).tag(32781, DecoderStream.l(""));
        TAG_33421 = TagSet.named(StringCipher.decode("")).tag(33421, DecoderStream.l(""));
        TAG_33422 = TagSet.named(StringCipher.decode("")).tag(33422, DecoderStream.l(""));
        TAG_33423 = TagSet.named(StringCipher.decode("")).tag(33423, DecoderStream.l(""));
        TAG_33432 = TagSet.named(StringCipher.decode("")).tag(33432, DecoderStream.l(""));
        TAG_33434 = TagSet.named(StringCipher.decode("")).tag(33434, DecoderStream.l(""));
        TAG_33437 = TagSet.named(StringCipher.decode("")).tag(33437, DecoderStream.l(""));
        TAG_33723 = TagSet.named(StringCipher.decode("")).tag(33723, DecoderStream.l(""));
        TAG_33550 = TagSet.named(StringCipher.decode("")).tag(33550, DecoderStream.l(""));
        TAG_33920 = TagSet.named(StringCipher.decode("")).tag(33920, DecoderStream.l(""));
        TAG_33922 = TagSet.named(StringCipher.decode("")).tag(33922, DecoderStream.l(""));
        TAG_34016 = TagSet.named(StringCipher.decode("")).tag(34016, DecoderStream.l(""));
        TAG_34017 = TagSet.named(StringCipher.decode("")).tag(34017, DecoderStream.l(""));
        TAG_34018 = TagSet.named(StringCipher.decode("")).tag(34018, DecoderStream.l(""));
        TAG_34019 = TagSet.named(StringCipher.decode("")).tag(34019, DecoderStream.l(""));
        TAG_34020 = TagSet.named(StringCipher.decode("")).tag(34020, DecoderStream.l(""));
        TAG_34021 = TagSet.named(StringCipher.decode("")).tag(34021, DecoderStream.l(""));
        TAG_34022 = TagSet.named(StringCipher.decode("")).tag(34022, DecoderStream.l(""));
        TAG_34023 = TagSet.named(StringCipher.decode("")).tag(34023, DecoderStream.l(""));
        TAG_34024 = TagSet.named(StringCipher.decode("")).tag(34024, DecoderStream.l(""));
        TAG_34025 = TagSet.named(StringCipher.decode("")).tag(34025, DecoderStream.l(""));
        TAG_34026 = TagSet.named(StringCipher.decode("")).tag(34026, DecoderStream.l(""));
        TAG_34027 = TagSet.named(StringCipher.decode("")).tag(34027, DecoderStream.l(""));
        TAG_34028 = TagSet.named(StringCipher.decode("")).tag(34028, DecoderStream.l(""));
        TAG_34029 = TagSet.named(StringCipher.decode("")).tag(34029, DecoderStream.l(""));
        TAG_34030 = TagSet.named(StringCipher.decode("")).tag(34030, DecoderStream.l(""));
        TAG_34264 = TagSet.named(StringCipher.decode("")).tag(34264, DecoderStream.l(""));
        TAG_34377 = TagSet.named(StringCipher.decode("")).tag(34377, DecoderStream.l(""));
        TAG_34665 = TagSet.named(StringCipher.decode("")).tag(34665, DecoderStream.l(""));
        TAG_34675 = TagSet.named(StringCipher.decode("")).tag(34675, DecoderStream.l(""));
        TAG_34735 = TagSet.named(StringCipher.decode("")).tag(34735, DecoderStream.l(""));
        TAG_34736 = TagSet.named(StringCipher.decode("")).tag(34736, DecoderStream.l(""));
        TAG_34737 = TagSet.named(StringCipher.decode("")).tag(34737, DecoderStream.l(""));
        TAG_34850 = TagSet.named(StringCipher.decode("")).tag(34850, DecoderStream.l(""));
        TAG_34852 = TagSet.named(StringCipher.decode("")).tag(34852, DecoderStream.l(""));
        TAG_34853 = TagSet.named(StringCipher.decode("")).tag(34853, DecoderStream.l(""));
        TAG_34855 = TagSet.named(StringCipher.decode("")).tag(34855, DecoderStream.l(""));
        TAG_34856 = TagSet.named(StringCipher.decode("")).tag(34856, DecoderStream.l(""));
        TAG_34857 = TagSet.named(StringCipher.decode("")).tag(34857, DecoderStream.l(""));
        TAG_34858 = TagSet.named(StringCipher.decode("")).tag(34858, DecoderStream.l(""));
        TAG_34859 = TagSet.named(StringCipher.decode("")).tag(34859, DecoderStream.l(""));
        TAG_36864 = TagSet.named(StringCipher.decode("")).tag(36864, DecoderStream.l(""));
        TAG_36867 = TagSet.named(StringCipher.decode("")).tag(36867, DecoderStream.l(""));
        TAG_36868 = TagSet.named(StringCipher.decode("")).tag(36868, DecoderStream.l(""));
        TAG_37121 = TagSet.named(StringCipher.decode("")).tag(37121, DecoderStream.l(""));
        TAG_37122 = TagSet.named(StringCipher.decode("")).tag(37122, DecoderStream.l(""));
        TAG_37377 = TagSet.named(StringCipher.decode("")).tag(37377, DecoderStream.l(""));
        TAG_37378 = TagSet.named(StringCipher.decode("")).tag(37378, DecoderStream.l(""));
        TAG_37379 = TagSet.named(StringCipher.decode("")).tag(37379, DecoderStream.l(""));
        TAG_37380 = TagSet.named(StringCipher.decode("")).tag(37380, DecoderStream.l(""));
        TAG_37381 = TagSet.named(StringCipher.decode("")).tag(37381, DecoderStream.l(""));
        TAG_37382 = TagSet.named(StringCipher.decode("")).tag(37382, DecoderStream.l(""));
        TAG_37383 = TagSet.named(StringCipher.decode("")).tag(37383, DecoderStream.l(""));
        TAG_37384 = TagSet.named(StringCipher.decode("")).tag(37384, DecoderStream.l(""));
        TAG_37385 = TagSet.named(StringCipher.decode("")).tag(37385, DecoderStream.l(""));
        TAG_37386 = TagSet.named(StringCipher.decode("")).tag(37386, DecoderStream.l(""));
        TAG_37387 = TagSet.named(StringCipher.decode("")).tag(37387, DecoderStream.l(""));
        TAG_37388 = TagSet.named(StringCipher.decode("")).tag(37388, DecoderStream.l(""));
        TAG_37389 = TagSet.named(StringCipher.decode("")).tag(37389, DecoderStream.l(""));
        TAG_37390 = TagSet.named(StringCipher.decode("")).tag(37390, DecoderStream.l(""));
        TAG_37391 = TagSet.named(StringCipher.decode("")).tag(37391, DecoderStream.l(""));
        TAG_37392 = TagSet.named(StringCipher.decode("")).tag(37392, DecoderStream.l(""));
        TAG_37393 = TagSet.named(StringCipher.decode("")).tag(37393, DecoderStream.l(""));
        TAG_37394 = TagSet.named(StringCipher.decode("")).tag(37394, DecoderStream.l(""));
        TAG_37395 = TagSet.named(StringCipher.decode("")).tag(37395, DecoderStream.l(""));
        TAG_37396 = TagSet.named(StringCipher.decode("")).tag(37396, DecoderStream.l(""));
        TAG_37397 = TagSet.named(StringCipher.decode("")).tag(37397, DecoderStream.l(""));
        TAG_37398 = TagSet.named(StringCipher.decode("")).tag(37398, DecoderStream.l(""));
        TAG_37399 = TagSet.named(StringCipher.decode("")).tag(37399, DecoderStream.l(""));
        // Last constant of the swapped run, and the second built with a direct literal label. From
        // the next assignment on, the first-run arrangement returns and lasts to the end of the
        // block.
        TAG_37500 = TagSet.named(StringCipher.decode("")).tag(37500, "");
        TAG_37510 = TagSet.named(DecoderStream.l("")).tag(37510, StringCipher.decode(""));
        TAG_37520 = TagSet.named(DecoderStream.l("")).tag(37520, StringCipher.decode(""));
        TAG_37521 = TagSet.named(DecoderStream.l("")).tag(37521, StringCipher.decode(""));
        TAG_37522 = TagSet.named(DecoderStream.l("")).tag(37522, StringCipher.decode(""));
        TAG_37724 = TagSet.named(DecoderStream.l("")).tag(37724, StringCipher.decode(""));
        TAG_40960 = TagSet.named(DecoderStream.l("")).tag(40960, StringCipher.decode(""));
        TAG_40961 = TagSet.named(DecoderStream.l("")).tag(40961, StringCipher.decode(""));
        TAG_40962 = TagSet.named(DecoderStream.l("")).tag(40962, StringCipher.decode(""));
        TAG_40963 = TagSet.named(DecoderStream.l("")).tag(40963, StringCipher.decode(""));
        TAG_40964 = TagSet.named(DecoderStream.l("")).tag(40964, StringCipher.decode(""));
        TAG_40965 = TagSet.named(DecoderStream.l("")).tag(40965, StringCipher.decode(""));
        TAG_41483 = TagSet.named(DecoderStream.l("")).tag(41483, StringCipher.decode(""));
        TAG_41484 = TagSet.named(DecoderStream.l("")).tag(41484, StringCipher.decode(""));
        TAG_41486 = TagSet.named(DecoderStream.l("")).tag(41486, StringCipher.decode(""));
        TAG_41487 = TagSet.named(DecoderStream.l("")).tag(41487, StringCipher.decode(""));
        TAG_41488 = TagSet.named(DecoderStream.l("")).tag(41488, StringCipher.decode(""));
        TAG_41492 = TagSet.named(DecoderStream.l("")).tag(41492, StringCipher.decode(""));
        TAG_41493 = TagSet.named(DecoderStream.l("")).tag(41493, StringCipher.decode(""));
        TAG_41495 = TagSet.named(DecoderStream.l("")).tag(41495, StringCipher.decode(""));
        TAG_41728 = TagSet.named(DecoderStream.l("")).tag(41728, StringCipher.decode(""));
        TAG_41729 = TagSet.named(DecoderStream.l("")).tag(41729, StringCipher.decode(""));
        TAG_41730 = TagSet.named(DecoderStream.l("")).tag(41730, StringCipher.decode(""));
        TAG_41985 = TagSet.named(DecoderStream.l("")).tag(41985, StringCipher.decode(""));
        TAG_41986 = TagSet.named(DecoderStream.l("")).tag(41986, StringCipher.decode(""));
        TAG_41987 = TagSet.named(DecoderStream.l("")).tag(41987, StringCipher.decode(""));
        TAG_41988 = TagSet.named(DecoderStream.l("")).tag(41988, StringCipher.decode(""));
        TAG_41989 = TagSet.named(DecoderStream.l("")).tag(41989, StringCipher.decode(""));
        TAG_41990 = TagSet.named(DecoderStream.l("")).tag(41990, StringCipher.decode(""));
        TAG_41991 = TagSet.named(DecoderStream.l("")).tag(41991, StringCipher.decode(""));
        TAG_41992 = TagSet.named(DecoderStream.l("")).tag(41992, StringCipher.decode(""));
        TAG_41993 = TagSet.named(DecoderStream.l("")).tag(41993, StringCipher.decode(""));
        TAG_41994 = TagSet.named(DecoderStream.l("")).tag(41994, StringCipher.decode(""));
        TAG_41995 = TagSet.named(DecoderStream.l("")).tag(41995, StringCipher.decode(""));
        TAG_41996 = TagSet.named(DecoderStream.l("")).tag(41996, StringCipher.decode(""));
        TAG_42016 = TagSet.named(DecoderStream.l("")).tag(42016, StringCipher.decode(""));
        TAG_50255 = TagSet.named(DecoderStream.l("")).tag(50255, StringCipher.decode(""));
        TAG_61441 = TagSet.named(DecoderStream.l("")).tag(61441, StringCipher.decode(""));
        // Built with the same number as TAG_50341_ALT further down. The two tag calls are
        // separate, and their results go to different fields with different accessors.
        TAG_50341 = TagSet.named(DecoderStream.l("")).tag(50341, StringCipher.decode(""));
        TAG_50706 = TagSet.named(DecoderStream.l("")).tag(50706, StringCipher.decode(""));
        TAG_50707 = TagSet.named(DecoderStream.l("")).tag(50707, StringCipher.decode(""));
        TAG_50708 = TagSet.named(DecoderStream.l("")).tag(50708, StringCipher.decode(""));
        TAG_50709 = TagSet.named(DecoderStream.l("")).tag(50709, StringCipher.decode(""));
        TAG_50710 = TagSet.named(DecoderStream.l("")).tag(50710, StringCipher.decode(""));
        TAG_50711 = TagSet.named(DecoderStream.l("")).tag(50711, StringCipher.decode(""));
        TAG_50712 = TagSet.named(DecoderStream.l("")).tag(50712, StringCipher.decode(""));
        TAG_50713 = TagSet.named(DecoderStream.l("")).tag(50713, StringCipher.decode(""));
        TAG_50714 = TagSet.named(DecoderStream.l("")).tag(50714, StringCipher.decode(""));
        TAG_50715 = TagSet.named(DecoderStream.l("")).tag(50715, StringCipher.decode(""));
        TAG_50716 = TagSet.named(DecoderStream.l("")).tag(50716, StringCipher.decode(""));
        TAG_50717 = TagSet.named(DecoderStream.l("")).tag(50717, StringCipher.decode(""));
        TAG_50718 = TagSet.named(DecoderStream.l("")).tag(50718, StringCipher.decode(""));
        TAG_50780 = TagSet.named(DecoderStream.l("")).tag(50780, StringCipher.decode(""));
        TAG_50719 = TagSet.named(DecoderStream.l("")).tag(50719, StringCipher.decode(""));
        TAG_50720 = TagSet.named(DecoderStream.l("")).tag(50720, StringCipher.decode(""));
        TAG_50778 = TagSet.named(DecoderStream.l("")).tag(50778, StringCipher.decode(""));
        TAG_50779 = TagSet.named(DecoderStream.l("")).tag(50779, StringCipher.decode(""));
        TAG_50721 = TagSet.named(DecoderStream.l("")).tag(50721, StringCipher.decode(""));
        TAG_50722 = TagSet.named(DecoderStream.l("")).tag(50722, StringCipher.decode(""));
        TAG_50723 = TagSet.named(DecoderStream.l("")).tag(50723, StringCipher.decode(""));
        TAG_50724 = TagSet.named(DecoderStream.l("")).tag(50724, StringCipher.decode(""));
        TAG_50725 = TagSet.named(DecoderStream.l("")).tag(50725, StringCipher.decode(""));
        TAG_50726 = TagSet.named(DecoderStream.l("")).tag(50726, StringCipher.decode(""));
        TAG_50727 = TagSet.named(DecoderStream.l("")).tag(50727, StringCipher.decode(""));
        TAG_50728 = TagSet.named(DecoderStream.l("")).tag(50728, StringCipher.decode(""));
        TAG_50729 = TagSet.named(DecoderStream.l("")).tag(50729, StringCipher.decode(""));
        TAG_50730 = TagSet.named(DecoderStream.l("")).tag(50730, StringCipher.decode(""));
        TAG_50731 = TagSet.named(DecoderStream.l("")).tag(50731, StringCipher.decode(""));
        TAG_50732 = TagSet.named(DecoderStream.l("")).tag(50732, StringCipher.decode(""));
        TAG_50733 = TagSet.named(DecoderStream.l("")).tag(50733, StringCipher.decode(""));
        TAG_50734 = TagSet.named(DecoderStream.l("")).tag(50734, StringCipher.decode(""));
        TAG_50735 = TagSet.named(DecoderStream.l("")).tag(50735, StringCipher.decode(""));
        TAG_50736 = TagSet.named(DecoderStream.l("")).tag(50736, StringCipher.decode(""));
        TAG_50737 = TagSet.named(DecoderStream.l("")).tag(50737, StringCipher.decode(""));
        TAG_50738 = TagSet.named(DecoderStream.l("")).tag(50738, StringCipher.decode(""));
        TAG_50740 = TagSet.named(DecoderStream.l("")).tag(50740, StringCipher.decode(""));
        TAG_50741 = TagSet.named(DecoderStream.l("")).tag(50741, StringCipher.decode(""));
        TAG_50739 = TagSet.named(DecoderStream.l("")).tag(50739, StringCipher.decode(""));
        TAG_50781 = TagSet.named(DecoderStream.l("")).tag(50781, StringCipher.decode(""));
        TAG_50827 = TagSet.named(DecoderStream.l("")).tag(50827, StringCipher.decode(""));
        TAG_50828 = TagSet.named(DecoderStream.l("")).tag(50828, StringCipher.decode(""));
        TAG_50829 = TagSet.named(DecoderStream.l("")).tag(50829, StringCipher.decode(""));
        TAG_50830 = TagSet.named(DecoderStream.l("")).tag(50830, StringCipher.decode(""));
        TAG_50831 = TagSet.named(DecoderStream.l("")).tag(50831, StringCipher.decode(""));
        TAG_50832 = TagSet.named(DecoderStream.l("")).tag(50832, StringCipher.decode(""));
        TAG_50833 = TagSet.named(DecoderStream.l("")).tag(50833, StringCipher.decode(""));
        TAG_50834 = TagSet.named(DecoderStream.l("")).tag(50834, StringCipher.decode(""));
        TAG_42240 = TagSet.named(DecoderStream.l("")).tag(42240, StringCipher.decode(""));
        // Second use of 50341. The _ALT suffix keeps its accessors, hasTag50341Alt and
        // getIntTag50341Alt, apart from hasTag50341 and getBytesTag50341, which use TAG_50341.
        TAG_50341_ALT = TagSet.named(DecoderStream.l("")).tag(50341, StringCipher.decode(""));
        TAG_50648 = TagSet.named(DecoderStream.l("")).tag(50648, StringCipher.decode(""));
        TAG_50752 = TagSet.named(DecoderStream.l("")).tag(50752, StringCipher.decode(""));
        TAG_50879 = TagSet.named(DecoderStream.l("")).tag(50879, StringCipher.decode(""));
        TAG_50931 = TagSet.named(DecoderStream.l("")).tag(50931, StringCipher.decode(""));
        TAG_50932 = TagSet.named(DecoderStream.l("")).tag(50932, StringCipher.decode(""));
        TAG_50933 = TagSet.named(DecoderStream.l("")).tag(50933, StringCipher.decode(""));
        TAG_50934 = TagSet.named(DecoderStream.l("")).tag(50934, StringCipher.decode(""));
        TAG_50935 = TagSet.named(DecoderStream.l("")).tag(50935, StringCipher.decode(""));
        TAG_50936 = TagSet.named(DecoderStream.l("")).tag(50936, StringCipher.decode(""));
        TAG_50397 = TagSet.named(DecoderStream.l("")).tag(50397, StringCipher.decode(""));
        TAG_50938 = TagSet.named(DecoderStream.l("")).tag(50938, StringCipher.decode(""));
        TAG_50939 = TagSet.named(DecoderStream.l("")).tag(50939, StringCipher.decode(""));
        TAG_50940 = TagSet.named(DecoderStream.l("")).tag(50940, StringCipher.decode(""));
        TAG_50941 = TagSet.named(DecoderStream.l("")).tag(50941, StringCipher.decode(""));
        TAG_50942 = TagSet.named(DecoderStream.l("")).tag(50942, StringCipher.decode(""));
        TAG_50964 = TagSet.named(DecoderStream.l("")).tag(50964, StringCipher.decode(""));
        TAG_50965 = TagSet.named(DecoderStream.l("")).tag(50965, StringCipher.decode(""));
        TAG_50966 = TagSet.named(DecoderStream.l("")).tag(50966, StringCipher.decode(""));
        TAG_50967 = TagSet.named(DecoderStream.l("")).tag(50967, StringCipher.decode(""));
        TAG_50968 = TagSet.named(DecoderStream.l("")).tag(50968, StringCipher.decode(""));
        TAG_50969 = TagSet.named(DecoderStream.l("")).tag(50969, StringCipher.decode(""));
        TAG_50970 = TagSet.named(DecoderStream.l("")).tag(50970, StringCipher.decode(""));
        TAG_50971 = TagSet.named(DecoderStream.l("")).tag(50971, StringCipher.decode(""));
        TAG_50972 = TagSet.named(DecoderStream.l("")).tag(50972, StringCipher.decode(""));
        TAG_50793 = TagSet.named(DecoderStream.l("")).tag(50793, StringCipher.decode(""));
        TAG_50974 = TagSet.named(DecoderStream.l("")).tag(50974, StringCipher.decode(""));
        TAG_50975 = TagSet.named(DecoderStream.l("")).tag(50975, StringCipher.decode(""));
        TAG_50981 = TagSet.named(DecoderStream.l("")).tag(50981, StringCipher.decode(""));
        // Last assignment. After it, every blank final declared above holds exactly one value,
        // which the compiler's definite-assignment check guarantees.
        TAG_50982 = TagSet.named(DecoderStream.l("")).tag(50982, StringCipher.decode(""));
    }

    /**
     * Presence checks like this one pass their constant to the inherited has and return its answer
     * unchanged. Tag 50828 also has getBytesTag50828, so a caller can test here first and read the
     * bytes only when the entry is present. What the getter returns for an absent entry is decided
     * by the inherited getBytes.
     */
    public boolean hasTag50828() {
        return has(TAG_50828);
    }

    /**
     * String getters pass their constant to the inherited getString, and this class does no
     * trimming, splitting or conversion. Any handling of padding or terminators in the stored text
     * is whatever getString does.
     */
    public String getStringTag50968() {
        return getString(TAG_50968);
    }

    /**
     * Returns the float values of tag 50938 through the inherited getFloats. This method adds no
     * length check, so a caller expecting a fixed count must check the array length itself.
     */
    public float[] getFloatsTag50938() {
        return getFloats(TAG_50938);
    }

    /**
     * Array getter for tag 291. getInts returns an int array, while single-value accessors such as
     * getIntTag290 use getInt and return one primitive. Which reader a tag gets is fixed here and
     * is part of each method's public return type.
     */
    public int[] getIntsTag291() {
        return getInts(TAG_291);
    }

    public boolean hasTag50781() {
        return has(TAG_50781);
    }

    public boolean hasTag50941() {
        return has(TAG_50941);
    }

    public String getStringTag34737() {
        return getString(TAG_34737);
    }

    public boolean hasTag292() {
        return has(TAG_292);
    }

    public boolean hasTag530() {
        return has(TAG_530);
    }

    public boolean hasTag339() {
        return has(TAG_339);
    }

    public boolean hasTag266() {
        return has(TAG_266);
    }

    /**
     * Values come back as Fraction2 objects from the inherited getRationals, not as doubles. Any
     * conversion to a plain number, including what to do with a zero denominator, is left to the
     * caller working through Fraction2.
     */
    public Fraction2[] getRationalsTag50727() {
        return getRationals(TAG_50727);
    }

    public int[] getIntsTag289() {
        return getInts(TAG_289);
    }

    public boolean hasTag50737() {
        return has(TAG_50737);
    }

    public int[] getIntsTag50974() {
        return getInts(TAG_50974);
    }

    public Fraction2[] getRationalsTag50721() {
        return getRationals(TAG_50721);
    }

    public boolean hasTag41994() {
        return has(TAG_41994);
    }

    public boolean hasTag37382() {
        return has(TAG_37382);
    }

    /**
     * Raw bytes for tag 61441 from getBytes, returned as they stand with no parsing here. Whether
     * the caller receives a fresh array or one shared with the directory is decided by getBytes.
     * Treat the result as read-only unless getBytes is known to copy.
     */
    public byte[] getBytesTag61441() {
        return getBytes(TAG_61441);
    }

    public boolean hasTag42240() {
        return has(TAG_42240);
    }

    /**
     * Single int read for tag 34019. The return type is primitive, so this method can never return
     * null. For an absent tag the inherited getInt decides the outcome, so hasTag34019 is the way
     * to tell absence from a real value.
     */
    public int getIntTag34019() {
        return getInt(TAG_34019);
    }

    public boolean hasTag41990() {
        return has(TAG_41990);
    }

    public String getStringTag42016() {
        return getString(TAG_42016);
    }

    public boolean hasTag34856() {
        return has(TAG_34856);
    }

    public boolean hasTag40960() {
        return has(TAG_40960);
    }

    public Fraction2[] getRationalsTag50716() {
        return getRationals(TAG_50716);
    }

    public String getStringTag37521() {
        return getString(TAG_37521);
    }

    public boolean hasTag305() {
        return has(TAG_305);
    }

    public Fraction2[] getRationalsTag50834() {
        return getRationals(TAG_50834);
    }

    public boolean hasTag50752() {
        return has(TAG_50752);
    }

    public boolean hasTag50833() {
        return has(TAG_50833);
    }

    public int[] getIntsTag33421() {
        return getInts(TAG_33421);
    }

    /**
     * Tag 34665 is read as one plain int, with no enum conversion. The caller receives the raw
     * integer and must interpret it; hasTag34665 is its presence check.
     */
    public int getIntTag34665() {
        return getInt(TAG_34665);
    }

    public boolean hasTag346() {
        return has(TAG_346);
    }

    public boolean hasTag344() {
        return has(TAG_344);
    }

    public Fraction2[] getRationalsTag50715() {
        return getRationals(TAG_50715);
    }

    public boolean hasTag41992() {
        return has(TAG_41992);
    }

    /**
     * Scalar rational read: getRational returns one Fraction2, where getRationals returns an
     * array. Tag 37378 has only this scalar form plus hasTag37378, so a caller cannot ask for it
     * as an array through this class.
     */
    public Fraction2 getRationalTag37378() {
        return getRational(TAG_37378);
    }

    public int getIntTag37393() {
        return getInt(TAG_37393);
    }

    public int getIntTag34030() {
        return getInt(TAG_34030);
    }

    public Fraction2 getRationalTag37122() {
        return getRational(TAG_37122);
    }

    public boolean hasTag50727() {
        return has(TAG_50727);
    }

    public boolean hasTag37500() {
        return has(TAG_37500);
    }

    public Fraction2[] getRationalsTag50714() {
        return getRationals(TAG_50714);
    }

    public int getIntTag351() {
        return getInt(TAG_351);
    }

    public boolean hasTag50829() {
        return has(TAG_50829);
    }

    public boolean hasTag50965() {
        return has(TAG_50965);
    }

    public boolean hasTag287() {
        return has(TAG_287);
    }

    public String getStringTag33432() {
        return getString(TAG_33432);
    }

    public boolean hasTag291() {
        return has(TAG_291);
    }

    public byte[] getBytesTag34027() {
        return getBytes(TAG_34027);
    }

    public int getIntTag278() {
        return getInt(TAG_278);
    }

    public boolean hasTag34859() {
        return has(TAG_34859);
    }

    public int getIntTag34853() {
        return getInt(TAG_34853);
    }

    public boolean hasTag263() {
        return has(TAG_263);
    }

    public boolean hasTag50715() {
        return has(TAG_50715);
    }

    public boolean hasTag700() {
        return has(TAG_700);
    }

    public Fraction2 getRationalTag41483() {
        return getRational(TAG_41483);
    }

    public byte[] getBytesTag50793() {
        return getBytes(TAG_50793);
    }

    public String getStringTag272() {
        return getString(TAG_272);
    }

    public boolean hasTag337() {
        return has(TAG_337);
    }

    public int[] getIntsTag281() {
        return getInts(TAG_281);
    }

    public byte[] getBytesTag50740() {
        return getBytes(TAG_50740);
    }

    public boolean hasTag50940() {
        return has(TAG_50940);
    }

    /**
     * Reads TAG_50341 as bytes. getIntTag50341Alt reads TAG_50341_ALT, built with the same number,
     * as an int. A caller after tag 50341 must choose the accessor for the representation it
     * needs.
     */
    public byte[] getBytesTag50341() {
        return getBytes(TAG_50341);
    }

    public int getIntTag265() {
        return getInt(TAG_265);
    }

    public boolean hasTag37390() {
        return has(TAG_37390);
    }

    public boolean hasTag50720() {
        return has(TAG_50720);
    }

    public String getStringTag305() {
        return getString(TAG_305);
    }

    public String getStringTag316() {
        return getString(TAG_316);
    }

    public boolean hasTag40961() {
        return has(TAG_40961);
    }

    public int getIntTag40962() {
        return getInt(TAG_40962);
    }

    public boolean hasTag50712() {
        return has(TAG_50712);
    }

    public byte[] getBytesTag347() {
        return getBytes(TAG_347);
    }

    public boolean hasTag50966() {
        return has(TAG_50966);
    }

    public boolean hasTag37121() {
        return has(TAG_37121);
    }

    public boolean hasTag50936() {
        return has(TAG_50936);
    }

    public int getIntTag290() {
        return getInt(TAG_290);
    }

    public boolean hasTag317() {
        return has(TAG_317);
    }

    /**
     * Two-step conversion: getInt reads tag 41495, and SensingMethod.fromCode maps the integer. A
     * stored 2, for example, yields SensingMethod.fromCode(2). The mapping, and what happens for
     * an unknown code, live in SensingMethod, so supporting a new code means changing that type,
     * not this method.
     */
    public SensingMethod getSensingMethod() {
        return SensingMethod.fromCode(getInt(TAG_41495));
    }

    public boolean hasTag518() {
        return has(TAG_518);
    }

    public Fraction2[] getRationalsTag37397() {
        return getRationals(TAG_37397);
    }

    public boolean hasTag262() {
        return has(TAG_262);
    }

    public boolean hasTag258() {
        return has(TAG_258);
    }

    public byte[] getBytesTag37121() {
        return getBytes(TAG_37121);
    }

    public String getStringTag34017() {
        return getString(TAG_34017);
    }

    public int[] getIntsTag37396() {
        return getInts(TAG_37396);
    }

    public boolean hasTag50879() {
        return has(TAG_50879);
    }

    public boolean hasTag50721() {
        return has(TAG_50721);
    }

    public boolean hasTag34018() {
        return has(TAG_34018);
    }

    public Fraction2[] getRationalsTag50729() {
        return getRationals(TAG_50729);
    }

    public boolean hasTag50710() {
        return has(TAG_50710);
    }

    public boolean hasTag514() {
        return has(TAG_514);
    }

    public boolean hasTag50728() {
        return has(TAG_50728);
    }

    public boolean hasTag40962() {
        return has(TAG_40962);
    }

    /**
     * Same conversion pattern, on tag 41994 through SubjectDistanceRange.fromCode. If the tag is
     * absent, fromCode receives whatever getInt yields for absence; call hasTag41994 first when
     * that case must be told apart from a real code.
     */
    public SubjectDistanceRange getSubjectDistanceRange() {
        return SubjectDistanceRange.fromCode(getInt(TAG_41994));
    }

    /**
     * Tag 50752 is read as an int array. Its only other accessor is hasTag50752.
     */
    public int[] getIntsTag50752() {
        return getInts(TAG_50752);
    }

    /**
     * Converts tag 40961. The unqualified name resolves to a ColorSpace type visible in this
     * package or inherited through TagDirectory, not java.awt.color.ColorSpace, which is not
     * imported. A change of import here would silently change which fromCode is called.
     */
    public ColorSpace getColorSpace() {
        return ColorSpace.fromCode(getInt(TAG_40961));
    }

    public Fraction2 getRationalTag50738() {
        return getRational(TAG_50738);
    }

    public boolean hasTag50734() {
        return has(TAG_50734);
    }

    public boolean hasTag342() {
        return has(TAG_342);
    }

    public int getIntTag300() {
        return getInt(TAG_300);
    }

    public boolean hasTag50934() {
        return has(TAG_50934);
    }

    public boolean hasTag50971() {
        return has(TAG_50971);
    }

    public boolean hasTag345() {
        return has(TAG_345);
    }

    public byte[] getBytesTag41484() {
        return getBytes(TAG_41484);
    }

    /**
     * Tag 37510 is read as raw bytes. Any character decoding, for example of text stored with a
     * leading code, is left to the caller, since this method passes getBytes' result straight
     * through.
     */
    public byte[] getBytesTag37510() {
        return getBytes(TAG_37510);
    }

    public boolean hasTag50741() {
        return has(TAG_50741);
    }

    public Fraction2 getRationalTag50780() {
        return getRational(TAG_50780);
    }

    public boolean hasTag50397() {
        return has(TAG_50397);
    }

    public int getIntTag346() {
        return getInt(TAG_346);
    }

    public boolean hasTag50723() {
        return has(TAG_50723);
    }

    public int getIntTag34855() {
        return getInt(TAG_34855);
    }

    public int[] getIntsTag517() {
        return getInts(TAG_517);
    }

    /**
     * Checks TAG_50341_ALT, not TAG_50341, which hasTag50341 checks. Pair each presence check with
     * the getter that reads the same field: this one with getIntTag50341Alt.
     */
    public boolean hasTag50341Alt() {
        return has(TAG_50341_ALT);
    }

    public byte[] getBytesTag34856() {
        return getBytes(TAG_34856);
    }

    public boolean hasTag323() {
        return has(TAG_323);
    }

    public Fraction2[] getRationalsTag50728() {
        return getRationals(TAG_50728);
    }

    public boolean hasTag34264() {
        return has(TAG_34264);
    }

    public int getIntTag40963() {
        return getInt(TAG_40963);
    }

    public int getIntTag34857() {
        return getInt(TAG_34857);
    }

    public boolean hasTag50732() {
        return has(TAG_50732);
    }

    public boolean hasTag33437() {
        return has(TAG_33437);
    }

    public int[] getIntsTag50981() {
        return getInts(TAG_50981);
    }

    public int getIntTag332() {
        return getInt(TAG_332);
    }

    public boolean hasTag265() {
        return has(TAG_265);
    }

    public int getIntTag41990() {
        return getInt(TAG_41990);
    }

    public boolean hasTag34850() {
        return has(TAG_34850);
    }

    public boolean hasTag343() {
        return has(TAG_343);
    }

    public boolean hasTag40965() {
        return has(TAG_40965);
    }

    public int getIntTag327() {
        return getInt(TAG_327);
    }

    public boolean hasTag50974() {
        return has(TAG_50974);
    }

    public boolean hasTag34027() {
        return has(TAG_34027);
    }

    public String getStringTag34029() {
        return getString(TAG_34029);
    }

    public int getIntTag41989() {
        return getInt(TAG_41989);
    }

    public boolean hasTag41985() {
        return has(TAG_41985);
    }

    public boolean hasTag37396() {
        return has(TAG_37396);
    }

    /**
     * Tag 284 read as an int and mapped by PlanarConfiguration.fromCode. hasTag284 pairs with it,
     * as every enum-converting getter in this class has a has method for its tag.
     */
    public PlanarConfiguration getPlanarConfiguration() {
        return PlanarConfiguration.fromCode(getInt(TAG_284));
    }

    public boolean hasTag34016() {
        return has(TAG_34016);
    }

    public boolean hasTag50938() {
        return has(TAG_50938);
    }

    public boolean hasTag34021() {
        return has(TAG_34021);
    }

    public boolean hasTag269() {
        return has(TAG_269);
    }

    public boolean hasTag34029() {
        return has(TAG_34029);
    }

    public boolean hasTag50707() {
        return has(TAG_50707);
    }

    public boolean hasTag322() {
        return has(TAG_322);
    }

    public int getIntTag513() {
        return getInt(TAG_513);
    }

    /**
     * Tag 40960 is returned as bytes, not as a string or number. Comparing it against expected
     * content is the caller's job, byte by byte.
     */
    public byte[] getBytesTag40960() {
        return getBytes(TAG_40960);
    }

    public boolean hasTag50931() {
        return has(TAG_50931);
    }

    public boolean hasTag33432() {
        return has(TAG_33432);
    }

    public Fraction2 getRationalTag37377() {
        return getRational(TAG_37377);
    }

    public byte[] getBytesTag37389() {
        return getBytes(TAG_37389);
    }

    public boolean hasTag50830() {
        return has(TAG_50830);
    }

    public boolean hasTag37724() {
        return has(TAG_37724);
    }

    public boolean hasTag42016() {
        return has(TAG_42016);
    }

    public int getIntTag264() {
        return getInt(TAG_264);
    }

    /**
     * Tag 41992 goes through getInt and then Contrast.fromCode. A stored 1, for example, becomes
     * Contrast.fromCode(1); what that value means is defined by Contrast.
     */
    public Contrast getContrast() {
        return Contrast.fromCode(getInt(TAG_41992));
    }

    /**
     * getDoubles returns double-precision values for tag 33922, while other tags use getFloats for
     * float arrays. Changing which reader a tag uses changes the public return type and breaks
     * callers.
     */
    public double[] getDoublesTag33922() {
        return getDoubles(TAG_33922);
    }

    /**
     * Reads tag 255 into SubfileType. The neighbouring tag 254 is converted by getNewSubfileType
     * through a separate type, NewSubfileType. The two getters share no code beyond getInt.
     */
    public SubfileType getSubfileType() {
        return SubfileType.fromCode(getInt(TAG_255));
    }

    public int getIntTag34024() {
        return getInt(TAG_34024);
    }

    public int getIntTag50741() {
        return getInt(TAG_50741);
    }

    public int getIntTag279() {
        return getInt(TAG_279);
    }

    public boolean hasTag351() {
        return has(TAG_351);
    }

    public boolean hasTag50714() {
        return has(TAG_50714);
    }

    public int[] getIntsTag280() {
        return getInts(TAG_280);
    }

    public Fraction2 getRationalTag37382() {
        return getRational(TAG_37382);
    }

    public boolean hasTag50964() {
        return has(TAG_50964);
    }

    public boolean hasTag50740() {
        return has(TAG_50740);
    }

    public int getIntTag515() {
        return getInt(TAG_515);
    }

    public boolean hasTag40964() {
        return has(TAG_40964);
    }

    public boolean hasTag34737() {
        return has(TAG_34737);
    }

    public boolean hasTag282() {
        return has(TAG_282);
    }

    public boolean hasTag34852() {
        return has(TAG_34852);
    }

    public byte[] getBytesTag50972() {
        return getBytes(TAG_50972);
    }

    public boolean hasTag33550() {
        return has(TAG_33550);
    }

    public String getStringTag50709() {
        return getString(TAG_50709);
    }

    public int getIntTag40965() {
        return getInt(TAG_40965);
    }

    public boolean hasTag50933() {
        return has(TAG_50933);
    }

    public boolean hasTag318() {
        return has(TAG_318);
    }

    public int getIntTag50648() {
        return getInt(TAG_50648);
    }

    public int[] getIntsTag330() {
        return getInts(TAG_330);
    }

    public Fraction2 getRationalTag41486() {
        return getRational(TAG_41486);
    }

    /**
     * Tag 274 is converted through TiffOrientation.fromCode, so a stored 1, for example, becomes
     * TiffOrientation.fromCode(1). hasTag274 tells whether that integer came from the directory or
     * from getInt's handling of absence.
     */
    public TiffOrientation getOrientation() {
        return TiffOrientation.fromCode(getInt(TAG_274));
    }

    public int getIntTag293() {
        return getInt(TAG_293);
    }

    public boolean hasTag37395() {
        return has(TAG_37395);
    }

    public boolean hasTag50706() {
        return has(TAG_50706);
    }

    public boolean hasTag41483() {
        return has(TAG_41483);
    }

    public Fraction2[] getRationalsTag50723() {
        return getRationals(TAG_50723);
    }

    public byte[] getBytesTag34675() {
        return getBytes(TAG_34675);
    }

    /**
     * Tag 273 is read with the single-value getInt, unlike the array getters such as
     * getIntsTag324. A caller needing every stored value cannot get them through this method.
     */
    public int getIntTag273() {
        return getInt(TAG_273);
    }

    public Fraction2[] getRationalsTag532() {
        return getRationals(TAG_532);
    }

    public boolean hasTag50739() {
        return has(TAG_50739);
    }

    public byte[] getBytesTag50828() {
        return getBytes(TAG_50828);
    }

    public boolean hasTag37388() {
        return has(TAG_37388);
    }

    public boolean hasTag50827() {
        return has(TAG_50827);
    }

    public int getIntTag323() {
        return getInt(TAG_323);
    }

    public float[] getFloatsTag50939() {
        return getFloats(TAG_50939);
    }

    public int getIntTag34028() {
        return getInt(TAG_34028);
    }

    /**
     * Tag 41728 goes to FileSource.fromCode. Like the other conversions, it reads through getInt
     * rather than getBytes, so the value is treated as an integer code.
     */
    public FileSource getFileSource() {
        return FileSource.fromCode(getInt(TAG_41728));
    }

    public boolean hasTag34020() {
        return has(TAG_34020);
    }

    public int getIntTag277() {
        return getInt(TAG_277);
    }

    public boolean hasTag50736() {
        return has(TAG_50736);
    }

    public String getStringTag33723() {
        return getString(TAG_33723);
    }

    public boolean hasTag50726() {
        return has(TAG_50726);
    }

    public int getIntTag34023() {
        return getInt(TAG_34023);
    }

    public boolean hasTag517() {
        return has(TAG_517);
    }

    public boolean hasTag50972() {
        return has(TAG_50972);
    }

    public String getStringTag50942() {
        return getString(TAG_50942);
    }

    public boolean hasTag50724() {
        return has(TAG_50724);
    }

    public boolean hasTag50730() {
        return has(TAG_50730);
    }

    public Fraction2 getRationalTag37386() {
        return getRational(TAG_37386);
    }

    public boolean hasTag327() {
        return has(TAG_327);
    }

    public int[] getIntsTag258() {
        return getInts(TAG_258);
    }

    public int getIntTag345() {
        return getInt(TAG_345);
    }

    public boolean hasTag37392() {
        return has(TAG_37392);
    }

    public Fraction2 getRationalTag33434() {
        return getRational(TAG_33434);
    }

    public Fraction2 getRationalTag37380() {
        return getRational(TAG_37380);
    }

    public boolean hasTag37393() {
        return has(TAG_37393);
    }

    public boolean hasTag347() {
        return has(TAG_347);
    }

    public boolean hasTag300() {
        return has(TAG_300);
    }

    /**
     * Single int for tag 256. Any range check, such as rejecting zero or a negative value before
     * using it as a size, belongs in the caller, since none is done here.
     */
    public int getIntTag256() {
        return getInt(TAG_256);
    }

    public String getStringTag50967() {
        return getString(TAG_50967);
    }

    public int getIntTag344() {
        return getInt(TAG_344);
    }

    public int getIntTag317() {
        return getInt(TAG_317);
    }

    public String getStringTag37520() {
        return getString(TAG_37520);
    }

    public boolean hasTag512() {
        return has(TAG_512);
    }

    public boolean hasTag33434() {
        return has(TAG_33434);
    }

    public boolean hasTag264() {
        return has(TAG_264);
    }

    public boolean hasTag50717() {
        return has(TAG_50717);
    }

    public byte[] getBytesTag37398() {
        return getBytes(TAG_37398);
    }

    public boolean hasTag34857() {
        return has(TAG_34857);
    }

    public byte[] getBytesTag50706() {
        return getBytes(TAG_50706);
    }

    public boolean hasTag273() {
        return has(TAG_273);
    }

    /**
     * Each new instance passes a TagSet.named result to TagDirectory. Its argument comes from
     * StringCipher.decode, as in the swapped run of constants. This constructor sets nothing else,
     * so a freshly built instance holds whatever the superclass starts with.
     */
    public TiffTags() {
        super(TagSet.named(StringCipher.decode("")));
    }

    public int[] getIntsTag50830() {
        return getInts(TAG_50830);
    }

    public Fraction2[] getRationalsTag50720() {
        return getRationals(TAG_50720);
    }

    public byte[] getBytesTag336() {
        return getBytes(TAG_336);
    }

    public boolean hasTag289() {
        return has(TAG_289);
    }

    public int[] getIntsTag41492() {
        return getInts(TAG_41492);
    }

    public boolean hasTag37379() {
        return has(TAG_37379);
    }

    public int[] getIntsTag518() {
        return getInts(TAG_518);
    }

    public byte[] getBytesTag37724() {
        return getBytes(TAG_37724);
    }

    public boolean hasTag325() {
        return has(TAG_325);
    }

    public int[] getIntsTag34735() {
        return getInts(TAG_34735);
    }

    public int getIntTag322() {
        return getInt(TAG_322);
    }

    public int getIntTag292() {
        return getInt(TAG_292);
    }

    /**
     * Tag 50970 is converted by PreviewColorSpace, a different type from the one getColorSpace
     * uses for tag 40961. The two results cannot be compared directly.
     */
    public PreviewColorSpace getPreviewColorSpace() {
        return PreviewColorSpace.fromCode(getInt(TAG_50970));
    }

    public String getStringTag306() {
        return getString(TAG_306);
    }

    public boolean hasTag532() {
        return has(TAG_532);
    }

    public byte[] getBytesTag50969() {
        return getBytes(TAG_50969);
    }

    public boolean hasTag256() {
        return has(TAG_256);
    }

    public boolean hasTag41728() {
        return has(TAG_41728);
    }

    public int getIntTag41729() {
        return getInt(TAG_41729);
    }

    public boolean hasTag37521() {
        return has(TAG_37521);
    }

    public boolean hasTag37377() {
        return has(TAG_37377);
    }

    public boolean hasTag37520() {
        return has(TAG_37520);
    }

    /**
     * Reads tag 296 and maps it with ResolutionUnit.fromCode. Nothing in this class combines this
     * unit with any other tag's value; a caller that scales rational readings by it must do so
     * itself.
     */
    public ResolutionUnit getResolutionUnit() {
        return ResolutionUnit.fromCode(getInt(TAG_296));
    }

    public String getStringTag37522() {
        return getString(TAG_37522);
    }

    public boolean hasTag50970() {
        return has(TAG_50970);
    }

    public byte[] getBytesTag50833() {
        return getBytes(TAG_50833);
    }

    public boolean hasTag286() {
        return has(TAG_286);
    }

    public String getStringTag50827() {
        return getString(TAG_50827);
    }

    public boolean hasTag513() {
        return has(TAG_513);
    }

    public Fraction2 getRationalTag282() {
        return getRational(TAG_282);
    }

    public boolean hasTag277() {
        return has(TAG_277);
    }

    public String getStringTag50971() {
        return getString(TAG_50971);
    }

    public int[] getIntsTag324() {
        return getInts(TAG_324);
    }

    public int getIntTag531() {
        return getInt(TAG_531);
    }

    public String getStringTag36868() {
        return getString(TAG_36868);
    }

    public boolean hasTag33423() {
        return has(TAG_33423);
    }

    public String getStringTag50936() {
        return getString(TAG_50936);
    }

    public boolean hasTag259() {
        return has(TAG_259);
    }

    public boolean hasTag50722() {
        return has(TAG_50722);
    }

    public String getStringTag50708() {
        return getString(TAG_50708);
    }

    public boolean hasTag50648() {
        return has(TAG_50648);
    }

    public String getStringTag337() {
        return getString(TAG_337);
    }

    public Fraction2 getRationalTag37381() {
        return getRational(TAG_37381);
    }

    public int getIntTag326() {
        return getInt(TAG_326);
    }

    public boolean hasTag271() {
        return has(TAG_271);
    }

    public Fraction2 getRationalTag41988() {
        return getRational(TAG_41988);
    }

    /**
     * Tag 37399 is converted by TiffEpSensingMethod, while getSensingMethod converts tag 41495
     * through SensingMethod. These are two tags and two types, and neither getter falls back to
     * the other when its own tag is absent.
     */
    public TiffEpSensingMethod getTiffEpSensingMethod() {
        return TiffEpSensingMethod.fromCode(getInt(TAG_37399));
    }

    /**
     * Tag 41985 goes through getInt and CustomRendered.fromCode. hasTag41985 distinguishes a
     * stored code from absence.
     */
    public CustomRendered getCustomRendered() {
        return CustomRendered.fromCode(getInt(TAG_41985));
    }

    public boolean hasTag50733() {
        return has(TAG_50733);
    }

    public int[] getIntsTag50933() {
        return getInts(TAG_50933);
    }

    public boolean hasTag34675() {
        return has(TAG_34675);
    }

    public Fraction2 getRationalTag287() {
        return getRational(TAG_287);
    }

    public String getStringTag315() {
        return getString(TAG_315);
    }

    public int[] getIntsTag339() {
        return getInts(TAG_339);
    }

    public boolean hasTag37383() {
        return has(TAG_37383);
    }

    public int getIntTag41488() {
        return getInt(TAG_41488);
    }

    public String getStringTag50735() {
        return getString(TAG_50735);
    }

    public Fraction2[] getRationalsTag50722() {
        return getRationals(TAG_50722);
    }

    public boolean hasTag324() {
        return has(TAG_324);
    }

    public Fraction2[] getRationalsTag50832() {
        return getRationals(TAG_50832);
    }

    public boolean hasTag278() {
        return has(TAG_278);
    }

    public boolean hasTag37391() {
        return has(TAG_37391);
    }

    public boolean hasTag50735() {
        return has(TAG_50735);
    }

    public boolean hasTag41995() {
        return has(TAG_41995);
    }

    public boolean hasTag50939() {
        return has(TAG_50939);
    }

    public boolean hasTag279() {
        return has(TAG_279);
    }

    public boolean hasTag41989() {
        return has(TAG_41989);
    }

    public Fraction2 getRationalTag286() {
        return getRational(TAG_286);
    }

    public boolean hasTag37398() {
        return has(TAG_37398);
    }

    public int[] getIntsTag520() {
        return getInts(TAG_520);
    }

    public boolean hasTag50832() {
        return has(TAG_50832);
    }

    public int getIntTag257() {
        return getInt(TAG_257);
    }

    /**
     * Tag 34850 is converted by ExposureProgram.fromCode. As with the other conversions, any
     * unknown code is handled inside that type, not here.
     */
    public ExposureProgram getExposureProgram() {
        return ExposureProgram.fromCode(getInt(TAG_34850));
    }

    public Fraction2 getRationalTag50731() {
        return getRational(TAG_50731);
    }

    public boolean hasTag338() {
        return has(TAG_338);
    }

    public boolean hasTag34028() {
        return has(TAG_34028);
    }

    public Fraction2 getRationalTag50734() {
        return getRational(TAG_50734);
    }

    public String getStringTag32781() {
        return getString(TAG_32781);
    }

    public byte[] getBytesTag37388() {
        return getBytes(TAG_37388);
    }

    public Fraction2[] getRationalsTag319() {
        return getRationals(TAG_319);
    }

    public boolean hasTag326() {
        return has(TAG_326);
    }

    public String getStringTag50932() {
        return getString(TAG_50932);
    }

    public boolean hasTag316() {
        return has(TAG_316);
    }

    public boolean hasTag34735() {
        return has(TAG_34735);
    }

    public boolean hasTag50981() {
        return has(TAG_50981);
    }

    public boolean hasTag41495() {
        return has(TAG_41495);
    }

    public int getIntTag34377() {
        return getInt(TAG_34377);
    }

    public double[] getDoublesTag34736() {
        return getDoubles(TAG_34736);
    }

    public int[] getIntsTag50717() {
        return getInts(TAG_50717);
    }

    public boolean hasTag280() {
        return has(TAG_280);
    }

    public String getStringTag50934() {
        return getString(TAG_50934);
    }

    public boolean hasTag41492() {
        return has(TAG_41492);
    }

    public boolean hasTag50831() {
        return has(TAG_50831);
    }

    public boolean hasTag36864() {
        return has(TAG_36864);
    }

    public boolean hasTag50708() {
        return has(TAG_50708);
    }

    public String getStringTag269() {
        return getString(TAG_269);
    }

    /**
     * Tag 34264 is read as doubles through getDoubles, as are 33550, 33920, 33922 and 34736. No
     * other reader is offered for these tags.
     */
    public double[] getDoublesTag34264() {
        return getDoubles(TAG_34264);
    }

    public boolean hasTag34858() {
        return has(TAG_34858);
    }

    public boolean hasTag50709() {
        return has(TAG_50709);
    }

    public Fraction2 getRationalTag283() {
        return getRational(TAG_283);
    }

    public boolean hasTag272() {
        return has(TAG_272);
    }

    public byte[] getBytesTag41995() {
        return getBytes(TAG_41995);
    }

    public boolean hasTag333() {
        return has(TAG_333);
    }

    public String getStringTag37394() {
        return getString(TAG_37394);
    }

    public Fraction2[] getRationalsTag529() {
        return getRationals(TAG_529);
    }

    public boolean hasTag306() {
        return has(TAG_306);
    }

    public String getStringTag34018() {
        return getString(TAG_34018);
    }

    public boolean hasTag529() {
        return has(TAG_529);
    }

    public boolean hasTag37522() {
        return has(TAG_37522);
    }

    public boolean hasTag34019() {
        return has(TAG_34019);
    }

    public Fraction2[] getRationalsTag50719() {
        return getRationals(TAG_50719);
    }

    public Fraction2[] getRationalsTag50965() {
        return getRationals(TAG_50965);
    }

    public boolean hasTag520() {
        return has(TAG_520);
    }

    public boolean hasTag37389() {
        return has(TAG_37389);
    }

    public byte[] getBytesTag338() {
        return getBytes(TAG_338);
    }

    public int getIntTag328() {
        return getInt(TAG_328);
    }

    public int[] getIntsTag342() {
        return getInts(TAG_342);
    }

    public boolean hasTag34665() {
        return has(TAG_34665);
    }

    public boolean hasTag34736() {
        return has(TAG_34736);
    }

    public boolean hasTag521() {
        return has(TAG_521);
    }

    public Fraction2[] getRationalsTag318() {
        return getRationals(TAG_318);
    }

    public Fraction2[] getRationalsTag50724() {
        return getRationals(TAG_50724);
    }

    public boolean hasTag41486() {
        return has(TAG_41486);
    }

    public int[] getIntsTag50713() {
        return getInts(TAG_50713);
    }

    public boolean hasTag33920() {
        return has(TAG_33920);
    }

    public boolean hasTag50968() {
        return has(TAG_50968);
    }

    /**
     * Reads tag 50779 into CalibrationIlluminant2. getCalibrationIlluminant1 reads tag 50778
     * through its own type; the two getters differ only in tag and type.
     */
    public CalibrationIlluminant2 getCalibrationIlluminant2() {
        return CalibrationIlluminant2.fromCode(getInt(TAG_50779));
    }

    public boolean hasTag270() {
        return has(TAG_270);
    }

    public boolean hasTag332() {
        return has(TAG_332);
    }

    public boolean hasTag41484() {
        return has(TAG_41484);
    }

    /**
     * Tag 50982 is the last of the float-array tags, read through getFloats like 50938, 50939 and
     * 50940.
     */
    public float[] getFloatsTag50982() {
        return getFloats(TAG_50982);
    }

    public boolean hasTag50969() {
        return has(TAG_50969);
    }

    public boolean hasTag50731() {
        return has(TAG_50731);
    }

    /**
     * Reads TAG_50341_ALT as one int. The plain TAG_50341, built with the same number, is read as
     * bytes by getBytesTag50341.
     */
    public int getIntTag50341Alt() {
        return getInt(TAG_50341_ALT);
    }

    public boolean hasTag33421() {
        return has(TAG_33421);
    }

    /**
     * Tag 50778 is mapped by CalibrationIlluminant1.fromCode. A stored 21, for example, becomes
     * CalibrationIlluminant1.fromCode(21).
     */
    public CalibrationIlluminant1 getCalibrationIlluminant1() {
        return CalibrationIlluminant1.fromCode(getInt(TAG_50778));
    }

    public String getStringTag333() {
        return getString(TAG_333);
    }

    public boolean hasTag288() {
        return has(TAG_288);
    }

    public boolean hasTag37399() {
        return has(TAG_37399);
    }

    public boolean hasTag34853() {
        return has(TAG_34853);
    }

    public boolean hasTag34855() {
        return has(TAG_34855);
    }

    public int[] getIntsTag50712() {
        return getInts(TAG_50712);
    }

    public boolean hasTag50942() {
        return has(TAG_50942);
    }

    public boolean hasTag41993() {
        return has(TAG_41993);
    }

    public boolean hasTag37386() {
        return has(TAG_37386);
    }

    public int getIntTag37392() {
        return getInt(TAG_37392);
    }

    public boolean hasTag33422() {
        return has(TAG_33422);
    }

    public boolean hasTag301() {
        return has(TAG_301);
    }

    public boolean hasTag34022() {
        return has(TAG_34022);
    }

    public int getIntTag50733() {
        return getInt(TAG_50733);
    }

    public int getIntTag37385() {
        return getInt(TAG_37385);
    }

    public boolean hasTag41487() {
        return has(TAG_41487);
    }

    public int[] getIntsTag530() {
        return getInts(TAG_530);
    }

    public int getIntTag263() {
        return getInt(TAG_263);
    }

    public boolean hasTag531() {
        return has(TAG_531);
    }

    public boolean hasTag37122() {
        return has(TAG_37122);
    }

    public Fraction2 getRationalTag37390() {
        return getRational(TAG_37390);
    }

    public boolean hasTag50718() {
        return has(TAG_50718);
    }

    public boolean hasTag255() {
        return has(TAG_255);
    }

    public boolean hasTag330() {
        return has(TAG_330);
    }

    public boolean hasTag34025() {
        return has(TAG_34025);
    }

    public boolean hasTag328() {
        return has(TAG_328);
    }

    public Fraction2[] getRationalsTag50736() {
        return getRationals(TAG_50736);
    }

    public boolean hasTag41488() {
        return has(TAG_41488);
    }

    public Fraction2[] getRationalsTag37387() {
        return getRationals(TAG_37387);
    }

    public boolean hasTag36867() {
        return has(TAG_36867);
    }

    public boolean hasTag284() {
        return has(TAG_284);
    }

    public int[] getIntsTag325() {
        return getInts(TAG_325);
    }

    public int getIntTag50975() {
        return getInt(TAG_50975);
    }

    public boolean hasTag315() {
        return has(TAG_315);
    }

    public int getIntTag34026() {
        return getInt(TAG_34026);
    }

    public boolean hasTag296() {
        return has(TAG_296);
    }

    public boolean hasTag50834() {
        return has(TAG_50834);
    }

    public boolean hasTag34377() {
        return has(TAG_34377);
    }

    public Fraction2[] getRationalsTag50718() {
        return getRationals(TAG_50718);
    }

    public byte[] getBytesTag50831() {
        return getBytes(TAG_50831);
    }

    public byte[] getBytesTag50707() {
        return getBytes(TAG_50707);
    }

    public boolean hasTag34026() {
        return has(TAG_34026);
    }

    public boolean hasTag50729() {
        return has(TAG_50729);
    }

    /**
     * Tag 41986 is converted by ExposureMode.fromCode; hasTag41986 is its matching presence check.
     */
    public ExposureMode getExposureMode() {
        return ExposureMode.fromCode(getInt(TAG_41986));
    }

    public byte[] getBytesTag50710() {
        return getBytes(TAG_50710);
    }

    public boolean hasTag41996() {
        return has(TAG_41996);
    }

    public boolean hasTag41986() {
        return has(TAG_41986);
    }

    public String getStringTag271() {
        return getString(TAG_271);
    }

    public int getIntTag34025() {
        return getInt(TAG_34025);
    }

    public int[] getIntsTag34858() {
        return getInts(TAG_34858);
    }

    public boolean hasTag50255() {
        return has(TAG_50255);
    }

    public boolean hasTag281() {
        return has(TAG_281);
    }

    public int[] getIntsTag297() {
        return getInts(TAG_297);
    }

    public boolean hasTag50713() {
        return has(TAG_50713);
    }

    public boolean hasTag50967() {
        return has(TAG_50967);
    }

    public boolean hasTag50341() {
        return has(TAG_50341);
    }

    public int getIntTag50879() {
        return getInt(TAG_50879);
    }

    public boolean hasTag319() {
        return has(TAG_319);
    }

    public String getStringTag40964() {
        return getString(TAG_40964);
    }

    public Fraction2 getRationalTag41487() {
        return getRational(TAG_41487);
    }

    public Fraction2 getRationalTag50730() {
        return getRational(TAG_50730);
    }

    public boolean hasTag50780() {
        return has(TAG_50780);
    }

    public boolean hasTag37387() {
        return has(TAG_37387);
    }

    /**
     * Tag 262 is read as an int and mapped by PhotometricInterpretation.fromCode. A stored 2, for
     * example, becomes PhotometricInterpretation.fromCode(2), and the meaning of that value is
     * defined in that type.
     */
    public PhotometricInterpretation getPhotometricInterpretation() {
        return PhotometricInterpretation.fromCode(getInt(TAG_262));
    }

    public byte[] getBytesTag36864() {
        return getBytes(TAG_36864);
    }

    public boolean hasTag50711() {
        return has(TAG_50711);
    }

    /**
     * Tag 259 goes through Compression.fromCode, so a stored 1 becomes Compression.fromCode(1).
     * Supporting a new compression code means extending Compression, since this method only
     * forwards the integer.
     */
    public Compression getCompression() {
        return Compression.fromCode(getInt(TAG_259));
    }

    public Fraction2 getRationalTag37391() {
        return getRational(TAG_37391);
    }

    public boolean hasTag37381() {
        return has(TAG_37381);
    }

    public boolean hasTag37394() {
        return has(TAG_37394);
    }

    public boolean hasTag274() {
        return has(TAG_274);
    }

    public String getStringTag34852() {
        return getString(TAG_34852);
    }

    public byte[] getBytesTag343() {
        return getBytes(TAG_343);
    }

    public Fraction2 getRationalTag50739() {
        return getRational(TAG_50739);
    }

    public boolean hasTag37510() {
        return has(TAG_37510);
    }

    public boolean hasTag515() {
        return has(TAG_515);
    }

    /**
     * Tag 41993 is converted through Saturation.fromCode, in the same two-call form as the other
     * enum getters.
     */
    public Saturation getSaturation() {
        return Saturation.fromCode(getInt(TAG_41993));
    }

    public String getStringTag37395() {
        return getString(TAG_37395);
    }

    public boolean hasTag283() {
        return has(TAG_283);
    }

    public boolean hasTag37385() {
        return has(TAG_37385);
    }

    public Fraction2 getRationalTag33437() {
        return getRational(TAG_33437);
    }

    public boolean hasTag50716() {
        return has(TAG_50716);
    }

    public boolean hasTag50779() {
        return has(TAG_50779);
    }

    /**
     * Tag 50941 is mapped by ProfileEmbedPolicy.fromCode; hasTag50941 is the presence check that
     * goes with it.
     */
    public ProfileEmbedPolicy getProfileEmbedPolicy() {
        return ProfileEmbedPolicy.fromCode(getInt(TAG_50941));
    }

    public int[] getIntsTag519() {
        return getInts(TAG_519);
    }

    public boolean hasTag34017() {
        return has(TAG_34017);
    }

    public int[] getIntsTag301() {
        return getInts(TAG_301);
    }

    public boolean hasTag334() {
        return has(TAG_334);
    }

    public boolean hasTag50719() {
        return has(TAG_50719);
    }

    public int getIntTag266() {
        return getInt(TAG_266);
    }

    public String getStringTag34016() {
        return getString(TAG_34016);
    }

    public boolean hasTag297() {
        return has(TAG_297);
    }

    public int getIntTag514() {
        return getInt(TAG_514);
    }

    /**
     * Tag 37500 is read as a single int. Its constant is one of the two built with a literal
     * label, but that does not change how getInt is reached.
     */
    public int getIntTag37500() {
        return getInt(TAG_37500);
    }

    public double[] getDoublesTag33920() {
        return getDoubles(TAG_33920);
    }

    public Fraction2 getRationalTag37379() {
        return getRational(TAG_37379);
    }

    public int[] getIntsTag521() {
        return getInts(TAG_521);
    }

    /**
     * Reads tag 254 into NewSubfileType, a separate type from the SubfileType used for tag 255 by
     * getSubfileType.
     */
    public NewSubfileType getNewSubfileType() {
        return NewSubfileType.fromCode(getInt(TAG_254));
    }

    /**
     * Tag 41991 is converted by GainControl.fromCode; hasTag41991 pairs with it.
     */
    public GainControl getGainControl() {
        return GainControl.fromCode(getInt(TAG_41991));
    }

    public boolean hasTag37384() {
        return has(TAG_37384);
    }

    public boolean hasTag34023() {
        return has(TAG_34023);
    }

    public double[] getDoublesTag33550() {
        return getDoubles(TAG_33550);
    }

    public Fraction2 getRationalTag50737() {
        return getRational(TAG_50737);
    }

    public boolean hasTag50975() {
        return has(TAG_50975);
    }

    public Fraction2[] getRationalsTag50725() {
        return getRationals(TAG_50725);
    }

    public int getIntTag50255() {
        return getInt(TAG_50255);
    }

    public boolean hasTag37397() {
        return has(TAG_37397);
    }

    public Fraction2 getRationalTag41493() {
        return getRational(TAG_41493);
    }

    public int[] getIntsTag288() {
        return getInts(TAG_288);
    }

    public boolean hasTag50793() {
        return has(TAG_50793);
    }

    /**
     * Tag 37383 is mapped by MeteringMode.fromCode. A stored 0, for example, becomes
     * MeteringMode.fromCode(0), which is also the value to expect if getInt returns zero for an
     * absent tag.
     */
    public MeteringMode getMeteringMode() {
        return MeteringMode.fromCode(getInt(TAG_37383));
    }

    public int getIntTag512() {
        return getInt(TAG_512);
    }

    public int getIntTag50711() {
        return getInt(TAG_50711);
    }

    public boolean hasTag41730() {
        return has(TAG_41730);
    }

    /**
     * Tag 41730 is read as raw bytes; hasTag41730 sits just above. Any layout inside the bytes has
     * to be decoded by the caller.
     */
    public byte[] getBytesTag41730() {
        return getBytes(TAG_41730);
    }

    /**
     * Tag 700 is read as bytes. Its constant is the other one built with a literal label rather
     * than a helper call.
     */
    public byte[] getBytesTag700() {
        return getBytes(TAG_700);
    }

    public boolean hasTag519() {
        return has(TAG_519);
    }

    public String getStringTag33423() {
        return getString(TAG_33423);
    }

    public boolean hasTag41991() {
        return has(TAG_41991);
    }

    public boolean hasTag37380() {
        return has(TAG_37380);
    }

    public Fraction2 getRationalTag50935() {
        return getRational(TAG_50935);
    }

    public boolean hasTag50778() {
        return has(TAG_50778);
    }

    public boolean hasTag32781() {
        return has(TAG_32781);
    }

    public int[] getIntsTag50397() {
        return getInts(TAG_50397);
    }

    public boolean hasTag50935() {
        return has(TAG_50935);
    }

    public boolean hasTag36868() {
        return has(TAG_36868);
    }

    public byte[] getBytesTag34022() {
        return getBytes(TAG_34022);
    }

    public boolean hasTag40963() {
        return has(TAG_40963);
    }

    /**
     * Tag 37384 goes through LightSource.fromCode, in the same two-call form as the other enum
     * getters.
     */
    public LightSource getLightSource() {
        return LightSource.fromCode(getInt(TAG_37384));
    }

    public int getIntTag34859() {
        return getInt(TAG_34859);
    }

    public Fraction2[] getRationalsTag50964() {
        return getRationals(TAG_50964);
    }

    public int getIntTag42240() {
        return getInt(TAG_42240);
    }

    public byte[] getBytesTag33422() {
        return getBytes(TAG_33422);
    }

    public boolean hasTag50932() {
        return has(TAG_50932);
    }

    public int getIntTag34020() {
        return getInt(TAG_34020);
    }

    public boolean hasTag50982() {
        return has(TAG_50982);
    }

    public boolean hasTag61441() {
        return has(TAG_61441);
    }

    public boolean hasTag33723() {
        return has(TAG_33723);
    }

    public boolean hasTag37378() {
        return has(TAG_37378);
    }

    public String getStringTag285() {
        return getString(TAG_285);
    }

    /**
     * Tag 41987 is mapped by WhiteBalance.fromCode; hasTag41987 is its presence check.
     */
    public WhiteBalance getWhiteBalance() {
        return WhiteBalance.fromCode(getInt(TAG_41987));
    }

    public int getIntTag34021() {
        return getInt(TAG_34021);
    }

    public boolean hasTag293() {
        return has(TAG_293);
    }

    public float[] getFloatsTag50940() {
        return getFloats(TAG_50940);
    }

    public boolean hasTag41493() {
        return has(TAG_41493);
    }

    public boolean hasTag34024() {
        return has(TAG_34024);
    }

    public boolean hasTag41729() {
        return has(TAG_41729);
    }

    public Fraction2 getRationalTag50732() {
        return getRational(TAG_50732);
    }

    public boolean hasTag257() {
        return has(TAG_257);
    }

    public boolean hasTag50738() {
        return has(TAG_50738);
    }

    public boolean hasTag34030() {
        return has(TAG_34030);
    }

    public String getStringTag36867() {
        return getString(TAG_36867);
    }

    public String getStringTag50931() {
        return getString(TAG_50931);
    }

    public int getIntTag334() {
        return getInt(TAG_334);
    }

    public boolean hasTag41988() {
        return has(TAG_41988);
    }

    public boolean hasTag285() {
        return has(TAG_285);
    }

    public boolean hasTag290() {
        return has(TAG_290);
    }

    public boolean hasTag50725() {
        return has(TAG_50725);
    }

    public boolean hasTag41987() {
        return has(TAG_41987);
    }

    public boolean hasTag33922() {
        return has(TAG_33922);
    }

    public String getStringTag270() {
        return getString(TAG_270);
    }

    public String getStringTag50966() {
        return getString(TAG_50966);
    }

    public boolean hasTag254() {
        return has(TAG_254);
    }

    public boolean hasTag336() {
        return has(TAG_336);
    }

    public byte[] getBytesTag50781() {
        return getBytes(TAG_50781);
    }

    public int[] getIntsTag50829() {
        return getInts(TAG_50829);
    }

    public int getIntTag41996() {
        return getInt(TAG_41996);
    }

    public Fraction2[] getRationalsTag50726() {
        // Last accessor: tag 50726 is read as a Fraction2 array through getRationals. It pairs
        // with hasTag50726, following the same pattern as the other rational-array tags in the
        // 507xx range.
        return getRationals(TAG_50726);
    }
}
