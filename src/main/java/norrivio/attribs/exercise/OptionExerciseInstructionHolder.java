/*
 * Works out, shows and offers the option-exercise instruction for option-exercise orders. update
 * either takes the instruction stored on the order or, when none is stored, adds up the order's
 * single exercise, lapse and hold instructions. It keeps the totals, the size formatter and the
 * result in this holder's fields. displayText and choices call update and then read those fields,
 * so the fields describe whichever order was passed in last. side is set separately through
 * setSide: it is compared with the totals to tell full from partial, and it picks single or "all"
 * labels. Most methods branch on the order's exercise mode (legacy, early or late).
 */
package norrivio.attribs.exercise;

import feature.market.ISizeDisplay;
import feature.optionexercise.data.OptionExerciseMode;
import feature.optionexercise.instruction.OptionExerciseInstruction;
import feature.optionexercise.instruction.OptionExerciseOrder;

import jalrotor.PortfolioType;
import jalrotor.def.AccountSpec;

import norrivio.Attributes;
import norrivio.ChoiceAttribute;
import norrivio.attribs.holder.HolderAttribute;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.Quote;

import jcolumn.dividends.GenericTickDividendColumn;

import jfix.FixOptionExercise;
import jfix.OptionExerciseStyle;
import jfix.OptionRight;
import jfix.AccountSymbolRules;

import jibtypes.AttributeContext;

import jmarketrules.PriceRule;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.CollectionUtils;

/**
 * Holder attribute whose value is an OptionExerciseInstruction; besides holding a value, INSTANCE
 * is the key used to read the instruction already stored in an order's attributes.
 */
public class OptionExerciseInstructionHolder extends HolderAttribute implements ChoiceAttribute<OptionExerciseInstruction> {
    
    /**
     * Shared instance; update and choices pass it to attributes().getValue to look up the order's
     * stored instruction.
     */
    public static final OptionExerciseInstructionHolder INSTANCE = new OptionExerciseInstructionHolder();
    
    /**
     * Set by each update that reaches an exercise order, from the contract's market info;
     * displayText formats quantities with it, and it is null before the first such update.
     */
    private transient ISizeDisplay sizeDisplay;
    /**
     * Integer.MAX_VALUE marks a quantity with nothing counted yet: update resets all three totals
     * to it, and the summing loop replaces rather than adds while the marker is still there.
     */
    private transient int exerciseQuantity = Integer.MAX_VALUE;
    private transient int lapseQuantity = Integer.MAX_VALUE;
    private transient int holdQuantity = Integer.MAX_VALUE;
    /**
     * Only setSide writes this; it defaults to 0. update compares summed totals with it for
     * equality, and applyDisplayName uses the value 1 to choose single-item labels.
     */
    private transient int side;

    public int getExerciseQuantity() {
        return exerciseQuantity;
    }

    public int getLapseQuantity() {
        return lapseQuantity;
    }

    public int getHoldQuantity() {
        return holdQuantity;
    }

    public ISizeDisplay getSizeDisplayType() {
        return sizeDisplay;
    }
    
    public void setSide(int side) {
        this.side = side;
    }

    /**
     * Also public beside INSTANCE; each instance keeps its own cached totals, side and value.
     */
    public OptionExerciseInstructionHolder() {
        super(OptionExerciseInstruction.class, -1, TimeTagLabels.OPTION_EXERCISE_INSTRUCTION);
    }

    /**
     * True at once when the context has account data of a type AccountSymbolRules supports.
     * Otherwise it needs a non-null account spec whose id is in the context's account data and
     * which is active; a null spec gives false.
     */
    private boolean isExerciseEnabled(final OptionExerciseOrder order) {
        AccountSpec accountSpec = order.getAccountSpec();
        AppContext context = appContext();
        if(context.hasAccountData() && AccountSymbolRules.isSupported(context.accountData().type())) {
            return true;
        }
        if(accountSpec == null) {
            return false;
        }
        boolean isRestOp = context.accountData().contains(accountSpec.id());
        if(!isRestOp) {
            return false;
        }
        return accountSpec.isActive();
    }

    @Override
    public void update(Quote quote) {
        // Quotes that are not exercise orders are logged and leave every field, including the
        // value, as it was.
        if (!(quote instanceof OptionExerciseOrder)) {
            ErrorLog.warn("Unsupported order:" + quote);
            return;
        }
        OptionExerciseOrder order = (OptionExerciseOrder)quote;
        List<Quote> instructions = order.getExerciseInstructions();
        // The size display is refreshed before any branching, so it is current even when the
        // result comes straight from stored attributes.
        sizeDisplay = order.getContract().getMarketInfo().getSizeDisplay();

        // Resetting to the marker keeps totals from an earlier order from carrying into this one.
        exerciseQuantity = Integer.MAX_VALUE;
        lapseQuantity = Integer.MAX_VALUE;
        holdQuantity = Integer.MAX_VALUE;
        // NONE comes back when the order has no stored instruction under INSTANCE.
        OptionExerciseInstruction result = order.attributes().getValue(INSTANCE, OptionExerciseInstruction.NONE);
        // Totals are derived only when nothing is stored and the order carries at least one single
        // instruction.
        if (result == OptionExerciseInstruction.NONE && !CollectionUtils.isNullOrEmpty(instructions)) {
            // Sum up the quantities of the single exercise, lapse and hold instructions
            StringBuilder sb = null;
            // Example: EXERCISE instructions of 3 and 2 turn exerciseQuantity from the marker into
            // 3 and then into 5, while lapse and hold stay at the marker.
            for (Quote i : instructions) {
                if (i.attributes().getOptionExercise() == FixOptionExercise.EXERCISE) {
                    exerciseQuantity = exerciseQuantity == Integer.MAX_VALUE ? i.getQuantity() : exerciseQuantity + i.getQuantity();
                } else if (i.attributes().getOptionExercise() == FixOptionExercise.LAPSE) {
                    lapseQuantity = lapseQuantity == Integer.MAX_VALUE ? i.getQuantity() : lapseQuantity + i.getQuantity();
                } else if (i.attributes().getOptionExercise() == FixOptionExercise.HOLD) {
                    holdQuantity = holdQuantity == Integer.MAX_VALUE ? i.getQuantity() : holdQuantity + i.getQuantity();
                } else {
                    // Unrecognised instructions are gathered into one message, joined by a comma
                    // and newline, and logged once after the loop rather than once per item.
                    if(sb == null) {
                        sb = new StringBuilder();
                    } else {
                        sb.append(",\n");
                    }
                    sb.append("Unexpected instruction:").append(i);
                }
            }
            if (sb != null) {
                ErrorLog.warn(sb.toString());
            }
            // Exactly one kind set picks that kind; none set gives NONE; any mix of two or three
            // kinds falls to the last branch, EXERCISE_PARTIAL.
            if (!ErrorLog.isSet(exerciseQuantity) && !ErrorLog.isSet(lapseQuantity) && !ErrorLog.isSet(holdQuantity)) {
                result = OptionExerciseInstruction.NONE;
            } else if (ErrorLog.isSet(exerciseQuantity) && !ErrorLog.isSet(lapseQuantity) && !ErrorLog.isSet(holdQuantity)) {
                // Continuing the example: with side 5 a total of 5 gives EXERCISE, and with side 4
                // it gives EXERCISE_PARTIAL.
                result = exerciseQuantity == side ? OptionExerciseInstruction.EXERCISE : OptionExerciseInstruction.EXERCISE_PARTIAL;
            } else if (!ErrorLog.isSet(exerciseQuantity) && ErrorLog.isSet(lapseQuantity) && !ErrorLog.isSet(holdQuantity)) {
                result = lapseQuantity == side ? OptionExerciseInstruction.LAPSE : OptionExerciseInstruction.LAPSE_PARTIAL;
            }  else if (!ErrorLog.isSet(exerciseQuantity) && !ErrorLog.isSet(lapseQuantity) && ErrorLog.isSet(holdQuantity)) {
                // A hold total equal to side maps to DO_NOTHING, not to a plain hold value.
                result = holdQuantity == side ? OptionExerciseInstruction.DO_NOTHING : OptionExerciseInstruction.HOLD_PARTIAL;
            } else {
                result = OptionExerciseInstruction.EXERCISE_PARTIAL;
            }
        } else if (result == OptionExerciseInstruction.NONE) {
            OptionExerciseInstruction suggestion = order.attributes().getValue(OptionExerciseSuggestion.INSTANCE, OptionExerciseInstruction.NONE);
            if (order.getExerciseMode() == OptionExerciseMode.EARLY_EXERCISE && suggestion == OptionExerciseInstruction.EXERCISE_DIVIDENDS
                            && !order.attributes().has(EarlyAutoExerciseRestricted.class) && isOrderAllowed(order)) {
                    result = OptionExerciseInstruction.EXERCISE_DIVIDENDS;
            }
        } else if (result == OptionExerciseInstruction.EXERCISE_PARTIAL) {
            // For a stored partial instruction the three quantities come from their own order
            // attributes, not from the single instructions; the three partial branches read the
            // same three attributes.
            exerciseQuantity = order.attributes().getInt(OptionExerciseQuantity.class);
            lapseQuantity = order.attributes().getInt(OptionLapseQuantity.class);
            holdQuantity = order.attributes().getInt(OptionHoldQuantity.class);
        } else if (result == OptionExerciseInstruction.LAPSE_PARTIAL) {
            exerciseQuantity = order.attributes().getInt(OptionExerciseQuantity.class);
            lapseQuantity = order.attributes().getInt(OptionLapseQuantity.class);
            holdQuantity = order.attributes().getInt(OptionHoldQuantity.class);
        } else if (result == OptionExerciseInstruction.HOLD_PARTIAL) {
            exerciseQuantity = order.attributes().getInt(OptionExerciseQuantity.class);
            lapseQuantity = order.attributes().getInt(OptionLapseQuantity.class);
            holdQuantity = order.attributes().getInt(OptionHoldQuantity.class);
        }
        // A stored full instruction such as EXERCISE reaches this point with all three totals
        // still at the marker.
        setValue(result);
    }

    @Override
    public void apply(Quote quote) {}

    @Override
    public boolean isEditable(Quote quote, Attributes holder, AttributeContext context) {
        boolean ret = false;
        if (quote instanceof OptionExerciseOrder) {
            if (OptionExerciseOrder.isInactive((OptionExerciseOrder)quote)) {
                ret = false;
            } else {
                OptionExerciseOrder order = (OptionExerciseOrder)quote;
                switch (order.getExerciseMode()) {
                    case LEGACY: 
                        ret = !order.isLocked();
                        break;
                    case EARLY_EXERCISE:
                    case LATE_EXERCISE: 
                        ret = !order.isLocked();
                        if (ret) {
                            ret = PortfolioType.IB.portfolio().contains(order.getAccount());
                        }
                    break;
                    default: 
                        ErrorLog.warn("Unexpected mode:" + order.getExerciseMode());
                    break;
                }
            }
        }
        return ret;
    }

    @Override
    public boolean isEnabled(Quote quote, Attributes holder, AttributeContext context) {
        return isEditable(quote, holder, context);
    }

    @Override
    public String displayText(PriceRule rule, Quote quote) {
        StringBuilder sb = new StringBuilder();
        if (!(quote instanceof OptionExerciseOrder)) {
            return sb.toString();
        }
        OptionExerciseOrder order = (OptionExerciseOrder)quote;
        switch (order.getExerciseMode()) {
            case LEGACY: 
                // In legacy mode update runs only when exercise is enabled; otherwise the text
                // comes from whatever value the holder already has.
                boolean isExerciseEnabled = isExerciseEnabled(order);
                if (isExerciseEnabled) {
                    update(quote);
                    // Legacy text lists quantities only for the exercise and lapse partials; hold
                    // quantities are never shown here.
                    if (currentValue() == OptionExerciseInstruction.EXERCISE_PARTIAL || currentValue() == OptionExerciseInstruction.LAPSE_PARTIAL) {
                        // Each quantity is shown only if ErrorLog.isPositive accepts it, and " / "
                        // is added only after earlier text. Example: exercise 3 and lapse 2 give
                        // "3 <exercise label> / 2 <lapse label>", with the numbers formatted by
                        // sizeDisplay.
                        boolean displayExerciseQty = ErrorLog.isPositive(exerciseQuantity);
                        if(displayExerciseQty) {
                            sb.append(sizeDisplay.formatPrice(exerciseQuantity)).append(" ");
                            // The early-exercise label is used when isEarlyExerciseAllowed holds;
                            // otherwise the plain exercise label is used.
                            if(isEarlyExerciseAllowed(order)) {
                                sb.append(TimeTagLabels.EARLY_EXERCISE_QUANTITY.text());
                            } else {
                                sb.append(TimeTagLabels.EXERCISE_QUANTITY.text());
                            }
                        }
                        boolean displayLapseQty = ErrorLog.isPositive(lapseQuantity);
                        if(displayLapseQty) {
                            if(sb.length() > 0) {
                                sb.append(" ").append("/").append(" ");
                            }
                            sb.append(sizeDisplay.formatPrice(lapseQuantity)).append(" ").append(TimeTagLabels.LAPSE_QUANTITY.text());
                        }
                    }
                }
                // Fallback for the legacy case: the choice-list name of the current value, which
                // is empty for NONE or null.
                if (sb.length() == 0) {
                    sb.append(displayName(currentValue()));
                }
            break;
            case LATE_EXERCISE: 
            case EARLY_EXERCISE: 
                // Early and late modes call update on every display, whatever the account state.
                update(quote);
                // Same layout as legacy, with a hold quantity added as a third " / " part.
                if (currentValue() == OptionExerciseInstruction.EXERCISE_PARTIAL || currentValue() == OptionExerciseInstruction.LAPSE_PARTIAL || currentValue() == OptionExerciseInstruction.HOLD_PARTIAL) {
                    boolean displayExerciseQty = ErrorLog.isPositive(exerciseQuantity);
                    if(displayExerciseQty) {
                        sb.append(sizeDisplay.formatPrice(exerciseQuantity)).append(" ");
                        if(isEarlyExerciseAllowed(order)) {
                            sb.append(TimeTagLabels.EARLY_EXERCISE_QUANTITY.text());
                        } else {
                            sb.append(TimeTagLabels.EXERCISE_QUANTITY.text());
                        }
                    }
                    boolean displayLapseQty = ErrorLog.isPositive(lapseQuantity);
                    if(displayLapseQty) {
                        if(sb.length() > 0) {
                            sb.append(" ").append("/").append(" ");
                        }
                        sb.append(sizeDisplay.formatPrice(lapseQuantity)).append(" ").append(TimeTagLabels.LAPSE_QUANTITY.text());
                    }
                    boolean displayHoldQty = ErrorLog.isPositive(holdQuantity);
                    if(displayHoldQty) {
                        if(sb.length() > 0) {
                            sb.append(" ").append("/").append(" ");
                        }
                        sb.append(sizeDisplay.formatPrice(holdQuantity)).append(" ").append(TimeTagLabels.HOLD_QUANTITY.text());
                    }
                } else if (currentValue() == OptionExerciseInstruction.EXERCISE) {
                    sb.append(isEarlyExerciseAllowed(order) ? TimeTagLabels.EARLY_EXERCISE.text() : TimeTagLabels.EXERCISE.text());
                } else if (currentValue() == OptionExerciseInstruction.LAPSE) {
                    sb.append(TimeTagLabels.LAPSE.text());
                } else if (currentValue() == OptionExerciseInstruction.DO_NOTHING) {
                    sb.append(TimeTagLabels.DO_NOTHING.text());
                } else if (!isEmptyValue(currentValue())) {
                    sb.append(displayName(currentValue()));
                }
            break;
            // An unknown mode is logged and gives an empty string.
            default: 
                ErrorLog.warn("Unexpected mode:" + order.getExerciseMode());
            break;
        }
        return sb.toString();
    }

    @Override
    public OptionExerciseInstruction[] choices(Quote quote, Attributes holder, AttributeContext context) {
        List<OptionExerciseInstruction> res = null;
        if (!(quote instanceof OptionExerciseOrder)) {
            if (!Quote.isSpecialOrder(quote)) {
                ErrorLog.warn("This attribute is not supported for regular orders:" + quote);
            }
        } else {
            OptionExerciseOrder order = (OptionExerciseOrder)quote;
            switch (order.getExerciseMode()) {
                case LEGACY: 
                    // Legacy: REMOVE only when EXERCISE or LAPSE is stored, EXERCISE always,
                    // partials only when isExerciseEnabled, and the lapse pair only when
                    // isLapseAllowed. update is not called here.
                    if(!order.isLocked()) {
                        OptionExerciseInstruction exInstruction = quote.attributes().getValue(INSTANCE, OptionExerciseInstruction.NONE);
                        res = new ArrayList<OptionExerciseInstruction>();
                        if (exInstruction == OptionExerciseInstruction.EXERCISE || exInstruction == OptionExerciseInstruction.LAPSE) {
                            res.add(OptionExerciseInstruction.REMOVE);
                        }
                        res.add(OptionExerciseInstruction.EXERCISE);
                        boolean enabled = isExerciseEnabled(order);
                        if (enabled) {
                            res.add(OptionExerciseInstruction.EXERCISE_PARTIAL);
                        }
                        enabled = order.isLapseAllowed();
                        if (enabled) {
                            res.add(OptionExerciseInstruction.LAPSE);
                            enabled = isExerciseEnabled(order);
                            if (enabled) {
                                res.add(OptionExerciseInstruction.LAPSE_PARTIAL);
                            }
                        }
                    }
                break;

                case LATE_EXERCISE:
                    // Late: REMOVE when anything is stored; otherwise update runs so that
                    // addChoice can leave out the value just computed.
                    if(!order.isLocked()) {
                        OptionExerciseInstruction lInstruction = quote.attributes().getValue(INSTANCE, OptionExerciseInstruction.NONE);
                        res = new ArrayList<OptionExerciseInstruction>();
                        if (lInstruction != OptionExerciseInstruction.NONE) {
                            res.add(OptionExerciseInstruction.REMOVE);
                        } else {
                            update(quote);
                        }
                        // Only the full choices go through addChoice; the partials are always
                        // added.
                        addChoice(order, lInstruction, res, OptionExerciseInstruction.EXERCISE);
                        res.add(OptionExerciseInstruction.EXERCISE_PARTIAL);
                        boolean enabled = order.isLapseAllowed();
                        if (enabled) {
                            addChoice(order, lInstruction, res, OptionExerciseInstruction.LAPSE);
                            res.add(OptionExerciseInstruction.LAPSE_PARTIAL);
                        }
                    }
                break;

                case EARLY_EXERCISE: 
                    if(!order.isLocked()) {
                        // Early mode builds the list in this order: REMOVE, dividend,
                        // do-nothing/hold, exercise pair, lapse pair.
                        res = new ArrayList<OptionExerciseInstruction>();
                        OptionExerciseInstruction eInstruction = quote.attributes().getValue(INSTANCE, OptionExerciseInstruction.NONE);
                        // REMOVE is offered whenever one of these non-NONE instructions is stored.
                        if (eInstruction == OptionExerciseInstruction.EXERCISE
                                || eInstruction == OptionExerciseInstruction.LAPSE
                                || eInstruction == OptionExerciseInstruction.EXERCISE_PARTIAL
                                || eInstruction == OptionExerciseInstruction.LAPSE_PARTIAL
                                || eInstruction == OptionExerciseInstruction.HOLD_PARTIAL
                                || eInstruction == OptionExerciseInstruction.EXERCISE_DIVIDENDS
                                || eInstruction == OptionExerciseInstruction.DO_NOTHING) {
                            res.add(OptionExerciseInstruction.REMOVE);
                        }

                        // For a stored NONE, a full choice or a partial, update runs and the offer
                        // follows the suggestion attribute.
                        if (eInstruction == OptionExerciseInstruction.NONE
                                || eInstruction == OptionExerciseInstruction.EXERCISE
                                || eInstruction == OptionExerciseInstruction.LAPSE
                                || eInstruction == OptionExerciseInstruction.EXERCISE_PARTIAL
                                || eInstruction == OptionExerciseInstruction.LAPSE_PARTIAL
                                || eInstruction == OptionExerciseInstruction.HOLD_PARTIAL) {
                            update(quote);
                            OptionExerciseInstruction value = quote.attributes().getValue(OptionExerciseSuggestion.INSTANCE, OptionExerciseInstruction.NONE);
                            switch(value) {
                                // Dividend exercise is offered unless the order is restricted.
                                // With NONE stored, update may already have adopted
                                // EXERCISE_DIVIDENDS, and addChoice then leaves it out.
                                case EXERCISE_DIVIDENDS:
                                    boolean isEarlyOrRestExercise = order.attributes().has(EarlyAutoExerciseRestricted.class);
                                    if (!isEarlyOrRestExercise) {
                                        addChoice(order, eInstruction, res, OptionExerciseInstruction.EXERCISE_DIVIDENDS);
                                    }
                                break;
                                // These suggestions add nothing at this step; any other suggestion
                                // is only logged.
                                case DO_NOTHING:
                                case NONE:
                                case HOLD_PARTIAL:
                                    break;
                                default:
                                    ErrorLog.warn("Unexpected value:" + value);
                                break;
                            }
                            // Only for unrestricted calls: DO_NOTHING and HOLD_PARTIAL are offered
                            // when the suggestion is EXERCISE_DIVIDENDS or DO_NOTHING; for other
                            // suggestions they need the contract to have a dividend.
                            if (order.getContract().getRight() == OptionRight.CALL) {
                                if (!order.attributes().has(EarlyAutoExerciseRestricted.class)) {
                                    if (value == OptionExerciseInstruction.EXERCISE_DIVIDENDS) {
                                        addChoice(order, eInstruction, res, OptionExerciseInstruction.DO_NOTHING);
                                        res.add(OptionExerciseInstruction.HOLD_PARTIAL);
                                    } else if (value != OptionExerciseInstruction.DO_NOTHING) {
                                        boolean haveDividend = GenericTickDividendColumn.hasDividend(order.getContract());
                                        if (haveDividend) {
                                            addChoice(order, eInstruction, res, OptionExerciseInstruction.DO_NOTHING);
                                            res.add(OptionExerciseInstruction.HOLD_PARTIAL);
                                        }
                                    } else {
                                        addChoice(order, eInstruction, res, OptionExerciseInstruction.DO_NOTHING);
                                        res.add(OptionExerciseInstruction.HOLD_PARTIAL);
                                    }
                                }
                            }
                            // Example: NONE stored, unrestricted call, suggestion
                            // EXERCISE_DIVIDENDS adopted by update, lapse allowed gives
                            // DO_NOTHING, HOLD_PARTIAL, EXERCISE, EXERCISE_PARTIAL, LAPSE,
                            // LAPSE_PARTIAL.
                            addChoice(order, eInstruction, res, OptionExerciseInstruction.EXERCISE);
                            res.add(OptionExerciseInstruction.EXERCISE_PARTIAL);
                        } else if (eInstruction == OptionExerciseInstruction.EXERCISE_DIVIDENDS) {
                            addChoice(order, eInstruction, res, eInstruction);
                            addChoice(order, eInstruction, res, OptionExerciseInstruction.EXERCISE);
                            res.add(OptionExerciseInstruction.EXERCISE_PARTIAL);
                        } else {
                            // The remaining stored value is DO_NOTHING; it is re-offered only for
                            // calls.
                            if (order.getContract().getRight() == OptionRight.CALL
                                && eInstruction == OptionExerciseInstruction.DO_NOTHING) {
                                addChoice(order, eInstruction, res, eInstruction);
                            }
                            addChoice(order, eInstruction, res, OptionExerciseInstruction.EXERCISE);
                            res.add(OptionExerciseInstruction.EXERCISE_PARTIAL);
                        }
                        // The lapse pair always comes last and needs isLapseAllowed.
                        boolean enabled = order.isLapseAllowed();
                        if (enabled) {
                            addChoice(order, eInstruction, res, OptionExerciseInstruction.LAPSE);
                            res.add(OptionExerciseInstruction.LAPSE_PARTIAL);
                        }
                    }
                break;

                default: 
                    ErrorLog.warn("Unexpected mode:" + order.getExerciseMode());
                break;
            }

            // These calls set labels on the shared enum constants for every mode, even when res is
            // null, so the labels follow the last order handled here.
            applyDisplayName(OptionExerciseInstruction.EXERCISE,order);
            applyDisplayName(OptionExerciseInstruction.EXERCISE_PARTIAL,order);
            applyDisplayName(OptionExerciseInstruction.LAPSE,order);
            applyDisplayName(OptionExerciseInstruction.DO_NOTHING,order);
        }
        // Null rather than an empty array when no list was built.
        if (res==null) {
            return null;
        }
        return res.toArray(new OptionExerciseInstruction[res.size()]);
    }

    /**
     * Needs a non-empty contract with American exercise style whose order does not allow lapse;
     * any other case gives false.
     */
    private boolean isEarlyExerciseAllowed(final OptionExerciseOrder order) {
        MarketDataContract contract = order.getContract();
        if (MarketDataContract.isEmpty(contract)) {
            return false;
        }
        if (contract.getExerciseStyle()!=OptionExerciseStyle.AMERICAN) {
            return false;
        }
        if (order.isLapseAllowed()) {
            return false;
        }
        return true;
    }

    /**
     * Needs legacy mode, an account spec, app support for selling options, and a spec that allows
     * exercise; a missing spec gives false.
     */
    private boolean isLegacyExercisable(final OptionExerciseOrder order) {
        if(order.getExerciseMode()!=OptionExerciseMode.LEGACY) {
            return false;
        }
        if(order.getAccountSpec() != null) {
            boolean sellOptionsNotSupported = !appContext().isSellOptionsSupported();
            if(sellOptionsNotSupported) {
                return false;
            }
            return order.getAccountSpec().allowsExercise();
        }

        return false;
    }

    /**
     * With NONE stored, the value is skipped if it equals the holder's current value, for example
     * one update just set. With anything else stored, it is always added.
     */
    private void addChoice(OptionExerciseOrder order, OptionExerciseInstruction eInstruction, List<OptionExerciseInstruction> res, OptionExerciseInstruction value) {
        if(eInstruction == OptionExerciseInstruction.NONE) {
            if(value() != value) {
                res.add(value);
            }
        } else {
            res.add(value);
        }
    }

    /**
     * Only these four values are relabelled; others keep their existing combo-box names.
     */
    private void applyDisplayName(OptionExerciseInstruction value, OptionExerciseOrder order) {
        switch(value) {
            case EXERCISE:
                boolean earlyExerciseAllowed = isEarlyExerciseAllowed(order);
                String displayName = null;
                if(earlyExerciseAllowed) {
                    // The single-item form is used when side is 1 or the order is
                    // legacy-exercisable. Example: side 0, non-legacy and not American gives
                    // EXERCISE_ALL.
                    if(side == 1 || isLegacyExercisable(order)) {
                        displayName = TimeTagLabels.EARLY_EXERCISE.text();
                    } else {
                        displayName = TimeTagLabels.EARLY_EXERCISE_ALL.text();
                    }
                } else {
                    if(side == 1) {
                        displayName = TimeTagLabels.EXERCISE.text();
                    } else if (isLegacyExercisable(order)) {
                        displayName = TimeTagLabels.EXERCISE.text();
                    } else {
                        displayName = TimeTagLabels.EXERCISE_ALL.text();
                    }
                }
                value.comboBoxDisplayName(displayName);
            break;
            case EXERCISE_PARTIAL:
                // The partial label depends only on whether early exercise is allowed, not on
                // side.
                value.comboBoxDisplayName(isEarlyExerciseAllowed(order) ? TimeTagLabels.EARLY_EXERCISE_PARTIAL.text() : TimeTagLabels.EXERCISE_PARTIAL.text());
            break;

            case LAPSE:
                // Same single-or-all rule as exercise, without an early variant.
                value.comboBoxDisplayName(side == 1 ? TimeTagLabels.LAPSE.text() : (isLegacyExercisable(order) ? TimeTagLabels.LAPSE.text() : TimeTagLabels.LAPSE_ALL.text()));
            break;

            case DO_NOTHING:
                // Depends on side alone: 1 gives the single label, and any other value gives the
                // "all" label.
                value.comboBoxDisplayName(side == 1 ? TimeTagLabels.DO_NOTHING_SINGLE.text() : TimeTagLabels.DO_NOTHING_ALL.text());
            break;
            
        }
    }

    @Override
    public OptionExerciseInstruction currentValue() {
        return (OptionExerciseInstruction) value();
    }
    
    @Override
    public void setCurrentValue(OptionExerciseInstruction value) {
        setValue(value);
    }

    @Override
    public String displayName(OptionExerciseInstruction value) {
        if (!isEmptyValue(value)) {
            return value.choiceListDisplayName();
        } else {
            return "";
        }
    }

    @Override
    public boolean isEmptyValue(OptionExerciseInstruction value) {
        return (value == null || value == OptionExerciseInstruction.NONE);
    }

    @Override
    public Class<? extends Object> valueClass() {
        return OptionExerciseInstruction.class;
    }
}
