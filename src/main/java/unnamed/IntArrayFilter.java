/*
 * Adapts the Object-typed filter calls to int[] arrays: filterObjects and filterInverseObjects
 * cast source, destination and previous-row data and pass the other arguments unchanged to the
 * abstract int[] methods.
 */
package unnamed;

public abstract class IntArrayFilter extends ImageFilter{
    /**
     * An argument that is not an int[] throws ClassCastException before the subclass runs, while a
     * null prevData passes the cast as null.
     */
    public void filterInverseObjects(Object src, int srcX, int srcy, int srcWidth, Object destination, int destX, int destY, int destWidth, Object prevData, int height, int length) {
        this.filterInverse((int[])src,srcX,srcy,srcWidth,(int[])destination,destX,destY,destWidth,(int[]) prevData,height,length);
    }
    public void filterObjects(Object src, int srcX, int srcy, int srcWidth, Object destination, int destX, int destY, int destWidth, Object prevData, int height, int length) {
        this.filter((int[])src,srcX,srcy,srcWidth,(int[])destination,destX,destY,destWidth,(int[]) prevData,height,length);
    }


    public abstract void filterInverse(int[] src, int srcX, int srcY, int srcWidth, int[] destination, int destX, int destY, int destWidth, int[] prevData, int height, int length);
    public abstract void filter(int[] src, int srcX, int srcY, int srcWidth, int[] destination, int destX, int destY, int destWidth, int[] prevData, int height, int length);

    public int getNumComponents(){
        return 3;
    }
}
