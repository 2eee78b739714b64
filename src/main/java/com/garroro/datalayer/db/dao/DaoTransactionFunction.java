/*
 * Wraps a call to AccountsDao.DefaultImpls.saveAccountWithEvents as a one-argument Kotlin
 * function: the DAO, account and list are fixed at construction, and invoke supplies only the
 * coroutine continuation.
 */
package com.garroro.datalayer.db.dao;

import kotlin.jvm.functions.Function1;
import app.model.Account;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class DaoTransactionFunction implements Function1 {
    public final ClearTableDao dao;
    public final Account entity;
    public final List items;

    public DaoTransactionFunction(ClearTableDao userDao, Account account, List list) {
        this.dao = userDao;
        this.entity = account;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        // The argument is cast to Continuation, so invoking this with any other kind of object
        // throws ClassCastException before the save is reached.
        return AccountsDao.DefaultImpls.saveAccountWithEvents(this.dao, this.entity, this.items, (Continuation) continuation);
    }
}
