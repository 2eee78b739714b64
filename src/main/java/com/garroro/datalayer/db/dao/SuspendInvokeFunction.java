/*
 * Wraps one call of EmailTemplatesDao.DefaultImpls.updateData as a Function1. invoke() takes the
 * Continuation as its only argument and forwards it with the stored dao, id and items.
 */
package com.garroro.datalayer.db.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SuspendInvokeFunction implements Function1 {

    public final EmailTemplateDaoImpl emailTemplateDao;

    public final List items;
    public final int id;

    public SuspendInvokeFunction(EmailTemplateDaoImpl emailTemplateDao, List items, int id) {
        this.emailTemplateDao = emailTemplateDao;
        this.items = items;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // The argument order differs from the constructor's: id comes before items. The result is
        // whatever updateData returns.
        return EmailTemplatesDao.DefaultImpls.updateData(this.emailTemplateDao, this.id, this.items, continuation);
    }
}
