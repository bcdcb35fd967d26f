/*
 * A two-page pager: page 0 shows pending questions and page 1 handled ones. Tab titles come from a
 * caller-supplied array. The title setters write into that array in place, so a tab strip shows a
 * new title only when it reads page titles again.
 */
package com.dallavan.jktandroid.ui.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallavan.jktandroid.ui.base.BaseFragment;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealFragment;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentFragment;

public class QuestionAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so the setters also change the caller's array. It must have at least two
     * entries for getPageTitle and both setters.
     */
    private String[] titles;
    public QuestionAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // FragmentPagerAdapter calls getItem only when it has no fragment for that position yet.
        // Any position other than 0 or 1 falls back to the pending page.
        switch (position){
            case 0:
                fragment = new PendingTreatmentFragment();
                break;
            case 1:
                fragment = new AlreadyDealFragment();
                break;
            default:
                fragment = new PendingTreatmentFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two, which matches the two cases in getItem and the two title setters.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void setFirstTitle(String title){
        this.titles[0] = title;
    }
    public void setSecondTitle(String title){
        this.titles[1] = title;
    }
}
