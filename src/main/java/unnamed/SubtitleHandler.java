/*
 * Shows subtitles sent by PlayerEventListener in the video activity, either as text (what 0) or as
 * an image (what 1). The current mode is kept between messages to switch which of the two views is
 * visible. One bitmap is also kept across messages, so image subtitles of unchanged size reuse it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import java.nio.ByteBuffer;

import me.cyvavan.vplayer.VideoActivity;

public final class SubtitleHandler extends Handler {
    private VideoActivity activity;
    private Bundle data;
    private String text;
    private byte[] pixels;
    private int width = 0;
    private int height = 0;
    private Bitmap bitmap = null;
    private int mode = 0;

    public SubtitleHandler(VideoActivity videoActivity) {
        super();
        this.activity = videoActivity;
    }

    public final void handleMessage(Message msg) {
        this.data = msg.getData();
        switch (msg.what) {
            case 0:
                // Visibility flips only when the mode changes.
                if (this.mode != 0) {
                    VideoActivity.getSubtitleImage(this.activity).setVisibility(View.GONE);
                    VideoActivity.getSubtitleText(this.activity).setVisibility(View.VISIBLE);
                    this.mode = 0;
                }
                this.text = this.data.getString("sub_text");
                TextView subtitleText = VideoActivity.getSubtitleText(this.activity);
                // A missing text becomes empty, which clears the view. Surrounding whitespace is
                // trimmed.
                if (this.text == null) {
                    this.text = "";
                }
                subtitleText.setText(this.text.trim());
                return;
            case 1:
                if (this.mode != 1) {
                    VideoActivity.getSubtitleText(this.activity).setVisibility(View.GONE);
                    VideoActivity.getSubtitleImage(this.activity).setVisibility(View.VISIBLE);
                    this.mode = 1;
                }
                this.pixels = this.data.getByteArray("sub_pixels");
                // Reuse the bitmap unless the subtitle size changed
                if (this.bitmap == null || this.width != this.data.getInt("sub_width") || this.height != this.data.getInt("sub_height")) {
                    this.width = this.data.getInt("sub_width");
                    this.height = this.data.getInt("sub_height");
                    // ARGB_8888 uses 4 bytes per pixel, so a 320 × 40 subtitle needs 51,200 bytes
                    // in the pixel array for the copy below.
                    this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                }
                // Without pixels the bitmap keeps its previous contents, or stays blank when just
                // created, and is shown again.
                if (this.pixels != null) {
                    this.bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(this.pixels));
                }
                VideoActivity.getSubtitleImage(this.activity).setImageBitmap(this.bitmap);
                return;
            default:
                return;
        }
    }
}
