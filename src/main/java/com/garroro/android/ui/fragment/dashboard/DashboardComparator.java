/*
 * Orders list items of two kinds, picked by the id given at construction: 0 compares Guest objects
 * by a joined text key, and any other id compares File objects by modification time. Passing the
 * wrong element type for the id throws ClassCastException.
 */
package com.garroro.android.ui.fragment.dashboard;

import com.garroro.android.ExtKt;

import app.model.Guest;

import java.io.File;
import java.util.Comparator;

public final class DashboardComparator implements Comparator {
    public final int $id;

    public DashboardComparator(int id) {
        this.$id = id;
    }

    @Override
    public final int compare(Object obj, Object other) {
        switch (this.$id) {
            case 0: {
                Guest guest = (Guest) obj;
                Guest otherGuest = (Guest) other;
                // The key is the guest's tags, then the first name, then the last name, with null
                // names taken as "". For example, "A" + "Ann" + "Lee" gives "AAnnLee".
                StringBuilder builder = new StringBuilder().append(ExtKt.nullToEmpty(guest.getTags()));
                String nameFirst = guest.getFirstName();
                StringBuilder builderWithFirst = builder.append(nameFirst == null ? "" : nameFirst);
                String nameLast = guest.getLastName();
                String key = builderWithFirst.append(nameLast == null ? "" : nameLast).toString();
                StringBuilder otherBuilder = new StringBuilder().append(ExtKt.nullToEmpty(otherGuest.getTags()));
                String otherNameFirst = otherGuest.getFirstName();
                StringBuilder otherBuilderWithFirst = otherBuilder.append(otherNameFirst == null ? "" : otherNameFirst);
                String otherNameLast = otherGuest.getLastName();
                // Parts are joined with no separator, so tags "AB" with first name "C" and tags
                // "A" with first name "BC" give equal keys and compare as 0. String.compareTo is
                // case-sensitive, so "Z" sorts before "a".
                return key.compareTo(otherBuilderWithFirst.append(otherNameLast != null ? otherNameLast : "").toString());
            }
            default: {
                File file = (File) obj;
                // Newest file first.
                return Long.compare(((File) other).lastModified(), file.lastModified());
            }
        }
    }
}
