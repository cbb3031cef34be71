/*
 * Adapts one of two source objects to lt2, chosen by kind: kind 0 casts source to e52 and any
 * other kind casts it to y8. The density, layout direction and integer getters forward to that
 * source, so a kind that does not match its source fails with ClassCastException. Only kind 0
 * overrides the line lookup in a, which searches upward from the source node for a value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class LayoutNodeDelegate
extends lt2 {
    /**
     * kind decides both the cast and the branch each method takes, and it never changes after
     * construction.
     */
    public final byte kind;
    public final Object source;

    public LayoutNodeDelegate(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public float a(cn1 line) {
        switch (this.kind) {
            case 0: {
                // A provider function on the line takes priority: it is called with this delegate
                // and NaN as the default, and its Number result is returned as a float.
                Function2 provider = line.a;
                // NaN is the no-value result, returned when owner.v is true or when nothing along
                // the walk yields a value.
                float f = Float.NaN;
                if (provider != null) {
                    f = ((Number) provider.invoke(this, Float.NaN)).floatValue();
                } else {
                    e52 owner = (e52) this.source;
                    if (!owner.v) {
                        Ref.ObjectRef current = new Ref.ObjectRef();
                        current.element = owner;
                        // walk up the parents until one of them has a value for this line
                        while (true) {
                            ug cache = ((e52) current.element).x;
                            int index;
                            float value;
                            // A missing cache or a negative index from dl.k0 gives NaN; otherwise
                            // the float at that index in cache.c is read, and a stored NaN also
                            // counts as absent.
                            if (cache != null && (index = dl.k0((cn1[]) cache.b, line)) >= 0) {
                                value = ((float[]) cache.c)[index];
                            } else {
                                value = Float.NaN;
                            }
                            boolean naN = Float.isNaN(value);
                            Object node = current.element;
                            if (!naN) {
                                ((e52) node).p0(owner.D0(), line);
                                // The found value goes to line.a together with w0() of both the
                                // node where it was found and the starting owner.
                                return line.a(value, ((e52) current.element).w0(), owner.w0());
                            }
                            e52 candidate = (e52) node;
                            Function2 calculation = candidate.o;
                            // When the node has no stored value but has a calculation whose
                            // predicate accepts the line, the value is computed on demand and the
                            // cache is read again.
                            if (calculation != null) {
                                Function1 predicate = candidate.p;
                                if (predicate != null && (Boolean) predicate.invoke(line)) {
                                    e52 target = (e52) current.element;
                                    nc2 entries = target.r;
                                    // The entries map is created lazily and kept on the node; each
                                    // line gets one nt2 entry, which is reused and refreshed with
                                    // E0() on later lookups.
                                    if (entries == null) {
                                        long[] emptyGroup = lb3.a;
                                        entries = new nc2();
                                        target.r = entries;
                                    }
                                    Object entry = entries.g(line);
                                    if (entry == null) {
                                        entry = new nt2(target.E0(), target, line);
                                        entries.m(line, entry);
                                    }
                                    nt2 state = (nt2) entry;
                                    state.h = target.E0();
                                    op2 attachedOwner = owner.D0().u;
                                    // Observation is registered only when owner.D0().u and its
                                    // snapshot observer are both non-null, but the cache is reread
                                    // either way.
                                    if (attachedOwner != null) {
                                        qp2 snapshotObserver = ((y8) attachedOwner).getSnapshotObserver();
                                        if (snapshotObserver != null) {
                                            am observation = new am(calculation, current, line, (byte) 12);
                                            snapshotObserver.a.d(state, e52.A, observation);
                                        }
                                    }
                                    ((e52) current.element).p0(owner.D0(), line);
                                    ug updatedCache = ((e52) current.element).x;
                                    int updatedIndex;
                                    float updatedValue;
                                    if (updatedCache != null && (updatedIndex = dl.k0((cn1[]) updatedCache.b, line)) >= 0) {
                                        updatedValue = ((float[]) updatedCache.c)[updatedIndex];
                                    } else {
                                        updatedValue = Float.NaN;
                                    }
                                    // If the cache still has no value, the walk continues upward
                                    // as though this node had none.
                                    if (!Float.isNaN(updatedValue)) {
                                        return line.a(updatedValue, ((e52) current.element).w0(), owner.w0());
                                    }
                                }
                            }
                            e52 parent = ((e52) current.element).F0();
                            // A node whose F0() is null ends the walk: p0 is still called on it
                            // and NaN is returned.
                            if (parent == null) {
                                ((e52) current.element).p0(owner.D0(), line);
                                return f;
                            }
                            current.element = parent;
                        }
                    }
                }
                return f;
            }
            default:
                // Kinds other than 0 keep the inherited lookup.
                return super.a(line);
        }
    }

    @Override
    public final float b() {
        byte kind = this.kind;
        Object source = this.source;
        // Each getter switches on kind in the same way: kind 0 asks the e52 source directly, while
        // other kinds go through the y8 source, using getDensity() for b and m.
        switch (kind) {
            case 0:
                return ((e52) source).b();
            default:
                return ((y8) source).getDensity().b();
        }
    }

    @Override
    public final dw1 c() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((e52) source).getLayoutDirection();
            default:
                return ((y8) source).getLayoutDirection_2();
        }
    }

    @Override
    public final int e() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((e52) source).i0();
            default:
                // For kinds other than 0, the integer comes from getRoot().M.p.h on the y8 source.
                return ((y8) source).getRoot().M.p.h;
        }
    }

    @Override
    public final float m() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((e52) source).m();
            default:
                return ((y8) source).getDensity().m();
        }
    }
}
