/*
 * Plays short voice clips and records new ones through one shared object from getInstance.
 * MediaPlayer plays compressed clips from a file path or a URL, and MP3Recorder writes MP3 files
 * into the storage folder. A single streaming AudioTrack plays raw 16 kHz mono 16-bit PCM, which
 * playRemotePcm first downloads into tempPcmPath. Each play method stops what is playing and
 * resets the animation of the ImageView stored by the last call, then stores the new view and
 * animates it while sound plays.
 */
package com.garroren.robot.utils.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.ImageView;

import com.czt.mp3recorder.MP3Recorder;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.MyApplicationLike;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioPlayer {
	
	/**
	 * Set once by getInstance and then reused, so all callers share mediaPlayer, audioTrack and
	 * the animated view.
	 */
	private static AudioPlayer instance;
	private MediaPlayer mediaPlayer;
	/**
	 * The view whose animation is running, kept so the next play call can return it to frame 0
	 * before switching to a new view.
	 */
	private ImageView imageView;
	private AnimationDrawable animation;

	private double duration = 0.0;
	private String tempPcmPath = "";
	/**
	 * Remote PCM tasks run one at a time, because they all use tempPcmPath and audioTrack.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	public AudioPlayer() {
		// The path is built from the application context, so MyApplicationLike.instance must exist
		// before the first getInstance call; every download overwrites this one file.
		tempPcmPath = getStorageDirWithSeparator(MyApplicationLike.instance)+"temp_pcm.pcm";
		LogUtils.debug("临时存放文件地址："+tempPcmPath);
	}

	
	/**
	 * The outer null test skips locking once the instance exists; the inner test stops two threads
	 * that both saw null from each creating one.
	 */
	public static AudioPlayer getInstance() {
		if (instance == null) {
			synchronized (AudioPlayer.class) {
				if (instance == null) {
					instance = new AudioPlayer();
				}
			}
		}
		
		return instance;
	}

	public StringBuilder buildFilePath(Context context, String filename) {

		StringBuilder path = new StringBuilder();
		return path.append(getStorageDir(context)).append(File.separator).append(filename);
	}
	
	/**
	 * 获得录制文件在手机上存储的地址
	 * @return
	 */
	public String getStorageDir(Context context) {
		File file = null;
		// Uses the app's external Music folder when external storage is mounted or built in,
		// otherwise the app's internal files folder; the path has no trailing separator.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
				!Environment.isExternalStorageRemovable()) {
			file =  context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
			return file.getPath();
		} else{
			return context.getFilesDir().getPath();
		}
	}

	public String getStorageDirWithSeparator(Context context) {
		File file = null;
		// Same choice as getStorageDir, with a separator appended so a file name can be joined on
		// directly.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
				!Environment.isExternalStorageRemovable()) {
			file =  context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
			return file.getPath() + File.separator;
		} else{
			return context.getFilesDir().getPath() + File.separator;
		}
	}

	/**
	 * 播放系统录音文件
	 * @param context
	 * @param url
	 * @param imageView
	 */
	public void playLocal(final Context context, String url, final ImageView imageView){
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}

		try {
			// Stops any clip still playing and returns the previous view's animation to its first
			// frame, so only one clip and one animation are active.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			if (this.imageView != null) {
				animation = (AnimationDrawable) this.imageView.getDrawable();
				animation.selectDrawable(0);
				animation.stop();
			}

			this.imageView = imageView;
			// reset() returns the player to the idle state that setDataSource requires, whether it
			// was stopped, finished or new.
			mediaPlayer.reset();
			File file = new File(url);
			if (file.exists()) {
				mediaPlayer.setDataSource(url);
				mediaPlayer.prepare();
				mediaPlayer.start();
				//监听播放完成状态
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						LogUtils.debug("播放完成...");
						// Releasing frees the player after each clip, and clearing the field makes
						// the next play call build a new one.
						mediaPlayer.release();
						mediaPlayer = null;
						animation = (AnimationDrawable) imageView.getDrawable();
						animation.selectDrawable(0);
						animation.stop();
					}
				});

				animation = (AnimationDrawable) imageView.getDrawable();
				animation.start();
			}else{
				LogUtils.debug("语音文件不存在！！！");
				animation = (AnimationDrawable) imageView.getDrawable();
				animation.selectDrawable(0);
				animation.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 播放网络录音文件 必须用prepareAsync
	 * @param context
	 * @param url
	 * @param imageView
	 */
	public void playRemote(final Context context, final String url, final ImageView imageView){
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}

		try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			if (this.imageView != null) {
				animation = (AnimationDrawable) this.imageView.getDrawable();
				animation.selectDrawable(0);
				animation.stop();
			}

			this.imageView = imageView;
			mediaPlayer.reset();
			// Only strings that StringUtils.isUrl accepts reach the player; others are handled
			// like a missing file.
			if (StringUtils.isUrl(url)) {
				mediaPlayer.setDataSource(url);
				mediaPlayer.prepareAsync();//这里必须使用异步方式prepareAsync，不能使用prepare
				//监听播放准备好状态
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mediaPlayer.start();
					}
				});
				//监听播放完成状态
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						LogUtils.debug("播放Net完成...");
						mediaPlayer.release();
						mediaPlayer = null;
						animation = (AnimationDrawable) imageView.getDrawable();
						animation.selectDrawable(0);
						animation.stop();
					}
				});

				animation = (AnimationDrawable) imageView.getDrawable();
				animation.start();
			}else{
				LogUtils.debug("语音文件Net不存在！！！");
				animation = (AnimationDrawable) imageView.getDrawable();
				animation.selectDrawable(0);
				animation.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 生成名字
	 * @return
	 */
	public String generateFileName(){
		// The current time in milliseconds tells names apart: at 12345 ms this returns
		// android_robot_12345.mp3, and two calls in the same millisecond get the same name.
		return "android_robot_" + System.currentTimeMillis() + ".mp3";
	}

	private MP3Recorder recorder = null;

	/**
	 * 开始录音
	 */
	public void startRecording(Context context, String name){
		StringBuilder path = buildFilePath(context,name);
		recorder = new MP3Recorder(new File(path.toString()));
		try {
			recorder.start();
			LogUtils.debug("开始录制mp3...");
		} catch (IOException e) {
			e.printStackTrace();
			// On failure the recorder is dropped, so getRecordLevel returns 0 and stopRecording
			// does nothing.
			recorder = null;
		}
	}

	/**
	 * 停止录音
	 */
	public void stopRecording() {
		if (recorder != null) {
			// The recorder is kept after stopping, so getRecordLevel still asks it for the volume
			// until the next startRecording.
			recorder.stop();
			LogUtils.debug("停止录制mp3...");
		}
	}

	/**
	 * 获得录音时的音量
	 * @return 未在录音时为0
	 */
	public int getRecordLevel(){
		return recorder != null ? recorder.getVolume() : 0;
	}

	//============================PCM操作部分============================

	int minBufferSize = AudioTrack.getMinBufferSize(16000,AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
	/**
	 * Field initializers run in order, so minBufferSize is computed before this track uses it as
	 * its buffer size; both PCM methods reuse this one track.
	 */
	private AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 16000,
		AudioFormat.CHANNEL_OUT_MONO,
			AudioFormat.ENCODING_PCM_16BIT, minBufferSize,
		AudioTrack.MODE_STREAM);

	/**
	 * 播放临时PCM文件
	 * @param localPath
	 * @param imageView
     */
	public void playLocalPcm(String localPath, ImageView imageView){

		try {
			//音轨传递相关数据
			if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
				audioTrack.stop();
				audioTrack.flush();
				if (this.imageView != null) {
					animation = (AnimationDrawable) this.imageView.getDrawable();
					animation.selectDrawable(0);
					animation.stop();
				}
			}

			audioTrack.play();
			this.imageView = imageView;
			animation = (AnimationDrawable) imageView.getDrawable();
			animation.start();

			//把音频以二级制的方式读入内存中
			int BufferSize = 1024*20;
			// Each chunk of 20480 bytes holds 10240 16-bit samples, which is 0.64 seconds at 16
			// kHz mono.
			byte[] s = new byte[BufferSize];
			// The bytes come from tempPcmPath, the file playRemotePcm downloads into; localPath
			// appears only in the failure log.
			FileInputStream fs = new FileInputStream(tempPcmPath);
			try {
				int read = 0;
				while((read = fs.read(s,0,s.length))!= -1){//读取到文件的结尾就为-1，没读到就是0
					if (read > 0) {
						// In stream mode write() blocks until the chunk is queued, so this method
						// returns only after the whole file has been handed to the track, on the
						// caller's thread.
						int i = audioTrack.write(s,0, read);
						LogUtils.debug("write file:"+i);
					}
				}
			} finally {
				try {
					fs.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if(audioTrack != null){
				audioTrack.getState();
				audioTrack.stop();
				audioTrack.flush();//清除音轨中没有写完的数据
			}

			animation = (AnimationDrawable) imageView.getDrawable();
			animation.selectDrawable(0);
			animation.stop();

		} catch (IOException e) {
			e.printStackTrace();
			LogUtils.debug("播放local pcm失败: "+localPath);
		}
	}

	/**
	 * 播放远程PCM文件
	 * @param url
	 * @param imageView
     */
	public void playRemotePcm(final String url, final ImageView imageView){

		// The task runs on the single-thread executor, so a second request waits until the first
		// has downloaded and played.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				try {
					URL downUrl = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) downUrl.openConnection();
					conn.setRequestMethod("GET");
					conn.setRequestProperty("Accept-Encoding", "identity");
					conn.setConnectTimeout(5 * 1000);
					conn.setReadTimeout(5 * 1000);
					// Only HTTP 200 downloads and plays; any other code disconnects and then
					// resets the view's animation below.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						File tempFile = new File(tempPcmPath);
						// Opening the stream truncates the earlier temp file, so the file holds
						// only this download's bytes.
						OutputStream os = new FileOutputStream(tempFile);
						InputStream is = null;
						try {
							is = conn.getInputStream();
							byte bt[] = new byte[1024 * 1];
							int len = 0;
							while((len = is.read(bt))>0){
								os.write(bt,0,len);
							}
						} finally {
							if (is != null) {
								try {
									is.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							try {
								os.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
							conn.disconnect();
						}

						//音轨传递相关数据
						if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
							audioTrack.stop();
							audioTrack.flush();
							if (AudioPlayer.this.imageView != null) {
								animation = (AnimationDrawable) AudioPlayer.this.imageView.getDrawable();
								animation.stop();
								animation.selectDrawable(0);
							}
						}

						audioTrack.play();
						AudioPlayer.this.imageView = imageView;
						animation = (AnimationDrawable) imageView.getDrawable();
						animation.start();

						//把音频以二级制的方式读入内存中
						int BufferSize = 1024*20;
						byte[] s = new byte[BufferSize];
						FileInputStream fs = new FileInputStream(tempPcmPath);
						int read = 0;
						while((read = fs.read(s,0,s.length))!= -1){//读取到文件的结尾就为-1，没读到就是0
							if (read > 0) {
								int i = audioTrack.write(s,0, read);
								LogUtils.debug("write file:"+i);
							}
						}

						try {
							fs.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
						if(audioTrack != null){
							audioTrack.getState();
							audioTrack.stop();
							audioTrack.flush();//清除音轨中没有写完的数据
						}
					} else {
						conn.disconnect();
					}

					animation = (AnimationDrawable) imageView.getDrawable();
					animation.stop();
					animation.selectDrawable(0);

				}catch (Exception e) {
					e.printStackTrace();
					LogUtils.debug("播放net pcm失败: "+url);
				}
			}
		};
		executor.execute(r);
	}
	
	private boolean busy = false;

}
