/*
 * Opens the greenDAO database under the injected name using the application context. Schema
 * creation and upgrades come from DaoMaster.OpenHelper.
 */
package com.dallavan.jktandroid.data.db;

import android.content.Context;

import com.dallavan.jktandroid.data.db.greendb.DaoMaster;
import com.dallavan.jktandroid.di.ApplicationContext;
import com.dallavan.jktandroid.di.DatabaseInfo;

import org.greenrobot.greendao.database.Database;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDbOpenHelper extends DaoMaster.OpenHelper {

    @Inject
    public AppDbOpenHelper(@ApplicationContext Context context, @DatabaseInfo String dbName) {
        super(context, dbName);
    }

    /**
     * Migration hook. As written, it only passes all three arguments on to the parent.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
