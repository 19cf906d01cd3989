/*
 * Base class for encoded tokens in an expression stream, with static helpers that decode bytes
 * into tokens and assemble tokens back into bytes. decode reads one opcode byte: opcodes below
 * 0x20 give fixed tokens without a mode, while higher opcodes fold to a class id between 0x20 and
 * 0x3F and take their mode from the high bits. decodeAll reads tokens until their sizes add up to
 * the requested length, then lets each RefItem replace itself with data read from the rest of the
 * input. assemble mirrors this order by writing all tokens first and the ObjectMatrix extra data
 * after them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Item2
{
  public abstract byte getOpcodeSize();

  /**
   * 
   * @return a char representing the mode
   */
  public final char getModeChar()
  {
    // Terminal tokens report '.' whatever mode is stored. Modes 0x00, 0x20 and 0x40 give R, V and
    // A, and any other mode throws a RuntimeException that includes the value.
    if ( isTerminal() )
      return '.';
    switch ( mode )
    {
      case 0x00 :
        return 'R';
      case 0x20 :
        return 'V';
      case 0x40 :
        return 'A';
      default :
        throw new RuntimeException( ArrayComparison.decode( (Object) "" ) + mode
          + ErrorMessages2.decode( "" ) );
    }
  }

  public final byte getModeValue()
  {
    return mode;
  }

  /**
   * Equivalent to calling getSize for all elements of the array.
   */
  public static int totalSize( Item2[] ptgs )
  {
    // Unlike sumSizes, every token counts its real getSize here, ObjectMatrix tokens included.
    int result = 0;
    for ( int i = 0; i < ptgs.length; i++ )
    {
      result += ptgs[i].getSize();
    }
    return result;
  }

  /**
   * 
   * @return The size of the binary data represented by this object.
   */
  public abstract int getSize();

  /**
   * Writes this token to the given sink.
   */
  public abstract void writeTo( DataSink out );

  // array tokens count with a fixed size of 8
  public static int sumSizes( Item2[] ptgs )
  {
    // Example: tokens of sizes 3 and 2 plus an ObjectMatrix sum to 3 + 2 + 8 = 13, whatever the
    // matrix's own getSize returns.
    int temp = 0;
    for ( int i = 0; i < ptgs.length; i++ )
    {
      Item2 ptg = ptgs[i];
      if ( ptg instanceof ObjectMatrix )
      {
        temp += 8;
      }
      else
      {
        temp += ptg.getSize();
      }
    }
    return temp;
  }

  /**
   * Writes all tokens, then the extra data of the array tokens, and returns the number of bytes written.
   */
  public static int assemble( Item2[] ptgs, byte[] data, int position )
  {
    
    int totalLength = ptgs.length;
    int nOperByteRemaining = position;
    List<Item2> arrayPtgs = null;

    // The writer starts at position, and the result is measured from that same point, so it counts
    // both the token pass and the trailing array data.
    BoundedByteWriter writeBuffer = new BoundedByteWriter( data, nOperByteRemaining );
    for ( int i = 0; i < totalLength; i++ )
    {

      final Item2 curPtg = ptgs[i];
      curPtg.writeTo( writeBuffer );

      // Array tokens are collected in the order met, so their extra data follows in the same order
      // as the tokens.
      if ( curPtg instanceof ObjectMatrix )
      {
        if ( arrayPtgs == null )
        {
          arrayPtgs = new ArrayList<Item2>( 5 );
        }
        arrayPtgs.add( curPtg );
      }
    }
    int nTotalArrayConsts = ( arrayPtgs == null ) ? 0 : arrayPtgs.size();

    final int arrayDataOffset = position;

    for ( int i = 0; i < nTotalArrayConsts; i++ )
    {
      ( (ObjectMatrix) arrayPtgs.get( i ) ).encodeTo( writeBuffer );
    }
    return ( writeBuffer.getPosition() - arrayDataOffset ) ;
  }

  /**
   * Every token starts at MODE_NONE, which getModeChar shows as R.
   */
  private byte mode = MODE_NONE;

  public static final byte OP_SCALE = (byte) ( 0x20 );

  public static final byte OP_FLAG = (byte) ( 0x40 );

  public static final byte MODE_NONE = (byte) 0;

  private static boolean isBranch( Item2 ptg )
  {
    // Matches the shared BRANCH_VALUE by identity, and any Marker, TaggedValue2, Token2B or
    // Token2A by type.
    if ( ptg == Token1C.BRANCH_VALUE )
      return true;
    if ( ptg instanceof Marker )
      return true;
    if ( ptg instanceof TaggedValue2 )
      return true;
    if ( ptg instanceof Token2B )
      return true;
    if ( ptg instanceof Token2A )
      return true;
    return false;
  }

  public abstract String getName3();

  private static Item2 createByCode( byte opcode, Input2 in ){
      // Valid codes are 0 to 0x17, 0x19 and 0x1C to 0x1F; 0x18, 0x1A, 0x1B and all other codes
      // throw. Several cases return shared INSTANCE objects, while the rest build a new token that
      // reads its operands from in.
      switch ( opcode )
      {
        case 0 :
          return new Token00( opcode );
        case 1 :
          return new Token01( in );
        case 2 :
          return new Token02( in );
        case 3 :
          return Token03.INSTANCE;
        case 4 :
          return Token04.INSTANCE;
        case 5 :
          return Token05.INSTANCE;
        case 6 :
          return Token06.INSTANCE;
        case 7 :
          return Token07.INSTANCE;
        case 8 :
          return Token08.INSTANCE;
        case 9 :
          return  LessThanOperator.INSTANCE;
        case 10 :
          return Token0A.INSTANCE;
        case 11:
          return Token0B.INSTANCE;
        case 12 :
          return JoinFormatter.INSTANCE;
        case 13 :
          return Token0D.INSTANCE;
        case 14 :
          return Token0E.INSTANCE;
        case 15 :
          return PairFormat.INSTANCE;
        case 16 :
          return CommaSeparator.INSTANCE;
        case 17 :
          return SeparatorJoiner.INSTANCE;
        case 18 :
          return Token12.INSTANCE;
        case 19 :
          return MinusPrefixOperator.INSTANCE;
        case 20 :
          return Token14.INSTANCE;
        case 21 :
          return Token15.INSTANCE;
        case 22 :
          return Token16.INSTANCE;
        case 0x17 :
          return new Token17( in );
        case 0x19 :
          return new Attributes( in );
        case 0x1c :
          return Token1C.read( in );
        case 0x1d :
          return BooleanValue2.read( in );
        case 0x1e :
          return new IntegerItem( in );
        case 0x1f :
          return new DecimalItem( in );
      default :
        throw new RuntimeException( ErrorMessages2.decode( "" ) + opcode
          + ArrayComparison.decode( (Object) "" ) );
    }
  }

  private static Item2 createByOpcode( byte opcode, Input2 in )
  {
    // Example: opcodes 0x24, 0x44 and 0x64 all fold to 0x24 and create a SpItem. Class ids with no
    // case, such as 0x28, throw UnsupportedOperationException with the opcode in hex and in
    // decimal.
    int classId = opcode & 0x1F | 0x20;
    switch ( classId )
    {
      case 0x20 :
        return new RefItem( in );
      case 0x21 :
        return GifExtension.readFrom( in );
      case 0x22 :
        return RoItem.read( in );
      case 0x23 :
        return new Identity( in );

      case 0x24 :
        return new SpItem( in );

      case 0x25 :
        return new LoItem( in );

      case 0x26 :
        return new FixedSizeRecord( in );

      case 0x27 :
        return new Token27( in );

      case 0x29 :
        return new IntConstantEntry( in );

      case 0x2a :
        return new Token2A( in );

      case 0x2b :
        return new Token2B( in );

      case 0x2c :
        return new CommaMarker( in );

      case 0x2d :
        return new ConstantOp( in );

      case 0x39 :
        return new VersionNumber( in );

      case 0x3a :
        return new TypedValue2( in );

      case 0x3b :
        return new JpItem( in );

      case 0x3c :
        return new TaggedValue2( in );

      case 0x3d :
        return new Marker( in );
    }
    throw new UnsupportedOperationException( ArrayComparison.decode( (Object) "" )
      + Integer.toHexString( opcode ) + ErrorMessages2.decode( "" ) + opcode
      + ArrayComparison.decode( (Object) "" ) );
  }

  private static Item2[] toArray( List<Item2> temp )
  {
    // An empty list returns the shared EMPTY array, not a new one.
    if ( temp.isEmpty() )
      return EMPTY;
    Item2[] ptgs = new Item2[temp.size()];
    temp.toArray( ptgs );
    return ptgs;
  }



  public static boolean hasBranch( Item2[] code )
  {
    for ( int i = 0; i < code.length; i++ )
    {
      if ( isBranch( code[i] ) )
        return true;
    }
    return false;
  }

  public static final Item2[] EMPTY = new Item2[0];

  /**
   * Reads tokens from the input until {@code len} bytes are consumed.
   * 
   * @return an array of Item2's read
   */
  public static Item2[] decodeAll( int len, Input2 in ) {
      final int total = len;
      List<Item2> temp = new ArrayList<Item2>( 4 + len/2 );
      int subLen  = 0;
      boolean findref = false;
      while ( subLen  < total )
      {
        Item2 ptg = decode( in );
        if ( ptg instanceof RefItem )
          findref = true;
        // The loop ends once the summed sizes reach or pass len, and the check below throws if a
        // token ran past the end. With len 0 nothing is read and EMPTY is returned.
        subLen += ptg.getSize();
        temp.add( ptg );
      }
      if ( subLen != total )
      {
        throw new RuntimeException( ErrorMessages2
          .decode( "" ) );
      }
      if ( findref )
      {
        // RefItem data is read only after every token has been read, walking in token order, and
        // each RefItem is replaced in the array by the item that readData returns.
        Item2[] ptgs = toArray( temp );
  
  
        for ( int i = 0; i < ptgs.length; i++ )
        {
          Item2 tmptg = ptgs[i];
          if ( tmptg instanceof RefItem )
          {
            RefItem cfptg = (RefItem) tmptg;
            tmptg = cfptg.readData( in );
            ptgs[i] = tmptg;
          }
        }
  
  
        return ptgs;
      }
      return toArray( temp );
  }
  
  //high 2 bits of opcode decide the mode.
  
  public static Item2 decode( Input2 in ){
      byte opcode = in.readByte();
      Item2 ptg = null;
      // The byte is signed, so opcodes 0x80 and above are negative, take this branch and end in
      // createByCode's default throw.
      if ( opcode < Item2.OP_SCALE )
      {
        return createByCode( opcode, in );
      }else
      {
        
        ptg = createByOpcode( opcode, in );
        // Example: 0x24 gets MODE_NONE (R), 0x44 gets OP_SCALE (V) and 0x64 gets OP_FLAG (A).
        // setMode throws on terminal tokens, so each type createByOpcode returns must report
        // isTerminal false.
        if ( opcode >= 0x60 )
        {
          ptg.setMode( Item2.OP_FLAG );
        }else if ( opcode >= Item2.OP_FLAG )
        {
          ptg.setMode( Item2.OP_SCALE );
        }else 
        {
          ptg.setMode( Item2.MODE_NONE );
        }
      }
      return ptg; 
  }
  
  public final void setMode( byte mode_2 )
  {
    // Terminal tokens cannot take a mode; decode never calls setMode on the tokens from
    // createByCode, several of which are shared instances.
    if ( isTerminal() )
    {
      throw new RuntimeException( ErrorMessages2
        .decode( "" ) );
    }
    mode = mode_2;
  }

  public abstract boolean isTerminal();

  @Override
  public String toString()
  {
    // Only the class is printed, not the mode or the operands.
    return getClass().toString();
  }
}
