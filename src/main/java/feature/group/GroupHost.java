package feature.group;

import belvalio.WindowGroup;

/**
 * A window that belongs to a window group.
 */
public interface GroupHost {

    /**
     * @return the group of the window, GROUP_NONE when it is in none
     */
    WindowGroup getWindowGroup();
}
