/*
 * Action mode shown in a window action bar's context view. It owns a MenuModel that reports back
 * to it, forwards title, subtitle and custom view to the host's context view, and sends menu and
 * lifecycle events to its ActionModeCallback until finish clears it. finish and invalidate act
 * only while the host's activeMode is this instance.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeBase implements MenuCallback {
    public ActionModeCallback callback;
    public final Context context;
    public final MenuModel menu;
    public WeakReference<View> customViewRef;
    public final WindowActionBarHost toolbarHost;

    public ToolbarActionMode(WindowActionBarHost toolbarHost, Context context, ActionModeCallback callback) {
        this.toolbarHost = toolbarHost;
        this.context = context;
        this.callback = callback;
        MenuModel menuModel = new MenuModel(context);
        // Marked as in action mode before the callback is wired; this mode then receives the
        // menu's item selections and change notices.
        menuModel.inActionMode = true;
        this.menu = menuModel;
        menuModel.callback = this;
    }

    @Override
    public final void finish() {
        WindowActionBarHost host = this.toolbarHost;
        // A mode that is no longer the host's active one is ignored, so a second finish does
        // nothing.
        if (host.activeMode != this) {
            return;
        }
        // With deferDestroy set, the mode and callback are parked on the host for later instead of
        // being destroyed now.
        if (!host.deferDestroy) {
            this.callback.onDestroyActionMode(this);
        } else {
            host.deferredMode = this;
            host.deferredCallback = this.callback;
        }
        // Clearing the callback makes later menu selections return false and change notices do
        // nothing.
        this.callback = null;
        host.animateToMode(false);
        ActionBarContextView contextView = host.contextView;
        if (contextView.r == null) {
            contextView.e();
        }
        host.overlayLayout.setHideOnContentScrollEnabled(host.hideOnContentScroll);
        // After this, finish and invalidate on this instance return at once.
        host.activeMode = null;
    }

    @Override
    public final View getCustomView() {
        // Held weakly, so this returns null once the view has been collected or if none was set.
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ContextMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.toolbarHost.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.toolbarHost.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.toolbarHost.activeMode != this) {
            return;
        }
        MenuModel menuModel = this.menu;
        // Item updates are suspended while the callback prepares the menu, and the finally block
        // resumes them even if the callback throws.
        menuModel.suspendItemUpdates();
        try {
            this.callback.onPrepareActionMode(this, menuModel);
        } finally {
            menuModel.resumeItemUpdates();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.toolbarHost.contextView.z;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        ActionModeCallback actionModeCallback = this.callback;
        if (actionModeCallback != null) {
            // The callback's target is cast to WearDataHolder; any other type throws
            // ClassCastException.
            return ((WearDataHolder) actionModeCallback.target).onMenuItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void onMenuItemsChanged(MenuModel menuModel) {
        if (this.callback == null) {
            return;
        }
        // Re-runs the callback's prepare step on the changed menu, then shows the overflow if the
        // context view has a presenter.
        invalidate();
        OverflowPresenter presenter = this.toolbarHost.contextView.k;
        if (presenter != null) {
            presenter.showOverflow();
        }
    }

    @Override
    public final void setCustomView(View view) {
        this.toolbarHost.contextView.setCustomView(view);
        this.customViewRef = new WeakReference<>(view);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.toolbarHost.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.toolbarHost.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean optional) {
        this.titleOptional = optional;
        this.toolbarHost.contextView.setTitleOptional(optional);
    }

    @Override
    public final void setTitle(int resId) {
        // Resolved through the host's themed context, not this mode's context.
        setTitle(this.toolbarHost.themedContext.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(int resId) {
        setSubtitle(this.toolbarHost.themedContext.getResources().getString(resId));
    }
}
