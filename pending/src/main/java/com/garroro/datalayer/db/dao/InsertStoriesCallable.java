package com.garroro.datalayer.db.dao;

import runtime.KotlinUnit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the whole list with the OR ABORT adapter; one failing row throws, which skips p(), while
 * l() still runs.
 */
public final class InsertStoriesCallable implements Callable<KotlinUnit> {
    public final List stories;

    public final StoryDaoImpl storyDao;

    public InsertStoriesCallable(final StoryDaoImpl this$0, final List stories) {
        this.storyDao = this$0;
        this.stories = stories;
    }

    @Override
    public KotlinUnit call() throws Exception {
        storyDao.database.c();
        try {
            storyDao.insertAdapter.f(stories);
            storyDao.database.p();
            return KotlinUnit.INSTANCE;
        } finally {
            storyDao.database.l();
        }
    }
}
