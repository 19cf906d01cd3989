/*
 * Float range whose randomize draws a normal sample centred on mean, with standard deviation
 * spread times the range width, and redraws until the sample falls in [min, max). setMean clamps
 * into [min, max], and setSpread clamps to [0, 1] and then halves, so the stored spread never
 * exceeds 0.5.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAttribute;

public class GaussianParameter extends FloatRange
{
    @XmlAttribute public float mean = 0.5F;
    @XmlAttribute public float spread = mean * 0.5F;
	
	public GaussianParameter()
	{
		this(0, 1, 0.5F, 1);
	}
	public GaussianParameter(float min, float max, float mean, float spread)
	{
		super(min, max);
        // This comes after super because the clamp reads the min and max that super has just set.
        setMean(mean);
        setSpread(spread);
	}
	
    @Override
    public String toString()
    {
        return RangeText.decode("") + this.min + Endpoint.decode("") + this.max + RangeText.decode("") + this.mean + Endpoint.decode("")
                + this.spread;
    }
    
    @Override
    public float randomize()
    {
        do
        {
            // Example: min 0, max 1, mean 0.5 and stored spread 0.5 give 0.5 + 0.5·g for a
            // standard normal g, and the loop repeats whenever g falls outside [-1, 1).
            this.value = (float)(random.nextGaussian() * this.spread * (this.max - this.min))
                         + this.mean;
        }
        while (this.value < this.min || this.value >= this.max);
        
        return this.value;
    }
    
    @Override
    public GaussianParameter copy()
    {
        // The spread is doubled because setSpread halves it again, so the copy ends with the same
        // stored spread, for example 0.25 becoming 0.5 and then 0.25.
        GaussianParameter newRange = new GaussianParameter(this.min, this.max, this.mean, this.spread * 2.0F);
        newRange.value = this.value;
        return newRange;
    }
    
    public float getMean()
    {
        return this.mean;
    }
    
    public void setMean(float value)
    {
        this.mean = FloatUtils.clamp(value, this.min, this.max);
    }
    
    public float getSpread()
    {
        return this.spread;
    }
    
    public void setSpread(float value)
    {
        this.spread = (FloatUtils.clamp(value, 0.0F, 1.0F) * 0.5F);
    }
}
