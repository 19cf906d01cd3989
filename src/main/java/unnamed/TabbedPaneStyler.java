package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class TabbedPaneStyler extends BasicTabbedPaneUI {
    private Font tabFont;
    private FontMetrics tabMetrics;
    private Color tabColor = new Color(65,65,65);
    private static final Insets contentInsets = new Insets(2,0,0,0);

    public void setTabColor(Color tabColor) {
        this.tabColor = tabColor;
    }

    public TabbedPaneStyler(Color tabColor){
        this();
        this.setTabColor(tabColor);
    }
    public TabbedPaneStyler(){
    }

    @Override
    public void paintTabArea(Graphics g, int tabPlacement, int selectedIndex) {

        int columnCount = tabPane.getBounds().width;
        g.setColor(new Color(50,50,50));
        g.fillRect (0, 0,(int)columnCount,(int) (rects[0].height+3));
        super.paintTabArea(g, tabPlacement, selectedIndex);

    }

    @Override
    public void paintContentBorderTopEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {

        ( (Graphics2D) g ).setRenderingHint(RenderingHints.KEY_ANTIALIASING,  RenderingHints.VALUE_ANTIALIAS_ON );

        // Part 1: Draw the border lines that should be visible to both sides of the tab
        Rectangle selectedRect = selectedIndex < 0? null :
                getTabBounds(selectedIndex, this.calcRect);
        selectedRect.width+=((selectedRect.height /2)-1);
        g.setColor(new Color(60,60,60));
        g.drawLine( x, y, selectedRect.x, y );
        g.drawLine( selectedRect.x + selectedRect.width + 1 , y, x + w, y );

        g.setColor(new Color(100,100,100));
        g.drawLine( x, y + 1, selectedRect.x, y + 1);
        g.drawLine( selectedRect.x + 1, y + 1, selectedRect.x + 1 , y );
        g.drawLine( selectedRect.x + selectedRect.width + 2, y + 1 , x + w, y + 1 );

        // Part 2: Draw the end of the tab
        g.setColor(shadow);
        g.drawLine(selectedRect.x + selectedRect.width, y, selectedRect.x + selectedRect.width + 1, y + 1 );
    }

    @Override
    public void paintFocusIndicator(Graphics g, int tabPlacement,
                                    Rectangle[] rects, int tabIndex,
                                    Rectangle iconRect, Rectangle textRect, boolean isSelected) {
    }

    @Override
    public void installDefaults() {
        super.installDefaults();
        tabAreaInsets.left= 10;
        selectedTabPadInsets = new Insets(0,0,0,0);
        tabInsets = selectedTabPadInsets;
    }

    public static ComponentUI createFlatTabUI(JComponent b){
        return new TabbedPaneStyler();

    }

    @Override
    public void paintContentBorderBottomEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {

    }

    @Override
    public void paintContentBorderLeftEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {

    }

    @Override
    public int getTabLabelShiftY(int tabPlacement, int tabIndex, boolean isSelected) {
        return 0;
    }

    @Override
    public void paintContentBorderRightEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {

    }

    @Override
    public int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
        return super.calculateTabWidth(tabPlacement, tabIndex, metrics) + metrics.getHeight();
    }


    public static void decorateTabs(JTabbedPane tabbedPane){
        for (int i = 0; i < tabbedPane.getTabCount(); i++){
            JLabel label= new JLabel(tabbedPane.getTitleAt(i));
            label.setBorder(BorderFactory.createEmptyBorder(0,0,0,20));
            tabbedPane.setTabComponentAt(i, label);
        }

        tabbedPane.addChangeListener(new TabChangeListener());
        if( tabbedPane.getTabCount() > 1){
            tabbedPane.setSelectedIndex(1);
            tabbedPane.setSelectedIndex(0);
        }

    }

    @Override
    public void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        ( (Graphics2D) g ).setRenderingHint(RenderingHints.KEY_ANTIALIASING,  RenderingHints.VALUE_ANTIALIAS_ON );
        if ( isSelected ) {
            // fill the tab with the tab color
            g.setColor( tabColor );
            int bl = x+1;
            int br = (x+w) - ( h /2);
            int tr = (x+w) + ( h /2)-1;
            int tl = x+1;
            int[] targ1 = new int[] { bl , br , tr , tl, bl };
            int[] targ2 = new int[] { y, y, y + h, y + h, y }; // the corners of the borders drawn below

            g.fillPolygon(targ1, targ2, targ1.length );
            g.setColor(new Color(100,100,100));
            // draw leftside border
            g.drawLine(x + 1, y + 0, x + 1, y + h);
            // draw topside border
            g.drawLine(x+1, y + 0, (x+w) - ( h /2)-1 , y + 0);

            g.setColor(new Color(100,100,100));
            // draw the slanted right edge
            g.drawLine(
                    ((x+w) - ( h /2))-1, y + 0, ((x+w) + ( h /2) )-1, y + h);
        }
    }
}
