/*
 * RecyclerView adapter that lists attachment file paths, showing each file's name and an icon
 * picked from the single attachmentType shared by every row. Only "image/jpg" rows also show a
 * Picasso-loaded preview of the file. Tapping a row's delete button passes that row's path to
 * onItemClick, and the adapter never changes dataSource itself. Because the view type equals the
 * position, every position gets its own view holder.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.rennonor.SchoolDiary.R

import java.io.File

class AttachmentSummaryAdapter(
    var dataSource: ArrayList<String>,
    var attachmentType: String
) : RecyclerView.Adapter<AttachmentSummaryAdapter.ViewHolder>() {
    /**
     * Receives the path of the row whose delete button was tapped; while null, taps do nothing.
     */
    var onItemClick: ((String) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder = LayoutInflater.from(parent.context).inflate(
            R.layout.attachment_list_item, parent, false
        ).run(AttachmentSummaryAdapter::ViewHolder)

        // Set once per holder, so the position is read at tap time rather than captured, which
        // keeps it correct after items shift.
        holder.deleteButton.setOnClickListener {
            val position = holder.adapterPosition
            // NO_POSITION appears while the holder is being removed or isn't bound yet, so no path
            // is reported then.
            if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(dataSource[position])
        }
        return holder
    }

    override fun getItemCount(): Int = dataSource.size;
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: String = this.dataSource[position];
        // Only the last path segment is shown, e.g. "/storage/docs/report.pdf" shows "report.pdf".
        holder.fileName.text = File(item).name;
        val file: File = File(item);
        // The branch depends on the adapter-wide type, so all rows get the same icon whatever each
        // file's extension is.
        when (attachmentType) {
            "image/jpg" -> {
                holder.icon.setImageResource(com.darsh.multipleimageselect.R.drawable.image_placeholder);
                holder.picture.visibility = View.VISIBLE;

                // Both branches load the same file; only the placeholder shown before loading
                // differs, depending on whether the file exists now.
                if (file.exists()) {
                    Picasso.get().load(file).placeholder(R.drawable.photo_icon).into(holder.picture);
                } else {
                    Picasso.get().load(file).placeholder(R.drawable.no_media).into(holder.picture);
                }
            }
            "audio/mp3" -> {
                holder.icon.setImageResource(R.drawable.vector_audio_thumbnail);
                // Non-image rows hide the preview so only the icon and name show.
                holder.picture.visibility = View.GONE;

            }
            "application/pdf" -> {
                holder.icon.setImageResource(R.drawable.vector_pdf);
                holder.picture.visibility = View.GONE;
            }
            else -> {
                holder.icon.setImageResource(R.drawable.other_document);
                holder.picture.visibility = View.GONE;
            }

        }


    }

    override fun getItemViewType(position: Int): Int {
        // A distinct type per position stops RecyclerView from reusing a holder across positions,
        // so each row is inflated separately.
        return position;
    }

    override fun getItemId(position: Int): Long {
        // Ids follow position, so an item's id changes when earlier items are removed.
        return position.toLong();
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var picture: ImageView = view.findViewById<ImageView>(R.id.picture);
        var icon: ImageView = view.findViewById<ImageView>(R.id.icon);
        var deleteButton: ImageView = view.findViewById<ImageView>(R.id.deleteButton);
        var fileName: TextView = view.findViewById<TextView>(R.id.fileName);
    }
}
