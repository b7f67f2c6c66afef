package jclient.selectmenu;

/** Something the select menus show by its name and description. */
public interface Contract2
{
  String getName();

  String getDescription();
}
