/*
 * Base for drawable emitters that keep an engine vector taken from a group, plus a size and a
 * rate. Subclasses supply the step processor and decide which groups they accept. emitFrom builds
 * a CircleShape from the engine, the built processor, the size for both dimensions and the rate,
 * and then builds that shape into the anchor node.
 */
package unnamed;

public abstract class AbstractMover implements Drawable {
    public Engine engine;
    public float sizeSquared;
    public float size;
    public float rate;

    public void setSize(float size) {
        this.size = size;
        // sizeSquared stays in step with size only when size is set through this method; assigning
        // the public size field directly leaves sizeSquared at its old value.
        this.sizeSquared = size * size;
    }

    public float getSize() {
        return this.size;
    }

    public Engine getEngine() {
        return this.engine.copyVector();
    }

    public AbstractMover(Group group, float size, float rate) {
        this.engine = group.copyVector();
        this.setSize(size);
        this.setRate(rate);
    }

    public void setRate(float f) {
        this.rate = f;
    }

    public abstract Stepper createProcessor();

    public float getRate() {
        return this.rate;
    }

    public abstract boolean accepts(Group nextGroup);

    public void bindEngine(Engine engine) {
        // Writes into the engine object already held instead of replacing the reference, so the
        // field keeps pointing at the object created in the constructor.
        this.engine.set(engine);
    }

    public Node2 emit(int count, float delay) {
        return this.emitFrom(null, count, delay);
    }

    public Node2 emitDefault() {
        // Emits 12 items with zero delay and no anchor, through emit and then emitFrom.
        return this.emit(12, 0.0f);
    }

    public Node2 emitFrom(Node2 anchor, int count, float delay) {
        return new CircleShape(engine, createProcessor().build(), size, size, rate).buildInto(anchor, count, delay, true, true);
    }
}
