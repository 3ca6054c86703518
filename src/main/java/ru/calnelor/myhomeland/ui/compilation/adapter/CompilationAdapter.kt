/*
 * Displays compilation items in a RecyclerView and routes taps on them. Each row is bound through
 * data binding in ViewHolder.bind. A tap first runs InternetCheck, then either navigates to the
 * description screen with the item in a bundle or shows a toast. Rows slide in the first time
 * their position is reached, tracked in lastPosition, and refresh swaps the list that every method
 * reads.
 */
package ru.calnelor.myhomeland.ui.compilation.adapter

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemCompilationBinding
import ru.calnelor.myhomeland.model.CompilationItem
import ru.calnelor.myhomeland.ui.compilation.CompilationDiffCallback
import ru.calnelor.myhomeland.ui.compilation.CompilationFragment
import ru.calnelor.myhomeland.ui.compilation.CompilationViewModel
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast

class CompilationAdapter(
    val fragment: CompilationFragment,
    val viewModel: CompilationViewModel,
) : RecyclerView.Adapter<CompilationAdapter.ViewHolder>() {
    private var items: List<CompilationItem> = emptyList()
    /**
     * Highest position already animated; starting at -1 lets position 0 animate. refresh does not
     * reset it, so after a new list only positions beyond the old maximum slide in.
     */
    private var lastPosition = -1
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The fragment is passed so a failed check can use its context for the toast.
        holder.bind(fragment, items[position])
        setAnimation(holder.itemView, position)
    }

    class ViewHolder(val binding: ItemCompilationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(fragment: CompilationFragment, compilation: CompilationItem?) {
            binding.animation.setGradientColors(
                intArrayOf(
                    0xFFC7C7C7.toInt(),
                    0xFFEFF0F5.toInt()
                ), 35f, 35f
            )
            binding.viewModel = compilation
            binding.itemView.setOnClickListener { view ->
                // Blocks repeated taps until the connectivity check finishes
                binding.itemView.isClickable = false
                // Only an explicit true navigates; false and null both lead to the toast. The item
                // travels under the key "item".
                InternetCheck { internet ->
                    if (internet == true) {
                        val extra = bundleOf()
                        extra.putSerializable("item", compilation as Serializable?)
                        view.findNavController().navigate(
                            R.id.action_navigation_compilation_to_navigation_compilation_discription,
                            extra
                        )
                    } else {
                        fragment.context?.longToast("Не удалось установить соединение")
                    }
                    // Clickability returns one second after the check answers, whatever the
                    // outcome; onTick is empty because only the finish matters.
                    object : CountDownTimer(1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            binding.itemView.isClickable = true
                        }
                    }.start()
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = ItemCompilationBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // Example: binding 0 to 5 while scrolling down animates each and leaves lastPosition at 5;
        // scrolling back to 3 skips the animation.
        if (position > lastPosition) {
            val animation =
                AnimationUtils.loadAnimation(fragment.context, android.R.anim.slide_in_left)
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }

    fun refresh(items: List<CompilationItem>) {
        // The diff is computed against the old list before it is replaced, and items is swapped
        // before dispatch so rebinds read the new list.
        val diffResult = DiffUtil.calculateDiff(CompilationDiffCallback(this.items, items))
        this.items = items
        diffResult.dispatchUpdatesTo(this)
    }
}
