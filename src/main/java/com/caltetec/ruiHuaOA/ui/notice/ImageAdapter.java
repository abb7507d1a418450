/*
 * Shows one image for each string in the array given to setDatas. Each image is loaded with Glide
 * into the item_img ImageView, and bg_pic is shown if loading fails. Taps report the row position
 * and the tapped view to ImageClickListener. The count is zero until a non-null array is set.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;

/**
 * Shows the images of a notice, one per address given to setDatas, and reports taps.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private Context mContext;
    private String[] mlist;
    private ImageClickListener mImageClickListener;

    public ImageAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(String[] list) {
        // The array is kept by reference, and notifyDataSetChanged rebinds every row.
        mlist = list;
        notifyDataSetChanged();
    }

    public void setImageClickListener(ImageClickListener listener) {
        mImageClickListener = listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        // Loading is asynchronous. On an error, bg_pic takes the place of the image.
        Glide.with(mContext).load(mlist[position]).error(R.drawable.bg_pic).into(holder.mImageView);
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImageClickListener != null) {
                    // The position is read at tap time, so it still matches the array index after
                    // rows are recycled.
                    mImageClickListener.imageClick(holder.getAdapterPosition(), holder.mImageView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.length;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

    public interface ImageClickListener {
        void imageClick(int pos, View view);
    }
}
