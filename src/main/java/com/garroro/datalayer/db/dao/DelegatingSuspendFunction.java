package com.garroro.datalayer.db.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DelegatingSuspendFunction implements Function1 {
  public final int kind;

  public final Object target;

  public final List args;

  public final int index;

  public DelegatingSuspendFunction(Object target, List args, int index, int kind) {
    super();
    this.kind = kind;this.target=target;this.args = args;this.index = index;
  }

  @Override
  public final Object invoke(Object continuation) {
    // kind 0 selects the registry save, and every other value, not just 1, falls through to the
    // toast save. target must be of the cast type for the chosen kind, or the call throws
    // ClassCastException.
    switch(this.kind) {
    case 0:
    return RegistryDao.DefaultImpls.updateData((WidgetsDaoImpl) target, index, args, (Continuation) continuation);
    default:
    return ToastsDao.DefaultImpls.updateData((ToastDao_Impl) target, index, args, (Continuation) continuation);
    }
  }
}
