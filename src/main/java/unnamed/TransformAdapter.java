/*
 * Adapts a Transform2 to Function2: convert passes its value straight to the transform, and the
 * stored context is not used there.
 */
package unnamed;

public class TransformAdapter implements Function2<Input> {
    public final Transform2 transform;
    public final Context2 context;
    
    public Input convert(Input value) {
        return transform.apply(value);
    }
    
    public TransformAdapter(Context2 context, Transform2 transform) {
        this.context = context; 
        this.transform = transform;
    }

}
