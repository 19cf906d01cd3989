/*
 * Describes a run of numbered files named by a String.format pattern; the end of the run is found
 * lazily by probing files upward from start, cached, and then used by the iterator and getSize.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public class FileNameSequence implements Iterable<String> {
   public String pattern;
   public String label;
   public int start;
   public int end = -1;
   public int kind;

   public int getStart() {
      return this.start;
   }

   public int getEnd() {
      // End is exclusive: with start 1 and files 1, 2 and 3 readable, probing stops at 4, so
      // getSize returns 3; -1 marks the end as not yet probed.
      if (this.end == -1) {
         this.end = this.start;

         while(new File(this.formatName(this.end)).canRead()) {
            ++this.end;
         }
      }

      return this.end;
   }

   public Iterator<String> iterator() {
      return new FileNameIterator(this, this.start, this.getEnd());
   }

   public int getSize() {
      return this.getEnd() - this.start;
   }

   public String getPrefix() {
      // The text before the first '%'; a pattern without one makes indexOf return -1, and
      // substring then throws.
      return this.pattern.substring(0, this.pattern.indexOf(37));
   }

   public String formatName(int number) {
      return String.format(this.pattern, number);
   }

   public FileNameSequence(String pattern, String label, int kind, int start) {
      this.pattern = pattern;
      this.label = label;
      this.kind = kind;
      this.start = start;
   }
}
