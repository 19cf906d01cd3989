/*
 * Reads a whitespace-separated spec of tile and component selectors followed by positive floats.
 * Each value is stored as the default, per tile, per component or per tile-component pair in the
 * inherited tables. If no default was set, it then picks one: defaultValue when some pair has kind
 * 0, otherwise the value at tile 0, component 0.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

public class PresetParser extends jj2000.j2k.nuL
{

	public PresetParser(int n_tiles, int n_comps, byte tForm,
			J2KImageWriteParamJava iwp, String presets)
	{
		super(n_tiles, n_comps, tForm);
		if (presets == null)
		{
			l_3(new Float(defaultValue));
		}
		this.L = presets;
		String spec = this.L != null ? this.L : defaultValue;
		StringTokenizer pans = new StringTokenizer(spec);
		// curMode records the current selection: 0 none, 1 components, 2 tiles, 3 both, in
		// whichever order the 'c' and 't' tokens came.
		int curMode = 0;
		boolean[] curTiles = null, curComps = null;
		while (pans.hasMoreTokens())
		{
			String token = pans.nextToken().toLowerCase();
			switch (token.charAt(0))
			{
			case 'c':
				curComps = l(token, F);

				curMode = curMode == 2 ? 3 : 1;
				break;
			case 't':
				curTiles = l(token, D);
				curMode = curMode == 1 ? 3 : 2;
				break;
			default:
				Float val;
				try
				{
					val = new Float(token);
				} catch (NumberFormatException e)
				{
					throw new IllegalArgumentException(
							SpecText.decode("") + token);
				}

				// Zero and negative values are rejected. A value applies to the current selection,
				// which is then cleared, so in "t0 c1 0.5 2" the 0.5 goes to the selected
				// tile-component pairs and 2 becomes the default.
				if (val <= 0)
				{
					throw new IllegalArgumentException(
							ValueText.decode("") + val);
				}

				if (curMode == 0)
				{
					l_3(val);
				} else
				{
					if (curMode == 2)
					{

						for (int tile = curTiles.length - 1; tile >= 0; tile--)
						{
							if (curTiles[tile])
							{
								F(tile, val);
							}
						}
					} else if (curMode == 1)
					{
						for (int k = curComps.length - 1; k >= 0; k--)
						{
							if (curComps[k])
							{
								l(k, val);
							}
						}
					} else
					{
						for (int t = curTiles.length - 1; t >= 0; t--)
						{
							for (int c = curComps.length - 1; c >= 0; c--)
							{
								if (curTiles[t] && curComps[c])
								{
									l(t, c, val);
								}
							}
						}
					}

				}
				curMode = 0;
				curTiles = null;
				curComps = null;
				break;
			}
		}
		if (l_4() == null)
		{
			int disco = 0;

			for (int t = n_tiles - 1; t >= 0; t--)
			{
				for (int c = n_comps - 1; c >= 0; c--)
				{
					// Counts tile-component pairs whose kind code in d is 0.
					if (d[t][c] == 0)
					{
						++disco;
					}
				}
			}
			if (disco != 0)
			{
				l_3(new Float(defaultValue));
			} else
			{
				// Every pair has a nonzero kind, so the value at tile 0, component 0 becomes the
				// default and the entries of its kind are cleared. Kind 1 resets component 0
				// across tiles and k[0], kind 2 resets tile 0 across components and f[0], and kind
				// 3 resets that pair and its key in h.
				l_3(l_6(0, 0));
				switch (d[0][0])
				{
				case 1:
					for (int t = n_tiles - 1; t >= 0; t--)
					{
						if (d[t][0] == 1)
						{
							d[t][0] = 0;
						}
					}

					k[0] = null;
					break;
				case 2:
					for (int c = n_comps - 1; c >= 0; c--)
					{
						if (d[0][c] == 2)
						{
							d[0][c] = 0;
						}
					}

					this.f[0] = null;
					break;
				case 3:
					d[0][0] = 0;
					h.put(SpecText.decode(""), null);
					break;
				}
			}
		}
	}

	private String defaultValue = "";

	public PresetParser(int tn, int cn, byte tform)
	{
		super(tn, cn, tform);
	}

}
