/*
 * Lets the user pick one picture, shows it, and writes a JPEG-recompressed copy into the app's
 * external cache. Tapping the preview opens the picker. onActivityResult stores the chosen path in
 * inputDir and posts a message, and the handler for that message draws the preview. The two
 * compress buttons need inputDir to be set; they run compressImage with a quality of 100 or 61.
 * Luban's callback hands the result to saveBitmap, which writes the JPEG and then calls scanMedia
 * so media scanning picks up the file.
 */
package com.talvebex.cleangarbage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.util.DataSize;
import com.talvebex.cleangarbage.util.PictureSelectorUtils;
import com.talvebex.cleangarbage.util.getWindows;
import com.talvebex.cleangarbage.util.loadBitmap;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xylx.sdk.sdk.RewardVideoAd;
import com.xylx.sdk.sdk.VideoInsert;
import com.xylx.sdk.utils.AdsId;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩
 */
public class ImageComActivity extends Activity {
    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.img_exhibition)
    ImageView imgExhibition;
    @BindView(R.id.ordinary_compress)
    Button ordinaryCompress;
    @BindView(R.id.senior_compress)
    Button seniorCompress;
    @BindView(R.id.text_tips_path)
    TextView textTipsPath;
    /**
     * Path of the picked picture. It stays empty until a pick succeeds, and both compress buttons
     * refuse to run while it is empty.
     */
    String inputDir = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         new getWindows(this);
        // The layout must be set before ButterKnife.bind, which looks up the views inside it.
        setContentView(R.layout.activity_image_com);
        ButterKnife.bind(this);
        //提示压缩后的文件路径
        textTipsPath.setText("Tips：压缩后的文件存放在：\n我的手机/Android/data/" + getPackageName() + "/cache/image"
        );
        aTLName.setText("图片压缩");

        new VideoInsert(this, AdsId.newCsjId().getIns(), this);

    }


    @OnClick({R.id.a_t_l_rl, R.id.img_exhibition, R.id.ordinary_compress, R.id.senior_compress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_t_l_rl:
                finish();
                break;
            case R.id.img_exhibition:
                // The pick comes back through onActivityResult, which only handles request code
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelectorUtils.initMultiConfig(this, 1, PictureMimeType.ofImage());
                break;
            case R.id.ordinary_compress:
                if (!TextUtils.isEmpty(inputDir)) {
                    File sourceFile = new File(inputDir);
                    // This is the same directory the tip text names: getExternalCacheDir() is
                    // Android/data/<package>/cache, plus /image. mkdir creates only this last
                    // level, which works because getExternalCacheDir returns a directory that
                    // already exists.
                    String targetDir = getExternalCacheDir().getPath() + "/image";
                    File targetFile = new File(targetDir);
                    if (!targetFile.exists() && !targetFile.isDirectory()) {
                        targetFile.mkdir();
                    }
                    // Quality 100 re-encodes at maximum JPEG quality; the senior branch below
                    // differs only in passing 61.
                    compressImage(sourceFile, targetDir, 100);
                } else {
                    Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.senior_compress:
                if (!TextUtils.isEmpty(inputDir)) {
                    File sourceFile = new File(inputDir);
                    String targetDir = getExternalCacheDir().getPath() + "/image";
                    File targetFile = new File(targetDir);
                    if (!targetFile.exists() && !targetFile.isDirectory()) {
                        targetFile.mkdir();
                    }
                    // Quality 61 means a picture that Luban passes through unchanged is still
                    // re-encoded at a lower quality, which usually gives a smaller file than the
                    // ordinary path.
                    compressImage(sourceFile, targetDir, 61);
                } else {
                    Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves inputDir and the preview as they were.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // 图片选择结果
                case PictureConfig.CHOOSE_REQUEST:
                    Log.v("DDD", requestCode + ">>>" + PictureSelector.obtainMultipleResult(data).get(0).getRealPath());
                    // Only the first selected item is read: its file path, since getPath() is a
                    // content:// URI from Android 10 on.
                    inputDir = PictureSelector.obtainMultipleResult(data).get(0).getRealPath();
                    // The preview is drawn through the handler instead of directly; what = 1 is
                    // the only code the handler acts on.
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so messages run on the main looper and may touch views.
     */
    Handler handler = new Handler() {
        @Override

        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 1) {
                // Reads inputDir when the message is handled, so it shows whichever path was
                // stored last.
                imgExhibition.setImageBitmap(loadBitmap.getBitmap(inputDir));
                imgExhibition.setBackground(getResources().getDrawable(R.drawable.img_true_bg));
            }

        }

    };

    /**
     * 压缩图片
     *
     * @param oldFile   源文件
     * @param targetDir 目标路径
     * @param ratio     压缩质量
     */
    private void compressImage(File oldFile, String targetDir, final int ratio) {
        Log.v("DDDratio", ratio + "");
        // Luban runs asynchronously and reports through the listener; ignoreBy is measured in KB.
        Luban.with(this)
                .load(oldFile)
                .ignoreBy(100)//不压缩的阈值，单位k
                .setTargetDir(targetDir)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Luban's output is decoded and re-encoded in place as JPEG at ratio. A
                        // picture under ignoreBy comes back as the picked file itself: it is
                        // written as a new file in targetDir, so the original is never
                        // overwritten. If decoding returns null, saveBitmap shows the failure.
                        saveBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()),
                                file.equals(oldFile) ? new File(targetDir, System.currentTimeMillis() + ".jpg") : file, ratio);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(ImageComActivity.this, "压缩失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .launch();
    }

    /**
     * 压缩图片完毕保存在本地路径
     */
    public void saveBitmap(Bitmap bitmap, File oldFile, int ratio) {

        // Any exception is printed and shown as a failure. The toast, media scan and reward ad
        // run only once the file has been written and closed.
        try (FileOutputStream fileOutputStream = new FileOutputStream(oldFile)) {
            // ratio is the JPEG quality, from 0 to 100. A null bitmap throws here and lands in the
            // catch, so the success toast, scan and ad are skipped.
            bitmap.compress(Bitmap.CompressFormat.JPEG, ratio, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            Toast.makeText(this, "压缩成功，文件存放在：\n" + oldFile.getPath(), Toast.LENGTH_LONG).show();
            Log.v("DDDpath","压缩成功，文件存放在：\n" + oldFile.getPath());
            scanMedia(oldFile, this);
            // Runs only after a successful save, once per compression.
            new RewardVideoAd(this, this);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "压缩失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 刷新
     */

    private void scanMedia(File file, Context context) {

        // Only logs the written size via available(). A read failure is printed and the scan still
        // runs.
        try (FileInputStream fs = new FileInputStream(file.getAbsolutePath())) {
            Log.v("TTT", DataSize.getFormatSize(fs.available()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        } else {
            Intent scanIntent;
            // A directory triggers a mount broadcast to the media provider's receiver for all of
            // external storage. saveBitmap only passes the file it wrote, so the file branch is
            // the one that applies.
            if (file.isDirectory()) {
                scanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
                scanIntent.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver");
                scanIntent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
            } else {
                scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(Uri.fromFile(file));
            }
            context.sendBroadcast(scanIntent);
        }
    }

}
