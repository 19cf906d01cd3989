/*
 * Holds an optional simplex tableau. With none set, getResult gives null and hasModel gives false;
 * otherwise both delegate to the tableau.
 */
package unnamed;

public class ModelHolder implements Vectorial {
    private SimplexTableau model;

    public void setModel(SimplexTableau model) {
        this.model = model;
    }

    public SimplexPoint getResult() {
        return this.model != null ? this.model.getResult() : null;
    }

    public boolean hasModel() {
        return this.model != null ? this.model.isAvailable() : false;
    }
}
