/*
 * Callbacks for a recording's lifecycle: start, stop with its time, duration and success flag,
 * timeout, and failure with a message.
 */
package com.renvazo.tfaudiomanager;

import java.util.Date;

public interface TFRecordManagerInterface {
    /**
     * 录音开始
     */
    void onRecordStart();

    /**
     * 录音结束
     */
    void onRecordStop(String recordFailedMessage, Date currentTime, Double duration, boolean isSuccess);

    /**
     * 录音超时
     */
    void onRecordTimeout();

    /**
     * 录音失败
     */
    void onRecordFailed(String errorMessage);
}
