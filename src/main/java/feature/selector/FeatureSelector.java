package feature.selector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

import jclient.AppContext;

import feature.selector.menu.MenuRegistry;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Holds which features are switched on, shown, used and modified, and tells the selection
 * callbacks about every change.
 */
public class FeatureSelector implements SelectorState {

    /** Tab of the selector panel listing the features. */
    public static final int SELECTOR_TAB = 0;

    /** Tab of the selector panel listing the hotkeys. */
    public static final int HOTKEY_TAB = 1;

    private final Set<SelectorFeature> disabled = Collections.synchronizedSet(new HashSet<SelectorFeature>());
    private final Set<SelectorFeature> hidden = Collections.synchronizedSet(new HashSet<SelectorFeature>());
    private final Set<FeatureKey> modified = Collections.synchronizedSet(new HashSet<FeatureKey>());
    private final List<FeatureKey> selectedKeys = Collections.synchronizedList(new ArrayList<FeatureKey>());
    private final FeatureList registry = new FeatureList();
    private final List<SelectionCallback> callbacks = new CopyOnWriteArrayList<SelectionCallback>();
    private SelectorManager selectorManager;
    private final MenuRegistry menuRegistry = new MenuRegistry();

    public FeatureSelector() {
        // The registry and the selected keys follow every selection event.
        callbacks.add(new FeatureSelectionListener(this));
        callbacks.add(new FeatureRemovalListener(this));
    }

    public AppContext getContext() {
        return AppContext.getInstance();
    }

    public void addSelectionCallback(SelectionCallback callback) {
        callbacks.add(callback);
    }

    public void removeSelectionCallback(SelectionCallback callback) {
        callbacks.remove(callback);
    }

    public boolean isEnabled(SelectorFeature feature) {
        return !disabled.contains(feature);
    }

    public void enable(SelectorFeature feature) {
        setEnabled(feature, true);
    }

    /**
     * Switch the feature on or off. Callbacks are told only when the state changes.
     */
    public void setEnabled(SelectorFeature feature, boolean enabled) {
        boolean changed = enabled ? disabled.remove(feature) : disabled.add(feature);
        if (changed && feature instanceof Feature) {
            fire(new FeatureSelectionEvent(enabled ? FeatureSelectionEvent.SELECTED : FeatureSelectionEvent.DESELECTED, (Feature) feature));
        }
    }

    /**
     * Switches the feature off; the panel that showed it is laid out again.
     */
    @Override
    public void prohibit(Feature feature, JPanel panel) {
        setEnabled(feature.getKey(), false);
        panel.revalidate();
        panel.repaint();
    }

    /**
     * The listener hears about each change of the feature until the returned holder is destroyed.
     */
    public DerivativeManagerHolder subscribe(final FeatureKey key, final SelectorStateListener listener) {
        final SelectionCallback callback = new SelectionCallback() {
            @Override
            public void onSelectionEvent(FeatureSelectionEvent event) {
                if (event.getFeature() != null && event.getKey() == key) {
                    listener.onSelectorChanged(FeatureSelector.this);
                }
            }
        };
        addSelectionCallback(callback);
        return new DerivativeManagerHolder() {
            @Override
            public void destroy() {
                removeSelectionCallback(callback);
            }
        };
    }

    public void setActive(FeatureKey key, boolean active) {
        setEnabled(key, active);
    }

    public void select(FeatureKey key) {
        setEnabled(key, true);
    }

    /**
     * Records that the user worked with the feature.
     */
    public void markUsed(FeatureKey key) {
        fire(new FeatureSelectionEvent(FeatureSelectionEvent.SELECTED, key));
    }

    public void setModified(FeatureKey key, boolean isModified, boolean notify) {
        if (isModified) {
            modified.add(key);
        } else {
            modified.remove(key);
        }
        if (notify) {
            fireChanged(key);
        }
    }

    public void fireChanged(Feature feature) {
        fire(new FeatureSelectionEvent(FeatureSelectionEvent.CHANGED, feature));
    }

    private void fire(FeatureSelectionEvent event) {
        for (SelectionCallback callback : callbacks) {
            callback.onSelectionEvent(event);
        }
    }

    /**
     * The feature manager shows and hides features in the selector; the selector does it itself.
     */
    public FeatureSelector getFeatureManager() {
        return this;
    }

    public void hide(SelectorFeature feature) {
        hidden.add(feature);
    }

    public void show(SelectorFeature feature) {
        hidden.remove(feature);
    }

    public boolean isVisible(SelectorFeature feature) {
        return !hidden.contains(feature);
    }

    /**
     * @return the features that selection events reported so far
     */
    public FeatureList features() {
        return getSelection();
    }

    /**
     * @return features that selection events reported so far
     */
    public FeatureList getSelection() {
        return registry;
    }

    /**
     * @return the popup menus whose items follow the selection they are opened on
     */
    public MenuRegistry getMenuRegistry() {
        return menuRegistry;
    }

    public synchronized SelectorManager getSelectorManager() {
        if (selectorManager == null) {
            selectorManager = new SelectorManager(this);
            selectorManager.registerListeners();
        }
        return selectorManager;
    }

    public ColumnFilterWrapper getColumnFilter() {
        return new ColumnFilterWrapper(getSelectorManager());
    }

    static List<FeatureKey> getSelectedKeys(FeatureSelector selector) {
        return selector.selectedKeys;
    }

    static FeatureList getFeatureRegistry(FeatureSelector selector) {
        return selector.registry;
    }

    /**
     * The settings path of the features must be checked while the user has modified features.
     */
    static boolean isPathCheckNeeded(FeatureSelector selector) {
        return !selector.modified.isEmpty();
    }
}
