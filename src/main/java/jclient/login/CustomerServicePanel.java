package jclient.login;

public class CustomerServicePanel {
}
