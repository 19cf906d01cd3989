package unnamed;

public class ProcessWatchdog implements TimeoutListener
{
	/** Value indicating no time limit. */
	public static final long NO_TIMEOUT = -1;
	
	/** Currently running process. */
	private Process process;
	private boolean running = false;
	private boolean destroyed = false;
	
	/** If timed, the timer used to enforce the work time limit. */
	private final boolean timed;
	private final CountdownTimer timer;
	
	private Exception failure;

        /** true once a process has been assigned. */
        private volatile boolean signaled;

	/** Destroy the assigned process if still running. */
	public synchronized void kill()
	{
                // Wait until the process starts.
                awaitSignal();
                onTimer(null);
		stop();
	}
	
	public synchronized boolean isDestroyed()
	{
		return destroyed;
	}
	
	public synchronized boolean isRunning()
	{
                // Wait until the process starts.
                awaitSignal();
		return running;
	}
	
	public synchronized void rethrowFailure() throws Exception
	{
		if (failure != null)
		{
			throw failure;
		}
	}

        /** Allow Process start... */
        public void resetSignal()
        {
                signaled=false;
        }

        /** Wait for Process start... */
        private void awaitSignal()
        {
                while (!signaled) {
                        try {
                                wait();
                        }
                        catch (InterruptedException e) {
                                throw new RuntimeException(e.getMessage());
                        }
                }
        }

	/**
	 * Creates a watchdog that will kill a process only if the specified timeout
	 * is reached.
	 * @param timeout time limit in milliseconds, NO_TIMEOUT indicates an
	 * unlimited execution allowance
	 */
	public ProcessWatchdog(final long timeout)
	{
		timed = timeout != NO_TIMEOUT;
                signaled = false;
		if (timed)
		{
			timer = new CountdownTimer(timeout);
			timer.addListener(this);			
		}
		else
		{
			timer = null;
		}
	}

	/** Removes a process association. */
	public synchronized void clearProcess()
	{
		this.running = false;
		this.process = null;
	}
	
	public synchronized void stop()
	{
		if (timed)
		{
			timer.cancel();
		}
		running = false;
		process = null;
	}
	
	public synchronized void setProcess(Process process)
	{
		if (process == null)
		{
			throw new NullPointerException(MathUtils.decodeString(""));
		}
		else if (this.process != null)
		{
			throw new IllegalStateException(WatchdogText.decode(""));
		}
		failure = null;
		destroyed = false;
		running = true;
		this.process = process;
                signaled = true;
                //Signal process start...
                notifyAll();
		if (timed)
		{
			timer.start();
		}
	}

	@Override
	public synchronized void onTimer(CountdownTimer timer)
	{
		try
		{
			try
			{
				// exitValue throws while the process is still running
				if (process != null)
				{
					process.exitValue();					
				}
			}
			catch (IllegalThreadStateException thstate)
			{
				if (running)
				{
					destroyed = true;
					process.destroy();					
				}
			}
		}
		catch (Exception e)
		{
			failure = e;
			Labels.logError(MathUtils.decodeString(""), e);
		}
		finally
		{
			clearProcess();
		}
	} 
}
