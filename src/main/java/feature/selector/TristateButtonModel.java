package feature.selector;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.ButtonModel;
import javax.swing.event.ChangeListener;

/**
 * Button model of a {@link TristateCheckBox}: wraps the default model and adds the partial state.
 */
class TristateButtonModel implements ButtonModel {

    final TristateCheckBox owner;
    private final ButtonModel delegate;
    private TristateCheckBox.State state;

    TristateButtonModel(TristateCheckBox owner, ButtonModel delegate, TristateCheckBox.State initial) {
        this.owner = owner;
        this.delegate = delegate;
        this.state = initial == null ? TristateCheckBox.State.NOT_SELECTED : initial;
    }

    TristateCheckBox.State getState() {
        return state;
    }

    /**
     * Sets the state. Only SELECTED selects the wrapped model.
     */
    static void applyState(TristateButtonModel model, TristateCheckBox.State state) {
        model.state = state;
        model.delegate.setSelected(state == TristateCheckBox.State.SELECTED);
        model.owner.repaint();
    }

    @Override
    public boolean isArmed() {
        return delegate.isArmed();
    }

    @Override
    public boolean isSelected() {
        return delegate.isSelected();
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public boolean isPressed() {
        return delegate.isPressed();
    }

    @Override
    public boolean isRollover() {
        return delegate.isRollover();
    }

    @Override
    public void setArmed(boolean b) {
        delegate.setArmed(b);
    }

    @Override
    public void setSelected(boolean b) {
        state = b ? TristateCheckBox.State.SELECTED : TristateCheckBox.State.NOT_SELECTED;
        delegate.setSelected(b);
    }

    @Override
    public void setEnabled(boolean b) {
        delegate.setEnabled(b);
    }

    @Override
    public void setPressed(boolean b) {
        delegate.setPressed(b);
    }

    @Override
    public void setRollover(boolean b) {
        delegate.setRollover(b);
    }

    @Override
    public void setMnemonic(int key) {
        delegate.setMnemonic(key);
    }

    @Override
    public int getMnemonic() {
        return delegate.getMnemonic();
    }

    @Override
    public void setActionCommand(String s) {
        delegate.setActionCommand(s);
    }

    @Override
    public String getActionCommand() {
        return delegate.getActionCommand();
    }

    @Override
    public void setGroup(javax.swing.ButtonGroup group) {
        delegate.setGroup(group);
    }

    @Override
    public void addActionListener(ActionListener l) {
        delegate.addActionListener(l);
    }

    @Override
    public void removeActionListener(ActionListener l) {
        delegate.removeActionListener(l);
    }

    @Override
    public void addItemListener(ItemListener l) {
        delegate.addItemListener(l);
    }

    @Override
    public void removeItemListener(ItemListener l) {
        delegate.removeItemListener(l);
    }

    @Override
    public void addChangeListener(ChangeListener l) {
        delegate.addChangeListener(l);
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
        delegate.removeChangeListener(l);
    }

    @Override
    public Object[] getSelectedObjects() {
        return delegate.getSelectedObjects();
    }
}
