/*
 * Database and JSON callbacks for the event store and crash reports, plus a refresh listener, all
 * in one class so a single instance fits several interfaces. The id given at construction picks
 * the apply branch: 1 runs a query and hands its cursor to a second instance built with id 2,
 * which turns the rows into transport contexts. Any other id reads a single Long from a cursor.
 * parse and onRefresh ignore the id.
 */
package com.garroro.android.ui.fragment.sections;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garroro.android.repo.RegistryRepository$Companion;

import crashmodel.BinaryImage;
import crashmodel.Charsets;
import crashreport.ReportJsonParser;
import encoding.PayloadEncoding;
import eventstore.EventStore;
import jsonencoder.JsonEncoder;
import priority.PriorityMapper;
import transport.TransportContextData;
import transport.TransportContextFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SectionsDataCallbacks implements SwipeRefreshLayout.OnRefreshListener, EventStore.Mapper, ReportJsonParser.ObjectParser {
    public final int exampleId;

    public SectionsDataCallbacks(int id) {
        this.exampleId = id;
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 1 and 2 work together: id 1 passes new SectionsDataCallbacks(2) as the cursor
        // mapper, so changing one branch's result shape affects the other.
        int id = this.exampleId;
        Long result = null;
        switch (id) {
            case 1: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                // Selects only transport contexts that have at least one event, since the join
                // keeps a context only when some event row points at it. DISTINCT stops a context
                // with many events from appearing once per event.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new SectionsDataCallbacks(2));
            }
            case 2: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                ArrayList list = new ArrayList<>();
                // The loop builds one context per row and stops when the cursor runs out; an empty
                // cursor gives an empty list rather than null.
                while (cursor.moveToNext()) {
                    TransportContextData.Builder builder = TransportContextFactory.builder();
                    builder.setBackendName(cursor.getString(1));
                    // Column 0 (_id) is selected but never read here; columns 1 to 3 follow the
                    // SELECT order, so reordering the query's columns would shift these indexes.
                    builder.setPriority(PriorityMapper.fromValue(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // Extras are stored as Base64 text decoded with flags 0; a NULL column leaves
                    // extras null instead of an empty array.
                    builder.extras = extras == null ? null : Base64.decode(extras, 0);
                    list.add(builder.build());
                }
                return list;
            }
            default: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                // Only the first row's column 0 is used; with no rows the result is null, so
                // callers must handle a missing value.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : result;
            }
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        JsonEncoder encoder = ReportJsonParser.ENCODER;
        BinaryImage.Builder builder = new BinaryImage.Builder();
        // Reads one JSON object into a BinaryImage. For example
        // {"name":"libc.so","size":4096,"extra":1} sets name and size, skips extra, and leaves the
        // other builder fields unset.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "name": {
                    String value = jsonReader.nextString();
                    // The name key must not carry a null value; any other key may be absent.
                    if (value == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.name = value;
                    continue;
                }
                case "size":
                    builder.size = jsonReader.nextLong();
                    continue;
                case "uuid": {
                    // The uuid arrives as Base64 text decoded with flags 2 (no line wrapping), and
                    // the decoded bytes are turned into a String using Charsets.DEFAULT.
                    byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                    builder.uuid = new String(bytes, Charsets.DEFAULT);
                    continue;
                }
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    continue;
                default:
                    // Unknown keys have their whole value skipped, nested objects included, so the
                    // reader stays aligned for the next name.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final void onRefresh() {
        int stable = RegistryFragment.$stable;
        // Every id triggers the same registry refresh.
        RegistryRepository$Companion.refresh();
    }
}
