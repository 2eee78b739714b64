/*
 * Bundles a CoverDaoImpl with a cover item, a story list and an int so they can be passed as a
 * one-argument function; invoke casts its argument to Continuation and forwards everything to
 * CoverDao.DefaultImpls.updateData, returning that call's result.
 */
package com.garroro.datalayer.db.dao;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import app.model.CoverItem;

import java.util.List;

public final class ReplaceCoverTransaction implements Function1 {
    public final List $storyList;

    public final CoverItem $event;

    public final int $pointId;

    public final CoverDaoImpl this$0;

    public ReplaceCoverTransaction(CoverDaoImpl dao, CoverItem data, List storyList, int mark) {
        this.this$0 = dao;
        this.$event = data;
        this.$storyList = storyList;
        this.$pointId = mark;
    }

    @Override
    public final Object invoke(Object object) {
        Continuation continuation = (Continuation)object;
        return CoverDao.DefaultImpls.updateData(this.this$0, this.$event, this.$storyList, this.$pointId, continuation);
    }
}
