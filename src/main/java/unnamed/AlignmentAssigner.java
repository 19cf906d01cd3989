package unnamed;

/**
 * Assigns the alignment modes 0, 32 and 64 to the nodes of a tree.
 *
 */
public final class AlignmentAssigner {

    private final int mode;


    public AlignmentAssigner(int mode) {
        this.mode = mode;
    }


    private static boolean isWrapper(Item2 node) {
        if (node instanceof Attributes) {
            final Attributes gn = (Attributes) node;
            return gn.isBit16();
        } else {
            return false;
        }
    }


    /**
     * Top level entry when assigning the alignment.
     *
     * @param root Root node.
     */
    public void assign(TreeNode root) {

        final byte preferred;

        switch (mode) {
            case 0:
                preferred = 32;
                break;
            case 2:
                preferred = 64;
                break;
            case 4:
            case 5:
                preferred = 0;
                break;
            default:
                throw new RuntimeException(com.drew.imaging.gif.nuL.l("") + mode + CategoryEncoder.decode(""));
        }

        this.assignNode(root, preferred, false);
    }


    /**
     * Recursive traversal.
     *
     * @param node Node to be examined.
     * @param hint Alignment hint passed from top.
     * @param inner Within some binary node.
     */
    private void assignNode(TreeNode node, byte hint, boolean inner) {

        Item2 item = node.getItem();
        final TreeNode[] subs = node.getChildren();

        // Nodes with mode 32 throughout pass the hint on and are assigned as a leaf.
        final boolean isAllSpaces = isAllSpaces(item);

        if (isAllSpaces) {
            final boolean slash = hint == 64;
            for (int i = 0; i < subs.length; i++) {
                this.assignNode(subs[i], hint, slash);
            }
            this.assignLeaf((ModeNode) item, hint, inner);
            return;
        }

        if (isWrapper(item)) {
            // Wrappers are handled as pass-through items.
            item = PassThrough.INSTANCE;
        }

        // These items only pass the hint on to their children; hint 0 becomes 32.
        if (item instanceof LiteralItem || item instanceof RawItem ||
            item instanceof IntConstantEntry || item instanceof FixedSizeRecord || item instanceof CommaSeparator) {

            final byte informed = hint == 0
                ? (byte) 32
                : hint;
            for (int i = 0; i < subs.length; i++) {
                this.assignNode(subs[i], informed, inner);
            }
            return;
        }

        if (item instanceof ModeNode) {
            this.assignChildren((ModeNode) item, subs, hint, inner);
            return;
        }

        // Other items with children are only allowed for the separator joiner.
        if (subs.length > 0) {
            if (item == SeparatorJoiner.INSTANCE)
                return;
            throw new IllegalStateException(com.drew.imaging.gif.nuL.l(""));
        }

        // Leaf.
        if (item.isTerminal())
            return;

        final byte mode = this.resolveMode(item.getModeValue(), hint, inner);
        item.setMode(mode);
    }


    /**
     * Converts a preference into a leaf value.
     *
     * @param node Tree node.
     * @param hint Preference assigned by caller
     * @param inner Whether mode 64 is forced.
     */
    private void assignLeaf(ModeNode node, byte hint, boolean inner) {

        if (inner || hint == 64) {
            node.setMode((byte) 64);
        } else {
            node.setMode((byte) 32);
        }
    }



    private static boolean isAllSpaces(Item2 item) {

        if (item instanceof ModeNode) {
            final ModeNode node = (ModeNode) item;
            // The node itself and all of its modes have to be 32.
            if (node.getOpcodeSize() != 32)
                return false;
            final int arity = node.getArity();
            for (int i = arity - 1; i >= 0; i--) {
                if (node.getModeAt(i) != 32)
                    return false;
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Used to propagate alignment to children of some binary node.
     *
     * @param node Current node, non terminal.
     * @param subs Array of children of node
     * @param hint Preference assigned by caller.
     * @param inner Within some binary node.
     */
    private void assignChildren(ModeNode node, TreeNode[] subs, byte hint, boolean inner) {

        final boolean nextInner;
        final byte parentMode = node.getOpcodeSize();

        if (inner) {
            switch (parentMode) {
                case 0:
                    if (hint == 0) {
                        node.setMode((byte) 0);
                    } else {
                        node.setMode((byte) 64);
                    }
                    nextInner = false;
                    break;
                case 32:
                    node.setMode((byte) 64);
                    nextInner = true;
                    break;
                case 64:
                    node.setMode((byte) 64);
                    nextInner = false;
                    break;
                default:
                    throw new IllegalStateException(CategoryEncoder.decode("") + parentMode +
                        com.drew.imaging.gif.nuL.l(""));
            }
        } else {
            if (parentMode == hint) {
                // The hint matches the node's mode: keep it.
                nextInner = false;
                node.setMode(parentMode);
            } else {
                switch (hint) {
                    case 0:
                        switch (parentMode) {
                            case 32:
                                node.setMode((byte) 32);
                                break;
                            case 64:
                                node.setMode((byte) 64);
                                break;
                            default:
                                throw new IllegalStateException(CategoryEncoder.decode("") + parentMode +
                                    com.drew.imaging.gif.nuL.l(""));
                        }
                        nextInner = false;
                        break;
                    case 32:
                        node.setMode((byte) 32);
                        nextInner = false;
                        break;
                    case 64:
                        switch (parentMode) {
                            case 0:
                                node.setMode((byte) 0);
                                break;
                            case 32:
                                node.setMode((byte) 64);
                                break;
                            default:
                                throw new IllegalStateException(CategoryEncoder.decode("") + parentMode +
                                    com.drew.imaging.gif.nuL.l(""));
                        }
                        nextInner = parentMode == 32;
                        break;
                    default:
                        throw new IllegalStateException(CategoryEncoder.decode("") + hint +
                            com.drew.imaging.gif.nuL.l(""));
                }
            }
        }

        for (int i = 0; i < subs.length; i++) {
            final TreeNode sub = subs[i];
            final byte childMode = node.getModeAt(i);
            this.assignNode(sub, childMode, nextInner);
        }
    }



    /**
     * Resolves the mode of a leaf.
     *
     * @param mode Current mode of the leaf.
     * @param hint Preference assigned by caller.
     * @param inner Within some binary node.
     * @return The mode to assign.
     */
    private byte resolveMode(byte mode, byte hint, boolean inner) {

        switch (hint) {
            case 0:
                if (!inner) {
                    return mode;
                }
                return 0;
            case 32:
                if (!inner) {
                    return 32;
                }
                break;
            case 64:
                break;
            default:
                throw new IllegalStateException(CategoryEncoder.decode("") +
                    hint +
                    com.drew.imaging.gif.nuL.l(""));
        }
        return 64;
    }

}
