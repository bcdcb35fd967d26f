/*
 * Binds the views of RecordActivity's layout to its fields and wires two click handlers, then
 * returns an unbinder that undoes both. bind looks up each required view in source, casts it to
 * the field's type and assigns it. For the record button and the back button it also keeps the
 * view on the unbinder and attaches a listener that calls back into the activity. Calling unbind
 * on the returned object nulls every field bind assigned and removes those two listeners, and it
 * may be called only once.
 */
package com.dallavan.jktandroid.ui.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class RecordActivity$$ViewBinder<T extends RecordActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the two clickable views can be stored on it as they are
        // found.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws with the description string when the id is absent from source,
        // so a layout missing any of these ids stops binding at that view; castView then casts the
        // view to the field's declared type.
        target.mToolbarTitleTv = finder.castView(finder.findRequiredView(
                source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"),
                R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
        target.mToolbarTextMenuBtn = finder.castView(finder.findRequiredView(
                source, R.id.toolbarTextMenuBtn, "field 'mToolbarTextMenuBtn'"),
                R.id.toolbarTextMenuBtn, "field 'mToolbarTextMenuBtn'");
        target.mToolbar = finder.castView(finder.findRequiredView(
                source, R.id.toolbar, "field 'mToolbar'"),
                R.id.toolbar, "field 'mToolbar'");
        target.mRecordRlv = finder.castView(finder.findRequiredView(
                source, R.id.record_rlv, "field 'mRecordRlv'"),
                R.id.record_rlv, "field 'mRecordRlv'");
        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names the field and the method.
        view = finder.findRequiredView(source, R.id.activity_record_btn_iv, "field 'mActivityRecordBtnIv' and method 'onRecordBtnClick'");
        target.mActivityRecordBtnIv = finder.castView(view,
                R.id.activity_record_btn_iv, "field 'mActivityRecordBtnIv'");

        // Kept on the unbinder because it has no other reference to this view when clearFields
        // later removes the listener.
        unbinder.recordBtnView = view;
        // The debouncing listener drops clicks that follow one another too quickly, so a quick
        // double tap reaches onRecordBtnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecordBtnClick();
            }
        });


        target.mActivityRecordLongtimeTv = finder.castView(finder.findRequiredView(
                source, R.id.activity_record_longtime_tv, "field 'mActivityRecordLongtimeTv'"),
                R.id.activity_record_longtime_tv, "field 'mActivityRecordLongtimeTv'");
        target.mActivityRecordTimeChronometer = finder.castView(finder.findRequiredView(
                source, R.id.activity_record_time_chronometer, "field 'mActivityRecordTimeChronometer'"),
                R.id.activity_record_time_chronometer, "field 'mActivityRecordTimeChronometer'");
        target.mActivityRecordIngRl = finder.castView(finder.findRequiredView(
                source, R.id.activity_record_ing_rl, "field 'mActivityRecordIngRl'"),
                R.id.activity_record_ing_rl, "field 'mActivityRecordIngRl'");
        target.mActivityRecordMicIc = finder.castView(finder.findRequiredView(
                source, R.id.activity_record_mic_ic, "field 'mActivityRecordMicIc'"),
                R.id.activity_record_mic_ic, "field 'mActivityRecordMicIc'");
        target.mActivityRecordInfoTv = finder.castView(finder.findRequiredView(
                source, R.id.activity_record_info_tv, "field 'mActivityRecordInfoTv'"),
                R.id.activity_record_info_tv, "field 'mActivityRecordInfoTv'");

        view = finder.findRequiredView(
                source, R.id.activity_record_back_iv, "field 'mActivityRecordBackIv' and method 'onBackToRecordClick'");
        target.mActivityRecordBackIv = finder.castView(view,
                R.id.activity_record_back_iv, "field 'mActivityRecordBackIv'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackToRecordClick();
            }
        });

        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can supply its own unbinder subclass; bind uses
     * whatever this returns.
     */
    protected ActivityUnbinder<T> createUnbinder(
            T target) {
        return new ActivityUnbinder<T>(target);
    }

    protected static class ActivityUnbinder<T extends RecordActivity>
            implements Unbinder {
        private T target;

        View recordBtnView;
        View backView;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the already-unbound flag: it is nulled after clearing, so a second
            // unbind throws instead of touching the fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        /**
         * Removes the two listeners through the views saved during bind and nulls every field bind
         * assigned, so the activity holds no view references afterwards.
         */
        protected void clearFields(T target) {
            target.mToolbarTitleTv = null;
            target.mToolbarTextMenuBtn = null;
            target.mToolbar = null;
            target.mRecordRlv = null;

            recordBtnView.setOnClickListener(null);
            target.mActivityRecordBtnIv = null;
            target.mActivityRecordLongtimeTv = null;
            target.mActivityRecordTimeChronometer = null;
            target.mActivityRecordIngRl = null;
            target.mActivityRecordMicIc = null;
            target.mActivityRecordInfoTv = null;

            backView.setOnClickListener(null);
            target.mActivityRecordBackIv = null;
        }
    }
}
