package jclient.login;

import java.util.Observable;
import java.util.Observer;

/** Follows the login state of the session; each change comes with the new status text. */
public interface LoginObserver extends Observer
{
	void onLoginChanged( String text);

	@Override
	default void update( Observable source, Object text) { onLoginChanged( String.valueOf( text)); }
}
