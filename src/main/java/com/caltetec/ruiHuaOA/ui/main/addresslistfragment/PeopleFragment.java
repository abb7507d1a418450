/*
 * Shows the address book's people list. initData fills contacts from Contact.getChineseContacts(),
 * gives that same list to a ContactsAdapter in a vertical RecyclerView, and links the WaveSideBar
 * so that picking an index letter scrolls to the first contact with that index. Tapping a contact
 * opens PersonInfoActivity with the contact's name. The invite row opens a bottom popup whose
 * wheel lists the strings in data, which initView fills. initData uses the fields that ButterKnife
 * binds in onCreateView, so it must run after that bind.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseFragment;
import com.caltetec.ruiHuaOA.bean.Contact;
import com.caltetec.ruiHuaOA.ui.personinfo.PersonInfoActivity;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PeopleFragment extends BaseFragment {

    @Bind(R.id.wsb)
    WaveSideBar mWsb;
    @Bind(R.id.rv_contacts)
    RecyclerView mRvContacts;
    @Bind(R.id.ll_invite)
    LinearLayout mLlInvite;

    /**
     * Shared by reference with the adapter and with the side-bar and row-click listeners, so a
     * position means the same contact in all three.
     */
    private ArrayList<Contact> contacts = new ArrayList<>();
    ContactsAdapter mAdapter;
    private OkHttpUtils okHttpUtils;
    @Override
    protected void initData() {

        okHttpUtils=OkHttpUtils.newInstance(getContext());
        contacts.addAll(Contact.getChineseContacts());
        mWsb.setMaxOffset(100);
        mWsb.setPosition(0);
        mWsb.setTextAlign(0);
        mWsb.setLazyRespond(true);

        mRvContacts.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new ContactsAdapter(contacts,R.layout.itemcontracts);
        mRvContacts.setAdapter(mAdapter);


        mWsb.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear scan that stops at the first match. For example, with indexes A, A, B,
                // picking B gives i = 2, and scrollToPositionWithOffset(2, 0) puts that row at the
                // top. If no contact has the picked index, the list does not move.
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) mRvContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        // Must come after mAdapter is created above, because initListener sets the adapter's click
        // listener.
        initListener();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new ContactsAdapter.ItemClickListener() {
            @Override
            public void OnItemClickListener(int position, View v) {
                // position indexes contacts, the list the adapter shows, so the name passed is the
                // tapped row's name.
                Intent intent = new Intent(getContext(), PersonInfoActivity.class);
                intent.putExtra("name", contacts.get(position).getName());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initView() {
        // Adds five sample entries, numbered 0 to 4, for the popup wheel. Each call appends five
        // more, because data is never cleared.
        for (int i = 0; i < 5; i++) {
            data.add("示例单位" + i);
        }
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.peoplefragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Wheel items for the company popup. initView fills it and showPopwindow reads it.
     */
    List<String> data = new ArrayList<>();

    @OnClick(R.id.ll_invite)
    public void onClick() {
        showPopwindow();
    }

    /**
     * Builds a new popup and a new wheel on every click of the invite row. Nothing is kept between
     * calls.
     */
    private void showPopwindow() {
        LayoutInflater mLayoutInflator = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mChooseCompanyView = mLayoutInflator.inflate(R.layout.choosecompany, null);
        PopupWindow popwindow = new PopupWindow(mChooseCompanyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the background drawable set below, lets a
        // tap outside the popup dismiss it. ColorDrawable(0) is fully transparent.
        popwindow.setFocusable(true);
        popwindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0);
        popwindow.setBackgroundDrawable(dw);
        popwindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Shown at the bottom of the window with no offset, anchored to the activity's
        // ll_inviteman view. getActivity() must be non-null here, so the fragment must be
        // attached.
        popwindow.showAtLocation((View) getActivity().findViewById(R.id.ll_inviteman),
                Gravity.BOTTOM, 0, 0);

        WheelView wheelView= (WheelView) mChooseCompanyView.findViewById(R.id.wheelview);
        TextView tv_cancel= (TextView) mChooseCompanyView.findViewById(R.id.cancle);
        TextView tv_confirm= (TextView) mChooseCompanyView.findViewById(R.id.queding);

        wheelView.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        wheelView.setSkin(WheelView.Skin.None);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#666666");
        style.selectedTextSize = 18;
        wheelView.setStyle(style);
        wheelView.setWheelData(data);  // 数据集合


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwindow.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logs the selected item and closes the popup. The choice is not stored
                // anywhere.
                Object s = wheelView.getSelectionItem();
                Log.i("cwl", "onClick: "+s.toString());
                popwindow.dismiss();
            }
        });

        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });




    }
}
