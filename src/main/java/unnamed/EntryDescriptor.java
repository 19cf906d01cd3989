/*
 * Entry descriptor that passes name, descriptor, signature and source to its superclass and adds
 * an index and a summary. Each of the two is stored twice, as a public field (position, label) and
 * as a private one (index, summary). toString reads only the private copies.
 */
package unnamed;

public final class EntryDescriptor extends TextUtil{

   public final int position; 
   public final String label;

   private final String summary;
   private final int index;
 
   public EntryDescriptor(final String name, final String descriptor, final String signature,
         final ElementSource source, final int index, final String summary) {
       super(name, descriptor, signature, source);
       this.position = index;
       this.label = summary;
       this.summary = summary;
       this.index = index;
   }

   @Override
   public String toString() {
       // Builds decoded fragments, then the index, then the summary followed by a single quote,
       // and closes with a brace.
       final StringBuilder a = new StringBuilder();
       a.append(ParallelImageComposer.decode(""));
       a.append(Messages7.decode("")).append(this.index);
       a.append(ParallelImageComposer.decode("")).append(this.summary).append('\'');
       a.append('}');
       return a.toString();
   }
}
