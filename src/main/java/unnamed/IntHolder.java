/*
 * Mutable holder of a single int, with a getter and a setter.
 */
package unnamed;

public interface IntHolder {

    void setValue(int arg1);

    int getValue();

}
