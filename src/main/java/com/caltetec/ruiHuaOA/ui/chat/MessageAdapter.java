/*
 * Draws chat rows from ChatMessage items. Each row holds both a left and a right bubble; getView
 * shows the right one for sent messages and the left one otherwise, fills its text and loads the
 * message's icon with Glide.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;

import java.util.List;

/**
 * Chat bubbles: received messages (type 0) on the left, mine (type 1) on the right, each with
 * the sender's icon.
 */
public class MessageAdapter extends ArrayAdapter<ChatMessage> {
    private int resourceId;

    public MessageAdapter(Context context, int resource, List<ChatMessage> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        }
        ChatMessage msg = getItem(position);
        boolean mine = msg.getType() == ChatMessage.TYPE_SENT;
        // Both sides are set on every call because a recycled row may still show the other side
        // from a previous message.
        convertView.findViewById(R.id.left_layout).setVisibility(mine ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.right_layout).setVisibility(mine ? View.VISIBLE : View.GONE);
        TextView text = (TextView) convertView.findViewById(mine ? R.id.right_msg : R.id.left_msg);
        text.setText(msg.getContent());
        ImageView icon = (ImageView) convertView.findViewById(mine ? R.id.right_icon : R.id.left_icon);
        // When the icon cannot be loaded, the default contact image is shown.
        Glide.with(getContext()).load(msg.getIcon()).error(R.drawable.i_wulianxiren).into(icon);
        return convertView;
    }
}
