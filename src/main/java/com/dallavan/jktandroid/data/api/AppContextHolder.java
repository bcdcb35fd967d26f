/*
 * Holds one Context, injected as the application context, that can be read or replaced later. The
 * @Singleton scope lets a Dagger component share one holder.
 */
package com.dallavan.jktandroid.data.api;

import android.content.Context;

import com.dallavan.jktandroid.di.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppContextHolder implements ContextHolder {

    private Context context;

    @Inject
    public AppContextHolder(@ApplicationContext Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The holder can be shared, so replacing the context changes what every caller sees from
     * getContext().
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
