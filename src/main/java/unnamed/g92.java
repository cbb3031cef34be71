package unnamed;

import android.content.Context;

public interface g92 {
    void i(Context context, j82 menu);

    void g();

    void e(f92 callback);

    boolean j(ro3 subMenu);

    void b(j82 menu, boolean closeAll);

    boolean k();

    boolean d(o82 item);

    boolean f(o82 item);
}
