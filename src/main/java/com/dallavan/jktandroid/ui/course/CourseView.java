/*
 * Callbacks the presenter makes on the course screen: deliver the detail entries and start
 * playback progress.
 */
package com.dallavan.jktandroid.ui.course;

import com.dallavan.jktandroid.bean.TTKDetailBean;
import com.dallavan.jktandroid.ui.base.MvpView;

import java.util.List;

public interface CourseView extends MvpView {
    void showCourses(List<TTKDetailBean> beanList);

    void startProgressTimer();
}
