/*
 * Defines one string table, RULE_5, and 56 int constants, all implicitly public, static and final.
 * RULE_5 is filled when the interface is initialized. Its 59 entries come alternately from
 * LengthSpecifier.decodeString and SymbolDecoder.decodeString, starting and ending with
 * LengthSpecifier, which gives 30 entries from one and 29 from the other.
 */
package unnamed;

public interface TokenRules {
   /**
    * The int values cover 0 to 3 and 9 to 58, while 4 through 8 never appear. Every value lies
    * within 0..58, the index range of RULE_5's 59 entries.
    */
   int RULE_1 = 0;
   int RULE_2 = 43;
   int RULE_3 = 28;
   int RULE_4 = 1;
   /**
    * The order of entries is fixed by this initializer, and each position alternates between the
    * two helper classes.
    */
   String[] RULE_5 = new String[]{
      LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""),
      LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""),
      LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""),
      LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""),
      LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""),
      LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""), LengthSpecifier.decodeString(""), SymbolDecoder.decodeString(""),
      LengthSpecifier.decodeString("")};
   int RULE_6 = 45;
   int RULE_7 = 31;
   int RULE_8 = 50;
   int RULE_9 = 53;
   int RULE_10 = 11;
   int RULE_11 = 23;
   /**
    * Repeats the value of RULE_1, so the constants are not all distinct.
    */
   int RULE_12 = 0;
   int RULE_13 = 51;
   int RULE_14 = 30;
   int RULE_15 = 20;
   int RULE_16 = 34;
   int RULE_17 = 27;
   int RULE_18 = 46;
   int RULE_19 = 14;
   int RULE_20 = 32;
   int RULE_21 = 35;
   int RULE_22 = 12;
   int RULE_23 = 19;
   int RULE_24 = 10;
   int RULE_25 = 38;
   int RULE_26 = 44;
   int RULE_27 = 16;
   int RULE_28 = 3;
   int RULE_29 = 39;
   int RULE_30 = 40;
   /**
    * Repeats the value of RULE_4, the second shared value among the constants.
    */
   int RULE_31 = 1;
   int RULE_32 = 58;
   int RULE_33 = 25;
   int RULE_34 = 17;
   int RULE_35 = 41;
   int RULE_36 = 13;
   int RULE_37 = 54;
   int RULE_38 = 22;
   int RULE_39 = 57;
   int RULE_40 = 49;
   int RULE_41 = 9;
   int RULE_42 = 42;
   int RULE_43 = 2;
   int RULE_44 = 15;
   int RULE_45 = 52;
   int RULE_46 = 47;
   int RULE_47 = 56;
   int RULE_48 = 18;
   int RULE_49 = 48;
   int RULE_50 = 36;
   int RULE_51 = 21;
   int RULE_52 = 37;
   int RULE_53 = 55;
   int RULE_54 = 33;
   int RULE_55 = 29;
   int RULE_56 = 26;
   int RULE_57 = 24;
}
