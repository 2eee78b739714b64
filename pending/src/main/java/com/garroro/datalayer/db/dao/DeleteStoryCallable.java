package com.garroro.datalayer.db.dao;

import app.model.Story;
import runtime.KotlinUnit;

import java.util.concurrent.Callable;

/**
 * Deletes one story by its id alone, so its other fields may be stale; an unknown id deletes
 * nothing and raises no error.
 */
public final class DeleteStoryCallable implements Callable<KotlinUnit> {
    public final Story story;

    public final StoryDaoImpl storyDao;

    public DeleteStoryCallable(final StoryDaoImpl this$0, final Story story) {
        this.storyDao = this$0;
        this.story = story;
    }

    @Override
    public KotlinUnit call() throws Exception {
        storyDao.database.c();
        try {
            storyDao.deleteAdapter.e(story);
            storyDao.database.p();
            return KotlinUnit.INSTANCE;
        } finally {
            storyDao.database.l();
        }
    }
}
