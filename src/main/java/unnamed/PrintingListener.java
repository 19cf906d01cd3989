/*
 * A listener that prints the text form of each block it is given to standard output.
 */
package unnamed;

public class PrintingListener implements Listener {

    public final FileMetadataReader sink;

    public void print(SerializableBlock block) {
        System.out.println(block.toString());
    }

    public PrintingListener(FileMetadataReader sink) {
        this.sink = sink;
    }
}
