package com.ib.nia.omed.model.control;

import java.util.List;

import com.ib.nia.omed.model.CurveDataset;

/**
 * A view that shows curves: they are added and removed one by one or together.
 */
public interface ItemView {

    void addItem(CurveDataset item);

    void removeItem(CurveDataset item);

    void removeItems(List<CurveDataset> items);
}
