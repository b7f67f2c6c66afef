package feature.sidecar;

import java.awt.Window;

import veldaren.sidecar.SidecarLayoutBase;

public class ItemListSidecarWindow<D extends SidecarItem<I>, I> extends ListBaseSidecarWindow<D, I> {
    public ItemListSidecarWindow(Window parent, Object data, SidecarLayoutBase layout, SideCarModel<ListBaseSidecarWindow<D, I>, D, I>[] tabs, Option... options) {
        super(parent, data, layout, tabs, options);
    }
}
