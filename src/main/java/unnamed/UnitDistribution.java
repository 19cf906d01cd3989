package unnamed;

public class UnitDistribution extends KernelBase {

    private static final double[] emptyData = new double[0];
    private static final double[] unitWeights = new double[]{1};
    private static final double[][] emptyMatrix = new double[0][];

    public UnitDistribution(double bandwidth) {
        super(Texts.text(""), emptyData, emptyMatrix, unitWeights, new DefaultValue(), bandwidth);
    }
}
