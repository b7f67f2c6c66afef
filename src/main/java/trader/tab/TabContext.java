package trader.tab;

import veldaren.wintab.WintabContext2;

/**
 * The context of a tab's tool: its model, contract panel, configuration and hotkeys.
 */
public interface TabContext extends WintabContext2 {
}
