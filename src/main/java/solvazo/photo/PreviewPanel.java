package solvazo.photo;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JPanel;

import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.MainWindow;
import solvazo.UiScale;
import solvazo.ColorPalette;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.CurveBounds;
import unnamed.IntArrays;
import unnamed.LocalizedText;
import unnamed.MathUtils;
import unnamed.Messages2;
import unnamed.Metric;

/**
 * The PreviewPanel class represents the main image preview panel.
 * It draws the current frame with its orientation applied, the curve graphs of the series,
 * crop outlines, selection and timeline markers, and the logo when nothing is loaded.
 */
public class PreviewPanel extends JPanel {

	// Margin factor used when fitting the logo into the panel
	public static final float LOGO_MARGIN = 0.2F;

	// Whether the crop outlines of the data series are drawn
	private boolean drawLines = true;

	// Series whose crop values are drawn as outlines
	Photo dataSeries;

	// Series shown in the preview
	Photo photos;

	// Whether the photo itself is drawn
	boolean showTrail = true;
	// Whether curve graphs are drawn over the preview
	private boolean showGraph = true;

	// Whether all metric curves are drawn instead of only the main metric
	private boolean showAll = false;

	private Composite faintComposite;
	private Composite strongComposite;
	private Composite midComposite;

	// Reference to main application
	SolvaZoMain app = null;

	// Index of the currently previewed frame (within photos list)
	int currentIndex = 0;

	// Aspect ratio (width/height) of the currently displayed image
	private double aspectRatio = 1.5;
	// Dimensions of the drawn image after orientation handling
	private float scaledWidth = getWidth(), scaledHeight = getHeight();
	// Image size used when the photo reports less than 5 pixels
	private int minImageWidth = 3, minImageHeight = 2;
	// Opacity of the metric curves when all metrics are shown
	private float scale = 1;

	// Current image orientation (1-8)
	int orientation = 1;
	
	private int minX=Integer.MAX_VALUE;
	private int minY=Integer.MAX_VALUE;

	double zoomX;
	double zoomY;
	double offsetX;
	double offsetY;

	public static int panelWidth = 0;
    public static int panelHeight = 0;
	public static int imageOffsetX = 0;
	public static int imageOffsetY = 0;
	public static int drawnWidth = 0;
	public static int drawnHeight = 0;
	
	// Logo shown when no series is loaded
	public static BufferedImage logo = null;
	public static float logoAspect = 1;
	// Image drawn over a photo that is still loading
	public static BufferedImage defaultImage = null;
	// Whether showSeries is ignored
	public static boolean locked = false;

	// Pre-defined BasicStroke instances for drawing
	private static final BasicStroke thickStroke = new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	private static final BasicStroke highlightStroke = new BasicStroke(thickStroke.getLineWidth() * 1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	private static final BasicStroke thinStroke = new BasicStroke(thickStroke.getLineWidth(), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

	/**
	 * Draws the given photo with its orientation applied, plus the crop overlays.
	 *
	 * @param photo        The photo object to draw.
	 * @param g            Graphics2D context to draw on.
	 * @param preview      A preview image (if available) to draw.
	 * @param useOriginal  True in full preview mode; changes the offset used for orientations 5 and 7.
	 * @param skipOverlays If true, skip drawing overlays.
	 */
	private void drawPhoto(Photo2 photo, Graphics2D g, BufferedImage preview, boolean useOriginal, boolean skipOverlays) {
		if (!showTrail) {
			return;
		}

        BufferedImage bi = photo.getPreviewImage();
		int width = getWidth();
		int height = getHeight();
		int offsetX = 0;
		int offsetY = 0;
		double sw = aspectRatio;

		double windowRatio = (double)width / (double)height;
		if(photo != null){
            if (preview != null) {
                sw = (float)preview.getWidth() / preview.getHeight();
            } else if (bi != null) {
                sw = (float)bi.getWidth() / bi.getHeight();
            }
        }

		if(width>height*sw){
			drawnWidth = (int) (height*sw);
			drawnHeight = height;
			offsetX = (width-drawnWidth)/2;
		} else {
			drawnWidth = width;
			drawnHeight = (int) (width/sw);
			offsetY = (height-drawnHeight)/2;
		}

		scaledHeight = drawnHeight;
		scaledWidth  = drawnWidth;

		
		BufferedImage scaledPreview = null;
		if(photo.getFieldValue(Photo2.KEY_ROTATION) != null)
		orientation = (int) photo.getFieldValue(Photo2.KEY_ROTATION);

		if (preview != null) {
			scaledPreview = Photo2.scaleImage(preview, drawnWidth, drawnHeight,
					RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
		} else if (bi != null) {
            scaledPreview = Photo2.scaleImage(bi, drawnWidth, drawnHeight,
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
		} else {
			scaledPreview = Photo2.scaleImage(photo.loadPreview(), drawnWidth, drawnHeight,
					RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
		}
		
		if (scaledPreview != null) {
			// Transforms and translations
			AffineTransform at = null;
			// Угол поворота, зависит от значения ориентации
			double rotationRequired = rotationAngle(orientation);
			int locationX = orientationSign(orientation);
			at = AffineTransform.getTranslateInstance(0, 0);

			// Переворот на 90 градусов если значение ориентации - 5,6,7,8

			if (orientation > 4) {
				if (drawnWidth > drawnHeight) {
					if(sw > windowRatio){
						at.concatenate(AffineTransform.getScaleInstance(1/windowRatio,
								1/windowRatio));
						scaledWidth = (int)(drawnWidth/windowRatio);
						scaledHeight = (int)(drawnHeight/windowRatio);
						at.translate(-drawnWidth*(1-windowRatio)/2, (drawnHeight-scaledHeight)*sw/2);		
					} else {
						at.concatenate(AffineTransform.getScaleInstance(1/sw, 1/sw));
						scaledWidth = (int)(drawnWidth/sw);
						scaledHeight = (int)(drawnHeight/sw);
						if(useOriginal) {
							switch (orientation) {
							case 5: at.translate(-width*(1-sw)/2, -(drawnWidth-scaledWidth)/(1-windowRatio) - drawnWidth/2); break;
							case 7: at.translate(-width*(1-sw)/2, -(drawnWidth-scaledWidth)/(1-sw) - drawnWidth/2); break;
							default: at.translate(-width*(1-sw)/2, (drawnHeight-scaledHeight)*sw/2);
							}
						} else {
							at.translate(-width*(1-sw)/2, (drawnHeight-scaledHeight)*sw/2);	
						}
					}
				} else {
					if((1/sw) > windowRatio){
						at.concatenate(AffineTransform.getScaleInstance(windowRatio, windowRatio));
						at.translate(-width*(1-1/windowRatio)/2, -height*(1-1/windowRatio)/2);
						scaledWidth = (int)(drawnWidth*windowRatio);
						scaledHeight = (int)(drawnHeight*windowRatio);
					} else {
						at.concatenate(AffineTransform.getScaleInstance(1/sw, 1/sw));
						scaledWidth = (int)(drawnWidth/sw);
						scaledHeight = (int)(drawnHeight/sw);
						at.translate(-width*(1-sw)/2, -height*(1-sw)/2);
					}
				}
				
			}

			at.concatenate(AffineTransform.getRotateInstance(-rotationRequired, width/2, height/2 ));

			if(orientation > 4){
				float tempWidth = scaledWidth;
				scaledWidth = scaledHeight;
				scaledHeight = tempWidth;
			}
			
			if (locationX == 1) {
				
					at.concatenate(AffineTransform.getScaleInstance(-locationX, 1));
					if(orientation > 4 && drawnWidth > drawnHeight){ 
						at.translate(-drawnWidth, 0);
					} else {
						at.translate(-drawnWidth -2*offsetX, 0);
					}
					

			}
			
			g.setColor(new Color(20, 20, 20));
			g.fillRect(0, 0, drawnWidth + 2*offsetX, drawnHeight + 2*offsetY);
			
			// Рисуем уменьшенную превьюшку или полноразмерное изображение
			if (at != null) {
				g.transform(at);
			}
			// ------ Рисуем изображение на вычисленных координатах		
			g.drawImage(scaledPreview, offsetX, offsetY, this.getBackground(), this);
			if(!skipOverlays && !isOverlayHidden()) {
				if(!SolvaZoMain.mainFrame.isFullPreviewMode() && !SolvaZoMain.mainFrame.getGraphOptions().getCurveSelector().isVisible()) {
					drawTrendLines(photo, g, preview);
				}
				drawSelectionFrame(photo, g, drawnWidth, offsetX, drawnHeight, offsetY);
			}
			if (at != null) {
				try {
					at.invert();
					g.transform(at);
				} catch (NoninvertibleTransformException e) {
					e.printStackTrace();
				}
			}
		} else {
	        // Если нет предпросмотра или кеш-изображения
			g.setColor(new Color(50, 50, 50));
			g.fillRect(0, 0, panelWidth + 2*imageOffsetX, panelHeight + 2*imageOffsetY);	
		}
		
		// Indicator for a photo that is still loading
		if (!skipOverlays && photo.isLoading()) {
			drawPlaceholder(g);
		}
	}

	/**
	 * Draws the curve computed by the main frame as a wide translucent line.
	 *
	 * @param g            Graphics2D context to draw on.
	 * @param expositions  Photo set (for successive frames' data).
	 */
	private void drawDataCurve(Graphics2D g, Photo expositions) {
		if(expositions == null || !expositions.isVisible()) {
			return;
		}

		Color originalColor = g.getColor();
        Stroke originalStroke = g.getStroke();
		g.setColor(new Color(50, 150, 200, 80));
        g.setStroke(new BasicStroke(8.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		
		LinkedList<Integer> xList = new LinkedList<Integer>(); 
		LinkedList<Integer> yList = new LinkedList<Integer>(); 
		double[] exp = SolvaZoMain.mainFrame.computeCurve(1,0.0,0.0);
		if(exp == null) { // no curve values
			return;
		}
		for (int i = 0; i < expositions.size(); i++) {
			int x = (int) ((((float)getWidth() * i) / (expositions.size() - 1)));
			int y = getHeight() - (int) (getHeight() * ((exp[i] * 2 + 2) / 4));
			xList.add(x);
			yList.add(y);
		}
		
		g.drawPolyline(IntArrays.toArray(xList), IntArrays.toArray(yList), xList.size());

        g.setColor(originalColor);
        g.setStroke(originalStroke);

	}

	/**
	 * Returns the height of the drawn image after orientation handling.
	 *
	 * @return Scaled height in pixels.
	 */
	public float getScaledHeight() {
		return scaledHeight;
	}

	/**
	 * Returns the opacity used for metric curves.
	 *
	 * @return Opacity (1 = opaque).
	 */
	public float getScale() {
		return scale;
	}

	/**
	 * Highlights each contiguous run of selected indices.
	 *
	 * @param g         Graphics2D context.
	 * @param indices   Array of selected indices.
	 */
	private void drawRuns(Graphics2D g, int[] indices) {
		if (indices.length <= 1)
			return;
		Stroke dashed = new BasicStroke(1);
		g.setStroke(dashed);
		int begin = indices[0];
		int end = indices[0];

		for (int i = 0; i < indices.length - 1; i++) {
			if (indices[i + 1] != end + 1) {
				drawRangeHighlight(begin, end, g);
				end = indices[i + 1];
				begin = end;
			} else {
				end = indices[i + 1];
			}
		}
		// draw last range
		drawRangeHighlight(begin, end, g);
	}

	/**
	 * Draws a hint text on the panel while in selection mode.
	 *
	 * @param g Graphics2D context.
	 */
	private void drawEmptyHint(Graphics2D g) {
		if (!SolvaZoMain.mainFrame.isSelectionMode() ) {
			return;
		}

		Font font0 = g.getFont();
		g.setFont(getFont().deriveFont(Font.BOLD, UiScale.getInstance().getHugeSize()));
		String text = LocalizedText.get("");
		drawOutlinedText(g, text, 35 + (int) imageOffsetX, 40 + (int) imageOffsetY, new Color(250, 100, 100));
		g.setFont(font0);
	}

	/**
	 * Draws the start or end curve of the series.
	 *
	 * @param g         Graphics2D context.
	 * @param expositions Photo set for overlays.
	 * @param highlight Whether to draw the start curve (with filter dots in filter mode) instead of the end curve.
	 */
	private void drawOverlays(Graphics2D g, Photo expositions, boolean highlight) {

		g.setPaintMode();
		g.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		Composite comp = g.getComposite();

		if (highlight) {
			if(SolvaZoMain.mainFrame.isFilterMode()) {
			drawSeries(g, expositions, true, ColorPalette.startCurveColor, true);
			drawHighlightDots(g, expositions);
			} else {
			drawSeries(g, expositions, true, ColorPalette.startCurveColor, false);
			}

		} else {
			drawSeries(g, expositions, false, ColorPalette.endCurveColor, false);
		}
		g.setComposite(comp);
	}

	/**
	 * Draws a dashed horizontal line at half the panel height.
	 *
	 * @param g Graphics2D context.
	 */
	private void drawMidline(Graphics2D g) {
            Stroke stroke0 = g.getStroke();
            Color color0 = g.getColor();
            Stroke dashed = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
                            4, new float[] { 4, 4 }, 0);
            g.setStroke(dashed);
            g.setColor(new Color(200, 200, 200, 50));
            g.drawLine(0, getHeight() / 2 + 1, getWidth(), getHeight() / 2 + 1);
            g.setPaintMode();
            g.setStroke(stroke0);
            g.setColor(color0);		
	}

	/**
	 * Calculates vertical margin for the preview image within the panel (space above image).
	 *
	 * @return The margin in pixels.
	 */
	public float getVerticalMargin(){
		return (((float)getHeight()-getScaledHeight())/2);
	}

	/**
	 * Returns the file path of the currently displayed image.
	 *
	 * @return File path string, or null if no series is set.
	 */
	public String getCurrentFilePath() {
		if(photos==null || photos.size()<=0){
			return null;
		}
		String ret = photos.get(currentIndex).getFileName();
        ret = app.getProjectDirectory()+ File.separator+ret;
		return ret;
	}

	/**
	 * Draws all metric curves if showAll is enabled, otherwise only the main metric.
	 *
	 * @param g         Graphics2D context.
	 * @param series    Photo series for curves.
	 */
	private void drawAllOverlays(Graphics2D g, Photo series) {
		Composite composite = g.getComposite();
		if(showAll && !SolvaZoMain.mainFrame.isSingleCurveMode()) {
			for (int ix = 0; ix < SolvaZoMain.mainFrame.getMetricList().getSize(); ix++) {
				Metric metric = SolvaZoMain.mainFrame.getMetricList().getMetric(ix);
				g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getScale()));
				drawMetric(g, series, metric);
				g.setComposite(composite);
			}
		} else {
			Metric exp = SolvaZoMain.mainFrame.getMainMetric();
			drawMetric(g, series, exp);
		}
		g.setStroke(new BasicStroke(1));
		g.setComposite(composite);
	}

	/**
	 * Sets whether the photo is drawn.
	 *
	 * @param showImage If the photo is drawn.
	 */
	public void setShowTrail(boolean showImage) {
		this.showTrail = showImage;
	}
	
	public void resetView() {
		offsetX = 0;
		offsetY = 0;
		zoomX = 1;
		zoomY = 1;
	}

	/**
	 * Draws the optional value series A, B and C of the series with their markers.
	 */
	private void drawIndicators(Graphics2D g, Photo photos, boolean showAll) {
		
		if(!showAll && photos.hasSeriesA()) {
			drawValueMarkers(g, photos, photos.getSeriesA(), Messages2.get(""), ColorPalette.seriesAColor, -1, 1);
		}
		
		if(photos.hasSeriesB()) {
		drawValueMarkers(g, photos, photos.getSeriesB(), LocalizedText.get(""), ColorPalette.seriesBColor, -1, 1);
		}

		if(photos.hasSeriesC()) {
		drawValueMarkers(g, photos, photos.getSeriesC(), Messages2.get(""), ColorPalette.seriesCColor, -1, 1);
		}
		
	}

	/**
	 * Toggles display of all metric curves.
	 *
	 * @param showAll Whether to show all metrics instead of only the main one.
	 */
	public void setShowAll(boolean showAll){
		this.showAll=showAll;
	}

	/**
	 * Overridden paintComponent to draw the preview panel.
	 *
	 * @param g Graphics context provided by Swing.
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		SolvaZoMain.mainFrame.navigator.invalidate();
		SolvaZoMain.mainFrame.navigator.repaint();
		
		Graphics2D g2 = (Graphics2D) g;

		if (g2 != null) {
			Font font0 = g2.getFont();
			g2.setFont(getFont().deriveFont(UiScale.getInstance().getSmallSize()));

			// Включаем сглаживание
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			
			File f = SolvaZoMain.mainFrame.previewFile;
			boolean showOnlyThumbnail = false;
			if (f != null) {
				showOnlyThumbnail = (!SolvaZoMain.mainFrame.isThumbnailSuppressed()
				&& SolvaZoMain.mainFrame.thumbnailCache.get(f.getPath())!=null
				&& SolvaZoMain.mainFrame.thumbnailCache.get(f.getPath()).getWidth()>1 
				&& (!f.getPath().equals(SolvaZoMain.getLoader().getLoadingPath()))
				&& System.currentTimeMillis() > SolvaZoMain.mainFrame.previewRequestTime + 500);
			}

			paintPreview(g2, showOnlyThumbnail);
			if (f != null) {
				drawPreviewImage(g2);
			}

			g2.setFont(font0);
		}
	}

	private void thinPoints(LinkedList<Integer> xList, LinkedList<Integer> yList) {
			
			final int MINPIX = 1;
			
			// removes points closer than MINPIX to their predecessor
			int deleted = 0;
			int last = xList.size();
			for (int i = 1; i < last - 1; i++) {
		    
		    	double dx = xList.get(i-1) - xList.get(i);
		    	double dy = yList.get(i-1) - yList.get(i);
		    	double dist = Math.sqrt(Math.pow(dx,2) + Math.pow(dy,2));
		    	
		    	if(dist < MINPIX) {
			    	xList.remove(i);
			    	yList.remove(i);
			    	deleted += 1;
			    	last -=1;
		    	}
		    	
		    }
			
	}
	
	/**
	 * Draws a curve line through the given points. Widely spaced points are drawn as a thin line with dots,
	 * dense points as a solid line.
	 *
	 * @param g           Graphics2D context.
	 * @param xList       X-coordinates of curve points.
	 * @param yList       Y-coordinates of curve points.
	 * @param color       Color of the line.
	 * @param force       If true, always draw the solid line unless the dots toggle is selected.
	 */
	private void drawCurveLine(Graphics2D g, LinkedList<Integer> xList, LinkedList<Integer> yList, Color color, boolean force) {
		
		if(xList == null || yList == null || xList.isEmpty() || yList.isEmpty()) { // empty dataset
			return;
		}
		
		Color color0 = g.getColor(); 
        Stroke stroke0 = g.getStroke();	
        
		g.setColor(color);

		
		int [] xPoints = IntArrays.toArray(xList);
    	int [] yPoints = IntArrays.toArray(yList);

    	// find min / max pixels between points
    	int dpmin = 99999;int dpmax = 0;
    	for (int i = 1; i < xPoints.length; i++) {
    		int dp = Math.abs(xPoints[i] - xPoints[i-1]);
    		dpmin = (dp < dpmin) ? dp : dpmin ; 
    		dpmax = (dp > dpmax) ? dp : dpmax ; 
    	}
    	
    	
		boolean thinlineDriver = (!force) ? (dpmax - dpmin >  5 || dpmin > 5) : false;
		
    	if(SolvaZoMain.mainFrame.toolbar.getDotsToggle().isSelected()) {
    		thinlineDriver = true;
    	}
    	
			int strokeSize;

	        switch(dpmin) {
	        	
	        	case 0: 
	        	case 1:	strokeSize = 2; break;
				case 2: strokeSize = 3; break;
				case 3: strokeSize = 3; break;
				case 4: strokeSize = 4; break;
				default: strokeSize = 3; 
	        		
	           
	        }
	        
			if(getScale() == 1 && !thinlineDriver) {
				
				Color color2 = g.getColor();
				Composite composite = g.getComposite();
				
				g.setComposite(faintComposite);
				g.setColor(Color.BLACK);
	            g.setStroke(new BasicStroke(strokeSize+2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
	            g.drawPolyline(xPoints, yPoints, xList.size());

				g.setColor(color2);
				g.setStroke(stroke0);
				g.setComposite(composite);

			}
			
			if(thinlineDriver) {
				g.setComposite(midComposite);
				g.drawPolyline(xPoints, yPoints, xList.size());
				g.setComposite(AlphaComposite.SrcOver); 
				drawDots(g, xPoints, yPoints, color, strokeSize);
			} else {
				g.setComposite(strongComposite);
				g.setStroke(new BasicStroke(strokeSize, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
				g.drawPolyline(xPoints, yPoints, xList.size());
			}

		g.setColor(color0);
		g.setStroke(stroke0);

	}

	/**
	 * Draws the default image centred over the panel.
	 *
	 * @param g Graphics2D context.
	 */
	public void drawPlaceholder(Graphics2D g){
		if(defaultImage == null) {
			return;
		}
		int pw = getSize().width-1;
		int ph = getSize().height-1;
		int iw = PreviewPanel.defaultImage.getWidth();
		int ih = PreviewPanel.defaultImage.getHeight();
		float ih_by_iw = (float)PreviewPanel.defaultImage.getHeight()/PreviewPanel.defaultImage.getWidth();

		float margin = 0.5f;
		if(iw > pw - pw*margin){
			iw = pw - (int)(pw*margin);
			ih = (int)(iw*ih_by_iw);
		}
		if(ih > ph - ph*margin){
			ih = ph - (int)(ph*margin);
			iw = (int)(ih/ih_by_iw);
		}
		if(PreviewPanel.defaultImage != null){
			g.drawImage(PreviewPanel.defaultImage, pw/2-iw/2+1, ph/2-ih/2+1, iw, ih, this);
		}
	}

	/**
	 * Sets the preview image aspect ratio used for layout calculations.
	 *
	 * @param d Aspect ratio (width/height).
	 */
	public void setAspectRatio(double d) {
		this.aspectRatio = d;
	}

	/**
	 * Draws the start or end values of the series as a curve.
	 *
	 * @param g         Graphics2D context.
	 * @param expositions Photo series.
	 * @param useStart  True to draw the start values, false for the end values.
	 * @param color     Color for the drawn curve.
	 * @param force     Not used for drawing.
	 */
	private void drawSeries(Graphics2D g, Photo expositions, boolean useStart, Color color, boolean force) {

		LinkedList<Integer> xList = new LinkedList<Integer>(); 
		LinkedList<Integer> yList = new LinkedList<Integer>(); 

		for (int index = 0; index < expositions.size(); index++) {
			Photo2 photo = expositions.get(index);
			if (photo == null) {
				continue;
			}
			Double exp = null;
				exp = (useStart) ? photo.getStart() : photo.getEnd() ;
				int xpos = (int) ((((float)getWidth() * index) / (expositions.size() - 1)));
				int ypos = getHeight();
				if (exp != null) {
					ypos = getHeight() - (int) (getHeight() * exp);
					xList.add(xpos);
					yList.add(ypos);
				}	
		}
		
		this.drawCurveLineSolid(g, xList, yList, color);
		
	}

	/**
	 * Draws the selection count over the preview while in selection mode.
	 *
	 * @param g Graphics2D context.
	 */
	private void drawSelectionCount(Graphics2D g) {
		if (!SolvaZoMain.mainFrame.isSelectionMode() ) {
			return;
		}
		int numberOfImages = SolvaZoMain.mainFrame.getTableModel().getRowCount();
		int selectedImages = SolvaZoMain.mainFrame.getTable().getSelectedRowCount();
		
		Font font0 = g.getFont();
		g.setFont(getFont().deriveFont(Font.BOLD, UiScale.getInstance().getHugeSize()));
		String text = "" + ((selectedImages <= 1) ? "" : "" + selectedImages + "" + numberOfImages);
		drawOutlinedText(g, text, 
				10 + (int) imageOffsetX, 
				19 + (int) imageOffsetY, 
				new Color(250, 100, 100));
		
		g.setFont(font0);

	}

	/**
	 * Draws the cached thumbnail of the main frame's preview file enlarged over the panel,
	 * together with its file name, once it is loaded. Starts loading it if it is not cached.
	 *
	 * @param g           Graphics2D context.
	 */
	public void drawPreviewImage(Graphics2D g) {
		File f = SolvaZoMain.mainFrame.previewFile;
		if(SolvaZoMain.mainFrame.thumbnailCache.get(f.getPath()) == null) {
			loadThumbnail(f);
		}
		
		int width = getWidth();
		int height = getHeight();
		int offsetX = 0;
		int offsetY = 0;
		int drawnWidth = 0;
		int drawnHeight = 0;
		double sw = aspectRatio;
		double windowRatio = (double)width / (double)height;
		BufferedImage bi = SolvaZoMain.mainFrame.thumbnailCache.get(f.getPath());
		
		if(bi != null) {
			sw = (float)bi.getWidth() / bi.getHeight();
		}

		if(width>height*sw){
			drawnWidth = (int) (height*sw);
			drawnHeight = height;
			offsetX = (width-drawnWidth)/2;
		} else {
			drawnWidth = width;
			drawnHeight = (int) (width/sw);
			offsetY = (height-drawnHeight)/2;
		}
		
		
		int pw = getSize().width;
		int ph = getSize().height;
		int iw = bi.getWidth();
		int ih = bi.getHeight();
		
		sw = (float)iw/ih;
		
		boolean showOnlyThumbnail = (bi != null 
				&& (!SolvaZoMain.mainFrame.isThumbnailSuppressed()) 
				&& (iw>1) 
				&& (!f.getPath().equals(SolvaZoMain.getLoader().getLoadingPath()))
				&& System.currentTimeMillis() > SolvaZoMain.mainFrame.previewRequestTime + 500);
		
		if (showOnlyThumbnail) {
			g.setColor(new Color(0, 0, 0, 150));
			g.fillRect(0, 0, pw, ph);
			BufferedImage scaledPreview = Photo2.scaleImage(bi, drawnWidth, drawnHeight,
	                RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);

		    int acceleration = 1;
			if(bi != null){
	        	acceleration = (int)(bi.getAccelerationPriority()*100);
		        scaledPreview = Photo2.scaleImage(bi, drawnWidth, drawnHeight,
		                RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
			}	
			
	        
	        AffineTransform at = PreviewPanel.computeTransform(acceleration, drawnHeight, drawnWidth, sw, windowRatio, width, height, offsetX);

			float scaleSize = 0.95f;
			int fontScaledWidth = (int) (pw * scaleSize); 
			int fontScaledHeight = (int) (ph * scaleSize);
			at.concatenate(AffineTransform.getScaleInstance(scaleSize, scaleSize));
			at.translate(width*(1-scaleSize)/2.0f, height*(1-scaleSize)/2.0f);
			
			if(at != null){
				g.transform(at);
			}
			// Drawing image on the panel
			g.drawImage(scaledPreview, offsetX, offsetY, this.getBackground(), this);

			if (at != null) {
				try {
					at.invert();
					g.transform(at);
				} catch (NoninvertibleTransformException e) {
					e.printStackTrace();
				}
			}
			
			String text = f.getName();
			Font font = getFont().deriveFont(UiScale.getInstance().getFontSize());
			FontMetrics metrics = getFontMetrics(font);

			g.setFont(font);
			

			int int_stringwidth = metrics.stringWidth(text);
			int int_stringheight = metrics.getHeight();
			int x = (int)(pw / 2.0f);
			int y = (int)(ph * 0.95f);

			g.setColor(new Color(0, 0, 0,150));
			g.fillRect(x-(int_stringwidth/2)-3, y-int_stringheight, int_stringwidth+6, int_stringheight);

			g.setColor(new Color(180, 180, 180));
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.drawString(f.getName(), x - (int_stringwidth / 2), y-metrics.getDescent());
			
			
		}

		
	}

	/**
	 * Sets the opacity used for metric curves.
	 *
	 * @param value Opacity.
	 */
	public void setScale(float value) {
		this.scale = value;
	}

	/**
	 * Draws the values of one metric over the series, scaled to the metric's range.
	 *
	 * @param g               Graphics2D context.
	 * @param expositions     Photo series for this frame.
	 * @param metric          Metric to visualize.
	 */
	public void drawMetric(Graphics2D g, Photo expositions, Metric metric) {

		int index = Photo2.findIndex(metric.getKey());
		double scaleMin = metric.getMin();
		double scaleMax = metric.getMax();
		Color color = metric.getColor();
		
		Object metricValues[] = new Object[expositions.size()];

		for (int i = 0; i < expositions.size(); i++) {
			Photo2 photo = expositions.get(i);
			if (photo == null) {
				return;
			} else {
				metricValues[i] = photo.getFieldValue(index);
			}
		}
		drawValueMarkers(g, expositions, metricValues, metric.getKey(), color, scaleMin, scaleMax);
	}

	/**
	 * Gets the current aspect ratio of the displayed image.
	 *
	 * @return Aspect ratio (width/height).
	 */
	public double getAspectRatio() {
		return aspectRatio;
	}

	/**
	 * Draws the crop outline of every frame of the data series and records the smallest crop origin.
	 *
	 * @param photo       The displayed photo.
	 * @param g           Graphics2D context.
	 * @param bi          The displayed preview image.
	 */
	public void drawTrendLines(Photo2 photo, Graphics2D g, BufferedImage bi) {
		minX=Integer.MAX_VALUE;
		minY=Integer.MAX_VALUE;
		
		if (dataSeries == null) {
			return;
		}
		double aspect = aspectRatio;
		
		
		for (int i = 0; i < dataSeries.size(); i++) {
			Photo2 d = dataSeries.get(i);

			Double angle = (Double) d.getFieldValue(Photo2.KEY_ANGLE);
			angle = (angle != null) ? angle : 0;
			
			Double cropLeft = (Double) d.getFieldValue(Photo2.KEY_CROP_LEFT);
			cropLeft = (cropLeft != null) ? cropLeft * aspect: 0;

			Double cropTop = (Double) d.getFieldValue(Photo2.KEY_CROP_TOP);
			cropTop = (cropTop != null) ? cropTop : 0;

			Double cropRight = (Double) d.getFieldValue(Photo2.KEY_CROP_RIGHT);
			cropRight = (cropRight != null) ? cropRight * aspect: aspect;

			Double cropBottom = (Double) d.getFieldValue(Photo2.KEY_CROP_BOTTOM);
			cropBottom = (cropBottom != null) ? cropBottom : 1;

			CurveBounds bounds = CurveBounds.createRotated(cropLeft, cropTop, cropRight, cropBottom, angle);

			
			int imageX=(int)Math.round(bounds.startX*photo.getWidth()/aspect);
			if(imageX<minX) minX=imageX;
			
			int imageY=(int)Math.round(bounds.startY*photo.getHeight());			
			if(imageY<minY) minY=imageY;
			
			bounds = CurveBounds.rotate(bounds, angle);

			if (drawLines) {
				double lightness = (dataSeries.size() >= 2) ? 20 : 150;
				
					g.setColor(new Color(255, 128, 50, (int)lightness));
					
					g.setStroke(new BasicStroke(2));
					g.drawLine((int)(bounds.startX*panelWidth/aspect)+imageOffsetX, (int)(bounds.startY*panelHeight+imageOffsetY), (int)(bounds.cornerX*panelWidth/aspect)+imageOffsetX, (int)(bounds.cornerY*panelHeight+imageOffsetY));
					g.drawLine((int)(bounds.cornerX*panelWidth/aspect)+imageOffsetX, (int)(bounds.cornerY*panelHeight+imageOffsetY), (int)(bounds.endX*panelWidth/aspect)+imageOffsetX, (int)(bounds.endY*panelHeight+imageOffsetY));
					g.drawLine((int)(bounds.endX*panelWidth/aspect)+imageOffsetX, (int)(bounds.endY*panelHeight+imageOffsetY), (int)(bounds.oppositeX*panelWidth/aspect)+imageOffsetX, (int)(bounds.oppositeY*panelHeight+imageOffsetY));
					g.drawLine((int)(bounds.oppositeX*panelWidth/aspect)+imageOffsetX, (int)(bounds.oppositeY*panelHeight+imageOffsetY), (int)(bounds.startX*panelWidth/aspect)+imageOffsetX, (int)(bounds.startY*panelHeight+imageOffsetY));
					
				if(!showTrail) {
					g.setColor(new Color(80, 80, 80, 3));
					g.fillPolygon(new int[]{(int)(bounds.startX*panelWidth/aspect+imageOffsetX), (int)(bounds.cornerX*panelWidth/aspect+imageOffsetX), (int)(bounds.endX*panelWidth/aspect+imageOffsetX), (int)(bounds.oppositeX*panelWidth/aspect+imageOffsetX)},
					new int[]{(int)(bounds.startY*panelHeight+imageOffsetY), (int)(bounds.cornerY*panelHeight+imageOffsetY), (int)(bounds.endY*panelHeight+imageOffsetY), (int)(bounds.oppositeY*panelHeight+imageOffsetY)},
					4);
				}
	
			}

		}
		g.setColor(Color.GRAY);
		
		if (photo==null || bi == null || bi.getWidth() <= 5) {
			this.drawInfoText(g);
		}
	}

	/**
	 * Creates a new PreviewPanel.
	 *
	 * @param photos       Photo series shown in the preview.
	 * @param expositions  Photo series whose crop outlines are drawn.
	 * @param mainTab      Reference to the main application.
	 */
	public PreviewPanel(Photo photos, Photo expositions, SolvaZoMain mainTab) {
		this.faintComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f);
		this.midComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f);
		this.strongComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.8f);
		
		this.dataSeries = expositions;
		this.photos = photos;
		this.app = mainTab;
        resetView();
		this.addMouseListener(new PreviewMouseListener(this));
		this.addMouseMotionListener(new CropDragListener(this));
		PreviewPanel.logo = SolvaZoMain.getLogoImage();
		PreviewPanel.defaultImage = SolvaZoMain.getDefaultImage();
		if(logo != null) {
			PreviewPanel.logoAspect = (float)logo.getHeight() / logo.getWidth();
		}
	}

	/**
	 * Toggles drawing of the crop outlines.
	 *
	 * @param showsGraph If true, draw the crop outlines.
	 */
	public void setDrawLines(boolean showsGraph) {
		this.drawLines = showsGraph;
	}

	/**
	 * Draws the bounding box stored in fields 3 to 6 of every frame of the data series.
	 *
	 * @param g Graphics2D context.
	 */
	public void drawBoundingBoxes(Graphics2D g) {
		
		for (int i = 0; i < dataSeries.size(); i++) {
            double top = (Double) dataSeries.get(i).getFieldValue(3);
            double left = (Double) dataSeries.get(i).getFieldValue(4);
            double bottom = (Double) dataSeries.get(i).getFieldValue(5);
            double right = (Double) dataSeries.get(i).getFieldValue(6);
            
            double boxY = (top * panelHeight);
            double boxX = (left * panelWidth);
            double boxW = ((right - left) * panelWidth);
            double boxH = ((bottom - top) * panelHeight);
            
            g.drawRect((int)boxX, (int)boxY, (int)boxW, (int)boxH);

		}
	}

	/**
	 * Draws a small status bar at the bottom of the preview for each frame.
	 *
	 * @param g Graphics2D context.
	 */
	private void drawRatingBars(Graphics2D g) {
		for (int i = 0; i < photos.size(); ++i) {
			float width = this.getWidth();
			Color colorOld = g.getColor();
			float height = 1;
			if(photos.get(i).isSkipped()) {
		          g.setColor(ColorPalette.skippedColor);
			} else if (photos.get(i).isMarked()) {
		         g.setColor(ColorPalette.seriesBColor);
				height = 3;
			} else {
		         g.setColor(new Color(0, 120, 210));
				height = 2;
			}
			
			if(photos.get(i).isLoading()) {
		         g.setColor(ColorPalette.loadingColor);
				height = 2;
			}
			float xBegin = width / photos.size() * i;
			float xEnd = width / photos.size() * (i + 1);
			
			float xSize = xEnd - xBegin;
			if (xSize < 1.3) {
				xSize = 1.3f;
			}
			
	          g.setStroke(new BasicStroke(1));
	          
			g.fillRect((int)(xBegin), getHeight() - (int) height, (int)Math.ceil(xSize), (int)height);
		}
	}

	/**
	 * Clears the current data series.
	 */

	public void clearSeries(){
		this.dataSeries = null;
		this.minImageWidth = 3;
		this.minImageHeight = 2;
	}

	/**
	 * Paints the main preview image with any overlays and controls.
	 *
	 * @param g2   Graphics2D context.
	 * @param showThumbnail If true, only the photo is drawn, without overlays, graphs and logo.
	 */
	public void paintPreview(Graphics2D g2, boolean showThumbnail) {

		// Если отсутствуют данные предпросмотра или изображение не выбрано
		if (photos == null || this.dataSeries == null || photos.size() < 1 || this.dataSeries.size() < 1) {
			if(!showThumbnail){
				drawLogo(g2);
			}
			return;
		}

		if(currentIndex>=photos.size()){
			currentIndex = photos.size()-1;
		}
		Photo2 currentPhoto = photos.get(currentIndex);
		if (currentPhoto == null || currentPhoto.getFieldCount()<1) {
			if(!showThumbnail){
				drawLogo(g2);
			}
			return;
		}
	
        int imageWidth = currentPhoto.getWidth();
        int imageHeight = currentPhoto.getHeight();
        PreviewPanel.panelWidth = getSize().width;
        PreviewPanel.panelHeight = getSize().height;
		BufferedImage pImage = null;
        BufferedImage bi = null;
        boolean responsible = SolvaZoMain.mainFrame.isFullPreviewMode();
		if (responsible) {
			bi = currentPhoto.getPreviewBytesImage();
			if(bi != null){
				imageWidth = bi.getWidth();
				imageHeight = bi.getHeight();			
			} 
		} else if (pImage == null) {	
			pImage = currentPhoto.loadPreview();
		}

		if(imageWidth<5){
			imageWidth = minImageWidth;
		}
		if(imageHeight<5){
			imageHeight = minImageHeight;
		}
		
		this.aspectRatio = (float)imageWidth/imageHeight;

		// Сохраняем предыдущие размеры рисовальной области
        int xoldsize = PreviewPanel.panelWidth;
        int yoldsize = PreviewPanel.panelHeight;
		
		
		// Подгоняем рисовальную область под сторону
	    if(PreviewPanel.panelWidth > PreviewPanel.panelHeight*aspectRatio){
	    	PreviewPanel.panelWidth = (int)(PreviewPanel.panelHeight*aspectRatio);
	    	PreviewPanel.panelHeight = yoldsize;
	    	PreviewPanel.imageOffsetX = (xoldsize-PreviewPanel.panelWidth)/2;
	    	PreviewPanel.imageOffsetY = 0;
	    	
	    } else {
	    	PreviewPanel.panelHeight = (int)(PreviewPanel.panelWidth/this.aspectRatio);
	    	PreviewPanel.panelWidth = xoldsize;
	    	PreviewPanel.imageOffsetY = (yoldsize-PreviewPanel.panelHeight)/2;		
	    	PreviewPanel.imageOffsetX = 0;
	    }
	    
        g2.setPaintMode();

		if (!SolvaZoMain.mainFrame.isFullPreviewMode())
		{
			//Если отсутствует превью или предпросмотр оттуда, то создаем его
			if (pImage==null || !currentPhoto.hasPreview()){
				currentPhoto.generatePreview(photos, LRTSettings.getInstance().previewWidth, (int)(LRTSettings.getInstance().previewWidth/1.5f), false, 0);
                pImage = currentPhoto.loadPreview();
			}
			// Если изображение получено, то рисуем его
			
		        if(pImage != null && pImage.getWidth() > 5){
	    			pImage = Photo2.scaleImage(pImage, PreviewPanel.panelWidth, PreviewPanel.panelHeight,
		                    RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
		        	this.drawPhoto(currentPhoto, g2, pImage, false, showThumbnail);
		        	if(!showThumbnail && !SolvaZoMain.mainFrame.isFullPreviewMode()){
		        	g2.drawImage(SolvaZoMain.mainFrame.icons.previewBadge.getImage(), 2, 0, null);
		        	}
		        }
		} else {
			this.drawPhoto( currentPhoto, g2, bi, true, showThumbnail);
		
			drawRatingBars(g2);	

			if(SolvaZoMain.mainFrame.isFilterMode()) {
				g2.drawImage(SolvaZoMain.mainFrame.icons.filterBadge.getImage(), PreviewPanel.panelWidth-34, 0, 32, 32, null);
			}

		}
		// Если необходимо только подготовить изображение не рисуя содержимое
		if(showThumbnail){
			return;
		}

		this.drawSelectionCount(g2);

		// Не рисуем дополнительные элементы если выполняется фоновая задача
		if (this.isBusy()) {
			return;
		}
	
		g2.setPaintMode();

		// Определение количества выбранный кадров и рисовка кривых
		Photo selSeries = null;
		int[] selection = SolvaZoMain.mainFrame.getTable().getSelectedRows(); 
		if(SolvaZoMain.mainFrame.isSelectionMode() && selection.length == 0 && !MainWindow.instance.getWorkflow().getName().equals(Messages2.get("")) ) {
			this.drawMidline(g2);
			this.drawEmptyHint(g2);
			return;
		}
		if (selection.length >= 2 && SolvaZoMain.mainFrame.isSelectionMode()) {
			selSeries = photos.selectRows(selection);
		} else {
			selection = SolvaZoMain.mainFrame.getTableModel().getRowIndices();
			selSeries = photos;
		}


		// Рисуем указатели для выбранных строк
		if(!isOverlayHidden()) {
			this.drawRuns(g2, SolvaZoMain.mainFrame.getTable().getSelectedRows());
			if(SolvaZoMain.mainFrame.pressedKey != 39 && SolvaZoMain.mainFrame.pressedKey != 37){
				this.drawSelectionMarker(g2, selection);
				this.drawMidline(g2);
				this.drawGraphs(g2, selSeries);
			}
			this.drawTimecode(g2);
		}

		minImageWidth = imageWidth;
		minImageHeight = imageHeight;
	}

	/**
	 * Caches a 1x1 placeholder for the given file and starts loading its thumbnail.
	 *
	 * @param f File of the image.
	 */
	private void loadThumbnail(File f){
		final BufferedImage bi = new BufferedImage(1, 1, 2);
		SolvaZoMain.mainFrame.thumbnailCache.put(f.getPath(), bi);
		BackgroundTask task = new ThumbnailLoader(this, LocalizedText.get(""), null, false, f, bi);
		task.execute();
	}

	/**
	 * Computes the preferred size of the component given the panel's bounds (maintaining aspect ratio).
	 *
	 * @return Preferred size dimension.
	 */
	@Override
	public Dimension getPreferredSize() {
		Rectangle bounds = getBounds();
		return new Dimension(bounds.width, (int) (bounds.width / 1.5));
	}

	/**
	 * Draws the crop rectangle of the photo unless it covers the whole image.
	 *
	 * @param photo         Currently selected photo.
	 * @param g             Graphics2D context.
	 * @param imageWidth    Width of the drawn image.
	 * @param imageX        Image x offset within the panel.
	 * @param imageHeight   Height of the drawn image.
	 * @param imageY        Image y offset within the panel.
	 */
	private void drawSelectionFrame(Photo2 photo, Graphics2D g, int imageWidth, int imageX, int imageHeight, int imageY) {

		if (this.isBusy()) {
			return;
		}

		if(SolvaZoMain.mainFrame.pressedKey == 39 || SolvaZoMain.mainFrame.pressedKey == 37){
			return;
		}
		
		double left = photo.getCrop().getLeft();
		double right = photo.getCrop().getRight();
		double top =  photo.getCrop().getTop();
		double bottom = photo.getCrop().getBottom();
		
		double width = right - left;
		double height = bottom - top;
		
		g.setStroke(new BasicStroke(4));

		if (photo.getCrop().isFlipped()) {
			g.setColor(new Color(255, 150, 150, 150));
		} else {
			g.setColor(new Color(150, 200, 250, 100));
		}
		
		int leftX = (int) (imageWidth * left + imageX);
		int topY = (int) (imageHeight * top + imageY);
		int widthX = (int) (imageWidth * (right - left));
		int heightY = (int) (imageHeight * (bottom - top));
		
		if (width != 1 || height != 1)
			g.drawRect(leftX, topY, widthX, heightY);
		
		
		g.setStroke(new BasicStroke(1));
		
	}

	/**
	 * Determines the mirror flag for an orientation value; 1 means the image is mirrored horizontally.
	 *
	 * @param signum Orientation value (1-8).
	 * @return -1 or +1.
	 */
	private static int orientationSign(int signum){
		switch (signum) {
		case 1:
			return -1;
		case 2:
			return 1;
		case 3:
			return -1;
		case 4:
			return 1;
		case 5:
			return 1;
		case 6:
			return -1;
		case 7:
			return 1;
		case 8:
			return -1;
		}
		return -1;
	}

	/**
	 * Draws a translucent rectangle over a range of sample indexes.
	 *
	 * @param begin Start index.
	 * @param end   End index (inclusive).
	 * @param g     Graphics2D context.
	 */
	private void drawRangeHighlight(int begin, int end, Graphics2D g) {
		int xBegin = getWidth() * begin / (photos.size() - 1);
		int xEnd = getWidth() * end / (photos.size() - 1);
		if (xBegin == xEnd)
			return;

		
		if (SolvaZoMain.mainFrame.isSelectionMode()) {
			g.setColor(new Color(200, 100, 100, 30));
	        g.fillRect(xBegin, 0, xEnd - xBegin, getHeight() - 1);
		} else {
			g.setColor(new Color(150, 150, 150, 50));
	        g.fillRect(xBegin, 0, xEnd - xBegin, getHeight() - 1);
		}
			
		if (SolvaZoMain.mainFrame.isSelectionMode()) {
			g.setColor(new Color(200, 100, 100, 70));
		} else {
			g.setColor(new Color(150, 150, 150, 70));
		}
		
		g.drawRect(xBegin, 0, xEnd - xBegin, getHeight() - 1);
	}

	/**
	 * Draws the informational text on the preview panel, depending on the current photo's type.
	 *
	 * @param g Graphics2D context.
	 */

	public void drawInfoText(Graphics2D g){

		Photo2 currentPhoto = photos.get(this.currentIndex);
	    g.setColor(Color.LIGHT_GRAY);
		Font font0 = g.getFont();
		g.setFont(getFont().deriveFont(UiScale.getInstance().getSmallerSize()));
		
	    g.drawString(Messages.get(Messages2.get("")), 30, 45);
		if(!currentPhoto.isRaw()){
			g.drawString(Messages.get(LocalizedText.get("")), 30, 70);
	    }
		else if(this.getCurrentFilePath().toLowerCase().endsWith(Messages2.get(""))){
			g.drawString(Messages.get(LocalizedText.get("")), 30, 70);
			g.drawString(Messages.get(Messages2.get("")), 30, 85);
			g.drawString(Messages.get(LocalizedText.get("")), 30, 125);
		} 
		else{
			g.drawString(Messages.get(Messages2.get("")), 30, 70);
			g.drawString(Messages.get(LocalizedText.get("")), 30, 85);
			g.drawString(Messages.get(Messages2.get("")), 30, 100);
			g.drawString(Messages.get(LocalizedText.get("")), 30, 125);
		}
	    g.setFont(font0);		
	}
	
	/**
	 * Draws the curve graphs of the series.
	 *
	 * @param g            Graphics context.
	 * @param photos       Photo series data for drawing graphs.
	 */
	private void drawGraphs(Graphics2D g, Photo photos) {
		if (photos.isEmpty())
			return;

		if (!this.showGraph)
			return;
		
		if (SolvaZoMain.mainFrame.getGraphOptions().getAllCurvesToggle().isSelected()) {
			drawAllCurves(g, photos);
		} else {

		if(photos.hasDataCurve()) {
			drawDataCurve(g, photos);
		}
		drawWidePolyline(g, photos, SolvaZoMain.mainFrame.isFullPreviewMode());
		drawOverlays(g, photos, SolvaZoMain.mainFrame.isFullPreviewMode());
		drawAllOverlays(g, photos);

		drawIndicators(g, photos, SolvaZoMain.mainFrame.isFullPreviewMode());
		}
	}

	/**
	 * Computes the AffineTransform for drawing an image onto the panel,
	 * applying rotations and mirroring for the various orientations.
	 *
	 * @param orientation   Orientation code (1-8).
	 * @param drawnHeight   The height of drawn image on panel.
	 * @param drawnWidth    The width of drawn image on panel.
	 * @param aspectRatio1  The image aspect ratio.
	 * @param windowRatio1  The panel aspect ratio.
	 * @param panelWidth2   The panel width.
	 * @param panelHeight2  The panel height.
	 * @param imageOffset   The image's X offset on panel.
	 * @return The AffineTransform to apply for drawing the image correctly.
	 */

	public static AffineTransform computeTransform(int orientation,
			int drawnHeight,
			int drawnWidth,
			double aspectRatio1,
			double windowRatio1, int panelWidth2, int panelHeight2, int imageOffset){
		// Угол поворота, зависит от значения ориентации
		double rotationRequired = rotationAngle(orientation);
		int locationX = orientationSign(orientation);
		
		AffineTransform at = AffineTransform.getTranslateInstance(0, 0);

		// Переворот на 90 градусов если значение ориентации - 5,6,7,8

        float scaledWidth = drawnHeight;
        float scaledHeight = drawnWidth;
		if (orientation > 4) {
			if (drawnWidth > drawnHeight) {
				if(aspectRatio1 > windowRatio1){
					at.concatenate(AffineTransform.getScaleInstance(1/windowRatio1,
							1/windowRatio1));
					scaledWidth = (int)(drawnWidth/windowRatio1);
					scaledHeight = (int)(drawnHeight/windowRatio1);
					at.translate(-drawnWidth*(1-windowRatio1)/2, (drawnHeight-scaledHeight)*aspectRatio1/2);		
				} else {
					at.concatenate(AffineTransform.getScaleInstance(1/aspectRatio1, 1/aspectRatio1));
					scaledWidth = (int)(drawnWidth/aspectRatio1);
					scaledHeight = (int)(drawnHeight/aspectRatio1);
					boolean useOriginal = false;
					if(useOriginal) {
						switch (orientation) {
						case 5: at.translate(-panelWidth2*(1-aspectRatio1)/2, -(drawnWidth-scaledWidth)/(1-windowRatio1) - drawnWidth/2); break;
						case 7: at.translate(-panelWidth2*(1-aspectRatio1)/2, -(drawnWidth-scaledWidth)/(1-aspectRatio1) - drawnWidth/2); break;
						default: at.translate(-panelWidth2*(1-aspectRatio1)/2, (drawnHeight-scaledHeight)*aspectRatio1/2);
						}
					} else {
						at.translate(-panelWidth2*(1-aspectRatio1)/2, (drawnHeight-scaledHeight)*aspectRatio1/2);	
					}
				}
			} else {
				if((1/aspectRatio1) > windowRatio1){
					at.concatenate(AffineTransform.getScaleInstance(windowRatio1, windowRatio1));
					at.translate(-panelWidth2*(1-1/windowRatio1)/2, -panelHeight2*(1-1/windowRatio1)/2);
					scaledWidth = (int)(drawnWidth*windowRatio1);
					scaledHeight = (int)(drawnHeight*windowRatio1);
				} else {
					at.concatenate(AffineTransform.getScaleInstance(1/aspectRatio1, 1/aspectRatio1));
					scaledWidth = (int)(drawnWidth/aspectRatio1);
					scaledHeight = (int)(drawnHeight/aspectRatio1);
					at.translate(-panelWidth2*(1-aspectRatio1)/2, -panelHeight2*(1-aspectRatio1)/2);
				}
			}
			
		}

		at.concatenate(AffineTransform.getRotateInstance(-rotationRequired,
				panelWidth2/2, panelHeight2/2 ));
		
		if(orientation > 4){
			float tempWidth = scaledWidth;
			scaledWidth = scaledHeight;
			scaledHeight = tempWidth;
		}
		if (locationX == 1) {
		
				at.concatenate(AffineTransform.getScaleInstance(-locationX, 1));
				if(orientation > 4 && drawnWidth > drawnHeight){ 
					at.translate(-drawnWidth, 0);
				} else {
					at.translate(-drawnWidth -2*imageOffset, 0);
				}
				
			
		}		
		return at;
		
	}
	
	/**
	 * Draws a curve line through the given points without forcing the solid style.
	 *
	 * @param g          Graphics2D context.
	 * @param xList      X-coordinates of curve points.
	 * @param yList      Y-coordinates of curve points.
	 * @param color      Color of the curve.
	 */
	private void drawCurveLineSolid(Graphics2D g, LinkedList<Integer> xList, LinkedList<Integer> yList, Color color) {
		this.drawCurveLine(g, xList, yList, color, false);
	}

	/**
	 * Draws the dashed marker of the current frame, placed by its position within the selection.
	 *
	 * @param g         Graphics2D context.
	 * @param selection Indices of selected frames.
	 */
	private void drawSelectionMarker(Graphics2D g, int[] selection) {
	
		int lastRow = this.currentIndex;
		Stroke stroke = g.getStroke();
        Color oldColor = g.getColor();
        
        if(selection.length < photos.size() ) {
	        for(int i = 0; i < selection.length; i++) {
	        	if(lastRow == selection[i]) {
	        		lastRow = i;
	        		break;
	        	}
				if(i == selection.length-1){
					return;
				}
	        }
        }
        
        if (lastRow < 0 ) {
			return;
        }

		if (SolvaZoMain.mainFrame.isSelectionMode()) {
			g.setColor(new Color(200, 100, 100, 100));
		} else {
			g.setColor(new Color(200, 200, 200, 100));
		}
		
		Stroke dashed = new BasicStroke(3,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,4,new float[]{6, 6},6);
		g.setStroke(dashed);
		
		int xPos = (selection.length>1) ? getWidth() * lastRow / (selection.length - 1) : 1;

		int begin = 4;
		int end = getHeight() - 4;
		
		g.drawLine(xPos, begin, xPos, end);
		dashed = new BasicStroke(3,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,4,new float[]{6, 6},0);
		g.setStroke(dashed);
		g.setColor(new Color(20, 20, 20, 100));
		g.drawLine(xPos, begin, xPos, end);
		g.setPaintMode();
		
		g.setColor(oldColor);
	}

	/**
	 * Draws the values as a curve and a marker for each frame whose mode matches the field.
	 *
	 * @param g           Graphics2D context.
	 * @param photos      Photo series data.
	 * @param values      Values for curve points (y coordinates).
	 * @param fieldId     Field ID of the curve.
	 * @param color       Color of the curve.
	 * @param minValue    Minimum y-value for scaling (graph space).
	 * @param maxValue    Maximum y-value for scaling (graph space).
	 */
	public void drawValueMarkers(Graphics2D g, Photo photos, Object[] values, String fieldId, Color color, double minValue, double maxValue) {
		double vRange = maxValue - minValue;

		LinkedList<Integer> xPoints = new LinkedList<Integer>(); 
		LinkedList<Integer> yPoints = new LinkedList<Integer>(); 
		
		g.setColor(color);
		
		g.setStroke(thickStroke);


		for (int i = 0; i < photos.size(); i++) {
			Photo2 photo = photos.get(i);

			if (photo == null) {
				return;
			}
			Double d = null;
			if (photo != null && (values != null)) {
				Object obj = values[i];
				if (obj instanceof Double) {
					d = (Double) obj;
				}
				if (obj instanceof Integer) {
					d = ((Integer) obj).doubleValue();
				}
			}

			int xc = (int) MathUtils.round((float) getWidth() * i / (photos.size() - 1), 0);
			int yc = 0;
			
			if(d == null) {
				yc = getHeight();
			} else {
				yc = getHeight() - (int) (getHeight() * (d - minValue) / vRange);
			}

			if (d != null) {
				xPoints.add(xc);
				yPoints.add(yc);
			}
			
			
			
			Stroke oldStroke = g.getStroke();
			Color oldColor = g.getColor();
			g.setStroke(new BasicStroke(1));

			if (photo.getMode() == 1 && !fieldId.startsWith(LocalizedText.get(""))) {
	    	  	Polygon marker = new Polygon(new int[] {(int)(xc), (int)(xc + 6), (int)(xc), (int)(xc - 6), (int)(xc)}, new int[] {(int)(yc - 6), (int)(yc), (int)(yc + 6), (int)(yc), (int)(yc - 6)}, 5);
				g.setColor(Color.GRAY);
				g.fillPolygon(marker);
				g.setColor(new Color(50, 50, 50));
		          g.drawPolygon(marker);
		          
			} else if (photo.getMode() == 2 && fieldId.contains(Messages2.get(""))) {

	    	  	Polygon marker = new Polygon(new int[] {(int)(xc), (int)(xc + 6), (int)(xc - 6), (int)(xc)}, new int[] {(int)(yc - 6), (int)(yc + 6), (int)(yc + 6), (int)(yc - 6)}, 4);
				g.setColor(SolvaZoMain.BAR_MARKER_COLOR);
				g.fillPolygon(marker);
				g.setColor(new Color(100, 50, 25));
				g.drawPolygon(marker);

			} else if (photo.getMode() == 3 && fieldId.contains(LocalizedText.get(""))){
				g.setColor(SolvaZoMain.BAR_MARKER_COLOR);
	    	  	Polygon marker = new Polygon(new int[] {(int)(xc), (int)(xc + 6), (int)(xc - 6), (int)(xc)}, new int[] {(int)(yc - 6), (int)(yc + 6), (int)(yc + 6), (int)(yc - 6)}, 4);
				g.fillPolygon(marker);
				g.setColor(new Color(100, 50, 25));
				g.drawPolygon(marker);
			} else if (photo.getMode() == 4 && !fieldId.startsWith(Messages2.get("")) && !fieldId.startsWith(LocalizedText.get(""))){
			  	Polygon marker = new Polygon(new int[] {(int)(xc), (int)(xc + 6), (int)(xc), (int)(xc - 6), (int)(xc)}, new int[] {(int)(yc - 6), (int)(yc), (int)(yc + 6), (int)(yc), (int)(yc - 6)}, 5);
				g.setColor(SolvaZoMain.DIAMOND_MARKER_COLOR);
				g.fillPolygon(marker);
				g.setColor(new Color(50, 50, 50));
		          g.drawPolygon(marker);
			} else if (photo.getMode() == 5 && (fieldId.startsWith(Messages2.get("")) || fieldId.startsWith(LocalizedText.get("")))){
			      g.setColor(SolvaZoMain.SQUARE_MARKER_COLOR);
			      g.setStroke(new BasicStroke(3.5f));
			      g.drawRect(xc - 4, yc - 4, 8, 8);
			      g.setColor(new Color(50, 50, 50));
			      g.setStroke(new BasicStroke(1));
			      g.drawRect(xc - 5, yc - 5, 10, 10);
			      g.drawRect(xc - 3, yc - 3, 6, 6);
			}
			
			
			g.setStroke(oldStroke);
			g.setColor(oldColor);
			
		}

		drawCurveLineSolid(g, xPoints, yPoints, color);
	}
	
	/**
	 * Sets whether graphs (curves) should be visible.
	 *
	 * @param showsGraph If true, show graphs overlay.
	 */
	public void setShowGraph(boolean showsGraph) {
		this.showGraph = showsGraph;
	}

	// Whether the reference area, crop outlines and curves are left out of the preview
	private boolean overlayHidden = false;

	// Zoom level the preview was last set to
	private int zoomLevel = 0;

	/**
	 * Sets whether the overlays (reference area, crop outlines, curves, timecode) are drawn.
	 *
	 * @param visible If true, draw the overlays.
	 */
	public void setOverlayVisible(boolean visible) {
		this.overlayHidden = !visible;
		repaint();
	}

	public boolean isOverlayHidden() {
		return overlayHidden;
	}

	/**
	 * Sets the zoom level and repaints.
	 *
	 * @param level The zoom level.
	 */
	public void setZoomLevel(int level) {
		this.zoomLevel = level;
		repaint();
	}

	/**
	 * Returns the slider bar under the preview, which moves through the frames.
	 */
	public MainWindow.SliderBar getSliderPanel() {
		return SolvaZoMain.mainFrame.getControlPanel();
	}

	/**
	 * Redraws the preview of the current frame.
	 */
	public void update() {
		repaint();
	}

	/**
	 * Draws text with an outline (for improved visibility over images).
	 *
	 * @param g     Graphics2D context.
	 * @param text  Text to draw.
	 * @param locationX     X position.
	 * @param locationY     Y position.
	 * @param textColor      Color of the text.
	 */
	public void drawOutlinedText(Graphics2D g, String text, int locationX, int locationY, Color textColor) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Color oldColor = g.getColor();
		
		g.setColor(new Color(50, 50, 50));
		g.drawString(text, locationX + 1, locationY + 1); // diagonal
		g.drawString(text, locationX - 1, locationY - 1);
		g.drawString(text, locationX + 1, locationY - 1);
		g.drawString(text, locationX - 1, locationY + 1);
		g.drawString(text, locationX, locationY  + 1);  // orthogonal
		g.drawString(text, locationX, locationY - 1);
		g.drawString(text, locationX + 1, locationY);
		g.drawString(text, locationX - 1, locationY);
		
		g.setColor(textColor);
		g.drawString(text, locationX, locationY);
		
		g.setColor(oldColor);
	}

	/**
	 * Draws a dot at each curve point.
	 *
	 * @param g     Graphics2D context.
	 * @param xp    X array for points.
	 * @param yp    Y array for points.
	 * @param color Color for the dots.
	 * @param size  Diameter of dot.
	 */
	private void drawDots(Graphics2D g, int[] xp, int[] yp, Color color, int size) {
		Color oldColor = g.getColor();
		Composite oldComposite = g.getComposite();
		g.setColor(color);
		g.setComposite(AlphaComposite.SrcOver);
        if(xp == null || yp ==null || xp.length == 0 || yp.length == 0) {
        	return;
        }
        
        for (int i = 0; i < xp.length; i++) {
        	if(size > 2){
	        	g.setColor(color.darker());
				g.fillOval((int) (xp[i] - (size+3)/2), (int) (yp[i] - (size+3)/2), size + 3, size + 3);
        	}
        	g.setColor(color);
  			g.setComposite(AlphaComposite.SrcOver);
			g.fillOval((int) (xp[i] - (size+1)/2), (int) (yp[i] - (size+1)/2), size + 1, size + 1);
			
		}
        g.setColor(oldColor);
		g.setComposite(oldComposite);
	}

	/**
	 * Draws the static logo image on the panel background (usually when no photo is loaded).
	 *
	 * @param g Graphics2D context.
	 */
	public void drawLogo(Graphics2D g){
		if(logo == null) {
			return;
		}
		PreviewPanel.panelWidth = 0;
        PreviewPanel.panelHeight = 0;
		PreviewPanel.imageOffsetX = 0;
		PreviewPanel.imageOffsetY = 0;
		int pw = getSize().width-1;
		int ph = getSize().height-1;
		int iw = PreviewPanel.logo.getWidth()/3*2;
		int ih = PreviewPanel.logo.getHeight()/3*2;


		float margin = LOGO_MARGIN;
		

		if(iw > pw - pw*margin){
			iw = pw - (int)(pw*margin);
			ih = (int) (iw*PreviewPanel.logoAspect);
		}
		if(ih > ph - ph*margin){
			ih = ph - (int)(ph*margin);
			iw = (int) (ih/PreviewPanel.logoAspect);
		}
		if(PreviewPanel.logo != null){
			g.drawImage(PreviewPanel.logo, pw/2-iw/2+1, ph/2-ih/2+1, iw, ih, this);
		}
	}

	/**
	 * Passes the time code and capture time of the current frame to the main frame.
	 *
	 * @param g Graphics2D context.
	 */
	public void drawTimecode(Graphics2D g) {
		if(currentIndex>=photos.size()){
			currentIndex = photos.size()-1;
		}
		int step = this.currentIndex;
		if(step<0){
			return;
		}
		Color oldColor = g.getColor();

		String sTime = Messages2.get("");
		// build current time code
		if (step >= 0) {
            int frameRate = LRTSettings.getInstance().playbackFps;

			int sec = ((int) (step / frameRate) % 60);
			int min = ((int) (step / frameRate / 60));
			int frame = step % frameRate;

			String minStr = min +""; 
			minStr = (minStr.length() == 1) ? ""+minStr : minStr;
			String secStr = sec +""; 
			secStr = (secStr.length() == 1) ? ""+secStr : secStr;
			String frameStr = frame +"";
			frameStr = (frameStr.length() == 1) ? ""+frameStr : frameStr;
			sTime = minStr + ""+ secStr + ""+frameStr;
			sTime += "" + ((int) step + (LRTSettings.getInstance().countFromOne ? 1 : 0)) + "";
		} 
        String timeString = "";
		if(currentIndex>=photos.size()){
			currentIndex = photos.size()-1;
		}

        Photo2 pp = null;
        pp = photos.get(this.currentIndex);
        if(pp != null && pp.getDateText() != null && LRTSettings.getInstance().showCaptureTime) {
            Object s = pp.getDateText();
            String str = s.toString();
            if (str.length() > 15 && str.length() <= 19) {
                String date = s.toString().substring(str.length()-8,str.length());
                timeString +=""+date+"";
            } else if (str.length() > 19) {
                String date =s.toString().substring(11,19);
                timeString +=""+date+"";
            }
        }
		
		SolvaZoMain.mainFrame.setTimecodeText(sTime);
		SolvaZoMain.mainFrame.setCaptureTimeText(timeString);
	}

	/**
	 * Returns the width of the drawn image after orientation handling.
	 *
	 * @return Scaled width.
	 */
	public float getScaledWidth() {
		return scaledWidth;
	}

	/**
	 * Sets the data series and moves the view to the given frame index.
	 *
	 * @param series    The new data series.
	 * @param index     The index of the frame to show.
	 */
	public void showSeries(Photo series, int index){
		if(PreviewPanel.locked) {
			return;
		}
		
		if (series == null || index < 0) {
			return;
		}
		
		this.dataSeries = series;
		MainWindow.runLater(() -> repaint());
		this.currentIndex = index;
		
		if(this.currentIndex < 0){
			this.currentIndex = 0;
		}
		
	}

	/**
	 * Returns the rotation angle in radians based on the orientation code.
	 *
	 * @param orientation1 Orientation code (1-8).
	 * @return Rotation angle in radians.
	 */
	private static double rotationAngle(int orientation1){
		double rotationRequired = 0;
		switch (orientation1) {
		case 1:
			rotationRequired = Math.toRadians(0);
			break;
		case 2:
			rotationRequired = Math.toRadians(0);
			break;
		case 3:
			rotationRequired = Math.toRadians(-180);
			break;
		case 4:
			rotationRequired = Math.toRadians(-180);
			break;
		case 5:
			rotationRequired = Math.toRadians(-270);
			break;
		case 6:
			rotationRequired = Math.toRadians(-90);
			break;
		case 7:
			rotationRequired = Math.toRadians(-90);
			break;
		case 8:
			rotationRequired = Math.toRadians(-270);
			break;
		default:
		}
		return rotationRequired;
	}

	/**
	 * Indicates whether the application is currently busy (background work in progress).
	 *
	 * @return True if busy; false if idle.
	 */
	
	public boolean isBusy() {
		return ((SolvaZoMain.mainFrame != null) && 
				SolvaZoMain.mainFrame.backgroundTask != null && 
		   	!SolvaZoMain.mainFrame.backgroundTask.isDone() &&
		   	!SolvaZoMain.mainFrame.backgroundTask.isCancelled());
	}

	/**
	 * Draws a circle on the start curve for every frame that has flag 4 set.
	 *
	 * @param g            Graphics2D context.
	 * @param expositions  Photo series data.
	 */
	private void drawHighlightDots(Graphics2D g, Photo expositions) {
		Color oldColor = g.getColor();
        Stroke stroke = g.getStroke();

        Color cc = ColorPalette.startCurveColor;
        Color ccd = ColorPalette.startCurveColor.darker();
		
        g.setStroke(new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g.setColor(cc);
		for (int index = 0; index < expositions.size(); index++) {
			Photo2 photo = expositions.get(index);
			if (photo == null) {
				continue;
			}
			Double exp = null;
			exp = photo.getStart();
			if (exp == null) {
				continue;
			}
			if (photo.isFlagSet(4)) {
				int xpos = (int) ((((float)getWidth() * index) / (expositions.size() - 1)));
				int ypos = getHeight() - (int) (getHeight() * exp);
				g.setColor(cc);
				g.fillOval(xpos - 5, ypos - 5, 10, 10);
				g.setColor(ccd);
				g.drawOval(xpos - 5, ypos - 5, 10, 10);
			}

		}
		g.setColor(oldColor);
		g.setStroke(stroke);
	}

	/**
	 * Returns whether the drawn image is taller than wide for orientations 1-4,
	 * or wider than tall for orientations 5-8.
	 *
	 * @return True if rotated orientation; false otherwise.
	 */
	public boolean isRotated(){
		return (orientation <= 4  && drawnHeight > drawnWidth) 
				|| (orientation > 4  && drawnWidth > drawnHeight);	
	}

	/**
	 * Draws the curve groups selected in the curve selector.
	 *
	 * @param g         Graphics2D context.
	 * @param photos    Photo series data.
	 */
	private void drawAllCurves(Graphics2D g, Photo photos) {
		Color oldColor = g.getColor();
		Stroke oldStroke = g.getStroke();
		
		boolean showItalic = false;
		
		g.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

		LinkedList<Integer> xList = new LinkedList<Integer>(); 
		LinkedList<Integer> yList = new LinkedList<Integer>(); 

		
		if(SolvaZoMain.mainFrame.getGraphOptions().getCurveSelector().showsPrimaryCurves()) {
			for (int index = 0; index < photos.size(); index++) {
				Photo2 photo = photos.get(index);
				if (photo == null || photo.getEnd() == null) {
					continue;
				}
				Double exp = null;
				exp = photo.getEnd();
				int xpos = (int) ((((float)getWidth() * index) / (photos.size() - 1)));
				int ypos = getHeight();
				if (exp != null) {
					ypos = getHeight() - (int) (getHeight() * exp);
					xList.add(xpos);
					yList.add(ypos);
				}
				
				
			}
			
			drawCurveLine(g, xList, yList, ColorPalette.primaryCurveColor, showItalic);
			
			
			xList = new LinkedList<Integer>(); 
			yList = new LinkedList<Integer>(); 
			
			for (int index = 0; index < photos.size(); index++) {
				Photo2 photo = photos.get(index);
				if (photo == null || photo.getEndReference() == null) {
					continue;
				}
				Double exp = null;
				exp = photo.getEndReference();
				int xpos = (int) ((((float)getWidth() * index) / (photos.size() - 1)));
				int ypos = getHeight();
				if (exp != null) {
					ypos = getHeight() - (int) (getHeight() * exp);
					xList.add(xpos);
					yList.add(ypos);
				}
				
				
			}
			
			drawCurveLine(g, xList, yList, ColorPalette.primaryCurveColor.darker(), showItalic);
		}

		

		if(SolvaZoMain.mainFrame.getGraphOptions().getCurveSelector().showsSecondaryCurves()) {
			
			xList = new LinkedList<Integer>(); 
			yList = new LinkedList<Integer>(); 
			
			for (int index = 0; index < photos.size(); index++) {
				Photo2 photo = photos.get(index);
				if (photo == null || photo.getSecondaryValue() == null) {
					continue;
				}
				Double exp = null;
				exp = photo.getSecondaryValue();
				int xpos = (int) ((((float)getWidth() * index) / (photos.size() - 1)));
				int ypos = getHeight();
				if (exp != null) {
					ypos = getHeight() - (int) (getHeight() * exp);
					xList.add(xpos);
					yList.add(ypos);
				}
				
				
			}
			drawCurveLine(g, xList, yList, Color.ORANGE, showItalic);
			
			
			xList = new LinkedList<Integer>(); 
			yList = new LinkedList<Integer>(); 
			
			for (int index = 0; index < photos.size(); index++) {
				Photo2 photo = photos.get(index);
				if (photo == null || photo.getShift() == null) {
					continue;
				}
				Double exp = null;
				exp = photo.getShift();
				int xpos = (int) ((((float)getWidth() * index) / (photos.size() - 1)));
				int ypos = getHeight();
				if (exp != null) {
					ypos = getHeight() - (int) (getHeight() * exp);
					xList.add(xpos);
					yList.add(ypos);
				}
				
				
			}
			
			drawCurveLine(g, xList, yList, Color.ORANGE.darker(), showItalic);
			
		}

		if(SolvaZoMain.mainFrame.getGraphOptions().getCurveSelector().showsTertiaryCurves()) {

			xList = new LinkedList<Integer>(); 
			yList = new LinkedList<Integer>(); 

			for (int index = 0; index < photos.size(); index++) {
				Photo2 photo = photos.get(index);
				if (photo == null) {
		
					continue;
				}
				Double exp = null;
				exp = photo.getTertiaryValue();
				int xpos = (int) ((((float)getWidth() * index) / (photos.size() - 1)));
				int ypos = getHeight();
				if (exp != null) {
					ypos = getHeight() - (int) (getHeight() * exp);
					xList.add(xpos);
					yList.add(ypos);
				}
				
				
			}
			drawCurveLine(g, xList, yList, Color.PINK, showItalic);

			
			xList = new LinkedList<Integer>(); 
			yList = new LinkedList<Integer>(); 

			for (int index = 0; index < photos.size(); index++) {
				Photo2 photo = photos.get(index);
				if (photo == null || photo.getTertiaryShift() == null) {
					continue;
				}
				Double exp = null;
				exp = photo.getTertiaryShift();
				int xpos = (int) ((((float)getWidth() * index) / (photos.size() - 1)));
				int ypos = getHeight();
				if (exp != null) {
					ypos = getHeight() - (int) (getHeight() * exp);
					xList.add(xpos);
					yList.add(ypos);
				}
				
				
			}
			
			drawCurveLine(g, xList, yList, Color.PINK.darker(), showItalic);
				
			
		}
		
	    g.setColor(oldColor);
		g.setStroke(oldStroke);
		
	}

	/**
	 * Draws the reference values of the series as a wide polyline.
	 *
	 * @param g          Graphics2D context.
	 * @param photos     Photo series data.
	 * @param showAll    True to draw the start reference values, false for the end reference values.
	 */
	private void drawWidePolyline(Graphics2D g, Photo photos, boolean showAll) {
		
		if(SolvaZoMain.mainFrame.isCompactMode() && !showAll)	return;
		if(SolvaZoMain.mainFrame.isCompactMode() && !SolvaZoMain.mainFrame.toolbar.getReferenceToggle().isSelected()) return;

		LinkedList<Integer> xList = new LinkedList<Integer>(); 
		LinkedList<Integer> yList = new LinkedList<Integer>(); 

		g.setColor(ColorPalette.referenceCurveColor);

		
		Stroke stroke0 = g.getStroke();
		g.setStroke(new BasicStroke(6, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		
		
		for (int i = 0; i < photos.size(); i++) {
			Photo2 photo = (Photo2)photos.get(i);
			if (photo == null) {
				continue;
			}
			Double d = null;

			d = (showAll) ? (Double)photo.getStartReference() : (Double)photo.getEndReference();
			if(d != null) {
				int xc = (int) ((((float)getWidth() * i) / (photos.size() - 1)));
				int yc = getHeight() - (int) (getHeight() * d);
	
				xList.add(xc);
				yList.add(yc);
			}
			
		}
		
		g.drawPolyline(IntArrays.toArray(xList), IntArrays.toArray(yList), xList.size());
		
		g.setStroke(stroke0);
		

  	
	}

	public float getHorizontalMargin() {
		return (((float)getWidth()-getScaledWidth())/2);
	}
	
	
	
}
