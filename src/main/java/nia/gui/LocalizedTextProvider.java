/*
 * Adapts the application's language tables to the model editor's localizer: it translates keys,
 * turns translated text into display labels and names offset change types.
 */
package nia.gui;

import com.ib.nia.model.data.OffsetDecorator.ChangeType;
import com.ib.nia.omed.Localizer;

import ji18n.Language;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

class LocalizedTextProvider implements Localizer
{
    final OptionModelEditorFactory owner;

    LocalizedTextProvider( OptionModelEditorFactory omef )
    {
        super();
        owner = omef;
    }

    @Override
    public String localize( String key )
    {
        return Language.translate( key );
    }


    @Override
    public String localizeLabel( String key )
    {
        // Translates first and then formats the result, so the label conversion works on the
        // localized text rather than on the key.
        return ActionTag.toDisplayText( localize(key) );
    }


    @Override
    public String localizeChangeType( ChangeType which )
    {
        // The enum constant's name is the fallback; it is returned unchanged when depth is
        // non-zero or when no case matches.
        String result = which.name();
        
        if( 0 == OptionModelEditorFactory.depth) {
            switch( which) {
                case Additive:
                    // Three change types map to translation keys, while ModelMorph takes its text
                    // from TimeTagLabels instead of the language table.
                    result = Language.translate("Absolute_Change");
                    break;
                case Multiplicative:
                    result = Language.translate("Pct_Change");
                    break;
                case Replacement:
                    result = Language.translate("Constant_Value");
                    break;
                case ModelMorph:
                    result = TimeTagLabels.MODEL_MORPH.getLabel();
                    break;
                default:
                    // An unmapped constant is logged as a warning and keeps its enum name, so the
                    // caller still gets a non-null string.
                    ErrorLog.warn("IA Warn: Cannot localize enum " + which);
                    break;
            }
        }
        
        
        return result;
    }
}
