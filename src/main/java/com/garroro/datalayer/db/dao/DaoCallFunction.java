/*
 * Packs one of three DAO calls into a Function1 whose argument is the Kotlin Continuation, so the
 * call can run later with the captured dao and parameter. The id chosen at construction picks the
 * call, and invoke returns whatever that call returns.
 */
package com.garroro.datalayer.db.dao;

import com.garroro.datalayer.enums.WidgetLocations;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.model.CurrentTheme;

import java.util.List;

public final class DaoCallFunction implements Function1 {
    public final Object $dao;
    public final int $id;
    public final Object $param;

    public DaoCallFunction(int id, Object dao, Object param) {
        this.$id = id;
        this.$dao = dao;
        this.$param = param;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.$id;
        Object param = this.$param;
        Object dao = this.$dao;
        // Any id other than 0 or 1 falls to the widget lookup. Each branch casts $dao and $param
        // to its own types, so a mismatched id and argument pair throws ClassCastException.
        switch (id) {
            case 0: {
                CurrentThemeDao themeDao = (CurrentThemeDao) dao;
                CurrentTheme theme = (CurrentTheme) param;
                Continuation continuation = (Continuation) obj;
                return CurrentThemeDao2.DefaultImpls.updateTheme(themeDao, theme, continuation);
            }
            case 1: {
                InvitesDaoImpl invitesDao = (InvitesDaoImpl) dao;
                List list = (List) param;
                Continuation continuation = (Continuation) obj;
                return InvitesDao.DefaultImpls.updateData(invitesDao, list, continuation);
            }
            default: {
                WidgetTypesDaoImpl widgetDao = (WidgetTypesDaoImpl) dao;
                WidgetLocations locations = (WidgetLocations) param;
                Continuation continuation = (Continuation) obj;
                // Builds the argument by putting % on both sides of the enum constant's name; for
                // example, a constant named HOME gives "%HOME%".
                return widgetDao.getByLocation("%" + locations.name() + "%", continuation);
            }
        }
    }
}
