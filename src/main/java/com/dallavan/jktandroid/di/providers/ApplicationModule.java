/*
 * Declares app-wide Dagger bindings built from one Application. It exposes the application as a
 * Context qualified with @ApplicationContext and as a plain Application. It supplies two name
 * strings under @DatabaseInfo and @PreferenceInfo. It also maps the DataManager, DbStore,
 * UserStore and ContextHolder interfaces, each marked @Singleton, to concrete classes that Dagger
 * constructs and passes in.
 */
package com.dallavan.jktandroid.di.providers;

import android.app.Application;
import android.content.Context;

import com.dallavan.jktandroid.data.api.AppContextHolder;
import com.dallavan.jktandroid.data.AppDataManager;
import com.dallavan.jktandroid.data.api.ContextHolder;
import com.dallavan.jktandroid.data.db.DbStore;
import com.dallavan.jktandroid.data.db.GreenDaoStore;
import com.dallavan.jktandroid.data.prefs.UserPrefs;
import com.dallavan.jktandroid.data.prefs.UserStore;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ApplicationContext;
import com.dallavan.jktandroid.di.DatabaseInfo;
import com.dallavan.jktandroid.di.PreferenceInfo;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }


    @ApplicationContext
    @Provides
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    DbStore provideDbStore(GreenDaoStore dbStore) {
        return dbStore;
    }

    /**
     * Both name providers return String, so only their qualifiers tell them apart. An unqualified
     * String injection point matches neither of them.
     */
    @Provides
    @DatabaseInfo
    String provideDatabaseName() {
        return "jktandroid.db";
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return "jktandroid_pref";
    }

    @Provides
    @Singleton
    UserStore provideUserStore(UserPrefs userPrefs) {
        return userPrefs;
    }

    @Provides
    @Singleton
    ContextHolder provideContextHolder(AppContextHolder appContextHolder) {
        return appContextHolder;
    }
}
