/*
 * Base for iterative solvers. Its solve call stores the function, listeners, stop criterion and
 * recording flag, resets the evaluation count to zero, then hands control to the subclass's
 * doSolve. Subclasses call incrementEvaluations once per evaluation, and the count is capped by
 * maxEvaluations, which the constructor sets to 100. The getters report the state left by the
 * latest solve call.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

@Deprecated
public abstract class AbstractIterationSolver implements Colors {
   private Collection<SolverListener> listeners;
   private WeightedModel function;
   public static final int DEFAULT_MAX_EVALUATIONS = 100;
   private int evaluations;
   private int maxEvaluations;
   private SortDirection stopCriterion;
   private boolean recording;

   public int getMaxEvaluations() {
      return this.maxEvaluations;
   }

   public OptimumResult solve(WeightedModel function, Collection<SolverListener> listeners, SortDirection stopCriterion, boolean record) throws OutOfBoundsException {
      this.function = function;
      this.listeners = listeners;
      this.stopCriterion = stopCriterion;
      this.recording = record;
      this.evaluations = 0;
      return this.doSolve();
   }

   public boolean isRecording() {
      return this.recording;
   }

   public AbstractIterationSolver() {
      this.setMaxEvaluations(100);
   }

   public Collection<SolverListener> getListeners() {
      // Returns a read-only view of the collection given to solve, so callers cannot add or remove
      // listeners through it.
      return Collections.unmodifiableCollection(this.listeners);
   }

   public void incrementEvaluations() throws ConvergenceException {
      // The check runs after the increment, so with a maximum of 100 the 100th call passes and the
      // 101st throws.
      ++this.evaluations;
      if (this.evaluations > this.maxEvaluations) {
         throw new ConvergenceException(this.maxEvaluations);
      }
   }

   public abstract OptimumResult doSolve() throws OutOfBoundsException;

   public void setMaxEvaluations(int maxEvaluations) {
      this.maxEvaluations = maxEvaluations;
   }

   public int getEvaluationCount() {
      return this.evaluations;
   }

   public WeightedModel getFunction() {
      return this.function;
   }

   public SortDirection getStopCriterion() {
      return this.stopCriterion;
   }
}
