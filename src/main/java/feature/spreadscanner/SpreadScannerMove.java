package feature.spreadscanner;

import jxmlable.DontObfuscate;

/**
 * The size of one move of the underlying's price that a scan looks at, in its unit; a new move
 * is zero percent.
 */
public class SpreadScannerMove implements DontObfuscate
{
    private double m_size;
    private SpreadScannerContent.MoveUnit m_unit = SpreadScannerContent.MoveUnit.percent;

    public SpreadScannerMove()
    {
    }

    public SpreadScannerMove(double size, SpreadScannerContent.MoveUnit unit)
    {
        m_size = size;
        m_unit = unit;
    }

    public double getSize()
    {
        return m_size;
    }

    public SpreadScannerContent.MoveUnit getUnit()
    {
        return m_unit;
    }
}
