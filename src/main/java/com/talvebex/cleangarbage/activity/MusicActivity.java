/*
 * Lists audio files found on the device, lets the user tick some and deletes them, then shows a
 * result panel with today's and all-time freed totals kept in shared preferences. onCreate binds
 * views, puts the adapter over the shared row list, builds the result animators and starts a
 * background scan that fills the list and posts message 1 to the handler. The handler runs on the
 * main thread. Message 1 refreshes the rows or, when nothing was found, shows the stored totals.
 * Message 2 is sent after the clear button deletes ticked files; it adds the freed bytes to the
 * stored totals and shows them.
 */
package com.talvebex.cleangarbage.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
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
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class MusicActivity extends Activity {

    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.music_sum)
    TextView musicSum;
    @BindView(R.id.music_rl)
    RelativeLayout musicRl;
    @BindView(R.id.music_rv)
    RecyclerView musicRv;
    @BindView(R.id.music_btn)
    Button musicBtn;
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
    UnApkAdapter adapter;
    // A Vector, because the scan thread adds rows while the main thread reads them.
    List<UnApkRvBean> list = new Vector<>();
    /**
     * Paths of the files ticked at the last clear tap; cleared and rebuilt on each tap and
     * otherwise only written.
     */
    List<String> selectList = new ArrayList<>();
    /**
     * Built as a field initializer while the activity is created on the main thread, so messages
     * are handled there; the scan thread and the clear button both hand UI updates to it by
     * message code, 1 for scan done and 2 for clear done.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                adapter.notifyDataSetChanged();
                // An empty result after the scan skips the row list and goes straight to the
                // success panel, showing the stored totals without adding anything.
                if (list.size() > 0) {
                } else {
                    musicRv.setVisibility(View.GONE);
                    musicSum.setVisibility(View.GONE);
                    musicBtn.setVisibility(View.GONE);
                    clearSuccessRv.setVisibility(View.VISIBLE);
                    // These animators already exist because onCreate builds them before it starts
                    // the scan thread.
                    objectAnimatorX.start();
                    objectAnimatorAlpha.start();
                    objectAnimatorLL.start();
                    objectAnimatorLL2.start();


                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    Calendar calendar = Calendar.getInstance();
                    // Day keys are zero-padded year/month/day strings, and message 2 uses the same
                    // pattern when writing, so reads and writes meet on one key per calendar day.
                    String day = simpleDateFormat.format(calendar.getTime());
                    //获取存储的清理数据
                    mapDay = SpUtil.getMap(MusicActivity.this, "MusicDay");
                    mapHistory = SpUtil.getLong(MusicActivity.this, "MusicHistory", 0L);
                    clearSuccessTv.setText("未发现手机垃圾");
                    // getOrDefault covers a day with no clearing yet, which shows as a formatted
                    // 0.
                    clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.getOrDefault(day, 0L)));
                    clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                }


            }
            // Sent only by the clear button after its delete loop, whether or not any delete
            // succeeded; with nothing deleted on a first tap it adds 0 and still shows the panel.
            if (msg.what == 2) {

                musicRv.setVisibility(View.GONE);
                musicSum.setVisibility(View.GONE);
                musicBtn.setVisibility(View.GONE);
                clearSuccessRv.setVisibility(View.VISIBLE);
                objectAnimatorX.start();
                objectAnimatorAlpha.start();
                objectAnimatorLL.start();
                objectAnimatorLL2.start();


                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                Calendar calendar = Calendar.getInstance();
                String day = simpleDateFormat.format(calendar.getTime());
                //获取存储的清理数据
                mapDay = SpUtil.getMap(MusicActivity.this, "MusicDay");
                // Example: a stored history of 10 MB with 3 MB freed now gives 13 MB, written back
                // below; today's entry of 1 MB becomes 4 MB.
                mapHistory = SpUtil.getLong(MusicActivity.this, "MusicHistory", 0L) + sumsize;
                // Today's entry (0 when there is none yet) grows by the same amount, and the whole
                // map is written back under "MusicDay".
                mapDay.put(day, mapDay.getOrDefault(day, 0L) + sumsize);
                SpUtil.putMap(MusicActivity.this, "MusicDay", mapDay);
                SpUtil.putLong(MusicActivity.this, "MusicHistory", mapHistory);
                clearSuccessTv.setText("成功清理" + DataSize.getFormatSize(sumsize) + "垃圾");
                clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                // get(day) always finds a value here, because the put above just wrote that key.
                clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.get(day)));


                Log.v("DDD", DataSize.getFormatSize(sumsize) + "-----");
                new RewardVideoAd(MusicActivity.this, MusicActivity.this);


            }

        }
    };

    /**
     * Whether the select-all control is in its all-ticked state; only that control toggles it, so
     * ticking rows one by one leaves it unchanged.
     */
    Boolean qx = false;
    /**
     * Bytes freed by successful deletes; the clear loop adds to it and message 2 reads it.
     */
    long sumsize = 0;
    /**
     * Map from day key to bytes freed that day, loaded from preferences in both handler branches.
     */
    private Map<String, Long> mapDay;
    /**
     * All-time bytes freed, read from the "MusicHistory" preference and, after a clear, written
     * back to it.
     */
    private long mapHistory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(MusicActivity.this);

        setContentView(R.layout.activity_music);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view, which holds the inflated layout only after that call.
        ButterKnife.bind(this);


        aTLName.setText("音乐清理");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MusicActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter and the scan thread share this same list object, so rows the thread adds
        // appear after the notify in message 1.
        adapter = new UnApkAdapter(R.layout.un_app_item_rv_layout, list);
        musicRv.setLayoutManager(linearLayoutManager);
        musicRv.setHasFixedSize(true);
        musicRv.setNestedScrollingEnabled(false);
        musicRv.setAdapter(adapter);

        // 设置item上子控件点击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Flips the bean's tick flag; the clear button reads these flags, not the views.
                if (list.get(position).getCb()) {
                    list.get(position).setCb(false);
                } else {
                    list.get(position).setCb(true);
                }


            }
        });
        new VideoInsert(MusicActivity.this, AdsId.newCsjId().getIns(), MusicActivity.this);

        // Must run before the scan thread starts, since the handler starts these animators as soon
        // as message 1 arrives.
        startPopsAnimTrans();

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Runs off the main thread; each path becomes one unticked row with the music
                // icon, file name, formatted size and modified date.
                List<String> musics = FileManager.getInstance(MusicActivity.this).getMusics();
                for (int i = 0; i < musics.size(); i++) {
                    File file1 = new File(musics.get(i));
                    UnApkRvBean unApkRvBean = new UnApkRvBean();
                    unApkRvBean.setCb(false);
                    unApkRvBean.setDrawable(getResources().getDrawable(R.mipmap.tool_music_img));
                    unApkRvBean.setName(file1.getName());
                    unApkRvBean.setPath(musics.get(i));
                    unApkRvBean.setSize(getApkSize(musics.get(i)));
                    unApkRvBean.setTime(getApkTime(musics.get(i)));

                    list.add(unApkRvBean);


                }


                //发送完成加载消息
                Message message = handler.obtainMessage();
                // Sent once, after every path is added, so the main thread refreshes the whole
                // list in one step.
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();


    }


    @OnClick({R.id.a_t_l_rl, R.id.music_sum, R.id.music_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_t_l_rl:
                finish();
                break;
            case R.id.music_sum:

                // The first tap ticks every row and changes the label; the next tap unticks every
                // row and restores the label.
                if (!qx) {
                    qx = true;
                    musicSum.setText("取消");
                    //全选
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCb(true);
                    }
                } else {
                    qx = false;
                    musicSum.setText("全选");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCb(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.music_btn:
                //执行清理
                selectList.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCb()) {

                        selectList.add(list.get(i).getPath());
                        Log.v("DDD", list.get(i).getPath());
                        File file = new File(list.get(i).getPath());
                        // The size is read before the delete. Only a file really deleted counts
                        // and is dropped from the list; a ticked row whose file is gone or can't
                        // be deleted stays.
                        long size = file.length();
                        if (file.delete()) {
                            sumsize = sumsize + size;
                            // Example: rows [A, B, C] with A ticked. At i = 0, A is deleted and
                            // removed and B moves to index 0; i-- gives -1, and the loop's i++
                            // brings i back to 0, so B is checked next.
                            list.remove(i);
                            // 删除后下一项前移到当前位置
                            i--;
                            adapter.notifyDataSetChanged();

                        }

                    }
                }
                //发送清理完成消息
                Message message = handler.obtainMessage();
                // Sent even when no delete succeeded, so the result panel always follows a clear
                // tap.
                message.what = 2;
                handler.sendMessage(message);


                break;
        }
    }

    //获取文件大小
    public String getApkSize(String apkPath) {
        // Returns the formatted count from the stream's available(), or the empty string when the
        // file can't be opened or read.
        String mm = "";
        try (FileInputStream fis = new FileInputStream(apkPath)) {
            mm = DataSize.getFormatSize(fis.available());

        } catch (Exception e) {
        }
        return mm;
    }

    //获取修改日期
    private String getApkTime(String apkPath) {
        File file = new File(apkPath);
        // A file that doesn't exist has lastModified 0, which formats as the epoch day.
        android.icu.text.SimpleDateFormat format = new android.icu.text.SimpleDateFormat("yyyy/MM/dd");
        long fileTime = file.lastModified();
        return format.format(fileTime);
    }


    /**
     * Built once by startPopsAnimTrans and started by the handler when the result panel is shown;
     * each one runs for 2000 ms.
     */
    ObjectAnimator objectAnimatorX;
    ObjectAnimator objectAnimatorAlpha;
    ObjectAnimator objectAnimatorLL;
    ObjectAnimator objectAnimatorLL2;
    /**
     * The null checks make repeat calls reuse the existing animators; the image and the linear
     * layout each get a full turn and a fade-in from alpha 0.
     */
    private void startPopsAnimTrans() {
        if (objectAnimatorX == null) {
            objectAnimatorX = ObjectAnimator.ofFloat(clearSuccessImg, "rotation", 0f, 360f);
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


        if (clearSuccessLl.getVisibility() != View.VISIBLE) {
            clearSuccessLl.setVisibility(View.VISIBLE);
        }
        if (clearSuccessImg.getVisibility() != View.VISIBLE) {
            clearSuccessImg.setVisibility(View.VISIBLE);
        }


    }

}
