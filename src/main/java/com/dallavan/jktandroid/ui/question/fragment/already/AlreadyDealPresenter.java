/*
 * Presenter operations for the handled list: load the list, play a voice clip from its URL, and
 * stop playback.
 */
package com.dallavan.jktandroid.ui.question.fragment.already;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface AlreadyDealPresenter<V extends AlreadyDealView> extends MvpPresenter<V>  {

    void playVoice(final String voiceUrl);

    void loadDealList();

    void stopVoice();
}
