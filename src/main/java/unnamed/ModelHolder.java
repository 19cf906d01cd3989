package unnamed;

public class ModelHolder implements ValueHolder {
    private ModelSource model;

    public void setModel(ModelSource model) {
        this.model = model;
    }

    public SimplexPoint getResult() {
        return this.model != null ? this.model.getResult() : null;
    }

    public boolean hasModel() {
        return this.model != null ? this.model.isAvailable() : false;
    }
}
