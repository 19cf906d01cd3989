package unnamed;

import java.text.NumberFormat;

public interface FieldElement<S extends Numeric> extends Point4<S>
{
    double dotProduct(FieldElement<S> vec);

    FieldElement<S> add(FieldElement<S> vec);

    String format(NumberFormat format);

    double getDifference(FieldElement<S> vec);

    double distanceInf(FieldElement<S> vec);

    FieldElement<S> reciprocal();

    double getDistance(FieldElement<S> vec);

    FieldElement<S> negate() throws CheckedException;

    double getMagnitude();

    FieldElement<S> scaleAdd(double scale, FieldElement<S> vec);

    double getRealPart();

    FieldElement<S> linearCombine(double scale, FieldElement<S> vec);

    double getNormInf();

    FieldElement<S> negated();

    double getInnerProduct(FieldElement<S> vec);

    FieldElement<S> scale(double scale);

    FieldElement<S> divide(FieldElement<S> vec);

    boolean isZero();

    double getAbsoluteValue();
}
