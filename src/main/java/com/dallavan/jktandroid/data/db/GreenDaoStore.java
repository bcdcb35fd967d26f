/*
 * On construction, opens the helper's writable database and keeps one greenDAO session created on
 * it.
 */
package com.dallavan.jktandroid.data.db;

import com.dallavan.jktandroid.data.db.greendb.DaoMaster;
import com.dallavan.jktandroid.data.db.greendb.DaoSession;

import javax.inject.Inject;

public class GreenDaoStore implements DbStore {

    private final DaoSession session;

    @Inject
    public GreenDaoStore(AppDbOpenHelper dbOpenHelper) {
        // getWritableDb() opens or creates the database file at this point, so constructing the
        // store does disk work and can trigger schema creation or an upgrade.
        DaoMaster daoMaster = new DaoMaster(dbOpenHelper.getWritableDb());
        session = daoMaster.newSession();
    }
}
