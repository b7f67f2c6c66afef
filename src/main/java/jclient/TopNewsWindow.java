package jclient;

import javax.swing.JFrame;

/**
 * The window that shows the top news of a news source.
 */
public class TopNewsWindow extends JFrame {
    private static final long serialVersionUID = 1L;
}
