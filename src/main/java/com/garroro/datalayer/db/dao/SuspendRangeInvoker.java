/*
 * Holds a sub-events DAO, two ints and three lists, and passes them together with the caller's
 * continuation to the DAO's default updateData.
 */
package com.garroro.datalayer.db.dao;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.coroutines.Continuation;

// Runs the DAO's transactional default method with the continuation passed in.
public final class SuspendRangeInvoker implements Function1 {
    public final SubEventsDaoImpl dao;
    public final List first;
    public final int from;
    public final List second;
    public final int to;
    public final List v;

    public SuspendRangeInvoker(SubEventsDaoImpl dao, int from, int end, List first, List second, List v) {
        this.dao = dao;
        this.from = from;
        // The constructor parameter end is stored as to. The constructor order (from, end, first,
        // second, v) matches the order in which invoke passes them.
        this.to = end;
        this.first = first;
        this.second = second;
        this.v = v;
    }

    @Override
    public final Object invoke(Object object) {
        return SubEventsDao.DefaultImpls.updateData(this.dao, this.from, this.to, this.first, this.second, this.v, ((Continuation<Object>) object));
    }
}
