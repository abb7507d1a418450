/*
 * Shows a list of image sources, loading each into a row's ImageView with Glide. Taps are reported
 * through imageClickListener with the row position and the image view. setDatas replaces the list
 * and redraws every row, and a null list shows no rows.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;

import java.util.List;

public class FuJianAdapter extends RecyclerView.Adapter<FuJianAdapter.FujianViewHolder>{
    private Context mContext;
    private List<String> imglist;
    imageClickListener mImageClickListener;
    public void setImageClickListener(imageClickListener listener){
        mImageClickListener=listener;
    }
    public interface imageClickListener{
        void imageListener(int pos, View view);
    }
    public FuJianAdapter(Context context){
        mContext=context;
    }

    public void setDatas(List<String> list){
        imglist=list;
        notifyDataSetChanged();
    }
    @Override
    public FuJianAdapter.FujianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_fujian, parent, false);
        return new FujianViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final FuJianAdapter.FujianViewHolder holder, final int position) {
        // Each bind starts a Glide load into the recycled view, replacing the image the holder
        // showed before.
        Glide.with(mContext).load(imglist.get(position)).into(holder.mImageView);
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. A listener must be set before any row
                // is tapped, because this call does not check for null.
                mImageClickListener.imageListener(position,holder.mImageView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imglist==null?0:imglist.size();
    }

    class FujianViewHolder extends RecyclerView.ViewHolder{
        ImageView mImageView;
        public FujianViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.imgView);
        }
    }
}
