/*
 * Builds a closed triangle mesh from two rings of points on either side of this position along
 * center, with optional fan caps. buildRing and buildRingDefault call buildInto with both caps on,
 * passing the given delta or 0. buildInto either fills a new TriangleMesh or appends to the mesh
 * passed in.
 */
package unnamed;

public class CircleShape extends Engine
{
	public CircleShape(Group parent, Group center, float amplitudeX, float amplitudeY, float size)
	{
		super(parent);
		this.center = center.copyVector();
		this.amplitudeX = amplitudeX;
		this.amplitudeY = amplitudeY;
		this.size = size;
	}

	public Node2 buildInto(Node2 mesh, int resolution, float delta, boolean includeBottom, boolean includeTop)
	{
		Group basis = offset(0.01f, 0.01f, 0.01f).cross(center
				.copyVector()).normalize();
		// The two ring origins are this point minus and plus an offset derived from center and
		// half of size.
		Engine mRadiusStart = center.clampTo(size * 0.5f);
		Engine mRadiusStartX = minus(mRadiusStart);
		Engine mRadiusStartY = plus(mRadiusStart);

		Engine[] mRadiusX = new Engine[resolution];
		Engine[] mRadiusY = new Engine[resolution];

		// The angular step is 2π divided by resolution, so with resolution 4 and delta 0 the
		// samples sit at 0, π/2, π and 3π/2.
		float fRes = 6.2831853f / (float) resolution;
		for (int i = 0; i < resolution; ++i)
		{
			Group dir = basis.lerpTo(center, fRes * (float) i + delta);
			mRadiusX[i] = dir.clampTo(amplitudeY).addInPlace(mRadiusStartX);
			mRadiusY[i] = dir.clampTo(amplitudeX).addInPlace(mRadiusStartY);
		}

		// Generate mesh, vertex buffer
		int vertexCount = resolution * 2 + 2;
		// Each segment gets two side triangles plus one per enabled cap, so resolution 8 with both
		// caps gives 16 + 8 + 8 = 32. These counts only size a newly created mesh.
		int triangleCount = resolution * 2 + (includeBottom ? resolution : 0) + (includeTop ? resolution : 0);
		Node2 r;

		if (mesh == null)
		{
			r = new TriangleMesh(MeshNames.decode(""), vertexCount, triangleCount);
		} else
		{
			r = mesh;
		}

		// Side tris, then top and bottom tris
		for (int i = 0, j = 1; i < resolution; ++i, ++j)
		{
			// j runs one ahead of i and wraps to 0 on the last segment, so the final quad joins
			// the last sample back to the first.
			if (j == resolution)
			{
				j = 0;
			}

			r.mergeSeven(mRadiusX[i], mRadiusY[i], mRadiusX[j], null, null, null, null);
			r.mergeSeven(mRadiusX[j], mRadiusY[i], mRadiusY[j], null, null, null, null);

			if (includeTop)
			{
				r.mergeSeven(mRadiusStartX, mRadiusX[i], mRadiusX[j], null, null, null, null);
			}
			if (includeBottom)
			{
				r.mergeSeven(mRadiusY[i], mRadiusStartY, mRadiusY[j], null, null, null, null);
			}
		}
		return r;
	}

	public Node2 buildRing(int resolution, float delta)
	{
		return buildInto(null, resolution, delta, true, true);
	}

	public Node2 buildRingDefault(int resolution)
	{
		return buildRing(resolution, 0.0f);
	}

	public Engine center;
	public float amplitudeX, amplitudeY;
	public float size;
}
