package ia.altatec.view;

import com.ib.jolt.util.Consumer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A listener installed into the toggle buttons to update the group.
 */
class ToggleGroupListener implements ActionListener {
    final EnumToggleGroup toggleGroup;
    final Consumer consumer;

    /**
     * Constructs the listener.
     */
    ToggleGroupListener(EnumToggleGroup toggleGroup, Consumer consumer) {
        this.toggleGroup = toggleGroup;
        this.consumer = consumer;
    }

    /**
     * {@inheritDoc}
     */
    @Override public void actionPerformed(ActionEvent e) {
        // The hook runs before the consumer, and the consumer gets a fresh set built by
        // getSelected.
        toggleGroup.onItemChecked();
        consumer.consume( toggleGroup.getSelected() );
    }
}
