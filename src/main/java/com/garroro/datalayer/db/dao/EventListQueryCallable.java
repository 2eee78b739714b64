/*
 * Turns the rows of a guest query into a list of Guest objects, as a Callable that Room or a
 * coroutine runs. call runs the bound statement against the owning GuestDao's database, reads each
 * row by fixed column position and closes the cursor even when reading fails. The statement goes
 * back to Room's pool only when this object is finalized, so call can run the same query
 * repeatedly until then.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.Guest;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class EventListQueryCallable implements Callable<List<? extends Guest>> {
   public final GuestDao owner;
   public final RoomSQLiteQuery statement;

   public EventListQueryCallable(GuestDao owner,
      RoomSQLiteQuery statement) {
      this.owner = owner;
      this.statement = statement;
   }

   @Override
   public final List<Guest> call() {
      // The false flag asks DBUtil not to copy the cursor, and the null signal means the query
      // cannot be cancelled.
      Cursor _cursor = DBUtil.query(owner.database, statement, false, null);

      ArrayList<Guest> _result;
      try {
         // Presizing with getCount avoids regrowth while adding; a query with no rows yields an
         // empty list, never null.
         _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            // Columns are read by index 0 to 21, not by name, so the statement must select them in
            // exactly this order; inserting or reordering a column in the query shifts every later
            // field.
            int _tmpGuestId = _cursor.getInt(0);
            Integer _tmpUserId;
            // Nullable integer columns are checked with isNull first because getInt returns 0 for
            // a SQL NULL, and the boxed Integer keeps null distinct from zero.
            if (_cursor.isNull(1)) {
               _tmpUserId = null;
            } else {
               _tmpUserId = _cursor.getInt(1);
            }

            String _tmpFirstName;
            if (_cursor.isNull(2)) {
               _tmpFirstName = null;
            } else {
               _tmpFirstName = _cursor.getString(2);
            }

            String _tmpLastName;
            if (_cursor.isNull(3)) {
               _tmpLastName = null;
            } else {
               _tmpLastName = _cursor.getString(3);
            }

            String _tmpEmail;
            if (_cursor.isNull(4)) {
               _tmpEmail = null;
            } else {
               _tmpEmail = _cursor.getString(4);
            }

            String _tmpPhone;
            if (_cursor.isNull(5)) {
               _tmpPhone = null;
            } else {
               _tmpPhone = _cursor.getString(5);
            }

            // Plus-one, group id and position are plain ints, so a NULL in any of these columns
            // arrives as 0.
            int _tmpPlusOne = _cursor.getInt(6);
            String _tmpOptions;
            if (_cursor.isNull(7)) {
               _tmpOptions = null;
            } else {
               _tmpOptions = _cursor.getString(7);
            }

            // Stored as an integer: any non-zero value means true, so 1 gives true while 0 or NULL
            // gives false.
            boolean _tmpInvited = _cursor.getInt(8) != 0;

            int _tmpGroupId = _cursor.getInt(9);
            int _tmpPosition = _cursor.getInt(10);
            String _tmpTags;
            if (_cursor.isNull(11)) {
               _tmpTags = null;
            } else {
               _tmpTags = _cursor.getString(11);
            }

            String _tmpUrl;
            if (_cursor.isNull(12)) {
               _tmpUrl = null;
            } else {
               _tmpUrl = _cursor.getString(12);
            }

            String _tmpAddress;
            if (_cursor.isNull(13)) {
               _tmpAddress = null;
            } else {
               _tmpAddress = _cursor.getString(13);
            }

            String _tmpAddress2;
            if (_cursor.isNull(14)) {
               _tmpAddress2 = null;
            } else {
               _tmpAddress2 = _cursor.getString(14);
            }

            String _tmpCity;
            if (_cursor.isNull(15)) {
               _tmpCity = null;
            } else {
               _tmpCity = _cursor.getString(15);
            }

            String _tmpState;
            if (_cursor.isNull(16)) {
               _tmpState = null;
            } else {
               _tmpState = _cursor.getString(16);
            }

            String _tmpZipcode;
            if (_cursor.isNull(17)) {
               _tmpZipcode = null;
            } else {
               _tmpZipcode = _cursor.getString(17);
            }

            String _tmpCountry;
            if (_cursor.isNull(18)) {
               _tmpCountry = null;
            } else {
               _tmpCountry = _cursor.getString(18);
            }

            String _tmpPhone1;
            if (_cursor.isNull(19)) {
               _tmpPhone1 = null;
            } else {
               _tmpPhone1 = _cursor.getString(19);
            }

            String _tmpAttend;
            if (_cursor.isNull(20)) {
               _tmpAttend = null;
            } else {
               _tmpAttend = _cursor.getString(20);
            }

            // The RSVP timestamp stays boxed, so a row without one yields null rather than 0.
            Long _tmpRsvpTimeStamp;
            if (_cursor.isNull(21)) {
               _tmpRsvpTimeStamp = null;
            } else {
               _tmpRsvpTimeStamp = _cursor.getLong(21);
            }

            // The last three constructor arguments are always null here because this query does
            // not read them from the database.
            _result.add(new Guest(_tmpGuestId, _tmpUserId, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpPhone, _tmpPlusOne, _tmpOptions, _tmpInvited, _tmpGroupId, _tmpPosition, _tmpTags, _tmpUrl, _tmpAddress, _tmpAddress2, _tmpCity, _tmpState, _tmpZipcode, _tmpCountry, _tmpPhone1, _tmpAttend, _tmpRsvpTimeStamp, null, null, null));
         }
      } finally {
         // Closing in finally frees the cursor even if a read throws; the statement itself stays
         // acquired for later calls.
         _cursor.close();
      }

      return _result;
   }

   @Override
   public final void finalize() {
      // Returns the statement to Room's shared query pool once the callable is garbage-collected,
      // not after each call.
      statement.release();
   }
}
