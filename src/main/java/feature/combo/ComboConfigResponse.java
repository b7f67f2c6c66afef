package feature.combo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jfix.ExchangeComboRules;

/**
 * The server's answer to a combo config request: the combo rules of each requested exchange.
 */
public class ComboConfigResponse
{
    private final boolean valid;
    private final List<ExchangeComboRules> rules;

    public ComboConfigResponse(boolean valid, List<ExchangeComboRules> rules)
    {
        this.valid = valid;
        this.rules = Collections.unmodifiableList(new ArrayList<ExchangeComboRules>(rules));
    }

    public boolean isValid()
    {
        return valid;
    }

    public List<ExchangeComboRules> getRules()
    {
        return rules;
    }

    @Override
    public String toString()
    {
        return "ComboConfigResponse[valid=" + valid + ", rules=" + rules + "]";
    }
}
