package com.alroren.eighthnote;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to a file so that its level can be read while recording.
 */
public class MyMediaRecorder {
    private MediaRecorder mMediaRecorder;
    private File myRecAudioFile;

    public void setMyRecAudioFile(File audioFile) {
        this.myRecAudioFile = audioFile;
    }

    /**
     * Starts recording to the file set before; false when there is none or the recorder refuses.
     */
    public boolean startRecorder() {
        try {
            // Each start builds a fresh recorder, so the setup below always runs on a new
            // instance.
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The output format must come before the encoder, and both before setOutputFile and
            // prepare, or MediaRecorder throws IllegalStateException.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // With no file set this throws NullPointerException, which the catch turns into false.
            mMediaRecorder.setOutputFile(myRecAudioFile.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Releases the half-built recorder and nulls it, so getMaxAmplitude then reads 0.
            delete();
            return false;
        }
    }

    /**
     * The highest amplitude since the last call, 0 when not recording.
     */
    public int getMaxAmplitude() {
        return mMediaRecorder == null ? 0 : mMediaRecorder.getMaxAmplitude();
    }

    /**
     * Stops recording and releases the recorder; harmless when not recording.
     */
    public void delete() {
        if (mMediaRecorder != null) {
            try {
                // stop throws when nothing was recorded yet; release must still run after it.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }
}
