/*
 * A vertically stacked panel in a chart window that lists the saved periods the chart supports,
 * followed by one custom row, and tracks which row is selected. Applying a period sets the chart
 * model's time period, refreshes the view and hides the chart window. It can first add the period
 * to the saved list, which is kept in TimePeriodData.ALL order. The custom row anchors a popup
 * that holds a PeriodButtonPanel and is built lazily. setPopupVisible shows and hides that popup
 * and makes this panel the window's active selector. disposePopups hides and dismisses the popup,
 * closes the button panel and releases every row.
 */
package com.ib.chart.charting.gui.timeperiod;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.ChartView;

import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodDataArray;
import solleza.settings.TimePeriodSetting;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JPanel;

import cybezo.settings.ChartWindowConfig;

import org.jfree.ui.tabbedui.VerticalLayout;

final class PeriodSelectorPanel extends JPanel implements PeriodSelectorContent, PeriodPopupContent {
   private final ChartWindow chartWindow;
   /**
    * Read from the window config in the constructor. removeEntry and addSavedPeriod make their
    * changes through this reference.
    */
   private final TimePeriodDataArray savedPeriods;
   private final List<PeriodSelectorEntry> periodPanels = new ArrayList();
   /**
    * Holds the selected row. Selecting swaps it in, and deselecting here leaves it unchanged.
    */
   private final AtomicReference<PeriodSelectorEntry> selectedPanel = new AtomicReference((Object)null);
   private PeriodButtonPanel periodListPanel;
   private AttachedPopup popupWindow;
   /**
    * Built with null period data. It is always the last row and is the anchor for the popup.
    */
   private final PeriodSelectorEntry customPanel;
   private final PeriodColors colors = new PeriodColors();

   ChartWindow getChartWindow() {
      return this.chartWindow;
   }

   ChartView getChartView() {
      return this.chartWindow.getChartView();
   }

   ChartModel getChartModel() {
      return this.chartWindow.getChartView().getChartModel();
   }

   private ChartWindowConfig getChartConfig() {
      return this.getChartModel().getWindowConfig();
   }

   @Override
   public PeriodColors getColors() {
      return this.colors;
   }

   String getTitle() {
      return PeriodUtils.getTitle(this.chartWindow);
   }

   @Override
   public void onEntryDeselected(PeriodEntryBase entry) {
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

   PeriodSelectorPanel(ChartWindow chartWindow) {
      super(new VerticalLayout());
      this.chartWindow = chartWindow;
      this.setBackground(this.getColors().getBackgroundColor());
      this.setOpaque(true);
      this.savedPeriods = this.getChartConfig().getSavedPeriods();
      // Created before createPanels, which appends it after the saved-period rows.
      this.customPanel = new PeriodSelectorEntry(this, new PeriodSelectorData(null, false, null));
      this.createPanels();
   }

   @Override
   public void onEntrySelected(PeriodEntryBase entry) {
      boolean bypass = PeriodUtils.bypassChecks;
      PeriodSelectorEntry selected = (PeriodSelectorEntry)entry;
      PeriodSelectorPanel panel = this;
      if(!bypass) {
         // Other rows are cleared only when the selection actually changes to a different row.
         if(panel.selectedPanel.getAndSet(selected) != selected) {
            this.deselectOthers(this.selectedPanel.get());
         }

         panel = this;
      }

      if(!bypass) {
         // Selecting the custom row keeps the window's active selector. Selecting any other row
         // resets it to null.
         if(panel.customPanel == selected) {
            return;
         }

         panel = this;
      }

      panel.chartWindow.setActiveSelector(null);
   }

   @Override
   public PeriodEntryBase getSelectedEntry() {
      return (PeriodEntryBase)this.selectedPanel.get();
   }

   private void deselectOthers(PeriodSelectorEntry selected) {
      boolean bypass = PeriodUtils.bypassChecks;
      for(PeriodSelectorEntry entry : this.periodPanels) {
         PeriodSelectorEntry current = entry;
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

   private void createPanels() {
      boolean bypass = PeriodUtils.bypassChecks;
      Iterator iterator = this.savedPeriods.iterator();

      while(iterator.hasNext()) {
         TimePeriodData data = (TimePeriodData)iterator.next();
         boolean supported = this.getChartModel().isSupported(data.getSetting());
         if(bypass) {
            return;
         }

         if(supported) {
            PeriodSelectorEntry entry = new PeriodSelectorEntry(this, new PeriodSelectorData(data, false, null));
            this.add(entry);
            this.periodPanels.add(entry);
         }

         if(bypass) {
            break;
         }
      }

      // The custom row is always added last, even when no saved period is supported.
      this.add(this.customPanel);
      this.periodPanels.add(this.customPanel);
   }

   /**
    * Returns true at the first period in TimePeriodData.ALL that the chart supports. It returns
    * false when none are supported.
    */
   boolean hasActivePeriod() {
      boolean bypass = PeriodUtils.bypassChecks;
      TimePeriodData[] allPeriods = TimePeriodData.ALL;
      int count = allPeriods.length;
      int index = 0;
      boolean found;

      while(index < count) {
         TimePeriodData data = allPeriods[index];
         boolean supported = this.getChartModel().isSupported(data.getSetting());
         if(!bypass) {
            found = supported;
            if(bypass) {
               return found;
            }

            if(found) {
               return true;
            }

            ++index;
         }

         if(bypass) {
            break;
         }
      }

      found = false;
      return found;
   }

   void removeEntry(PeriodSelectorData period, PeriodSelectorEntry entry) {
      // Drops the saved period, removes its row from the panel and from periodPanels, then packs
      // the window to fit the remaining rows.
      this.savedPeriods.remove(period.periodData);
      this.remove(entry);
      this.periodPanels.remove(entry);
      this.chartWindow.pack();
   }

   void applyPeriod(TimePeriodData period, boolean remember) {
      // The saved list is updated before the chart's setting changes.
      if(remember) {
         this.addSavedPeriod(period);
      }

      TimePeriodSetting setting = period.getSetting();
      this.getChartModel().setTimePeriodSetting(setting);
      this.getChartView().refresh();
      this.getChartWindow().setVisible(Boolean.valueOf(false).booleanValue());
   }

   private void addSavedPeriod(TimePeriodData period) {
      // A period that is already saved returns early, so the list is neither changed nor
      // reordered.
      boolean contained = this.savedPeriods.contains(period);
      if(!PeriodUtils.bypassChecks) {
         if(contained) {
            return;
         }

         this.savedPeriods.add(period);
      }

      // Suppose ALL is in the order A, B, C and the saved list is C, A. Adding B gives C, A, B,
      // which is rewritten as A, B, C.
      TimePeriodDataArray ordered = filterKnownPeriods(this.savedPeriods);
      // The ordered copy is a separate list, so clearing the saved list first does not lose it.
      this.savedPeriods.clear();
      this.savedPeriods.addAll(ordered);
   }

   // Keeps only the known periods, in the order of TimePeriodData.ALL.
   private static TimePeriodDataArray filterKnownPeriods(TimePeriodDataArray periods) {
      boolean bypass = PeriodUtils.bypassChecks;
      TimePeriodDataArray filtered = new TimePeriodDataArray();
      TimePeriodData[] allPeriods = TimePeriodData.ALL;
      int count = allPeriods.length;
      int index = 0;
      TimePeriodDataArray result;

      while(index < count) {
         TimePeriodData data = allPeriods[index];
         if(!bypass) {
            result = periods;
            if(bypass) {
               return result;
            }

            // Each known period is tested once. Duplicates in the input therefore collapse to one
            // entry, and periods not in ALL are dropped.
            if(result.contains(data)) {
               filtered.add(data);
            }

            ++index;
         }

         if(bypass) {
            break;
         }
      }

      result = filtered;
      return result;
   }

   @Override
   public void setPopupVisible(boolean visible) {
      boolean bypass = PeriodUtils.bypassChecks;
      if(visible) {
         create: {
            if(!bypass) {
               // An existing popup is reused only if both the popup and its button panel exist.
               // Otherwise a new PeriodButtonPanel is built and wrapped in a new popup.
               if(this.popupWindow != null) {
                  if(bypass) {
                     break create;
                  }

                  if(this.periodListPanel != null) {
                     break create;
                  }
               }

               this.periodListPanel = new PeriodButtonPanel(this);
            }

            // Anchored to the custom row, with the chart window's parent cast to Window.
            this.popupWindow = new AttachedPopup(this.periodListPanel, this.chartWindow, this.customPanel, (Window)this.chartWindow.getParent());
         }
      }

      if(this.popupWindow != null) {
         boolean show = visible;
         update: {
            if(!bypass) {
               if(show) {
                  // Showing first registers this panel as the chart window's active selector.
                  this.chartWindow.setActiveSelector(this);
               }

               if(bypass) {
                  break update;
               }

               this.popupWindow.setVisible(visible);
               show = visible;
            }

            // Showing ends here. Only hiding goes on to refresh the custom row's state from its
            // current selection.
            if(show) {
               return;
            }
         }

         this.customPanel.updateState(this.customPanel.isSelected());
      }
   }

   boolean isPopupShowing() {
      boolean bypass = PeriodUtils.bypassChecks;
      // The popup counts as showing while the custom row is selected, or while the popup exists
      // and is visible.
      boolean showing = this.customPanel.isSelected();
      if(!bypass) {
         if(!showing) {
            AttachedPopup current = this.popupWindow;
            if(!bypass) {
               if(current == null) {
                  return false;
               }

               current = this.popupWindow;
            }

            showing = current.isVisible();
            if(bypass) {
               return showing;
            }

            if(!showing) {
               return false;
            }
         }

         showing = true;
      }

      return showing;
   }

   @Override
   public void close() {
      AttachedPopup current = this.popupWindow;
      boolean bypass = PeriodUtils.bypassChecks;
      PeriodSelectorPanel panel = this;
      if(!bypass) {
         if(current == null) {
            return;
         }

         panel = this;
      }

      // Hides the popup and clears the custom row's selection. It does nothing if the popup was
      // never built.
      panel.popupWindow.setVisible(Boolean.valueOf(false).booleanValue());
      panel.customPanel.clearSelection();
   }

   void disposePopups() {
      boolean bypass = PeriodUtils.bypassChecks;
      PeriodSelectorPanel panel = this;
      if(!bypass) {
         if(panel.popupWindow != null) {
            // The popup is hidden before it is dismissed. The button panel is then closed, which
            // releases its rows, and every row here is released, the custom row included.
            this.popupWindow.setVisible(Boolean.valueOf(false).booleanValue());
            this.popupWindow.dismiss();
         }

         panel = this;
      }

      Iterator iterator;
      if(!bypass) {
         if(panel.periodListPanel != null) {
            this.periodListPanel.close();
         }

         iterator = this.periodPanels.iterator();
      } else {
         iterator = this.periodPanels.iterator();
      }

      while(iterator.hasNext()) {
         PeriodSelectorEntry entry = (PeriodSelectorEntry)iterator.next();
         entry.release();
         if(bypass) {
            break;
         }
      }

   }
}
