/*
 * Shows one row for each period in TimePeriodData.ALL that the owner's chart model supports,
 * stacked in a single-column grid, and tracks which row is selected. The selection lives in an
 * AtomicReference. Selecting a row swaps it in and clears the other rows. Deselecting clears the
 * reference only if that row still holds it. Clicking a row passes its period to the owning
 * PeriodSelectorPanel with remember set to true. The rows must exist before the middle one is
 * picked as the initial entry, and close releases each row.
 */
package com.ib.chart.charting.gui.timeperiod;

import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodSetting;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JPanel;

final class PeriodButtonPanel extends JPanel implements PeriodPanelContent, PeriodPopupContent {
   private final PeriodSelectorPanel owner;
   private final PeriodColors colors;
   private final List<PrimaryEntryPanel> entries = new ArrayList();
   private final AtomicReference<PrimaryEntryPanel> selectedEntry = new AtomicReference((Object)null);
   private final PrimaryEntryPanel customEntry;

   @Override
   public JPanel getInitialEntry() {
      return this.customEntry;
   }

   @Override
   public void onShown() {
   }

   @Override
   public PeriodColorSource getColors() {
      return this.colors;
   }

   @Override
   public void setPopupVisible(boolean visible) {
   }

   @Override
   public boolean isInteractive() {
      return true;
   }

   @Override
   public void onEntryChanged(PeriodEntryBase entry) {
   }

   @Override
   public void onContentChanged() {
   }

   String getTitle() {
      return PeriodUtils.getTitle(this.owner.getChartWindow());
   }

   PeriodButtonPanel(PeriodSelectorPanel owner) {
      // Zero rows means the grid grows to any number of rows in one column, with a one-pixel
      // vertical gap between rows.
      super(new GridLayout(0, 1, 0, 1));
      this.owner = owner;
      this.colors = this.owner.getColors();
      this.setBackground(this.colors.getBackgroundColor());
      this.setOpaque(true);
      // Must run before createCustomEntry, which indexes into the entries this fills.
      this.createEntries();
      this.customEntry = this.createCustomEntry();
      PeriodUtils.registerPanel(this);
   }

   @Override
   public void onEntrySelected(PeriodEntryBase entry) {
      boolean bypass = PeriodUtils.bypassChecks;
      PrimaryEntryPanel button = (PrimaryEntryPanel)entry;
      PeriodButtonPanel panel = this;
      if(!bypass) {
         // getAndSet returns the previous selection, so reselecting the same row returns without
         // touching the other rows.
         if(panel.selectedEntry.getAndSet(button) == button) {
            return;
         }

         panel = this;
      }

      // After the swap, selectedEntry holds the new row, so every other row has its selection
      // cleared.
      panel.deselectOthers(this.selectedEntry.get());
   }

   @Override
   public void onEntryDeselected(PeriodEntryBase entry) {
      PrimaryEntryPanel button = (PrimaryEntryPanel)entry;
      // compareAndSet does nothing if another row was selected since, so a late deselect of the
      // old row cannot wipe out the new selection.
      this.selectedEntry.compareAndSet(button, null);
   }

   @Override
   public PeriodEntryBase getSelectedEntry() {
      return (PeriodEntryBase)this.selectedEntry.get();
   }

   private void deselectOthers(PrimaryEntryPanel selected) {
      boolean bypass = PeriodUtils.bypassChecks;
      for(PrimaryEntryPanel entry : this.entries) {
         PrimaryEntryPanel current = entry;
         if(!bypass) {
            if(current != selected) {
               current = entry;
               current.clearSelection();
            }
         } else {
            current.clearSelection();
         }

         if(bypass) {
            break;
         }
      }

   }

   private void createEntries() {
      boolean bypass = PeriodUtils.bypassChecks;
      TimePeriodData[] allPeriods = TimePeriodData.ALL;
      int count = allPeriods.length;
      int index = 0;
      // Read once and shared by the PeriodData of every row built below.
      TimePeriodSetting current = this.owner.getChartModel().getTimePeriodSetting();

      while(index < count) {
         TimePeriodData data = allPeriods[index];
         // Unsupported periods get no row, so entries keeps only supported periods, in the order
         // of TimePeriodData.ALL.
         boolean supported = this.owner.getChartModel().isSupported(data.getSetting());
         if(!bypass) {
            if(supported) {
               PrimaryEntryPanel button = new PrimaryEntryPanel(this, new PrimaryEntryItem(new PeriodData(data, current)));
               this.add(button);
               this.entries.add(button);
            }

            ++index;
         }

         if(bypass) {
            break;
         }
      }

   }

   void onEntryClicked(PrimaryEntryItem entry) {
      // Passes true as remember, so the owner adds the period to its saved list before applying
      // it.
      this.owner.applyPeriod(entry.value.periodData, Boolean.valueOf(true).booleanValue());
   }

   /** The time period that the chart shows, which a highlighted row replaces. */
   String getCurrentLabel() {
      return "(" + this.owner.getChartModel().getTimePeriodSetting().getPeriod() + ")";
   }

   // The entry in the middle of the list.
   private PrimaryEntryPanel createCustomEntry() {
      // With 5 rows, 5 / 2 = 2 picks the third row. With 4 rows it also picks index 2, the lower
      // of the two middle rows. With no supported periods the list is empty, and get(0) throws
      // IndexOutOfBoundsException from the constructor.
      int middle = this.entries.size() / 2;
      return this.entries.get(middle);
   }

   @Override
   public void close() {
      boolean bypass = PeriodUtils.bypassChecks;
      Iterator iterator = this.entries.iterator();

      while(iterator.hasNext()) {
         PrimaryEntryPanel button = (PrimaryEntryPanel)iterator.next();
         button.release();
         if(bypass) {
            break;
         }
      }

   }
}
