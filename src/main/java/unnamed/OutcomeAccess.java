package unnamed;

/**
 * Tag type of the constructor through which the results of Outcome3 call its private constructor.
 */
final class OutcomeAccess {
}
