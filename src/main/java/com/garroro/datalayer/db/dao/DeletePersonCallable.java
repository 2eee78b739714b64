/*
 * Deletes one KeyPerson row through the DAO's deletion adapter inside a transaction on the DAO's
 * database and returns Unit. KeyDaoImpl.deleteKeyPerson hands it to CoroutinesRoom.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import app.model.KeyPerson;

import java.util.concurrent.Callable;

public final class DeletePersonCallable implements Callable {
    public final KeyDaoImpl $db;
    public final KeyPerson $keyPerson;

    public DeletePersonCallable(KeyDaoImpl keyDaoImpl, KeyPerson keyPerson) {
        this.$db = keyDaoImpl;
        this.$keyPerson = keyPerson;
    }

    @Override
    public final Unit call() throws Exception {
        KeyDaoImpl keyDaoImpl = this.$db;
        RoomDatabase roomDatabase = keyDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            keyDaoImpl.__deletionAdapterOfKeyPerson.handle(this.$keyPerson);
            // Success is marked only after handle returns. If handle throws, the flag stays unset
            // and endTransaction in finally rolls the deletion back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
