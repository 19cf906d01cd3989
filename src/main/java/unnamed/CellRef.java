/*
 * Wraps a StyleRecord together with its sheet (a Source4) and a short index, and forwards most
 * getters and setters to the record. Several setters first raise one of the record's modified
 * flags (style, text, format or value) before they write the field. Font and style-sheet lookups
 * build a PaletteLookup over the sheet's palette, and text comes from a StringTable over the
 * sheet. When copyStyleFrom copies between different sheets, it registers the format and the value
 * again in this cell's sheet. updateMarker runs after setStyleFlag and setQuotePrefix to keep the
 * 0x40/0x41 marker in the font flag aligned with the style flag.
 */
package unnamed;

public final class CellRef implements CellFormat
{
  /**
   * These fields start null, and only the constructor taking a Source4 assigns them, so every
   * forwarding method relies on that constructor having received a non-null style.
   */
  private StyleRecord style = null;
  private Source4 sheet = null;
  private short index = 0x00;

  // keeps the marker value (0x40 / 0x41) in step with the style flag
  private void updateMarker() {
    // Example: a style flag of 0x40 with a font flag of 0x40 turns the font flag into 0x41. A
    // later style flag of 0x10 turns a font flag of 0x41 back into 0x40. Font flag values other
    // than 0x40 and 0x41 are never changed here.
    if (style.getStyleFlag() == (short) 0x40) {
      if (style.getFontFlag() != (short) 0x41) {
        style.setFontFlag((short) 0x41);
      }
    } else {
      if (style.getFontFlag() == (short) 0x41 && style.getStyleFlag() != (short) 0x40) {
        style.setFontFlag((short) 0x40);
      }
    }
  }

  public short getStyleIndex()
  {
    return style.getStyleIndex();
  }

  public void setStyleIndex(short styleIndex)
  {
    style.setStyleIndex(styleIndex);
  }

  public short getIndex()
  {
    return index;
  }

  public void setDataFormatId(short dataformat)
  {
	  // The format-modified flag is raised before the id is stored, the same pattern the other
	  // setters use with their own flags.
	  style.setFormatModified(true);
	  style.setDataFormatId(dataformat);
  }

  public short getBorderStyle()
  {
    return style.getBorderStyle();
  }

  public short getBorderColor()
  {
    return style.getBorderColor();
  }

  public short getTextIndent()
  {
    return style.getTextIndent();
  }

  public short getFillPattern()
  {
    return style.getFillPattern();
  }

  public short getFillForeground()
  {
    return style.getFillForeground();
  }

  public void setFont(short font) {
	style.setStyleModified(true);
    style.setFont(font);
  }

  public short getFontStyle(){
    return style.getFontStyle();
  }

  public short getFontColor() {
    return style.getFontColor();
  }

  public void setFontCode(short nFontCOde) {
    style.setFontCode(nFontCOde);
  }

  public TagRegistry getStyleFont(){
    // A new lookup is built on each call, and the entry is chosen by the raw style flag.
    PaletteLookup fonts = new PaletteLookup(sheet.getPalette());
    return fonts.lookup(getStyleFlag());
  }

  public StyleEntry getStyleSheet() {
    return getStyleFont();
  }

  public StyleEntry getStyleObject() {
    return getFontObject();
  }
  
  public TagRegistry getFontObject() {
    PaletteLookup fonts = new PaletteLookup(sheet.getPalette());
    // The entry is chosen by getFontFlag, which reports 0x41 as 0x40, so both marker states
    // resolve to the same entry.
    return fonts.lookup(getFontFlag());
  }

  public String getText(){
    return readText(sheet);
  }
  
  public String readText(Source4 table){
    StringTable sst = new StringTable(table);
    return sst.getString(getBottomBorder());
  }

  public void setText(String value)
  {
    // When no object exists at this index, one is created. A reserved object throws
    // IllegalArgumentException only when the index is 20 or lower; a reserved object above 20
    // still takes the text.
    SheetObject obj = sheet.lookupObject(index);
    
    if (obj == null)
    {
      obj = sheet.createObject(index);
    }
    
    if( obj.isReserved() ){
      if(index <= 20 ){
         throw new IllegalArgumentException( Messages2.decode( "" ) );
      }
    }
    obj.setText( value );
  }

  public String getComment(){
    // null comes back both when no object exists and when the object is reserved.
    SheetObject obj = sheet.lookupObject( index );
    if( obj == null )
      return null;
    if( obj.isReserved() )
      return null;
    return obj.getText();
  }

  public String getDisplayText( CellAddress pt ){
      StringTable table = new StringTable( ((FieldKey) pt).getSheet() );
      int idx = getBottomBorder();
      // An index of -1 returns a fixed decoded message instead of reading the table.
      return idx == -1 ? Messages2.decode("") : table.getString(getBottomBorder());
  }

  public ValueKey getCellValue( CellAddress pt ){
      FieldKey ks = (FieldKey)pt;
      return ks.getValueKey( getForegroundColor() );
  }

  public short getForegroundColor(){
     return style.getForegroundColor();  
  }

  public short getStyleFlag()
  {
    return style.getStyleFlag();
  }

  public boolean isLocked()
  {
    return style.isLocked();
  }

	public void setLocked(short locked)
	{
		style.setLocked( locked );
	}

  public short getLeftBorder() {
    return style.getLeftBorder();
  }

  public short getRightBorder() {
    return style.getRightBorder();
  }

  public boolean isRotated() {
    return style.isRotated();
  }

  // stored values above 90 stand for negative angles
  public short getRawRotation() {
    // Example: a stored 100 reads back as 90 - 100 = -10, 0xFF passes through as 255, and 0 to 90
    // are returned unchanged.
    short val = style.getRawRotation();
    if (val == (short) 0xFF)
      return val;
    if (val > (short) 0x5A)
      val = (short) (90 - val);
    return val;
  }

  // negative angles down to -90 are stored as 91..180; 255 is kept as it is
  public void setRotation(short rotation) {
    // Example: -30 is stored as 90 + 30 = 120, and 45 stays 45. Any value below -90 or above 90,
    // other than 255, throws IllegalArgumentException before the record is touched.
    if (rotation != 255) {
      if (rotation < 0 && rotation >= -90) {
        rotation = (short) (90 - rotation);
      } else if (rotation < -90 || rotation > 90) {
        throw new IllegalArgumentException(SheetMessages.decode(""));
      }
    }
    style.setRotation(rotation);
  }

  public short getRotation() {
    return style.getRotation();
  }

  public boolean isWrapText() {
    return style.isWrapText();
  }

  public short getDataFormat() {
    return style.getDataFormat();
  }

	public void setTopBorder(short border) {
		style.setTopBorder(border);
	}

	public void setLeftBorder(short border) {
		style.setStyleModified(true);
		style.setLeftBorder(border);
	}

	public void setRightBorder(short border) {
		style.setRightBorder(border);
	}

  public void setBold(boolean bold) {
    style.setTextModified( true );
    style.setBold( bold );
  }

  public void setFlag(boolean flag) {
    style.setFormatModified(true);
    style.setFlag(flag);
  }

  /**
   * set the styleIndex
   */
  public void setXfIndex(short styleIndex){
    style.setXfIndex(styleIndex);    //write into style record
  }

  public void setFormatIndex(short format) {
    style.setFormatIndex(format);
  }

  public void setWidth(short width) {
    style.setWidth(width);
  }

  public void copyFrom(CellFormat copy){
    // Only another CellRef can be copied; any other CellFormat, and null, reach the throw.
    if(copy instanceof CellRef){
      copyStyleFrom((CellRef) copy );
      return;
    }
    throw new IllegalArgumentException(Messages2.decode(""));
  }

  public void copyStyleFrom(CellRef copyStyle) {
    // The record fields are copied first. The check that follows compares sheets by identity, and
    // only a different sheet causes the format to be looked up in this sheet by the source's text
    // and its value to be added here under a new key.
    style.copyFrom(copyStyle.style);
    if( sheet != copyStyle.sheet ){
      int fmt = sheet.lookupFormat( copyStyle.getText() );
      setFormatIndex( (short)fmt );

      IntegerConstants value = sheet.createValue();
      value.setValue( copyStyle.sheet.getValue( copyStyle.getForegroundColor()) );
      ValueKey valKey = new ValueKey( (short)sheet.addValue( value ), value );
      setCellValue( valKey );
    }
  }

  public void checkSheet(FieldKey ks) {
    // Sheets are compared by identity, so an equal but distinct sheet object is rejected.
    if( ks.getSheet() != sheet ){
      throw new IllegalArgumentException( SheetMessages.decode("") );
    }
  }

  public CellRef( short idx, StyleRecord obj, FieldKey ks ) {
    this( idx, obj, ks.getSheet() );
  }

  public void setValueObject( ValueObject val ){
    setCellValue( (ValueKey)val );
  }

  public void setCellValue( ValueKey key ){
	style.setValueModified(true);
    // Only the key's short is stored; the ValueKey object itself is not kept.
    short val = key.getKey();
    style.setCellValue( val );
  }

public void setQuotePrefix(short quotePrefix) {
	style.setQuotePrefix(quotePrefix);
	updateMarker();
}

  public CellRef(short idx, StyleRecord style2, Source4 string) {
    sheet = string;
    index = idx;
    style = style2;
  }

  public short getFontFlag() {
    short  s =  style.getFontFlag();
    // Both marker states are reported as 0x40, so callers never see 0x41.
    if( s == (short)0x41 )
        return 0x40;
    else
        return s;
  }

  public CellRef getMergeCell(){
    // A merge index of 0 returns null; otherwise a new CellRef is built over the same sheet, using
    // that index and the sheet's style at it.
    if( style.getMergeIndex() == 0 ){
      return null;
    }
    return new CellRef(
    style.getMergeIndex(),
    sheet.getStyle( style.getMergeIndex()),
    sheet);
  }

  public void setStyleFlag(short size) {
    style.setStyleFlag(size);
    updateMarker();
  }

  public short getBottomBorder() {
    return style.getBottomBorder();
  }

	public void setBackgroundColor(short bgColor){
			style.setStyleModified(true);
			style.setBackgroundColor(bgColor);
	}

	public void setWrapText( boolean value){
	  style.setTextModified(true);
	  style.setWrapText(value);
	}

	public void setBottomBorder(short border) {
	  style.setStyleModified(true);
	  style.setBottomBorder(border);
	}

  @Override
  public int hashCode()
  {
    // The hash mixes the style hash and the index with prime 31. These are the same two fields
    // that equals compares, and both methods ignore the sheet.
    final int prime = 31;
    int result = 1;
    result = prime * result + ( ( style == null ) ? 0 : style.hashCode() );
    result = prime * result + index;
    return result;
  }

  @Override
  public boolean equals( Object obj )
  {
    if ( this == obj )
      return true;
    if ( obj == null )
      return false;
    // Because the class is final, the instanceof test only ever accepts another CellRef proper.
    if ( obj instanceof CellRef )
    {
    	CellRef other = (CellRef) obj;
      if ( style == null )
      {
        if ( other.style != null )
          return false;
      }
      else if ( !style.equals( other.style ) )
        return false;
      if ( index != other.index )
        return false;
      return true;
    }else{
      return false;
    }
    
  }



}
