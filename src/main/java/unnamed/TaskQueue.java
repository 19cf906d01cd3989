package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import solvazo.settings.LRTSettings;

public class TaskQueue {

    public ConcurrentLinkedQueue<BackgroundTask> queue = new ConcurrentLinkedQueue<>();
    public BackgroundTask current = null;


    public long timeout = 1000;
    public void cancelAll() {
        while(!queue.isEmpty()){
            BackgroundTask t = queue.poll();
            t.cancel(true);
        }
        cancelCurrent();
    }

    public TaskQueue(){
    }
    public TaskQueue(long timeout) {
        this.timeout = timeout;
    }

    public int size(){
        return queue.size();
    }

	public void trimQueue() {
		while(queue.size()>1){
			BackgroundTask t = queue.poll();
			t.cancel(true);
		}
	}

	public void enqueue(BackgroundTask cleaner) {
		queue.add(cleaner);
	}
	public boolean isCurrentCancelled(){
		return current.isCancelled();
	}
    // XORs the characters from the last one backwards with two alternating keys
    public static String decodeString(Object str) {
        String s = (String) str;
        int parity = 2 << 3;
        char odd = (2 ^ 5) << 4 ^ 5 << 1;
        char chars[] = new char[s.length()];
        for (int i = chars.length - 1; i >= 0; i--) {
            chars[i] = (char) (s.charAt(i--) ^ odd);
            if (i < 0)
                break;
            chars[i] = (char) (s.charAt(i) ^ parity);
        }
        return new String(chars);
    }


	public boolean isBusy(){
		if((queue.size()>0) || ((current!=null) && (!current.isCancelled())&&(!current.isDone())) || (pool!=null && pool.isBusy()))
			return true;
		return false;
	}

	public void cancelCurrent() {
		if(current!=null)
			current.cancel(true);
		
	}

	public boolean hasTask(String string) {
		if((current!=null)&&current.getTitle().equals(string)&&(!current.isDone()&&(!current.isCancelled())))
			return true;
		Iterator<BackgroundTask>i = queue.iterator();
		while(i.hasNext()){
			BackgroundTask t = i.next();
			if(t.getTitle().equals(string))
				return true;
		}
		return false;
	}

	public BackgroundTask getCurrent() {
		return current;
	}

	public void cancelTask(String title) {
		Object tasks[] = queue.toArray();
		for(int i = 0; i < tasks.length; i++){
			if(((BackgroundTask)tasks[i]).getTitle().equals(title)){
				((BackgroundTask)tasks[i]).cancel(true);
			}
		}
		

	}
	public BackgroundTask findTask(String title) {
		if((current!=null)&&current.getTitle().equals(title))
			return current;
		Iterator<BackgroundTask>i = queue.iterator();
		while(i.hasNext()){
			BackgroundTask t = i.next();
			if(t.getTitle().equals(title))
				return t;
		}
		return null;
	}

	public void startWorker() {
		Thread worker = new WorkerThread(this);
		worker.setPriority(Thread.MIN_PRIORITY);
		worker.start();		
	}

	public Object[] getTasks() {
		if(queue.size()>0)
			return queue.toArray();
		return null;
		
	}

	// The shared queue for single background tasks
	private static TaskQueue instance;
	public String name;
	// The lanes of a named queue: tasks queued with an index run side by side
	public WorkerPool pool;
	public WorkerThread worker;
	public boolean accepting = true;

	public TaskQueue(String name) {
		this(name, LRTSettings.getInstance().numberOfThreads);
	}

	public TaskQueue(String name, int threads) {
		this.name = name;
		this.pool = new WorkerPool(name, threads);
	}

	public static synchronized TaskQueue getInstance() {
		if(instance == null)
			instance = new TaskQueue();
		return instance;
	}

	// Queues the task and starts a worker thread if none is running
	public synchronized void submit(BackgroundTask task) {
		if(!accepting) {
			task.cancel(false);
			return;
		}
		enqueue(task);
		if(worker == null)
			startWorker();
	}

	// Queues the task in the lane of its index
	public void submit(BackgroundTask task, int index) {
		if(!accepting) {
			task.cancel(false);
			return;
		}
		pool.submit(task, index);
	}

	public void enqueue(BackgroundTask task, int index) {
		submit(task, index);
	}

	public void setAcceptingTasks(boolean accepting) {
		this.accepting = accepting;
	}

	public void setBusy(boolean busy) {
		setAcceptingTasks(!busy);
	}

	// Ends the batch: cancels the tasks that wait and, with now, the running ones; the queue then takes new tasks
	public void shutdown(boolean now) {
		if(pool != null)
			pool.shutdown(now);
		accepting = true;
	}

	public void release() {
		shutdown(true);
	}

	// Waits until every task has finished; false when a task was cancelled or the wait was interrupted
	public boolean waitAll(boolean cancelOnInterrupt) {
		while(isBusy()) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				if(cancelOnInterrupt)
					shutdown(true);
				Thread.currentThread().interrupt();
				return false;
			}
		}
		return !isAborted();
	}

	public boolean finish(boolean cancelOnInterrupt) {
		return waitAll(cancelOnInterrupt);
	}

	// The tasks that wait, and those of the lanes not finished yet
	public int getPendingCount() {
		return queue.size() + (pool != null ? pool.getPendingCount() : 0);
	}

	public boolean isProcessing() {
		return ((current != null) && !current.isDone()) || (pool != null && pool.isBusy());
	}

	public boolean isAborted() {
		return ((current != null) && current.isCancelled()) || (pool != null && pool.aborted);
	}

	// the names the render and project workers and the start-up use
	public boolean isActive() { return isProcessing(); }
	public int pendingCount() { return getPendingCount(); }
	public boolean isCancelled() { return isAborted(); }
	public Object[] toArray() { return getTasks(); }

}
