/*
 * Interface of eight methods over androidx menu types: a context with a MenuBuilder, a presenter
 * callback, a SubMenuBuilder, a menu with a close-all flag, and MenuItemImpl items.
 */
package unnamed;

import android.content.Context;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface g92 {
    void i(Context context, MenuBuilder menu);

    void g();

    void e(MenuPresenter.Callback callback);

    boolean j(SubMenuBuilder subMenu);

    void b(MenuBuilder menu, boolean closeAll);

    boolean k();

    boolean d(MenuItemImpl item);

    boolean f(MenuItemImpl item);
}
