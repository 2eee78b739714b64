package com.garroro.datalayer.db.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ListDelegateFunction implements Function1 {
  public final int kind;

  public final Object target;

  public final List list;

  public ListDelegateFunction(Object target, List list, int kind) {
    super();
    this.kind = kind;this.target=target;this.list = list;
  }

  @Override
  public final Object invoke(Object continuation) {
    // kind 0 goes to the event-types save and every other value to the notifications save. target
    // must match the cast for the chosen kind.
    switch(this.kind) {
    case 0:
    return EventTypesDao.DefaultImpls.updateData((EventTypesDaoImpl) target, list, (Continuation) continuation);
    default:
    return NotificationsDao.DefaultImpls.updateItems((NotificationDaoImpl) target, list, (Continuation) continuation);
    }
  }
}
