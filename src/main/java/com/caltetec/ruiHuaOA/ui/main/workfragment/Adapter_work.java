/*
 * Feeds a grid of work-app tiles to a RecyclerView from three parallel lists of icons, labels and
 * red-dot flags, all given together through setDatas. Each tile is sized to a quarter of the width
 * passed to the constructor. A tap on a tile reports its position and label to the registered
 * ItemClick. setItemClick has to be called before tiles are bound, because the click handler is
 * only attached during binding.
 */
package com.caltetec.ruiHuaOA.ui.main.workfragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;

import java.util.List;

/**
 * desc: 工作应用adapter
 */

public class Adapter_work extends RecyclerView.Adapter<Adapter_work.MyViewHolder>{
   private Context mContext;
   private List<Integer> icon;
   private List<String> name;
   private List<String> red_falg;
   /**
    * Receives taps; while this is null, bound tiles get no click handler.
    */
   private ItemClick mItemClick;
   public void setItemClick(ItemClick itemClick){
        mItemClick=itemClick;
   }
    private int mRecyclerVieweight;
   public Adapter_work(Context context,int Recyclerviewweight){
        mContext=context;
       mRecyclerVieweight=Recyclerviewweight;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       final View view= LayoutInflater.from(mContext).inflate(R.layout.item_work,parent,false);
        // Integer quarter of the given width for four tiles per row: 1080 gives 270 px per tile,
        // and 1082 also gives 270.
        view.getLayoutParams().width=mRecyclerVieweight/4;
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
           // The three lists are read at the same index, and getItemCount follows icon, so name
           // must be at least as long as icon.
           holder.mImageView.setImageResource(icon.get(position));
             holder.mTextView.setText(name.get(position));
             // "0" shows the red dot, "1" none; the 待办 grid is given no flags.
             holder.mitem_iv_red.setVisibility(position < red_falg.size() && "0".equals(red_falg.get(position)) ? View.VISIBLE : View.GONE);
                 if (mItemClick!=null){
                     holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             // The label is read back from the TextView, so the callback gets the
                             // text shown on the tile.
                             mItemClick.setItemClicked(position,holder.mTextView.getText().toString());
                         }
                     });
                 }

    }

    @Override
    public int getItemCount() {
        // Zero until setDatas supplies the icon list.
        return   icon == null? 0 : icon.size();
    }

    /**
     * 设置数据
     * @param pos
     * @param des
     * @param flag
     */
    public void setDatas(List<Integer> pos,List<String> des,List<String> flag){
        icon=pos;
        name=des;
        this.red_falg=flag;
        // Redraws every tile, since all three lists may have changed.
        notifyDataSetChanged();
     }
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView; //图标的button
        TextView mTextView;  //文本的textview
        RelativeLayout mRelativeLayout;//点击的
        ImageView  mitem_iv_red; //  红点
        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView=(ImageView)itemView.findViewById(R.id.image_icon);
            mTextView=(TextView)itemView.findViewById(R.id.text_work);
            mRelativeLayout=(RelativeLayout)itemView.findViewById(R.id.rl_work);
            mitem_iv_red=(ImageView)itemView.findViewById(R.id.item_iv_work);
        }

    }
    /**
     *recycleview点击事件的接口
     */
    public interface ItemClick{
        public void setItemClicked(int pos,String text);
    }
}
