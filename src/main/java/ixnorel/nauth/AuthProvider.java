/*
 * Turns input text into AuthInfo, and reports status, a message and an event listener.
 */
package ixnorel.nauth;

import obtator.teltelio.AuthEventListener;

public interface AuthProvider
{
  int getStatus();
  
  String getMessage();
  
  AuthInfo authenticate(String text)
    throws Exception;
  
  AuthEventListener getConfig();
}
