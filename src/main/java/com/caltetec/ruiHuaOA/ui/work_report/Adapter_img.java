/*
 * Shows an array of image URLs in a RecyclerView, one image per row, and reports taps on an image
 * to a registered listener. setDatas stores the array and redraws every row. Each row loads its
 * URL with Glide and shows bg_pic if the load fails. A click handler bound to each row passes the
 * row position and its ImageView to the imageClickListener.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;

public class Adapter_img extends RecyclerView.Adapter<Adapter_img.Adapter_img_ViewHolder> {

    private Context mContext;


    private String[] mlist;

    public Adapter_img(Context context) {
        this.mContext = context;
    }

    @Override
    public Adapter_img_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_img, parent, false);
        return new Adapter_img_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Adapter_img_ViewHolder holder, final int position) {
        // position indexes mlist directly, and getItemCount keeps it below mlist.length.
        Glide.with(mContext).load(mlist[position])
                .error(R.drawable.bg_pic).into(holder.mImageView);
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so it stays correct only while rows
                // are rebound after each data change, which setDatas does through
                // notifyDataSetChanged.
                mImageClickListener.imageListener(position, holder.mImageView);
            }
        });
    }

    public void setDatas( String[] list) {
        this.mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // mlist stays null until setDatas is called, so the list shows zero rows until data
        // arrives.
        return mlist == null ? 0 : mlist.length;
    }

    class Adapter_img_ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        public Adapter_img_ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_image);
        }
    }
    imageClickListener mImageClickListener;
    public void setImageClickListener(imageClickListener imageClickListener)
    {
        mImageClickListener=imageClickListener;
    }
    /**
     * Callback for image taps, receiving the row index and the tapped ImageView.
     */
    public interface imageClickListener
    {
        void imageListener(int position ,View view);
    }
}
