/*
 * Shows a full-screen, transparent dialog with a swipeable intro of six FragmentItem pages, a page
 * indicator and a skip button. The caller passes a starting circle x and the navigation bar's y
 * through newInstance. onCreate reads them back, onViewCreated builds the pager and indicator, and
 * onStart strips the window's dim and background. On each page change the indicator moves and a
 * circle in transparentCardView is centered on the bottom-navigation item that matches the page.
 * Reaching the sixth page or pressing skip dismisses the dialog.
 */
package ru.calnelor.myhomeland.ui.welcome

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentWelcomeScreenBinding

class WelcomeFragment : DialogFragment() {

    lateinit var binding: FragmentWelcomeScreenBinding
    /**
     * False until the first page-selection event, which places the circle at firstPos instead of
     * at a navigation item.
     */
    private var isDraw = false
    private val fragmentList = ArrayList<Fragment>()
    var firstPos: Float = -9999F
    /**
     * This vertical center is used for every circle position, the first one included.
     */
    var navViewY: Float = -9999F


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWelcomeScreenBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments. newInstance always sets them.
        firstPos = requireArguments().getFloat(FIRST_POSITION)
        navViewY = requireArguments().getFloat(NAVIGATION_VIEW_Y)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = IntroSliderAdapter(requireActivity()).apply viewPager@ {
            binding.vpIntroSlider.adapter = this@viewPager
            // Pages are numbered 1 to 6 while pager positions run 0 to 5, so page 6 sits at
            // position 5.
            fragmentList.run {
                addAll(
                    listOf(
                        FragmentItem.newInstance(1),
                        FragmentItem.newInstance(2),
                        FragmentItem.newInstance(3),
                        FragmentItem.newInstance(4),
                        FragmentItem.newInstance(5),
                        FragmentItem.newInstance(6)
                    )
                )
            }
            setFragmentList(fragmentList)
        }
        binding.indicatorLayout.run {
            // The last page is an empty placeholder, so it gets no indicator
            setIndicatorCount(adapter.itemCount - 1)
            selectCurrentPosition(0)
        }
        registerListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window settings are applied again each time the dialog
        // becomes visible.
        setWindowParams()
    }

    private fun setWindowParams() {
        // Clearing the dim, making the background transparent and matching the parent size lets
        // the dialog cover the whole screen while the activity stays visible through its
        // transparent parts.
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(android.graphics.Color.TRANSPARENT)
        )
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    private fun registerListeners() {
        binding.vpIntroSlider.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swiping onto the empty last page closes the dialog
                if (position == fragmentList.size - 1) dismiss()
                binding.indicatorLayout.selectCurrentPosition(position)
                // Only the first selection uses the passed-in position. Every later one follows
                // the navigation item for the page.
                if (!isDraw) {
                    binding.transparentCardView.setCircleCenter(firstPos, navViewY)
                    isDraw = true
                } else {
                    changeFocusedItem(position)
                }
            }
        })
        binding.buttonSkip.setOnClickListener {
            dismiss()
        }
    }

    private fun changeFocusedItem(position: Int) {
        // Positions 0 to 3 map to their own navigation items. Every other position, 4 included,
        // uses the profile item.
        val navPosition = when (position) {
            0 -> requireActivity().findViewById<View>(R.id.navigation_region)
            1 -> requireActivity().findViewById<View>(R.id.navigation_compilation)
            2 -> requireActivity().findViewById<View>(R.id.navigation_map)
            3 -> requireActivity().findViewById<View>(R.id.navigation_routes)
            else -> requireActivity().findViewById<View>(R.id.navigation_profile)
        }
        // Centers the circle on the item horizontally. With x 200 and width 101 the result is 200
        // + 50 = 250, because width / 2 is integer division.
        val x = navPosition.x + navPosition.width / 2
        binding.transparentCardView.setCircleCenter(x, navViewY)
    }

    companion object {
        /**
         * Both values default to -9999F when the caller leaves them out.
         */
        fun newInstance(firstPos: Float = -9999F, navViewY: Float = -9999F) =
            WelcomeFragment().apply {
                arguments = Bundle().apply {
                    putFloat(FIRST_POSITION, firstPos)
                    putFloat(NAVIGATION_VIEW_Y, navViewY)
                }
            }

        private const val FIRST_POSITION = "firstPos"
        private const val NAVIGATION_VIEW_Y = "navViewY"

    }
}
