/*
 * Shows one intro page and the ad that goes with it. newInstance packs the image, title,
 * description and page index into the arguments. onViewCreated reads them back, loads the image,
 * sets the title and uses the image id and index to choose which parts of the layout are visible.
 * The Next button reports the following index to the callback. On each resume, onResume picks an
 * ad: a full-screen native ad when the image id is 0, otherwise a native ad for indexes 0, 2 and 3
 * from the provider that RemoteConfig.NATIVE_INTRO_2004 selects, with flags kept on Admod deciding
 * whether a show is the first one.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galnero.phone.by.clap.finder.lostphone.R
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod
import com.galnero.phone.by.clap.finder.lostphone.ads.AdsManagerMax
import com.galnero.phone.by.clap.finder.lostphone.ads.RemoteConfig
import com.galnero.phone.by.clap.finder.lostphone.callBack.IntroCallBack
import com.galnero.phone.by.clap.finder.lostphone.databinding.ItemViewPagerBinding
import com.galnero.phone.by.clap.finder.lostphone.view.adapter.ViewPager2Adapter

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * the fragment framework uses to recreate the page.
 */
class IntroFragment(private val callBack: IntroCallBack? = null) : Fragment() {

    /**
     * The binding is inflated once per fragment instance, so every onCreateView call returns the
     * same root view.
     */
    private val binding by lazy {
        ItemViewPagerBinding.inflate(layoutInflater)
    }
    /**
     * Image resource id. A value of 0 marks a full-screen ad page, which hides the content layout
     * and shows the full-screen ad container instead.
     */
    private var bgId = 0
    private var text = 0
    private var content = 0
    /**
     * Page index in the pager. It selects the dot image, the Lottie view, the ad branch and the
     * value sent when Next is tapped.
     */
    private var position = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fallbacks apply only when arguments is null. When arguments are present, a missing
        // key reads as 0 through Bundle.getInt's default.
        bgId = arguments?.getInt("id") ?: R.drawable.ic_intro_1
        text = arguments?.getInt("text") ?: R.string.txt_title1
        content = arguments?.getInt("content") ?: R.string.txt_des
        position = arguments?.getInt("position") ?: 0

        Glide.with(requireActivity())
            .load(bgId)
            .into(binding.ivIntro)

        // A text id of 0 hides the title instead of setting it.
        if (text != 0) {
            binding.tvTitle.setText(text)
            binding.tvTitle.visibility = View.VISIBLE

        } else {
            binding.tvTitle.visibility = View.GONE
        }

        if (bgId == 0) {
            //full screen
            binding.layoutContent.visibility = View.GONE

        } else {
            //native
            binding.layoutContent.visibility = View.VISIBLE
        }

        // Only the page at index 1 shows the Lottie view.
        if (position == 1) {
            binding.lottieView.visibility = View.VISIBLE
        } else {
            binding.lottieView.visibility = View.GONE
        }
        // Indexes 2 and 3 share the third dot image, and any other index leaves the dot image
        // unchanged.
        when (position) {
            0 -> {
                binding.tabDots.setImageResource(R.drawable.ic_dot_1)
            }

            1 -> {
                binding.tabDots.setImageResource(R.drawable.ic_dot_2)
            }

            2 -> {
                binding.tabDots.setImageResource(R.drawable.ic_dot_3)
            }

            3 -> {
                binding.tabDots.setImageResource(R.drawable.ic_dot_3)
            }
        }

        binding.tvNext.setOnClickListener {
            // Passes the index of the page after this one. A page the system recreated has no
            // callBack and uses the one of its pager's adapter.
            (callBack ?: ((view.parent?.parent as? RecyclerView)?.adapter as? ViewPager2Adapter)?.callBack)
                ?.onClick(position + 1)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("TAG======", "onResume: intro")
        // This runs on every resume, so the ad is requested again each time the page comes back.
        // The flag lives on Admod and is shared by every IntroFragment. Only the first resume that
        // finds it false takes the loadAndShowNativeFullScreen path, and every later one takes the
        // NoShimmer variant.
        if (bgId == 0) {
            binding.flNativeFullScreen.visibility = View.VISIBLE
            if (!Admod.isFirstShowNativeFullScreen) {
                Admod.isFirstShowNativeFullScreen = true
                Admod.loadAndShowNativeFullScreen(
                    requireActivity(), binding.flNativeFullScreen,
                    Admod.NATIVE_FULL_SCREEN_INTRO
                )
            } else {
                Admod.loadAndShowNativeFullScreenNoShimmer(
                    requireActivity(), binding.flNativeFullScreen,
                    Admod.NATIVE_FULL_SCREEN_INTRO
                )
            }

        } else {
            // Pages with an image hide the full-screen container. For indexes 0, 2 and 3 they show
            // the native container, while index 1 and any other index hide it.
            AdsManagerMax.gone(binding.flNativeFullScreen)
            when (position) {
                0,2,3-> {
                    binding.nativeAds.visibility = View.VISIBLE
                    // A value of "1" loads through Admod and "2" through AdsManagerMax. Any other
                    // value hides the native container.
                    if (RemoteConfig.NATIVE_INTRO_2004 == "1") {
                        when (position) {
                            0 -> {
                                if (!Admod.isFirstShowNative) {
                                    Admod.isFirstShowNative = true
                                    Admod.showAdNativeWithSize(
                                        requireActivity(), binding.nativeAds,
                                        Admod.NATIVE_INTRO
                                    )
                                } else {
                                    Admod.loadAndShowNativeNoShimmer(
                                        requireActivity(), binding.nativeAds,
                                        Admod.NATIVE_INTRO
                                    )
                                }
                            }

                            else -> {
                                // Pages 2 and 3 share isFirstShowNative2, so whichever resumes
                                // first calls showAdNativeWithSize. For example, page 2 then page
                                // 3 gives showAdNativeWithSize on 2 and loadAndShowNativeNoShimmer
                                // on 3, and every later resume of either page uses the latter.
                                if (!Admod.isFirstShowNative2) {
                                    Admod.isFirstShowNative2 = true
                                    Admod.showAdNativeWithSize(
                                        requireActivity(),
                                        binding.nativeAds,
                                        Admod.NATIVE_INTRO
                                    )
                                } else {
                                    Admod.loadAndShowNativeNoShimmer(
                                        requireActivity(),
                                        binding.nativeAds,
                                        Admod.NATIVE_INTRO
                                    )
                                }
                            }
                        }
                    }else if (RemoteConfig.NATIVE_INTRO_2004 == "2") {


                        when (position) {
                            0 -> {
                                // This branch still reads and sets the Admod flags, so a first
                                // show counted under one config value also counts under the other.
                                if (!Admod.isFirstShowNative) {
                                    Admod.isFirstShowNative = true
                                    AdsManagerMax.showNativeBottom(
                                        requireActivity(), binding.nativeAds, AdsManagerMax.NATIVE_INTRO
                                    )
                                } else {
                                    AdsManagerMax.loadAndShowNativeNoShimmer(
                                        requireActivity(), binding.nativeAds, AdsManagerMax.NATIVE_INTRO
                                    )
                                }
                            }

                            else -> {
                                if (!Admod.isFirstShowNative2) {
                                    Admod.isFirstShowNative2 = true
                                    AdsManagerMax.showNativeBottom(
                                        requireActivity(),
                                        binding.nativeAds,
                                        AdsManagerMax.NATIVE_INTRO
                                    )
                                } else {
                                    AdsManagerMax.loadAndShowNativeNoShimmer(
                                        requireActivity(),
                                        binding.nativeAds,
                                        AdsManagerMax.NATIVE_INTRO
                                    )
                                }
                            }
                        }
                    } else {
                        binding.nativeAds.visibility = View.GONE
                    }
                }
                else -> {
                    binding.nativeAds.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bgId: Int, text: Int, content: Int, position: Int, callBack: IntroCallBack): IntroFragment {
            val bundle = Bundle()
            bundle.putInt("id", bgId)
            bundle.putInt("text", text)
            bundle.putInt("content", content)
            bundle.putInt("position", position)
            // The callback travels through the constructor, not the bundle. The bundle keys must
            // match the ones onViewCreated reads.
            return IntroFragment(callBack).apply {
                arguments = bundle
            }
        }
    }
}
