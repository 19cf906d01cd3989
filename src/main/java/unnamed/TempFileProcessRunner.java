/*
 * Runs commands indirectly: each launch writes a temporary file holding environment lines, the
 * command and its arguments, then hands the parent runner a command line naming only that file,
 * with the same environment and working directory. The file is opened for appending, closed in a
 * finally block and deleted when the JVM exits.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Launches a process through a temporary command file holding the environment and the command. */
public class TempFileProcessRunner extends DirectRunner {
   /** Treats even exit values as failures. */
   @Override
   public boolean isFailure(int exitValue) {
      return exitValue % 2 == 0;
   }

   @Override
   public Process launch(CommandLine command, Map<String, String> environment) throws IOException {
      // The original arguments reach the process only through the file, so all quoting happens in
      // writeArgsFile.
      CommandLine fileCommand = new CommandLine(this.writeArgsFile(command, environment).getPath());
      return super.launch(fileCommand, environment);
   }

   private File writeArgsFile(CommandLine command, Map<String, String> environment) throws IOException {
      File file = File.createTempFile(Messages4.decodeString((Object)""), com.drew.lang.aUx.l(""));
      file.deleteOnExit();
      PrintWriter out = null;

      try {
         out = new PrintWriter(new FileWriter(file.getAbsolutePath(), true));
         // Each entry is written as decoded text, the key, a decoded separator and an opening
         // quote, followed by the value and a closing quote on the next line.
         if (environment != null) {
            Set entries = environment.entrySet();
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
               java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
               out.print(Messages4.decodeString((Object)""));
               out.print((String)entry.getKey());
               out.print(com.drew.lang.aUx.l(""));
               out.println('"');
               String value = (String)entry.getValue();
               // Every double quote is doubled, so a"b is written as a""b.
               if (value.indexOf(34) >= 0) {
            	   StringBuilder escaped = new StringBuilder();

                  for(int i = 0; i < value.length(); ++i) {
                     char c = value.charAt(i);
                     if (c == '"') {
                        escaped.append('"');
                     }

                     escaped.append(c);
                  }

                  value = escaped.toString();
               }

               out.print(value);
               out.println('"');
            }
         }

         String basePath = command.getBasePath();
         // The base path is split on a decoded separator, and fewer than two parts makes parts[1]
         // throw; the first two parts follow decoded text, middle parts are appended with nothing
         // between them, and the last part follows the separator.
         if (command.isFromFile()) {
            out.print(Messages4.decodeString((Object)""));
            String[] parts = StringUtil2.split(basePath, com.drew.lang.aUx.l(""));
            out.print(parts[0]);
            out.print(Messages4.decodeString((Object)""));
            out.print(parts[1]);
            int last = parts.length - 1;

            for(int i = 2; i < last; ++i) {
               out.print("");
               out.print(parts[i]);
            }

            out.print(com.drew.lang.aUx.l(""));
            out.print(parts[last]);
         } else {
            out.print(Messages4.decodeString((Object)""));
            out.print(basePath);
         }

         String[] args = command.getArgs();
         String[] argList = args;
         int count = args.length;

         // Each argument goes on a new line after a decoded separator, and a final newline ends
         // the file.
         for(int i = 0; i < count; ++i) {
            String arg = argList[i];
            out.println(com.drew.lang.aUx.l(""));
            out.print(arg);
         }

         out.println();
      } finally {
         if (out != null) {
            out.close();
         }

      }

      return file;
   }

   @Override
   public Process launch(CommandLine command, Map<String, String> environment, File workingDir) throws IOException {
      CommandLine fileCommand = new CommandLine(this.writeArgsFile(command, environment).getPath());
      return super.launch(fileCommand, environment, workingDir);
   }
}
