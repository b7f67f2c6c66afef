/*
 * Applies one event to an IndustryComparisonPanel's state and then redraws the panel. Payload-free
 * tile events clear both adapters, both series and the selection, and a UnitsDataLoadTileEvent
 * fills the primary or benchmark adapter with its label. Other events change nothing. Every change
 * goes through the panel's static accessors, which take the owner.
 */
package feature.pb.ui.tile_industry_comparison;

import feature.event.BaseEvent;
import feature.pb.ui.tile_events.BasicTileEvent;
import feature.pb.ui.tile_events.EmptyTileEvent;
import feature.pb.ui.tile_events.PlainTileEvent;
import feature.pb.ui.tile_events.SimpleTileEvent;
import feature.pb.ui.tile_events.UnitsDataLoadEvent;
import feature.pb.ui.tile_events.UnitsDataLoadTileEvent;

import jutils.ErrorLog;

class ApplyEventRunnable implements Runnable {
  final BaseEvent event;
  final IndustryComparisonPanel owner;

  ApplyEventRunnable(IndustryComparisonPanel owner, BaseEvent event) {
    this.owner = owner;
    this.event = event;
  }

  @Override
  public void run() {
    // The counter is read once, so both branches below see the same value. When it is non-zero, no
    // state changes and only a units load triggers a redraw.
    int counter = IndustryComparisonPanel.counter;
    boolean repaint = false;
    if (counter == 0) {
      if (event instanceof EmptyTileEvent ||
              event instanceof SimpleTileEvent ||
              event instanceof BasicTileEvent ||
              event instanceof PlainTileEvent) {
        IndustryComparisonPanel.setFirstAdapter(owner, null);
        IndustryComparisonPanel.setSecondAdapter(owner, null);
        IndustryComparisonPanel.setFirstSeries(owner, null);
        IndustryComparisonPanel.setSecondSeries(owner, null);
        IndustryComparisonPanel.setSelectedName(owner, null);
        IndustryComparisonPanel.setSelectedKey(owner, null);
        repaint = true;
      }
    }

    if (counter == 0) {
      if (event instanceof UnitsDataLoadTileEvent) {
        UnitsDataLoadTileEvent dl = (UnitsDataLoadTileEvent) event;
        // PARTITION and STRATEGY fill the first slot and the selected name, and BENCHMARK fills
        // the second slot and the selected key. Any other type changes nothing but still repaints.
        if (dl.getType() == UnitsDataLoadEvent.Type.PARTITION ||
                dl.getType() == UnitsDataLoadEvent.Type.STRATEGY) {
          IndustryComparisonPanel.setFirstAdapter(owner, new ComparisonRowAdapter(dl));
          IndustryComparisonPanel.setSelectedName(owner, ErrorLog.normalize(dl.getLabel()));
        }
        if (dl.getType() == UnitsDataLoadEvent.Type.BENCHMARK) {
          IndustryComparisonPanel.setSecondAdapter(owner, new ComparisonRowAdapter(dl));
          IndustryComparisonPanel.setSelectedKey(owner, ErrorLog.normalize(dl.getLabel()));
        }
        repaint = true;
      }
    } else {
      repaint = event instanceof UnitsDataLoadTileEvent;
    }

    // Refresh, revalidate and repaint run after all the setters, so one redraw covers the whole
    // update; events that changed nothing skip it.
    if (repaint) {
      IndustryComparisonPanel.getPanel(owner).refresh();
      IndustryComparisonPanel.getPanel(owner).revalidate();
      IndustryComparisonPanel.getPanel(owner).repaint();
    }
  }
}
