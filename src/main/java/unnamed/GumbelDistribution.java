package unnamed;

public class GumbelDistribution extends AbstractDistribution {

    private static final long serialVersionUID = 20141003L;

    private static final double EULER_GAMMA = 0.577_215_664_901_532_9;

    private final double scale;
    private final double location;

    public double cdf(double x) {
        double z = (x - location) / scale;                 // z = (x - μ)/β
        return MathUtil.exp(-MathUtil.exp(-z));
    }

    public double mean() {
        return location + EULER_GAMMA * scale;             // μ + γ·β
    }

    public double pdf(double x) {
        double z = (x - location) / scale;                 // z = (x - μ)/β
        double t = MathUtil.exp(-z);                       // e^(−z)
        return MathUtil.exp(-z - t) / scale;               // e^(−z − e^(−z)) / β
    }

    public double getLocation() {
        return location;
    }

    public GumbelDistribution(RandomSource rng, double location, double scale) {
        super(rng);

        if (scale <= 0) {
            throw new InvalidDimensionException(
                    ErrorMessages.NOT_POSITIVE_SCALE,
                    scale);
        }

        this.scale = scale;
        this.location = location;
    }

    public double upperBound() {
        return Double.POSITIVE_INFINITY;
    }

    public boolean isDiscrete() {
        return false;
    }

    public boolean isSymmetric() {
        return false;
    }

    public double lowerBound() {
        return Double.NEGATIVE_INFINITY;
    }

    public GumbelDistribution(double location, double scale) {
        this(new DefaultRandom(), location, scale);
    }

    public boolean isContinuous() {
        return true;
    }

    public double variance() {
        return (Math.PI * Math.PI / 6) * (scale * scale);  // π²/6 * β²
    }

    /**
     * 逆累积分布函数：
     *   F^{-1}(p) = μ - β * log( -log(p) )
     *
     * 其中 p ∈ [0,1]。
     * 由于 -log(p) 在 p→0 或 p→1 时会出现 ±∞，此时应显式返回端点的反函数极限。
     */
    @Override
    public double inverseCdf(double p) throws IndexOutOfRangeException {
        if (p < 0.0 || p > 1.0) {
            throw new IndexOutOfRangeException(p, 0.0, 1.0);
        }
        // 处理端点，避免 log(0)
        if (p == 0.0) {
            return Double.NEGATIVE_INFINITY;   // F(-∞)=0
        }
        if (p == 1.0) {
            return Double.POSITIVE_INFINITY;   // F(+∞)=1
        }

        // 一般情形：μ - β * log( -log(p) )
        return location - scale * MathUtil.log(-MathUtil.log(p));
    }

    public double getScale() {
        return scale;
    }
}
