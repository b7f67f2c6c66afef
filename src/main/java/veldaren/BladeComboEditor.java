package veldaren;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicArrowButton;

import feature.font.FontAdapter;

/**
 * The editor of a blade combo box: a label that shows the selected value while the combo box
 * is viewed, a field to type in while it is active, and the button that opens the popup.
 */
public class BladeComboEditor extends JPanel implements ComboBoxEditor
{
    private final AbstractBladeComboBox<?> m_comboBox;
    private final JLabel m_label = new JLabel();
    private final EditField m_field = new EditField();
    private final JButton m_popupButton = new BasicArrowButton(BasicArrowButton.SOUTH);
    private boolean m_active;
    private boolean m_focusEntered;
    private Object m_item;

    public BladeComboEditor(AbstractBladeComboBox<?> comboBox)
    {
        super(new BorderLayout());
        m_comboBox = comboBox;
        setOpaque(false);
        add(m_label, BorderLayout.WEST);
        add(m_field, BorderLayout.CENTER);
        add(m_popupButton, BorderLayout.EAST);
        m_field.setVisible(false);
        m_field.getInnerComponent().addFocusListener(new ComboFocusListener(this));
        m_popupButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                m_comboBox.setPopupVisible(!m_comboBox.isPopupVisible());
            }
        });
    }

    static AbstractBladeComboBox<?> getComboBox(BladeComboEditor editor)
    {
        return editor.m_comboBox;
    }

    /**
     * The parts of the editor between which focus moves without leaving the combo box.
     */
    static Collection<Component> getLinkedComponents(BladeComboEditor editor)
    {
        return Collections.unmodifiableList(Arrays.<Component>asList(editor, editor.m_label,
            editor.m_field, editor.m_field.getInnerComponent(), editor.m_popupButton));
    }

    static JButton getPopupButton(BladeComboEditor editor)
    {
        return editor.m_popupButton;
    }

    static void setFocusEntered(BladeComboEditor editor, boolean entered)
    {
        editor.m_focusEntered = entered;
    }

    public EditField getField()
    {
        return m_field;
    }

    public JLabel getLabel()
    {
        return m_label;
    }

    /**
     * An active editor shows the field to type in; an inactive one shows the label.
     */
    public boolean isActive()
    {
        return m_active;
    }

    public void setActive(boolean active)
    {
        m_active = active;
        m_field.setVisible(active);
        m_label.setVisible(!active);
        revalidate();
    }

    public boolean isEditing()
    {
        return m_comboBox.getEditMode() == BladeEditableComboMode.EDIT;
    }

    public void addEditorMouseListener(MouseListener listener)
    {
        addMouseListener(listener);
        m_label.addMouseListener(listener);
        m_popupButton.addMouseListener(listener);
    }

    public void setEditorFont(Font font)
    {
        m_label.setFont(font);
        m_field.setFont(font);
    }

    public void setFontAdapter(FontAdapter adapter)
    {
        setEditorFont(adapter.getFont());
    }

    @Override
    public Component getEditorComponent()
    {
        return this;
    }

    @Override
    public void setItem(Object item)
    {
        m_item = item;
        String text = item == null ? "" : item.toString();
        m_label.setText(text);
        m_field.setText(text);
    }

    /**
     * Returns the text typed while active, otherwise the item last set.
     */
    @Override
    public Object getItem()
    {
        return m_active ? m_field.getText() : m_item;
    }

    @Override
    public void selectAll()
    {
        m_field.getInnerComponent().selectAll();
    }

    @Override
    public void addActionListener(ActionListener listener)
    {
        m_field.addActionListener(listener);
    }

    @Override
    public void removeActionListener(ActionListener listener)
    {
        m_field.removeActionListener(listener);
    }
}
