/*
 * Contract for a node exposing its depth, count, bounds, center and origin, faces and segments
 * looked up by Group, and collections of labels and edges. Operations such as rotate, mirror,
 * flipX, merge and translate each return a Node2, so calls can be chained.
 */
package unnamed;

import java.util.Collection;

public abstract interface Node2 {

	public abstract int getDepth();

	public abstract Shape2 getFace(Group direction);

	public abstract Bounds getBounds();

	public abstract Collection<Shape2> getLabels();

	public abstract Collection<IndexedNode> getEdges();

	public abstract Box2 getSegment(Group index);

	public abstract Engine getCenter();

	public abstract Node2 reset();

	public abstract Node2 named(String name);

	public abstract Node2 merge(Node2 n);

	public abstract int getCount();

	public abstract Node2 simplify();

	public abstract Node2 translate(String pose, int instance, int count);

	public abstract Box2 getOrigin();

	public abstract Node2 rotate();

	public abstract Node2 mirror();

	/**
	 * The merge variants take three or four Engine values, plus three Intersection values in
	 * mergeSix and mergeSeven.
	 */
	public abstract Node2 mergeThree(Engine tuple1f1, Engine tuple1f2, Engine tuple1f3);

	public abstract Node2 mergeFour(Engine tuple1f1, Engine tuple1f2, Engine tuple1f3,
									Engine tuple1f4);

	public abstract Node2 mergeSix(Engine tuple1f1, Engine tuple1f2, Engine tuple1f3,
								   Intersection transform1, Intersection transform2, Intersection transform3);

	public abstract Node2 flipX();

	public abstract Node2 flipY();

	public abstract Node2 mergeSeven(Engine tuple1f1, Engine tuple1f2, Engine tuple1f3,
									 Engine tuple1f4, Intersection transform1, Intersection transform2,
									 Intersection transform3);
}
