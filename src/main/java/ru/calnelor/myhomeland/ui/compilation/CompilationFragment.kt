/*
 * Shows the visible, unexpired compilations in a vertical list under a toolbar whose menu actions
 * are all hidden. The fragment observes the view model's list, passes it to the adapter, and
 * toggles the progress bar and the empty-state view. It asks the view model to attach its database
 * listener on each start and to detach it when the view is destroyed.
 */
package ru.calnelor.myhomeland.ui.compilation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentCompilationBinding
import ru.calnelor.myhomeland.ui.compilation.adapter.CompilationAdapter
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast

class CompilationFragment : Fragment() {

    lateinit var binding: FragmentCompilationBinding
    private lateinit var viewModel: CompilationViewModel
    private lateinit var adapter: CompilationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Only a false result produces a toast saying the connection could not be established; a
        // true result does nothing.
        val onConnectionListener: InternetCheck.Consumer = InternetCheck.Consumer {
            if (it == false) {
                context?.longToast("Не удалось установить соединение")
            }
        }
        InternetCheck(onConnectionListener)


        viewModel = ViewModelProvider(this).get(CompilationViewModel::class.java)
        // The observer is registered before binding and adapter are assigned; this works because
        // LiveData delivers values only once the view lifecycle is started, after onCreateView has
        // returned.
        viewModel.itemsCompil.observe(viewLifecycleOwner) {
            adapter.refresh(it)
            binding.progressBar.visibility = View.GONE
            // An empty list, including one where every compilation is hidden or expired, shows the
            // empty-state view in place of the rows.
            if (it.isEmpty()) {
                binding.empty.visibility = View.VISIBLE
            } else {
                binding.empty.visibility = View.GONE
            }
        }

        binding = FragmentCompilationBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        initToolBar()
        initRecyclerView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Attaches the database listener each time the fragment starts; its results arrive through
        // itemsCompil.
        viewModel.setUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.removeListener()
    }

    private fun initRecyclerView() {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // Set CompilationAdapter to RecyclerView
        adapter = CompilationAdapter(
            fragment = this@CompilationFragment,
            viewModel = viewModel
        )
        binding.recycler.adapter = adapter
    }

    // Toolbar
    private fun initToolBar() {
        // The shared main menu is inflated and then its add, search and logout items are hidden,
        // leaving only the title.
        binding.toolbar.inflateMenu(R.menu.toolbar_main_menu)
        binding.toolbar.run {
            title = "Подборки"
            with(menu) {
                val addMenuItem = this.findItem(R.id.action_add)
                val searchMenuItem = this.findItem(R.id.action_search)
                val logOutMenuItem = this.findItem(R.id.action_logout)
                searchMenuItem.isVisible = false
                logOutMenuItem.isVisible = false
                addMenuItem.isVisible = false

            }
        }
    }

    companion object {
        fun newInstance() = CompilationFragment().apply {
            arguments = Bundle()
        }
    }


}
