/*
 * Lists every image in the external MediaStore in a three-column staggered grid with per-item
 * check flags. It deletes the checked files and then shows an animated success panel with the
 * cleaned byte counts. In `onCreate`, the adapter is wired to the shared `list`, the animators are
 * built, then `getImages` fills `list` and posts message 1. The handler either refreshes the grid
 * or, when `list` is empty, switches to the success panel. Pressing `img_btn` deletes checked
 * files and posts message 2. That message updates the daily and all-time totals persisted through
 * `SpUtil` and shows them.
 */
package com.talvebex.cleangarbage.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.adapter.ImageClearAdapter;
import com.talvebex.cleangarbage.bean.ImageClearBean;
import com.talvebex.cleangarbage.util.DataSize;
import com.talvebex.cleangarbage.util.SpUtil;
import com.talvebex.cleangarbage.util.getWindows;
import com.xylx.sdk.sdk.RewardVideoAd;
import com.xylx.sdk.sdk.VideoInsert;
import com.xylx.sdk.utils.AdsId;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ImageClearActivity extends Activity {

    @BindView(R.id.a_t_l)
    RelativeLayout aTL;
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.img_sum)
    TextView imgSum;
    @BindView(R.id.img_rl)
    RelativeLayout imgRl;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;
    @BindView(R.id.img_btn)
    Button imgBtn;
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

    /**
     * Shared by the adapter, the handler and the click logic; removing an element here shifts
     * adapter positions.
     */
    List<ImageClearBean> list = new ArrayList<>();
    /**
     * Rebuilt from the checked items on each delete press.
     */
    List<String> selectList = new ArrayList<>();
    ImageClearAdapter adapter;
    /**
     * Created once in `startPopsAnimTrans` and restarted by both handler branches.
     */
    ObjectAnimator objectAnimatorX,objectAnimatorAlpha,objectAnimatorLL,objectAnimatorLL2;
    /**
     * Maps a `yyyy/MM/dd` date key to the bytes cleaned that day, persisted under "ImgDay".
     */
    private Map<String,Long> mapDay;
    /**
     * All-time cleaned bytes, persisted under "ImgHistory".
     */
    private long mapHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(this);
        setContentView(R.layout.activity_image_clear);
        ButterKnife.bind(this);

        aTLName.setText("图片清理");
        //展示相册图片
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        imgRv.setLayoutManager(layoutManager);
        adapter = new ImageClearAdapter(R.layout.image_clear_item_layout, list);
        imgRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the bean's flag, which the delete loop and the select-all toggle
                // read.
                if (list.get(position).getCb()){
                    list.get(position).setCb(false);
                }else {
                    list.get(position).setCb(true);
                }
            }
        });
        //成功清理页
        startPopsAnimTrans();
        //获取相册图片
        getImages();
        //获取插屏广告
        new VideoInsert(this, AdsId.newCsjId().getIns(),this);
    }

    /**
     * Created during field setup on the main thread, so messages are handled there. what=1 means
     * loading finished, what=2 means deletion finished. Both start the animators, so
     * startPopsAnimTrans must run before getImages posts.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
                // An empty list means no images were found. The success panel is shown, and the
                // stored totals are only read, not changed.
                if (list.size() <= 0) {
                    imgRv.setVisibility(View.GONE);
                    imgSum.setVisibility(View.GONE);
                    imgBtn.setVisibility(View.GONE);
                    clearSuccessRv.setVisibility(View.VISIBLE);
                    objectAnimatorX.start();
                    objectAnimatorAlpha.start();
                    objectAnimatorLL.start();
                    objectAnimatorLL2.start();

                    // Today's key in local time; branch 2 writes under the same pattern, so the
                    // lookup matches it.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    Calendar calendar = Calendar.getInstance();
                    String date = sdf.format(calendar.getTime());
                    mapDay = SpUtil.getMap(ImageClearActivity.this, "ImgDay");
                    mapHistory = SpUtil.getLong(ImageClearActivity.this, "ImgHistory", 0L);
                    clearSuccessTv.setText("未发现手机垃圾");
                    clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.getOrDefault(date, 0L)));
                    clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                }
            }
            // Sent after every delete press, even when nothing was checked or deleted; `sumsize`
            // is then unchanged.
            if (msg.what == 2){

                imgRv.setVisibility(View.GONE);
                imgSum.setVisibility(View.GONE);
                imgBtn.setVisibility(View.GONE);
                clearSuccessRv.setVisibility(View.VISIBLE);
                objectAnimatorX.start();
                objectAnimatorAlpha.start();
                objectAnimatorLL.start();
                objectAnimatorLL2.start();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Calendar calendar = Calendar.getInstance();
                String date = sdf.format(calendar.getTime());
                mapDay = SpUtil.getMap(ImageClearActivity.this, "ImgDay");
                mapHistory = SpUtil.getLong(ImageClearActivity.this, "ImgHistory", 0L);
                // The same sumsize goes into both the all-time and today's totals, and then both
                // are written back; today's entry starts at 0 when the map has none yet.
                mapHistory += sumsize;
                // Example: deleting files of 1,000 and 500 bytes gives `sumsize` 1,500, so a
                // stored history of 10,000 becomes 11,500, and today's 0 becomes 1,500.
                mapDay.put(date,mapDay.getOrDefault(date,0L)+sumsize);
                SpUtil.putMap(ImageClearActivity.this,"ImgDay",mapDay);
                SpUtil.putLong(ImageClearActivity.this,"ImgHistory",mapHistory);
                clearSuccessTv.setText("成功清理" + DataSize.getFormatSize(sumsize) + "垃圾");
                clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.get(date)));
                Log.v("DDD",DataSize.getFormatSize(sumsize)+"-----");
                new RewardVideoAd(ImageClearActivity.this,ImageClearActivity.this);
            }
        }
    };
    //总文件大小
    long sumsize = 0;

    @OnClick({R.id.a_t_l_rl, R.id.img_btn, R.id.img_sum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_t_l_rl:
                finish();
                break;
            case R.id.img_btn:
                // Restarts the selection record for this press only.
                selectList.clear();
                // Walks by index because `list` shrinks during the loop.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCb()) {
                        selectList.add(list.get(i).getPath());
                        Log.v("DDD", list.get(i).getPath());
                        File file = new File(list.get(i).getPath());
                        // The size is read before the delete. Only files really deleted count and
                        // leave the list; a checked item whose file is gone or can't be deleted
                        // stays listed.
                        long size = file.length();
                        if (file.delete()) {
                            sumsize += size;
                            // 刷新媒体库，删除对应数据库内记录
                            MediaScannerConnection.scanFile(
                                    this,
                                    new String[]{file.getPath()},
                                    null , null);
                            list.remove(i);
                            // 删除后下一项移到当前位置
                            i--;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                // Posting defers the panel switch until after this click handler returns.
                android.os.Message message = handler.obtainMessage();
                message.what = 2;
                handler.sendMessage(message);

                break;
            case R.id.img_sum:
                // `sum` tracks the select-all state. Each press sets every item to the same flag
                // and swaps the label.
                if (!sum) {
                    sum = true;
                    imgSum.setText("取消");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCb(true);
                    }
                } else {
                    sum = false;
                    imgSum.setText("全选");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCb(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Starts false, meaning the first press selects everything; individual taps don't change it.
     */
    Boolean sum = false;

    private void getImages() {
        // Queries the "external" volume's image table.
        Uri externalContentUri = MediaStore.Images.Media.getContentUri("external");
        if (externalContentUri != null) {
            String[] projection = new String[]{
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED // 最后修改时间
            };
            ContentResolver resolver = getContentResolver();
            // No selection and no sort order, so every indexed image is returned in the provider's
            // order. Only the DATA column is read below.
            Cursor cursor = resolver.query(externalContentUri, projection, null,
                    null, null);  // 查询出图片
            if (cursor != null) {
                try {
                    // An empty result leaves `list` empty, so message 1 leads to the success
                    // panel.
                    if (cursor.moveToFirst()) {
                        int dataColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        do {
                            String path = cursor.getString(dataColumn);
                            ImageClearBean imageClearBean = new ImageClearBean();
                            imageClearBean.setCb(false);
                            imageClearBean.setPath(path);
                            list.add(imageClearBean);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }
        // Posted even when the URI or cursor is null, so the screen always reaches the handler's
        // empty-or-refresh decision.
        android.os.Message message = handler.obtainMessage();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Lazy creation means repeated calls reuse the same animators. Each runs for 2000 ms, rotating
     * 0 to 360 degrees or fading alpha 0 to 1.
     */
    private void startPopsAnimTrans(){
        if (objectAnimatorX==null){
            objectAnimatorX=ObjectAnimator.ofFloat(clearSuccessImg,"rotation",0,360);
            objectAnimatorX.setDuration(2000);
        }
        if (objectAnimatorAlpha==null){
            objectAnimatorAlpha=ObjectAnimator.ofFloat(clearSuccessImg,"alpha",0,1);
            objectAnimatorAlpha.setDuration(2000);

        }
        if (objectAnimatorLL==null){
            objectAnimatorLL=ObjectAnimator.ofFloat(clearSuccessLl,"alpha",0,1);
            objectAnimatorLL.setDuration(2000);

        }
        if (objectAnimatorLL2==null){
            objectAnimatorLL2=ObjectAnimator.ofFloat(clearSuccessLl,"rotation",0,360);
            objectAnimatorLL2.setDuration(2000);

        }
        // Makes the image and text block visible; whether the panel shows is controlled by
        // `clearSuccessRv`.
        clearSuccessLl.setVisibility(View.VISIBLE);
        clearSuccessImg.setVisibility(View.VISIBLE);
    }

}
