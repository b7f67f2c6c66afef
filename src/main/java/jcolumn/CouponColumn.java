/*
 * Shows a right-aligned bond coupon column in which the text is the coupon type's name and the
 * numeric value is its rate. Both paths read the contract's bond details and act only for bond
 * security types. A missing contract or missing details, or a non-bond, gives null text and
 * Double.MAX_VALUE as the value. Cells never notify on delayed data.
 */
package jcolumn;

import java.awt.Color;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.ClientContext;

import ji18n.Language;

import jtable.basic.IColumn;

import trader.common.tag.TimeTagLabels;

public class CouponColumn extends TickerColumn implements ValueProvider
{
    @Override
    public IColumn.CellDelayDataNotifyRule getNotifyRule(Object value)
    {
        return IColumn.CellDelayDataNotifyRule.DO_NOT_NOTIFY;
    }

    public CouponColumn()
    {
        super(110, 1036, ColumnGroup.COUPON);

        setColor(Color.black);
        setIconKind(jutils.IconKind.COUPON);
    }

    @Override
    public void configureHeader(AppContext appContext, Layout appearance, int columnType)
    {
        // Passes 110 whatever columnType is requested.
        super.configureHeader(appContext, appearance, 110);
        setTitle(TimeTagLabels.COUPON.getText());
        setToolTip(Language.get("Coupon_Tip"));

        setAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Object getDisplayValue(ClientContext node)
    {
        return getCouponType(node);
    }

    /**
     * A NONE coupon type gives null text, the same as a non-bond contract.
     */
    private static String getCouponType(ClientContext node)
    {
        elrelin.CouponType type = (node.getContract() != null && node.getContract().getBondDetails() != null && node.getContract().getSecType().isBond()) ? node.getContract().getBondDetails().getCouponType() : elrelin.CouponType.NONE;
        
        if (type == elrelin.CouponType.NONE)        
            return null;
        
        return type.toString();
    }

    @Override
    public double getValue(ClientContext node)
    {
        if (node.getContract() == null || node.getContract().getBondDetails() == null || !node.getContract().getSecType().isBond())
        {
            return Double.MAX_VALUE;
        }

        // Unlike the display path, a NONE coupon type still reaches getRate here.
        return node.getContract().getBondDetails().getCouponType().getRate();
    }
}
