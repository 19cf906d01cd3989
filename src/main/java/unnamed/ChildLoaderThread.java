/*
 * Processes queued folder nodes one at a time on a low-priority daemon thread. Enqueue marks a
 * node running and adds it to an unbounded queue, and run takes each node in order and hands it to
 * a NodeUpdater.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JTree;

/**
 * Background thread that counts, and lists ahead, the subfolders of the folders the tree has just shown.
 */
public class ChildLoaderThread extends Thread {
    private final TreeFileChooserUI owner;
    private final ExtendedFileChooser chooser;
    private final LinkedBlockingQueue<FileNode> queue = new LinkedBlockingQueue<FileNode>();

    public ChildLoaderThread(TreeFileChooserUI owner, ExtendedFileChooser chooser) {
        this.owner = owner;
        this.chooser = chooser;
        // Daemon, so the thread never keeps the program alive on its own.
        setDaemon(true);
        setPriority(Thread.MIN_PRIORITY);
    }

    public void enqueue(FileNode node, JTree tree) {
        node.running = true;
        queue.add(node);
    }

    @Override
    public void run() {
        while (true) {
            FileNode node;
            try {
                node = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                new NodeUpdater(node).run();
            } catch (Throwable t) {
                node.running = false;
                t.printStackTrace();
            }
        }
    }
}
