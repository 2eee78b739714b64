package com.garroro.datalayer.db.dao;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.model.GuestAccess;

import java.util.ArrayList;

/**
 * Fills a map of sub event id to guest access list with the `guest_access` rows of those sub
 * events, the way Room loads a one-to-many relation. Ids without rows keep their empty list.
 */
public final class GuestAccessRelation {
    private GuestAccessRelation() {
    }

    public static void fetchGuests(GuestDao dao, LongSparseArray<ArrayList<GuestAccess>> map) throws Exception {
        if (map.isEmpty()) {
            return;
        }
        // SQLite takes at most 999 bound arguments per statement.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<GuestAccess>> chunk = new LongSparseArray<>(999);
            for (int i = 0; i < map.size(); i++) {
                chunk.put(map.keyAt(i), map.valueAt(i));
                if (chunk.size() == 999) {
                    fetchGuests(dao, chunk);
                    chunk = new LongSparseArray<>(999);
                }
            }
            if (chunk.size() > 0) {
                fetchGuests(dao, chunk);
            }
            return;
        }
        StringBuilder sql = StringUtil.newStringBuilder().append("select * from guest_access where sub_event_id IN (");
        StringUtil.appendPlaceholders(sql, map.size());
        sql.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), map.size());
        for (int i = 0; i < map.size(); i++) {
            statement.bindLong(i + 1, map.keyAt(i));
        }
        // The callable closes its cursor and releases the statement.
        for (GuestAccess access : new SelectGuestAccessListCallable(dao, statement).call()) {
            ArrayList<GuestAccess> guests = map.get(access.getSubEventId(), null);
            if (guests != null) {
                guests.add(access);
            }
        }
    }
}
