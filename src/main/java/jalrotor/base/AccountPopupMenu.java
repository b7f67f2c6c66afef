package jalrotor.base;

//SHELL
public class AccountPopupMenu {
}
