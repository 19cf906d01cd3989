/*
 * Plots a set of control points in red and the curve that StringLookupA computes through them in
 * blue. The constructor builds two points in the 0..1 range and the curve from them.
 * paintComponent scales every normalized x and y by the panel's current width and height.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class CurveDemoPanel extends JPanel {
        public float[][] pts;
        public StringLookupA curve;
        public static void main(String[] args) {
            new CurveDemoPanel();
        }

        public CurveDemoPanel(){
            setSize(640, 480);
            setVisible(true);
            pts = new float[2][2];
            pts[0][0] = 0.0f; pts[0][1] = 0.2f;
            pts[1][0] = 0.2f; pts[1][1] = 0.4f;
            curve = new StringLookupA(pts);
        }

        @Override
        public void paintComponent(Graphics g){
            super.paintComponent(g);
            // Returns before reading the size when no points are set, so an empty array draws
            // nothing.
            if (pts == null || pts.length == 0) return;

            int w = getSize().width;
            int h = getSize().height;

            // draw original points
            for (int i = 0; i < pts.length; i++){
                g.setColor(Color.RED);
                // On a 640x480 panel, the point (0.2, 0.4) becomes the pixel (128, 192).
                g.fillRect((int)(pts[i][0]*w), (int)(pts[i][1]*h), 4, 4);
            }

            // draw the interpolated points
            g.setColor(Color.BLUE);

            for (int i = 0; i < pts.length-1; i++){
                // Samples the curve in x steps of 0.01 from one point's x up to the next point's
                // x. For 0.0 to 0.2 that gives about 20 blue dots.
                for (float ip = pts[i][0]; ip < pts[i+1][0]; ip += 0.01f){
                    float[] pt = curve.evaluateAt(ip);
                    g.fillRect((int)(pt[0]*w), (int)(pt[1]*h), 2, 2);
                }
            }
        }
    }
