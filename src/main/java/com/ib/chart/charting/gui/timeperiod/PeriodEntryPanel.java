/*
 * A period row that shows its entry's display text, a left-hand slot that swaps between a plain
 * spacer and a link component on hover, and a delete button if the entry is deletable. The
 * constructor loads the settings the entry offers from the chart model and hands that list to the
 * entry model. Regular entries load their own time period and Max entries load TimePeriod.MAX.
 * Other types, and fixed entries, get null. openPopup shows a custom popup for More entries and a
 * period list popup otherwise. Each popup model is built once, and the AttachedPopup is reused
 * while it exists. release hides and dismisses the popup and closes both models.
 */
package com.ib.chart.charting.gui.timeperiod;

import com.ib.chart.charting.ChartModel;

import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodSetting;

import java.awt.Container;
import java.util.List;

import javax.swing.JComponent;

final class PeriodEntryPanel extends PeriodEntryBase {
   /**
    * Two spaces, the same text that initLabel appends after the display text.
    */
   private static final String SEPARATOR = "  ";
   private final IndentPanel wrapper = new IndentPanel();
   private final SpacerLabel linkLabel = new SpacerLabel();
   private final List<TimePeriodSetting> periods;
   /**
    * Built lazily by showPeriodListPopup from the periods loaded in the constructor.
    */
   private PeriodListPopup periodListPopup;
   private CustomPopupModel customPopupModel;
   /**
    * Holds the AttachedPopup built most recently by either show method. isHighlighted and
    * hidePopup read it.
    */
   private AttachedPopup popup;

   @Override
   PeriodEntryModel getEntry() {
      return (PeriodEntryModel)super.getEntry();
   }

   @Override
   PeriodEntryContext getOwner() {
      return (PeriodEntryContext)super.getOwner();
   }

   private ChartModel getChartConfig() {
      return this.getOwner().chartWindow.getChartView().getChartModel();
   }

   PeriodEntryPanel(PeriodEntryContext popupContext, PeriodEntryModel model) {
      super(popupContext, model);
      this.initComponents();
      List<TimePeriodSetting> loaded;
      if(!PeriodUtils.bypassChecks) {
         // Fixed entries load no settings, so their model receives null through setPeriods.
         if(this.getEntry().isFixed()) {
            loaded = null;
         } else {
            loaded = this.loadPeriods();
         }
      } else {
         loaded = this.loadPeriods();
      }

      this.periods = loaded;
      this.getEntry().setPeriods(this.periods);
   }

   private List<TimePeriodSetting> loadPeriods() {
      boolean bypass = PeriodUtils.bypassChecks;
      PeriodPanel.TimePeriodEntryType type = this.getEntry().entryType;
      PeriodPanel.TimePeriodEntryType expected = PeriodPanel.TimePeriodEntryType.Regular;
      if(!bypass) {
         if(type == expected) {
            // Regular entries offer the chart's settings for the entry's own time period.
            return this.getChartConfig().getSettings(this.getEntry().periodData.getTimePeriod());
         }

         if(bypass) {
            return this.getChartConfig().getSettings(TimePeriod.MAX);
         }

         type = this.getEntry().entryType;
         expected = PeriodPanel.TimePeriodEntryType.Max;
      }

      // Only Max entries reach the call below. Any other type, such as More, gets null.
      if(type != expected) {
         return null;
      }

      return this.getChartConfig().getSettings(TimePeriod.MAX);
   }

   @Override
   void initLabel() {
      StringBuilder text = new StringBuilder();
      // A display text of "1 Day" becomes "1 Day  ", ending in two spaces.
      this.getLabel().setText(text.append(this.getEntry().getDisplayText()).append("  ").toString());
   }

   @Override
   void layoutComponents() {
      // The spacer sits in the wrapper at first. updateHover later swaps it with the link
      // component inside the same wrapper.
      this.wrapper.add(this.linkLabel);
      this.add(this.wrapper, "West");
      this.add(this.getLabel(), "Center");
      PeriodEntryPanel panel = this;
      if(!PeriodUtils.bypassChecks) {
         // Rows that cannot be deleted get no button on the East side.
         if(!this.getEntry().isDeletable()) {
            return;
         }

         panel = this;
      }

      panel.add(this.getButton(), "East");
   }

   @Override
   JComponent[] getMouseComponents() {
      // Lists both the spacer and the link component, since only one of them is in the wrapper at
      // a time.
      return new JComponent[]{this, this.wrapper, this.linkLabel, this.getLinkComponent(), this.getButton(), this.getLabel()};
   }

   @Override
   boolean isHighlighted() {
      boolean bypass = PeriodUtils.bypassChecks;
      // A row counts as highlighted while selected, or while its popup exists and is visible.
      boolean active = this.isSelected();
      if(!bypass) {
         if(!active) {
            AttachedPopup current = this.popup;
            if(!bypass) {
               if(current == null) {
                  return false;
               }

               current = this.popup;
            }

            active = current.isVisible();
            if(bypass) {
               return active;
            }

            if(!active) {
               return false;
            }
         }

         active = true;
      }

      return active;
   }

   @Override
   boolean updateHover(boolean durationExceeded) {
      boolean bypass = PeriodUtils.bypassChecks;
      boolean changed = false;
      // When the link is disabled, this value, false, is returned and the wrapper is left as it
      // is.
      boolean result = this.getEntry().isLinkEnabled();
      if(!bypass) {
         swap: {
            if(result) {
               // Once the duration has passed, the spacer is replaced by the link component. If
               // the spacer is not in the wrapper and the link component already has a parent,
               // nothing changes and false is returned.
               if(durationExceeded) {
                  Container labelParent = this.linkLabel.getParent();
                  if(!bypass) {
                     if(labelParent != this.wrapper) {
                        Container componentParent = this.getLinkComponent().getParent();
                        if(!bypass) {
                           if(componentParent != null) {
                              break swap;
                           }

                           this.wrapper.remove(this.linkLabel);
                           this.wrapper.add(this.getLinkComponent());
                        }
                     } else {
                        this.wrapper.remove(this.linkLabel);
                        this.wrapper.add(this.getLinkComponent());
                     }
                  }

                  changed = true;
                  if(!bypass) {
                     break swap;
                  }
               }

               // Before the duration passes, the link component is swapped back for the spacer. If
               // neither is in the wrapper, the spacer is added only when it has no parent. The
               // return value tells whether the wrapper's contents changed.
               Container linkParent = this.getLinkComponent().getParent();
               if(!bypass) {
                  if(linkParent != this.wrapper) {
                     Container plainParent = this.linkLabel.getParent();
                     if(bypass) {
                        changed = true;
                     } else if(plainParent == null) {
                        this.wrapper.remove(this.getLinkComponent());
                        this.wrapper.add(this.linkLabel);
                        changed = true;
                     }
                  } else {
                     this.wrapper.remove(this.getLinkComponent());
                     this.wrapper.add(this.linkLabel);
                     changed = true;
                  }
               } else {
                  changed = true;
               }
            }
         }

         result = changed;
      }

      return result;
   }

   @Override
   void onHighlightChanged(boolean selected) {
   }

   @Override
   void onTextLinkClicked() {
      PeriodEntryPanel panel = this;
      if(!PeriodUtils.bypassChecks) {
         // Rows without period data ignore link clicks.
         if(panel.getEntry().periodData == null) {
            return;
         }

         panel = this;
      }

      // Passes false as the second argument, where a click in PeriodButtonPanel passes true.
      panel.getOwner().applyPeriod(this.getEntry().periodData, Boolean.valueOf(false).booleanValue());
   }

   @Override
   void onDeleteEntryClicked() {
      this.getOwner().removeEntry(this.getEntry(), this);
   }

   void openPopup() {
      boolean bypass = PeriodUtils.bypassChecks;
      PeriodEntryModel model = this.getEntry();
      if(!bypass) {
         // Fixed entries never open a popup.
         if(model.isFixed()) {
            return;
         }

         if(bypass) {
            this.showPeriodListPopup();
            return;
         }

         model = this.getEntry();
      }

      // More entries open the custom popup. Every other non-fixed type opens the period list.
      if(model.entryType == PeriodPanel.TimePeriodEntryType.More) {
         this.showCustomPopup();
         if(!bypass) {
            return;
         }
      }

      this.showPeriodListPopup();
   }

   private void showCustomPopup() {
      boolean bypass = PeriodUtils.bypassChecks;
      if(!bypass) {
         // Once the model exists and a popup was built, that popup is shown again rather than
         // rebuilt.
         if(this.customPopupModel != null) {
            AttachedPopup current = this.popup;
            if(bypass) {
               current.setVisible(true);
               return;
            }

            if(current != null) {
               current.setVisible(true);
               return;
            }
         }

         // Built from the owner and its periodSettings, then wrapped in a new AttachedPopup below.
         this.customPopupModel = new CustomPopupModel(this.getOwner(), this.getOwner().periodSettings);
      }

      this.popup = new AttachedPopup(this.customPopupModel, this.getOwner().chartWindow, this, this.getOwner().chartWindow.getOwner());
      this.popup.setVisible(Boolean.valueOf(true).booleanValue());
   }

   private void showPeriodListPopup() {
      boolean bypass = PeriodUtils.bypassChecks;
      if(!bypass) {
         if(this.periodListPopup != null) {
            AttachedPopup current = this.popup;
            if(bypass) {
               current.setVisible(true);
               return;
            }

            if(current != null) {
               current.setVisible(true);
               return;
            }
         }

         // The period list may be null for types other than Regular and Max, since loadPeriods
         // returns null for them.
         this.periodListPopup = new PeriodListPopup(this.getOwner(), this.periods, this.getEntry());
      }

      // Attached to the owner's chart window, to this row, and to the chart window's own owner
      // window.
      this.popup = new AttachedPopup(this.periodListPopup, this.getOwner().chartWindow, this, this.getOwner().chartWindow.getOwner());
      this.popup.setVisible(Boolean.valueOf(true).booleanValue());
   }

   void hidePopup() {
      AttachedPopup current = this.popup;
      boolean bypass = PeriodUtils.bypassChecks;
      PeriodEntryPanel panel = this;
      if(!bypass) {
         if(current == null) {
            return;
         }

         panel = this;
      }

      // Hiding also clears this row's selection, so isHighlighted returns false once the popup is
      // hidden.
      panel.popup.setVisible(Boolean.valueOf(false).booleanValue());
      panel.clearSelection();
   }

   @Override
   void release() {
      // Hides first so the popup is invisible before it is released. Then the popup models are
      // closed, and super.release runs last.
      boolean bypass = PeriodUtils.bypassChecks;
      // hidePopup returns at once when no popup was ever built.
      this.hidePopup();
      if(!bypass) {
         if(this.popup != null) {
            this.popup.dismiss();
         }
      }

      if(!bypass) {
         if(this.periodListPopup != null) {
            this.periodListPopup.close();
         }
      }

      if(!bypass) {
         if(this.customPopupModel != null) {
            this.customPopupModel.close();
         }
      }

      super.release();
   }
}
