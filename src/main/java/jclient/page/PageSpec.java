package jclient.page;

public class PageSpec {
}
