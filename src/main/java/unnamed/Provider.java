/*
 * Deprecated Backing extension whose only added member opens an Evaluator2.
 */
package unnamed;

@Deprecated
public interface Provider extends Backing {
    Evaluator2 open();
}
