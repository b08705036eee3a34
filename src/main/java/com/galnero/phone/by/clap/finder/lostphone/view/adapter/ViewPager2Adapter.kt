/*
 * Builds the intro pager's pages from a list of Introduction entries, one page per entry. Each
 * page is a new IntroFragment given that entry's image, title and description, its index, and the
 * shared callback.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galnero.phone.by.clap.finder.lostphone.callBack.IntroCallBack
import com.galnero.phone.by.clap.finder.lostphone.model.Introduction
import com.galnero.phone.by.clap.finder.lostphone.view.fragment.IntroFragment

class ViewPager2Adapter (
    fragmentActivity: FragmentActivity,
    private var listIntro: ArrayList<Introduction>,
    val callBack: IntroCallBack
) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * position stays below listIntro.size because getItemCount reports that size.
     */
    override fun createFragment(position: Int): Fragment {
        return IntroFragment.newInstance(
            listIntro[position].imageId,
            listIntro[position].title,
            listIntro[position].description,
            position,
            callBack
        )
    }

    override fun getItemCount(): Int {
        return listIntro.size
    }

}
