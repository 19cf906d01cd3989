package unnamed;

/**
 * Windows code page identifiers.
 */
public class CodePageIds {
    public static final int EUC_KR = 51949; /* euc-kr */
    public static final int GB18030 = 54936; /* GB18030 Simplified Chinese (4 byte) */
    public static final int GBK = 936; /* ANSI/OEM Simplified Chinese (PRC, Singapore); Chinese Simplified (GB2312) */
    public static final int HZ_GB_2312 = 52936; /* HZ-GB2312 Simplified Chinese */
    public static final int ISO_2022_JP = 50221; /* ISO 2022 Japanese with no halfwidth Katakana; Japanese (JIS) */
    public static final int ISO_2022_JP_ESC = 50220; /* ISO 2022 Japanese with halfwidth Katakana; Japanese (JIS-Allow 1 byte Kana - SO/SI) */
    public static final int ISO_2022_JP_HALF = 50222; /* ISO 2022 Japanese JIS X 0201-1989; Japanese (JIS-Allow 1 byte Kana) */
    public static final int ISO_2022_KR = 50225; /* ISO 2022 Korean */
    public static final int ISO_8859_1 = 28591; /* ISO 8859-1 Latin 1; Western European (ISO) */
    public static final int ISO_8859_2 = 28592; /* ISO 8859-2 Central European; Central European (ISO) */
    public static final int ISO_8859_3 = 28593; /*   ISO 8859-3 Latin 3 */
    public static final int ISO_8859_4 = 28594; /*   ISO 8859-4 Baltic */
    public static final int ISO_8859_5 = 28595; /*   ISO 8859-5 Cyrillic */
    public static final int ISO_8859_6 = 28596; /*   ISO 8859-6 Arabic */
    public static final int ISO_8859_7 = 28597; /*   ISO 8859-7 Greek */
    public static final int ISO_8859_8 = 28598; /*   ISO 8859-8 Hebrew; Hebrew (ISO-Visual) */
    public static final int ISO_8859_9 = 28599; /*   ISO 8859-9 Turkish */
    public static final int JOHAB = 1361; /*   Korean (Johab) */
    public static final int KOI8_R = 20866; /*   Russian (KOI8-R); Cyrillic (KOI8-R) */
    public static final int MAC_ARABIC = 10004; /* Macintosh Arabic */
    public static final int MAC_CHINESE_SIMP = 10008; /* Macintosh Simplified Chinese (GB 2312) */
    public static final int MAC_CHINESE_TRAD = 10002; /* Macintosh Traditional Chinese (Big5) */
    public static final int MAC_CROATIAN = 10082; /* Macintosh Croatian */
    public static final int MAC_CYRILLIC = 10007; /* Macintosh Cyrillic */
    public static final int MAC_GREEK = 10006; /* Macintosh Greek I */
    public static final int MAC_HEBREW = 10005; /* Macintosh Hebrew */
    public static final int MAC_ICELANDIC = 10079; /* Macintosh Icelandic */
    public static final int MAC_JAPANESE = 10001; /* Macintosh Japanese */
    public static final int MAC_KOREAN = 10003; /* Macintosh Korean */
    public static final int MAC_LATIN2 = 10029; /* Macintosh Latin-2 */
    public static final int MAC_ROMAN = 10000; /* Macintosh Roman; Western European (Mac) */
    public static final int MAC_ROMANIA = 10010; /* Macintosh Romania */
    public static final int MAC_THAI = 10021; /* Macintosh Thai */
    public static final int MAC_TURKISH = 10081; /* Macintosh Turkish */
    public static final int MAC_UKRAINIAN = 10017; /* Macintosh Ukrainian */
    public static final int EUC_JP = 51932; /* euc-jp */
    public static final int SHIFT_JIS = 932; /* ANSI/OEM Japanese; Japanese (Shift-JIS) */
    public static final int UHC = 949; /* Unified Hangul Code (UHC) Korean */
    public static final int US_ASCII = 20127; /* US-ASCII (7-bit) */
    public static final int UTF_7 = 65000; /* Unicode (UTF-7) */
    public static final int UTF_8 = 65001; /* Unicode (UTF-8) */
    public static final int WINDOWS_1250 = 1250; /* ANSI Central European; Central European (Windows) */
    public static final int WINDOWS_1251 = 1251; /* ANSI Cyrillic; Cyrillic (Windows) */
    public static final int WINDOWS_1252 = 1252; /* ANSI Latin 1; Western European (Windows) */
    public static final int WINDOWS_1253 = 1253; /* ANSI Greek */
    public static final int WINDOWS_1254 = 1254; /* ANSI Turkish; Turkish (Windows) */
    public static final int WINDOWS_1255 = 1255; /* ANSI Hebrew */
    public static final int WINDOWS_1256 = 1256; /* ANSI Arabic */
    public static final int WINDOWS_1257 = 1257; /* ANSI Baltic; Baltic (Windows) */
    public static final int WINDOWS_1258 = 1258; /* ANSI/OEM Vietnamese; Vietnamese (Windows) */
    public static final int IBM037 = 37; /* IBM EBCDIC US-Canada; IBM EBCDIC (US-Canada) */
    public static final int UTF_16 = 1200; /* Unicode UTF-16, little endian byte order (BMP of ISO 10646); available only to managed applications */
    public static final int UTF_16LE = 1200; /* Unicode UTF-16, little endian byte order (BMP of ISO 10646); available only to managed applications */
    public static final int UTF_16BE = 1201; /* Unicode UTF-16, big endian byte order; available only to managed applications */
}
