/*
 * View contract that receives the loaded tag beans to show for selection.
 */
package com.dallavan.jktandroid.ui.label;

import com.dallavan.jktandroid.bean.TTKTagsBean;
import com.dallavan.jktandroid.ui.base.MvpView;

import java.util.List;

public interface LabelView extends MvpView {
    void showTags(List<TTKTagsBean> tags);
}
