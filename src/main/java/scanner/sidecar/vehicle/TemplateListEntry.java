package scanner.sidecar.vehicle;

import feature.common.db.AbstractTemplate;

/**
 * A list whose rows open their template in it.
 */
interface TemplateListEntry {
    void open(AbstractTemplate template);
}
