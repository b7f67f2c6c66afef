package feature.group;

import belvalio.WindowGroup;

/**
 * A selected item that knows the window group it was selected in.
 */
public interface WindowGroupItem {

    WindowGroup getWindowGroup();
}
