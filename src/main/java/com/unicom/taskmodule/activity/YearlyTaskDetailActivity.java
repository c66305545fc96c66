/*
 * Shows the detail of a yearly task and lets the user post a progress update made of a remark, an
 * attached file, or both. setData fills in the task goal and shows the "update progress" button
 * only for a handleable, still-open task. The button opens YearlyTaskUpdateDialog; a picked file
 * is stored in shared fields by onActivityResult, and on confirm either the file is uploaded first
 * and the returned url is posted with the update, or the update is posted at once without a file.
 * Closing the screen posts an event so the yearly task list refreshes.
 */
package com.unicom.taskmodule.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.unicom.basetool.CommonUtils;
import com.unicom.commonui.util.FileUploadUtil;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.bean.TaskYearlyDetailDTO;
import com.unicom.taskmodule.bean.UpFile;
import com.unicom.taskmodule.bean.event.TaskYearlyUpdateRecyclerRefreshEventBean;
import com.unicom.taskmodule.dialog.YearlyTaskUpdateDialog;
import com.unicom.taskmodule.network.TaskApiManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class YearlyTaskDetailActivity extends TaskDetailActivity {

    /**
     * file, url, fileName and remark are shared among the dialog's listeners, onActivityResult and
     * the upload observer; showUpdateDialog resets file, url and fileName each time it opens.
     */
    EditText etRemark;
    private String remark;
    private YearlyTaskUpdateDialog yearlyTaskUpdateDialog;
    private TextView tvFile;
    public File file;
    LinearLayout llUpload;
    TextView tvNegativeButton;
    TextView tvPositiveButton;
    /**
     * Both lists only grow: every picked file and every returned upload url is appended.
     */
    private ArrayList<File> fileList = new ArrayList<>();
    private ArrayList<String> uploadUrlList = new ArrayList<>();
    public String url;
    public String fileName;//上传文件的名字
    public String path;
    private int fileIndex = 0;
    /**
     * Matched in onActivityResult to recognise the file picker's result.
     */
    private final int REQUEST_ADD_FILE = 2;//选择文件的请求码


    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new TaskYearlyUpdateRecyclerRefreshEventBean());

    }

    @Override
    public void getListData() {
        TaskApiManager.getYearlyTaskProcessDetail(this,missionId);
    }


    @Override
    public void setData(Serializable obj) {
        super.setData(obj);
        TaskYearlyDetailDTO taskYearlyDetailDTO = (TaskYearlyDetailDTO) obj;

        tvTaskGoal.setText(taskYearlyDetailDTO.getAimsName());

        llTaskGoal.setVisibility(View.VISIBLE);
        btnFinsh.setText("更新项目进度");
        if (sourcePage==2) {
            // Visible only when sourcePage is 2, the DTO reports canHandle, and the status is
            // neither 已完成 (completed) nor 已过期 (expired); a handleable task whose status is 已完成
            // still hides it.
            if (taskYearlyDetailDTO.isCanHandle()&&!taskYearlyDetailDTO.getStatus().equals("已完成")&&!taskYearlyDetailDTO.getStatus().equals("已过期")) {
                btnFinsh.setVisibility(View.VISIBLE);
            }else{
                btnFinsh.setVisibility(View.GONE);
            }
        }else {
            btnFinsh.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.btn_finsh})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_finsh) {
            showUpdateDialog();
        }
    }
    public void showUpdateDialog() {
        // Clears the previous dialog's file and upload result so they are not sent again; remark
        // is reread on each confirm.
        file = null;
        url = null;
        fileName = null;
        yearlyTaskUpdateDialog = new YearlyTaskUpdateDialog(YearlyTaskDetailActivity.this);
        yearlyTaskUpdateDialog.show();
        tvFile = (TextView)(yearlyTaskUpdateDialog.getWindow().findViewById(R.id.tv_file));
        tvNegativeButton  = (TextView)(yearlyTaskUpdateDialog.getWindow().findViewById(R.id.tv_negative_button));
        tvPositiveButton = (TextView)(yearlyTaskUpdateDialog.getWindow().findViewById(R.id.tv_positive_button));
        llUpload = (LinearLayout)(yearlyTaskUpdateDialog.getWindow().findViewById(R.id.ll_upload));

        tvNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearlyTaskUpdateDialog.dismiss();
            }
        });
        tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm needs a non-empty remark or a picked file. With a file the post happens
                // inside the upload observer once the server returns a url; without one it is
                // posted now with url and fileName null. The dialog closes in both cases without
                // waiting for the upload.
                etRemark =  (EditText)(yearlyTaskUpdateDialog.getWindow().findViewById(R.id.et_remark));
                remark = etRemark.getText().toString();
                if (remark.length()==0&&file==null) {
                    Toast.makeText(YearlyTaskDetailActivity.this, "请填写备注或上传附件", Toast.LENGTH_LONG).show();
                }else {
                    if (file != null) {
                        uploadFile(file);
                    } else {
                        TaskApiManager.postYearlyTaskProcess(YearlyTaskDetailActivity.this, url, fileName, name, userRoles, remark, missionId);
                    }
                    yearlyTaskUpdateDialog.dismiss();
                }
            }
        });
        //弹出文件管理器
        llUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFile(v);
            }
        });

        WindowManager wm= getWindowManager(); // 取得Windows屏幕管理器

        Display defaultDisplay=wm.getDefaultDisplay();
        Window window= yearlyTaskUpdateDialog.getWindow();
        WindowManager.LayoutParams params=window.getAttributes(); // 取得设置对话框布局属性窗口管理器
        // Sizes the open dialog to 80% of screen width and 50% of height; a 1080x1920 display
        // gives 864x960.
        params.width=(int)(defaultDisplay.getWidth()*0.8);	//宽度设置为屏幕的0.8
        params.height=(int)(defaultDisplay.getHeight()*0.5);
        window.setAttributes(params);



    }

    /**
     * 从存储卡中选择文件
     */
    public void pickFile(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");//无类型限制
        startActivityForResult(intent, REQUEST_ADD_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves file, fileName and the dialog's label as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_FILE) {
                //获取到文件的Uri地址
                Uri uri = data.getData();
                // The content Uri is turned into a filesystem path by CommonUtils; file and
                // fileName come from that path, and the name is shown in the open dialog's tvFile
                // label.
                path = CommonUtils.getFilePathFromUri(uri,this);
                file = new File(path);
                fileName = file.getName();
                fileList.add(file);
                if (file==null){return;}
                tvFile.setText(file.getName());
            }
        }
    }

    private void uploadFile(File file) {
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String json) {
                // Parses the upload response as UpFile; on success its url becomes the attachment
                // url and the progress update is posted with the current remark and fileName. A
                // failure flag or malformed JSON only shows a toast, and no update is posted.
                UpFile upFile = null;
                try {
                    Gson gson = new Gson();
                    upFile = gson.fromJson(json, UpFile.class);
                    Log.i("TAG", upFile.toString());
                    if (upFile.isSuccess()) {
                        UpFile.UpFileData upFileDta = upFile.getData();
                        uploadUrlList.add(upFileDta.getUrl());
                        url = upFileDta.getUrl();
                        TaskApiManager.postYearlyTaskProcess(YearlyTaskDetailActivity.this,url,fileName,name,userRoles,remark,missionId);

                    } else {
                        Toast.makeText(YearlyTaskDetailActivity.this, "提交失败，请稍后重新提交", Toast.LENGTH_LONG).show();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(YearlyTaskDetailActivity.this, "提交失败，请稍后重新提交 " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Upload errors are reported in a toast with their message; nothing is retried.
                Toast.makeText(YearlyTaskDetailActivity.this, "提交失败，请稍后重新提交 " + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        };
        // FileUploadUtil performs the upload and reports to this observer; only onNext and onError
        // do any work.
        FileUploadUtil.uploadFile(file, observer);
    }

}
