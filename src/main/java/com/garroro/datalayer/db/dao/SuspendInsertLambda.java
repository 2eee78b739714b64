/*
 * Wraps a guest replacement as a one-argument function that receives a Continuation: it calls
 * deleteAll on the GuestDao and then insertGuests with the stored list.
 */
package com.garroro.datalayer.db.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class SuspendInsertLambda implements Function1 {
    public final GuestDao dao;
    public final List guests;

    public SuspendInsertLambda(GuestDao dao, List guests) {
        this.dao = dao;
        this.guests = guests;
    }

    @Override
    public final Object invoke(Object $completion) {
        Continuation continuation = (Continuation) $completion;
        GuestDao dao = this.dao;
        // deleteAll runs before the insert starts, so the deletion happens before any of the new
        // guests are added.
        dao.deleteAll();
        Object result = dao.insertGuests(guests, continuation);
        // Passes the suspension marker through, otherwise completes with Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
