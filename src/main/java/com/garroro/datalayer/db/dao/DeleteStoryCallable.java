/*
 * Deletes one story by id in a transaction for StoryDaoImpl.deleteStory, using the DAO's database
 * and delete adapter; if handle throws, setTransactionSuccessful() is skipped and endTransaction()
 * rolls the delete back.
 */
package com.garroro.datalayer.db.dao;

import app.model.Story;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteStoryCallable implements Callable<Unit> {
    public final Story story;

    public final StoryDaoImpl storyDao;

    public DeleteStoryCallable(final StoryDaoImpl this$0, final Story story) {
        this.storyDao = this$0;
        this.story = story;
    }

    @Override
    public Unit call() throws Exception {
        storyDao.database.beginTransaction();
        try {
            storyDao.deleteAdapter.handle(story);
            storyDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            storyDao.database.endTransaction();
        }
    }
}
