/*
 * Shows the user's chosen media in a grid, one cell per LocalMedia entry: pictures, videos and
 * attached files. For each cell a display path is chosen from the crop and compress flags. The
 * cell is then drawn by media type: a Glide bitmap for type 1, a Glide thumbnail for type 2, and
 * for type 3 the file name plus an icon picked by file extension. A tap on a cell's delete area
 * calls onAddPicClickListener with TYPE_CAMERA and the cell's current position. Whole-cell taps go
 * to OnItemClickListener, which must be set before holders are created. setList swaps the backing
 * list without notifying, so the caller must refresh the adapter.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * selectMax defaults to 9 and is read only in getItemCount.
     */
    private int selectMax = 9;
    /**
     * TYPE_CAMERA serves both as a view type and as the type argument passed to the delete
     * callback.
     */
    public final int TYPE_CAMERA = 1;
    public final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * The list starts empty so getItemCount works before setList is called. setList stores the
     * caller's own list object rather than a copy.
     */
    private List<LocalMedia> list = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;
    private Context mContext;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * The callback passed here receives every delete tap.
     */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    public int getItemCount() {
        // Both branches yield list.size(), so the count equals the list size whatever selectMax
        // holds.
        return list.size() < selectMax ? list.size()  : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is checked when a holder is created, so setting it later leaves
        // already-created holders without one. getAdapterPosition is read at tap time and can be
        // RecyclerView.NO_POSITION (-1).
        if (mItemClickListener != null) {//内部提供给adapter的item点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;//附件图片
        LinearLayout ll_del;
        TextView tv_name;//附件名

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_file_name);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    /**
     * 方法，返回类型是否是最后一个Type
     */
    private boolean isShowAddItem(int position) {
        // Both branches give list.size(). The add cell is therefore the position just past the
        // last media entry, and bound positions run from 0 to size-1.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // INVISIBLE keeps the delete area's space in the cell layout while hiding it.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            // The delete tap reports TYPE_CAMERA together with the holder's current position; a
            // holder that is no longer in the list reports nothing.
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // follows later moves, and a holder that has been removed reports nothing.
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnAddPicClickListener.onAddPicClick(TYPE_CAMERA,viewHolder.getAdapterPosition());
                }
            });
            LocalMedia media = list.get(position);
            int mediaType = media.getType();
            String path = "";
            // Example: cut and uncompressed gives cutPath. Compressed, whether cut or not, gives
            // compressPath. Neither gives the original path. The second else-if clause adds
            // nothing beyond isCompressed().
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            switch (mediaType) {
                case 1:
                    // 图片
                    if (media.isCompressed()) {
                        // Integer division gives whole kilobytes; for example, 153600 bytes logs
                        // "150k".
                        Log.i("compress image result", new File(media.getCompressPath()).length() / 1024 + "k");
                    }

                    Glide.with(mContext)
                            .load(path)
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.color.color_f6)
                            .into(viewHolder.mImg);
                    viewHolder.tv_name.setText("");

                    break;
                case 2:
                    // 视频
                    Glide.with(mContext)
                            .load(path)
                            .thumbnail(0.5f)
                            .into(viewHolder.mImg);
                    viewHolder.tv_name.setText("");
                    break;
                case 3:
                    // 增加附件文件
                    String filePath = list.get(position).getPath();
                    // Example: "/sdcard/docs/report.pdf" becomes "report.pdf". A path with no
                    // slash gives lastIndexOf -1, so substring(0) keeps the whole path.
                    viewHolder.tv_name.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
                    // endsWith is case-sensitive and checks no dot, so "docx" falls through to the
                    // generic file icon.
                    if (filePath.endsWith("txt")) {
                        viewHolder.mImg.setImageResource(R.drawable.icon_fujian_txt);
                    } else if (filePath.endsWith("xlsx")) {
                        viewHolder.mImg.setImageResource(R.drawable.icon_fujian_xlsx);
                    } else if (filePath.endsWith("jpg") || filePath.endsWith("png") || filePath.endsWith("jpeg")) {
                        Glide.with(mContext)
                                .load(filePath)
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.color.color_f6)
                                .into(viewHolder.mImg);
                    } else if (filePath.endsWith("rar")) {
                        viewHolder.mImg.setImageResource(R.drawable.icon_fujian_rar);
                    } else if (filePath.endsWith("pdf")) {
                        viewHolder.mImg.setImageResource(R.drawable.icon_fujian_pdf);
                    } else if (filePath.endsWith("doc")) {
                        viewHolder.mImg.setImageResource(R.drawable.icon_fujian_word);
                    } else {
                        viewHolder.mImg.setImageResource(R.drawable.icon_fujian_file);
                    }

                    break;
                // Other types leave the image and name that a recycled holder showed before.
                default:
                    // 其他类型
                    break;
            }

        }

    }

    /**
     * 删除
     */
    public interface onAddPicClickListener {
        /**
         * From this adapter, type is always TYPE_CAMERA and position is the tapped cell's adapter
         * position.
         */
        void onAddPicClick(int type,int position);
    }


    public interface OnItemClickListener {
        /**
         * Whole-cell tap, with the adapter position read at tap time.
         */
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
