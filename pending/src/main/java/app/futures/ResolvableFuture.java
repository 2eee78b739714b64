/*
 * A future completed from outside: calling p with a value passes it straight to the base class and
 * returns the base class's result.
 */
package app.futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class ResolvableFuture<V> extends AbstractResolvableFuture<V> {
    @Override // androidx.concurrent.futures.AbstractResolvableFuture
    public final boolean p(V v) {
        return super.p(v);
    }

    @Override // androidx.concurrent.futures.AbstractResolvableFuture
    public final boolean q(Throwable th) {
        throw null;
    }
}
