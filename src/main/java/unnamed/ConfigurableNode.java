package unnamed;

/** A cell comment of a drawing: a text box placed at its anchor. */
public class ConfigurableNode extends Leaf {

    /**
     * Parent and bounds go to Leaf unchanged; nothing else is set.
     */
    public ConfigurableNode(Node parent, Bounds bounds) {
        super(parent, bounds);
    }
}
