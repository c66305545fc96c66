/*
 * Lists saved login user names, one per row, and registers each row's delete icon as a child
 * click. The hosting screen can then handle removal through the adapter's item-child-click
 * listener.
 */
package com.unicom.jinhuariver.adapter.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.jinhuariver.R;
import com.unicom.usercenter.model.UserLoginModel;

public class LoginRecyclerAdapter extends BaseQuickAdapter<UserLoginModel, BaseViewHolder> {


    public LoginRecyclerAdapter() {
        super(R.layout.login_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLoginModel item) {

        helper.setText(R.id.tv_username, item.userName);

        helper.addOnClickListener(R.id.iv_delete);


    }
}
