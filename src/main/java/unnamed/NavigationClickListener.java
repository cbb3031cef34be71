/*
 * Click listener for a toolbar's navigation control. It forwards each click to the window callback
 * as the selection of a prebuilt menu item. The item is built once, from the toolbar's context and
 * title as they are at construction time, so a later reassignment of the toolbar's title does not
 * reach it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class NavigationClickListener implements View.OnClickListener
{
    public final ToolbarWrapper toolbar;
    public final SimpleMenuItem menuPopup;

    public NavigationClickListener(ToolbarWrapper toolbar)
    {
        this.toolbar = toolbar;
        Context context = toolbar.toolbarView.getContext();
        CharSequence title = toolbar.title;
        // This single item is reused for every click, with no icon tint set and both modifier
        // masks given the same value.
        SimpleMenuItem menu = new SimpleMenuItem();
        menu.numericModifiers = 4096;
        menu.alphabeticModifiers = 4096;
        menu.iconTintList = null;
        menu.iconTintMode = null;
        menu.hasIconTint = false;
        menu.hasIconTintMode = false;
        menu.flags = 16;
        menu.context = context;
        menu.title = title;
        this.menuPopup = menu;
    }

    @Override
    public final void onClick(View view)
    {
        ToolbarWrapper toolbar = this.toolbar;
        Window.Callback callback = toolbar.windowCallback;
        // A click does nothing until a callback is set and the toolbar reports its menu as
        // prepared. The selection is then reported with feature id 0.
        if (callback != null && toolbar.menuPrepared)
        {
            callback.onMenuItemSelected(0, menuPopup);
        }
    }
}
