/*
 * Maps each listed FH constant's ordinal to a fixed case number from 1 to 5, in the form a switch
 * over FH can use. Each assignment sits in its own try, so a NoSuchFieldError for one constant
 * leaves that slot at 0 without stopping the rest.
 */
package unnamed;

public class FHOrdinalMap
{
    /**
     * The array is sized by FH.values(), so any constant not listed below keeps the default 0.
     */
    public static final int[] $SwitchMap$unnamed$FH = new int[FH.values().length];

    static
    {
        try
        {
            $SwitchMap$unnamed$FH[FH.L.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            $SwitchMap$unnamed$FH[FH.H.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            $SwitchMap$unnamed$FH[FH.h.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            $SwitchMap$unnamed$FH[FH.b.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            $SwitchMap$unnamed$FH[FH.d.ordinal()] = 5;
        }
        catch (NoSuchFieldError ignored)
        {
        }
    }
}
