/*
 * Creates the app-wide objects once when the process starts and hands them out through one
 * component. onCreate first starts the NoHttp library, then wires Dagger factories by hand from
 * the ApplicationModule. The context and the names feed the database helper and the preferences,
 * those feed the two stores, and the stores plus a context holder feed AppDataManager, which is
 * exposed as DataManager. Each DoubleCheck wrapper builds its object on the first get and returns
 * that same instance afterwards, so nothing is built until getDataManager is first called.
 */
package com.dallavan.jktandroid;

import android.app.Application;
import android.content.Context;

import com.dallavan.jktandroid.data.AppDataManager;
import com.dallavan.jktandroid.data.AppDataManager_Factory;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.data.api.AppContextHolder;
import com.dallavan.jktandroid.data.api.AppContextHolderFactory;
import com.dallavan.jktandroid.data.db.AppDbOpenHelper;
import com.dallavan.jktandroid.data.db.AppDbOpenHelperFactory;
import com.dallavan.jktandroid.data.db.DbStore;
import com.dallavan.jktandroid.data.db.GreenDaoStoreFactory;
import com.dallavan.jktandroid.data.prefs.UserPrefsFactory;
import com.dallavan.jktandroid.data.prefs.UserStore;
import com.dallavan.jktandroid.di.component.ApplicationComponent;
import com.dallavan.jktandroid.di.providers.ApplicationContextFactory;
import com.dallavan.jktandroid.di.providers.ApplicationModule;
import com.dallavan.jktandroid.di.providers.DataManagerFactory;
import com.dallavan.jktandroid.di.providers.DatabaseNameFactory;
import com.dallavan.jktandroid.di.providers.DbStoreFactory;
import com.dallavan.jktandroid.di.providers.UserStoreFactory;
import com.dallavan.jktandroid.di.providers.PreferenceNameFactory;
import com.yanzhenjie.nohttp.NoHttp;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

/**
 * Application: builds the application-wide graph (the singletons of ApplicationModule) that every
 * screen's component takes its DataManager from.
 */
public class App extends Application {
    /**
     * Null until onCreate runs; screens read it through getAppComponent.
     */
    private ApplicationComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first in onCreate, before the object graph is wired.
        NoHttp.initialize(this);
        ApplicationModule module = new ApplicationModule(this);
        Provider<Context> context = ApplicationContextFactory.create(module);
        // Wrapped in DoubleCheck so the database store built from it shares one open helper; noOp
        // means no members are injected after construction.
        Provider<AppDbOpenHelper> dbOpenHelper = DoubleCheck.provider(AppDbOpenHelperFactory.create(
                MembersInjectors.<AppDbOpenHelper>noOp(), context, DatabaseNameFactory.create(module)));
        Provider<DbStore> dbStore = DoubleCheck.provider(DbStoreFactory.create(module, GreenDaoStoreFactory.create(dbOpenHelper)));
        Provider<UserStore> userStore = DoubleCheck.provider(UserStoreFactory.create(module,
                DoubleCheck.provider(UserPrefsFactory.create(context, PreferenceNameFactory.create(module)))));
        Provider<AppContextHolder> contextHolder = DoubleCheck.provider(AppContextHolderFactory.create(context));
        // Takes the memoized providers, not instances, so the stores are created only when
        // AppDataManager itself is built.
        Provider<AppDataManager> appDataManager = DoubleCheck.provider(AppDataManager_Factory.create(context, dbStore, userStore, contextHolder));
        final Provider<DataManager> dataManager = DoubleCheck.provider(DataManagerFactory.create(module, appDataManager));
        appComponent = new ApplicationComponent() {
            @Override
            public DataManager getDataManager() {
                // The first call runs the whole chain of factories; later calls return the cached
                // DataManager.
                return dataManager.get();
            }
        };
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }
}
