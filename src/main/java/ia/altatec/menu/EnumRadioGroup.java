package ia.altatec.menu;

import com.ib.jolt.util.Consumer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton.ToggleButtonModel;

/**
 * A group of radio button models, one for each value of an enum, of which one at most is
 * selected. The consumer is told each value the user selects.
 */
public class EnumRadioGroup<E extends Enum<E>> {
    /**
     * EnumMap iterates in declaration order, so buttons are created in that order.
     */
    private final Map<E, ToggleButtonModel> buttonModels;
    private final ButtonGroup group = new ButtonGroup();
    private final Consumer<E> consumer;

    public EnumRadioGroup(Class<E> eClass, Consumer<E> consumer) {
        this.consumer = consumer;
        this.buttonModels = new EnumMap<>(eClass);
        for (E e : EnumSet.allOf(eClass)) {
            ToggleButtonModel model = new ToggleButtonModel();
            model.setGroup(group);
            model.addActionListener(event -> this.consumer.consume(e));
            buttonModels.put(e, model);
        }
    }

    /** The selected value, or null when none is. */
    public E getSelected() {
        for (Map.Entry<E, ToggleButtonModel> entry : buttonModels.entrySet()) {
            if (entry.getValue().isSelected())
                return entry.getKey();
        }
        return null;
    }

    /** Selects the value; null clears the selection. The consumer is not told. */
    public void setSelected(E selected) {
        if (selected == null) {
            group.clearSelection();
            return;
        }
        group.setSelected(buttonModels.get(selected), true);
    }

    /** Radio buttons bound to the models of the group, in enum order. */
    public List<JRadioButton> createRadioButtons() {
        List<JRadioButton> ret = new ArrayList<>(buttonModels.size());
        for (Map.Entry<E, ToggleButtonModel> entry : buttonModels.entrySet()) {
            JRadioButton button = new JRadioButton(entry.getKey().toString());
            button.setModel(entry.getValue());
            ret.add(button);
        }
        return ret;
    }
}
