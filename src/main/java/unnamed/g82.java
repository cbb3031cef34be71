/*
 * List adapter over a menu's items that hides one of them: the o82 held in the registry's v field,
 * when present. updateSelection finds that item's index, getCount drops one row for it and getItem
 * shifts positions at or past it by one, so adapter positions skip the hidden item.
 * isNonActionMode chooses whether rows come from the j list, refreshed by i() first, or from l().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class g82 extends BaseAdapter {
    public final j82 menuBuilder;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    public int selectedPosition;

    public boolean forceShowIcon;

    public final boolean isNonActionMode;

    public g82(j82 registry, LayoutInflater layoutInflater, boolean nonActionMode, int itemLayout) {

        // -1 means no item is hidden; updateSelection runs before the adapter is used so the count
        // is right from the start.
        this.selectedPosition = -1;
        this.isNonActionMode = nonActionMode;
        this.inflater = layoutInflater;
        this.menuBuilder = registry;
        this.itemLayoutRes = itemLayout;
        this.updateSelection();
    }

    public final void updateSelection() {

        j82 registry = this.menuBuilder;
        // The item is matched by identity in the j list after i() refreshes it; no item, or no
        // match, leaves -1.
        o82 item = registry.v;
        if (item != null) {
            registry.i();
            ArrayList matched = registry.j;
            for (int i = 0; i < matched.size(); ++i) {
                if ((o82) matched.get(i) == item) {
                    this.selectedPosition = i;

                    return;
                }
            }
        }

        this.selectedPosition = -1;
    }

    @Override
    public final o82 getItem(int position) {
        ArrayList arrayList;

        if (this.isNonActionMode) {
            this.menuBuilder.i();
            arrayList = this.menuBuilder.j;
        } else {
            arrayList = this.menuBuilder.l();
        }
        int expandedIndex = this.selectedPosition;

        // Example: items A, B, C with B hidden at index 1: position 0 returns A, while position 1
        // maps to 2 and returns C.
        if (expandedIndex >= 0 && position >= expandedIndex) {
            ++position;
        }

        return (o82) arrayList.get(position);
    }

    @Override
    public final int getCount() {
        ArrayList arrayList;

        if (this.isNonActionMode) {
            this.menuBuilder.i();
            arrayList = this.menuBuilder.j;
        } else {
            arrayList = this.menuBuilder.l();
        }
        int expandedIndex = this.selectedPosition;

        // One less than the list size while an item is hidden; with two items and one hidden, the
        // count is 1.
        return (expandedIndex < 0
                ? arrayList.size()
                : arrayList.size() - 1);
    }

    @Override
    public final long getItemId(int position) {

        // Ids are the adapter positions, not menu item ids.
        return position;
    }


    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        int previousGroupId;

        if (view == null) {

            itemView = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        } else {
            itemView = view;
        }


        o82 current = getItem(i);
        int groupId = current.b;


        // A divider appears only when the registry's m() is true and this row's b value differs
        // from the previous visible row's; the first row compares with itself and never gets one.
        if (i - 1 >= 0) {
            previousGroupId = (this.getItem(i - 1)).b;
        } else {
            previousGroupId = groupId;
        }


        ListMenuItemView menuItemView = (ListMenuItemView) itemView;
        menuItemView.setGroupDividerEnabled(this.menuBuilder.m() && groupId != previousGroupId);
        h92 row = (h92) itemView;

        // The icon setting is applied only when forceShowIcon is true.
        if (this.forceShowIcon) {

            menuItemView.setForceShowIcon(true);
        }

        row.a(getItem(i));
        return itemView;
    }

    @Override
    public final void notifyDataSetChanged() {

        // The hidden index is recomputed before observers are told, so the count and positions
        // they read match the changed menu.
        this.updateSelection();
        super.notifyDataSetChanged();
    }
}
