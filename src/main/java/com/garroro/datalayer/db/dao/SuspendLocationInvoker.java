/*
 * Holds a widget-types DAO, a list of items and a widget location, and hands them with the
 * caller's continuation to the DAO's default updateData.
 */
package com.garroro.datalayer.db.dao;

import kotlin.jvm.functions.Function1;

import com.garroro.datalayer.enums.WidgetLocations;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

// Runs the DAO's transactional default method with the continuation passed in.
public final class SuspendLocationInvoker implements Function1 {
    public final WidgetTypesDaoImpl dao;
    public final List items;
    public final WidgetLocations location;

    public SuspendLocationInvoker(WidgetTypesDaoImpl dao, ArrayList items, WidgetLocations location) {
        this.dao = dao;
        // Stored as List, but the constructor only accepts an ArrayList and the field is final, so
        // the cast back to ArrayList in invoke cannot fail.
        this.items = items;
        this.location = location;
    }

    @Override
    public final Object invoke(Object object) {
        return WidgetTypesDao.DefaultImpls.updateData(this.dao, (ArrayList) this.items, this.location, ((Continuation<Object>) object));
    }
}
