package feature.description;

import trader.common.tag.ActionTag;

/**
 * The heading of a section of a description.
 */
public class DesktopService extends DescriptionTitle {

    public DesktopService(ActionTag label, Object text) {
        super(label, text);
    }
}
