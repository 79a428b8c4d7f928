/*
 * Finds one messaging app's leftover files on external storage, lists them by group, and deletes
 * what the user selects. The "type" intent extra chooses the app: "1" and "2" each set their own
 * directory roots and path fragments. onCreate starts four collector threads: a cache tree walk, a
 * media-store image query, a document tree walk and a video lookup. Each fills its own list and
 * size total, adds a marker to the shared list and posts a numbered message to the handler, which
 * updates that group's label and adapter on the main thread. The delete button runs delete() off
 * the main thread, then message 6 shows the result panel and adds the freed bytes to the stored
 * daily and lifetime totals.
 */
package com.talvebex.cleangarbage.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.adapter.WxAdapter;
import com.talvebex.cleangarbage.bean.Video;
import com.talvebex.cleangarbage.bean.WxFileBean;
import com.talvebex.cleangarbage.bean.WxHuanCBean;
import com.talvebex.cleangarbage.util.DataSize;
import com.talvebex.cleangarbage.util.FileManager;
import com.talvebex.cleangarbage.util.SpUtil;
import com.talvebex.cleangarbage.util.getWindows;
import com.xylx.sdk.sdk.RewardVideoAd;
import com.xylx.sdk.sdk.VideoInsert;
import com.xylx.sdk.utils.AdsId;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class WXActivity extends Activity {
    /**
     * Root of external storage, captured when the activity is constructed; onCreate builds
     * cachePath and filePath from it.
     */
    private String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.wx_Huanc_cb)
    CheckBox wxHuancCb;
    @BindView(R.id.wx_huanc_size)
    TextView wxHuancSize;
    @BindView(R.id.wx_img_cb)
    CheckBox wxImgCb;
    @BindView(R.id.wx_img_ll_img_db)
    ImageView wxImgLlImgDb;
    @BindView(R.id.wx_img_size_tv)
    TextView wxImgSizeTv;
    @BindView(R.id.wx_img_rv)
    RecyclerView wxImgRv;
    @BindView(R.id.wx_img_ll)
    LinearLayout wxImgLl;
    @BindView(R.id.wx_file_cb)
    CheckBox wxFileCb;
    @BindView(R.id.wx_file_ll_img_db)
    ImageView wxFileLlImgDb;
    @BindView(R.id.wx_file_size_tv)
    TextView wxFileSizeTv;
    @BindView(R.id.wx_file_rv)
    RecyclerView wxFileRv;
    @BindView(R.id.wx_file_ll)
    LinearLayout wxFileLl;
    @BindView(R.id.wx_video_cb)
    CheckBox wxVideoCb;
    @BindView(R.id.wx_video_ll_img_db)
    ImageView wxVideoLlImgDb;
    @BindView(R.id.wx_video_size_tv)
    TextView wxVideoSizeTv;
    @BindView(R.id.wx_video_rv)
    RecyclerView wxVideoRv;
    @BindView(R.id.wx_video_ll)
    LinearLayout wxVideoLl;
    @BindView(R.id.wx_sv)
    ScrollView wxSv;
    @BindView(R.id.wx_btn)
    Button wxBtn;
    @BindView(R.id.clear_success_ll)
    LinearLayout clearSuccessLl;
    @BindView(R.id.clear_success_img)
    ImageView clearSuccessImg;
    @BindView(R.id.clear_success_tv)
    TextView clearSuccessTv;
    @BindView(R.id.clear_success_rv)
    RelativeLayout clearSuccessRv;
    @BindView(R.id.clear_success_history_tv)
    TextView clearSuccessHistoryTv;
    @BindView(R.id.clear_success_day_tv)
    TextView clearSuccessDayTv;

    /**
     * Written by the cache thread and read by the handler, hence a Vector. The cache thread adds
     * one bean per run, and message 1 reads index 0.
     */
    List<WxHuanCBean> wxHuanCBeans = new Vector<>();
    /**
     * Absolute paths gathered by showDir. delete() removes these as one block when the cache
     * checkbox is ticked, because they carry no per-item flags.
     */
    List<String> cacheFileList = new ArrayList<>();
    /**
     * Filled on worker threads while the adapters created in onCreate already hold references to
     * them, so rows appear only after the handler calls notifyDataSetChanged.
     */
    List<WxFileBean> wxImgBeanList = new ArrayList<>();
    List<WxFileBean> wxFileBeanList = new ArrayList<>();
    List<WxFileBean> wxVideoBeanList = new ArrayList<>();

    WxAdapter imgAdapter;//img
    WxAdapter fileAdapter;//file
    WxAdapter videoAdapter;//video

    ObjectAnimator objectAnimatorX;
    ObjectAnimator objectAnimatorAlpha;

    ObjectAnimator objectAnimatorLL;
    ObjectAnimator objectAnimatorLL2;

    String cachePath;
    /**
     * imgPath and videoPath are fragments matched anywhere inside a media path, while cachePath
     * and filePath are directory roots that get walked.
     */
    String imgPath;
    String videoPath;
    String filePath;
    ZLoadingDialog dialog;

    private String type;//1微信 2QQ
    private Map<String, Long> mapDay;//每天清理记录
    private long mapHistory;//历史清理

    /**
     * Message codes: 1 to 4 refresh one group (cache, images, documents, videos), 5 dismisses the
     * loading dialog, 6 shows the result panel and records the totals. Worker threads only post
     * messages; every view change happens here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Message 1 is only sent after the bean has been added, so index 0 exists here.
                wxHuancSize.setText(wxHuanCBeans.get(0).getSize());
            }
            if (msg.what == 2) {
                // Totals are doubles summed by the collector threads, and they are read here after
                // the matching thread has finished adding to them.
                wxImgSizeTv.setText(DataSize.getFormatSize(imgsize));
                imgAdapter.notifyDataSetChanged();
            }
            if (msg.what == 3) {
                wxFileSizeTv.setText(DataSize.getFormatSize(filesize));
                fileAdapter.notifyDataSetChanged();

            }
            if (msg.what == 4) {
                wxVideoSizeTv.setText(DataSize.getFormatSize(videosize));
                videoAdapter.notifyDataSetChanged();

            }
            if (msg.what == 5) {
                dialog.dismiss();
            }
            // Two places send code 6: the delete thread after delete() returns, and HuanC when the
            // cache directory does not exist. In the second case sizesum is still 0, so the
            // "nothing found" branch runs.
            if (msg.what == 6) {
                wxBtn.setVisibility(View.GONE);//删除按钮
                wxSv.setVisibility(View.GONE);
                clearSuccessRv.setVisibility(View.VISIBLE);

                // These animators were built by startPopsAnimTrans in onCreate, before any
                // collector thread could post code 6, so none of them is null here.
                objectAnimatorX.start();
                objectAnimatorAlpha.start();
                objectAnimatorLL.start();
                objectAnimatorLL2.start();


                Date day = Calendar.getInstance().getTime();
                // The day key has the form year/month/day, and it indexes the per-day map. Every
                // run on the same day adds to one entry.
                SimpleDateFormat sdfday = new SimpleDateFormat("yyyy/MM/dd");
                String dayString = sdfday.format(day);

                new RewardVideoAd(WXActivity.this, WXActivity.this);

                // Only "1" selects the Wx keys. Any other type value, including "2", reads and
                // writes the QQ keys in the else branch.
                if (type.equals("1")) {
                    if (sizesum > 0) {
                        mapDay = SpUtil.getMap(WXActivity.this, "WxDay");
                        // The stored lifetime total plus this run's bytes. For example, 1,000
                        // already stored plus 500 freed now gives 1,500. Today's entry starts at
                        // 0 when the map has none yet.
                        mapHistory = SpUtil.getLong(WXActivity.this, "WxHistory", 0) + sizesum;
                        mapDay.put(dayString, mapDay.getOrDefault(dayString, 0L) + sizesum);
                        SpUtil.putMap(WXActivity.this, "WxDay", mapDay);
                        SpUtil.putLong(WXActivity.this, "WxHistory", mapHistory);
                        clearSuccessTv.setText("成功清理" + DataSize.getFormatSize(sizesum) + "垃圾");
                        clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                        // get cannot return null here, because the entry for dayString was put two
                        // lines above.
                        clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.get(dayString)));
                        Log.v("DDD", DataSize.getFormatSize(sizesum) + "-----");
                    } else {
                        // load is true only when HuanC found no cache directory. Code 6 then
                        // arrives during scanning, while the loading dialog may still be showing.
                        if (load) {
                            dialog.dismiss();
                        }
                        mapDay = SpUtil.getMap(WXActivity.this, "WxDay");
                        mapHistory = SpUtil.getLong(WXActivity.this, "WxHistory", 0);
                        clearSuccessTv.setText("未发现手机垃圾");
                        // getOrDefault shows 0 for a day with no cleaning yet, because nothing is
                        // written to the map on this path.
                        clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.getOrDefault(dayString, 0L)));
                        clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                    }
                } else {
                    // Same bookkeeping as the type "1" branch, but under the QQDay and QQHistory
                    // keys, so the two apps keep separate totals.
                    if (sizesum > 0) {
                        mapDay = SpUtil.getMap(WXActivity.this, "QQDay");
                        mapHistory = SpUtil.getLong(WXActivity.this, "QQHistory", 0) + sizesum;
                        mapDay.put(dayString, mapDay.getOrDefault(dayString, 0L) + sizesum);
                        SpUtil.putMap(WXActivity.this, "QQDay", mapDay);
                        SpUtil.putLong(WXActivity.this, "QQHistory", mapHistory);
                        clearSuccessTv.setText("成功清理" + DataSize.getFormatSize(sizesum) + "垃圾");
                        clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                        clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.get(dayString)));
                        Log.v("DDD", DataSize.getFormatSize(sizesum) + "-----");
                    } else {
                        if (load) {
                            dialog.dismiss();
                        }
                        mapDay = SpUtil.getMap(WXActivity.this, "QQDay");
                        mapHistory = SpUtil.getLong(WXActivity.this, "QQHistory", 0);
                        clearSuccessTv.setText("未发现手机垃圾");
                        clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.getOrDefault(dayString, 0L)));
                        clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                    }
                }
            }
        }
    };
    /**
     * One marker per finished collector ("1" to "4"). The watcher thread in onCreate waits until
     * it holds four entries.
     */
    List<String> list = new Vector<>();//已完成的收集线程

    /**
     * Which group's list is expanded. onViewClicked keeps at most one of the three true.
     */
    Boolean img = false;
    Boolean file = false;
    Boolean video = false;

    /**
     * Set by HuanC when cachePath is missing, which tells handler code 6 to dismiss the dialog
     * itself.
     */
    Boolean load = false;
    //清理大小
    long sizesum = 0;
    /**
     * Bytes of the collected cache files, summed by showDir from FileInputStream.available().
     */
    double size = 0;
    /**
     * Image bytes come from the media store SIZE column, document bytes from available(), and
     * video bytes from Video.getSize().
     */
    double imgsize = 0;
    double filesize = 0;
    double videosize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(this);
        setContentView(R.layout.activity_wx);
        ButterKnife.bind(this);
        // The extra must be present, because equals is called on it. Values other than "1" and "2"
        // leave all four paths unset.
        type = getIntent().getStringExtra("type");
        // Shown during scanning. Code 5 from the watcher thread dismisses it, and code 6 also
        // dismisses it when load is set.
        dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setHintText("Loading...")
                .create();
        dialog.show();
        //加载广告
        new VideoInsert(this, AdsId.newCsjId().getIns(), this);

        // Built before the collectors start, because HuanC can post code 6 early and that code
        // starts these animators.
        startPopsAnimTrans();
        if (type.equals("1")) {
            aTLName.setText("微信清理");
            cachePath = storagePath + "/Android/data/com.tencent.mm";
            // Matched as a substring of each media-store DATA path in getImages, so any image
            // whose path contains this text is listed.
            imgPath = "WeiXin";
            videoPath = "WeiXin";
            filePath = storagePath + "/Android/data/com.tencent.mm/MicroMsg/Download";
        } else if (type.equals("2")) {
            aTLName.setText("QQ清理");
            cachePath = storagePath + "/Android/data/com.tencent.mobileqq";
            imgPath = "QQ_Images";
            videoPath = "QQ视频";
            filePath = storagePath + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
        }

        // Each adapter wraps the same list object that its collector thread appends to. The list
        // instances must never be replaced.
        imgAdapter = new WxAdapter(R.layout.wx_item_layout, wxImgBeanList);
        fileAdapter = new WxAdapter(R.layout.wx_item_layout, wxFileBeanList);
        videoAdapter = new WxAdapter(R.layout.wx_item_layout, wxVideoBeanList);
        //Rv
        LinearLayoutManager imgLinearLayoutManager = new LinearLayoutManager(this);
        imgLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager fileLinearLayoutManager = new LinearLayoutManager(this);
        fileLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager videoLinearLayoutManager = new LinearLayoutManager(this);
        videoLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        wxImgRv.setLayoutManager(imgLinearLayoutManager);
        wxImgRv.setHasFixedSize(true);
        // The three lists sit inside the ScrollView wxSv, so their own nested scrolling is turned
        // off and the outer view scrolls.
        wxImgRv.setNestedScrollingEnabled(false);
        wxImgRv.setAdapter(imgAdapter);

        wxFileRv.setLayoutManager(fileLinearLayoutManager);
        wxFileRv.setHasFixedSize(true);
        wxFileRv.setNestedScrollingEnabled(false);
        wxFileRv.setAdapter(fileAdapter);

        wxVideoRv.setLayoutManager(videoLinearLayoutManager);
        wxVideoRv.setHasFixedSize(true);
        wxVideoRv.setNestedScrollingEnabled(false);
        wxVideoRv.setAdapter(videoAdapter);

        //多线程，收集各种文件并累计文件大小
        HuanC();
        // The four collectors run at the same time, and they can finish in any order. Each one
        // reports through its own marker and message code.
        Img();
        file();
        video();

        // Polls until all four markers are present, then posts code 5 once and ends. If a
        // collector never adds its marker, this thread keeps running.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (list.size() == 4) {
                        Message message = handler.obtainMessage();
                        message.what = 5;
                        handler.sendMessage(message);
                        return;
                    }
                }
            }
        }).start();


        // Tapping a row's child view flips that item's flag in the list. delete() reads the flag
        // later. The row view is not refreshed here.
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (wxImgBeanList.get(position).getCb()) {
                    wxImgBeanList.get(position).setCb(false);
                } else {
                    wxImgBeanList.get(position).setCb(true);
                }
            }
        });
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (wxFileBeanList.get(position).getCb()) {
                    wxFileBeanList.get(position).setCb(false);
                } else {
                    wxFileBeanList.get(position).setCb(true);
                }
            }
        });
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (wxVideoBeanList.get(position).getCb()) {
                    wxVideoBeanList.get(position).setCb(false);
                } else {
                    wxVideoBeanList.get(position).setCb(true);
                }
            }
        });

        // The group checkbox overwrites every item flag in the list with its own state, then
        // redraws the whole list.
        wxImgCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < wxImgBeanList.size(); i++) {
                    wxImgBeanList.get(i).setCb(isChecked);
                }
                imgAdapter.notifyDataSetChanged();
            }
        });
        wxFileCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < wxFileBeanList.size(); i++) {
                    wxFileBeanList.get(i).setCb(isChecked);
                }
                fileAdapter.notifyDataSetChanged();
            }
        });
        wxVideoCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < wxVideoBeanList.size(); i++) {
                    wxVideoBeanList.get(i).setCb(isChecked);
                }
                videoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * ButterKnife binds these view IDs to this method after ButterKnife.bind in onCreate.
     */
    @OnClick({R.id.a_t_l_rl, R.id.wx_btn, R.id.wx_img_ll, R.id.wx_file_ll, R.id.wx_video_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title bar closes the screen without deleting anything.
            case R.id.a_t_l_rl:
                finish();
                break;
            case R.id.wx_img_ll:
                // Opening one group hides the other two lists and marks them closed.
                if (img) {
                    img = false;
                    wxImgRv.setVisibility(View.GONE);
                    wxFileRv.setVisibility(View.GONE);
                    wxVideoRv.setVisibility(View.GONE);
                    wxImgLlImgDb.setImageResource(R.mipmap.clear_down);
                } else {
                    img = true;
                    file = video = false;
                    wxImgRv.setVisibility(View.VISIBLE);
                    wxFileRv.setVisibility(View.GONE);
                    wxVideoRv.setVisibility(View.GONE);
                    wxImgLlImgDb.setImageResource(R.mipmap.clear_bottom);
                    wxFileLlImgDb.setImageResource(R.mipmap.clear_down);
                    wxVideoLlImgDb.setImageResource(R.mipmap.clear_down);
                }
                break;
            case R.id.wx_file_ll:
                // Tapping the open group's header closes it and hides all three lists. Otherwise
                // the group is opened and the other two are marked closed, as in the image case.
                if (file) {
                    file = false;
                    wxImgRv.setVisibility(View.GONE);
                    wxFileRv.setVisibility(View.GONE);
                    wxVideoRv.setVisibility(View.GONE);
                    wxFileLlImgDb.setImageResource(R.mipmap.clear_down);
                } else {
                    file = true;
                    img = video = false;
                    wxImgRv.setVisibility(View.GONE);
                    wxFileRv.setVisibility(View.VISIBLE);
                    wxVideoRv.setVisibility(View.GONE);
                    wxFileLlImgDb.setImageResource(R.mipmap.clear_bottom);
                    wxImgLlImgDb.setImageResource(R.mipmap.clear_down);
                    wxVideoLlImgDb.setImageResource(R.mipmap.clear_down);
                }
                break;
            case R.id.wx_video_ll:
                if (video) {
                    video = false;
                    wxImgRv.setVisibility(View.GONE);
                    wxFileRv.setVisibility(View.GONE);
                    wxVideoRv.setVisibility(View.GONE);
                    wxVideoLlImgDb.setImageResource(R.mipmap.clear_down);
                } else {
                    video = true;
                    img = file = false;
                    wxImgRv.setVisibility(View.GONE);
                    wxFileRv.setVisibility(View.GONE);
                    wxVideoRv.setVisibility(View.VISIBLE);
                    wxVideoLlImgDb.setImageResource(R.mipmap.clear_bottom);
                    wxImgLlImgDb.setImageResource(R.mipmap.clear_down);
                    wxFileLlImgDb.setImageResource(R.mipmap.clear_down);
                }
                break;
            // delete() does file I/O, so it runs on its own thread. Code 6 is posted only after it
            // returns, which means the handler reads the final sizesum.
            case R.id.wx_btn:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        delete();
                        Message message = handler.obtainMessage();
                        message.what = 6;
                        handler.sendMessage(message);
                    }
                }).start();

                break;
        }

    }

    /**
     * Runs on a worker thread. Cache files are deleted all together when the cache checkbox is
     * set. Images, documents and videos are deleted only where the item's own flag is set. Each
     * file's size is read before deleting it, and adds to sizesum only when the delete succeeds.
     */
    private void delete() {
        // The cache checkbox decides for every cache path at once. The per-item flags only apply
        // to the other three lists.
        if (wxHuancCb.isChecked()) {
            for (int i = 0; i < cacheFileList.size(); i++) {
                File fileX = new File(cacheFileList.get(i));
                // The length is read before the delete, because File.length() returns 0 once the
                // file is gone. For example, a 2048-byte file that is deleted adds 2048, and one
                // whose delete fails adds nothing.
                long length = fileX.length();
                if (fileX.delete()) {
                    sizesum += length;
                }
            }
        }
        for (int i = 0; i < wxImgBeanList.size(); i++) {
            if (wxImgBeanList.get(i).getCb()) {
                File fileX = new File(wxImgBeanList.get(i).getPath());
                long length = fileX.length();
                if (fileX.delete()) {
                    sizesum += length;
                }
                // A rescan after deletion lets the media store drop its entry for the image.
                // 通知媒体库更新已删除的图片
                MediaScannerConnection.scanFile(this, new String[]{fileX.getPath()},
                        null, null);
            }
        }
        for (int i = 0; i < wxFileBeanList.size(); i++) {
            if (wxFileBeanList.get(i).getCb()) {
                File fileX = new File(wxFileBeanList.get(i).getPath());
                long length = fileX.length();
                if (fileX.delete()) {
                    sizesum += length;
                }
            }
        }
        for (int i = 0; i < wxVideoBeanList.size(); i++) {
            if (wxVideoBeanList.get(i).getCb()) {
                File fileX = new File(wxVideoBeanList.get(i).getPath());
                long length = fileX.length();
                if (fileX.delete()) {
                    sizesum += length;
                }
            }
        }
    }

    /**
     * Walks cachePath on its own thread. When the directory exists, it stores the collected paths
     * and the formatted size in a bean, then posts code 1. When it does not exist, it marks load,
     * adds the marker anyway and posts code 6, which shows the result panel with nothing cleaned.
     */
    private void HuanC() {
        //缓存垃圾清理
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(cachePath);
                if (file.exists()) {
                    // showDir fills cacheFileList and size synchronously, so both are complete
                    // before the bean below is built.
                    showDir(file);
                    WxHuanCBean wxHuanCBean = new WxHuanCBean();
                    wxHuanCBean.setFiles(cacheFileList);
                    wxHuanCBean.setSize(DataSize.getFormatSize(size));
                    wxHuanCBeans.add(wxHuanCBean);
                    Log.v("DDD", wxHuanCBean.getSize() + ">>>" + wxHuanCBean.getFiles().toString());
                    // The marker is added before code 1 is posted, so the watcher can fire code 5
                    // before or after the label update.
                    list.add("1");
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    load = true;
                    // Reported as finished too, so the watcher thread stops polling.
                    list.add("1");
                    Message message = handler.obtainMessage();
                    message.what = 6;
                    handler.sendMessage(message);

                }
            }
        }).start();
    }

    /**
     * getImages posts code 2 itself. The marker "2" is added only after that method returns.
     */
    private void Img() {
        //查询图库图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                getImages();
                list.add("2");
            }
        }).start();
    }

    /**
     * Recursive walk that keeps files whose absolute path contains "/cache/" or "/files/"
     * anywhere, at any depth. A directory whose listing returns null is skipped.
     */
    public void showDir(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) showDir(file);
            else if (file.getAbsolutePath().contains("/cache/") || file.getAbsolutePath().contains("/files/")) {
                // The path is recorded before the size is read, so a file that cannot be opened is
                // still in the delete list and only its size is left out of the total.
                cacheFileList.add(file.getAbsolutePath());
                try (FileInputStream fis = new FileInputStream(file.getAbsolutePath())) {
                    size += fis.available();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 获取图库中属于该应用的图片
     */
    private void getImages() {
        // Queries every image in the external media store, then keeps only the rows whose DATA
        // path contains imgPath. Code 2 is posted at the end, whether or not the query succeeded.
        Uri mImageUri = MediaStore.Images.Media.getContentUri("external");
        ContentResolver mContentResolver = this.getContentResolver();
        if (mImageUri != null) {
            Cursor cursor = mContentResolver.query(mImageUri, new String[]{MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                            MediaStore.Images.Media.DATE_MODIFIED},
                    null, null, null);

            if (cursor != null) {
                try {
                    // An empty cursor skips the loop, so code 2 shows a size of 0 and an empty
                    // list.
                    if (cursor.moveToFirst()) {
                        int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        int sizeColumn = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                        do {
                            //路径属于该应用的图片
                            if (cursor.getString(dataColumn).contains(imgPath)) {
                                Log.v("DDD", cursor.getString(dataColumn));
                                WxFileBean wxFileBean = new WxFileBean();
                                wxFileBean.setCb(false);
                                wxFileBean.setPath(cursor.getString(dataColumn));
                                // The SIZE column is in bytes. The raw value feeds the group
                                // total, and the formatted value is shown on the row.
                                imgsize += cursor.getLong(sizeColumn);
                                wxFileBean.setSize(DataSize.getFormatSize((cursor.getLong(sizeColumn))));
                                wxFileBean.setCb(false);
                                wxFileBean.setName(new File(cursor.getString(dataColumn)).getName());
                                wxFileBean.setDrawable(getResources().getDrawable(R.mipmap.wx_img));
                                wxImgBeanList.add(wxFileBean);

                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // Any exception stops the scan early. Rows added before it stay in the list,
                    // and the cursor is still closed in the finally block.
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }
        // Reached even when the query returned null or threw, so the label and adapter are always
        // refreshed once.
        Message message = handler.obtainMessage();
        message.what = 2;
        handler.sendMessage(message);
    }

    /**
     * Walks filePath when it exists. The marker "3" and code 3 are sent in every case, so the
     * watcher thread is not blocked by a missing directory.
     */
    private void file() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(filePath);
                if (file.exists()) {
                    fileDir(file);
                }
                list.add("3");
                Message message = handler.obtainMessage();
                message.what = 3;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Recursive walk that lists only files ending in .doc, .docx, .xls, .xlsx, .ppt or .pptx.
     * endsWith is case-sensitive, so "report.DOCX" is not listed.
     */
    public void fileDir(File fileDir) {
        File[] files = fileDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {

            if (file.isDirectory()) fileDir(file);
            else if (file.getPath().endsWith(".doc") || file.getPath().endsWith(".docx")
                    || file.getPath().endsWith(".xls") || file.getPath().endsWith(".xlsx")
                    || file.getPath().endsWith(".ppt") || file.getPath().endsWith(".pptx")) {
                Log.v("DDD", file.getPath());
                WxFileBean wxFileBean = new WxFileBean();
                // If opening the file fails, the bean is still added, but with no size, and the
                // group total is unchanged.
                try (FileInputStream fis = new FileInputStream(file.getAbsolutePath())) {
                    filesize += fis.available();
                    wxFileBean.setSize(DataSize.getFormatSize(fis.available()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                wxFileBean.setName(file.getName());
                wxFileBean.setDrawable(getResources().getDrawable(R.mipmap.file_img));
                wxFileBean.setCb(false);
                wxFileBean.setPath(file.getAbsolutePath());
                wxFileBeanList.add(wxFileBean);
            }
        }
    }

    /**
     * Asks FileManager for all videos and keeps those whose path contains videoPath. It then adds
     * marker "4" and posts code 4, even when nothing matched.
     */
    private void video() {
        //收集该应用的视频
        new Thread(new Runnable() {
            @Override
            public void run() {

                FileManager fileManager = FileManager.getInstance(WXActivity.this);
                List<Video> list2 = fileManager.getVideos();
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).getPath().contains(videoPath)) {
                        WxFileBean wxFileBean = new WxFileBean();
                        wxFileBean.setCb(false);
                        wxFileBean.setDrawable(getResources().getDrawable(R.mipmap.file_img));
                        wxFileBean.setName(list2.get(i).getName());
                        videosize += list2.get(i).getSize();
                        wxFileBean.setSize(DataSize.getFormatSize(list2.get(i).getSize()));
                        wxFileBean.setPath(list2.get(i).getPath());
                        wxVideoBeanList.add(wxFileBean);
                    }
                }
                // This local list2 is separate from the activity's marker list, and only the
                // marker list is counted by the watcher.
                list.add("4");
                Message message = handler.obtainMessage();
                message.what = 4;
                handler.sendMessage(message);

            }
        }).start();
    }

    /**
     * 清理完成时的动画
     */
    private void startPopsAnimTrans() {
        //图片旋转动画
        if (objectAnimatorX == null) {
            // Each animator is created only if still null, and each runs for 2000 ms. They are
            // started only from handler code 6.
            objectAnimatorX = ObjectAnimator.ofFloat(clearSuccessImg, "rotation", 0F, 360F);
            objectAnimatorX.setDuration(2000);
        }
        //图片渐变显示
        if (objectAnimatorAlpha == null) {
            objectAnimatorAlpha = ObjectAnimator.ofFloat(clearSuccessImg, "alpha", 0F, 1F);
            objectAnimatorAlpha.setDuration(2000);
        }
        //容器渐变显示
        if (objectAnimatorLL == null) {
            objectAnimatorLL = ObjectAnimator.ofFloat(clearSuccessLl, "alpha", 0F, 1F);
            objectAnimatorLL.setDuration(2000);
        }
        //容器旋转
        if (objectAnimatorLL2 == null) {
            objectAnimatorLL2 = ObjectAnimator.ofFloat(clearSuccessLl, "rotation", 0F, 360F);
            objectAnimatorLL2.setDuration(2000);
        }
        //让两个容器显示出来
        int vsLl2 = clearSuccessLl.getVisibility();
        // Both views are made visible here, so that the alpha animations from 0 to 1 fade them in
        // when the result panel appears.
        if (vsLl2 == View.GONE || vsLl2 == View.INVISIBLE) {
            clearSuccessLl.setVisibility(View.VISIBLE);
        }
        int vsRl = clearSuccessImg.getVisibility();
        if (vsRl == View.GONE || vsRl == View.INVISIBLE) {
            clearSuccessImg.setVisibility(View.VISIBLE);
        }
    }

}
