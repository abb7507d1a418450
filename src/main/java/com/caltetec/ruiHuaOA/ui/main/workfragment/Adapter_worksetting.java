/*
 * Backs a grid of selectable work apps. Each cell shows an icon and a label from setModles, plus a
 * CheckBox whose state comes from the position-to-Boolean map given by setSelectmap. Cells are a
 * quarter of the width passed in, and user toggles are reported with their position to the
 * checkboxlistener. The adapter only reads the map, at each bind, so the caller keeps it in step
 * with the toggles.
 */
package com.caltetec.ruiHuaOA.ui.main.workfragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;

import java.util.List;
import java.util.Map;

/**
 * desc:  设置筛选适配器
 */

public class Adapter_worksetting extends RecyclerView.Adapter<Adapter_worksetting.MyViewHolder>  {
    private List<String> name;
    private List<Integer> icon;
    private Map<Integer,Boolean> selectmap;//选中的位置，来确定是否被选中
    private Context mContext;
    private String flag;
    private String select;
    private String [] iconName;
    private int weight;
    private int[] icons;
    private checkboxlistener mCheckboxlistener;
    public  void setCheckboxlistener(checkboxlistener checkboxlistener){
          this.mCheckboxlistener=checkboxlistener;
    }
    public  Adapter_worksetting(Context mContext, String flag, int weight){
        this.mContext=mContext;
        this.flag=flag;
        this.weight=weight;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view= LayoutInflater.from(mContext).inflate(R.layout.item_worksettins,parent,false);
        // weight/4 in integer pixels, so 1080 gives 270 per cell.
        view.getLayoutParams().width=weight/4;
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
       holder.mImageView.setImageResource(icon.get(position));
       holder.mTextView.setText(name.get(position));
       // The old listener is removed first, so the setChecked calls below, made on a recycled
       // holder, do not report a change for a stale position.
       holder.mCheckBox.setOnCheckedChangeListener(null);
         // Each pass sets the box from selectmap's entry for this position. With a null or empty
         // map, the box keeps whatever state the recycled view had.
         if (selectmap !=null){
             for (int i=0;i<selectmap.size();i++){ //复用使用
                  if (selectmap.get(position)){
                        holder.mCheckBox.setChecked(true);
                  }else{
                      holder.mCheckBox.setChecked(false);
                  }
             }
         }
        if (mCheckboxlistener!=null){
            // Attached after the state is set, so only user toggles reach the callback, with the
            // position captured at this bind.
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mCheckboxlistener.setCheckBoxListener(isChecked,position);
                }
            });
        }


    }

    /**
     *设置选中的map
     * @param selectmap
     */
    public  void setSelectmap(Map<Integer,Boolean> selectmap){
           this.selectmap=selectmap;
           // Rebinds all cells so each checkbox picks up the new map.
           notifyDataSetChanged();
    }

    /**
     * make model
     */
    public void  setModles(List<String> name,List<Integer> icon){
                  this.name=name;
                  this.icon=icon;
               notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The item count follows icon, so name must be at least as long as icon.
        return icon == null ? 0 : icon.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView mImageView; //图标的button
        TextView mTextView;  //文本的textview
        CheckBox mCheckBox; //选中和没选中
        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView=(ImageView)itemView.findViewById(R.id.image_icon);
            mTextView=(TextView)itemView.findViewById(R.id.text_work);
            mCheckBox=(CheckBox)itemView.findViewById(R.id.item_checkbox_work);

        }
    }
    public interface checkboxlistener{
        public  void setCheckBoxListener(Boolean isCheked,int position);
    }
}
