/*
 * Table cell editor that edits a number in a small undecorated popup dialog holding a text field,
 * a slider and min and max labels, placed over the cell. While the popup shows, a glass pane on
 * the table's root pane takes mouse input. getTableCellEditorComponent resets the range, snapshots
 * the original text and shows the popup. stopCellEditing parses and range-checks the text, then
 * either commits and refreshes the main frame or restores the old value. The cell itself shows a
 * DisplayLabel. row and originalText are shared with the listener classes given this editor.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import solvazo.SolvaZoMain;
import solvazo.PhotoTableModel;
import solvazo.UiScale;
import solvazo.photo.Photo2;

public class RangeCellEditor extends AbstractCellEditor implements TableCellEditor
	{
	public DecimalFormat valueFormat;
	public DecimalFormat intFormat;
	public static NumberFormat defaultFormat = NumberFormat.getInstance(new Locale(BaseMethodTable.decode(""),SanitizingReader.decode("")));
	public double maxValue;
	public double minValue;
	/**
	 * Restored into minValue and maxValue at each edit so a narrowed row range does not carry
	 * over.
	 */
	public double columnMax, columnMin; // the column's own range, which an edit starts from
	public String valueType;
	public int kind=0;
	public int row=0;
	public String originalText;
	public JPanel contentPanel;
	public JLabel minLabel;
	public JDialog popup;
	public JFormattedTextField textField;
	public JLabel maxLabel;
	public DisplayLabel displayLabel;
	public Object originalValue;
	public ScaledSlider slider;
	public final JComponent glassPane;
	
	public Font editorFont;
	public Font labelFont;
	
	
	public RangeCellEditor(double min, double max,String type, int kind)
		{
		SolvaZoMain.getInstance();
		popup=new JDialog(SolvaZoMain.mainFrame, false);
		displayLabel = new DisplayLabel();
		originalValue=null;
		originalText="";
		maxValue=Double.MAX_VALUE;
		// Double.MIN_VALUE is the smallest positive double; both bounds are overwritten a few
		// lines later.
		minValue=Double.MIN_VALUE;
		contentPanel=new JPanel();
		maxLabel=new JLabel();
		minLabel=new JLabel();
		slider=new ScaledSlider(0.0, 0.0, 0.0, 0.001);
		glassPane=new JPanel(null);
		editorFont=new Font(BaseMethodTable.decode(""), Font.BOLD, (int)UiScale.getInstance().getLargeSize());
		labelFont=new Font(SanitizingReader.decode(""),Font.BOLD,(int)UiScale.getInstance().getSmallerSize());
		this.valueType="";
		this.maxValue=this.columnMax=max;
		this.minValue=this.columnMin=min;
		this.valueType=type;
		this.kind=kind;
		
		if(valueType.equals(""))
			{			
			// Scale 0.01 with the locale default format serves fractional values; the last branch
			// uses scale 1.0 and an ungrouped DecimalFormat for whole numbers.
			slider.setScale(0.01);
			textField = new JFormattedTextField(defaultFormat);
			}
		else if(valueType.equals(""))
			{
			// Returns before the popup is assembled, so textField stays null and none of the setup
			// below runs.
			return ;
			}
		else
			{
			slider.setScale(1.0);
			DecimalFormat editorFormat=new DecimalFormat();
			editorFormat.setGroupingUsed(false);
			textField=new JFormattedTextField(editorFormat);
			}
		glassPane.setLayout(null);
		glassPane.setOpaque(false);
		glassPane.addMouseListener(new EditorMouseListener(this));
		popup.setUndecorated(true);
		popup.setBackground(new Color(50,50,50,80));
		valueFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(BaseMethodTable.decode(""),SanitizingReader.decode("")));
		valueFormat.applyPattern(BaseMethodTable.decode(""));
		
		intFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(SanitizingReader.decode(""),BaseMethodTable.decode("")));
		intFormat.applyPattern(SanitizingReader.decode(""));

		displayLabel.setFont(displayLabel.getFont().deriveFont(UiScale.getInstance().getSmallSize()));
		textField.setFont(editorFont);
		textField.setHorizontalAlignment(JTextField.CENTER);
		textField.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		// RangeValidator, the key adapter and the slider listener all receive this editor and
		// share its fields.
		textField.getDocument().addDocumentListener(new RangeValidator(this));
		textField.addKeyListener(new CellEditorKeyAdapter(this));
		slider.addChangeListener(new EditorSliderListener(this));
		
		popup.getContentPane().add(contentPanel);
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(textField, BorderLayout.NORTH); // the blank layout names can't place them
		minLabel.setHorizontalAlignment(JLabel.LEFT);
		maxLabel.setHorizontalAlignment(JLabel.RIGHT);
		minLabel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		maxLabel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		minLabel.setFont(labelFont);
		maxLabel.setFont(labelFont);
		JPanel labels=new JPanel();
		labels.setLayout(new GridLayout(1,2));
		labels.add(minLabel);
		labels.add(maxLabel);
		contentPanel.add(labels, BorderLayout.SOUTH);
		contentPanel.add(slider, BorderLayout.CENTER);
		}
		
	@Override
	public Component getTableCellEditorComponent(JTable table,Object value, boolean isSelected,int row, int column)
		{
		this.row=row;
		this.maxValue=this.columnMax;
		this.minValue=this.columnMin;
		
		// some photos limit this column to the range -10 to 10
		if((kind-PhotoTableModel.dataColumnOffset)==Photo2.FIXED_RANGE_COLUMN)
			{
			// The row index is used directly as an index into the main frame's photo list.
			Photo2 photo=SolvaZoMain.mainFrame.getPhotos().get(row);
		
			if (photo.getLabel() !=null && photo.getLabel().equals(SanitizingReader.decode("")))
				{
				this.maxValue=10.0;
				this.minValue=-10.0;
				}
			}
				
		this.textField.setValue(value);
		this.originalValue=value;
		// stopCellEditing compares against this text to detect an unchanged edit.
		this.originalText=this.textField.getText();

       	if(this.valueType.equals(""))
    		{
    		this.slider.setScale(0.01);
    		this.slider.setScaledValue(((Double)value).doubleValue());
        	
        	this.maxLabel.setText(this.valueFormat.format(this.maxValue));
        	this.minLabel.setText(this.valueFormat.format(this.minValue));
        	}
    	else if(this.valueType.equals(""))
        	{
        	// This branch returns a plain text field and opens no popup.
        	return new JTextField();
    		}
    	else
    		{
        	this.slider.setScale(1.0);
        	// The value must be an Integer here or the cast throws.
        	this.slider.setValue((Integer)value);
        	
    		this.maxLabel.setText(this.intFormat.format(this.maxValue));
        	this.minLabel.setText(this.intFormat.format(this.minValue));
    		}
    	this.slider.setMaxScaled(this.maxValue);
   		this.slider.setMinScaled(this.minValue);
   		
    	SolvaZoMain.getInstance();
    	Rectangle r=SolvaZoMain.mainFrame.getTable().getCellRect(row, column, false);
    	Point p = r.getLocation();
    	SolvaZoMain.getInstance();
    	SwingUtilities.convertPointToScreen(p, SolvaZoMain.mainFrame.getTable());

    	int x=p.x;
    	int y=p.y;
    	int width=130;
    	int height=65;
    	// The popup is clamped to the frame's right and bottom edges, then shifted 20 left and 10
    	// up; with the frame at x 0 and width 1000, a cell at x 950 gives 870 and then 850.
    	int maxX=SolvaZoMain.mainFrame.getBounds().width+SolvaZoMain.mainFrame.getBounds().x;
    	int maxY=SolvaZoMain.mainFrame.getBounds().height+SolvaZoMain.mainFrame.getBounds().y;
    	if (x+width>maxX) x=maxX-width;
    	if(y+height>maxY) y=maxY-height;
    	x=x-20;
    	y=y-10;
		popup.setBounds(x,y,130,65);
		this.textField.setCaretPosition(0);
		JRootPane rootPane = table.getRootPane();
		// The glass pane covers the table so mouse input goes to EditorMouseListener until editing
		// stops or is cancelled.
		rootPane.setGlassPane(this.glassPane);
		this.glassPane.setVisible(true);
		
		popup.setVisible(true);
		this.textField.selectAll();
		// The cell shows the label while the actual editing happens in the popup.
		return this.displayLabel;
		}
	
	@Override
	public boolean isCellEditable(EventObject anEvent)
		{
		if (anEvent instanceof MouseEvent)
			{
			int clickInt=2;
			// Mouse edits need a double click; keyboard and other events always start editing.
			if (((MouseEvent)anEvent).getClickCount()<clickInt) return false;
			}
		
		return true;
		}
	
	public static String removeChar(String s, char c)
		{
		// Drops every occurrence of c: "1,234" with ',' gives "1234", and an empty string stays
		// empty.
		String r = "";
	    for (int i = 0; i < s.length(); i ++)
	    	{
	       if (s.charAt(i) != c)
	            r += s.charAt(i);
	    	}
	    return r;
		}
	
	@Override
	public boolean stopCellEditing()
		{
		double value=0.0;
		boolean noException=false;
		
		// Unchanged text cancels instead of committing and reports false.
		if (this.textField.getText().equals(this.originalText))
			{
			cancelCellEditing();
			return false;
			}
		
		if (this.textField.getValue() instanceof Double)
			{
			try
				{
				String rawString = this.textField.getText().trim();
				// Commas are not stripped here, so text with grouping commas fails to parse and is
				// rejected.
				value=Double.valueOf(rawString);
				noException=true;
				}
			catch (NumberFormatException e)
				{
				noException=false;
				}
			}
		else if (this.textField.getValue() instanceof Integer)
			{
			try
				{
				String rawString = this.textField.getText();
				rawString=removeChar(rawString,',');
				value=Integer.valueOf(rawString.trim()).intValue();
				noException=true;
				}
			catch (NumberFormatException e)
				{
				noException=false;
				}
			}
		else
			{
			noException=false;
			}
		
		// A failed parse leaves value at 0.0 but noException is already false; a parsed 12 against
		// the -10 to 10 photo range is rejected.
		if (value<this.minValue || value>this.maxValue)
			{
			noException=false;
			}
		if (noException==true)
			noException=super.stopCellEditing();
		
		if (noException==true)
			{
			this.popup.setVisible(false);
			this.glassPane.setVisible(false);
			
			try
				{
				// Reformats the committed text for the cell label, falling back to the raw text if
				// valueFormat cannot parse it.
				float number=valueFormat.parse(this.textField.getText()).floatValue();
				this.displayLabel.setText(this.valueFormat.format(number));
				}
			catch (ParseException e)
				{
				this.displayLabel.setText(this.textField.getText());
				}
			
			SolvaZoMain.mainFrame.updateAfterEdit();
			noException=super.stopCellEditing();
			return noException;
			}
		else
			{	
			// A rejected edit puts the original value back and still ends editing, but reports
			// false.
			this.textField.setValue(originalValue);
			super.stopCellEditing();
			SolvaZoMain.mainFrame.updateAfterEdit();
			return false;
			}
		}
	
	@Override
	public Object getCellEditorValue()
		{
		Object value=this.textField.getValue();
		String rawString = this.textField.getText().trim();
		// Commas are stripped before parsing; text that still does not parse throws
		// NumberFormatException, and non-numeric values come back as the trimmed text.
		if (value instanceof Double)
			{
			value=removeChar(rawString,',');
			value=Double.valueOf((String)value);
			}
		else if (value instanceof Integer)
			{
			value=removeChar(rawString,',');
			value=Integer.valueOf((String)value);
			}
		else
			{
			value=rawString;
			}
		return value;
		}
	
	@Override
	public void cancelCellEditing()
		{
		super.cancelCellEditing();
		
		this.popup.setVisible(false);
		this.glassPane.setVisible(false);
		// Only Double values refresh the label; others keep the text it had.
		if (this.textField.getValue() instanceof Double)
			{
			this.displayLabel.setText(this.valueFormat.format(((Double)this.textField.getValue()).doubleValue()));
			}
		}
	
	
	/**
	 * Row of the cell most recently opened for editing.
	 */
	public int getRow()
		{
		return this.row;
		}
	
	}
