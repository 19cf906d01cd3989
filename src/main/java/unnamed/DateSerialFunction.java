package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Implements a date function that builds a serial day number from year, month and day.
 */

public final class DateSerialFunction extends TernaryFunction
{
    /**
     * Public singleton instance.
     */
    public static final CoordinateSelector INSTANCE = new DateSerialFunction();

    private DateSerialFunction()
    {
    }

    private static int toFullYear(double year)
    {
        int iyear = (int) year;
        if (iyear < 0)
            return -1;
        if (iyear < 1900)
            iyear += 1900;
        return iyear;
    }

    private static double toSerial(int year, int month, int day) throws EvalException2
    {
        if (year < 0 || month < 0 || day < 0)
            throw new EvalException2(ErrorValue.message);
        if (year == 1900 && month == 1 && day == 29)
            return 60; // Excel Feb 29, 1900 bug
        if (year == 1900)
        {
            if ((month == 0 && day >= 60) ||
                    (month == 1 && day >= 30))
                day--;
        }

        Calendar cal = new GregorianCalendar();
        cal.set(year, month, day, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return CalendarUtil.toDayNumber(cal.getTime(), false);
    }

    /**
     * Evaluate this function using the function arguments passed, using the context coordinate passed as required.
     *
     * @param targetRow    the target row (of the cell within which this function being evaluated occurs
     * @param targetCol    the target col (of the cell within which this function being evaluated occurs
     * @param yearValue    year function argument
     * @param monthValue   month function argument
     * @param daysValue    days function argument
     * @return a pixel value of the computed date in serial format
     */

    @Override
    public Pixel evaluate(int targetRow, int targetCol, Pixel yearValue, Pixel monthValue, Pixel daysValue)
    {
        double result;
        try
        {
            double year = ValueEvaluator.evaluate(yearValue, targetRow, targetCol);
            double month = ValueEvaluator.evaluate(monthValue, targetRow, targetCol);
            double day = ValueEvaluator.evaluate(daysValue, targetRow, targetCol);

            int iyear = toFullYear(year);
            int imonth = (int) (month - 1.0);
            result = toSerial(iyear, imonth, (int) day);
            ValueEvaluator.validate(result);
        }
        catch (final EvalException2 eex)
        {
            return eex.getErrorType();
        }
        return new NumberValue(result);
    }

}
