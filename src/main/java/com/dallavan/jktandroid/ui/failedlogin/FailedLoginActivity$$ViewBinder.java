/*
 * Butter Knife binder for FailedLoginActivity: bind finds the toolbar title TextView and the
 * Toolbar in the source, casts them and assigns them to the activity's fields, then returns an
 * unbinder that later nulls those same fields.
 */
package com.dallavan.jktandroid.ui.failedlogin;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class FailedLoginActivity$$ViewBinder<T extends FailedLoginActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with a message naming this field if the id is absent from the
        // inflated layout.
        target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        return unbinder;
    }

    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    protected static class ActivityUnbinder<T extends FailedLoginActivity> implements Unbinder {
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // An unbinder works only once, because it clears its target after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Clears the same two fields that bind assigns.
         */
        protected void unbindViews(T target) {
            target.mToolbarTitleTv = null;
            target.mToolbar = null;
        }
    }
}
