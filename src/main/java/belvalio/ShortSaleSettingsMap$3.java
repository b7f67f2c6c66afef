package belvalio;

import java.util.Set;

class ShortSaleSettingsMap$3
    implements ShortSaleSettingsMap$IShortSaleSizeComputer
{

    ShortSaleSettingsMap$3(ShortSaleSettingsMap map, Set set, ShortSaleSetting shortsalesetting, boolean saveTotal)
    {
        this$0 = map;
        val$ordersForSlot = set;
        val$fSetting = shortsalesetting;
        val$fSaveTotal = saveTotal;
        m_size = 0;
        m_total = 0;
    }

    /**
     * Sums the sizes of all orders in the slot and stores them only when the call count equals the
     * slot size, so each order must report exactly once.
     */
    @Override
    public void onSizeComputed(int i)
    {
        int flag = AbstractContent.controlFlag;
        m_size += i;
        this.m_total++;
        int total = this.m_total;
        ShortSaleSettingsMap$3 computer;
        ShortSaleSetting setting;
        if(flag == 0)
        {
            // wait until every order of the slot has reported its size
            if(total != val$ordersForSlot.size())
                return;
            val$fSetting.setSize(m_size);
            computer = this;
            if(flag != 0)
            {
                setting = computer.val$fSetting;
                setting.setTotalSize(m_size);
                return;
            }
            total = computer.val$fSaveTotal ? 1 : 0;
        }
        // Without fSaveTotal the total size only grows: a sum not above the current total leaves
        // it unchanged; with fSaveTotal it is overwritten.
        if(total == 0)
        {
            setting = val$fSetting;
            if(flag == 0)
            {
                if(setting.getTotalSize() >= m_size)
                    return;
                computer = this;
                setting = computer.val$fSetting;
            }
        } else
        {
            computer = this;
            setting = computer.val$fSetting;
        }
        setting.setTotalSize(m_size);
    }

    int m_size;
    int m_total;
    final Set val$ordersForSlot;
    final ShortSaleSetting val$fSetting;
    final boolean val$fSaveTotal;
    final ShortSaleSettingsMap this$0;
}
