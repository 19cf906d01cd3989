/*
 * StatusTexts subclass whose getAdapter always throws UnsupportedOperationException, with a
 * message that ends in the requested class.
 */
package unnamed;

public class UnsupportedAdapter extends StatusTexts {


    @Override
    public <T> T getAdapter(Class<T> paramClass) {
        throw new UnsupportedOperationException(LabelText.decodeText("") + paramClass);
    }

}
