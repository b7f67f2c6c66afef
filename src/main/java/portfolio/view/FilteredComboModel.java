package portfolio.view;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.MutableComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import jutils.Lists;

import qmor.Rows;

/**
 * Combo model that exposes a subset of members of a wrapped model as a filtered model
 * to client implementations.
 */
public class FilteredComboModel extends AbstractListModel implements MutableComboBoxModel, ListDataListener {

    /**
     * Reports whether reads go to the filtered model rather than the full one.
     */
    public boolean isFiltered() {
        return current == filteredModel;
    }

    private final DefaultComboBoxModel allModel = new DefaultComboBoxModel();

	private final DefaultComboBoxModel filteredModel = new DefaultComboBoxModel();
	private DefaultComboBoxModel current;
	/**
	 * Cleared while applyFilter rebuilds the filtered model, so clients don't get one event per
	 * element.
	 */
	private boolean forwardEvents = true;

	private void selectModel(boolean filtered) {
	    current = filtered ? filteredModel : allModel;
	}
	
	/**
	 * Creates a model that exposes the filtered elements.
	 */
	public FilteredComboModel() {
	    // Reads start on the filtered model; both models pass their events to the same listener,
	    // which forwards only those of the model being read.
	    selectModel(true);
		filteredModel.addListDataListener(forwarder);
		allModel.addListDataListener(forwarder);
	}
	
	/**
	 * To be called by clients to pick elements matched by the filter from the underlying model.
	 */
	@SuppressWarnings("unchecked")
	public synchronized void applyFilter(AccountSpec pa) {
		// The selection and the element set and order are taken before the rebuild, to pick a
		// fallback and tell whether anything changed.
		try {
			forwardEvents = false;
			Object selectedItem = filteredModel.getSelectedItem();
			HashSet oldSelection = Rows.addAll(filteredModel, new HashSet());
			List elemOrder = Rows.addAll(filteredModel, new ArrayList());
			filteredModel.removeAllElements();
			for (int i=0; i < allModel.getSize(); i++) {
				Object test = allModel.getElementAt(i);
				AccountFilter o = test instanceof AccountFilter ? (AccountFilter)test : null;
				// Elements that are not an AccountFilter are always kept.
				if ((o == null) ? true : o.allowed(pa)) {
					filteredModel.addElement(test);
				}
			}
			HashSet newSelection = Rows.addAll(filteredModel, new HashSet());
			// The old selection is kept only if it passed the filter.
			Object newSelectedItem = newSelection.contains(selectedItem) ? selectedItem : null;
			// the previous selection was filtered out: pick the closest remaining element
			if ((selectedItem != null) && (newSelectedItem == null)) {
			    List sorted = Rows.addAll(filteredModel, new ArrayList());
			    Collections.sort(sorted, new ViewTypeComparator(this, selectedItem, elemOrder));
			    // If the filter leaves nothing, the selection becomes null.
			    newSelectedItem = Lists.firstOr(sorted, newSelectedItem);
			}
			// The final selection event reaches clients only if the selection or the set of
			// elements changed; a change of order alone is not forwarded.
			forwardEvents = (newSelectedItem == selectedItem) && oldSelection.equals(newSelection) ? false : true;			
			setSelectedItem(newSelectedItem);
		} finally {
			// Forwarding is turned back on even if filtering throws.
			forwardEvents = true;
		}
	}
	
	public void setSelectedItem(Object anObject) {
		// Both models get the selection, so each one holds it whichever model is read.
		filteredModel.setSelectedItem(anObject);
		allModel.setSelectedItem(anObject);
	}
	
	 public Object getSelectedItem() {
		return current.getSelectedItem();
	}

	public int getSize() {
		return current.getSize();
	}

	public Object getElementAt(int index) {
		return current.getElementAt(index);
	}
	
	public int indexOf(Object anObject) {
		return current.getIndexOf(anObject);
	}
	
	public void addElement(Object anObject) {
		// Added to both models unfiltered; it stays in the filtered model until the next
		// applyFilter.
		allModel.addElement(anObject);
		filteredModel.addElement(anObject);
	}

	/**
	 * While the filtered model has elements, the object is only added to the wrapped model,
	 * before the filtered element at the index; otherwise it is added to both models.
	 */
	public void insertElementAt(Object anObject, int index) {
		if (index < 0) {
			allModel.insertElementAt(anObject, index);
			filteredModel.insertElementAt(anObject, index);
			return;
		}
		// Here the index is a position in the filtered model; the new object only shows there
		// after the next applyFilter.
		if (filteredModel.getSize() > 0) {
			Object inserted = filteredModel.getElementAt(index);
			allModel.insertElementAt(anObject, index == filteredModel.getSize() ? allModel.getSize() : allModel.getIndexOf(inserted));
			return;
		}
		allModel.insertElementAt(anObject, index);
		filteredModel.insertElementAt(anObject, index);
	}

	/**
	 * The object is removed from the filtered model and the wrapped model.
	 */
	public void removeElementAt(int index) {
		// The index is a position in the model now being read.
		removeElement(current.getElementAt(index));
	}

	/**
	 * The object is removed from the filtered model and the wrapped model.
	 */
	public void removeElement(Object anObject) {
		// An object that a model does not hold leaves that model unchanged.
		filteredModel.removeElement(anObject);
		allModel.removeElement(anObject);
	}
	
	public void clear() {
		filteredModel.removeAllElements();
		allModel.removeAllElements();
	}

	public String toString() {
		return current.toString();
	}

	public void intervalAdded(ListDataEvent dataSrc) {
		if (forwardEvents && dataSrc.getSource() == current) {
		    // Indices from the model being read are passed on unchanged, with this model as the
		    // source.
		    fireIntervalAdded(this, dataSrc.getIndex0(), dataSrc.getIndex1());
		}
	}

	/**
	 * Forwards the event of the model being read unless forwarding is suspended.
	 */
	public void intervalRemoved(ListDataEvent dataSrc) {
		if (forwardEvents && dataSrc.getSource() == current) {
		    fireIntervalRemoved(this, dataSrc.getIndex0(), dataSrc.getIndex1());
		}
	}

	/**
	 * Forwards the event of the model being read unless forwarding is suspended.
	 */    
    public void contentsChanged(ListDataEvent dataSrc) {
        if (forwardEvents && dataSrc.getSource() == current) {
            fireContentsChanged(this, dataSrc.getIndex0(), dataSrc.getIndex1());
        }
    }

	/**
	 * Field initializers run before the constructor body, so this listener exists when the
	 * constructor registers it.
	 */
	private final ListDataListener forwarder = new ListSyncListener(this);
}
