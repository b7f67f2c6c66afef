package jfix;

//SHELL
public class AccountSyncResult {
}
