package obtator.veldaren.effect;

import java.awt.Component;
import java.awt.Graphics;

/**
 * A decoration painted over a component after the component painted itself.
 */
public abstract class Effect {
    public abstract void paint(Graphics g, Component comp);
}
