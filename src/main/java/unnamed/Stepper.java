package unnamed;

/**
 * The three coordinate axes, each with its unit vector.
 */
public enum Stepper {

    X(Engine.UNIT_X), Y(Engine.UNIT_Y), Z(Engine.UNIT_Z);

    private final Group vector;

    Stepper(Group vector) {
        this.vector = vector;
    }

    /** The unit vector of this axis. */
    public Group build() {
        // Returns the stored constant itself, the same reference on every call.
        return vector;
    }
}
