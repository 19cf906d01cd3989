package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

/**
 * A 128-byte record whose fields are stored at fixed offsets
 */
abstract public class DataBlock implements LinkedEntry, ArchiveSource
{
    /**
     * maximum number of name characters that are stored
     */
    private static final int        MAX_NAME_LENGTH = 31;

    /**
     * the raw 128-byte record
     */
    private byte[]                  data = new byte[128];

    /**
     * the invalid index value
     */
    public static final int         NO_PARENT       = -1;

    /**
     * The flag values
     */
    public static final byte        FLAG_CLEAR      = 0;
    private static final byte       FLAG_OFF        = FLAG_CLEAR;
    public static final byte        FLAG_ON         = 1;

    private IndexedShort       headerWord;
    private IndexedByte                codeField;
    private IndexedByte                typeField;
    private NumericValue       ownerField;
    private NumericValue       depthField;
    private NumericValue       limitField;
    private Guid          paramsField;
    private NumericValue      rateField;
    private NumericValue      countField;
    private NumericValue     extraField;
    private NumericValue        altField;
    private NumericValue         tagField;
    private NumericValue     primaryField;
    private NumericValue        sizeField;

    private String                  name;


    private LinkedEntry                  parent;

    /**
     * the index of this entry
     */
    private int                     index;

    /**
     * the entry whose index is stored in the owner field
     */
    private LinkedEntry                  ownerLink;

    /**
     * sizes below this limit count as small
     */
    private static final int        VALID_LIMIT     = 4096;


    private static final int SLOT_R_OFFSET = 0x44;
    private static final int PARAMS_OFFSET = 0x50;
    private static final int SLOT_D_OFFSET = 0x4C;
    private static final int SLOT_B_OFFSET = 0x48;
    private static final int SLOT_G_OFFSET = 0x60;
    private static final int SLOT_E_OFFSET = 0x40;
    private static final int SLOT_A_OFFSET = 0x6C;
    private static final int SLOT_S_OFFSET = 0x78;
    private static final int SLOT_C_OFFSET = 0x64;
    private static final int SLOT_F_OFFSET = 0x70;
    private static final int SLOT_I_OFFSET = 0x74;
    private static final int SLOT_X_OFFSET = 0x43;

    private static final int SLOT_G2_OFFSET = 0x68;

    public DataBlock()
    {
        super();
        Arrays.fill(data,( byte ) 0);
        headerWord = new IndexedShort(0x40);
        codeField = new IndexedByte(0x42);
        typeField = new IndexedByte(SLOT_X_OFFSET);
        ownerField = new NumericValue(SLOT_R_OFFSET, -1, data);
        depthField = new NumericValue(SLOT_B_OFFSET, -1, data);
        limitField = new NumericValue(SLOT_D_OFFSET, -1, data);
        paramsField = new Guid(data, PARAMS_OFFSET);
        rateField = new NumericValue(SLOT_G_OFFSET, 0, data);
        countField = new NumericValue(SLOT_C_OFFSET, 0, data);
        extraField = new NumericValue(SLOT_G2_OFFSET, 0, data);
        altField = new NumericValue(SLOT_A_OFFSET, 0, data);
        tagField = new NumericValue(SLOT_F_OFFSET, 0, data);
        primaryField = new NumericValue(SLOT_I_OFFSET);
        sizeField = new NumericValue(SLOT_S_OFFSET, 0, data);
        index = NO_PARENT;
        setName("");
        setNextParent(( LinkedEntry ) null);
        setParentLink(null);

    }

    public DataBlock(int index, final byte[] raw_data, final int offset)
    {
        super();
        System.arraycopy(raw_data, offset, data, 0, data.length);
        headerWord = new IndexedShort( SLOT_E_OFFSET,data);
        codeField = new IndexedByte( 0x42 ,data);
        typeField = new IndexedByte(SLOT_X_OFFSET,data);
        ownerField = new NumericValue( SLOT_R_OFFSET,data );
        depthField = new NumericValue( SLOT_B_OFFSET,data );
        limitField = new NumericValue( SLOT_D_OFFSET, data );
        paramsField = new Guid(data, PARAMS_OFFSET);
        rateField = new NumericValue( SLOT_G_OFFSET, 0, data );
        countField = new NumericValue( SLOT_C_OFFSET,data );
        extraField = new NumericValue( SLOT_G2_OFFSET,data );
        altField= new NumericValue( SLOT_A_OFFSET,data );
        tagField= new NumericValue( SLOT_F_OFFSET,data );
        primaryField= new NumericValue( SLOT_I_OFFSET,data );
        sizeField = new NumericValue( SLOT_S_OFFSET,data );

        this.index = index;
        // the header word holds the name length in bytes,
        // including the terminating null character
        int field_size = 0;

        field_size = (int)headerWord.getValue() / ( int ) 2;
        --field_size; // don't count terminating null character
        if(field_size < 1)
            name = "";
        else
        {
            char[] char_array = new char[ field_size ];
            int position = 0;
            for(int k = 0; k < field_size; k++)
            {
                char_array[ k ] = ( char ) new IndexedShort(
                                     position,data).getValue();
                position += 2;
            }
            name = new String(char_array, 0, field_size);
        }
        parent = null;
        ownerLink = null;
    }

    public String describe() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append( EvalException.unscramble("") ).append(getName()).append("");
        return buffer.toString();
    }

    public Object[] extractContents() {
        final Object[] array = new Object[5];
        array[0] = com.drew.metadata.xmp.nuL.l("") + getName() + "";
        array[1] = EvalException.unscramble("") + this.codeField.getValue();
        array[2] = com.drew.metadata.xmp.nuL.l("") + this.typeField.getValue();
        long ts = this.extraField.getValue();
        ts <<= 32;
        ts += (this.countField.getValue() & 0xFFFF);
        array[3] = EvalException.unscramble("") + ts;
        ts = this.tagField.getValue();
        ts <<= 32;
        ts += (this.altField.getValue() & 0xFFFF);
        array[4] = com.drew.metadata.xmp.nuL.l("") + ts;
        return array;
    }

    abstract public boolean hasChildren();

    abstract public void refresh();

    /**
     * Set the entry name
     *
     * @param name the new name for the entry
     */
    public void setName(final String name)
    {
        char[] name_array = name.toCharArray();
        int length = Math.min(name_array.length, MAX_NAME_LENGTH);

        this.name = new String(name_array, 0, length);
        short offset = 0;
        int k = 0;
        for(; k < length; k++)
        {
            new IndexedShort(offset,(
                             short ) name_array[ k ],data);
            offset += 2;
        }
        for(; k < (MAX_NAME_LENGTH + 1); k++)
        {
            new IndexedShort(offset,(
                                  short ) 0,data);
            offset += 2;
        }

        // store the length of the name, including the null terminator
        headerWord.setAndWrite(
                       ( short ) ((length + 1) * 2),data);
    }

    public String getName()
    {
        return name;
    }

    /**
     * @return the stored size value
     */
    public int getSize()
    {
        return sizeField.getValue();
    }

    /**
     * Set the entry whose index is stored in the depth field
     *
     * @param parent the linked entry, or null
     */
    public void setNextParent(final LinkedEntry parent)
    {
        this.parent = parent;
        depthField.setValueAndData(
                                            (parent == null)
                                            ? DataBlock.NO_PARENT
                                            : ((DataBlock) parent)
                                            .getIndex(), data);
    }

    /**
     * @return the entry set by setNextParent
     */
    public LinkedEntry getTail()
    {
        return parent;
    }

    public LinkedEntry getOwner()
    {
        return ownerLink;
    }

    public boolean isActive()
    {
        return true;
    }

    /**
     * Set the code byte of this entry
     *
     * @param code the new code
     */
    public void setCodeByte(final byte code)
    {
        codeField.setAndWrite(code,data);
    }

    /**
     * Set the flag byte of this entry
     *
     * @param type the new flag value
     */
    public void setFlagByte(final byte type)
    {
        typeField.setAndWrite(type,data);
    }

    /**
     * @return the limit value
     */
    public int getLimit()
    {
        return limitField.getValue();
    }

    /**
     * @return the depth value
     */
    public int getDepth()
    {
        return depthField.getValue();
    }

    /**
     * Set the limit value
     *
     * @param index the new limit value
     */
    public void setCount(final int index)
    {
        limitField.setValueAndData(index,data);
    }

    /**
     * Set the size value
     *
     * @param size the new size value
     */
    public void setAltValue(final int size)
    {
        sizeField.setValueAndData(size,data);
    }

    /**
     * @return the primary value
     */
    public int getPrimaryValue()
    {
        return primaryField.getValue();
    }

    /**
     * Set the primary value
     *
     * @param primary the new primary value
     */
    public void setPrimary(final int primary)
    {
        primaryField.setValueAndData(primary,data);
    }

    /**
     * @param index the index to check
     * @return true unless the index is NO_PARENT
     */
    public static boolean isAssigned(final int index)
    {
        boolean rval = false;

        if(index != NO_PARENT)
        {
            rval = true;
        }
        return rval;
    }

    public static boolean isSmall(final int size)
    {
        boolean rval = false;

        if(size < VALID_LIMIT)
        {
            rval = true;
        }
        return rval;
    }

    /**
     * @return the index of this entry
     */
    public int getIndex()
    {
        return index;
    }

    public boolean hasParent()
    {
        return isSmall(sizeField.getValue());
    }

    public Iterator iterator()
    {
        return Collections.EMPTY_LIST.iterator();
    }

    /**
     * Write the raw record to an OutputStream
     *
     * @param stream the OutputStream to which the record
     *               should be written
     *
     * @exception IOException on problems writing to the specified
     *            stream
     */
    public void writeTo(final OutputStream stream)
        throws IOException
    {
        stream.write(data);
    }

    /**
     * @return the params value
     */
    public Guid getParams()
    {
        return paramsField;
    }

    /**
     * Set the params value
     *
     * @param data the new params value, or null to clear it
     */
    public void setParams(final Guid data)
    {
        paramsField = data;
        if(data == null)
        {
            Arrays.fill(this.data,PARAMS_OFFSET,SLOT_G_OFFSET,
                        ( byte ) 0);
        }
        else
        {
            data.writeTo(this.data,PARAMS_OFFSET);
        }
    }

    /**
     * Set the parent link
     *
     * @param ownerLink the parent link
     */
    public void setParentLink(final LinkedEntry ownerLink)
    {
        this.ownerLink = ownerLink;
        ownerField.setValueAndData(
                                             (ownerLink == null)
                                             ? DataBlock.NO_PARENT
                                             : ((DataBlock) ownerLink)
                                             .getIndex(), data);
    }

    public int getRawCount()
    {
        return ownerField.getValue();
    }

    public void setIndex(final int index)
    {
        this.index = index;
    }

}   // end abstract class DataBlock
