/*
 * Lists river chiefs, either the direct chiefs of the region codes passed in the launching intent
 * or the results of a name search when a search key is present. The extras are read into fields
 * before the base class sets up, and getData uses searchKey to choose between the two requests.
 * successResult then passes the matching list to doSuc. Typing a name on a region screen opens a
 * new instance of this activity carrying only the key, while on a search screen it reloads in
 * place. Row taps open the detail screen, and the call and message icons hand the number to the
 * dialer or SMS app.
 */
package com.unicom.addressbook.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.addressbook.adapter.AddressBookChiefRecycleAdapter;
import com.unicom.addressbook.network.AddressBookApiManager;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.DeviceUtil;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.jinhuariver.R;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.model.ReachChiefListData;
import com.unicom.region.model.RiverChiefBean;
import com.unicom.region.model.RiverChiefListData;
import com.unicom.region.network.RegionApiManager;

import java.io.Serializable;

/**
 * 河长通讯录列表，支持按姓名搜索
 */

public class AddressBookChiefRecyclerActivity extends BaseRecyclerActivity implements GWResponseListener {


    /**
     * Pull-to-refresh and load-more are both switched off, so the list is filled only by the
     * single request made in getData.
     */
    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Override
    public boolean isShowLoadMore() {
        return false;
    }

    @BindView(R.id.ev_search)
    EditText mSearchEt;

    /**
     * lastRegion becomes the title, and regionCodes feeds the region query. searchKey switches the
     * screen to name search when it is non-empty and is replaced by each later non-empty entry.
     */
    private String lastRegion;
    private String regionCodes;
    private String searchKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are read before super.onCreate so the fields already hold the launch values when
        // base-class setup runs.
        lastRegion = getIntent().getStringExtra("lastRegion");
        regionCodes = getIntent().getStringExtra("regionCodes");
        searchKey = getIntent().getStringExtra("searchKey");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initRecyclerView(RecyclerView mRecyclerView) {
        super.initRecyclerView(mRecyclerView);
        Context context = getContext();
        // Draws a 1dp divider in the line colour between rows.
        mRecyclerView.addItemDecoration(
                new SimpleDividerItemDecoration(context, getResources().getColor(com.unicom.addressbook.R.color.line), DeviceUtil.dp2px(context, 1)));
    }

    @Override
    protected int getLayoutResID() {
        return com.unicom.addressbook.R.layout.address_book_chief_recycler_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Pre-fills the box on a search screen so the user can see and edit the current query.
        if (!TextUtils.isEmpty(searchKey)) {
            mSearchEt.setText(searchKey);
        }
        initEvents();
    }

    @Override
    public String getNewTitle() {
        // A screen opened from a region shows the region name. A search screen has no lastRegion,
        // so it falls back to the fixed results title.
        if (!TextUtils.isEmpty(lastRegion))
            return lastRegion;
        return "搜索结果";
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        return new AddressBookChiefRecycleAdapter();
    }


    private void initEvents() {

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden on every editor action, even on ones that do not start a
                // search.
                CommonUtils.hideSoftInput(AddressBookChiefRecyclerActivity.this);
                // Accepts the usual IME actions and a hardware Enter. For IME_NULL and
                // UNSPECIFIED, only a null event or ACTION_DOWN counts, so the key-up of the same
                // press does not search twice. Returning true consumes the event.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        (actionId == EditorInfo.IME_ACTION_NEXT) ||
                        (actionId == EditorInfo.IME_ACTION_GO) ||
                        (actionId == EditorInfo.IME_ACTION_DONE) ||
                        (actionId == EditorInfo.IME_ACTION_SEND) ||
                        (actionId == EditorInfo.IME_NULL && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) ||
                        (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) ||
                        (actionId == EditorInfo.IME_ACTION_NONE) ||
                        (actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION)
                ) {
                    processSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void processSearch() {
        // A non-empty searchKey marks this as a search screen, which stores the new text and
        // reloads. Otherwise a new instance is started with only searchKey, so it searches by name
        // and shows the default title. Empty text in either case only shows a toast.
        if (!TextUtils.isEmpty(searchKey)) {
            String key = mSearchEt.getText().toString();
            if (!TextUtils.isEmpty(key)) {
                searchKey = key;
                getData();
            } else {
                ToastUtils.show(getContext(), "请输入联系人姓名！");
            }
        } else {
            String key = mSearchEt.getText().toString();
            if (!TextUtils.isEmpty(key)) {
                Intent intent = new Intent();
                intent.putExtra("searchKey", key);
                intent.setClass(getContext(), AddressBookChiefRecyclerActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.show(getContext(), "请输入联系人姓名！");
            }
        }
    }


    /**
     * Both bound views run the same search path as the keyboard action.
     */
    @OnClick({2131427435, 2131427596})
    public void onViewClicked() {
        processSearch();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //通话
        if (view.getId() == com.unicom.addressbook.R.id.iv_call) {
            RiverChiefBean riverChiefBean = (RiverChiefBean) getMemoryListData().get(position);
            String phone = riverChiefBean.getPhone();
            if (phone != null && !"".equals(phone)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            } else {
                showToast("号码为空！");
            }

        } else if (view.getId() == com.unicom.addressbook.R.id.iv_sms) {
            RiverChiefBean riverChiefBean = (RiverChiefBean) getMemoryListData().get(position);
            String phone = riverChiefBean.getPhone();
            if (phone != null && !"".equals(phone)) {
                Uri smsToUri = Uri.parse("smsto:" + phone);
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                startActivity(intent);
            } else {
                showToast("号码为空！");
            }
        }

        //其他跳转详情页
        else {
            // Any child view other than the call or message icon behaves like a row tap.
            enterAddressBookPersonnelInformationActivity(position);
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        enterAddressBookPersonnelInformationActivity(position);

    }

    @Override
    public void getData() {
        // This is the only point that issues a request. Both calls pass this activity as listener,
        // so replies arrive in successResult or errorResult.
        if (!TextUtils.isEmpty(searchKey)) {
            AddressBookApiManager.getAddressBookList(this, searchKey);
        } else {
            RegionApiManager.getDirectRiverChiefList(this, regionCodes);
        }
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int id, int code) {
        // The reply is routed by apiPath. The region path yields getRiverChiefList and the
        // address-book path yields getReachChiefList. Any other path only hides the dialog and
        // leaves the list as it was.
        hideLoadDialog();
        if (apiPath.equals("apibase/river/chief/directRiverChiefList")) {
            RiverChiefListData data = (RiverChiefListData) serializable;
            doSuc(data.getRiverChiefList(), 10000);
        } else if (apiPath.equals("apibase/river/chief/addressBook")) {
            ReachChiefListData data = (ReachChiefListData) serializable;
            doSuc(data.getReachChiefList(), 10000);
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int id, int code, String error) {
        hideLoadDialog();
        // The error text is wrapped in an Exception so the base class's doError handles the
        // failure state.
        doError(new Exception(error));
    }

    /**
     * Copies the row's fields into the extras that AddressBookPersonnelInformationActivity reads
     * by the same keys.
     */
    private void enterAddressBookPersonnelInformationActivity(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        RiverChiefBean riverChiefBean = (RiverChiefBean) getMemoryListData().get(position);
        String name = riverChiefBean.getName();
        String phone = riverChiefBean.getPhone();
        String duty = riverChiefBean.getDuty();
        String adminRegion = riverChiefBean.getAdminRegion();
        String politicalStatusT = riverChiefBean.getPoliticalStatus();
        // An empty status becomes "-" so the equals check never runs on null. The flag is true
        // only for the exact party-member literal.
        if (TextUtils.isEmpty(politicalStatusT)) {
            politicalStatusT = "-";
        }
        Boolean political_state = politicalStatusT.equals("党员");
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        bundle.putString("duty", duty);
        bundle.putString("adminRegion", adminRegion);
        // Concatenating with "" turns a null role into the text "null", which the detail screen
        // shows as blank.
        bundle.putString("chiefRole", riverChiefBean.getChiefRole() + "");
        bundle.putBoolean("political_state", political_state);
        intent.putExtras(bundle);
        intent.setClass(getContext(), AddressBookPersonnelInformationActivity.class);
        startActivity(intent);
    }


}
