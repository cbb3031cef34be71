/*
 * A popup window that forwards menu hover callbacks to an optional delegate and supplies its own
 * list view. f and i do nothing while delegate is null. q creates an a92 list and registers this
 * window as its hover listener.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class OverflowPopupWindow extends w22 implements n82 {
    /**
     * Found by reflection only when SDK_INT is 28 or lower. On newer releases, or when the lookup
     * throws NoSuchMethodException, it stays null, so any user of it has to handle null.
     */
    public static final Method SET_TOUCH_MODAL;
    public z52 delegate;

    @Override
    public final void f(j82 menu, MenuItem item) {
        z52 holder = this.delegate;
        if (holder != null) {
            holder.f(menu, item);
        }
    }

    @Override
    public final void i(j82 menu, o82 item) {
        z52 holder = this.delegate;
        if (holder != null) {
            holder.i(menu, item);
        }
    }

    @Override
    public final lk0 q(Context context, boolean click2Callback) {
        a92 listView = new a92(context, click2Callback);
        listView.setHoverListener(this);
        return listView;
    }

    public OverflowPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    static {
        Method method = null;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            }
        } catch (NoSuchMethodException unused) {
        }
        SET_TOUCH_MODAL = method;
    }
}
