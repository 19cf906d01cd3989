/*
 * Drag handler for the owner's slider and table. With Ctrl or Shift held it selects rows from an
 * anchor to the slider's value; otherwise it scrolls to that row.
 */
package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class TableDragListener
  implements MouseMotionListener
{
  /**
   * -1 means no anchor; a modifier drag sets it, and only a plain drag clears it.
   */
  int dragAnchor = -1;
  final MainWindow owner;
  
  TableDragListener(MainWindow owner)
  {
    this.owner = owner;
    
    this.dragAnchor = -1;
  }
  
  @Override
  public void mouseDragged(MouseEvent event)
  {
    int value = this.owner.slider.getValue();
    
    // with ctrl or shift held, dragging extends the selection from the first position
    if ((event.isControlDown()) || (event.isShiftDown())) {
      if (this.dragAnchor == -1) {
        // The first modifier drag event only records the anchor, so selection starts with the next
        // event.
        this.dragAnchor = this.owner.slider.getValue();
      }
      else {
        this.owner.table.getSelectionModel().setSelectionInterval(this.dragAnchor, 
          this.owner.slider.getValue());
      }
    } else if (!event.isControlDown()) {
      this.dragAnchor = -1;
      this.owner.table.scrollRectToVisible(this.owner.table.getCellRect(value, 0, true));
      this.owner.getScroller().scrollBy(1);
    }
  }
  
  @Override
  public void mouseMoved(MouseEvent event) {}
}
