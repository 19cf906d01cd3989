/*
 * Declares the vector operations an element over a Numeric S must offer beyond Point4: addition,
 * subtraction and their scaled forms, negation, scaling and normalization, all returning
 * FieldElement; several distance and norm measures returned as doubles; a zero lookup; an infinity
 * test; and formatting through a NumberFormat.
 */
package unnamed;

import java.text.NumberFormat;

public interface FieldElement<S extends Numeric> extends Point4<S>
{
    double distance(FieldElement<S> vec);

    FieldElement<S> subtract(FieldElement<S> vec);

    String format(NumberFormat format);

    double getDifference(FieldElement<S> vec);

    double distanceInf(FieldElement<S> vec);

    FieldElement<S> getZero();

    double distanceSq(FieldElement<S> vec);

    /**
     * This is the only member declared with a checked exception, so callers must catch or declare
     * CheckedException.
     */
    FieldElement<S> normalize() throws CheckedException;

    double getNormSq();

    FieldElement<S> add(double scale, FieldElement<S> vec);

    double getNorm1();

    FieldElement<S> subtract(double scale, FieldElement<S> vec);

    double getNormInf();

    FieldElement<S> negated();

    double distance1(FieldElement<S> vec);

    FieldElement<S> scale(double scale);

    FieldElement<S> add(FieldElement<S> vec);

    boolean isInfinite();

    double getNorm();
}
