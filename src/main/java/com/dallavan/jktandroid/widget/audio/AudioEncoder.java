package com.dallavan.jktandroid.widget.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records the microphone as 16-bit mono PCM into a raw file, then encodes that file to an mp3
 * file. Files are named by number: 1 is the raw file, 2 the mp3 file.
 */
public class AudioEncoder {
    private static final int SAMPLE_RATE = 44100;
    private static final int MP3_BITRATE = 64;

    private String rawPath;
    private String mp3Path;
    private AudioRecord audioRecord;
    private Thread recordThread;
    private volatile boolean recording;

    public AudioEncoder(Context context, String rawPath, String mp3Path) {
        this.rawPath = rawPath;
        this.mp3Path = mp3Path;
    }

    /**
     * Starts recording; a background thread writes the samples to the raw file until
     * stopAndEncode.
     */
    public void start() {
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.startRecording();
        recording = true;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                OutputStream out = null;
                try {
                    out = new FileOutputStream(rawPath);
                    byte[] buffer = new byte[bufferSize];
                    while (recording) {
                        int count = audioRecord.read(buffer, 0, buffer.length);
                        if (count > 0) {
                            out.write(buffer, 0, count);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    close(out);
                }
            }
        });
        recordThread.start();
    }

    /**
     * Stops recording and encodes the raw file to the mp3 file. Blocks until done, so call it off
     * the main thread. Returns true when the mp3 file was written.
     */
    public boolean stopAndEncode() {
        recording = false;
        try {
            if (recordThread != null) {
                recordThread.join();
            }
            if (audioRecord != null) {
                audioRecord.stop();
            }
            encode();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void encode() throws IOException {
        LameEncoder encoder = new LameEncoder(
                new javax.sound.sampled.AudioFormat(SAMPLE_RATE, 16, 1, true, false),
                MP3_BITRATE, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(rawPath);
            out = new FileOutputStream(mp3Path);
            byte[] pcm = new byte[encoder.getPCMBufferSize()];
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            int count;
            while ((count = in.read(pcm)) > 0) {
                out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, count, mp3));
            }
            out.write(mp3, 0, encoder.encodeFinish(mp3));
        } finally {
            encoder.close();
            close(in);
            close(out);
        }
    }

    /**
     * 1 gives the raw file's path, any other number the mp3 file's.
     */
    public String getFilePath(int which) {
        return which == 1 ? rawPath : mp3Path;
    }

    /**
     * Deletes the raw file (1) or the mp3 file (2).
     */
    public void deleteFile(int which) {
        new File(getFilePath(which)).delete();
    }

    /**
     * Stops any recording and frees the microphone.
     */
    public void release() {
        recording = false;
        if (audioRecord != null) {
            audioRecord.release();
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
