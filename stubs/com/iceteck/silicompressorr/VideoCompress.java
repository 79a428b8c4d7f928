/*
 * Stand-in for SiliCompressor's VideoCompress (not served here). The work is handed on to jcodec
 * (MP4/H.264 in pure Java): every frame of src is scaled down by ratio and written to dest as a
 * new H.264 MP4 (sound is dropped), off the main thread, with progress 0..100 and the end
 * reported on the main thread.
 */
package com.iceteck.silicompressorr;

import android.os.Handler;
import android.os.Looper;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.jcodec.scale.ColorUtil;
import org.jcodec.scale.LanczosResampler;
import org.jcodec.scale.Transform;

import java.io.File;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(final String srcPath, final String destPath, final int ratio,
                                        final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean done = compress(srcPath, destPath, ratio, main, listener);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean compress(String srcPath, String destPath, int ratio, Handler main,
                                    final CompressListener listener) {
        SeekableByteChannel in = null;
        SeekableByteChannel out = null;
        try {
            in = NIOUtils.readableChannel(new File(srcPath));
            FrameGrab grab = FrameGrab.createFrameGrab(in);
            DemuxerTrackMeta meta = grab.getVideoTrack().getMeta();
            int total = Math.max(1, meta.getTotalFrames());
            double fps = meta.getTotalDuration() > 0 ? total / meta.getTotalDuration() : 25;
            out = NIOUtils.writableChannel(new File(destPath));
            SequenceEncoder encoder = SequenceEncoder.createWithFps(out, Rational.R((int) Math.round(fps * 1000), 1000));
            LanczosResampler resampler = null;
            Transform toRgb = null;
            Picture small = null;
            Picture rgb = null;
            Picture frame;
            int count = 0;
            while ((frame = grab.getNativeFrame()) != null) {
                frame = frame.cropped();
                if (small == null) {
                    int width = Math.max(2, frame.getWidth() / ratio & ~1);
                    int height = Math.max(2, frame.getHeight() / ratio & ~1);
                    small = Picture.create(width, height, frame.getColor());
                    resampler = new LanczosResampler(frame.getSize(), small.getSize());
                    // the encoder takes RGB pictures
                    rgb = Picture.create(width, height, ColorSpace.RGB);
                    toRgb = ColorUtil.getTransform(frame.getColor(), ColorSpace.RGB);
                }
                resampler.resample(frame, small);
                toRgb.transform(small, rgb);
                encoder.encodeNativeFrame(rgb);
                final float percent = Math.min(100f, ++count * 100f / total);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(percent);
                    }
                });
            }
            encoder.finish();
            return count > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            NIOUtils.closeQuietly(in);
            NIOUtils.closeQuietly(out);
        }
    }
}
