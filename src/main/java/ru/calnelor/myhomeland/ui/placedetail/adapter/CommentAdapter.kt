/*
 * Binds comment rows. Each row gets its comment through data binding, collapsible text, a
 * reformatted date and a five-column grid of photos. Each ViewHolder creates its own
 * CommentPhotosAdapter once and reuses it on every later bind. That adapter is given a photo list
 * plus the total photo count. Lists of fewer than six photos are shown whole, while longer ones
 * are cut to four; a photo click can expand or trim the grid, and the roll-up button trims it back
 * to four. refresh replaces the whole comment list, and add appends one comment.
 */
package ru.calnelor.myhomeland.ui.placedetail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import ru.calnelor.myhomeland.databinding.ItemCommentBinding
import ru.calnelor.myhomeland.model.CommentItem

class CommentAdapter : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {

    /**
     * refresh stores the caller's list itself rather than a copy, so later changes the caller
     * makes to that list reach this adapter without any notification.
     */
    var items = mutableListOf<CommentItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.from(parent)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.viewModel = items[holder.adapterPosition]
        // Holders are recycled, so the photo grid and roll-up button are hidden first; otherwise a
        // previous row's state would remain visible on a comment without photos.
        holder.binding.recyclerPic.visibility = View.GONE
        holder.binding.content.setFullString(items[holder.adapterPosition].content)
        holder.binding.rollUp.visibility = View.GONE
        holder.binding.recyclerPic.layoutManager = GridLayoutManager(holder.itemView.context, 5, GridLayoutManager.VERTICAL, false)

        // The photo adapter and its click listener are created only once per holder, so the
        // listener must not rely on the position of the bind that created it.
        if (holder.adapter == null) {
            holder.adapter = CommentPhotosAdapter(object : CommentPhotosAdapter.OnPhotoClickListener{
                override fun onPhotoClick(pos: Int) {
                   // The listener outlives this bind, so take the holder's current position
                   val current = holder.adapterPosition
                   if (current == RecyclerView.NO_POSITION) return
                   // A click at index above 4 trims the grid back to the first four photos; any
                   // other click shows every photo and reveals the roll-up button.
                   if (pos > 4) {
                       items[current].photos?.let {
                           holder.adapter?.refresh(it.take(4) as MutableList<String>, it.size)
                       }
                   } else {
                       items[current].photos?.let {
                           holder.adapter?.refresh(it, it.size)
                       }
                       holder.binding.rollUp.visibility = View.VISIBLE
                   }
                }
            })
        }

        holder.binding.recyclerPic.adapter = holder.adapter

        // Example: with 5 photos all five are passed; with 7 the first four are passed along with
        // the count 7.
        if (!items[position].photos.isNullOrEmpty()) {
            items[position].photos?.let {
                if (it.size < 6) {
                    holder.adapter?.refresh(it, it.size)
                }
                else {
                    holder.adapter?.refresh(it.take(4) as MutableList<String>, it.size)
                }
                holder.binding.recyclerPic.visibility = View.VISIBLE
            }
        }
        // The stored date is parsed as "yyyy-MM-dd HH:mm:ss" and shown as day, full month name and
        // year in the device locale; text that does not match this pattern makes parse throw.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(items[holder.adapterPosition].date)?.let {
            holder.binding.date.text = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(it).toString()
        }

        // This listener is replaced on every bind, so it follows the comment currently shown in
        // the row.
        holder.binding.rollUp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                items[position].photos?.let {
                    holder.adapter?.refresh(it.take(4) as MutableList<String>, it.size)
                }
                holder.binding.rollUp.visibility = View.GONE
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(items: MutableList<CommentItem>){
        // This notifies every row because no diff is computed between the old and new lists.
        this.items = items
        notifyDataSetChanged()
    }

    fun add(item: CommentItem) {
        items.add(item)
        // The new comment is last, so its index is the new size minus one.
        notifyItemInserted(items.size - 1)
    }

    class ViewHolder (val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {

                val binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }

        var adapter: CommentPhotosAdapter? = null
    }
}
