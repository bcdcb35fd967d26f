/*
 * A question presenter with no methods of its own: the injected activity Context and the
 * DataManager go straight to BasePresenter.
 */
package com.dallavan.jktandroid.ui.question;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;

import javax.inject.Inject;

public class QuestionPresenterImpl<V extends QuestionView> extends BasePresenter<V>
        implements QuestionPresenter<V> {

    @Inject
    public QuestionPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

}
