package obtator.jclient;

import javax.swing.Action;

import obtator.veldaren.ToolButton;

/**
 * The tool button of an html message panel.
 */
class ActionToolButton extends ToolButton {
    ActionToolButton(Action action) {
        super(action);
    }
}
