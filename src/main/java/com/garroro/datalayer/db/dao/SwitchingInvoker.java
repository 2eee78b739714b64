package com.garroro.datalayer.db.dao;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class SwitchingInvoker implements Function1 {
    public final int switching_field;
    public final Object $book;
    public final List $item;
    public final int $index;

    /**
     * Argument order differs from field order: itemCount becomes $index and itemStart becomes
     * switching_field.
     */
    public SwitchingInvoker(Object presenter, List view, int itemCount, int itemStart) {
        this.switching_field = itemStart;
        this.$book = presenter;
        this.$item = view;
        this.$index = itemCount;
    }

    // switching_field selects which DAO's transaction body runs
    @Override
    public final Object invoke(Object object) {
        // Only 0 takes the GuestBookDao_Impl path; any other value casts $book to TravelDaoImpl, so
        // $book must match the selector or the cast throws.
        switch (switching_field) {
            case 0: {
                GuestBookDao_Impl this$0 = (GuestBookDao_Impl)this.$book;
                Continuation continuation = (Continuation)object;
                return GuestBooksDao.DefaultImpls.updateData(this$0, this.$item, this.$index, continuation);
            }
            default: {
                TravelDaoImpl this$0 = (TravelDaoImpl)this.$book;
                Continuation continuation = (Continuation)object;
                return TravelDao.DefaultImpls.updateTravelData(this$0, $index, $item, continuation);
            }
        }
    }
}
