/*
 * Holds a move direction and three SpreadScannerMove values: a single move used with rise or drop,
 * and separate up and down moves for other directions. A new instance starts as rise with three
 * default moves, and the setters replace any of them independently.
 */
package feature.spreadscanner;

import jutils.ErrorLog;

import jxmlable.DontObfuscate;

public class SpreadScannerMoves implements DontObfuscate, Cloneable
{
    private SpreadScannerContent.MoveDirection m_direction = SpreadScannerContent.MoveDirection.rise;

    private SpreadScannerMove m_upMove = new SpreadScannerMove();
    private SpreadScannerMove m_downMove = new SpreadScannerMove();
    private SpreadScannerMove m_move = new SpreadScannerMove();

    public SpreadScannerContent.MoveDirection getDirection()
    {
        return m_direction;
    }

    public SpreadScannerMove getUpMove()
    {
        return m_upMove;
    }

    public SpreadScannerMove getDownMove()
    {
        return m_downMove;
    }

    public SpreadScannerMove getMove(){ return m_move; }

    public void setDirection(SpreadScannerContent.MoveDirection direction)
    {
        m_direction = direction;
    }

    public void setUpMove(SpreadScannerMove upMove)
    {
        m_upMove  = upMove;
    }

    public void setDownMove(SpreadScannerMove downMove)
    {
        m_downMove  = downMove;
    }

    public void setMove(SpreadScannerMove move){ m_move = move; }

    public SpreadScannerMoves()
    {

    }

    /**
     * Unless SpreadScannerRequestField.bypass is set, a rise or drop direction builds only m_move
     * and returns, leaving the up and down moves at their defaults. Any other direction gives
     * m_upMove and m_downMove separate moves of the same size and unit.
     */
    public SpreadScannerMoves(SpreadScannerContent.MoveDirection direction, double move, SpreadScannerContent.MoveUnit moveUnit)
    {
        this.m_direction = direction;
        if(!SpreadScannerRequestField.bypass) {
            if (this.m_direction == SpreadScannerContent.MoveDirection.rise || this.m_direction == SpreadScannerContent.MoveDirection.drop)
                m_move = new SpreadScannerMove(move, moveUnit);
        }

        if(!SpreadScannerRequestField.bypass) {
            if (this.m_direction == SpreadScannerContent.MoveDirection.rise || this.m_direction == SpreadScannerContent.MoveDirection.drop)
                return;
        }

        m_upMove = new SpreadScannerMove(move, moveUnit);
        m_downMove = new SpreadScannerMove(move, moveUnit);
    }

    @Override
    public SpreadScannerMoves clone()
    {
        // Object.clone copies fields shallowly, so the clone shares the same three
        // SpreadScannerMove objects with this one. A setter on either object replaces a reference
        // without affecting the other.
        try
        {
            return (SpreadScannerMoves) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            ErrorLog.err(e);
            return null;
        }
    }
}
