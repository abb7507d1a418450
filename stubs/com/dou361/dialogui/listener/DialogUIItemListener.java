// Stand-in for com.dou361.dialogui.listener.DialogUIItemListener (dou361 DialogUI): a sheet's item and
// bottom-button callbacks.
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {
    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
