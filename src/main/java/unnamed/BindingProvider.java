package unnamed;

import javax.swing.text.JTextComponent;

/**
 * Gives {@link TextComponentBinding} adapters for the text property of text components: "text" reports each edit,
 * "text_ON_ACTION_OR_FOCUS_LOST" reports on an action or when the focus goes.
 */
public final class BindingProvider implements ServiceProvider {

    public boolean supports(Class<?> type, String property) {
        if (!JTextComponent.class.isAssignableFrom(type)) {
            return false;
        }
        // Interned so the == checks below match equal strings from any caller; a null property
        // throws here.
        String mode = property.intern();
        return mode == "text" || mode == "text_ON_ACTION_OR_FOCUS_LOST";
    }

    public Object resolve(Object bean, String property) {
        // Checks the bean's runtime class, so a null bean throws before the check.
        if (!supports(bean.getClass(), property)) {
            throw new IllegalArgumentException();
        }
        return new TextComponentBinding(this, (JTextComponent) bean, property, null);
    }

    public Class<?> providedClass(Class<?> type) {
        // Null means no adapter class for types that are not text components.
        return JTextComponent.class.isAssignableFrom(type) ? TextComponentBinding.class : null;
    }
}
