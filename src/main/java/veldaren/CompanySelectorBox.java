package veldaren;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import feature.font.FontAdapter;

import jclient.selectmenu.ContractMenuFlavour;

/**
 * The field in which a company is picked. Its first item is the empty choice; a searchable box
 * lets the user type the name. Change listeners hear of every new selection.
 */
public class CompanySelectorBox extends InputField
{
    private final List<ChangeListener> m_changeListeners = new CopyOnWriteArrayList<ChangeListener>();

    public CompanySelectorBox(Object lookup, ContractMenuFlavour flavour)
    {
        addItem("");
        setEditable(false);
        addItemListener(new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent e)
            {
                if (e.getStateChange() != ItemEvent.SELECTED)
                    return;
                ChangeEvent event = new ChangeEvent(CompanySelectorBox.this);
                for (ChangeListener l : m_changeListeners)
                    l.stateChanged(event);
            }
        });
    }

    /** Opens the list of the companies to choose from. */
    public void showSelector()
    {
        showPopup();
    }

    public void setSearchable(boolean searchable)
    {
        setEditable(searchable);
    }

    public void setFontAdapter(FontAdapter adapter)
    {
        setFont(adapter.getFont());
    }

    public void addChangeListener(ChangeListener listener)
    {
        m_changeListeners.add(listener);
    }
}
