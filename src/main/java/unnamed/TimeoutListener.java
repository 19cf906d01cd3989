package unnamed;

/** Told by a {@link CountdownTimer} when its time has run out. */
public interface TimeoutListener {

    /**
     * Receives the timer that ran out, so one listener can serve several timers.
     */
    void onTimer(CountdownTimer timer);
}
