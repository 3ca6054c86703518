/*
 * Builds the suggestions screen from a toolbar that pops the back stack and a ViewPager2 tied to a
 * TabLayout. The titles list drives both the page count and the tab labels, and createFragment
 * maps a position to its page. The shared view model gets loadFilters in onStart and
 * removeListeners in onStop.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import ru.calnelor.myhomeland.databinding.FragmentProfileSuggestionBinding
import ru.calnelor.myhomeland.ui.profile.suggestion.add.SuggestionAddFragment
import ru.calnelor.myhomeland.ui.profile.suggestion.consideration.SuggestionConsiderationFragment
import ru.calnelor.myhomeland.ui.profile.suggestion.reject.SuggestionRejectedFragment

/**
 * Hosts the three suggestion tabs: 0 added, 1 under consideration, 2 rejected. The "position"
 * argument names the tab to open.
 */
class SuggestionFragment : Fragment() {

    companion object {
        /**
         * The Bundle is empty, so no position is set and the first tab opens.
         */
        fun newInstance() = SuggestionFragment().apply { arguments = Bundle() }
    }

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentProfileSuggestionBinding

    /**
     * Activity-scoped, the same instance the tabs read categories from.
     */
    private val viewModel: SuggestionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileSuggestionBinding.inflate(inflater)
        binding.toolbar.title.text = "Мои предложения"
        binding.toolbar.close.setOnClickListener {
            findNavController().popBackStack()
        }

        val titles = listOf("Добавленные", "На рассмотрении", "Отклонённые")
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            // Any position other than 0 or 1 falls to else, so adding a title without a new branch
            // shows another rejected page.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> SuggestionAddFragment.newInstance()
                1 -> SuggestionConsiderationFragment()
                else -> SuggestionRejectedFragment()
            }
        }
        // attach must run after the adapter is set, since the mediator reads the page count from
        // it.
        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // Jumps without animation. Missing arguments or a missing key give tab 0, and ViewPager2
        // clamps an out-of-range value to the last page.
        binding.viewpager.setCurrentItem(arguments?.getInt("position", 0) ?: 0, false)
        return binding.root
    }

    /**
     * Categories and regions are listened to only while this screen is started.
     */
    override fun onStart() {
        super.onStart()
        viewModel.loadFilters()
    }

    override fun onStop() {
        viewModel.removeListeners()
        super.onStop()
    }
}
