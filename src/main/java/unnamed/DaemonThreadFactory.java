/*
 * Creates threads in the security manager's thread group, or in the creating thread's group when
 * none is installed. Each thread is named by this factory's prefix, which embeds a global pool
 * number, plus a per-factory counter starting at 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DaemonThreadFactory implements ThreadFactory {

    public static final AtomicInteger poolCounter = new AtomicInteger(1);
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(this.group, r, this.namePrefix + this.threadCounter.getAndIncrement(), 0L);
        // Threads come out non-daemon at normal priority 5, whatever the creating thread's
        // settings.
        t.setDaemon(false);
        t.setPriority(5);
        return t;
    }

    public DaemonThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        this.group = securityManager == null ? Thread.currentThread().getThreadGroup() : securityManager.getThreadGroup();
        this.namePrefix = com.drew.imaging.aUx.l("") + poolCounter.getAndIncrement() + com.drew.metadata.jpeg.nUl.l("");
    }

}
