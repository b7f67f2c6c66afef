/*
 * Hotkey definition for the street calendar that passes all constructor arguments unchanged to
 * HotkeyDefinition. It overrides only isHidden, which defers to ShowStreetCalendarAction, so the
 * hotkey is hidden whenever that action reports hidden.
 */
package pelbetec;

import feature.calendars.ShowStreetCalendarAction;
import feature.selector.SelectorFeature;

import jclient.ApplicationMode;

final class StreetCalendarHotkey extends HotkeyDefinition
{
    StreetCalendarHotkey(final int n, final String s, final HotkeyGroup group, final Class clazz, final SelectorFeature selectorFeature, final ApplicationMode applicationMode, final Class... array) {
        super(n, s, group, clazz, selectorFeature, applicationMode, array);
    }
    
    @Override
    public boolean isHidden() {
        return ShowStreetCalendarAction.isHidden();
    }
}
