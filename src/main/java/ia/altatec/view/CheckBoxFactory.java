package ia.altatec.view;

import com.ib.jolt.util.Function;

import javax.swing.JCheckBox;

/**
 * Creates a check box for each enum value.
 */
class CheckBoxFactory<E extends Enum<E>> implements Function<E, JCheckBox> {
    final EnumToggleGroup<?> group;

    /**
     * Constructs the factory.
     */
    CheckBoxFactory(EnumToggleGroup<?> group) {
        this.group = group;
    }

    /**
     * {@inheritDoc}
     */
    @Override public JCheckBox apply(E e) {
        // Returns a bare check box; createButtons sets its text and model.
        return new JCheckBox();
    }
}
