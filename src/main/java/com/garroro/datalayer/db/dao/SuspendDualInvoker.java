/*
 * Packages one of two DAO update calls as a Kotlin one-argument function. The constructor used
 * fixes the target DAO and its arguments, and invoke forwards them with the continuation it is
 * handed.
 */
package com.garroro.datalayer.db.dao;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class SuspendDualInvoker implements Function1 {
    // Selects which DAO call this function wraps: 0 for the current theme, otherwise the story DAO.
    public final int kind;
    public final Object dao;
    public final int from;
    public final List v;

    public SuspendDualInvoker(CurrentThemeDao currentThemeDao, int from, List v) {
        this.kind = 0;
        this.dao = currentThemeDao;
        this.from = from;
        this.v = v;
    }

    public SuspendDualInvoker(StoryDaoImpl storyDaoImpl, List list, int v) {
        this.kind = 1;
        this.dao = storyDaoImpl;
        this.v = list;
        this.from = v;
    }

    @Override
    public final Object invoke(Object object) {
        switch(this.kind) {
            case 0: {
                return CurrentThemeDao2.DefaultImpls.updateFonts((CurrentThemeDao)this.dao, this.from, this.v, ((Continuation<Object>)object));
            }
            // Every kind other than 0 lands here, and the dao is cast to StoryDaoImpl. Note that
            // the list goes before the int here, the reverse of the theme call.
            default: {
                return StoriesDao.DefaultImpls.updateData((StoryDaoImpl)this.dao, this.v, this.from, ((Continuation<Object>)object));
            }
        }
    }
}
