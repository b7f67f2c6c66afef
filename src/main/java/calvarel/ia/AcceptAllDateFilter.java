/*
 * A DateFilterIf that accepts every date, filtering nothing out.
 */
package calvarel.ia;

final class AcceptAllDateFilter implements GuiToolsIf.DateFilterIf {

    @Override
    public boolean accept(int year, int month, int date) {
        return true;
    }
    
}
