/*
 * Wraps one of two DAO calls as a function whose single argument is the coroutine Continuation,
 * and casts target and arg to the types that call needs.
 */
package com.garroro.datalayer.db.dao;

import com.garroro.datalayer.db.dto.MainEvent;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class MainEventDelegateFunction implements Function1 {
  public final int kind;

  public final Object target;

  public final Object arg;

  public MainEventDelegateFunction(int kind, Object target, Object arg) {
    super();
    this.kind = kind;this.target=target;this.arg = arg;
  }

  @Override
  public final Object invoke(Object continuation) {
    // Only 0 selects the broadcasts update, and every other kind sets the current event.
    switch(this.kind) {
    case 0:
    return BroadcastsDao.DefaultImpls.updateData((BroadcastDao_Impl) target, (ArrayList) arg, (Continuation) continuation);
    default:
    return EventsDao.DefaultImpls.setCurrentEvent((MainEventDao) target, (MainEvent) arg, (Continuation) continuation);
    }
  }
}
