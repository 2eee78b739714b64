/*
 * Data access for the theme catalogue, run through one Room database: each query method either
 * wraps a SQL string in a callable that Room's invalidation tracker turns into LiveData, or runs a
 * suspending read or write through CoroutinesRoom. ThemesSql queries written with named parameters
 * pass through expand, which rewrites them into positional placeholders and binds every value as a
 * long. Every write goes through write, which opens an explicit transaction around an adapter or
 * shared delete statement. The adapters are built once in the constructor and shared by all calls,
 * and the `themes` observers all watch the same four tables, so a write to any one of them reruns
 * all of those queries.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ThemeDesigner;
import app.model.ThemeFavourite;
import app.model.ThemeGroup;
import app.model.ThemeStyleGroup;
import app.model.ThemeType;

import com.garroro.datalayer.db.dto.Theme;
import com.garroro.datalayer.db.dto.ThemeFontPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Data access for the theme catalogue: `themes` with their style groups (`themes_groups`), event
 * types (`themes_types`) and favourites (`themes_favourites`), and the `designers`,
 * `theme_style_groups` and `theme_font_packages` lists. The queries come from ThemesSql; their
 * named parameters are expanded here into positional ones, a list into one placeholder per item.
 */
public final class ThemeDaoImpl implements ThemesDao {
    /**
     * Tables that every observe-based query watches; a change to any of them reruns the query,
     * even when the query reads only one of them.
     */
    private static final String[] THEME_TABLES = new String[]{"themes", "themes_groups", "themes_types", "themes_favourites"};
    /**
     * Matches a colon followed by letters, digits or underscores, and captures the name without
     * the colon in group 1.
     */
    private static final Pattern NAMED_PARAMETER = Pattern.compile(":(\\w+)");

    public final RoomDatabase database;
    /**
     * Insert and delete adapters compile their statements lazily and reuse them, so one instance
     * per entity type serves every call on this DAO.
     */
    public final ThemeInsertAdapter themeInsertAdapter;
    public final ThemeGroupInsertAdapter themeGroupInsertAdapter;
    public final ThemeTypeInsertAdapter themeTypeInsertAdapter;
    public final FontPackageInsertAdapter fontPackageInsertAdapter;
    public final DesignerInsertAdapter designerInsertAdapter;
    public final StyleGroupInsertAdapter styleGroupInsertAdapter;
    public final FavouriteInsertAdapter favouriteInsertAdapter;
    public final FavouriteDeleteAdapter favouriteDeleteAdapter;
    /**
     * One shared delete-all statement per table, each bound to its table name at construction.
     */
    public final DeleteAllStatement clearThemesStatement;
    public final DeleteAllStatement clearThemeGroupsStatement;
    public final DeleteAllStatement clearThemeTypesStatement;
    public final DeleteAllStatement clearFontPackagesStatement;
    public final DeleteAllStatement clearDesignersStatement;
    public final DeleteAllStatement clearStyleGroupsStatement;

    public ThemeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.themeInsertAdapter = new ThemeInsertAdapter(database);
        this.themeGroupInsertAdapter = new ThemeGroupInsertAdapter(database);
        this.themeTypeInsertAdapter = new ThemeTypeInsertAdapter(database);
        this.fontPackageInsertAdapter = new FontPackageInsertAdapter(database);
        this.designerInsertAdapter = new DesignerInsertAdapter(database);
        this.styleGroupInsertAdapter = new StyleGroupInsertAdapter(database);
        this.favouriteInsertAdapter = new FavouriteInsertAdapter(database);
        this.favouriteDeleteAdapter = new FavouriteDeleteAdapter(database);
        this.clearThemesStatement = new DeleteAllStatement(database, "themes");
        this.clearThemeGroupsStatement = new DeleteAllStatement(database, "themes_groups");
        this.clearThemeTypesStatement = new DeleteAllStatement(database, "themes_types");
        this.clearFontPackagesStatement = new DeleteAllStatement(database, "theme_font_packages");
        this.clearDesignersStatement = new DeleteAllStatement(database, "designers");
        this.clearStyleGroupsStatement = new DeleteAllStatement(database, "theme_style_groups");
    }

    /**
     * Turns a ThemesSql query into a bound RoomSQLiteQuery. args holds name and value pairs; a
     * List value takes one placeholder per item, an Integer one placeholder per occurrence.
     */
    static RoomSQLiteQuery expand(String sql, Object... args) {
        // Values in the order their placeholders appear in the rewritten SQL, so the index into
        // this list plus one is the bind position.
        List<Integer> values = new ArrayList<Integer>();
        // A StringBuffer because Matcher.appendReplacement writes into one.
        StringBuffer positional = new StringBuffer();
        Matcher matcher = NAMED_PARAMETER.matcher(sql);
        // Each occurrence is handled separately, so a name used twice gets two placeholders and
        // its value is bound twice; for example ":themeId OR parent_id = :themeId" with themeId 7
        // becomes "? OR parent_id = ?" bound to 7 and 7.
        while (matcher.find()) {
            Object value = null;
            // args alternates name and value, so only even indexes are names; if a name appears
            // twice in args, the later value wins because the loop does not stop at the first
            // match.
            for (int i = 0; i < args.length; i += 2) {
                if (args[i].equals(matcher.group(1))) {
                    value = args[i + 1];
                }
            }
            StringBuilder placeholders = new StringBuilder();
            // A list such as [3, 5, 9] expands to "?,?,?" and adds three values in list order; an
            // empty list produces no placeholder and adds nothing.
            if (value instanceof List) {
                for (Object item : (List) value) {
                    placeholders.append(placeholders.length() == 0 ? "?" : ",?");
                    values.add((Integer) item);
                }
            } else {
                // Any non-list value takes exactly one placeholder and is cast to Integer.
                placeholders.append("?");
                values.add((Integer) value);
            }
            // The placeholders hold only "?" and ",", so appendReplacement copies them literally
            // without treating any character as a group reference.
            matcher.appendReplacement(positional, placeholders.toString());
        }
        // Copies whatever follows the last named parameter, or the whole SQL when none was found.
        matcher.appendTail(positional);
        // The argument count given to acquire equals the number of placeholders written, so every
        // "?" has exactly one bound value.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(positional.toString(), values.size());
        for (int i = 0; i < values.size(); i++) {
            statement.bindLong(i + 1, values.get(i));
        }
        return statement;
    }

    /**
     * Passing true makes Room run the callable inside a read transaction each time one of
     * THEME_TABLES changes.
     */
    private LiveData observe(Callable callable) {
        return this.database.getInvalidationTracker().createLiveData(THEME_TABLES, true, callable);
    }

    /**
     * Runs body on Room's write path and suspends the caller until it finishes; the returned
     * Object is the coroutine result or the suspension marker.
     */
    private Object write(final Runnable body, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction is opened explicitly so that a multi-row adapter insert commits
                // as one unit.
                ThemeDaoImpl.this.database.beginTransaction();
                try {
                    body.run();
                    // Reached only if body returns normally; when body throws, this is skipped and
                    // endTransaction rolls the work back before the exception propagates.
                    ThemeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // In finally so the transaction is always closed, whether it commits or rolls
                    // back.
                    ThemeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole list in one transaction; the adapter binds and executes its statement once
     * per item.
     */
    private Object insert(final EntityInsertionAdapter adapter, final List items, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                adapter.insert(items);
            }
        }, continuation);
    }

    /**
     * Runs a shared statement such as "delete from themes" inside write's transaction.
     */
    private Object clear(final SharedSQLiteStatement shared, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                // acquire hands out the cached compiled statement, and it must be given back with
                // release.
                SupportSQLiteStatement statement = shared.acquire();
                try {
                    statement.executeUpdateDelete();
                } finally {
                    // In finally so the shared statement is returned for reuse even when the
                    // delete throws.
                    shared.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * The ints of the first column, read once.
     */
    private Object readInts(String sql, Continuation<? super List<Integer>> continuation) {
        // Built per call with no arguments, since the SQL passed in has no placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // false means no wrapping transaction; the CancellationSignal lets Room stop the query if
        // the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                Cursor cursor = DBUtil.query(ThemeDaoImpl.this.database, statement, false, null);
                try {
                    List<Integer> result = new ArrayList<Integer>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(cursor.getInt(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Released right after the single read, unlike the LiveData callables, which
                    // keep their statement because they run again on every table change.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Theme>> observeAllThemes() {
        return observe(new ThemeListCallable(this, expand(ThemesSql.OBSERVE_ALL_THEMES)));
    }

    @Override
    public LiveData<List<Theme>> observeSortedThemes() {
        return observe(new ThemeListQuery(this, expand(ThemesSql.OBSERVE_SORTED_THEMES)));
    }

    @Override
    public LiveData<Theme> observeThemeById(int themeId) {
        // themeId becomes a single bound placeholder; the list callable is reused as the delegate
        // on every rerun.
        final ThemeListRequery list = new ThemeListRequery(this, expand(ThemesSql.OBSERVE_THEME_BY_ID, "themeId", themeId));
        return observe(new Callable<Theme>() {
            @Override
            public Theme call() throws Exception {
                List<Theme> rows = (List<Theme>) list.call();
                // Yields null when no theme has that id, and otherwise the first row in query
                // order.
                return rows.isEmpty() ? null : rows.get(0);
            }
        });
    }

    @Override
    public LiveData<List<Theme>> observeThemesByGroup(int groupId) {
        // Built directly rather than through expand; the subquery selects themes linked to groupId
        // in themes_groups, ordered by position.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from themes where id in (select theme_id from themes_groups where group_id=?) order by position", 1);
        statement.bindLong(1, groupId);
        return observe(new ThemeQueryCallable2(this, statement));
    }

    @Override
    public LiveData<List<Theme>> observeThemesByKeys(List<Integer> themeTypeIds, List<Integer> tagsIds, List<Integer> fontsIds) {
        // Each list is spread into one placeholder per id, so the bound argument count grows with
        // the sizes of the three lists.
        return observe(new ThemeListCallable2(this, expand(ThemesSql.OBSERVE_THEMES_BY_KEYS, "themeTypeIds", themeTypeIds, "tagsIds", tagsIds, "fontsIds", fontsIds)));
    }

    @Override
    public LiveData<List<Theme>> observeThemesByType(List<Integer> tagsIds, List<Integer> fontsIds, int themeId) {
        return observe(new ThemeListCallable3(this, expand(ThemesSql.OBSERVE_THEME_GROUPS_BY_TYPE, "tagsIds", tagsIds, "fontsIds", fontsIds, "themeId", themeId)));
    }

    @Override
    public LiveData<List<Theme>> observeThemesOfKind(List<Integer> tagsIds, List<Integer> fontsIds, int themeId) {
        return observe(new ThemeListCallable4(this, expand(ThemesSql.OBSERVE_THEME_GROUPS_BY_RELEASE, "tagsIds", tagsIds, "fontsIds", fontsIds, "themeId", themeId)));
    }

    @Override
    public LiveData<List<Theme>> observeThemesForPackage(List<Integer> tagsIds, List<Integer> fontsIds, int themeId) {
        return observe(new ThemeListFetcher(this, expand(ThemesSql.OBSERVE_THEMES_FOR_PACKAGE, "tagsIds", tagsIds, "fontsIds", fontsIds, "themeId", themeId)));
    }

    @Override
    public LiveData<List<Theme>> observeThemeVariants(List<Integer> themeTypeIds, List<Integer> tagsIds, List<Integer> fontsIds, int themeId) {
        return observe(new ThemeLoader(this, expand(ThemesSql.OBSERVE_THEME_VARIANTS, "themeTypeIds", themeTypeIds, "tagsIds", tagsIds, "fontsIds", fontsIds, "themeId", themeId)));
    }

    @Override
    public LiveData<List<Theme>> observeFilteredThemes(List<Integer> themeTypes, List<Integer> tagsIds, List<Integer> fontsIds, int themeId) {
        return observe(new ThemeQuery2(this, expand(ThemesSql.OBSERVE_FILTERED_THEMES, "themeTypeIds", themeTypes, "tagsIds", tagsIds, "fontsIds", fontsIds, "themeId", themeId)));
    }

    @Override
    public LiveData<List<Theme>> observeThemesWithTags(List<Integer> tagsIds, List<Integer> fontsIds) {
        return observe(new ThemeQueryCallable(this, expand(ThemesSql.OBSERVE_THEMES_WITH_TAGS, "tagsIds", tagsIds, "fontsIds", fontsIds)));
    }

    @Override
    public LiveData<List<Theme>> observeThemesExcluding(List<Integer> themeTypeIds, List<Integer> tagsIds, List<Integer> fontsIds) {
        return observe(new ThemeQueryCallable3(this, expand(ThemesSql.OBSERVE_THEMES_EXCLUDING, "themeTypeIds", themeTypeIds, "tagsIds", tagsIds, "fontsIds", fontsIds)));
    }

    @Override
    public LiveData<List<Theme>> observeThemesWithFonts(List<Integer> themeTypes, List<Integer> tagsIds, List<Integer> fontsIds, int themeId) {
        return observe(new ThemeQueryCallable4(this, expand(ThemesSql.OBSERVE_THEMES_WITH_FONTS, "themeTypeIds", themeTypes, "tagsIds", tagsIds, "fontsIds", fontsIds, "themeId", themeId)));
    }

    @Override
    public LiveData<Integer> observeThemeCountByType(int vendorTypeId) {
        // vendorTypeId is bound once for each time :vendorTypeId appears in the query.
        final RoomSQLiteQuery statement = expand(ThemesSql.OBSERVE_THEME_TYPE_COUNTS, "vendorTypeId", vendorTypeId);
        return observe(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(ThemeDaoImpl.this.database, statement, false, null);
                try {
                    // The first column of the first row is the result; a query that returns no
                    // rows yields 0.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }

            // The statement is not released after each run because the LiveData reruns this
            // callable; it is released only when the callable is garbage collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Theme>> observeThemeSelection(List<Integer> tagsIds, List<Integer> fontsIds) {
        return observe(new ThemesQuery(this, expand(ThemesSql.OBSERVE_SELECTION_THEMES, "tagsIds", tagsIds, "fontsIds", fontsIds)));
    }

    @Override
    public LiveData<List<Theme>> observeThemeSearch(List<Integer> tagsIds, List<Integer> fontsIds) {
        return observe(new ThemeListCallable2(this, expand(ThemesSql.OBSERVE_THEME_SEARCH, "tagsIds", tagsIds, "fontsIds", fontsIds)));
    }

    @Override
    public LiveData<List<Theme>> observeThemeOptions(List<Integer> themeTypeIds, List<Integer> tagsIds, List<Integer> fontsIds) {
        return observe(new ThemeListCallable4(this, expand(ThemesSql.SELECT_THEME_TYPE_OPTIONS, "themeTypeIds", themeTypeIds, "tagsIds", tagsIds, "fontsIds", fontsIds)));
    }

    @Override
    public Object insertThemes(List<Theme> data, Continuation<? super Unit> continuation) {
        return insert(this.themeInsertAdapter, data, continuation);
    }

    @Override
    public Object insertThemeGroups(List<ThemeGroup> data, Continuation<? super Unit> continuation) {
        return insert(this.themeGroupInsertAdapter, data, continuation);
    }

    @Override
    public Object insertThemeTypes(List<ThemeType> data, Continuation<? super Unit> continuation) {
        return insert(this.themeTypeInsertAdapter, data, continuation);
    }

    @Override
    public Object insertFontPackages(List<ThemeFontPackage> data, Continuation<? super Unit> continuation) {
        return insert(this.fontPackageInsertAdapter, data, continuation);
    }

    @Override
    public Object insertDesigners(List<ThemeDesigner> data, Continuation<? super Unit> continuation) {
        return insert(this.designerInsertAdapter, data, continuation);
    }

    @Override
    public Object insertStyleGroups(List<ThemeStyleGroup> data, Continuation<? super Unit> continuation) {
        return insert(this.styleGroupInsertAdapter, data, continuation);
    }

    /**
     * The single favourite is inserted inside its own transaction.
     */
    @Override
    public Object insertFavourite(final ThemeFavourite favourite, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                ThemeDaoImpl.this.favouriteInsertAdapter.insert(favourite);
            }
        }, continuation);
    }

    /**
     * Deletes the row whose theme_id equals the favourite's theme id; with no such row nothing
     * changes.
     */
    @Override
    public Object deleteFavourite(final ThemeFavourite favourite, Continuation<? super Unit> continuation) {
        return write(new Runnable() {
            @Override
            public void run() {
                ThemeDaoImpl.this.favouriteDeleteAdapter.handle(favourite);
            }
        }, continuation);
    }

    /**
     * distinct collapses repeated ids, so each id appears once in the result.
     */
    @Override
    public Object getStyleGroupIds(Continuation<? super List<Integer>> continuation) {
        return readInts("select distinct id from theme_style_groups", continuation);
    }

    @Override
    public Object getDesignerIds(Continuation<? super List<Integer>> continuation) {
        return readInts("select distinct id from designers", continuation);
    }

    /**
     * The ids of the favourite themes.
     */
    @Override
    public LiveData<List<Integer>> observeThemeIds() {
        // Although only themes_favourites is read, observe also reruns this query on changes to
        // the other three theme tables.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select theme_id from themes_favourites", 0);
        return observe(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                Cursor cursor = DBUtil.query(ThemeDaoImpl.this.database, statement, false, null);
                try {
                    List<Integer> result = new ArrayList<Integer>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(cursor.getInt(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            // Released on garbage collection because the LiveData may run this callable many
            // times.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<Long> observeThemeFontCount() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select count(*) from theme_font_packages", 0);
        // Watches only theme_font_packages and runs without a wrapping transaction, unlike the
        // observe helper.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"theme_font_packages"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                Cursor cursor = DBUtil.query(ThemeDaoImpl.this.database, statement, false, null);
                try {
                    // count(*) returns one row, so the 0L branch applies only if the cursor has no
                    // rows at all.
                    return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object clearThemes(Continuation<? super Unit> continuation) {
        return clear(this.clearThemesStatement, continuation);
    }

    @Override
    public Object clearThemeGroups(Continuation<? super Unit> continuation) {
        return clear(this.clearThemeGroupsStatement, continuation);
    }

    @Override
    public Object clearThemeTypes(Continuation<? super Unit> continuation) {
        return clear(this.clearThemeTypesStatement, continuation);
    }

    @Override
    public Object clearFontPackages(Continuation<? super Unit> continuation) {
        return clear(this.clearFontPackagesStatement, continuation);
    }

    @Override
    public Object clearDesigners(Continuation<? super Unit> continuation) {
        return clear(this.clearDesignersStatement, continuation);
    }

    @Override
    public Object clearStyleGroups(Continuation<? super Unit> continuation) {
        return clear(this.clearStyleGroupsStatement, continuation);
    }

    @Override
    public Object updateData(final List<ThemeStyleGroup> styleGroups, final List<ThemeDesigner> designers,
            final List<ThemeFontPackage> fontPackages, final ArrayList<Theme> themes, final ArrayList<ThemeGroup> groups,
            final ArrayList<ThemeType> types, Continuation<? super Unit> continuation) {
        // withTransaction runs the interface's default body inside a single Room transaction, so
        // every clear and insert it performs commits together or not at all.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> c) {
                // The default implementation is called with this DAO as the receiver, so its calls
                // reach the methods of this class; the nested write transactions join the outer
                // one.
                return ThemesDao.DefaultImpls.updateData(ThemeDaoImpl.this, styleGroups, designers, fontPackages, themes, groups, types, c);
            }
        }, continuation);
    }

    @Override
    public LiveData<ThemeStyleGroup> getByColor(int styleGroupId) {
        // Looks up one style group by id and watches only theme_style_groups.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from theme_style_groups where id=?", 1);
        statement.bindLong(1, styleGroupId);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"theme_style_groups"}, false,
                new SectionQueryCallable(this, statement));
    }

    @Override
    public LiveData<List<ThemeDesigner>> observeDesigners() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from designers order by position", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"designers"}, false,
                (Callable) new AppsQuery(this, statement));
    }

    @Override
    public LiveData<ThemeFavourite> observeFavourite(int themeId) {
        // Selects only theme_id, which is all a ThemeFavourite needs to be rebuilt.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select theme_id from themes_favourites where theme_id=?", 1);
        statement.bindLong(1, themeId);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"themes_favourites"}, false, new Callable<ThemeFavourite>() {
            @Override
            public ThemeFavourite call() throws Exception {
                Cursor cursor = DBUtil.query(ThemeDaoImpl.this.database, statement, false, null);
                try {
                    // Emits null when the theme is not a favourite, and a ThemeFavourite built
                    // from the stored id when it is.
                    return cursor.moveToFirst() ? new ThemeFavourite(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Empties one theme table; the table name is fixed when the statement is built.
     */
    public static final class DeleteAllStatement extends SharedSQLiteStatement {
        /**
         * Fixed at construction, so each instance always deletes from the same table.
         */
        private final String table;

        DeleteAllStatement(RoomDatabase database, String table) {
            super(database);
            this.table = table;
        }

        @Override
        public final String createQuery() {
            // Gives "delete from " followed by the table name, for example "delete from themes";
            // with no WHERE clause every row is removed.
            return "delete from " + this.table;
        }
    }

    /**
     * Binds SQL NULL for a null string and the text otherwise.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Binds SQL NULL for a null Integer and its value as a long otherwise.
     */
    private static void bindInt(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    public static final class ThemeInsertAdapter extends EntityInsertionAdapter<Theme> {
        ThemeInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Twenty-nine columns and twenty-nine placeholders; bind must fill positions 1 to 29
            // in this column order. OR REPLACE means a theme whose key already exists replaces the
            // stored row.
            return "INSERT OR REPLACE INTO `themes` (`id`,`parent_id`,`name`,`swatch`,`designer_id`,`app_image`,`web_multi_image`,`web_single_image`,`background_image`,`app_layout`,`font_package`,`app_date_show`,`app_date_shape`,`color_1_exact`,`color_2_dark`,`color_3_light`,`color_4_accent`,`color_5_shapes`,`color_app_nav`,`color_app_text_title`,`color_band`,`color_interior`,`color_overlay`,`color_text_body`,`color_text_on_band`,`popularity`,`main_event_type`,`position`,`style_group_only`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Theme entity) {
            statement.bindLong(1, entity.getId());
            // parentId is nullable and goes through bindInt, so a theme without a parent stores
            // NULL.
            bindInt(statement, 2, entity.getParentId());
            statement.bindString(3, entity.getName());
            statement.bindString(4, entity.getSwatch());
            statement.bindLong(5, entity.getDesignerId());
            statement.bindString(6, entity.getAppImage());
            statement.bindString(7, entity.getWebMultiImage());
            statement.bindString(8, entity.getWebSingleImage());
            statement.bindString(9, entity.getBackgroundImage());
            statement.bindLong(10, entity.getAppLayout());
            statement.bindString(11, entity.getFontPackage());
            // Booleans are stored as 1 or 0, and the same encoding applies to style_group_only at
            // position 29.
            statement.bindLong(12, entity.getAppDateShow() ? 1 : 0);
            statement.bindString(13, entity.getAppDateShape());
            statement.bindString(14, entity.getColor1Exact());
            statement.bindString(15, entity.getColor2Dark());
            statement.bindString(16, entity.getColor3Light());
            statement.bindString(17, entity.getColor4Accent());
            // color_5_shapes, and color_text_body at 24, go through bindText, so null values store
            // as NULL; the other strings are bound directly.
            bindText(statement, 18, entity.getColor5Shapes());
            statement.bindString(19, entity.getColorAppNav());
            statement.bindString(20, entity.getColorAppTextTitle());
            statement.bindString(21, entity.getColorBand());
            statement.bindString(22, entity.getColorInterior());
            statement.bindString(23, entity.getColorOverlay());
            bindText(statement, 24, entity.getColorTextBody());
            statement.bindString(25, entity.getColorTextOnBand());
            statement.bindLong(26, entity.getPopularity());
            bindInt(statement, 27, entity.getMainEventType());
            statement.bindLong(28, entity.getPosition());
            statement.bindLong(29, entity.getStyleGroupOnly() ? 1 : 0);
        }
    }

    /**
     * nullif turns an id of 0 into NULL, so SQLite assigns the next key to a new link.
     */
    public static final class ThemeGroupInsertAdapter extends EntityInsertionAdapter<ThemeGroup> {
        ThemeGroupInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `themes_groups` (`id`,`theme_id`,`group_id`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, ThemeGroup entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getThemeId());
            statement.bindLong(3, entity.getGroupId());
        }
    }

    public static final class ThemeTypeInsertAdapter extends EntityInsertionAdapter<ThemeType> {
        ThemeTypeInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // nullif makes an id of 0 become NULL, so SQLite picks the key, in the same way as for
            // themes_groups.
            return "INSERT OR REPLACE INTO `themes_types` (`id`,`theme_id`,`type_id`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, ThemeType entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getThemeId());
            statement.bindLong(3, entity.getTypeId());
        }
    }

    public static final class FontPackageInsertAdapter extends EntityInsertionAdapter<ThemeFontPackage> {
        FontPackageInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Ten columns; the id goes through nullif so that 0 lets SQLite choose the key.
            return "INSERT OR REPLACE INTO `theme_font_packages` (`id`,`package_name`,`type`,`font`,`size`,`leading`,`capitalize`,`kerling`,`color`,`lowercase`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, ThemeFontPackage entity) {
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getPackageName());
            statement.bindString(3, entity.getType());
            bindText(statement, 4, entity.getFont());
            bindInt(statement, 5, entity.getSize());
            bindInt(statement, 6, entity.getLeading());
            // capitalize is a nullable Boolean stored three ways: null as NULL, true as 1, false
            // as 0; lowercase at position 10 follows the same rule.
            bindInt(statement, 7, entity.getCapitalize() == null ? null : (entity.getCapitalize() ? 1 : 0));
            // getKerning is written to the column named `kerling`, the same name
            // observeFontPackages reads back.
            bindInt(statement, 8, entity.getKerning());
            bindText(statement, 9, entity.getColor());
            bindInt(statement, 10, entity.getLowercase() == null ? null : (entity.getLowercase() ? 1 : 0));
        }
    }

    /**
     * The designer's property is stored by its Apps constant name.
     */
    public static final class DesignerInsertAdapter extends EntityInsertionAdapter<ThemeDesigner> {
        DesignerInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `designers` (`id`,`name`,`text`,`property`,`url`,`position`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, ThemeDesigner entity) {
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getName());
            statement.bindString(3, entity.getText());
            // name() stores the enum constant's declared name as text.
            statement.bindString(4, entity.getProperty().name());
            statement.bindString(5, entity.getUrl());
            statement.bindLong(6, entity.getPosition());
        }
    }

    public static final class StyleGroupInsertAdapter extends EntityInsertionAdapter<ThemeStyleGroup> {
        StyleGroupInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `theme_style_groups` (`id`,`name`,`parent_id`,`tags`,`theme_id`,`position`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, ThemeStyleGroup entity) {
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getName());
            // parentId and themeId, at position 5, are nullable and stored as NULL when absent.
            bindInt(statement, 3, entity.getParentId());
            statement.bindString(4, entity.getTags());
            bindInt(statement, 5, entity.getThemeId());
            statement.bindLong(6, entity.getPosition());
        }
    }

    public static final class FavouriteInsertAdapter extends EntityInsertionAdapter<ThemeFavourite> {
        FavouriteInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Only theme_id is stored per favourite.
            return "INSERT OR REPLACE INTO `themes_favourites` (`theme_id`) VALUES (?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, ThemeFavourite entity) {
            statement.bindLong(1, entity.getThemeId());
        }
    }

    public static final class FavouriteDeleteAdapter extends EntityDeletionOrUpdateAdapter<ThemeFavourite> {
        FavouriteDeleteAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // The delete matches by theme_id alone.
            return "DELETE FROM `themes_favourites` WHERE `theme_id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, ThemeFavourite entity) {
            statement.bindLong(1, entity.getThemeId());
        }
    }

    @Override
    public LiveData<List<ThemeFontPackage>> observeFontPackages() {
        // Reads every font package; watches only theme_font_packages and uses no wrapping
        // transaction.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM theme_font_packages", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"theme_font_packages"}, false, new Callable<List<ThemeFontPackage>>() {
            @Override
            public List<ThemeFontPackage> call() throws Exception {
                Cursor cursor = DBUtil.query(ThemeDaoImpl.this.database, statement, false, null);
                try {
                    // Column indexes are resolved once per run; getColumnIndexOrThrow throws if a
                    // named column is absent from the result.
                    final int id = cursor.getColumnIndexOrThrow("id");
                    final int packageName = cursor.getColumnIndexOrThrow("package_name");
                    final int type = cursor.getColumnIndexOrThrow("type");
                    final int font = cursor.getColumnIndexOrThrow("font");
                    final int size = cursor.getColumnIndexOrThrow("size");
                    final int leading = cursor.getColumnIndexOrThrow("leading");
                    final int capitalize = cursor.getColumnIndexOrThrow("capitalize");
                    final int kerning = cursor.getColumnIndexOrThrow("kerling");
                    final int color = cursor.getColumnIndexOrThrow("color");
                    final int lowercase = cursor.getColumnIndexOrThrow("lowercase");
                    List<ThemeFontPackage> result = new ArrayList<ThemeFontPackage>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new ThemeFontPackage(
                                cursor.getInt(id),
                                cursor.getString(packageName),
                                cursor.getString(type),
                                cursor.isNull(font) ? null : cursor.getString(font),
                                cursor.isNull(size) ? null : Integer.valueOf(cursor.getInt(size)),
                                cursor.isNull(leading) ? null : Integer.valueOf(cursor.getInt(leading)),
                                cursor.isNull(capitalize) ? null : Boolean.valueOf(cursor.getInt(capitalize) != 0),
                                cursor.isNull(kerning) ? null : Integer.valueOf(cursor.getInt(kerning)),
                                cursor.isNull(color) ? null : cursor.getString(color),
                                cursor.isNull(lowercase) ? null : Boolean.valueOf(cursor.getInt(lowercase) != 0)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Theme>> observeThemeColors(int themeId) {
        // Returns the theme and every theme whose parent_id is that id, ordered by position;
        // expand binds themeId to both placeholders.
        return observe(new ThemeListQuery(this, expand("SELECT * FROM themes WHERE id = :themeId OR parent_id = :themeId ORDER BY position", "themeId", themeId)));
    }
}
