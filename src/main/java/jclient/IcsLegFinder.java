package jclient;

import elrelin.LegDefinition;
import elrelin.ProcessEvent;
import elrelin.SecDef;

/**
 * Finds the legs of a spread among the definitions of a security definition answer.
 */
public final class IcsLegFinder {
    private IcsLegFinder() {
    }

    /**
     * The legs of the definition with the contract id; else of the first definition whose legs
     * make the combo key; null when no definition holds them.
     */
    public static LegDefinition findLegs(ProcessEvent event, int conid, String comboKey) {
        LegDefinition byKey = null;
        for (SecDef def : event.getDefinitions()) {
            LegDefinition legs = def.getLegDefinition();
            if (legs == null) {
                continue;
            }
            if (def.getConid() == conid) {
                return legs;
            }
            if (byKey == null && legs.getComboKey().equals(comboKey)) {
                byKey = legs;
            }
        }
        return byKey;
    }
}
