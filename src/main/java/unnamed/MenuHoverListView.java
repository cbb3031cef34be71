/*
 * A dropdown list for menus that reports hover changes to a listener and lets the arrow keys open
 * or close submenus. Both handlers reach the MenuAdapter and its menu the same way, unwrapping
 * HeaderViewListAdapter when header views are present. Hover tracking remembers the last hovered
 * item, so the listener gets one exit and one enter per change. The meaning of the two arrow keys
 * depends on layout direction and is fixed once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuHoverListView extends DropdownPopup {
    /**
     * Key code that opens a submenu: 22 (KEYCODE_DPAD_RIGHT) for left-to-right layouts and 21
     * (KEYCODE_DPAD_LEFT) for right-to-left. collapseKeyCode always holds the other one.
     */
    public final byte expandKeyCode;
    public final byte collapseKeyCode;
    public MenuItemModel hoveredItem;
    public MenuItemHoverListener hoverListener;

    public MenuHoverListView(Context context, boolean smoothScroll) {
        super(context, smoothScroll);
        // Read once here, and both key fields are final, so a later change of direction on this
        // view does not remap the keys.
        int direction = context.getResources().getConfiguration().getLayoutDirection();
        // 1 is View.LAYOUT_DIRECTION_RTL.
        if (1 == direction) {
            expandKeyCode = 21;
            collapseKeyCode = 22;
        } else {
            expandKeyCode = 22;
            collapseKeyCode = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent event) {
        // With no listener set, hover events go straight to the superclass and hoveredItem is not
        // touched.
        if (hoverListener != null) {
            ListAdapter listAdapter = getAdapter();
            MenuAdapter menuAdapter;
            int headersCount;
            if (listAdapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listAdapter;
                headersCount = headerAdapter.getHeadersCount();
                menuAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
            } else {
                headersCount = 0;
                menuAdapter = (MenuAdapter) listAdapter;
            }

            MenuItemModel item = null;
            // On HOVER_EXIT item stays null, so leaving the list sends an exit for the last
            // hovered item.
            if (event.getAction() != MotionEvent.ACTION_HOVER_EXIT) {
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                if (position != -1) {
                    // pointToPosition counts header rows, so they are subtracted. A point over a
                    // header or past the last item gives an out-of-range index and counts as no
                    // item.
                    int adapterPosition = position - headersCount;
                    if (adapterPosition >= 0 && adapterPosition < menuAdapter.getCount()) {
                        item = menuAdapter.getItem(adapterPosition);
                    }
                }
            }

            MenuItemModel hovered = hoveredItem;
            // Compared by identity. The exit is sent before the enter, and hoveredItem is updated
            // between the two calls.
            if (hovered != item) {
                MenuBuilder menu = menuAdapter.a;
                if (hovered != null) {
                    hoverListener.onItemHoverExit(menu, hovered);
                }
                hoveredItem = item;
                if (item != null) {
                    hoverListener.onItemHoverEnter(menu, item);
                }
            }
        }
        return super.onHoverEvent(event);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        ListMenuItemView selectedView = (ListMenuItemView) getSelectedView();
        // The expand key is consumed whenever a row is selected, even if the item is disabled or
        // has no submenu, in which case nothing else happens.
        if (selectedView != null && keyCode == expandKeyCode) {
            if (selectedView.isEnabled() && selectedView.getItemData().hasSubMenu()) {
                performItemClick(selectedView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (selectedView != null && keyCode == collapseKeyCode) {
            // Clears the selection, then closes the adapter's menu with argument false and
            // consumes the key.
            setSelection(-1);
            ListAdapter listAdapter = getAdapter();

            MenuBuilder menuBuilder;
            if (listAdapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listAdapter;
                menuBuilder = ((MenuAdapter) headerAdapter.getWrappedAdapter()).a;
            } else {
                menuBuilder = ((MenuAdapter) listAdapter).a;
            }
            menuBuilder.close(false);
            return true;
        } else {
            // Without a selected row, both arrow keys fall through to the superclass.
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setHoverListener(MenuItemHoverListener listener) {
        hoverListener = listener;
    }
}
