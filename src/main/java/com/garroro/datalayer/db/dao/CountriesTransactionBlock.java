package com.garroro.datalayer.db.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Holds the dao and the countries until withTransaction supplies the continuation, then runs the
 * interface's replace-all inside that transaction.
 */
public final class CountriesTransactionBlock implements Function1 {
    public final CountryDao dao;
    public final List countries;

    public CountriesTransactionBlock(CountryDao dao, List countries) {
        this.dao = dao;
        this.countries = countries;
    }

    @Override
    public final Object invoke(Object continuation) {
        return CountriesDao.DefaultImpls.updateData(this.dao, this.countries, (Continuation) continuation);
    }
}
