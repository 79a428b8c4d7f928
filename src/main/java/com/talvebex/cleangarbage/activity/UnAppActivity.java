/*
 * Finds package archive files, shows each one as a checkable row with its label, icon, size and
 * modified date, deletes the checked ones, and keeps per-day and all-time totals of freed bytes
 * through SpUtil under the keys ApkDay and ApkHistory. In onCreate a background thread fills the
 * shared list from the paths returned by FileManager and then sends message 1. The handler
 * refreshes the adapter and, if nothing was found, shows the success panel with the animators
 * built earlier by startPopsAnimTrans. A delete click removes the checked files, adds their bytes
 * to sumsize and sends message 2, which adds sumsize to the stored totals and shows them.
 */
package com.talvebex.cleangarbage.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.adapter.UnApkAdapter;
import com.talvebex.cleangarbage.bean.UnApkRvBean;
import com.talvebex.cleangarbage.util.DataSize;
import com.talvebex.cleangarbage.util.FileManager;
import com.talvebex.cleangarbage.util.SpUtil;
import com.talvebex.cleangarbage.util.getWindows;
import com.xylx.sdk.sdk.RewardVideoAd;
import com.xylx.sdk.sdk.VideoInsert;
import com.xylx.sdk.utils.AdsId;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class UnAppActivity extends Activity {
    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.un_app_rv)
    RecyclerView unAppRv;
    @BindView(R.id.unapp_sum)
    TextView unappSum;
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
    @BindView(R.id.unapp_btn)
    Button unappBtn;
    // A Vector, because the scan thread adds rows while the main thread reads them.
    List<UnApkRvBean> list = new Vector<>();
    UnApkAdapter adapter;
    /**
     * Paths of the rows that were checked at the latest delete click; it is cleared at the start
     * of each click.
     */
    List<String> selectList = new ArrayList<>();
    /**
     * Created with no looper argument on the main thread, so handleMessage runs there. Message 1
     * means the scan is finished and message 2 means a delete click is finished.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With an empty list the row list, the select-all toggle and the delete button are
            // hidden and the success panel is shown. The stored totals are only read here, never
            // changed.
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
                if (list.size() <= 0) {
                    unAppRv.setVisibility(View.GONE);
                    unappSum.setVisibility(View.GONE);
                    unappBtn.setVisibility(View.GONE);
                    clearSuccessRv.setVisibility(View.VISIBLE);
                    objectAnimatorX.start();
                    objectAnimatorAlpha.start();
                    objectAnimatorLL.start();
                    objectAnimatorLL2.start();

                    // The key is today's date in yyyy/MM/dd, the same format message 2 writes
                    // with, so both branches use the same ApkDay entry.
                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    String date_str = dateFormat.format(date);
                    mapDay = SpUtil.getMap(UnAppActivity.this, "ApkDay");
                    mapHistory = SpUtil.getLong(UnAppActivity.this, "ApkHistory", 0);

                    clearSuccessTv.setText("未发现手机垃圾");
                    // A day with no stored entry shows as 0 bytes.
                    clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.getOrDefault(date_str, 0L)));
                    clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));

                }
            }
            // sumsize is set by the delete click just before this message is sent, and both run on
            // the main thread, so it holds that click's total.
            if (msg.what == 2) {
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                String date_str = dateFormat.format(date);

                mapDay = SpUtil.getMap(UnAppActivity.this, "ApkDay");
                mapHistory = SpUtil.getLong(UnAppActivity.this, "ApkHistory", 0);
                // The all-time total grows by this click's bytes, for example 10 MB stored plus 2
                // MB deleted saves 12 MB.
                mapHistory += sumsize;
                // Today's total and the all-time total grow by the same sumsize. For example, with
                // 3 MB already stored today, a 2 MB clean saves 5 MB under today's key (nothing
                // stored yet counts as 0).
                mapDay.put(date_str, mapDay.getOrDefault(date_str, 0L) + sumsize);
                // Both totals are saved before the labels are set, so the next visit reads the
                // updated values.
                SpUtil.putMap(UnAppActivity.this, "ApkDay", mapDay);
                SpUtil.putLong(UnAppActivity.this, "ApkHistory", mapHistory);
                clearSuccessTv.setText("成功清理" + DataSize.getFormatSize(sumsize) + "垃圾");
                clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                // get cannot return null here because today's key was put a few lines above.
                clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.get(date_str)));

                Log.v("DDD",DataSize.getFormatSize(sumsize)+"-----");
                new RewardVideoAd(UnAppActivity.this, UnAppActivity.this);
            }
        }
    };
    /**
     * Working copy of freed bytes per day, keyed by the formatted date. Each message reloads it
     * from storage before use.
     */
    private Map<String, Long> mapDay;
    private long mapHistory;
    /**
     * Built once in startPopsAnimTrans and started only by message 1. Each runs for 2000 ms.
     */
    ObjectAnimator objectAnimatorX;
    ObjectAnimator objectAnimatorAlpha;
    ObjectAnimator objectAnimatorLL;
    ObjectAnimator objectAnimatorLL2;

    /**
     * Select-all toggle state; true after a tap that checked every row.
     */
    Boolean qx = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(UnAppActivity.this);
        setContentView(R.layout.activity_un_apk);
        // Must follow setContentView so the bound ids exist in the view tree.
        ButterKnife.bind(this);
        aTLName.setText("安装包");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter shares this same list, so rows added by the scan and removed by a delete
        // show up on the next notifyDataSetChanged.
        adapter = new UnApkAdapter(R.layout.un_app_item_rv_layout, list);
        unAppRv.setLayoutManager(linearLayoutManager);
        unAppRv.setHasFixedSize(true);
        unAppRv.setNestedScrollingEnabled(false);
        unAppRv.setAdapter(adapter);
        // A child click flips the row's cb flag, which the delete click reads later.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (list.get(position).getCb()) {
                    list.get(position).setCb(false);
                } else {
                    list.get(position).setCb(true);
                }

            }
        });


        new VideoInsert(this,AdsId.newCsjId().getIns(),this);
        // The animators have to exist before the scan thread starts, because message 1 starts all
        // four and would fail on a null one.
        startPopsAnimTrans();
        // The archive parsing and file reads run off the main thread. Each path is parsed twice,
        // once for the label and once for the icon. Message 1 is sent only after every row is
        // added, so the adapter refreshes once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> listString = FileManager.getInstance(UnAppActivity.this).getFilesByType(1);
                for (int i = 0; i < listString.size(); i++) {
                    UnApkRvBean bean = new UnApkRvBean();
                    bean.setCb(false);
                    bean.setDrawable(getApkIcon(listString.get(i)));
                    bean.setName(getApkName(listString.get(i)));
                    bean.setPath(listString.get(i));
                    bean.setSize(getApkSize(listString.get(i)));
                    bean.setTime(getApkTime(listString.get(i)));
                    list.add(bean);
                }
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();
    }


    @OnClick({R.id.a_t_l_rl, R.id.unapp_sum, R.id.unapp_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_t_l_rl:
                finish();
                break;
            case R.id.unapp_sum:
                // The first tap checks every row and switches the label to the cancel text. The
                // next tap clears them and restores the select-all text.
                if (!qx) {
                    qx = true;
                    unappSum.setText("取消");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCb(true);
                    }
                } else {
                    qx = false;
                    unappSum.setText("全选");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCb(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            // A click with nothing checked still sends message 2 with sumsize 0, which leaves the
            // stored totals unchanged.
            case R.id.unapp_btn:
                selectList.clear();
                sumsize = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCb()) {
                        selectList.add(list.get(i).getPath());
                        File file = new File(list.get(i).getPath());
                        Log.v("DDD",list.get(i).getPath());
                        // The size is read before the file is deleted. Only files really deleted
                        // count and are dropped from the list; checked paths that are gone or
                        // can't be deleted stay listed.
                        long size = file.length();
                        if (file.delete()) {
                            sumsize = sumsize + size;
                            list.remove(i);
                            // stay on the same index, the next item has moved into it
                            i--;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                Toast.makeText(this, "删除成功！", Toast.LENGTH_LONG).show();
                handler.sendEmptyMessage(2);
                break;
        }
    }
    /**
     * Byte count of the files deleted by one delete click. Each click starts it from zero.
     */
    long sumsize = 0;
    /**
     * Formats the count reported by FileInputStream.available(). Any exception, such as a missing
     * or unreadable file, leaves an empty string, and the stream is closed by try-with-resources.
     */
    public String getApkSize(String path) {
        String sizeStr = "";
        try (FileInputStream fI = new FileInputStream(path)) {
            sizeStr = DataSize.getFormatSize(fI.available());
        } catch (Exception e) {
        }
        return sizeStr;
    }

    /**
     * 获取文件的名称
     */
    public String getApkName(String path) {
        // A path that does not parse as a package gives null info and an empty name. Setting
        // sourceDir and publicSourceDir to the archive path lets PackageManager load the label
        // from that file's resources.
        PackageManager pm = this.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        String appName = "";
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            appName = appInfo.loadLabel(pm).toString();
        }
        return appName;
    }

    /**
     * 获取APK文件的图标
     */
    private Drawable getApkIcon(String path) {
        PackageManager pm = getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        Drawable icon = null;
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            //这两行不能少
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            icon = pm.getApplicationIcon(appInfo);
        }
        return icon;
    }

    /**
     * 获取APK文件的修改时间
     */
    private String getApkTime(String path) {
        File file = new File(path);
        // A missing file reports 0, which formats as the epoch day. The date is formatted with the
        // ICU formatter in the default time zone.
        long time = file.lastModified();
        android.icu.text.SimpleDateFormat dateFormat = new android.icu.text.SimpleDateFormat("yyyy/MM/dd");
        return dateFormat.format(time);

    }
    /**
     * Each animator is built only while its field is null, so repeat calls reuse it. Two animate
     * the image (a full turn and a fade-in) and two do the same to the layout. The two views are
     * made visible here, but their enclosing clearSuccessRv is only shown by message 1.
     */
    private void startPopsAnimTrans(){
        if(objectAnimatorX==null){
            objectAnimatorX = ObjectAnimator.ofFloat(clearSuccessImg, "rotation", 0f, 360f);
            objectAnimatorX.setDuration(2000);// 设置动画运行的时长
        }
        if(objectAnimatorAlpha==null){
            objectAnimatorAlpha = ObjectAnimator.ofFloat(clearSuccessImg, "alpha", 0f, 1f);
            objectAnimatorAlpha.setDuration(2000);// 设置动画运行的时长
        }
        if(objectAnimatorLL==null){
            objectAnimatorLL = ObjectAnimator.ofFloat(clearSuccessLl, "alpha", 0f, 1f);
            objectAnimatorLL.setDuration(2000);// 设置动画运行的时长
        }
        if(objectAnimatorLL2==null){
            objectAnimatorLL2 = ObjectAnimator.ofFloat(clearSuccessLl, "rotation", 0f, 360f);
            objectAnimatorLL2.setDuration(2000);// 设置动画运行的时长
        }


        clearSuccessLl.setVisibility(View.VISIBLE);
        clearSuccessImg.setVisibility(View.VISIBLE);
    }
}
