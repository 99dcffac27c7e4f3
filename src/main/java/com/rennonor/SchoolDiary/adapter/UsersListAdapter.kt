/*
 * Shows users in a RecyclerView through ListAdapter. Entries whose id is at least zero are real
 * rows, and any others are placeholders. Real rows display the name, role and institute and report
 * taps through onClick. Placeholders bind no data and pulse their card content while attached.
 * Each pulse animator stays in animators from attach until the matching detach cancels and drops
 * it.
 */
package com.rennonor.SchoolDiary.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.services.models.UserVariantBasicResponse

class UsersListAdapter : ListAdapter<UserVariantBasicResponse, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<UserVariantBasicResponse>() {
        /**
         * Identity is the id alone. Contents are compared only on the three displayed fields, so
         * changes elsewhere in the record do not rebind a row.
         */
        override fun areItemsTheSame(
            oldItem: UserVariantBasicResponse,
            newItem: UserVariantBasicResponse
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: UserVariantBasicResponse,
            newItem: UserVariantBasicResponse
        ): Boolean =
            oldItem.fullName == newItem.fullName && oldItem.instituteName == newItem.instituteName && oldItem.role == newItem.role
    }
) {

    override fun getItemViewType(position: Int): Int {
        // For example, id 0 gives view type 1, a real user row, while id -1 gives 0, a
        // placeholder.
        return if (getItem(position).id > -1L) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.users_list_item, parent, false)
            return ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.users_list_item_placeholder, parent, false)
            return PlaceholderViewHolder(view)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is PlaceholderViewHolder) {
            // With a single value, ofFloat animates alpha from its current value down to 0.1 over
            // 800 ms, then reverses and repeats until cancelled.
            val animator =
                ObjectAnimator.ofFloat(holder.userCardContent, "alpha", 0.1f).apply {
                    duration = 800
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                }
            // Tracking the animator lets the detach step cancel it; an infinite animator left
            // running would keep updating an off-screen view.
            animators.add(animator)
            animator.start()

        }
    }

    // Detaching a placeholder cancels and forgets only the tracked animators that target its own
    // card content.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is PlaceholderViewHolder) {
            for (animator in animators) {
                if (animator.target === holder.userCardContent) animator.cancel()
            }
            animators.removeAll { it.target === holder.userCardContent }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // Placeholder holders fall through with nothing bound; the full name is trimmed of
        // surrounding whitespace.
        if (holder is ViewHolder) {
            holder.userName.text = data.fullName.trim()
            holder.userRole.text = data.role
            holder.schoolName.text = data.instituteName
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val userName: TextView = itemView.findViewById(R.id.userName)
        val userRole: TextView = itemView.findViewById(R.id.userRole)
        val schoolName: TextView = itemView.findViewById(R.id.schoolName)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // This skips taps on a row that has been removed, before getItem would be called with
            // -1.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            onClick?.invoke(
                this@UsersListAdapter.getItem(adapterPosition)
            )
        }

    }

    inner class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userCardContent = itemView.findViewById<LinearLayout>(R.id.userCardContent)
    }

    // Receives the tapped user; while it is null, taps are ignored. Only real rows have a click
    // listener.
    var onClick: ((UserVariantBasicResponse) -> Unit)? = null

    // Shared by all placeholder holders; each entry is matched back to its holder through its
    // target view.
    val animators = ArrayList<ObjectAnimator>()
}
