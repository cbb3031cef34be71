/*
 * Declares 39 abstract methods and one default, I(), which returns true unless overridden. The
 * signatures include float, int, long and boolean accessors, a Matrix getter, an Outline setter
 * with a size, a four-int setter, and a method taking a RenderContext, dw1, nh1 and mh1.
 * Implementers must supply every method except I().
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface ph1 {
    default boolean I() {
        return true;
    }

    void A(long value);

    void B(float value);

    Matrix C();

    void D(RenderContext context, dw1 layoutDirection, nh1 layer, mh1 block);

    void E(int x, int y, long size);

    float F();

    void G(float value);

    float H();

    float J();

    float K();

    int L();

    void M(long value);

    long N();

    float a();

    void b();

    void c(float value);

    float d();

    void e(float value);

    void f(int left, int top, int right, int bottom);

    float g();

    void h();

    void i(float value);

    void j();

    long k();

    void l(long value);

    void m(Outline outline, long size);

    void n();

    void o(float value);

    void p(int value);

    float q();

    void r();

    float s();

    void t();

    void u(cu colorFilter);

    void v(boolean value);

    int w();

    float x();

    BlendModeColorFilter2 y();

    void z(int value);
}
