package jclient;

public class AccountSubView {
}
