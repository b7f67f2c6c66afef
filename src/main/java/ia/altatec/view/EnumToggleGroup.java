package ia.altatec.view;

import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.Function;
import com.ib.jolt.util.Sets;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JToggleButton.ToggleButtonModel;

/**
 * A group of toggle button models, one for each value of an enum.
 */
public class EnumToggleGroup<E extends Enum<E>> {
    /**
     * EnumMap iterates in declaration order, so buttons are created in that order.
     */
    private final Map<E,ToggleButtonModel> buttonModels;
    private final Class<E> eClass;

    /**
     * Constructs the group.
     */
    public EnumToggleGroup(Class<E> eClass) {
        this.eClass = eClass;
        buttonModels = new EnumMap(eClass);

        // Every constant gets its model up front; the map's keys never change afterwards.
        for (E e : EnumSet.allOf(eClass))
            buttonModels.put(e, new ToggleButtonModel() );
    }

    /**
     * Add the selection listener to this group. The listener is called back immediately.
     */
    public void addSelectionListener(Consumer<Set<E>> listener) {
        // Each call adds one more listener to every model, so several listeners can be registered
        // and all fire.
        ToggleGroupListener groupListener = new ToggleGroupListener(this, listener);

        for (ToggleButtonModel buttonModel : buttonModels.values() )
            buttonModel.addActionListener(groupListener);

        // The new listener gets the current selection at once instead of waiting for a click.
        onItemChecked();
        listener.consume(getSelected() );
    }

    /**
     * Called when an item is checked.
     */
    protected void onItemChecked() {}

    /**
     * Returns the selected items.
     */
    public Set<E> getSelected() {
        Set<E> ret = EnumSet.noneOf(eClass);
        for (Map.Entry<E,ToggleButtonModel> entry : buttonModels.entrySet() ) {
            if (entry.getValue().isSelected() )
                ret.add(entry.getKey());
        }
        return ret;
    }

    /**
     * Sets the selected items.
     */
    public void setSelected(Set<E> selected) {
        // A null set is treated as empty, clearing every model.
        selected = Sets.notNull(selected);

        // Setting a model's selected state fires no action event, so selection listeners are not
        // called here; only onItemChecked runs.
        for (Map.Entry<E,ToggleButtonModel> entry : buttonModels.entrySet() )
            entry.getValue().setSelected( selected.contains(entry.getKey() ) );

        onItemChecked();
    }

    /**
     * Creates menu items bound to the buttons in the group.
     */
    public List<JCheckBoxMenuItem> createMenuItems() {
        return createButtons( new MenuItemFactory<E>(this) );
    }

    /**
     * Creates check boxes bound to the buttons in the group.
     */
    public List<JCheckBox> createCheckBoxes() {
        return createButtons( new CheckBoxFactory<E>(this) );
    }

    /**
     * Creates buttons bound to the button models in the group.
     */
    public <T extends AbstractButton> List<T> createButtons(Function<E,T> factory) {
        List<T> ret = new ArrayList<>(buttonModels.size() );

        for (Map.Entry<E,ToggleButtonModel> entry : buttonModels.entrySet() ) {
            T button = factory.apply( entry.getKey() );
            button.setText(  entry.getKey().toString() );
            // Buttons share the group's models, so every button made for one constant shows the
            // same checked state.
            button.setModel( entry.getValue() );
            ret.add(button);
        }

        return ret;
    }

    /**
     * Returns a copy of the button model map.
     */
    public Map<E,ToggleButtonModel> copyModels() {
        // Only the map is new; the models in it are the group's own.
        return new EnumMap(buttonModels);
    }
}
