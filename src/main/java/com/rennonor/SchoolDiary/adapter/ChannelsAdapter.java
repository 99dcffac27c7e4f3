/*
 * Backs a channel list whose selection is kept by row position in a SparseBooleanArray, not by
 * channel. toggleSelection and removeSelection change that map and redraw. getView reads the map
 * to highlight rows, and a caller maps the keys of getSelectedIds back to channels by position.
 * Those keys therefore match the right channels only while the list order stays as it was when
 * they were selected.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.rennonor.SchoolDiary.databinding.ChannelHeaderItemBinding;
import com.rennonor.SchoolDiary.pojo.Channel;

import java.util.List;

/**
 * The notice-board channels in a plain list: each row shows the channel's name, under its
 * headerText when it has one, a video-call mark on Grade channels (their virtual classroom), and
 * the selection of multi-selection mode.
 */
public class ChannelsAdapter extends ArrayAdapter<Channel> {

    /** Taps on a channel's video-call mark. */
    public interface Listener {
        void vcIconClick(Long channelId);
    }

    private final LayoutInflater inflater;
    private SparseBooleanArray selectedIds = new SparseBooleanArray();
    /**
     * Optional; a tap on the video mark with no listener does nothing.
     */
    private Listener listener;

    public ChannelsAdapter(Context context, int resource, List<Channel> channels) {
        super(context, resource, channels);
        inflater = LayoutInflater.from(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelHeaderItemBinding binding = convertView != null ? ChannelHeaderItemBinding.bind(convertView)
                : ChannelHeaderItemBinding.inflate(inflater, parent, false);
        final Channel channel = getItem(position);
        binding.textItem.setText(channel.getName());
        // A null header hides the view; an empty string still shows it.
        binding.headerText.setVisibility(channel.getHeaderText() != null ? View.VISIBLE : View.GONE);
        binding.headerText.setText(channel.getHeaderText());
        binding.messageCount.setVisibility(View.GONE);
        boolean grade = "Grade".equals(channel.getType());
        binding.videoCallImg.setVisibility(grade ? View.VISIBLE : View.GONE);
        // Set on every row, but the mark is hidden on non-Grade rows, so only Grade channels can
        // reach vcIconClick.
        binding.videoCallImg.setOnClickListener(v -> {
            if (listener != null) {
                listener.vcIconClick(channel.getChannelId());
            }
        });
        // get returns false for positions never put, so rows default to transparent.
        binding.layout1.setBackgroundColor(selectedIds.get(position) ? 0x9934B5E4 : Color.TRANSPARENT);
        return binding.getRoot();
    }

    public void toggleSelection(int position) {
        selectView(position, !selectedIds.get(position));
    }

    public void removeSelection() {
        // A new array rather than clear(), so a reference taken earlier from getSelectedIds keeps
        // the old selection.
        selectedIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    private void selectView(int position, boolean value) {
        if (value) {
            selectedIds.put(position, true);
        } else {
            // Deleting instead of storing false keeps size() equal to the number selected: select
            // 2 and 5, then unselect 2, and getSelectedCount gives 1.
            selectedIds.delete(position);
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        return selectedIds;
    }
}
