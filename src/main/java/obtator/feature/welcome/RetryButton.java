package obtator.feature.welcome;

import javax.swing.JButton;

/**
 * The retry button of the splash window; its text keeps the button's color when disabled.
 */
class RetryButton extends JButton {
    final SplashFrame splash;

    RetryButton(SplashFrame splash, RetryAction action, String text) {
        super(action);
        this.splash = splash;
        setText(text);
        setUI(new DisabledTextColorPlaf(this, splash));
    }
}
