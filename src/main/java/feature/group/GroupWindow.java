package feature.group;

import belvalio.WindowGroup;

/**
 * A window whose content follows the contract of its window group, while it is shown on the
 * desktop.
 */
public interface GroupWindow extends GroupHost {

    /**
     * @return the group the window follows
     */
    WindowGroup getGroup();

    /**
     * @return true if the window was taken off its desktop
     */
    boolean isDetached();

    boolean isMinimized();

    boolean isVisible();
}
