/*
 * Connects a ModifyInfoActivity's view fields to views found by id in source. It also hooks a
 * TextWatcher onto the edit text that forwards afterTextChanged to the activity. It returns a
 * ViewUnbinder that holds the edit text and watcher; unbind clears the fields and removes the
 * watcher, and a second unbind throws IllegalStateException.
 */
package com.dallavan.jktandroid.ui.modifyInfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class ModifyInfoActivity$$ViewBinder<T extends ModifyInfoActivity> implements ViewBinder<T> {
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewUnbinder<T> viewUnbinder = createUnbinder(target);
        target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        // findRequiredView throws when the id is absent instead of returning null. The description
        // names both the field and the method, so that error says what needs the view.
        View view = finder.findRequiredView(source, R.id.activity_modify_info_et, "field 'mActivityModifyInfoEt' and method 'afterTextChanged'");
        target.mActivityModifyInfoEt = finder.castView(view, R.id.activity_modify_info_et, "field 'mActivityModifyInfoEt'");
        // The edit text and its watcher are kept on the unbinder so unbindViews can remove that
        // exact watcher later.
        viewUnbinder.view = view;
        ((TextView) view).addTextChangedListener(viewUnbinder.watcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only the after-change callback is forwarded; the other two callbacks are empty.
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        });
        target.mToolbarTextMenuBtn = finder.castView(finder.findRequiredView(source, R.id.toolbarTextMenuBtn, "field 'mToolbarTextMenuBtn'"), R.id.toolbarTextMenuBtn, "field 'mToolbarTextMenuBtn'");
        return viewUnbinder;
    }

    /**
     * Overridable hook so a subclass binder can supply its own unbinder.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends ModifyInfoActivity> implements Unbinder {
        View view;
        TextWatcher watcher;
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * target serves as the bound flag: it is nulled after the first unbind, so a repeat call
         * hits the exception.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.mToolbarTitleTv = null;
            target.mToolbar = null;
            ((TextView) this.view).removeTextChangedListener(this.watcher);
            target.mActivityModifyInfoEt = null;
            target.mToolbarTextMenuBtn = null;
        }
    }
}
