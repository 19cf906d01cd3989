package unnamed;

import java.util.List;

import javax.swing.JComboBox;

/**
 * Reacts to value changes by updating the filter controller's listener
 * or its combo box.
 *
 */
public class FilterListenerAdapter
        implements ChangeObserver {

    /**
     * The filter controller being adapted.
     */
    public final FilterController owner;

/**
 * The constructor.
 *
 * @param       owner The filter controller.
 */
    private FilterListenerAdapter (FilterController owner) {
        this.owner=owner;
    }

    public void onChange(final UpdateEvent event) {
        if (!event.isValueChanged()) {
            return ;
        }
/*
 ** The controller's own source changed: update the listener's
 ** enabled state, or let it refresh when it stays enabled.
 */
        if (event.getSource () == FilterController.getSource (owner)) {
            FilterController.refresh (owner);
            boolean wasEnabled=FilterController.isEnabled (owner,event.getOldValue ());
            boolean isEnabled=
                    FilterController.isEnabled (owner,event.getNewValue ());
            if (isEnabled != wasEnabled) {
                FilterController.getListener (owner).setActive (isEnabled);
            }
            else
            if (FilterController.getListener (owner).isActive ()) {
                FilterController.getListener (owner).setValueRaw ((Object) null,(List) null);
            }
        }
/*
 ** Otherwise the event carries the list of values for the combo box,
 ** which is created on first use.
 */
        else {
            TaggedRecord record=(TaggedRecord) event;
            if (record.isEnabled()) {return ;}
            if (FilterController.getComboBox (owner) == null) {
                FilterController.setComboBox (
                        owner,
                        (JComboBox) FilterController.
                                getSource (owner).
                                getValue (owner.getTarget ())
                );
                FilterController.getComboBox (owner).setSelectedItem (null);
/* create the new model and install it */
                FilterController.setComboModel (
                        owner,
                        new ListComboModel (owner)
                );
                FilterController.
                        getComboBox (owner).
                        setModel (FilterController.getComboModel (owner));
            }

            FilterController.getComboModel (owner).setItems (
                    (List) event.getNewValue (),
                    FilterController.getComboBox (owner).isEditable ()
            );
        }
    }

    public FilterListenerAdapter (FilterController owner, AccessMarker marker) {
        this (owner);
    }

}
