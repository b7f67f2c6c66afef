package jclient.selectmenu;

/** Something the select menus show by its name and description. */
public interface DescribedItem
{
  String getName();

  String getDescription();
}
