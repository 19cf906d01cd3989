/*
 * Extends Source2 with an int label read through getLabel.
 */
package unnamed;

public interface LabeledNamed extends Source2 {

    int getLabel();

}
