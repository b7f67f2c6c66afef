package jclient.action;

public class IdleLockAction {
}
