package app.altatec.chart;

import com.ib.jolt.util.Destroyable;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.ModelEventSource;
import veldaren.wintab.WintabCallback;

import org.jfree.data.xy.AbstractIntervalXYDataset;

/**
 * Dataset that is refreshed when its watched data source has changed.
 */
public abstract class ObservedDataset extends AbstractIntervalXYDataset
  implements WintabCallback, Destroyable
{
  private final ModelEventSource registry;
  /**
   * Compared by identity in onChange; an equal but distinct event does not refresh the dataset.
   */
  private final ModelEvent watchedSource;

  /**
   * Constructor.
   *
   * @param registry - registry that sends notification of a model change.
   * @param watchedSource - the model source being watched.
   */
  public ObservedDataset(ModelEventSource registry, ModelEvent watchedSource) {
    // Listens from construction until destroy() removes it.
    this.registry = registry;
    this.watchedSource = watchedSource;
    this.registry.addListener(this);
  }

  /**
   * Must be called, or the registry goes on notifying this dataset.
   */
  @Override public void destroy() { registry.removeListener(this); }

  /** Calls fireDatasetChanged if the given source is the watched source */
  @Override public void onChange(ModelEvent changed) { if (changed == watchedSource) fireDatasetChanged(); }
}
