/*
 * Pager adapter whose pages come straight from AllAwardFragment's allFragmentList; the count and
 * each page are read from that list on every call, so each element must be an AwardLetter_Fragment
 * or getItem throws a ClassCastException.
 */
package com.example.mtw.activity;

import com.example.mtw.fragment.AwardLetter_Fragment;

class AwardPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final AllAwardFragment fragment;

    public AwardPagerAdapter(AllAwardFragment fragment, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.allFragmentList.size();
    }

    @Override
    public AwardLetter_Fragment getItem(int position) {
        return (AwardLetter_Fragment) fragment.allFragmentList.get(position);
    }
}
