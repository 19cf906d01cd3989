/*
 * Lets the user drag a rectangle on a PreviewPanel to set the current photo's reference area.
 * mousePressed stores the start point, and mouseReleased the end point, in panel.offsetX/Y and
 * panel.zoomX/Y as fractions 0..1 of the displayed image. The release then maps both points back
 * through the panel's orientation, normalises them and writes them into the photo's
 * ReferencePoints or into the collection's common ones. The static PreviewPanel.locked flag is
 * held from press to release.
 */
package solvazo.photo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import solvazo.SolvaZoMain;
import solvazo.Messages;

import unnamed.DialogHelper;
import unnamed.Formatter2;
import unnamed.PopupTrigger;

class PreviewMouseListener extends MouseAdapter
{
    final PreviewPanel panel;

    @Override
    public void mousePressed(MouseEvent mouseevent)
    {
        // Presses are ignored when there are no photos, the app is busy, the trail is hidden, no
        // data series exists or no photo is current.
        if(panel.photos == null || panel.photos.size() == 0 || SolvaZoMain.mainFrame.isBusy() || !panel.showTrail || panel.dataSeries == null || panel.currentIndex < 0)
        {
            return;
        }
        PreviewPanel.locked = true;
        // Makes sure some table row is selected, choosing the first row when none is.
        if(SolvaZoMain.mainFrame.getPhotoTable().getSelectedRowCount() <= 0)
        {
            SolvaZoMain.mainFrame.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
        }
        // A double click resets the crop of every photo and refreshes them all; the press position
        // below is still recorded.
        if(mouseevent.getClickCount() == 2)
        {
            for(int i = 0; i < panel.photos.size(); i++)
            {
                panel.photos.get(i).getCrop().reset();
                panel.repaint();
            }

            SolvaZoMain.mainFrame.refreshPhotos(true, panel.photos);
        }
        // Orientations above 4 use the panel's margins and scaled size, the other orientations its
        // static offsets and size. For example, offset 50, width 400 and a click at x 250 give
        // (250-50)/400 = 0.5.
        if(panel.orientation > 4)
        {
            panel.offsetX = (mouseevent.getX() - panel.getHorizontalMargin()) / panel.getScaledWidth();
            panel.offsetY = (mouseevent.getY() - panel.getVerticalMargin()) / panel.getScaledHeight();
        } else
        {
            panel.offsetX = (float)(mouseevent.getX() - PreviewPanel.imageOffsetX) / PreviewPanel.panelWidth;
            panel.offsetY = (float)(mouseevent.getY() - PreviewPanel.imageOffsetY) / PreviewPanel.panelHeight;
        }
        // Clamping to 0..1 turns clicks in the margin into points on the image edge.
        if(panel.offsetX > 1.0D)
        {
            panel.offsetX = 1.0D;
        }
        if(panel.offsetY > 1.0D)
        {
            panel.offsetY = 1.0D;
        }
        if(panel.offsetX < 0.0D)
        {
            panel.offsetX = 0.0D;
        }
        if(panel.offsetY < 0.0D)
        {
            panel.offsetY = 0.0D;
        }
        // The end point starts equal to the start, so a click without a drag yields a zero-size
        // area.
        panel.zoomX = panel.offsetX;
        panel.zoomY = panel.offsetY;
    }

    @Override
    public void mouseReleased(MouseEvent mouseevent)
    {
        // The unlock comes before the guard, so the panel is unlocked even when the release is
        // otherwise ignored.
        PreviewPanel.locked = false;
        if(panel.photos == null || panel.photos.size() == 0 || SolvaZoMain.mainFrame.isBusy() || !panel.showTrail || panel.dataSeries == null || panel.currentIndex < 0)
        {
            return;
        }
        Photo2 photo2 = panel.photos.get(panel.currentIndex);
        if(panel.orientation > 4)
        {
            panel.zoomX = (mouseevent.getX() - panel.getHorizontalMargin()) / panel.getScaledWidth();
            panel.zoomY = (mouseevent.getY() - panel.getVerticalMargin()) / panel.getScaledHeight();
        } else
        {
            panel.zoomX = (float)(mouseevent.getX() - PreviewPanel.imageOffsetX) / PreviewPanel.panelWidth;
            panel.zoomY = (float)(mouseevent.getY() - PreviewPanel.imageOffsetY) / PreviewPanel.panelHeight;
        }
        if(panel.zoomX > 1.0D)
        {
            panel.zoomX = 1.0D;
        }
        if(panel.zoomY > 1.0D)
        {
            panel.zoomY = 1.0D;
        }
        if(panel.zoomX < 0.0D)
        {
            panel.zoomX = 0.0D;
        }
        if(panel.zoomY < 0.0D)
        {
            panel.zoomY = 0.0D;
        }
        // Maps display fractions back to image axes. Orientation 2 mirrors x, 3 mirrors both axes
        // and 4 mirrors y. Orientation 5 swaps the axes, 6 swaps them and mirrors the new y, 7
        // swaps them and mirrors both, and 8 swaps them and mirrors the new x. For example, with
        // orientation 6 a start of (0.2, 0.3) becomes x1 0.3 and y1 0.8.
        double x1 = panel.offsetX;
        double y1 = panel.offsetY;
        double x2 = panel.zoomX;
        double y2 = panel.zoomY;
        if(panel.orientation == 2)
        {
            x1 = 1.0D - x1;
            x2 = 1.0D - x2;
        }
        if(panel.orientation == 3)
        {
            x1 = 1.0D - x1;
            x2 = 1.0D - x2;
            y1 = 1.0D - y1;
            y2 = 1.0D - y2;
        }
        if(panel.orientation == 4)
        {
            y1 = 1.0D - y1;
            y2 = 1.0D - y2;
        }
        if(panel.orientation == 5)
        {
            x1 = panel.offsetY;
            y1 = panel.offsetX;
            x2 = panel.zoomY;
            y2 = panel.zoomX;
        }
        if(panel.orientation == 6)
        {
            x1 = panel.offsetY;
            y1 = 1.0D - panel.offsetX;
            x2 = panel.zoomY;
            y2 = 1.0D - panel.zoomX;
        }
        if(panel.orientation == 7)
        {
            x1 = 1.0D - panel.offsetY;
            y1 = 1.0D - panel.offsetX;
            x2 = 1.0D - panel.zoomY;
            y2 = 1.0D - panel.zoomX;
        }
        if(panel.orientation == 8)
        {
            x1 = 1.0D - panel.offsetY;
            y1 = panel.offsetX;
            x2 = 1.0D - panel.zoomY;
            y2 = panel.zoomX;
        }
        if(x1 > 1.0D)
        {
            x1 = 1.0D;
        }
        if(y1 > 1.0D)
        {
            y1 = 1.0D;
        }
        if(x1 < 0.0D)
        {
            x1 = 0.0D;
        }
        if(y1 < 0.0D)
        {
            y1 = 0.0D;
        }
        if(x2 > 1.0D)
        {
            x2 = 1.0D;
        }
        if(y2 > 1.0D)
        {
            y2 = 1.0D;
        }
        if(x2 < 0.0D)
        {
            x2 = 0.0D;
        }
        if(y2 < 0.0D)
        {
            y2 = 0.0D;
        }
        // A plain click on a photo whose area is not selected, without Shift, changes nothing.
        if(!photo2.getCrop().isSelected() && x2 == x1 && y2 == y1 && !mouseevent.isShiftDown())
        {
            return;
        }
        // A drag under 20 pixels in either direction counts as a click unless Shift is held; for
        // example, 0.03 of a 500-pixel panel is 15 pixels. Such a click returns without a refresh,
        // except Ctrl on a selected area, which deselects it and resets the view.
        if((Math.abs(x1 - x2) * (double)PreviewPanel.panelWidth < 20D || Math.abs(y1 - y2) * (double)PreviewPanel.panelHeight < 20D) && !mouseevent.isShiftDown())
        {
            panel.repaint();
            if(mouseevent.isControlDown() && photo2.getCrop().isSelected())
            {
                photo2.getCrop().setSelected(false);
                panel.resetView();
            } else
            {
                return;
            }
        } else
        {
            // Shift widens the box by 0.02 on every side, so a Shift-click at (0.5, 0.5) gives
            // 0.48..0.52 in both directions.
            if(mouseevent.isShiftDown())
            {
                x1 -= 0.02F;
                y1 -= 0.02F;
                x2 += 0.02F;
                y2 += 0.02F;
            }
            // The swaps make x1 and y1 the smaller corner, however the drag went.
            if(x1 > x2)
            {
                double swap = x1;
                x1 = x2;
                x2 = swap;
            }
            if(y1 > y2)
            {
                double swap = y1;
                y1 = y2;
                y2 = swap;
            }
            ReferencePoints referencepoints = photo2.getCrop();
            // In reference mode 1, when the photo has no area yet, the user picks between two
            // targets. Choice 0 writes into the collection's common reference points, and choice 1
            // keeps the photo's own. Any other result, such as a closed dialog, repaints and
            // cancels.
            if(panel.photos.getReferenceMode() == 1 && !photo2.getCrop().isSelected())
            {
                int i = DialogHelper.showOptionDialog(SolvaZoMain.mainFrame, "" + Messages.getString(PopupTrigger.decode("")) + "", Messages.getString(Formatter2.decode((Object) "")), 0, 2, null, new String[] {
                    Messages.getString(PopupTrigger.decode("")), Messages.getString(Formatter2.decode((Object) ""))
                }, Messages.getString(PopupTrigger.decode("")));
                if(i == 0)
                {
                    referencepoints = panel.photos.getCommonReferencePoints();
                } else
                if(i != 1)
                {
                    panel.repaint();
                    return;
                }
            }
            referencepoints.setX1((float)x1);
            referencepoints.setY1((float)y1);
            referencepoints.setX2((float)x2);
            referencepoints.setY2((float)y2);
            referencepoints.setSelected(true);
        }
        // Reached after storing an area or after a Ctrl-click deselect, so the photos redraw with
        // the new state.
        SolvaZoMain.mainFrame.refreshPhotos(true, panel.photos);
        // Alt moves the table selection to the next row unless the last row is already selected,
        // to step through photos.
        if(mouseevent.isAltDown())
        {
            int j = SolvaZoMain.mainFrame.getPhotoTable().getSelectedRow();
            if(j < SolvaZoMain.mainFrame.getPhotoTable().getRowCount() - 1)
            {
                SolvaZoMain.mainFrame.getPhotoTable().getSelectionModel().setSelectionInterval(j + 1, j + 1);
            }
        }
    }

    PreviewMouseListener(PreviewPanel previewpanel)
    {
        super();
        this.panel = previewpanel;
    }
}
