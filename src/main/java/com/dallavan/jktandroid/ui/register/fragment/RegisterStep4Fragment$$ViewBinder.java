/*
 * Looks up the five views of the fourth registration screen in a source, stores them in the
 * fragment's fields, and routes their events to fragment methods: after-change text events from
 * three edit fields, and clicks from the submit button and the "later" text link, which both go to
 * onRegisterNextBtnClick. Every view and watcher it attaches is recorded in a FragmentUnbinder,
 * which bind returns so the caller can later detach exactly those listeners and clear the fields.
 * bind must run before unbind, and unbind may run only once.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class RegisterStep4Fragment$$ViewBinder<T extends RegisterStep4Fragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each view and watcher can be stored in it as it is
        // attached; createUnbinder is protected so a subclass can supply its own unbinder type.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the source; the description string
        // names the field and method for that failure message.
        View view = finder.findRequiredView(source, R.id.register_edit_jobtitle_et, "field 'mRegisterEditJobtitleEt' and method 'afterJobTitleTextChanged'");
        target.mRegisterEditJobtitleEt = finder.castView(view, R.id.register_edit_jobtitle_et, "field 'mRegisterEditJobtitleEt'");
        // The raw view is kept because unbind clears the fragment's field but still needs the view
        // to remove its watcher.
        unbinder.jobTitleView = view;
        ((TextView) view).addTextChangedListener(unbinder.jobTitleWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only after-change events are forwarded; the before and on-change callbacks are
            // deliberately empty.
            public void afterTextChanged(Editable editable) {
                target.afterJobTitleTextChanged(editable);
            }
        });
        view = finder.findRequiredView(source, R.id.register_edit_like_et, "field 'mRegisterEditLikeEt' and method 'afterLikeTextChanged'");
        target.mRegisterEditLikeEt = finder.castView(view, R.id.register_edit_like_et, "field 'mRegisterEditLikeEt'");
        unbinder.likeView = view;
        ((TextView) view).addTextChangedListener(unbinder.likeWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                target.afterLikeTextChanged(editable);
            }
        });
        view = finder.findRequiredView(source, R.id.register_edit_scheduling_et, "field 'mRegisterEditSchedulingEt' and method 'afterSchedulingTextChanged'");
        target.mRegisterEditSchedulingEt = finder.castView(view, R.id.register_edit_scheduling_et, "field 'mRegisterEditSchedulingEt'");
        unbinder.schedulingView = view;
        ((TextView) view).addTextChangedListener(unbinder.schedulingWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                target.afterSchedulingTextChanged(editable);
            }
        });
        // The same view lookup pattern as above, but with a click listener instead of a text
        // watcher.
        view = finder.findRequiredView(source, R.id.register_submit_info_btn, "field 'mRegisterSubmitInfoBtn' and method 'onRegisterNextBtnClick'");
        target.mRegisterSubmitInfoBtn = finder.castView(view, R.id.register_submit_info_btn, "field 'mRegisterSubmitInfoBtn'");
        unbinder.submitView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so one tap yields one submit call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onRegisterNextBtnClick(v);
            }
        });
        // The "later" link shares the submit button's handler; the fragment tells the two apart by
        // view id.
        view = finder.findRequiredView(source, R.id.register_submit_info_latter_tv, "field 'mRegisterSubmitInfoLatterTv' and method 'onRegisterNextBtnClick'");
        target.mRegisterSubmitInfoLatterTv = finder.castView(view, R.id.register_submit_info_latter_tv, "field 'mRegisterSubmitInfoLatterTv'");
        unbinder.laterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onRegisterNextBtnClick(v);
            }
        });
        // The returned unbinder is the only handle for removing these listeners.
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    /**
     * Holds exactly the views and watchers bind attached, plus the target, which is nulled after
     * the first unbind so a second call is detected.
     */
    protected static class FragmentUnbinder<T extends RegisterStep4Fragment> implements Unbinder {
        View jobTitleView;
        TextWatcher jobTitleWatcher;
        View likeView;
        TextWatcher likeWatcher;
        View schedulingView;
        TextWatcher schedulingWatcher;
        View submitView;
        View laterView;
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind sees the null target and throws rather than removing listeners
            // twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed from the stored view objects first, then each fragment field is
         * nulled so the fragment no longer references the views.
         */
        protected void unbind(T target) {
            ((TextView) jobTitleView).removeTextChangedListener(jobTitleWatcher);
            target.mRegisterEditJobtitleEt = null;
            ((TextView) likeView).removeTextChangedListener(likeWatcher);
            target.mRegisterEditLikeEt = null;
            ((TextView) schedulingView).removeTextChangedListener(schedulingWatcher);
            target.mRegisterEditSchedulingEt = null;
            // Setting the click listener to null removes the debouncing handler from both
            // clickable views.
            submitView.setOnClickListener(null);
            target.mRegisterSubmitInfoBtn = null;
            laterView.setOnClickListener(null);
            target.mRegisterSubmitInfoLatterTv = null;
        }
    }
}
