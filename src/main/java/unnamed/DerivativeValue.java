package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A value together with all its partial derivatives up to a given order with respect to a number of free
 * parameters: a truncated multivariate Taylor expansion, on which the differentiable functions compute.
 * <p>
 * The data are the Taylor coefficients (derivative divided by the factorials of its multi-index), stored in
 * the order of the {@link Layout} of the (parameters, order) pair.
 */
public class DerivativeValue implements Field2<DerivativeValue> {

    /** The multi-indices of one (parameters, order) pair and their product table. */
    public static final class Layout {

        /**
         * One Layout per (parameters, order) pair. checkLayout compares layouts by identity, so
         * every value of a pair must get its Layout from of().
         */
        private static final Map<Long, Layout> CACHE = new ConcurrentHashMap<Long, Layout>();

        private final int parameters;
        private final int order;
        /** The multi-indices, total degree non-decreasing: entry 0 is the value. */
        private final int[][] indices;
        private final Map<Long, Integer> positions = new HashMap<Long, Integer>();
        /** For each pair of entries whose degrees add up to at most the order, the entry of their product. */
        private final int[][] product;

        private Layout(int parameters, int order) {
            this.parameters = parameters;
            this.order = order;
            java.util.List<int[]> list = new java.util.ArrayList<int[]>();
            // Degrees ascend, so entry 0 is the value and lower orders come first. For two
            // parameters at order 2 the entries are [0,0], [1,0], [0,1], [2,0], [1,1], [0,2]: six
            // in all.
            for (int degree = 0; degree <= order; degree++) {
                collect(new int[parameters], 0, degree, list);
            }
            indices = list.toArray(new int[list.size()][]);
            for (int i = 0; i < indices.length; i++) {
                positions.put(key(indices[i]), i);
            }
            product = new int[indices.length][indices.length];
            int[] sum = new int[parameters];
            for (int i = 0; i < indices.length; i++) {
                for (int j = 0; j < indices.length; j++) {
                    // -1 marks pairs whose product lies above the order; the truncated expansion
                    // has no slot for them.
                    if (degree(indices[i]) + degree(indices[j]) > order) {
                        product[i][j] = -1;
                        continue;
                    }
                    for (int k = 0; k < parameters; k++) {
                        sum[k] = indices[i][k] + indices[j][k];
                    }
                    // The summed degree is at most the order here, so each component fits the key
                    // and the lookup always finds an entry.
                    product[i][j] = positions.get(key(sum));
                }
            }
        }

        /**
         * Fills current from index from onwards with every way to spread remaining, the first
         * component descending; the last component takes whatever is left. With no parameters only
         * degree 0 yields an entry, the empty index.
         */
        private static void collect(int[] current, int from, int remaining, java.util.List<int[]> list) {
            if (current.length == 0 || from == current.length - 1) {
                if (current.length == 0) {
                    if (remaining == 0) {
                        list.add(current.clone());
                    }
                    return;
                }
                current[from] = remaining;
                list.add(current.clone());
                current[from] = 0;
                return;
            }
            for (int k = remaining; k >= 0; k--) {
                current[from] = k;
                collect(current, from + 1, remaining - k, list);
            }
            current[from] = 0;
        }

        private static int degree(int[] index) {
            int d = 0;
            for (int k : index) {
                d += k;
            }
            return d;
        }

        /**
         * Reads the index as digits in base order + 1, component 0 least significant. No component
         * exceeds the order, so keys are unique. At order 2, [1,1] gives 1 + 3 = 4.
         */
        private long key(int[] index) {
            long k = 0;
            for (int i = index.length - 1; i >= 0; i--) {
                k = k * (order + 1) + index[i];
            }
            return k;
        }

        static Layout of(int parameters, int order) {
            if (parameters < 0 || order < 0) {
                throw new IllegalArgumentException(parameters + "/" + order);
            }
            // The parameters go in the high 32 bits and the non-negative order in the low ones.
            Long k = Long.valueOf(((long) parameters << 32) | order);
            Layout layout = CACHE.get(k);
            if (layout == null) {
                layout = new Layout(parameters, order);
                CACHE.put(k, layout);
            }
            return layout;
        }

        /** The number of free parameters. */
        public int first() {
            return parameters;
        }

        /** The derivation order. */
        public int second() {
            return order;
        }

        int size() {
            return indices.length;
        }
    }

    private final Layout layout;
    private final double[] data;

    private DerivativeValue(Layout layout) {
        this.layout = layout;
        this.data = new double[layout.size()];
    }

    /** A constant: the value, all derivatives zero. */
    public DerivativeValue(int parameters, int order, double value) {
        this(Layout.of(parameters, order));
        data[0] = value;
    }

    /** The free parameter number {@code index}, at the given value. */
    public DerivativeValue(int parameters, int order, int index, double value) {
        this(parameters, order, value);
        if (index < 0 || index >= parameters) {
            throw new BoundedRange(Integer.valueOf(index), Integer.valueOf(parameters), false);
        }
        // At order 0 there is no derivative slot, so only the value is set.
        if (order > 0) {
            int[] unit = new int[parameters];
            unit[index] = 1;
            data[layout.positions.get(layout.key(unit))] = 1.0;
        }
    }

    /** The (parameters, order) layout of a value. */
    public static Layout baseOf(DerivativeValue value) {
        return value.layout;
    }

    public int getFreeParameters() {
        return layout.parameters;
    }

    /** The number of free parameters. */
    public int getFirst() {
        return layout.parameters;
    }

    /** The derivation order. */
    public int getSecond() {
        return layout.order;
    }

    public int getOrder() {
        return layout.order;
    }

    public double getValue() {
        return data[0];
    }

    /** The value, under the name the samplers call. */
    public double getPosition() {
        return data[0];
    }

    /** The partial derivative of the given orders, one per free parameter. */
    public double getPartialDerivative(int... orders) {
        if (orders.length != layout.parameters) {
            throw new DimensionMismatchException(orders.length, layout.parameters);
        }
        if (Layout.degree(orders) > layout.order) {
            throw new BoundedRange(Integer.valueOf(Layout.degree(orders)), Integer.valueOf(layout.order), true);
        }
        // Stored coefficients are the derivatives divided by the factorials of their orders; this
        // factor undoes that. For orders [2,1] the factor is 2! * 1! = 2.
        double factor = 1;
        for (int k : orders) {
            for (int i = 2; i <= k; i++) {
                factor *= i;
            }
        }
        return data[layout.positions.get(layout.key(orders))] * factor;
    }

    /** The partial derivative of the given orders, under the name the univariate adapter calls. */
    public double getPartial(int... orders) {
        return getPartialDerivative(orders);
    }

    /**
     * The mismatch numbers pack parameters * 1000 + order; for example, 3 parameters at order 2
     * give 3002.
     */
    private void checkLayout(DerivativeValue other) {
        if (other.layout != layout) {
            throw new DimensionMismatchException(other.layout.parameters * 1000 + other.layout.order,
                    layout.parameters * 1000 + layout.order);
        }
    }

    public DerivativeValue add(DerivativeValue other) {
        checkLayout(other);
        DerivativeValue r = new DerivativeValue(layout);
        for (int i = 0; i < data.length; i++) {
            r.data[i] = data[i] + other.data[i];
        }
        return r;
    }

    /**
     * A constant shifts only the value; the derivatives stay as they are.
     */
    public DerivativeValue add(double a) {
        DerivativeValue r = copy();
        r.data[0] += a;
        return r;
    }

    public DerivativeValue subtract(DerivativeValue other) {
        return add(other.negate());
    }

    public DerivativeValue subtract(double a) {
        return add(-a);
    }

    public DerivativeValue multiply(double a) {
        DerivativeValue r = new DerivativeValue(layout);
        for (int i = 0; i < data.length; i++) {
            r.data[i] = data[i] * a;
        }
        return r;
    }

    public DerivativeValue multiply(int n) {
        return multiply((double) n);
    }

    public DerivativeValue multiply(DerivativeValue other) {
        checkLayout(other);
        DerivativeValue r = new DerivativeValue(layout);
        for (int i = 0; i < data.length; i++) {
            // A zero coefficient adds nothing, so its row of the product table is skipped.
            if (data[i] == 0) {
                continue;
            }
            for (int j = 0; j < data.length; j++) {
                int k = layout.product[i][j];
                if (k >= 0) {
                    r.data[k] += data[i] * other.data[j];
                }
            }
        }
        return r;
    }

    public DerivativeValue divide(DerivativeValue other) {
        return multiply(other.reciprocal());
    }

    public DerivativeValue negate() {
        return multiply(-1.0);
    }

    public DerivativeValue reciprocal() {
        double x = data[0];
        double[] f = new double[layout.order + 1];
        // The derivatives of 1/x are (-1)^k k! / x^(k+1); x = 2 gives 0.5, -0.25, 0.25. A zero
        // value makes the terms infinite.
        double p = 1 / x;
        for (int k = 0; k < f.length; k++) {
            f[k] = p;
            p *= -(k + 1) / x;
        }
        return compose(f);
    }

    public ValueHolder getField() {
        return new ValueHolder(this);
    }

    private DerivativeValue copy() {
        DerivativeValue r = new DerivativeValue(layout);
        System.arraycopy(data, 0, r.data, 0, data.length);
        return r;
    }

    /**
     * The composition f(this), from the value and the derivatives of f at this value:
     * {@code f[k]} is the k-th derivative of f there, for k up to the order.
     */
    public DerivativeValue compose(double... f) {
        if (f.length != layout.order + 1) {
            throw new DimensionMismatchException(f.length, layout.order + 1);
        }
        // h is this value without its constant term. Powers of h then vanish above the order, so
        // the sum of f[k] / k! * h^k ends at f.length.
        DerivativeValue h = copy();
        h.data[0] = 0;
        DerivativeValue result = new DerivativeValue(layout);
        result.data[0] = f[0];
        // This starts from the constant 1 on the same pair, so multiply finds the same Layout.
        DerivativeValue power = new DerivativeValue(layout.parameters, layout.order, 1.0);
        double factorial = 1;
        for (int k = 1; k < f.length; k++) {
            power = power.multiply(h);
            factorial *= k;
            // A zero derivative adds nothing, but the power is still advanced for the next k.
            if (f[k] != 0) {
                double c = f[k] / factorial;
                for (int i = 0; i < data.length; i++) {
                    result.data[i] += c * power.data[i];
                }
            }
        }
        return result;
    }

    /** The composition with the function of the given derivatives, under the name the Gaussian calls. */
    public DerivativeValue withDerivatives(double[] f) {
        return compose(f);
    }

    /** The composition with the function of the given derivatives, under the name the logistic calls. */
    public DerivativeValue withCoefficients(double[] f) {
        return compose(f);
    }

    /** The sine ({@link MathUtil#compute}) of this value. */
    public DerivativeValue compute() {
        double s = Math.sin(data[0]);
        double c = Math.cos(data[0]);
        double[] f = new double[layout.order + 1];
        // The sine's derivatives repeat every four: sin, cos, -sin, -cos.
        for (int k = 0; k < f.length; k++) {
            switch (k % 4) {
                case 0: f[k] = s; break;
                case 1: f[k] = c; break;
                case 2: f[k] = -s; break;
                default: f[k] = -c; break;
            }
        }
        return compose(f);
    }

    /** The cosine ({@link MathUtil#transform}) of this value. */
    public DerivativeValue transformed() {
        double s = Math.sin(data[0]);
        double c = Math.cos(data[0]);
        double[] f = new double[layout.order + 1];
        for (int k = 0; k < f.length; k++) {
            switch (k % 4) {
                case 0: f[k] = c; break;
                case 1: f[k] = -s; break;
                case 2: f[k] = -c; break;
                default: f[k] = s; break;
            }
        }
        return compose(f);
    }

    /** The cosine of this value, under the second name its callers use. */
    public DerivativeValue transform() {
        return transformed();
    }

    /** The exponential ({@link MathUtil#forward}) of this value. */
    public DerivativeValue forward() {
        double[] f = new double[layout.order + 1];
        // Every derivative of the exponential equals its value.
        java.util.Arrays.fill(f, Math.exp(data[0]));
        return compose(f);
    }

    /** This value itself ({@link MathUtil#mapValue}, the identity). */
    public DerivativeValue mapValue() {
        return copy();
    }

    /** The natural logarithm of this value. */
    public DerivativeValue differentiate() {
        double x = data[0];
        double[] f = new double[layout.order + 1];
        // Math.log gives NaN below zero and negative infinity at zero.
        f[0] = Math.log(x);
        double p = 1 / x;
        // f[k] = (-1)^(k-1) (k-1)! / x^k; at x = 2 this gives 0.5, then -0.25.
        for (int k = 1; k < f.length; k++) {
            f[k] = p;
            p *= -k / x;
        }
        return compose(f);
    }

    /** The square root ({@link MathUtil#evaluate}) of this value. */
    public DerivativeValue derive() {
        return pow(0.5);
    }

    /** This value to the power p. */
    public DerivativeValue pow(double p) {
        double x = data[0];
        double[] f = new double[layout.order + 1];
        double c = 1;
        // f[k] = p(p-1)...(p-k+1) x^(p-k). For p = 0.5 at x = 4 the values are 2, 0.25 and
        // -0.03125.
        for (int k = 0; k < f.length; k++) {
            f[k] = c * Math.pow(x, p - k);
            c *= p - k;
        }
        return compose(f);
    }
}
