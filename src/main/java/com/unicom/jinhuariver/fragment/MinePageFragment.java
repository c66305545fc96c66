package com.unicom.jinhuariver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.addressbook.activity.AddressBookRegionRecyclerActivity;
import com.unicom.basetool.CommonUtils;
import com.unicom.baseui.BaseFragment;
import com.unicom.baseui.util.GlideUtils;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.eventmodule.activity.EventRecyclerActivity;
import com.unicom.eventmodule.model.event.RedponitRefreshEvent;
import com.unicom.fourchaosmodule.activity.fourChaos.FourChaosRecyclerActivity;
import com.unicom.jinhuariver.App;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.activity.mine.MarkRiverActivity;
import com.unicom.jinhuariver.activity.mine.SettingActivity;
import com.unicom.jinhuariver.model.mine.RedPonitResp;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.riverpatrol.activity.MineLogRecyclerActivity;
import com.unicom.riverpatrol.activity.MineRecordRecyclerActivity;
import com.unicom.riverpatrol.activity.OfflineRecyclerActivity;
import com.unicom.riverpatrol.activity.PatrolRecordOrLogRecyclerActivity;
import com.unicom.studymodule.activity.StudyRecyclerActivity;
import com.unicom.taskmodule.activity.YearlyEvaluation.TaskPerformanceEvaluationRecyclerActivity;
import com.unicom.taskmodule.activity.YearlyTaskEvaluateListActivity;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;
import com.unicom.usercenter.model.event.FinishGetUserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MinePageFragment extends BaseFragment implements GWResponseListener {
    public static final String TAG = "MINE_FRAGMENT_TAG";

    @BindView(R.id.iv_head)
    CircleImageView ivHead;//头像
    @BindView(R.id.tv_name)
    TextView tvName;//姓名
    @BindView(R.id.tv_phone)
    TextView tvPhone;//手机号
    @BindView(R.id.tv_work)
    TextView tvWork;//职位
    @BindView(R.id.ib_set)
    ImageButton ibSet;//设置按钮
    @BindView(R.id.rl_study)
    RelativeLayout rlStudy;
    @BindView(R.id.tv_redpoint_todo_small)
    TextView tvRedPointTodoSmall;
    @BindView(R.id.tv_redpoint_todo_large)
    TextView tvRedPointTodoLarge;
    @BindView(R.id.ll_mine_patrol)
    LinearLayout llMinePatrol;//巡河，留痕，巡河日志
    @BindView(R.id.ll_mine_patrol_1)
    LinearLayout llMinePatrolOne;//巡河，留痕，巡河日志
    @BindView(R.id.ll_mine_daily)
    LinearLayout llMineDaily;//日常工作
    @BindView(R.id.ll_mine_question)
    LinearLayout llMineQuestion;//问题事件管理
    @BindView(R.id.ll_mine_app)
    LinearLayout llMineApp;
    @BindView(R.id.rl_four_chaos)
    RelativeLayout rlFourChaos;//四无乱
    @BindView(R.id.ll_mine_yearly_task)
    LinearLayout llMineYearlyTask;//任务考核目标考评


    /**
     * 根据角色显示菜单
     */
    private void updateViewByRole() {
        llMineQuestion.setVisibility(View.VISIBLE);
        llMineApp.setVisibility(View.VISIBLE);
        llMinePatrol.setVisibility(View.GONE);
        llMinePatrolOne.setVisibility(View.GONE);
        llMineDaily.setVisibility(View.GONE);
        if (UserCenterTool.getInstance(getContext()).isAdminRole()) {
            llMineDaily.setVisibility(View.VISIBLE);
            rlFourChaos.setVisibility(View.VISIBLE);
            llMineYearlyTask.setVisibility(View.VISIBLE);//所有考核任务数据
        }
        if (UserCenterTool.getInstance(getContext()).isRiverRole()) {
            if (App.getInstance().getChiefLevel() == 5) {
                llMinePatrolOne.setVisibility(View.VISIBLE);
            } else {
                llMinePatrol.setVisibility(View.VISIBLE);
                llMineYearlyTask.setVisibility(View.VISIBLE);//我的考核任务
            }
            rlStudy.setVisibility(View.VISIBLE);
        }

    }

    public static MinePageFragment newInstance() {
        return new MinePageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }


    /**
     * 刷新小红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redponitRefresh(RedponitRefreshEvent event) {
        getRedpoint();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.mine_page_fragment;
    }

    @Override
    protected void initView(View contentView) {
        if (CommonUtils.isNetworkEnable(getContext())) {
            getRedpoint();
        } else {
            showToast("当前网络不可用,请检查网络配置!");
        }
        updateViewByUserProfile();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (CommonUtils.isNetworkEnable(getContext())) {
            getUserProfile();
        }
    }

    public void refresh() {
        if (CommonUtils.isNetworkEnable(getContext())) {
            getUserProfile();
            getRedpoint();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(FinishGetUserProfile event) {
        if (event.isSuccess) {
            updateViewByUserProfile();
        }
    }

    private long userId;

    @OnClick({2131231040, 2131231002, 2131231292, 2131231293, 2131231288, 2131231289, 2131231290, 2131231291,
            2131231309, 2131231282, 2131231306, 2131231305, 2131231281, 2131231280, 2131231283, 2131231295, 2131231294,
            2131231297, 2131231285, 2131231303, 2131231277, 2131231265, 2131231266, 2131231312, 2131231304, 2131231287,
            2131231298})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ib_set:
                Intent in2 = new Intent();
                in2.setClass(getContext(), SettingActivity.class);
                startActivity(in2);
                break;
            case R.id.rl_follow_event:
                Intent it02 = new Intent();
                Bundle bb02 = new Bundle();
                bb02.putInt("type", 2);
                it02.putExtras(bb02);
                it02.setClass(getContext(), EventRecyclerActivity.class);
                startActivity(it02);
                break;
            case R.id.rl_event_all:
                Intent it06 = new Intent();
                Bundle bb06 = new Bundle();
                bb06.putInt("type", 0);
                it06.putExtras(bb06);
                it06.setClass(getContext(), EventRecyclerActivity.class);

                startActivity(it06);
                break;
            case R.id.rl_tag_event:
                Intent it03 = new Intent();
                Bundle bb03 = new Bundle();
                bb03.putInt("type", 3);
                it03.putExtras(bb03);
                it03.setClass(getContext(), EventRecyclerActivity.class);
                startActivity(it03);
                break;
            case R.id.rl_supervise_event:
                Intent it033 = new Intent();
                Bundle bb033 = new Bundle();
                bb033.putInt("type", 4);
                it033.putExtras(bb033);
                it033.setClass(getContext(), EventRecyclerActivity.class);
                startActivity(it033);
                break;
            case R.id.rl_todo_event:
                Intent it01 = new Intent();
                Bundle bb01 = new Bundle();
                bb01.putInt("type", 1);
                it01.putExtras(bb01);
                it01.setClass(getContext(), EventRecyclerActivity.class);
                startActivity(it01);
                break;
            case R.id.rl_event_close:
                Intent it05 = new Intent();
                Bundle bb05 = new Bundle();
                bb05.putInt("type", 5);
                it05.putExtras(bb05);
                it05.setClass(getContext(), EventRecyclerActivity.class);
                startActivity(it05);
                break;

            case R.id.rl_snapshot://定位快照

                Intent itent = new Intent(getContext(), MarkRiverActivity.class);
                itent.putExtra("from",3);
                itent.putExtra("userId", userId);
                startActivity(itent);
                break;
            case R.id.rl_water_body://小微水体
            case R.id.rl_markriver:
                Intent itentMarkRiver = new Intent(getContext(), MarkRiverActivity.class);
                itentMarkRiver.putExtra("from", view.getId() == R.id.rl_markriver ? 1 : 2);
                itentMarkRiver.putExtra("userId", userId);
                startActivity(itentMarkRiver);
                break;
            case R.id.rl_study://学习记录
                Intent itStudy = new Intent();
                itStudy.setClass(getContext(), StudyRecyclerActivity.class);
                startActivity(itStudy);
                break;
            case R.id.rl_yearly_task:
                Intent itYearlyTask = new Intent();
                itYearlyTask.setClass(getContext(), YearlyTaskEvaluateListActivity.class);
                startActivity(itYearlyTask);
                break;
            case R.id.rl_mine_record://我的巡河记录
            case R.id.rl_mine_record_1://我的巡河记录
                Intent i = new Intent();
                i.setClass(getContext(), MineRecordRecyclerActivity.class);
                startActivity(i);
                break;

            case R.id.rl_next_record:
                intent = new Intent(getActivity(), PatrolRecordOrLogRecyclerActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_next_log:
                intent = new Intent(getActivity(), PatrolRecordOrLogRecyclerActivity.class);
                intent.putExtra("srcPage", 1);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_mine_log:
            case R.id.rl_mine_log_1:
                Intent ii = new Intent();
                ii.setClass(getContext(), MineLogRecyclerActivity.class);
                startActivity(ii);
                break;
            case R.id.rl_mine_offline_record://离线记录
            case R.id.rl_mine_offline_record_1://离线记录
                Intent iii = new Intent();
                iii.setClass(getContext(), OfflineRecyclerActivity.class);
                startActivity(iii);
                break;
            case R.id.rl_four_chaos://四无乱进入四无乱列表页面
                Intent itFourChaos = new Intent();
                itFourChaos.setClass(getContext(), FourChaosRecyclerActivity.class);
                startActivity(itFourChaos);
                break;
            case R.id.rl_patrol_manager://巡河管理
                intent = new Intent(getActivity(), PatrolRecordOrLogRecyclerActivity.class);
                intent.putExtra("srcPage", 2);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_log_manager://日志管理
                intent = new Intent(getActivity(), PatrolRecordOrLogRecyclerActivity.class);
                intent.putExtra("srcPage", 3);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_contactpage://通讯录
                startActivity(new Intent(getContext(), AddressBookRegionRecyclerActivity.class));
                break;
            case R.id.rl_performance_report://个人绩效
                Intent itPerformanceReport = new Intent();
                itPerformanceReport.setClass(getContext(), TaskPerformanceEvaluationRecyclerActivity.class);
                startActivity(itPerformanceReport);
                break;


        }
    }


    public void getUserProfile() {

        UserCenterTool.getInstance(getContext().getApplicationContext()).getUserProfileFromNetwork();
    }

    //根据UserModel更新View
    private void updateViewByUserProfile() {
        UserModel userModel = UserCenterTool.getInstance(getContext().getApplicationContext()).getUserProfile();

        if (userModel == null) {
            return;
        }

        updateViewByRole();

        if (userModel.getName() != null) {
            tvName.setText(userModel.getName() + "");
        }

        if (userModel.getPhone() != null) {
            tvPhone.setText(userModel.getPhone() + "");
        }

        if (userModel.getDuty() != null) {
            tvWork.setText(userModel.getDuty() + "");
        }
        userId = userModel.getUserId();

        if (!TextUtils.isEmpty(userModel.getAvatar())) {
            GlideUtils.getInstance().intoDefault(getContext(), userModel.getAvatar(), ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.ic_head_round);
        }
    }

    public void getRedpoint() {
        Map<String, String> params = new HashMap<>();
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, RedPonitResp.class, "apievent/list/eventunchecknum");
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        if (apiPath.equals("apievent/list/eventunchecknum")) {
            RedPonitResp redPonitResp = (RedPonitResp) serializable;
            if (redPonitResp.todo > 0) {
                if (redPonitResp.todo < 10) {
                    tvRedPointTodoSmall.setVisibility(View.VISIBLE);
                    tvRedPointTodoLarge.setVisibility(View.INVISIBLE);
                    tvRedPointTodoSmall.setText(redPonitResp.todo + "");
                } else if (redPonitResp.todo < 100) {
                    tvRedPointTodoLarge.setVisibility(View.VISIBLE);
                    tvRedPointTodoSmall.setVisibility(View.INVISIBLE);
                    tvRedPointTodoLarge.setText(redPonitResp.todo + "");
                } else {
                    tvRedPointTodoSmall.setVisibility(View.VISIBLE);
                    tvRedPointTodoLarge.setVisibility(View.INVISIBLE);
                    tvRedPointTodoSmall.setText("…");
                }
            } else {
                tvRedPointTodoSmall.setVisibility(View.GONE);
                tvRedPointTodoLarge.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String error) {
        if (apiPath.equals("apievent/list/eventunchecknum")) {
            GToast.getInsance().show("" + error);
        }
    }


}
