/*
 * Lists friend requests, showing each requester's name, company, phone, a two-character avatar and
 * one accept button whose label reflects the request state. getView recycles rows through a
 * ViewHolder, which also keeps the button's original text colors and background so a reused row
 * can be restored to the pending look. Tapping accept posts agreed=1 for that row's id. On a JSON
 * reply the id joins agreedIds, a local record of acceptances that overrides the row's isAgreed
 * value on every later bind, and the button is restyled if it still shows that request.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.FriendApplyForListBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.jimmy.common.util.ToastUtils;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendApplyForListAdopter extends BaseAdapter {

    private Context context;
    private List<FriendApplyForListBean.BodyBean.DataBean> userListData;
    private LayoutInflater layoutInflater;
    private int layoutId;
    /**
     * Ids accepted through this adapter instance. Nothing removes them, so the accepted look
     * survives scrolling and rebinding but not a new adapter.
     */
    private Set<String> agreedIds = new HashSet<>();

    /**
     * The list is stored as passed, not copied, so getCount and getView read whatever the caller's
     * list holds at the time.
     */
    public FriendApplyForListAdopter(Context context, int layoutId, List<FriendApplyForListBean.BodyBean.DataBean> listData) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.layoutId = layoutId;
        this.userListData = listData;
    }


    @Override
    public int getCount() {
        return userListData.size();
    }

    @Override
    public Object getItem(int i) {
        return userListData.get(i);
    }

    /**
     * Returns the position itself, so an item's id shifts whenever entries before it are added or
     * removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(layoutId, parent, false);

            holder.name = (TextView) convertView.findViewById(R.id.item_add_new_friend_name);
            holder.companyName = (TextView) convertView.findViewById(R.id.item_add_new_friend_company);
            holder.head = (CircleTextImageView) convertView.findViewById(R.id.item_add_new_friend_headimg);
            holder.phone = (TextView) convertView.findViewById(R.id.item_add_new_friend_phonenumber);
            holder.consentBut = (Button) convertView.findViewById(R.id.item_add_new_friend_but);
            // Captured once when the row is inflated, before any state styling, so the pending
            // branch can undo a grey, transparent look left by the row's previous request.
            holder.defaultTextColors = holder.consentBut.getTextColors();
            holder.defaultBackground = holder.consentBut.getBackground();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(userListData.get(position).getUserName());
        holder.companyName.setText(userListData.get(position).getCompnayName());
        /**
         * ****************
         * -----------------需要截取userName的后两位---------------
         *******************
         */
        if (userListData.get(position).getUserName().length()<=2){
            holder.head.setText(userListData.get(position).getUserName());
        }else {
            // For a name longer than two characters, e.g. "abcde" of length 5, substring(3) keeps
            // "de".
            holder.head.setText(userListData.get(position).getUserName().substring(userListData.get(position).getUserName().length()-2));
        }
        holder.phone.setText(userListData.get(position).getUserPhone());


        /**
         * 判断申请状态  未处理/已同意/已拒绝
         */
        if (userListData.get(position).getIsAgreed().equals("0") && !agreedIds.contains(userListData.get(position).getId())) {
            holder.consentBut.setText("同意");
            holder.consentBut.setTextColor(holder.defaultTextColors);
            holder.consentBut.setBackground(holder.defaultBackground);
        } else if (userListData.get(position).getIsAgreed().equals("1") || agreedIds.contains(userListData.get(position).getId())) {
            holder.consentBut.setText("已同意");
            holder.consentBut.setTextColor(Color.parseColor("#999999"));
            // An alpha of zero makes the background fully transparent, leaving only the grey text.
            holder.consentBut.setBackground(new ColorDrawable(0x00ffffff));
            holder.consentBut.setClickable(false);
        } else if (userListData.get(position).getIsAgreed().equals("2")) {
            holder.consentBut.setText("已拒绝");
            holder.consentBut.setTextColor(Color.parseColor("#999999"));
            holder.consentBut.setBackground(new ColorDrawable(0x00ffffff));
            holder.consentBut.setClickable(false);
        }

        /**
         * 点击《同意》添加好友
         */
        final ViewHolder finalHolder = holder;
        // Records which request the button currently represents; the reply callback compares
        // against it before restyling.
        holder.consentBut.setTag(userListData.get(position).getId());
        holder.consentBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", "" + SPUtils.get(context, "userId", ""));
                // position is captured at bind time. The listener is replaced on every getView, so
                // it always refers to the row last bound to this button.
                map.put("friendId", userListData.get(position).getId());
                final String friendId = userListData.get(position).getId();
                map.put("agreed", "1");

                OkHttpUtils.newInstance(context).postAsnycData(map, BaseUrl.BASE_URL + "easemob/AgreedFriend;JSESSIONID=" + SPUtils.get(context, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showLongToast(context, "请求处理失败，请稍后重试");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        try {
                            ToastUtils.showLongToast(context, new JSONObject(response).getString("msg"));
                            // Runs only after msg is parsed, so a reply that is not JSON records
                            // nothing. It is added before restyling, so later binds show the
                            // accepted state.
                            agreedIds.add(friendId);

                            /**
                             * 设置按钮上的文字，并适配为已同意样式
                             */
                            if (friendId.equals(finalHolder.consentBut.getTag())) {
                                finalHolder.consentBut.setText("已同意");
                                finalHolder.consentBut.setTextColor(Color.parseColor("#999999"));
                                finalHolder.consentBut.setBackground(new ColorDrawable(0x00ffffff));
                                finalHolder.consentBut.setClickable(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLongToast(context, "请求处理失败，请稍后重试");
                        }
                    }
                });

            }
        });
        // setOnClickListener会把按钮重新设为可点击，已处理的申请需再次禁用
        if (userListData.get(position).getIsAgreed().equals("1") || userListData.get(position).getIsAgreed().equals("2") || agreedIds.contains(userListData.get(position).getId())) {
            holder.consentBut.setClickable(false);
        }

        return convertView;
    }

    /**
     * One instance per inflated row, stored in the row view's tag so recycled rows skip the
     * findViewById lookups.
     */
    public class ViewHolder {
        private CircleTextImageView head;
        private TextView name;
        private TextView companyName;
        private TextView phone;
        private Button consentBut;
        private ColorStateList defaultTextColors;
        private Drawable defaultBackground;
    }


}
