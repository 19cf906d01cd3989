/*
 * Exposes an owner's text attribute as plain text: getSource gives an empty string when the owner
 * has none, and setText installs a new attribute on the first write, then updates that attribute
 * in place.
 */
package unnamed;

public final class TextNodeAdapter
        extends MarkupText
        implements TextHolder {

    private final AttributeOwner owner;

    public TextNodeAdapter(AttributeOwner owner) {
        this.owner = owner;
    }

    @Override
    public String getSource() {
        StringAttribute value = owner.getTextAttribute();
        return value == null
                ? ""
                : value.getText();
    }

    @Override
    public void setText(String text) {

        StringAttribute value = owner.getTextAttribute();
        if (value == null) {
            value = new StringAttribute(text);
            owner.setTextAttribute(value);
        } else {
            value.setText(text);
        }
    }
}
