/*
 * Base fragment that inflates the subclass layout, binds ButterKnife fields and calls initView,
 * optionally registering with the default EventBus for the life of the view. It also offers shared
 * UI helpers: one reusable loading dialog, iOS-style alerts of which only one shows at a time, a
 * plain choice dialog, soft keyboard hiding and toasts.
 */
package com.unicom.baseui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.unicom.baseui.dialoglikeios.DialogClickListener;
import com.unicom.baseui.dialoglikeios.DialogLikeIOS;
import com.unicom.baseui.util.BaseHelper;
import com.unicom.baseui.widget.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private boolean mNeedOnBus;
    // Progress Dialog
    private CustomProgressDialog mdialog;

    private DialogLikeIOS dialogLikeIOS;

    /**
     * Must be called before onCreateView, because registration is decided there. Leave it
     * unchanged until onDestroyView so that unregistering matches registering.
     */
    protected void setNeedOnBus(boolean isNeed) {
        mNeedOnBus = isNeed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = null;
        int layoutResID = getLayoutResID();
        // A non-positive layout id skips inflation, binding and initView, leaving unbinder null
        // and the returned view null.
        if (layoutResID > 0) {
            contentView = inflater.inflate(layoutResID, null);
            unbinder = ButterKnife.bind(this, contentView);
            initView(contentView);
        }
        //需要时注册EventBus
        if (mNeedOnBus) {
            EventBus.getDefault().register(this);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseHelper.initSwipeRefreshLayoutColor(view);
    }

    @Override
    public void onDestroyView() {
        if (mNeedOnBus) {
            //需要解绑
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void showLoadDialog() {
        // Posted to the UI thread so callers on any thread can show the loader. Errors during show
        // are printed and dropped.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The dialog is created once and reused. An existing one is cancelled before
                    // show, so repeated calls leave a single loader on screen.
                    if (mdialog == null) {
                        mdialog = CustomProgressDialog
                                .creatDialog(getActivity(), R.style.ImageloadingDialogStyle);
                    } else {
                        mdialog.cancel();
                    }
                    mdialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void hideLoadDialog() {
        // The showing check runs on the calling thread; only the dismiss is posted to the UI
        // thread.
        if (mdialog != null && mdialog.isShowing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mdialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    public void showIosAlertDialog(String content, String negativeStr, DialogClickListener negativeListener, String positiveStr, DialogClickListener positiveListener) {
        Activity mActivity = getActivity();
        // Returns without showing anything when an earlier dialog from here is still visible or
        // the fragment has no activity.
        if ((dialogLikeIOS != null && dialogLikeIOS.isShowing()) || mActivity == null) {
            return;
        }
        dialogLikeIOS = new DialogLikeIOS(mActivity, content, negativeStr, positiveStr);
        // With a null negative label, no negative listener is attached and the dialog is made
        // non-cancelable.
        if (negativeStr != null) {
            dialogLikeIOS.setNegativeOnClickListener(negativeListener);
        } else {
            dialogLikeIOS.setCancelable(false);
        }
        dialogLikeIOS.setPositiveOnClickListener(positiveListener);
        dialogLikeIOS.show();
    }

    public void hideIosDialog() {
        // Dismisses only the most recently created iOS-style dialog.
        if (dialogLikeIOS != null) {
            dialogLikeIOS.dismiss();
        }
    }

    //选择对话框
    public void showChoiceDialog(String title, String message, String positiveButton, DialogInterface.OnClickListener positiveListener, String negativeButton, DialogInterface.OnClickListener negativeListener) {
        // A new AlertDialog is built and shown on every call, and nothing here keeps a reference
        // to dismiss it later.
        AlertDialog.Builder budiler = new AlertDialog.Builder(getActivity());
        //设置标题--切记在builder.create().show()前设置
        budiler.setTitle(title);
        budiler.setMessage(message);
        //确定按钮
        budiler.setPositiveButton(positiveButton, positiveListener);
        //取消按钮
        budiler.setNegativeButton(negativeButton, negativeListener);
        //创建AlertDialig
        budiler.create().show();
    }
    //仿照IOS的选择按钮(只显示是否显示或者显示是否执行)
    public void showIosChoiceDialog(String content, String negativeStr, String positiveStr, DialogClickListener positiveListener) {
        // Passes a null negative listener. So when negativeStr is non-null the negative listener
        // is null, and when negativeStr is null the dialog is non-cancelable.
        showIosAlertDialog(content, negativeStr, null, positiveStr, positiveListener);
    }
    //隐藏输入法
    public void hideSoftKeyboard() {
        // The catch also absorbs the cases where no view has focus or the fragment is detached,
        // since either one makes a call here fail on null.
        try {
            Activity mActivity = getActivity();
            InputMethodManager imm = (InputMethodManager) mActivity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void showToast(String content) {
        // Skips the toast when the fragment is not attached to a context.
        if (getContext() != null) {
            Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
        }
    }

    //获取子类Layout,例如:return R.layout.control_fragment;
    protected abstract int getLayoutResID();

    //初始化view
    protected abstract void initView(View view);

}
