/*
 * Int codes added to five inherited code interfaces; several names share a value (CODE_4_A,
 * CODE_4_B and CODE_4_C are all 4), so a value alone cannot identify its name.
 */
package unnamed;

public interface CodeConstants extends TypeCodes, FormatCodes, RecordCodes, StyleCodes, FlagCodes {
    int CODE_1_A = 1;
    int CODE_2_A = 2;
    int CODE_32771 = 32771;
    int CODE_4_A = 4;
    int CODE_73 = 73;
    int CODE_4_B = 4;
    int CODE_5 = 5;
    int CODE_2_B = 2;
    int CODE_6 = 6;
    int CODE_4_C = 4;
    int CODE_32773 = 32773;
    int CODE_8 = 8;
    int CODE_3 = 3;
    int CODE_1_B = 1;
    int CODE_12 = 12;
}
