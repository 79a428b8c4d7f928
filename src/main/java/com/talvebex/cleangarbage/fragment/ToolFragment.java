/*
 * Shows a grid of nine tappable tool tiles and, on a tap, checks storage read and write permission
 * before opening the screen tied to that tile. onCreateView inflates fragment_tool, has
 * ButterKnife fill the annotated fields and attach the click handler, and then sets the title
 * text. Every tile click arrives at onViewClicked, which switches on the clicked view's id. If
 * both permissions are granted it builds an Intent for the matching activity and starts it.
 * Otherwise it calls qx.PermissionUtils.isGrantExternalRW with the host activity and request code
 * 1, and that click opens nothing.
 */
package com.talvebex.cleangarbage.fragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.activity.BigFileActivity;
import com.talvebex.cleangarbage.activity.DocActivity;
import com.talvebex.cleangarbage.activity.ImageClearActivity;
import com.talvebex.cleangarbage.activity.ImageComActivity;
import com.talvebex.cleangarbage.activity.MusicActivity;
import com.talvebex.cleangarbage.activity.UnAppActivity;
import com.talvebex.cleangarbage.activity.VideoActivity;
import com.talvebex.cleangarbage.activity.VideoComActivity;
import com.talvebex.cleangarbage.util.qx;

/**
 * ButterKnife writes the annotated fields from ToolFragment_ViewBinding in the same package, so
 * these fields must stay non-private for that assignment to compile.
 */
public class ToolFragment extends Fragment {


    /**
     * Seven of the nine clickable tiles are held as fields; com_video and com_img are wired only
     * to onViewClicked and have no field here.
     */
    @BindView(R.id.apk_clear)
    LinearLayout apkClear;
    @BindView(R.id.img_clear)
    LinearLayout imgClear;
    @BindView(R.id.music_clear)
    LinearLayout musicClear;
    @BindView(R.id.video_clear)
    LinearLayout videoClear;
    @BindView(R.id.doc_clear)
    LinearLayout docClear;
    @BindView(R.id.ysb_clear)
    LinearLayout ysbClear;
    @BindView(R.id.tool_big_ll)
    LinearLayout toolBigLl;
    /**
     * The title label is bound only so its text can be set; it has no click handler.
     */
    @BindView(R.id.fragment_name)
    TextView fragmentName;

    /**
     * One Intent field is shared by every branch; each click overwrites it just before
     * startActivity, so it only ever holds the most recent launch request.
     */
    Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; passing true would add it a second time.
        View view = inflater.inflate(R.layout.fragment_tool,container,false);
        // This must run before fragmentName is touched, since binding is what fills the fields and
        // attaches the listeners; the returned Unbinder is not kept.
        ButterKnife.bind(this,view);
        fragmentName.setText("工具");
        return view;
    }

    /**
     * Each listed id must exist in fragment_tool, or binding throws when the view is created; an
     * id listed here but absent from the switch would be clicked with no effect.
     */
    @OnClick({R.id.apk_clear, R.id.img_clear, R.id.music_clear, R.id.video_clear, R.id.doc_clear, R.id.ysb_clear,R.id.tool_big_ll,R.id.com_video,R.id.com_img})
    public void onViewClicked(View view) {
        // Every case follows the same steps: evaluate both permission checks, start the tile's
        // activity on success, otherwise call the permission helper, then break.
        switch (view.getId()) {
            case R.id.apk_clear:
               // The non-short-circuit & runs both permission checks every time. The tile proceeds
               // only when both checks return PERMISSION_GRANTED.
               boolean apkGranted = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED
                        & ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
                if (apkGranted){
                    intent = new Intent(getContext(), UnAppActivity.class);
                    startActivity(intent);
                }else {
                    // Nothing is launched on this path, and request code 1 is the same for every
                    // tile, so the code alone cannot tell which tile asked.
                    qx.PermissionUtils.isGrantExternalRW(getActivity(),1);
                }
                break;
            case R.id.img_clear:
                boolean imgGranted = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED
                        & ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
                if (imgGranted){
                    intent = new Intent(getContext(), ImageClearActivity.class);
                    startActivity(intent);
                }else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(),1);
                }
                break;
            case R.id.music_clear:
                boolean musicGranted = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED
                        & ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
                if (musicGranted){
                    intent = new Intent(getContext(), MusicActivity.class);
                    startActivity(intent);
                }else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(),1);
                }
                break;
            case R.id.video_clear:
                boolean videoGranted = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED
                        & ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
                if (videoGranted){
                    intent = new Intent(getContext(), VideoActivity.class);
                    startActivity(intent);
                }else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(),1);
                }
                break;
            case R.id.doc_clear:
                boolean docGranted = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED
                        & ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
                if (docGranted){
                    intent = new Intent(getContext(), DocActivity.class);
                    // doc_clear and ysb_clear both open DocActivity; the only difference between
                    // them is this integer "type" extra, 0 here and 2 in the ysb_clear case.
                    intent.putExtra("type",0);
                    startActivity(intent);
                }else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(),1);
                }
                break;
            case R.id.ysb_clear:
                boolean ysbGranted = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED
                        & ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
                if (ysbGranted){
                    intent = new Intent(getContext(), DocActivity.class);
                    // Same target as doc_clear, told apart only by type 2.
                    intent.putExtra("type",2);
                    startActivity(intent);
                }else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(),1);
                }
                break;
            // Opens BigFileActivity under the same two-permission gate as the other tiles.
            case R.id.tool_big_ll:
                boolean bigFileGranted = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED
                        & ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
                if (bigFileGranted){
                    intent = new Intent(getContext(), BigFileActivity.class);
                    startActivity(intent);
                }else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(),1);
                }
                break;
            // com_video and com_img have no bound field; they are reached only through this
            // switch.
            case R.id.com_video:
                boolean comVideoGranted = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED
                        & ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
                if (comVideoGranted){
                    intent = new Intent(getContext(), VideoComActivity.class);
                    startActivity(intent);
                }else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(),1);
                }
                break;
            case R.id.com_img:
                boolean comImgGranted = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED
                        & ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
                if (comImgGranted){
                    intent = new Intent(getContext(), ImageComActivity.class);
                    startActivity(intent);
                }else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(),1);
                }
                // There is no default branch, so a click from any id not matched above does
                // nothing.
                break;
        }
    }
}
