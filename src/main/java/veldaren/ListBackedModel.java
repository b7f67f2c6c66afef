package veldaren;

import java.util.List;
import javax.swing.AbstractListModel;

public class ListBackedModel<T, L extends List<T>> extends AbstractListModel<T>
{
}
