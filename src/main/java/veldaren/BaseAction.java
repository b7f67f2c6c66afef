package veldaren;

import javax.swing.AbstractAction;

public abstract class BaseAction extends AbstractAction
{
}
