/*
 * A launcher button drawn by PopupButtonUI that runs the given action and shows the given text. It
 * keeps its owning dialog in a package-visible field.
 */
package feature.demo;

import obtator.veldaren.LauncherButton;
import obtator.veldaren.plaf.PopupButtonUI;
import obtator.trader.action.BaseAction;

@SuppressWarnings("javadoc")
class PopupButton extends LauncherButton {

    final DemoPopupDialog owner;

    @SuppressWarnings("hiding")
    public PopupButton(DemoPopupDialog owner, BaseAction action, String text) {
        super(action);
        this.owner = owner;

        setUI(PopupButtonUI.createUI(this));
        setText(text);
    }
}
