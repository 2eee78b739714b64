/*
 * Inserts or replaces one story in a transaction for StoryDaoImpl.insertStory and returns the row
 * id; a throw from the upsert adapter skips setTransactionSuccessful(), so endTransaction() rolls
 * it back and the exception reaches the caller.
 */
package com.garroro.datalayer.db.dao;

import app.model.Story;

import java.util.concurrent.Callable;

public final class InsertStoryCallable implements Callable<Long> {
    public final Story story;

    public final StoryDaoImpl storyDao;

    public InsertStoryCallable(final StoryDaoImpl this$0, final Story story) {
        this.storyDao = this$0;
        this.story = story;
    }

    @Override
    public Long call() throws Exception {
        storyDao.database.beginTransaction();
        try {
            long _result = storyDao.upsertAdapter.insertAndReturnId(story);
            storyDao.database.setTransactionSuccessful();
            return _result;
        } finally {
            storyDao.database.endTransaction();
        }
    }
}
