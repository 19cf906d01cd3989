/*
 * Turns a fixed table of text rows into the TagTable of built-in worksheet functions. Each row is
 * split on spaces, its numbers are parsed and its one-letter operand classes are mapped to Item2
 * constants by operandClass. The results go to a TableBuilder one row at a time, and build then
 * yields the table. The class holds no mutable state, and each call to load parses the rows anew.
 */
package unnamed;

/**
 * Builds the {@link TagTable} of the built-in worksheet functions: for each its index in the formula tokens, its
 * name, the least and the most arguments it takes (30 for any number; "-" for no parameters), the operand class of its result and those of
 * its parameters (R reference, V value, A array; past the last listed, the last one repeats).
 */
final class TagTableLoader {

  /**
   * Rows are ordered by token index, but the indices have gaps (39 is followed by 46), so the
   * index is always taken from the first field and never from the row's position.
   */
  private static final String[] FUNCTIONS = {
      "0 COUNT 0 30 V R", "1 IF 2 3 R V R", "2 ISNA 1 1 V V", "3 ISERROR 1 1 V V", "4 SUM 0 30 V R",
      "5 AVERAGE 1 30 V R", "6 MIN 1 30 V R", "7 MAX 1 30 V R", "8 ROW 0 1 V R", "9 COLUMN 0 1 V R",
      "10 NA 0 0 V -", "11 NPV 2 30 V V R", "12 STDEV 1 30 V R", "13 DOLLAR 1 2 V V", "14 FIXED 1 3 V V",
      "15 SIN 1 1 V V", "16 COS 1 1 V V", "17 TAN 1 1 V V", "18 ATAN 1 1 V V", "19 PI 0 0 V -",
      "20 SQRT 1 1 V V", "21 EXP 1 1 V V", "22 LN 1 1 V V", "23 LOG10 1 1 V V", "24 ABS 1 1 V V",
      "25 INT 1 1 V V", "26 SIGN 1 1 V V", "27 ROUND 2 2 V V", "28 LOOKUP 2 3 V V R", "29 INDEX 2 4 R R V",
      "30 REPT 2 2 V V", "31 MID 3 3 V V", "32 LEN 1 1 V V", "33 VALUE 1 1 V V", "34 TRUE 0 0 V -",
      "35 FALSE 0 0 V -", "36 AND 1 30 V R", "37 OR 1 30 V R", "38 NOT 1 1 V V", "39 MOD 2 2 V V",
      "46 VAR 1 30 V R", "48 TEXT 2 2 V V", "56 PV 3 5 V V", "57 FV 3 5 V V", "58 NPER 3 5 V V",
      "59 PMT 3 5 V V", "60 RATE 3 6 V V", "62 IRR 1 2 V R V", "63 RAND 0 0 V -", "64 MATCH 2 3 V V R R",
      "65 DATE 3 3 V V", "66 TIME 3 3 V V", "67 DAY 1 1 V V", "68 MONTH 1 1 V V", "69 YEAR 1 1 V V",
      "70 WEEKDAY 1 2 V V", "71 HOUR 1 1 V V", "72 MINUTE 1 1 V V", "73 SECOND 1 1 V V", "74 NOW 0 0 V -",
      "75 AREAS 1 1 V R", "76 ROWS 1 1 V R", "77 COLUMNS 1 1 V R", "78 OFFSET 3 5 R R V",
      "82 SEARCH 2 3 V V", "86 TYPE 1 1 V V", "97 ATAN2 2 2 V V", "98 ASIN 1 1 V V", "99 ACOS 1 1 V V",
      "100 CHOOSE 2 30 R V R", "101 HLOOKUP 3 4 V V R R V", "102 VLOOKUP 3 4 V V R R V",
      "105 ISREF 1 1 V R", "109 LOG 1 2 V V", "111 CHAR 1 1 V V", "112 LOWER 1 1 V V", "113 UPPER 1 1 V V",
      "114 PROPER 1 1 V V", "115 LEFT 1 2 V V", "116 RIGHT 1 2 V V", "117 EXACT 2 2 V V", "118 TRIM 1 1 V V",
      "119 REPLACE 4 4 V V", "120 SUBSTITUTE 3 4 V V", "121 CODE 1 1 V V", "124 FIND 2 3 V V",
      "126 ISERR 1 1 V V", "127 ISTEXT 1 1 V V", "128 ISNUMBER 1 1 V V", "129 ISBLANK 1 1 V V",
      "130 T 1 1 V R", "131 N 1 1 V R", "140 DATEVALUE 1 1 V V", "141 TIMEVALUE 1 1 V V",
      "148 INDIRECT 1 2 R V", "162 CLEAN 1 1 V V", "163 MDETERM 1 1 V A", "164 MINVERSE 1 1 A A",
      "165 MMULT 2 2 A A", "169 COUNTA 0 30 V R", "183 PRODUCT 0 30 V R", "184 FACT 1 1 V V",
      "190 ISNONTEXT 1 1 V V", "193 STDEVP 1 30 V R", "194 VARP 1 30 V R", "197 TRUNC 1 2 V V",
      "198 ISLOGICAL 1 1 V V", "212 ROUNDUP 2 2 V V", "213 ROUNDDOWN 2 2 V V", "216 RANK 2 3 V V R V",
      "219 ADDRESS 2 5 V V", "220 DAYS360 2 3 V V", "221 TODAY 0 0 V -", "227 MEDIAN 1 30 V R",
      "228 SUMPRODUCT 1 30 V A", "229 SINH 1 1 V V", "230 COSH 1 1 V V", "231 TANH 1 1 V V",
      "232 ASINH 1 1 V V", "233 ACOSH 1 1 V V", "234 ATANH 1 1 V V", "261 ERROR.TYPE 1 1 V V",
      "269 AVEDEV 1 30 V R", "276 COMBIN 2 2 V V", "279 EVEN 1 1 V V", "285 FLOOR 2 2 V V",
      "288 CEILING 2 2 V V", "298 ODD 1 1 V V", "299 PERMUT 2 2 V V", "300 POISSON 3 3 V V",
      "303 SUMXMY2 2 2 V A", "304 SUMX2MY2 2 2 V A", "305 SUMX2PY2 2 2 V A", "318 DEVSQ 1 30 V R",
      "319 GEOMEAN 1 30 V R", "320 HARMEAN 1 30 V R", "321 SUMSQ 0 30 V R", "322 KURT 1 30 V R",
      "323 SKEW 1 30 V R", "325 LARGE 2 2 V R V", "326 SMALL 2 2 V R V", "327 QUARTILE 2 2 V R V",
      "328 PERCENTILE 2 2 V R V", "330 MODE 1 30 V A", "336 CONCATENATE 0 30 V V", "337 POWER 2 2 V V",
      "342 RADIANS 1 1 V V", "343 DEGREES 1 1 V V", "344 SUBTOTAL 2 30 V V R", "345 SUMIF 2 3 V R V R",
      "346 COUNTIF 2 2 V R V", "347 COUNTBLANK 1 1 V R", "359 HYPERLINK 1 2 V V", "361 AVERAGEA 1 30 V R",
      "362 MAXA 1 30 V R", "363 MINA 1 30 V R", "364 STDEVPA 1 30 V R", "365 VARPA 1 30 V R",
      "366 STDEVA 1 30 V R", "367 VARA 1 30 V R",
  };

  private TagTableLoader() {
  }

  static TagTable load() {
    TableBuilder builder = new TableBuilder(FUNCTIONS.length);
    for (int i = 0; i < FUNCTIONS.length; i++) {
      String[] fields = FUNCTIONS[i].split(" ");
      // For "28 LOOKUP 2 3 V V R": index 28, name LOOKUP, 2 to 3 arguments, result class from V,
      // and parameter classes from V and R.
      int index = Integer.parseInt(fields[0]);
      int minArgs = Integer.parseInt(fields[2]);
      int maxArgs = Integer.parseInt(fields[3]);
      byte returnClass = operandClass(fields[4].charAt(0));
      byte[] paramClasses = paramClasses(fields, maxArgs);
      builder.add(index, fields[1], minArgs, maxArgs, returnClass, paramClasses, false);
    }
    return builder.build();
  }

  /** The classes of the parameters, from the sixth field on; a function without parameters gets none. */
  private static byte[] paramClasses(String[] fields, int maxArgs) {
    // NA, PI, TODAY and the other rows with a maximum of 0 have "-" in the sixth field; returning
    // early keeps that dash from reaching operandClass, which would throw on it.
    if (maxArgs == 0) {
      return new byte[0];
    }
    // Every field after the result class is one parameter, so the length is the field count less
    // five: "64 MATCH 2 3 V V R R" has 8 fields and gives 3 classes, V, R and R, mapped in order.
    byte[] result = new byte[fields.length - 5];
    for (int i = 0; i < result.length; i++) {
      result[i] = operandClass(fields[5 + i].charAt(0));
    }
    return result;
  }

  /**
   * Only the first character of a field is used; R, V and A map to Item2.MODE_NONE, OP_SCALE and
   * OP_FLAG.
   */
  private static byte operandClass(char code) {
    switch (code) {
      case 'R':
        return Item2.MODE_NONE;
      case 'V':
        return Item2.OP_SCALE;
      case 'A':
        return Item2.OP_FLAG;
    }
    // Any other letter in the table raises this while load runs.
    throw new IllegalArgumentException(String.valueOf(code));
  }
}
