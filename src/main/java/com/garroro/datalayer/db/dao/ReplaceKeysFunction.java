/*
 * Holds a GuestDao and four lists so that a call to GuestsDao.DefaultImpls.updateGuestStat can be
 * passed around as a Function1. The call runs when invoke receives a Continuation, and invoke
 * returns whatever that call returns.
 */
package com.garroro.datalayer.db.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ReplaceKeysFunction implements Function1 {
    public final GuestDao $repository;
    public final List $tags;
    public final List $source;
    public final List $target;
    public final List table_params;

    public ReplaceKeysFunction(GuestDao guestDao, List tags, List source, List target, List tableParams) {
        this.$repository = guestDao;
        this.$tags = tags;
        this.$source = source;
        this.$target = target;
        this.table_params = tableParams;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // The lists go out in constructor order (tags, source, target, table_params), so swapping
        // constructor arguments silently swaps their roles in the call.
        return GuestsDao.DefaultImpls.updateGuestStat(this.$repository, this.$tags, this.$source, this.$target, this.table_params, continuation);
    }
}
