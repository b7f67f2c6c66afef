package jcolumn;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientContext;
import jclient.ComboContext;
import jclient.ContractFieldTag;

import jfix.SecurityInfo;

/**
 * Supplies the tags for a position, always starting with LEG_RATIO_DETAILS.
 */
final class LegRatioTagsColumn extends ContractTagProvider
{
    final ClientContext position;
    final Layout layout;

    @Override
    public List<ContractFieldTag> contractFieldTags(SecurityInfo securityInfo)
    {
        int result = Column.flowFlag;
        final List tags = new ArrayList();
        tags.add(ContractFieldTag.LEG_RATIO_DETAILS);
        boolean on = this.position instanceof ComboContext;
        if (result == 0) {
            if (on) {
                // A combo whose description fails hasValue keeps only LEG_RATIO_DETAILS. Any other
                // position gets the single-description tags appended.
                on = jutils.ErrorLog.hasValue
                        (((ComboContext) this.position).comboDescription());
                if (result != 0 || !on)
                    return tags;
            }
            tags.addAll
                    (ContractSingleDescColumn.descriptionTags(securityInfo, this.layout,
                            this.position));
        }
        return tags;
    }

    LegRatioTagsColumn(ClientContext position, Layout layout) {
        this.position = position;
        this.layout = layout;
    }
}
