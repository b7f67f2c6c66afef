package jclient;

public class AccountGroup {
}
