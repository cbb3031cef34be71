/*
 * Wraps an rc0 held in h, and each override below simply forwards to it. It adds two flags, i and
 * j, and a kd2 in k. The methods a, c, e and f use the flags and k together.
 */
package unnamed

class dx2(@JvmField val h: rc0) : rc0 {

    @JvmField var i: Boolean = false
    @JvmField var j: Boolean = false
    @JvmField val k: kd2 = kd2()

    override fun I(l: Long): Float = h.I(l)

    override fun O(f: Float): Int = h.O(f)

    /**
     * a and c each set their own flag, then call k.b(null) only when k.d() returns true.
     */
    fun a() {
        j = true
        if (k.d()) {
            k.b(null)
        }
    }

    override fun b(): Float = h.b()

    override fun b0(l: Long): Long = h.b0(l)

    fun c() {
        i = true
        if (k.d()) {
            k.b(null)
        }
    }

    /**
     * Calls k.f() before clearing both flags.
     */
    suspend fun e() {
        k.f()
        i = false
        j = false
    }

    /**
     * When neither flag is set, it calls k.f() and then k.b(null) before returning i; if either
     * flag is already set, it returns i at once.
     */
    suspend fun f(): Boolean {
        if (!i && !j) {
            k.f()
            k.b(null)
        }
        return i
    }

    override fun f0(l: Long): Float = h.f0(l)

    override fun m(): Float = h.m()

    override fun m0(f: Float): Long = h.m0(f)

    override fun u0(i: Int): Float = h.u0(i)

    override fun w(f: Float): Long = h.w(f)

    override fun x(l: Long): Long = h.x(l)

    override fun x0(f: Float): Float = h.x0(f)

    override fun z(f: Float): Float = h.z(f)
}
