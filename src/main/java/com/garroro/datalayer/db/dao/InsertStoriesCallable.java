package com.garroro.datalayer.db.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the whole list with the OR ABORT adapter; one failing row throws, which skips setTransactionSuccessful(), while
 * endTransaction() still runs.
 */
public final class InsertStoriesCallable implements Callable<Unit> {
    public final List stories;

    public final StoryDaoImpl storyDao;

    public InsertStoriesCallable(final StoryDaoImpl this$0, final List stories) {
        this.storyDao = this$0;
        this.stories = stories;
    }

    @Override
    public Unit call() throws Exception {
        storyDao.database.beginTransaction();
        try {
            storyDao.insertAdapter.insert(stories);
            storyDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            storyDao.database.endTransaction();
        }
    }
}
