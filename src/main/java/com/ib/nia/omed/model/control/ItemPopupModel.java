package com.ib.nia.omed.model.control;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ib.nia.omed.model.CurveDataset;

/**
 * The curves that the popup menu of a view offers its entries for: those under the mouse when
 * the menu opened.
 */
public class ItemPopupModel {
    private final ItemView view;
    private final List<CurveDataset> items = new ArrayList<>();

    public ItemPopupModel(ItemView view) {
        this.view = view;
    }

    public void clear() {
        items.clear();
    }

    public void setItems(CurveDataset[] items) {
        this.items.clear();
        this.items.addAll(Arrays.asList(items));
    }

    public List<CurveDataset> getItems() {
        return new ArrayList<>(items);
    }
}
