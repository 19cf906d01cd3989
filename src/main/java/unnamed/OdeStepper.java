package unnamed;

public interface OdeStepper {

    /**
     * Performs one integration step.
     * @throws DimensionMismatchException 
     * @throws ConvergenceException 
     */
    void step(double change, double[] variables, double[] growth, double[] examined, double[] easement) throws DimensionMismatchException, ConvergenceException ;
    
    /**
     * Gets the order of the integration method.
     * @return the order of the method
     */
    int order();

}
