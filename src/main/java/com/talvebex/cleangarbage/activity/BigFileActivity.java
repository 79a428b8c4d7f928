/*
 * Scans storage on a background thread for files of at least 100 MiB, lists them with checkboxes,
 * deletes the checked ones, then shows a result panel with cleared-byte totals for today and for
 * all time. onCreate binds views, wraps the shared list in the adapter and builds the animators,
 * then starts a scan thread that fills the list and posts message 1. The handler shows the result
 * panel at once when nothing was found. The delete button removes checked files, adds their sizes
 * to sumsize and posts message 2, which stores the new totals through SpUtil before showing them.
 */
package com.talvebex.cleangarbage.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.adapter.UnApkAdapter;
import com.talvebex.cleangarbage.bean.BigFileManageBean;
import com.talvebex.cleangarbage.bean.UnApkRvBean;
import com.talvebex.cleangarbage.bean.Video;
import com.talvebex.cleangarbage.util.BigFileManager;
import com.talvebex.cleangarbage.util.DataSize;
import com.talvebex.cleangarbage.util.FileManager;
import com.talvebex.cleangarbage.util.SpUtil;
import com.talvebex.cleangarbage.util.getWindows;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class BigFileActivity extends Activity {

    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.bigfile_rv)
    RecyclerView bigfileRv;
    @BindView(R.id.bigfile_btn)
    Button bigfileBtn;
    @BindView(R.id.clear_success_img)
    ImageView clearSuccessImg;
    @BindView(R.id.clear_success_tv)
    TextView clearSuccessTv;
    @BindView(R.id.clear_success_day_tv)
    TextView clearSuccessDayTv;
    @BindView(R.id.clear_success_history_tv)
    TextView clearSuccessHistoryTv;
    @BindView(R.id.clear_success_ll)
    LinearLayout clearSuccessLl;
    @BindView(R.id.clear_success_rv)
    RelativeLayout clearSuccessRv;
    @BindView(R.id.bigfile_sum)
    TextView bigfileSum;
    @BindView(R.id.bigfile_rl)
    RelativeLayout bigfileRl;
    /**
     * Built once in startPopsAnimTrans and started by both handler branches, so they must exist
     * before any message arrives.
     */
    ObjectAnimator objectAnimatorX;
    ObjectAnimator objectAnimatorAlpha;
    ObjectAnimator objectAnimatorLL;
    ObjectAnimator objectAnimatorLL2;
    UnApkAdapter adapter;
    /**
     * Shared by the scan thread, which adds rows, and the UI thread, which reads and removes them;
     * Vector synchronizes each single call.
     */
    List<UnApkRvBean> list = new Vector<>();
    /**
     * Keyed by a "yyyy/MM/dd" date string, each value being the bytes cleared that day; both
     * handler branches reload it from SpUtil under "BigDay".
     */
    private Map<String, Long> mapDay;
    private long mapHistory;
    /**
     * Refilled with the paths of checked rows on each delete click.
     */
    List<String> selectList=new ArrayList<>();
    /**
     * Created with no Looper argument while the activity is built on the main thread, so messages
     * run on the UI thread, where views may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Posted once by the scan thread after all four source lists are processed.
            if (msg.what == 1) {

                adapter.notifyDataSetChanged();
                // An empty scan hides the list, the select-all label and the button, and shows the
                // result panel; stored totals are only read here, never changed.
                if (list.size() <= 0) {
                    bigfileRv.setVisibility(View.GONE);
                    bigfileSum.setVisibility(View.GONE);
                    bigfileBtn.setVisibility(View.GONE);
                    clearSuccessRv.setVisibility(View.VISIBLE);
                    objectAnimatorX.start();
                    objectAnimatorAlpha.start();
                    objectAnimatorLL.start();
                    objectAnimatorLL2.start();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    String time = simpleDateFormat.format(Calendar.getInstance().getTime());
                    mapDay = SpUtil.getMap(BigFileActivity.this, "BigDay");
                    mapHistory = SpUtil.getLong(BigFileActivity.this, "BigHistory", 0);
                    clearSuccessTv.setText("未发现手机垃圾 ");
                    // getOrDefault shows 0 when nothing has been cleared today yet.
                    clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.getOrDefault(time, 0L)));
                    clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                }
            }
            // Posted by the delete click even when nothing was checked or deleted; then sumsize is
            // still 0 and the totals are rewritten unchanged.
            if (msg.what == 2) {
                bigfileRv.setVisibility(View.GONE);
                bigfileSum.setVisibility(View.GONE);
                bigfileBtn.setVisibility(View.GONE);
                clearSuccessRv.setVisibility(View.VISIBLE);
                objectAnimatorX.start();
                objectAnimatorAlpha.start();
                objectAnimatorLL.start();
                objectAnimatorLL2.start();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                String time = simpleDateFormat.format(Calendar.getInstance().getTime());
                mapDay = SpUtil.getMap(BigFileActivity.this, "BigDay");
                mapHistory = SpUtil.getLong(BigFileActivity.this, "BigHistory", 0);
                // Worked example: stored history 1,073,741,824 bytes plus a 157,286,400-byte
                // deletion gives 1,231,028,224. Today's entry grows by the same amount, and both
                // are written back before the labels read them. Today's entry starts at 0 when the
                // map has none yet, as after midnight.
                mapHistory += sumsize;//历史清理总数
                mapDay.put(time, mapDay.getOrDefault(time, 0L) + sumsize);//今天清理总数
                SpUtil.putMap(BigFileActivity.this, "BigDay", mapDay);
                SpUtil.putLong(BigFileActivity.this, "BigHistory", mapHistory);
                clearSuccessTv.setText("成功清理" + DataSize.getFormatSize(sumsize) + "垃圾");
                clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                // get cannot return null here, because today's key was put just above.
                clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.get(time)));
                Log.v("DDD",DataSize.getFormatSize(sumsize)+"-----");
            }
        }
    };
    /**
     * Select-all state toggled by the bigfile_sum label; it decides whether the next tap checks or
     * unchecks every row.
     */
    Boolean qx=false;
    /**
     * Running byte count of files actually deleted, read by message 2.
     */
    long sumsize=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(this);
        setContentView(R.layout.activity_big_file);
        ButterKnife.bind(this);

        aTLName.setText("大文件");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter holds the same list object, so adds and removes appear after
        // notifyDataSetChanged.
        adapter = new UnApkAdapter(R.layout.un_app_item_rv_layout, list);
        bigfileRv.setLayoutManager(linearLayoutManager);
        bigfileRv.setHasFixedSize(true);
        bigfileRv.setNestedScrollingEnabled(false);
        bigfileRv.setAdapter(adapter);
        // Flips only the bean's flag, which the delete loop reads; no adapter refresh happens
        // here.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (list.get(position).getCb()) {
                    list.get(position).setCb(false);
                } else {
                    list.get(position).setCb(true);
                }
            }
        });
        // Must run before the scan thread starts so the animators exist when message 1 arrives.
        startPopsAnimTrans();
        new Thread(new Runnable() {
            @Override
            public void run() {
                BigFileManager instance = BigFileManager.getInstance(BigFileActivity.this);
                List<BigFileManageBean> filesByType = instance.getFilesByType(0);
                List<BigFileManageBean> filesByType1 = BigFileManager.getInstance(BigFileActivity.this).getFilesByType(1);
                List<BigFileManageBean> filesByType2 = BigFileManager.getInstance(BigFileActivity.this).getFilesByType(2);
                List<Video> videos = FileManager.getInstance(BigFileActivity.this).getVideos();
                // Each of the four loops builds a row the same way and differs only in the icon
                // source.
                for (int i = 0; i < filesByType.size(); i++) {
                    Log.v("DDD-----", filesByType.get(i).getPath() + filesByType.get(i).getSize());
                    // 100*1024*1024 is 104,857,600 bytes, and the test is >=, so a file of exactly
                    // that size is listed. For example, a 157,286,400-byte file is kept and a
                    // 52,428,800-byte file is skipped.
                    if (filesByType.get(i).getSize() >= 100 * 1024 * 1024) {
                        UnApkRvBean unApkRvBean = new UnApkRvBean();
                        unApkRvBean.setName(filesByType.get(i).getName());
                        // The row date comes from the file's last-modified time, and the size is
                        // kept as formatted text.
                        unApkRvBean.setTime(getApkTime(filesByType.get(i).getPath()));
                        unApkRvBean.setSize(DataSize.getFormatSize(filesByType.get(i).getSize()));
                        unApkRvBean.setPath(filesByType.get(i).getPath());
                        unApkRvBean.setDrawable(getResources().getDrawable(R.mipmap.doc_img_big));
                        unApkRvBean.setCb(false);
                        list.add(unApkRvBean);
                    }
                }
                for (int i = 0; i < filesByType1.size(); i++) {
                    if (filesByType1.get(i).getSize() >= 100 * 1024 * 1024) {
                        UnApkRvBean unApkRvBean = new UnApkRvBean();
                        unApkRvBean.setName(filesByType1.get(i).getName());
                        unApkRvBean.setTime(getApkTime(filesByType1.get(i).getPath()));
                        unApkRvBean.setSize(DataSize.getFormatSize(filesByType1.get(i).getSize()));
                        unApkRvBean.setPath(filesByType1.get(i).getPath());
                        // This list's icon is read by parsing the file as an APK archive; it is
                        // null when the archive can't be parsed.
                        unApkRvBean.setDrawable(getApkIcon(filesByType1.get(i).getPath()));
                        unApkRvBean.setCb(false);
                        list.add(unApkRvBean);
                    }

                }
                for (int i = 0; i < filesByType2.size(); i++) {
                    if (filesByType2.get(i).getSize() >= 100 * 1024 * 1024) {
                        UnApkRvBean unApkRvBean = new UnApkRvBean();
                        unApkRvBean.setName(filesByType2.get(i).getName());
                        unApkRvBean.setTime(getApkTime(filesByType2.get(i).getPath()));
                        unApkRvBean.setSize(DataSize.getFormatSize(filesByType2.get(i).getSize()));
                        unApkRvBean.setPath(filesByType2.get(i).getPath());
                        unApkRvBean.setDrawable(getResources().getDrawable(R.mipmap.com_big_img));
                        unApkRvBean.setCb(false);
                        list.add(unApkRvBean);
                    }

                }
                for (int i = 0; i < videos.size(); i++) {
                    if(videos.get(i).getSize()>=100*1024*1024) {
                        UnApkRvBean unApkRvBean = new UnApkRvBean();
                        unApkRvBean.setName(videos.get(i).getName());
                        unApkRvBean.setTime(getApkTime(videos.get(i).getPath()));
                        unApkRvBean.setSize(DataSize.getFormatSize(videos.get(i).getSize()));
                        unApkRvBean.setPath(videos.get(i).getPath());
                        // Video rows use the video's own bitmap as their icon.
                        unApkRvBean.setDrawable(new BitmapDrawable(videos.get(i).getBitmap()));
                        unApkRvBean.setCb(false);
                        list.add(unApkRvBean);
                    }
                }
                    // Sent only after every list is done, so the adapter refresh sees the full
                    // result.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Formats fis.available() for the path and returns an empty string when the file can't be
     * opened or read.
     */
    public String getApkSize(String path) {
        String formatSize = "";
        try (FileInputStream fis = new FileInputStream(path)) {
            formatSize = DataSize.getFormatSize(fis.available());
        } catch (Exception e) {
        }
        return formatSize;
    }

    /**
     * Pointing sourceDir and publicSourceDir at the archive path lets loadLabel resolve the label
     * from that file; returns an empty string when the archive can't be parsed.
     */
    public String getApkName(String path) {
        String fileName = "";
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            fileName = appInfo.loadLabel(packageManager).toString();
        }
        return fileName;
    }
    /**
     * Same archive setup as getApkName, but returns the icon, or null for an unreadable archive.
     */
    private Drawable getApkIcon(String path) {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        Drawable icon = null;
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            icon = packageManager.getApplicationIcon(appInfo);//得到图标
        }
        return icon;
    }

    /**
     * File.lastModified returns 0 for a missing file, so such a path shows the epoch date instead
     * of failing.
     */
    private String getApkTime(String path) {
        File file = new File(path);
        long modifiedDate = file.lastModified();
        android.icu.text.SimpleDateFormat dataformat = new android.icu.text.SimpleDateFormat("yyyy/MM/dd");
        return dataformat.format(modifiedDate);
    }
    /**
     * One handler serves the back area, the delete button and the select-all label, chosen by view
     * id.
     */
    @OnClick({R.id.a_t_l_rl, R.id.bigfile_btn,R.id.bigfile_sum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_t_l_rl:
                this.finish();
                break;
            case R.id.bigfile_btn:
                selectList.clear();
                for (int i = 0; i <list.size() ; i++) {
                    // Only checked rows are deleted; a row whose delete fails stays in the list
                    // and adds nothing to sumsize.
                    if(list.get(i).getCb()){
                        selectList.add(list.get(i).getPath());
                        Log.v("DDD",list.get(i).getPath());
                            // Size is read before delete, because a deleted file has none; it counts
                            // only when the delete succeeds.
                            File file = new File(list.get(i).getPath());
                            long size = file.length();
                            if (file.delete()) {
                                sumsize+=size;
                                // Rows are removed only when the file was deleted. The i-- keeps the
                                // element that shifts into index i from being skipped.
                                list.remove(i);
                                i--;
                                adapter.notifyDataSetChanged();
                            }
                        }
                }
                // Sent after the loop whatever the outcome, and message 2 then hides the button,
                // so the delete runs at most once per screen.
                Message message = handler.obtainMessage();
                message.what = 2;
                handler.sendMessage(message);
                break;
            case R.id.bigfile_sum:
                // Each tap flips qx, swaps the label caption and sets every row's flag to match.
                if (!qx) {
                    qx = true;
                    bigfileSum.setText("取消");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCb(true);
                    }
                } else {
                    qx = false;
                    bigfileSum.setText("全选");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCb(false);
                    }
                }
                // Needed so the checkboxes show the new flags.
                adapter.notifyDataSetChanged();
                break;
        }
    }
    //组合动画
    private void startPopsAnimTrans() {

        // Each animator is built only when still null, so calling this again reuses the existing
        // ones. All four last 2000 ms.
        if (objectAnimatorX == null) {
            objectAnimatorX = ObjectAnimator.ofFloat(clearSuccessImg, "rotation", 0, 360);
            objectAnimatorX.setDuration(2000);
        }
        if (objectAnimatorAlpha == null) {
            objectAnimatorAlpha = ObjectAnimator.ofFloat(clearSuccessImg, "alpha", 0f, 1f);
            objectAnimatorAlpha.setDuration(2000);
        }
        if (objectAnimatorLL == null) {
            objectAnimatorLL = ObjectAnimator.ofFloat(clearSuccessLl, "alpha", 0f, 1f);
            objectAnimatorLL.setDuration(2000);
        }
        if (objectAnimatorLL2 == null) {
            objectAnimatorLL2 = ObjectAnimator.ofFloat(clearSuccessLl, "rotation", 0f, 360f);
            objectAnimatorLL2.setDuration(2000);
        }
        // Makes the panel's image and text visible ahead of time; the whole panel still stays
        // hidden until a handler branch shows clearSuccessRv.
        clearSuccessLl.setVisibility(View.VISIBLE);
        clearSuccessImg.setVisibility(View.VISIBLE);
    }

}
