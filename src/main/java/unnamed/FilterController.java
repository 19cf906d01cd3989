package unnamed;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Binds a list of elements (the source) to a JComboBox (the target): while bound and while the combo box can be read,
 * it shows the elements through a {@link ListComboModel}.
 */
public final class FilterController<E, SS, TS> extends Binding<SS, List<E>, TS, List> {

    private final Accessor<TS, ? extends JComboBox> comboProperty;

    private final ListProperty<TS> elements;

    private final FilterListenerAdapter handler = new FilterListenerAdapter(this, null);

    private JComboBox comboBox;

    private ListComboModel comboModel;

    public FilterController(Context3 strategy, SS source, Accessor<SS, List<E>> sourceProperty, TS target,
            Accessor<TS, ? extends JComboBox> comboProperty, String name) {
        // An UNSUPPORTED strategy is replaced by FALLBACK before binding.
        super(strategy == Context3.UNSUPPORTED ? Context3.FALLBACK : strategy, source, sourceProperty, target,
                new ListProperty<TS>(), name);
        // Checked after the super call, since that call must come first.
        if (comboProperty == null) {
            throw new IllegalArgumentException();
        }
        this.comboProperty = comboProperty;
        // The target property is the ListProperty made in the super call, so this cast holds.
        this.elements = (ListProperty<TS>) getTargetProperty();
    }

    /** The combo box property. */
    public static Accessor getSource(FilterController owner) {
        return owner.comboProperty;
    }

    /** The element list property. */
    public static ListProperty getListener(FilterController owner) {
        return owner.elements;
    }

    public static JComboBox getComboBox(FilterController owner) {
        return owner.comboBox;
    }

    public static JComboBox setComboBox(FilterController owner, JComboBox comboBox) {
        return owner.comboBox = comboBox;
    }

    public static ListComboModel getComboModel(FilterController owner) {
        return owner.comboModel;
    }

    public static ListComboModel setComboModel(FilterController owner, ListComboModel comboModel) {
        return owner.comboModel = comboModel;
    }

    /** True when the value is a combo box to show the elements in. */
    public static boolean isEnabled(FilterController owner, Object value) {
        return value != null && value != UpdateEvent.NO_VALUE;
    }

    /** Gives the combo box back an empty model and forgets it. */
    public static void refresh(FilterController owner) {
        owner.cleanup();
    }

    private boolean isComboReadable() {
        return comboProperty.isReadable(getTarget()) && comboProperty.getValue(getTarget()) != null;
    }

    private void cleanup() {
        // Combo box and model are set and cleared together, so a set combo box implies a model to
        // empty.
        if (comboBox == null) {
            return;
        }
        comboBox.setModel(new DefaultComboBoxModel());
        comboBox = null;
        comboModel.setItems(null, false);
        comboModel = null;
    }

    @Override
    public void bind() {
        // The list becomes active before the listeners are attached, and only when the combo box
        // can be read.
        elements.setActive(isComboReadable());
        comboProperty.addListener(getTarget(), handler);
        elements.addListener(null, handler);
        super.bind();
    }

    @Override
    public void unbind() {
        // Tears down in reverse order of bind: listeners first, then deactivation and cleanup,
        // then the base unbind.
        elements.removeListener(null, handler);
        comboProperty.removeListener(getTarget(), handler);
        elements.setActive(false);
        cleanup();
        super.unbind();
    }
}
