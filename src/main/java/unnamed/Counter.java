/*
 * Named item with setters and getters for width, height and depth, a count setter and a total
 * reader.
 */
package unnamed;

public interface Counter extends Named {

    int readTotal();

    void setWidth(int arg1);	

    void setHeight(int arg1);

    int getWidth();

    void setDepth(int arg1);

    int getHeight();

    void setCount(int arg1);	

    int getDepth();

}
