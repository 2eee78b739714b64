/*
 * Runs a caller-bound statement on the DAO's database and maps every row to an RSVPWidgetChoice,
 * returning the rows as a list. call resolves seven column positions by name and then walks the
 * cursor. Nullable columns are kept as null, while the plain int columns read NULL as 0. The
 * chosen flag is decoded into a three-state Boolean. The statement stays bound until finalize
 * releases it.
 */
package com.garroro.datalayer.db.dao;

import static androidx.room.util.DBUtil.query;
import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.garroro.datalayer.db.dto.RSVPWidgetChoice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RsvpWidgetChoiceQuery implements Callable<List<? extends RSVPWidgetChoice>> {
    public final SubEventsDaoImpl dao;
    public final RoomSQLiteQuery statement;
    public RsvpWidgetChoiceQuery(SubEventsDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Tied to finalization, so the statement is not released between calls.
        statement.release();
    }

    @Override
    public final List<? extends RSVPWidgetChoice> call() throws Exception {
        // Not copied and not cancellable. The finally block closes the cursor on both success and
        // failure.
        final Cursor _cursor = query(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfRsvpWidgetChoiceId = getColumnIndexOrThrow(_cursor, "rsvp_widget_choice_id");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPosition = getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfWidgetId = getColumnIndexOrThrow(_cursor, "widget_id");
            final int _cursorIndexOfTally = getColumnIndexOrThrow(_cursor, "tally");
            final int _cursorIndexOfChosen = getColumnIndexOrThrow(_cursor, "chosen");
            final int _cursorIndexOfGuestId = getColumnIndexOrThrow(_cursor, "guest_id");
            // Sized from the row count. An empty result returns an empty list.
            final List<RSVPWidgetChoice> _result = new ArrayList<RSVPWidgetChoice>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RSVPWidgetChoice _item;
                final int _tmpRsvpWidgetChoiceId;
                // The choice id is read with getInt, so a NULL id becomes 0.
                _tmpRsvpWidgetChoiceId = _cursor.getInt(_cursorIndexOfRsvpWidgetChoiceId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final int _tmpWidgetId;
                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                // tally keeps NULL as null. A stored 5 becomes Integer 5.
                final Integer _tmpTally;
                if (_cursor.isNull(_cursorIndexOfTally)) {
                    _tmpTally = null;
                } else {
                    _tmpTally = _cursor.getInt(_cursorIndexOfTally);
                }
                final Boolean _tmpChosen;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfChosen)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfChosen);
                }
                // chosen has three states: NULL gives null, 0 gives false, and any other value,
                // such as 1 or 2, gives true.
                _tmpChosen = _tmp == null ? null : _tmp != 0;
                final int _tmpGuestId;
                // guest_id has no null check, so a NULL reads as 0.
                _tmpGuestId = _cursor.getInt(_cursorIndexOfGuestId);
                // Arguments follow the RSVPWidgetChoice constructor order. position and widget_id
                // are both ints, so swapping them would compile but misplace the values.
                _item = new RSVPWidgetChoice(_tmpRsvpWidgetChoiceId,_tmpName,_tmpPosition,_tmpWidgetId,_tmpTally,_tmpChosen,_tmpGuestId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
