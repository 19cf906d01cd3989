/*
 * Holds an index and a selected flag; the processor argument is not stored.
 */
package solvazo;

class SelectionState
{
  public int index = -1;
  public boolean selected = false;
  
  public SelectionState(FolderProcessor processor, int index, boolean selected) {
    this.index = index;
    this.selected = selected;
  }
}
