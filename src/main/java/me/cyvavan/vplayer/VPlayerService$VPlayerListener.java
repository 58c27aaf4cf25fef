package me.cyvavan.vplayer;

/**
 * This class listens to VPlayerService for status updates.
 *
 */
public interface VPlayerService$VPlayerListener {

    /**
     * This event fires when a media source starts opening
     */

    public void onOpenStart();

    /**
     * This event fires when the video data source is initialized
     */
    public void onOpenSuccess();

    /*
     * This event fires when an error occurs
     */
    public void onOpenFailed();

    /**
     * This event fires when the player starts closing
     */
    public void onCloseStart();

    /**
     * This event fires when the player is stopped
     */
    public void onCloseComplete();

    /**
     * This event fires on video size available or changed
     *
     * @param width video width.
     * @param height video height.
     */
    public void onVideoSizeChanged(int width, int height);

    /**
     * This event fires when player start buffering
     */
    public void onBufferStart();

    /**
     * This event fires when player buffering is done
     */
    public void onBufferComplete();

    /**
     * This event fires on download rate is changed
     *
     * @param rate The new download rate.
     */
    public void onDownloadRateChanged(int rate);

    /**
     * This event fires when a timed text is available
     *
     * @param text The timed text.
     */
    public void onTimedTextChanged(String text);

    /**
     * This event fires when player finishes the playback
     */
    public void onPlaybackComplete();

    /**
     * This event fires when a subtitle is available
     *
     * @param frame Graphic pixels of timed text for displaying.
     */
    public void onTimedTextChanged(byte[] frame, int width, int height);

    /**
     * This event fires when caching begins
     */
    public void onCachingStart();

    /**
     * This event fires when tasks of caching is updated.
     *
     * @param bytes the downloaded bytes
     */
    public void onCachingUpdate(long[] bytes);

    /**
     * This event fires when caching is finished.
     */
    public void onCachingComplete();

    /**
     * This event fires when caching is not available for current playing source.
     *
     * @param what the type of error that has occurred
     */
    public void onCachingNotAvailable(int what);

    /**
     * This event fires when caching speed is updated.
     *
     * @param bytes the caching speed
     */
    public void onCachingSpeed(int bytes);

    /**
     * This event fires when hardware rendering fails
     */
    public void onHWRenderFailed();

}
