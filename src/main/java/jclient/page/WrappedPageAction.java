package jclient.page;

public class WrappedPageAction {
}
