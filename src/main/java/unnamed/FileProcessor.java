/*
 * Runs a text conversion driven by a rule set. The rule file is parsed into an IiiIIIIIii, and
 * iiIiiiIIiI.IIiIIIIIIi is then given the reader, the rule set and the writer. main takes three
 * file paths from the command line, while processText does the same over an in-memory string and
 * returns the result. unscrambleString turns a coded string back into text using XOR.
 */
package unnamed;

import com.allatori.IiiIIIIIii;
import com.allatori.iIIIiiiIII;
import com.allatori.iIiiIIiiII;
import com.allatori.iIiiiiiiIi;
import com.allatori.iiIiiiIIiI;
import com.allatori.iiIiiiIiII;
import com.allatori.iiiiiiIiIi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

public class FileProcessor {
    private static void printUsage() {
        System.out.println(iIiiiiiiIi.IIiIIIIIIi(ErrorMessages4.message("")));
        System.out.println(iIiiIIiiII.IIiIIIIIIi(Registry.decodeString((Object) "")));
        System.out.println(iIiiiiiiIi.IIiIIIIIIi(ErrorMessages4.message("")));
    }

    public static void main(String[] args) {
        System.out.println(iiiiiiIiIi.IIiIIIIIIi());
        try {
            // Any argument count other than three prints usage and ends the process.
            if (args.length != 3) {
                printUsage();
                System.exit(0);
            }
            IiiIIIIIii ruleSet = null;
            try {
                // The rule file is read with a charset whose name comes from a decoded label, not
                // the platform default.
                ruleSet = iiIiiiIiII.IIiIIIIIIi(new InputStreamReader(new FileInputStream(args[0]), iIiiIIiiII.IIiIIIIIIi(Registry.decodeString((Object) ""))));
            } catch (FileNotFoundException e) {
                iIIIiiiIII.iIIIIIIIiI(new StringBuilder().insert(0, iIiiiiiiIi.IIiIIIIIIi(ErrorMessages4.message(""))).append(e.getMessage()).toString());
                // Each failure branch reports the message and stops the process, so later steps
                // never see a null rule set, reader or writer.
                System.exit(0);
            } catch (Exception e2) {
                iIIIiiiIII.iIIIIIIIiI(new StringBuilder().insert(0, iIiiIIiiII.IIiIIIIIIi(Registry.decodeString((Object) ""))).append(e2.getMessage()).toString());
                System.exit(0);
            }
            BufferedReader in = null;
            try {
                in = new BufferedReader(new FileReader(args[1]));
            } catch (FileNotFoundException e3) {
                iIIIiiiIII.iIIIIIIIiI(new StringBuilder().insert(0, iIiiiiiiIi.IIiIIIIIIi(ErrorMessages4.message(""))).append(e3.getMessage()).toString());
                System.exit(0);
            }
            PrintWriter out = null;
            try {
                out = new PrintWriter(new BufferedWriter(new FileWriter(args[2])));
            } catch (IOException e4) {
                iIIIiiiIII.iIIIIIIIiI(new StringBuilder().insert(0, iIiiIIiiII.IIiIIIIIIi(Registry.decodeString((Object) ""))).append(e4.getMessage()).toString());
                System.exit(0);
            }
            // The streams are closed here only when the conversion returns normally.
            iiIiiiIIiI.IIiIIIIIIi(in, ruleSet, out);
            in.close();
            out.close();
        } catch (Exception e5) {
            System.out.println(new StringBuilder().insert(0, iIiiiiiiIi.IIiIIIIIIi(ErrorMessages4.message(""))).append(e5.getMessage()).toString());
        }
    }

    public static String processText(File importFile, String importText) throws Exception {
        // This follows the same pipeline as main, but every failure, including a missing rule
        // file, is passed on to the caller.
        IiiIIIIIii ruleSet = iiIiiiIiII.IIiIIIIIIi(new InputStreamReader(new FileInputStream(importFile), iIiiIIiiII.IIiIIIIIIi(Registry.decodeString((Object) ""))));
        BufferedReader in = new BufferedReader(new StringReader(importText));
        // Closing out before toString makes sure everything written has reached the StringWriter.
        StringWriter writer = new StringWriter();
        PrintWriter out = new PrintWriter(writer);
        iiIiiiIIiI.IIiIIIIIIi(in, ruleSet, out);
        in.close();
        out.close();
        return writer.toString();
    }

    /**
     * The output is as long as the input. Because the masks alternate from the end, the mask a
     * position gets depends on the length: the first character uses MASK1 for odd lengths and
     * MASK2 for even ones. An empty input returns an empty string.
     */
    public static String unscrambleString(String coded) {
        int unusedMask = 5 << 3 ^ (2 ^ 5);
        int len = coded.length();
        char[] arr = new char[len];
        char MASK2 = 4 << 4 ^ (2 ^ 5) << 1;
        int i = len - 1;
        char MASK1 = 4 << 4 ^ (2 << 2 ^ 1);
        // Walks backwards from the last character, XOR-ing alternately with MASK1 and MASK2
        while (i >= 0) {
            int j = i;
            i--;
            arr[j] = (char) (coded.charAt(j) ^ MASK1);
            // This exit is reached only for odd lengths, once the first character has been
            // handled.
            if (i < 0) {
                break;
            }
            j = i;
            i--;
            arr[j] = (char) (coded.charAt(j) ^ MASK2);
        }
        return new String(arr);
    }
}
