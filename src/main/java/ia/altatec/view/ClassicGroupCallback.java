package ia.altatec.view;

import feature.group.GroupRegistry;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * Tells the tab's group when its contract changes, so linked windows follow it.
 */
class ClassicGroupCallback implements WintabCallback {
    final ClassicTab tab;

    ClassicGroupCallback(ClassicTab tab) {
        this.tab = tab;
    }

    @Override
    public void onEvent(ModelEvent event) {
        if (event.isECChangeEvent())
            GroupRegistry.getInstance().contractChanged(tab, ClassicTab.getModel(tab).getContract());
    }
}
