/*
 * Wraps the parent factory's threads, forcing daemon status and minimum priority so they never
 * block JVM exit.
 */
package unnamed;

public class DaemonThreadFactory2 extends DaemonThreadFactory
{
    @Override
    public Thread newThread( Runnable r )
    {
        final Thread thread = super.newThread( r );
        
        thread.setDaemon( true );
        thread.setPriority( Thread.MIN_PRIORITY );
        
        return thread;
    }
}
