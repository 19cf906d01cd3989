/*
 * Command-line entry point. It opens the file named by the first argument, wraps it in a FieldKey
 * and prints it, then prints each entry in turn under a numbered heading.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public class DocumentDumper
{
    public DocumentDumper() {}

    public static void main(String p_args[]) throws IOException
    {
        ArchiveConverter mf = new ArchiveConverter(new FileInputStream(p_args[0]));

        FieldKey ws = new FieldKey(mf);

        System.out.println(ByteSlice.decode(""));

        ws.print(true);

        // i runs from 1 to size for the printed heading, while get uses the zero-based i - 1.
        for (int i = 1; i <= ws.size(); i++)
        {
            System.out.println(SuffixText.decode("") + i + "");

            ClassContext fontFile = ws.get(i - 1);

            fontFile.print(true);
        }
    }
}
