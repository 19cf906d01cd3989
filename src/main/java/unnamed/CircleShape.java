package unnamed;

public class CircleShape extends Engine
{
	public CircleShape(Group parent, Group center, float amplitudeX, float amplitudeY, float size)
	{
		super(parent);
		this.center = center.copy();
		this.amplitudeX = amplitudeX;
		this.amplitudeY = amplitudeY;
		this.size = size;
	}

	public Mesh buildInto(Mesh mesh, int resolution, float delta, boolean includeBottom, boolean includeTop)
	{
		Group basis = offset(0.01f, 0.01f, 0.01f).cross((Group) center
				.copy()).normalized();
		Engine mRadiusStart = center.scale(size * 0.5f);
		Engine mRadiusStartX = minus(mRadiusStart);
		Engine mRadiusStartY = plus(mRadiusStart);

		Engine[] mRadiusX = new Engine[resolution];
		Engine[] mRadiusY = new Engine[resolution];

		float fRes = 6.2831853f / (float) resolution;
		for (int i = 0; i < resolution; ++i)
		{
			Group dir = basis.rotated(center, fRes * (float) i + delta);
			mRadiusX[i] = dir.scale(amplitudeY).translate(mRadiusStartX);
			mRadiusY[i] = dir.scale(amplitudeX).translate(mRadiusStartY);
		}

		// Generate mesh, vertex buffer
		int vertexCount = resolution * 2 + 2;
		int triangleCount = resolution * 2 + (includeBottom ? resolution : 0) + (includeTop ? resolution : 0);
		Mesh r;

		if (mesh == null)
		{
			r = new BasicMesh(MeshNames.decode(""), vertexCount, triangleCount);
		} else
		{
			r = mesh;
		}

		// Side tris, then top and bottom tris
		for (int i = 0, j = 1; i < resolution; ++i, ++j)
		{
			if (j == resolution)
			{
				j = 0;
			}

			r.addTriangle(mRadiusX[i], mRadiusY[i], mRadiusX[j], null, null, null, null);
			r.addTriangle(mRadiusX[j], mRadiusY[i], mRadiusY[j], null, null, null, null);

			if (includeTop)
			{
				r.addTriangle(mRadiusStartX, mRadiusX[i], mRadiusX[j], null, null, null, null);
			}
			if (includeBottom)
			{
				r.addTriangle(mRadiusY[i], mRadiusStartY, mRadiusY[j], null, null, null, null);
			}
		}
		return r;
	}

	public Mesh buildRing(int resolution, float delta)
	{
		return buildInto(null, resolution, delta, true, true);
	}

	public Mesh buildRingDefault(int resolution)
	{
		return buildRing(resolution, 0.0f);
	}

	public Engine center;
	public float amplitudeX, amplitudeY;
	public float size;
}
