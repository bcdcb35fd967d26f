/*
 * Operations the course screen asks of its presenter: load an event's detail, and start or stop
 * audio.
 */
package com.dallavan.jktandroid.ui.course;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface CourseMvpPresenter<V extends CourseView> extends MvpPresenter<V> {
    void playAudio(String filePath);

    void loadCourseDetail(String eventId);

    void stopAudio();
}
