package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.io.StringReader;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.text.JTextComponent;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;

public class SwingStyles {

	
	public static final Border wideBorder = BorderFactory.createEmptyBorder(4,10,10,10);
	public static final Border smallBorder = BorderFactory.createEmptyBorder(3,3,3,3);
	public static final Border emptyBorder = BorderFactory.createEmptyBorder();
	
	public static RightAlignedRowLayout	newSpacerLayout()
	{
		RightAlignedRowLayout l = new RightAlignedRowLayout(6);
		return l;
		
	}
	
	public static void applyPanelBorder(JComponent panel)
	{
		if (panel instanceof JPanel)
			panel.setBorder(smallBorder);
	}
	
	
	public static void styleTextComponent(JTextComponent field)
	{
		field.setFont(UIManager.getFont(CodedException.unscramble("")));
		field.setEditable(false);
		field.setOpaque(false);
		if (field instanceof JTextArea)
		{
			((JTextArea)field).setWrapStyleWord(true);
			((JTextArea)field).setLineWrap(true);
		}
	}
	
	


	/**
	 * Returns a new ProportionalLayout.
	 */
	public static ProportionalLayout newFlowPanel()
	{
		ProportionalLayout p = new ProportionalLayout(java.awt.FlowLayout.LEFT, 8);
		return p;
	}



	/**
	 * Loads CSS font rules built from the given font into the HTML document of the component.
	 */
	public static void applyCssFont(JComponent comp,Font font)
	{
		String family = font.getName();
		String size = Integer.toString(font.getSize());
		String css = 		
			""+family+""+size+
			""+family+""+size+"";
		
		try {
			HTMLDocument doc = null;
			if (comp instanceof JEditorPane ) {
				if (((JEditorPane)comp).getDocument() instanceof HTMLDocument) {
					doc = (HTMLDocument)((JEditorPane)comp).getDocument();
				}
			} else {
				// other components may keep a view of an HTML document as a client property
				View v = (View)comp.getClientProperty(CodedException.unscramble(""));
				if (v!= null) {
					if (v.getDocument() instanceof HTMLDocument) {
						doc = (HTMLDocument)v.getDocument();
					}
				}
			}
			if (doc != null) {
				doc.getStyleSheet().loadRules(new StringReader(css), null);
			}
		} catch (Exception ignored)
		{
			ignored.printStackTrace();
		}
	}

	
	public static void applyDefaultFont(JComponent comp) {
		applyCssFont(comp, UIManager.getFont(HeaderReader.unscramble("")));
	}

	/**
	 * Fetches the current font of component and converts it to bold. Uses the JComponent methods.
	 * 
	 * @param component the component to be bolded
	 */
	public static void boldFont(JComponent component) {
		component.setFont(component.getFont().deriveFont(Font.BOLD));
	}

	/**
	 * Returns a new ProportionalLayout.
	 */

	public static ProportionalLayout newCenteredFlow()
	{
		ProportionalLayout p = new ProportionalLayout(java.awt.FlowLayout.CENTER, 8);
		return p;
	}

	/**
	 * Copies one UI default value to several other keys.
	 */
	public static void copyUiDefaults (){


		Object value;
		value = UIManager.get(HeaderReader.unscramble(""));
		UIManager.put(CodedException.unscramble(""),value);
		UIManager.put(HeaderReader.unscramble(""),value);
		UIManager.put(CodedException.unscramble(""),value);
		UIManager.put(HeaderReader.unscramble(""),value);
		UIManager.put(CodedException.unscramble(""),HeaderReader.unscramble(""));

	}

	/**
	 * Adds a small border to the inside of the border argument
	 *
	 * @param existing the current border
	 * @return a new border adding the smallBorder inside the argument
	 */
	public static Border addInnerBorder(Border existing) {
		return new CompoundBorder(existing,smallBorder);
	}


	/**
	 * Sets the argument to a BorderLayout with 3 horizontal and vertical gap
	 *
	 * @param sourcePanel the panel which will have a BorderLayout 
	 */
	public static void setBorderLayout(Container sourcePanel)
	{
		BorderLayout l = new BorderLayout();
		l.setHgap(3);
		l.setVgap(3);
		sourcePanel.setLayout(l);
	}



	public static BorderLayout newBorderLayout() {
		return new BorderLayout(8,8);
	}
}
