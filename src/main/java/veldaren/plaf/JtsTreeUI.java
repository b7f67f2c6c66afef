package veldaren.plaf;

import javax.swing.plaf.basic.BasicTreeUI;

public class JtsTreeUI extends BasicTreeUI
{
}
