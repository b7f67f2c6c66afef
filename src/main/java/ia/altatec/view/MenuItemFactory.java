package ia.altatec.view;

import com.ib.jolt.util.Function;

import javax.swing.JCheckBoxMenuItem;

/**
 * Creates a check box menu item for each enum value.
 */
class MenuItemFactory<E extends Enum<E>> implements Function<E, JCheckBoxMenuItem> {
    final EnumToggleGroup<?> group;

    /**
     * Constructs the factory.
     */
    MenuItemFactory(EnumToggleGroup<?> group) {
        this.group = group;
    }

    /**
     * {@inheritDoc}
     */
    @Override public JCheckBoxMenuItem apply(E e) {
        // Returns a bare item; createButtons sets its text and model. The group and value are not
        // used.
        return new JCheckBoxMenuItem();
    }
}
