/*
 * Keeps named tables that map integer ids to names and back. forName returns one shared table per
 * name and creates it on first request under a class-wide lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SymbolTable2 {

    private Map nameToId;
    private Map idToName;
    private String name;

    static private Map registry = new java.util.HashMap();

    private SymbolTable2(String name) {
        this.idToName = new java.util.HashMap();
        this.nameToId = new java.util.HashMap();
        this.name = name;
    }

    public static synchronized SymbolTable2 forName(String name) {
        SymbolTable2 e = ((SymbolTable2) (registry.get(name)));
        if (e == null) {
            e = new SymbolTable2(name);
            registry.put(name, e);
        }
        return e;
    }

    /**
     * Both directions are updated without removing older entries. Registering id 5 as "a" and then
     * as "b" maps 5 to "b", while both names still map to 5.
     */
    public String register(int id, String name) {
        Integer intId = new Integer(id);
        idToName.put(intId, name);
        nameToId.put(name, intId);
        return name;
    }

    /** Registers a tag and returns its key: the tag's code. */
    public Object tag(int id, String name) {
        register(id, name);
        return new Integer(id);
    }

    public String nameOf(int i) {
        Object s = idToName.get(new Integer(i));
        return (String) s;
    }

    public Object resolveId(int i) {
        return resolve(new Integer(i));
    }

    public int idOf(String name) {
        Number i = (Number) nameToId.get(name);
        // Unknown names give -1.
        return (i == null) ? -1 : i.intValue();
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public Object resolve(Object nameOrId) {
        if (nameOrId instanceof String)
            return nameOrId;
        Object result = idToName.get(nameOrId);
        // A String argument is returned unchanged; an id without a name gives a looked-up prefix
        // followed by the id.
        return result != null ? result : TextLookup.lookup("") + nameOrId;
    }
}
