package talrenex.ui;

/**
 * The drilldown label look, for labels that draw only the tree marks of their own row when
 * paintSelf is false.
 */
public class DrillDownLabelUI extends DrilldownLabelUI {

    public DrillDownLabelUI(boolean paintSelf) {
        super(paintSelf);
    }
}
