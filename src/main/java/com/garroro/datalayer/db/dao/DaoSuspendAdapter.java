package com.garroro.datalayer.db.dao;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class DaoSuspendAdapter implements Function1 {
    public final int kind;
    public final Object target;
    public final List args;

    public DaoSuspendAdapter(Object obj, List list, int i10) {
        kind = i10;
        target = obj;
        args = list;
    }

    // Runs the shared data update of the DAO chosen by kind.
    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 takes the co-admin branch. Any other value goes to the states branch, where
        // target must be a StateDaoImpl or the cast throws.
        switch (kind) {
            case 0:
                return CoAdminsDao.DefaultImpls.updateData((CoAdminDaoImpl) target, args, (Continuation) obj);
            default:
                return StatesDao.DefaultImpls.updateData((StateDaoImpl) target, args, (Continuation) obj);
        }
    }
}
