package com.garroro.datalayer.db.dao;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Holds the arguments for a default updateData call, so it can run later with a continuation
 * passed as p1.
 */
public final class DaoInvokeAdapter implements Function1 {
    public final int kind;
    public final Object owner;
    public final List list;
    public final int index;

    public DaoInvokeAdapter(Object owner, List list, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        int index = this.index;
        List list = this.list;
        Object owner = this.owner;
        // kind picks which DAO's default update runs inside the transaction
        switch (kind) {
            case 0: {
                // With kind 0, owner must be a GalleryItemDaoImpl or the cast throws.
                GalleryItemDaoImpl galleryDao = (GalleryItemDaoImpl) owner;
                Continuation continuation = (Continuation) p1;
                return GalleryDao.DefaultImpls.updateData(galleryDao, index, list, continuation);
            }
            // Every kind other than 0 lands here, so owner must then be a TravelDaoImpl or the cast
            // throws ClassCastException.
            default: {
                TravelDaoImpl widgetDao = (TravelDaoImpl) owner;
                Continuation continuation = (Continuation) p1;
                return TravelDao.DefaultImpls.updateHotelsData(widgetDao, index, list, continuation);
            }
        }
    }
}
