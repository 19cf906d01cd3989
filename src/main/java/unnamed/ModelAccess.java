/*
 * Read access to a model of indexed views, entries, slots and layers: maps between names, views
 * and indexes, and resolves slots, parents, children and entry descriptions.
 */
package unnamed;

public interface ModelAccess {

    Transformer viewAt(int index);	

    int indexOfName(String name);

    SlotInfo getSlotInfo(int page, int index);	

    int getParentIndex(int index);	

    Item2[] getChildren(Cell cell); 

    int indexOfView(Transformer view);	

    String describeEntry(VersionNumber entryKey); 

    String getLabelAt(int index);	

    Identifiable resolveEntry(Identity id);

    LayerInfo getLayerInfo(int layerIndex);
}
