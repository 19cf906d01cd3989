package unnamed;

import java.util.Random;

/**
 * Generates fractal value noise by summing octaves of a random lookup table,
 * blending between table entries with a cosine fade.
 */
public class ValueNoiseGenerator
{
    /**
     * The offset into the noise table between adjacent rows.
     */
    public static final int ROW_STRIDE = 16;
    /**
     * The offset into the noise table between adjacent planes.
     */
    public static final int Z_STRIDE = 256;
    /**
     * The default number of octaves used to generate noise in
     * this generator.
     */
    public static final int DEFAULT_OCTAVES = 4;
 
    /**
     * The minimum amplitude to be used in generating noise. Once an octave's
     * amplitude drops below it, the summation stops.
     */
    private static final float MIN_AMPLITUDE = 0.001f;
    
    public int tablePeriod;
    public float[] cosTable;
    
    public Random random;
    public float[] noiseTable;
    
    /**
     * Controls the persistence of this generator's noise, that is the extent
     * to which each successive frequency contributes to the summed result.
     */
    public float persistence;
    
    /** The number of octaves of pseudorandom noise to use. */
    public int octaves = DEFAULT_OCTAVES;
    
    /** The bit shift of the z coordinate in the table index. */
    public static final int TABLE_SHIFT = 8;
    
    /** Use this to index the table after adding the shift value. */
    public static final int TABLE_MASK = 4096 - 1;
    
    public int tableScale;
    
    /**
     * Constructs a noise generator seeded from the current time.
     */
    public ValueNoiseGenerator()
    {
        persistence = 0.5f;
        setSeed(System.nanoTime());
    }
    
    /**
     * Sets the number of octaves of pseudorandom noise to use in returned
     * values of the <code>noise</code> method (default=4). Values that are
     * not positive are ignored.
     *
     * @param count the number of octaves of pseudorandom noise to generate
     */
    public void setOctaves(int count)
    {
        if (count > 0)
        {
            octaves = count;
        }            
    }
    
    /**
     * Sets the random number seed used to generate the noise table.
     *
     * @param seed the seed value leading to new contents for the internal
     *             noise table
     */
    public void setSeed(long seed)
    {
        if (random == null)
        {
            random = new Random();
        }
        random.setSeed(seed);
        noiseTable = null;
    }
    
    public void configure(int octaves, float persistence)
    {
        if (octaves > 0)
        {
            this.octaves = octaves;
        }
        if (persistence > 0.0f)
        {
            this.persistence = persistence;
        }
    }
    
    /**
     * Returns the noise value at a single floating point value.
     *
     * @param x a single floating point value to process
     *
     * @return the noise value for that abscissa
     */
    public float noise (float x)
    {
        return noise(x, 0, 0);
    }
    
    /**
     * Returns the noise value at a floating point (x, y) coordinate pair.
     *
     * @param x a single floating point value to process
     * @param y a single floating point value to process
     *
     * @return the noise value for that (x, y) coordinate pair
     */
    public float noise (float x, float y)
    {
        return noise(x, y, 0);
    }
    
    public float noise (float x, float y, float z)
    {
        if (noiseTable == null)
        {
            if (random == null)
            {
                random = new Random();
            }
            noiseTable = new float[4096];
            for (int i = 0; i < 4096; i++)
            {
                noiseTable[i] = random.nextFloat();
            }
            // precompute oscillation values
            cosTable = SineTable.getInstance().getTable();
            tablePeriod = SineTable.getInstance().getTableSize();
            tableScale = tablePeriod;
            tableScale >>= 1;
        }
        
        // coordinates must have +ive values, but the don't have to be big
        if (x < 0)
        {
            x = -x;
        }
        if (y < 0)
        {
            y = -y;
        }
        if (z < 0)
        {
            z = -z;
        }

        // separate into [table index, standardized floating part]
        int tx0 = (int) x;
        int ty0 = (int) y;
        int tz0 = (int) z;
        x -= (float) tx0;
        y -= (float) ty0;
        z -= (float) tz0;
                
        float sum = 0.0f;
        float amplitude = 0.5f;
        int t;
        float wz;
        float w0;
        float w1;
        float ix0;
        float ix1;

        for (int i = 0; i < octaves; i++)
        {
            t = tx0 + (ty0 << 4) + (tz0 << 8);
            ix0 = cosineFade(x);
            ix1 = cosineFade(y);
            
            // blends y0 and y1 in the previous z plane
            w0 = noiseTable[t & TABLE_MASK];
            w0 += ix0 * (noiseTable[(t + 1) & TABLE_MASK] - w0);
            w1 = noiseTable[(t + ROW_STRIDE) & TABLE_MASK];
            w1 += ix0 * (noiseTable[((t + ROW_STRIDE) + 1) & TABLE_MASK] - w1);
            wz = w0 + ix1 * (w1 - w0);
            t += Z_STRIDE;
            
            // blends y0 and y1 in the current z plane
            w0 = noiseTable[t & TABLE_MASK];
            w0 += ix0 * (noiseTable[(t + 1) & TABLE_MASK] - w0);
            w1 = noiseTable[(t + ROW_STRIDE) & TABLE_MASK];
            w1 += ix0 * (noiseTable[((t + ROW_STRIDE) + 1) & TABLE_MASK] - w1);
            w0 += ix1 * (w1 - w0);
            
            // blend z plane for this octave, add weighted result, advance
            wz += cosineFade(z) * (w0 - wz);
            sum += wz * amplitude;            
            amplitude *= persistence;
            
            if (amplitude < MIN_AMPLITUDE)
            {               
                break;
            }
            
            // bake the integer high order bits into the table index
            tx0 <<= 1;
            x *= 2.0f;
            ty0 <<= 1;
            y *= 2.0f;
            tz0 <<= 1;
            z *= 2.0f;
            if (x >= 1.0f)
            {
                tx0++;
                x -= 1.0f;
            }
            if (y >= 1.0f)
            {
                ty0++;
                y -= 1.0f;
            }
            if (z >= 1.0f)
            {
                tz0++;
                z -= 1.0f;
            }
        }
        return sum;
    }
    
    /**
     * Replaces a linear interpolation with a cosine fade lookup for the
     * given fraction, shifted by half before indexing the cosine table.
     */
    private float cosineFade (float t)
    {
        return 0.5f * 
            (1.0f - cosTable[(int) ((t + 0.5f) * tableScale) % tablePeriod]);
    }
}
