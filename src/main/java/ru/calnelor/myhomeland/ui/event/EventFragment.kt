/*
 * Shows the event list and keeps it in step with EventViewModel. onCreateView wires things in
 * order: a connectivity check, the view model and its observer, injection through the App's user
 * component, then the binding, a vertical list and an EventAdapter given the column count and,
 * after layout, the list width. Each onStart calls setUp, which needs the injection already done.
 */
package ru.calnelor.myhomeland.ui.event

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.App
import ru.calnelor.myhomeland.databinding.FragmentEventBinding
import ru.calnelor.myhomeland.ui.event.adapter.EventAdapter
import ru.calnelor.myhomeland.utils.InternetCheck

class EventFragment : Fragment() {
    private lateinit var adapter: EventAdapter
    lateinit var eventViewModel: EventViewModel
    private lateinit var binding: FragmentEventBinding

    companion object {
        /**
         * Arguments are an empty bundle; nothing is read from it here.
         */
        fun newInstance(): EventFragment {
            val args = Bundle()

            val fragment = EventFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        InternetCheck(fun(it: Boolean?) {
            // Only false shows the toast; a null result shows nothing.
            if (it == false) {
                Toast.makeText(
                    context,
                    "Не удалось установить соединение",
                    Toast.LENGTH_LONG
                ).show()
            }
        })
        val viewModel = ViewModelProvider(this)[EventViewModel::class.java]
        // The observer reads adapter and binding, assigned further down; LiveData delivers only
        // once the view lifecycle has started. Each delivery hides the progress bar and shows the
        // empty view only for an empty list.
        viewModel.itemsEvent.observe(viewLifecycleOwner, { events ->
            adapter.refresh(events)
            binding.progressBar.visibility = View.GONE
            if (events.isEmpty()) {
                binding.empty.visibility = View.VISIBLE
            } else {
                binding.empty.visibility = View.GONE
            }
        })
        eventViewModel = viewModel
        (context?.applicationContext as App).appComponent.userManager().userComponent.inject(
            eventViewModel
        )
        binding = FragmentEventBinding.inflate(inflater)
        val columnsNumb = calculateNoOfColumns()
        binding.recycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = EventAdapter(this, eventViewModel,columnsNumb)
        binding.recycler.adapter = adapter
        // post waits until the recycler is laid out, so width holds the measured size instead of
        // 0.
        binding.recycler.post {
            adapter.param = binding.recycler.width
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        eventViewModel.setUp()
    }

    private fun calculateNoOfColumns(): Int {
        val displayMetrics: DisplayMetrics = requireContext().resources.displayMetrics
        val dpWidth: Float = displayMetrics.widthPixels / displayMetrics.density
        val scalingFactor = 180
        // Width in dp divided by 180, truncated, never below 2: 1080 px at density 2.75 is about
        // 392 dp, giving 2; 1440 px at density 2 is 720 dp, giving 4.
        val columnNoGrid = (dpWidth / scalingFactor).toInt()
        return if (columnNoGrid < 2) 2 else columnNoGrid
    }


}
