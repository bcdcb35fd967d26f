package com.dallavan.jktandroid.di.component;

import com.dallavan.jktandroid.data.DataManager;

/**
 * The application-wide graph that App builds; each screen's component takes its DataManager from it.
 */
public interface ApplicationComponent {
    DataManager getDataManager();
}
