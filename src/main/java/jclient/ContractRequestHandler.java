package jclient;

import jutils.WindowSource;

/**
 * Handles the answers to contract requests; the dialogs that an answer needs open over the
 * handler's window.
 */
public abstract class ContractRequestHandler implements WindowSource {
}
