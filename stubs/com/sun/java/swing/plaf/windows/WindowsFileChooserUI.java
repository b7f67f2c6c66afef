/*
 * Stand-in for the Windows look and feel's file chooser UI, which a JDK outside Windows does not
 * have. It is never installed here; it draws as the Metal file chooser that it extends.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalFileChooserUI;

public class WindowsFileChooserUI extends MetalFileChooserUI {

  public WindowsFileChooserUI(JFileChooser filechooser) {
    super(filechooser);
  }

  public static ComponentUI createUI(JComponent c) {
    return new WindowsFileChooserUI((JFileChooser) c);
  }
}
