/*
 * Int constants OP_0 to OP_32 and a labels array built when the interface is loaded. Together the
 * constants cover every value from 0 to 32 exactly once, so each one is a valid index into labels.
 * All fields are implicitly public, static and final, so implementing classes can use them
 * unqualified.
 */
package unnamed;

public interface OpcodeTable {
    int OP_24 = 24;
    int OP_14 = 14;
    int OP_30 = 30;
    int OP_18 = 18;
    int OP_29 = 29;
    int OP_9 = 9;
    int OP_32 = 32;
    int OP_22 = 22;
    int OP_4 = 4;
    int OP_8 = 8;
    int OP_7 = 7;
    int OP_5 = 5;
    int OP_3 = 3;
    int OP_19 = 19;
    int OP_2 = 2;
    int OP_28 = 28;
    int OP_23 = 23;
    int OP_1 = 1;
    int OP_15 = 15;
    int OP_26 = 26;
    int OP_25 = 25;
    int OP_16 = 16;
    int OP_6 = 6;
    /**
     * Has 33 entries indexed by opcode value, for example labels[OP_5] is the sixth entry. Even
     * indexes come from Separator2.decode and odd ones from Separator1.decode, except indexes 27
     * and 28, which are literal empty strings.
     */
    String[] labels = new String[]{
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode(""),
            "",
            "",
            Separator1.decode(""),
            Separator2.decode(""),
            Separator1.decode(""),
            Separator2.decode("")
    };
    int OP_11 = 11;
    int OP_20 = 20;
    int OP_31 = 31;
    int OP_12 = 12;
    int OP_17 = 17;
    int OP_27 = 27;
    int OP_0 = 0;
    int OP_10 = 10;
    int OP_13 = 13;
    int OP_21 = 21;
}
