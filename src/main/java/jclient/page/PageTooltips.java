package jclient.page;

public class PageTooltips {
}
