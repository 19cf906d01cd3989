package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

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
		if((queue.size()>0) || ((current!=null) && (!current.isCancelled())&&(!current.isDone())))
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

}
