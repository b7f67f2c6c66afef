package jfix;

//SHELL
public class AccountSyncRequest {
}
