/*
 * Lists the device's videos in a three-column grid and lets the user compress a chosen one into
 * the app's external cache. onCreate binds the views and starts a background scan that fills list.
 * When the scan is done it posts message 1, and handler redraws the grid on the UI thread.
 * onCreate also builds two dialogs: a preview dialog with quality buttons and a progress dialog.
 * Tapping an item stores its path in inputDir and opens the preview, a quality button sets
 * compratio, and Start passes both to VideoCompress, whose callbacks drive the progress dialog.
 */
package com.talvebex.cleangarbage.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.customprogressview.ProgressCircleView;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.adapter.VideoComAdapter;
import com.talvebex.cleangarbage.bean.Video;
import com.talvebex.cleangarbage.bean.VideoComBean;
import com.talvebex.cleangarbage.util.DataSize;
import com.talvebex.cleangarbage.util.FileManager;
import com.talvebex.cleangarbage.util.getWindows;
import com.iceteck.silicompressorr.VideoCompress;
import com.xylx.sdk.sdk.RewardVideoAd;
import com.xylx.sdk.sdk.VideoInsert;
import com.xylx.sdk.utils.AdsId;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Screen state is kept in fields shared by the listeners set up in onCreate: inputDir and
 * compratio are written by the item tap and the quality buttons, and both are read when Start is
 * pressed.
 */
public class VideoComActivity extends Activity {

    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.a_t_l)
    RelativeLayout aTL;
    @BindView(R.id.video_com_rv)
    RecyclerView videoComRv;
    @BindView(R.id.video_com_tv)
    TextView videoComTv;
    @BindView(R.id.text_tips_path)
    TextView textTipsPath;

    private Button startBtn, disBtn;
    private ImageView popupImg;
    VideoComAdapter adapter;
    /**
     * Backing list of the adapter. The scan thread fills it, then message 1 tells the UI thread to
     * redraw. A Vector, because the grid may read it while the scan adds to it.
     */
    List<VideoComBean> list=new Vector<>();
    private AlertDialog dialogPopup;
    AlertDialog dialog;
    ProgressCircleView progressCircleview;
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
    private TextView popupSize;
    private Button resolving_power_low_Btn,resolving_power_middle_Btn,resolving_power_high_Btn;
    /**
     * Path of the last tapped grid item; it stays empty until an item is clicked, and the preview
     * dialog that uses it opens only from an item click.
     */
    private String inputDir="";
    /**
     * Quality picked in the preview dialog: 3 for the low button, 2 for middle, 1 for high, 0
     * until one is picked. Nothing resets it after a compression, so the next video starts with
     * the previous choice still set, and the buttons keep their last colours.
     */
    int compratio=0;
    /**
     * Created as the activity is constructed on the UI thread, so it runs on the main looper and
     * handleMessage may touch views; the scan thread only ever sends message 1.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    adapter.notifyDataSetChanged();
                    // videoComTv is made visible only when the finished scan produced no entries;
                    // nothing here hides it again.
                    if (list.size()<=0){
                        videoComTv.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(this);
        setContentView(R.layout.activity_video_com);
        ButterKnife.bind(this);
        textTipsPath.setText("Tips：压缩后的文件存放在：\n我的手机/Android/data/"+getPackageName()+"/cache/video");
        aTLName.setText("视频压缩");
        // Durations are lengths, not times of day: formatted at UTC, no zone offset is added.
        formatter.setTimeZone(TimeZone.GMT_ZONE);
        // Three columns, scrolling vertically. The adapter holds the same list object the scan
        // fills, so nothing has to be handed over after the scan.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        videoComRv.setLayoutManager(staggeredGridLayoutManager);
        adapter=new VideoComAdapter(R.layout.video_com_item_layout,list);
        videoComRv.setAdapter(adapter);
        // Created once as the screen opens, unlike the RewardVideoAd, which is created after each
        // successful compression.
        new VideoInsert(this, AdsId.newCsjId().getIns(),this);
        // The scan runs off the UI thread. The grid is refreshed once, after the loop, and through
        // handler rather than directly, because views may only be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Video> allVideos = FileManager.getInstance(VideoComActivity.this).getVideos();
                for (int i=0;i<allVideos.size();i++){
                    VideoComBean videoComBean=new VideoComBean();
                    videoComBean.setBitmap(allVideos.get(i).getBitmap());
                    videoComBean.setName(allVideos.get(i).getName());
                    videoComBean.setPath(allVideos.get(i).getPath());
                    videoComBean.setSize(DataSize.getFormatSize(allVideos.get(i).getSize()));
                    // Given a number, formatter.format treats it as milliseconds: a duration of
                    // 125000 gives 00:02:05.
                    videoComBean.setTime(formatter.format(allVideos.get(i).getDuration()));
                    list.add(videoComBean);
                }
                Message message = handler.obtainMessage();
                message.what=1;
                handler.sendMessage(message);
            }
        }).start();

        // Content of the preview dialog. It is inflated once with a null parent and reused for
        // every tapped video, so its image, size text and button colours carry over between
        // openings.
        View popupView = LayoutInflater.from(this).inflate(R.layout.tool_video_popup_layout, null);
        startBtn = popupView.findViewById(R.id.tool_video_popup_start_btn);
        disBtn = popupView.findViewById(R.id.tool_video_popup_dis_btn);
        resolving_power_low_Btn = popupView.findViewById(R.id.resolving_power_low);
        resolving_power_middle_Btn = popupView.findViewById(R.id.resolving_power_middle);
        resolving_power_high_Btn = popupView.findViewById(R.id.resolving_power_high);
        popupImg = popupView.findViewById(R.id.tool_video_popup_img);
        popupSize = popupView.findViewById(R.id.tool_video_popup_size_tv);
        AlertDialog.Builder popBuilder = new AlertDialog.Builder(this)
                .setView(popupView);
        popBuilder.setCancelable(false); //设置弹出框失去焦点是否隐藏,即是否可以用“返回键”取消
        popBuilder.setTitle("");
        dialogPopup = popBuilder.create();

        // The progress dialog holds the ProgressCircleView and is also not cancelable, so it
        // closes only when the compressor reports success or failure.
        View dialogview= LayoutInflater.from(this).inflate(R.layout.ysdialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this,R.style.dialog)
                .setView(dialogview);
        dialogBuilder.setCancelable(false); //设置弹出框失去焦点是否隐藏,即是否可以用“返回键”取消
        dialogBuilder.setTitle("");
        dialog = dialogBuilder.create();
        progressCircleview = dialogview.findViewById(R.id.progress_circleview);
        // position indexes list directly; the grid shows list in order, so the tapped cell and the
        // entry match.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        popupImg.setImageBitmap(list.get(position).getBitmap());
                        popupSize.setText("（大小："+list.get(position).getSize()+"）");
                        // Remembered here and read later by the Start button.
                        inputDir = list.get(position).getPath();
                        dialogPopup.show();
            }
        });

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("yyyy-MMdd-HH-mm-ss",getLocale());
                // No quality picked yet: all three buttons get the button_null background and a
                // toast asks for a choice. The preview dialog stays open and nothing is
                // compressed.
                if (compratio==0){
                    resolving_power_low_Btn.setBackground(getResources().getDrawable(R.drawable.button_null));
                    resolving_power_middle_Btn.setBackground(getResources().getDrawable(R.drawable.button_null));
                    resolving_power_high_Btn.setBackground(getResources().getDrawable(R.drawable.button_null));
                    Toast.makeText(VideoComActivity.this,"请选择清晰度",Toast.LENGTH_SHORT).show();
                }else {
                    dialogPopup.dismiss();
                    dialog.show();
                    // The file name is the current time in the pattern yyyy-MMdd-HH-mm-ss,
                    // formatted with the primary locale from getLocale, inside the video folder of
                    // the external cache. The success toast shows this same path.
                    String destPath = getExternalCacheDir().getPath() + "/video/"+ simpleDateFormat.format(new Date()) + ".mp4";
                    File f = new File(getExternalCacheDir().getPath() + "/video");
                    // The video folder is created before compression starts so that destPath has
                    // an existing parent; mkdir makes only this last level, under the cache
                    // directory.
                    if (!f.exists() && !f.isDirectory()){
                        f.mkdir();
                    }
                    // inputDir and compratio hold the values set by the last item tap and the last
                    // quality button; the listener below is the only link from the compressor back
                    // to the screen.
                    VideoCompress.compressVideoLow(inputDir, destPath,compratio, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                            //Start Compress
                        }
                        @Override
                        public void onSuccess() {
                            dialog.dismiss();
                            // The reward ad is created only on success; a failure just closes the
                            // progress dialog and shows no message.
                            new RewardVideoAd(VideoComActivity.this, VideoComActivity.this);
                            Toast.makeText(VideoComActivity.this,"压缩成功，文件存放在：\n"+destPath,Toast.LENGTH_LONG).show();
                            Log.v("DDDpath","压缩成功，文件存放在：\n"+destPath);
                            //Finish successfully
                        }
                        @Override
                        public void onFail() {
                            //Failed
                            dialog.dismiss();
                        }
                        @Override
                        public void onProgress(float percent) {
                            // percent is truncated to an int, so 42.9 shows as 42.
                            progressCircleview.setProgress((int)percent);
                        }
                    });
                }

            }
        });
        // Cancel only hides the preview; inputDir and compratio keep their values.
        disBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPopup.dismiss();
            }
        });

        // Each quality button sets compratio and highlights itself with the button_bule background
        // and green text, while the other two get button_false and black text. The three listeners
        // differ only in the value and in which button is highlighted.
        resolving_power_low_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compratio=3;
                resolving_power_low_Btn.setBackground(getResources().getDrawable(R.drawable.button_bule));
                resolving_power_middle_Btn.setBackground(getResources().getDrawable(R.drawable.button_false));
                resolving_power_high_Btn.setBackground(getResources().getDrawable(R.drawable.button_false));
                resolving_power_low_Btn.setTextColor(Color.rgb(69,185,124));
                resolving_power_middle_Btn.setTextColor(Color.rgb(0,0,0));
                resolving_power_high_Btn.setTextColor(Color.rgb(0,0,0));
            }
        });

        resolving_power_middle_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compratio=2;
                resolving_power_low_Btn.setBackground(getResources().getDrawable(R.drawable.button_false));
                resolving_power_middle_Btn.setBackground(getResources().getDrawable(R.drawable.button_bule));
                resolving_power_high_Btn.setBackground(getResources().getDrawable(R.drawable.button_false));
                resolving_power_low_Btn.setTextColor(Color.rgb(0,0,0));
                resolving_power_middle_Btn.setTextColor(Color.rgb(69,185,124));
                resolving_power_high_Btn.setTextColor(Color.rgb(0,0,0));
            }
        });

        resolving_power_high_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compratio=1;
                resolving_power_low_Btn.setBackground(getResources().getDrawable(R.drawable.button_false));
                resolving_power_middle_Btn.setBackground(getResources().getDrawable(R.drawable.button_false));
                resolving_power_high_Btn.setBackground(getResources().getDrawable(R.drawable.button_bule));
                resolving_power_low_Btn.setTextColor(Color.rgb(0,0,0));
                resolving_power_middle_Btn.setTextColor(Color.rgb(0,0,0));
                resolving_power_high_Btn.setTextColor(Color.rgb(69,185,124));
            }
        });
    }

    /**
     * Bound to the title bar's back area; closes the screen.
     */
    @OnClick(R.id.a_t_l_rl)
    public void onViewClicked() {
        finish();
    }

    /**
     * Picks the primary locale: the first entry of the locale list on API 24 and later, and the
     * single config.locale field before that.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config){
        return config.getLocales().get(0);
    }

    private void setTime(Long time,String path){
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
    }

}
