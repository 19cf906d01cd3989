/*
 * Adapts a PhotoList to a Swing table in which each row is one photo. Columns 0 to 11 map to fixed
 * photo properties. Columns from dataColumnOffset on map to parameter values at index col minus
 * dataColumnOffset, named from the vector given to the constructor. getValueAt, setValueAt,
 * getColumnName and isCellEditable each switch on the same column constants, so a change to the
 * fixed columns needs all four updated. Appends and column refreshes post their events to the
 * event thread, while setValueAt fires directly on the calling thread.
 */
package solvazo;

import com.twelvemonkeys.planted.LittleEndianRandomAccessFile;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import solvazo.photo.Photo;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

import unnamed.FullScreenHelper;
import unnamed.ParameterRegistry;

@SuppressWarnings("unchecked")
public class PhotoTableModel extends AbstractTableModel{
 
	public static int[] noIndices = new int[0];

	/**
	 * 0 on Mac and 5 elsewhere, so rows are 45 or 50 pixels high and columns are 250 or 255 wide.
	 */
	static final int layoutOffset = SolvaZoMain.isMac() ? 0 : 5;

	/**
	 * This is the number of fixed colums.
	 */
	public static int fixedColumnCount = 5;

	/**
	 * Special static columns
	 */
	public static final int COLUMN_SELECTED  = 0;
	public static final int COLUMN_NUMBER  = 1;
	public static final int COLUMN_2  = 2;
	public static final int COLUMN_3  = 3;
	public static final int COLUMN_4  = 4;
	public static final int COLUMN_5  = 5;
	public static final int COLUMN_6  = 6;
	public static final int COLUMN_7  = 7;
	public static final int COLUMN_8  = 8;
	
	public static final int COLUMN_9 = 9;
	public static final int COLUMN_10 = 10;
	public static final int COLUMN_11 = 11;
	public static final int COLUMN_12 = 12;
	public static final int COLUMN_13 = 13;
	public static final int COLUMN_14 = 14;
	public static final int COLUMN_15 = 15;
	public static final int COLUMN_16 = 16;
	
	public static int rowHeight = 45 + layoutOffset;
	public static int columnWidth = 250 + layoutOffset;
	
	/**
	 * Assigned only here, yet getValueAt and getRowCount still treat null as empty.
	 */
	private PhotoList photos = new PhotoList();
		
	/**
	 * Holds names for the parameter columns only; the fixed columns get their names in
	 * getColumnName.
	 */
	private String[] columnNames;

	/**
	 * This is the offset of data columns
	 */
	public static int dataColumnOffset = COLUMN_12;

	@Override
	public boolean isCellEditable(int row, int col)
	{
		// Selection and the three special columns are always editable. Any other column must be at
		// least fixedColumnCount + dataColumnOffset, which is 17, so parameter columns 12 to 16
		// stay read-only. Column 20 checks parameter 8, which needs a Double type name (or the one
		// other accepted type name) and a non-null value.
		if(col != COLUMN_SELECTED && col != COLUMN_9 && col != COLUMN_10 && col != COLUMN_11)
		{
			if(col < fixedColumnCount + dataColumnOffset) return false;
			String typeName = ParameterRegistry.getInstance().getTypeName(col - dataColumnOffset);
			if(!typeName.contains("java.lang.Double") && !typeName.contains(FullScreenHelper.unscramble(""))) return false;
			if(getValueAt(row, col) == null) return false;
			return true;
		}
		return true;
	}

	public void refreshColumn(int column)
	{
		// The row count is read now, before the event-thread task runs, and one cell-updated event
		// is fired for each of those rows.
		int count = getRowCount();
		MainWindow.runOnEventThread(() -> {
			for(int i=0;i<count;i++)
			{
				fireTableCellUpdated(i, column);
			}
		});
	}

	public void fireStateChanged(int column)
	{
		refreshColumn(column);
	}

	public int[] getAllRows()
	{
		// Returns indices 0 to rowCount-1, for example {0, 1, 2} for three photos.
		int[] rows = new int[getRowCount()];
		for(int i=0;i<rows.length;i++) rows[i] = i;
		return rows;
	}

	public int[] getRowIndices()
	{
		return getAllRows();
	}

	public int[] getSelectedRows()
	{
		return getSelectedIndices();
	}

	public static boolean isSpecialColumn(int column)
	{
		return column == COLUMN_9 || column == COLUMN_10 || column == COLUMN_11;
	}

	@Override
	public void setValueAt(Object value, int row, int col)
	{
		// Rows past the end and missing photos are ignored, and no event fires for them.
		if(row >= photos.size()) return;
		Photo photo = photos.get(row);
		if(photo == null) return;

		switch(col)
		{
		case COLUMN_SELECTED:
			// Maps a checked box to flags 4 and an unchecked one to 0.
			photo.setFlags(((Boolean) value).booleanValue() ? 4 : 0);
			break;
		// These columns are display-only, so edits are dropped, though the update event below
		// still fires.
		case COLUMN_NUMBER:
		case COLUMN_3:
		case COLUMN_4:
		case COLUMN_5:
		case COLUMN_6:
		case COLUMN_7:
		case COLUMN_8:
			break;
		case COLUMN_2:
			// The value must be a non-null Double; a null fails on unboxing with a
			// NullPointerException.
			photo.setExposure(Double.valueOf(((Double) value).doubleValue()));
			break;
		case COLUMN_9:
			photo.setFirstSpecialValue((Double)value);
			break;
		case COLUMN_10:
			photo.setSecondSpecialValue((Double)value);
			break;
		case COLUMN_11:
			photo.setThirdSpecialValue((Double)value);
			break;
		default:
			// In parameter columns, column 14 sets parameter 2.
			photo.setParameterValue(col - dataColumnOffset, value);
			break;
		}
        fireTableCellUpdated(row, col);
	}

	public PhotoTableModel(Vector columnNames) {
		// Copies the names into an array; each element must be a String or the cast fails.
		this.columnNames = new String[columnNames.size()];
		for(int i=0; i<columnNames.size(); i++)
    {
	    this.columnNames[i] = (String) columnNames.elementAt(i);
    }
	}

	/**
	 * Synchronized like addPhoto, so the two append methods never run at once; the insert event is
	 * posted to the event thread.
	 */
	public synchronized void addRow(Object rss[])
	{
		photos.add(new Photo(rss));
		MainWindow.runOnEventThread(() -> fireTableRowsInserted(photos.size(), photos.size()));
	}
	
	public int[] getSelectedIndices()
	{
		return photos.getSelectedIndices();
	}

	public Photo getPhoto(int i)
	{
		return photos.get(i);
	}
	
	public PhotoList getPhotos()
	{
		return photos;
	}
	
	public void removePhoto(int row)
	{
		photos.removePhoto(row);
	}
	
	@Override
	public Object getValueAt(int row, int col) {
	    Object result = null;
	    // Missing rows yield an empty string rather than null.
	    if(photos == null || photos.size() == 0 || row > photos.size()-1 || photos.get(row) == null)
	    {
	    	return "";
	    }
	    Photo photo = photos.get(row);
	    switch(col)
	    {
	    case COLUMN_SELECTED:
	    	result = photo.isSelected();
	    	break;
	    case COLUMN_NUMBER:
	    	// A display number: row 0 shows 1 when countFromOne is set, otherwise 0.
	    	result = row + (LRTSettings.getInstance().countFromOne ? 1 : 0);
	    	break;
	    case COLUMN_2:
	    	result = photo.getExposure();
	    	break;
	    case COLUMN_3:
	    	// A custom white balance, when present, takes precedence over the photo's own value.
	    	if(photo.hasCustomWhiteBalance())
	    	{
	    		result = (double) photo.getCustomWhiteBalance();
	    	} else
	    	{
	    	  result = photo.getWhiteBalance();
	    	}
	    	break;
	    case COLUMN_4:
	    	result = photo.getName();
	    	break;
	    case COLUMN_5:
	    	result = photo.getDate();
	    	break;
	    case COLUMN_6:
	    	result = photo.getShutter();
	    	break;
	    case COLUMN_7:
	    	result = photo.getAperture();
	    	break;
	    case COLUMN_8:
	    	result = photo.getIso();
	    	break;
	    case COLUMN_9:
	    	result = photo.getFirstSpecialValue();
	    	break;
	    case COLUMN_10:
	    	result = photo.getSecondSpecialValue();
	    	break;
	    case COLUMN_11:
	    	result = photo.getThirdSpecialValue();
	    	break;
	    default:
	    	// Parameter column col maps to index col - dataColumnOffset, so column 12 maps to 0.
	    	return photo.getParameterValue(col - dataColumnOffset);
	    }

		return result;
	}
	
	@Override
	public int getRowCount() {
		if(photos == null) return 0;
	    return photos.size();
	}

	@Override
	public Class getColumnClass(int col) {
	    // Column types come from the first photo, so every row must share them; with no photos
	    // every column is Object.
	    if(photos == null || photos.size() == 0 || photos.get(0) == null) {
	    	return Object.class;
	    }
		return photos.get(0).getColumnClass(col);
	}

	@Override
	public int getColumnCount() {
	  // Twelve fixed columns plus one per name, so three names give 15 columns.
	  return columnNames.length + dataColumnOffset;
	}
	
	@Override
	public String getColumnName(int column) {
	    String realName = null;
	    switch(column)
	    {
	    case COLUMN_SELECTED:
	    	realName = FullScreenHelper.unscramble("");
	    	break;
	    case COLUMN_NUMBER:
	    	realName = LittleEndianRandomAccessFile.l("");
	    	break;
	    case COLUMN_2:
	    	// Wrapping a header in html tags makes Swing render it as HTML.
	    	realName = "<html>" +
	    		Messages.getString(FullScreenHelper.unscramble("")) + 
	    		"</html>";
	    	break;
	    case COLUMN_3:
	    	realName = "<html>" +
	    		Messages.getString(LittleEndianRandomAccessFile.l("")) + "</html>";
	    	break;
	    case COLUMN_4:
	    	realName = FullScreenHelper.unscramble("");
	    	break;
	    case COLUMN_5:
	    	realName = "<html>" +
	    		Messages.getString(LittleEndianRandomAccessFile.l("")) + "</html>";
	    	break;
	    case COLUMN_6:
	    	realName = "<html>" +
	    		Messages.getString(FullScreenHelper.unscramble("")) + "</html>";
	    	break;
	    case COLUMN_7:
	    	realName = "<html>" +
	    		Messages.getString(LittleEndianRandomAccessFile.l("")) + "</html>";
	    	break;
	    case COLUMN_8:
	    	realName = "<html>" +
	    		Messages.getString(FullScreenHelper.unscramble("")) + "</html>";
	    	break;
	    case COLUMN_9:
	    	realName = "<html>" +
	    		Messages.getString(LittleEndianRandomAccessFile.l("")) + "</html>";
	    	break;
	    case COLUMN_10:
	    	realName = "<html>" +
	    		Messages.getString(FullScreenHelper.unscramble("")) + "</html>";
	    	break;
	    case COLUMN_11:
	    	realName = LittleEndianRandomAccessFile.l("");
	    	break;
	    default:
	    	// Column 12 takes the first name.
	    	realName = columnNames[column - dataColumnOffset];
	    	break;
	    }    
	    return realName;
	}

	/**
	 * Works like addRow but appends an existing Photo.
	 */
	public synchronized void addPhoto(Photo photo) {
    photos.add(photo);
    MainWindow.runOnEventThread(() -> fireTableRowsInserted(photos.size(), photos.size()));
	}
}
