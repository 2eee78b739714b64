/*
 * Adapts StoriesDao's default movePosition into a one-argument function: invoke takes the
 * coroutine Continuation and forwards it with the DAO and the four stored ints.
 */
package com.garroro.datalayer.db.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SuspendQueryInvoker implements Function1 {
    public final StoryDaoImpl storyDao;
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public SuspendQueryInvoker(StoryDaoImpl storyDao, int first, int second, int third, int fourth) {
        this.storyDao = storyDao;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object value) {
        int first = this.first;
        int second = this.second;
        int third = this.third;
        int fourth = this.fourth;
        // The argument must be a Continuation, otherwise this cast throws ClassCastException.
        Continuation continuation = (Continuation) value;
        StoryDaoImpl storyDao = this.storyDao;
        // getClass() throws NullPointerException if storyDao is null, before movePosition is
        // reached.
        storyDao.getClass();
        return StoriesDao.DefaultImpls.movePosition(storyDao, first, second, third, fourth, continuation);
    }
}
