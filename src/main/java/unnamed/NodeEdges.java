/*
 * Stores a node's owner, its source and target endpoints, and the links taken from every endpoint
 * assigned, so that two instances can look for a link they have in common. Each call to setSource
 * or setTarget appends that endpoint's link without removing earlier ones, so the list grows on
 * reassignment. It also carries a static XOR string helper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NodeEdges {

    private final Owner2 owner;
    private Endpoint sourceEnd;
    private Endpoint targetEnd;
    private final List<Link> links;

    /**
     * Runs from the last character backwards, XORing with firstKey and secondKey in turn, so the
     * key a character gets depends on its distance from the end. Calling it twice gives back the
     * input.
     */
    public static String xorDecode(Object s) {
        String txt = (String) s;
        int spare = (2 ^ 5) << 4 ^ 2 << 1;

        int len = txt.length();
        char[] chars = new char[len];
        // characters are xored alternately with two keys, starting from the end
        int secondKey = 5 << 3 ^ (3 ^ 5);
        int firstKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int pos = len - 1;
        while (pos >= 0) {
            chars[pos] = (char) (txt.charAt(pos) ^ firstKey);
            pos--;
            if (pos < 0) {
                break;
            }
            chars[pos] = (char) (txt.charAt(pos) ^ secondKey);
            pos--;
        }
        return new String(chars);
    }

    public void setSource(Endpoint source) {
        this.sourceEnd = source;
        addLink(source.getLink());
    }

    public void setTarget(Endpoint target) {
        this.targetEnd = target;
        addLink(target.getLink());
    }

    public NodeEdges(Owner2 owner) {
        this.owner = owner;

        this.targetEnd = null;
        this.sourceEnd = null;
        this.links = new ArrayList<Link>();
    }

    public Owner2 getOwner() {
        return owner;
    }

    public Endpoint getSource() {
        return sourceEnd;
    }

    public Endpoint getTarget() {
        return targetEnd;
    }

    public void addLink(Link l) {
        links.add(l);
    }

    /**
     * Matches links by identity (==), not equals, and returns the first shared one in this list's
     * order, or null when there is none.
     */
    public Link findSharedLink(NodeEdges other) {
        for (Link thisLink : links) {
            for (Link otherLink : other.links) {
                if (thisLink == otherLink) {
                    return thisLink;
                }
            }
        }
        return null;
    }

}
