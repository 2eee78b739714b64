/*
 * Holds a key DAO, two lists and an int so that a later single-argument call can pass them,
 * together with a continuation, to the key-people DAO's default updateData.
 */
package com.garroro.datalayer.db.dao;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.coroutines.Continuation;

// Runs the DAO's transactional default method with the continuation passed in.
public final class SuspendListInvoker implements Function1 {
    public final KeyDaoImpl dao;
    public final List first;
    public final List second;
    public final int v;

    public SuspendListInvoker(KeyDaoImpl dao, List first, List second, int v) {
        this.dao = dao;
        this.first = first;
        this.second = second;
        this.v = v;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast without a check, so anything other than a Continuation fails here
        // with ClassCastException.
        return KeyPeopleDao.DefaultImpls.updateData(this.dao, this.first, this.second, this.v, ((Continuation<Object>) object));
    }
}
