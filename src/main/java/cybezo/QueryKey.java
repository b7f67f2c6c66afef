/*
 * Value key that identifies a query by contract id, qualified symbol and price source. The hash is
 * computed once in the constructor from the same three fields that equals compares, which keeps
 * the two consistent. The text form is built on first use and then cached.
 */
package cybezo;

import solleza.settings.PriceSource;
import solleza.xml.Query;

import jfix.InstrumentDetails;
import jfix.SymbolUtils;

import jutils.EqualityHelper;
import jutils.ErrorLog;
import jutils.NumberUtils;

final class QueryKey {
    private final int contractId;
    private final String symbol;
    private final PriceSource settings;
    private final int hash;
    private String cachedString;

    public QueryKey(int contractId, String symbol, InstrumentDetails details, PriceSource settings) {
        this.contractId = contractId;
        // The symbol is stored already qualified with the instrument details, so the same raw
        // symbol with different details gives a different key; the details are not kept
        // separately.
        this.symbol = SymbolUtils.qualify(symbol, details);
        this.settings = settings;
        // All three inputs are final, so the stored hash stays valid for the key's whole lifetime.
        this.hash = ErrorLog.hashOf(new Object[] {this.contractId, this.symbol, this.settings});
    }

    public QueryKey(Query query) {
        // NumberUtils.toInt converts the query's contract id; the query's other three values go
        // straight to the main constructor.
        this(NumberUtils.toInt(query.getContractId()), query.getSymbol(), query.getInstrumentDetails(), query.getPriceSource());
    }


    @Override
    public boolean equals(Object o) {
        boolean bypass = IndicativeContractCache.bypass;
        // A non-null precheck result is returned as is; only a null result leads to the field
        // comparison, which casts o to QueryKey.
        Boolean result = EqualityHelper.precheck(this, o);
        Boolean outcome = result;
        if (!bypass) {
            if (outcome == null) {
                QueryKey other = (QueryKey) o;
                QueryKey self = this;
                boolean same;
                check: {
                    if (!bypass) {
                        if (self.contractId != other.contractId) {
                            same = false;
                            break check;
                        }

                        self = this;
                    }

                    if (!bypass) {
                        // Price sources are compared by identity, not by equals.
                        if (self.settings != other.settings) {
                            same = false;
                            break check;
                        }

                        self = this;
                    }

                    // Symbols are compared last, through ErrorLog.areEqual.
                    same = ErrorLog.areEqual(self.symbol, other.symbol);
                    if (!bypass) {
                        if (same) {
                            same = true;
                        } else {
                            same = false;
                        }
                    }
                }

                result = same;
            }

            outcome = result;
        }

        return outcome;
    }


    @Override
    public int hashCode() {
        return this.hash;
    }


    @Override
    public String toString() {
        // The text is built once and reused. For example, contract 42 with stored symbol ABC gives
        // "42@ABC " followed by the price source's long name.
        String text = this.cachedString;
        if (!IndicativeContractCache.bypass) {
            if (text == null) {
                StringBuilder builder = new StringBuilder();
                StringBuilder prefix = builder.append(this.contractId).append("@");
                prefix.append(this.symbol);
                builder.append(" ").append(this.settings.getLongName());
                this.cachedString = builder.toString();
            }

            text = this.cachedString;
        }

        return text;
    }
}
