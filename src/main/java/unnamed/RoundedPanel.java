package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class RoundedPanel extends JPanel
{
    // The corner radius. If not set, a default value of 15 is used.
    private int cornerRadius = 15;

    // Creates a new panel with the given corner radius.
    public RoundedPanel(int radius)
    {
        // Set the corner radius.
        this.cornerRadius = radius;
    }

    // This method is responsible for drawing this component.
    @Override
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (isOpaque())
        {
            // Create an arc of the right radius for the corners.
            Dimension arcs = new Dimension(this.cornerRadius, this.cornerRadius);
            int width = getWidth();
            int height = getHeight();

            // Draw the panel.
            Graphics2D g2d = (Graphics2D) g;

            // A flag to turn on anti-aliasing.
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setColor(UIManager.getColor(PanelText.decode("")));

            // Fill the background, then the rounded shape.
            g2d.fillRect(0, 0, width, height);
            g2d.setColor(getBackground());
            g2d.fillRoundRect(0, 0, width - 1, height - 1, arcs.width, arcs.height);
        }
    }
    @Override
    public void setOpaque(boolean v)
    {
        super.setOpaque(v);
        repaint();
    }

    public RoundedPanel(LayoutManager layout, int radius)
    {
        super(layout);
        cornerRadius = radius;
    }
}
