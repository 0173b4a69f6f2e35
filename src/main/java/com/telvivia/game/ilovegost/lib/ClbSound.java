/*
 * Plays game sounds on channels 0–16, using one SoundPool for preloaded clips and one MediaPlayer
 * per channel for streaming from assets. init must run before anything else; releaseSoundPlayer
 * (or delete) frees the players. A sound is named by an index into asset list files read through
 * ClbLoader. Each channel keeps a play state and an order, so play can refuse a lower-order sound
 * while a higher one is on. SetSound and SetSoundDirect queue one pending sound per channel, which
 * SoundControl plays and then clears. Mute or a zero volume stops every play path early.
 */
package com.telvivia.game.ilovegost.lib;

import android.app.Service;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.SoundPool;
import android.os.Vibrator;

import com.telvivia.game.ilovegost.Applet;

public class ClbSound
{
	private static int maxVolume;
	/**
	 * Effect volume, set by setVolume as vol/5 and used for every channel below 16.
	 */
	private static float volume ;
	private static float bgmVolume;
	private static float voiceVolume ;
	private static boolean bMute ;
	private static int vibration;

	private static AudioManager audioManager;
	
	/**
	 * Passed as the priority argument of SoundPool.load.
	 */
	private static final int SND_PLAY = 1;
	
	/**
	 * Only channels below this number have a SoundPool stream to stop in stop, and only their
	 * MediaPlayers are updated by setVolume.
	 */
	private static final int MPLAYER_MAX_NUM = 10;
	
	/**
	 * Same value as CLB_SND_BGM_CH1, so setVolumeBgm adjusts the channel that the play paths treat
	 * as background music.
	 */
	private static final int CLB_SNDBGM1 = (MPLAYER_MAX_NUM + 6);
	
	/**
	 * Channel 16 plays at bgmVolume; every lower channel plays at volume.
	 */
	private static final int CLB_SND_MAX_NUM = 17;
	private static final int CLB_SND_JAVA_CH_NUM = 16;
	private static final int CLB_SND_BGM_CH1 = 16;
	private static final int CLB_SND_LIST_SIZE = 200;
	
	private static final int CLB_SND_PLAY_STOP = 0;
	private static final int CLB_SND_PLAY_PLAY = 1;
	
	/**
	 * Per-channel bookkeeping indexed by channel; stop resets the play state, play time, clip and
	 * order of its channel.
	 */
	private static int[] playState = new int[CLB_SND_MAX_NUM];
	private static int[] soundPlayTime = new int[CLB_SND_MAX_NUM];
	/**
	 * Order of the sound now on each channel, -1 once stopped; play compares a new order against
	 * it.
	 */
	private static int[] soundOrder = new int[CLB_SND_MAX_NUM];
	private static ClbSoundClip[] soundChannelClip = new ClbSoundClip[CLB_SND_MAX_NUM];	
	/**
	 * Sound queued per channel by SetSound or SetSoundDirect, null when nothing is queued;
	 * SoundControl consumes and clears it.
	 */
	private static ClbSoundClip[] preserveChannelClip = new ClbSoundClip[CLB_SND_MAX_NUM];
	private static int[] preserveOrder = new int[CLB_SND_MAX_NUM];
	private static boolean[] preserveLoop = new boolean[CLB_SND_MAX_NUM];
	/**
	 * Per-channel record that playDirect makes current; its clip stays -1 because the MediaPlayer,
	 * not the SoundPool, holds the audio.
	 */
	private static ClbSoundClip[] directLoadSoundClip = new ClbSoundClip[CLB_SND_MAX_NUM];
	/**
	 * Holder reused by SetSoundDirect; its clip stays -1, so play hands it to playDirect.
	 */
	private static ClbSoundClip[] tempSoundClip = new ClbSoundClip[CLB_SND_MAX_NUM];	
	/**
	 * Index last requested on each channel, kept after the sound stops.
	 */
	static int[] lastSoundIndex = new int[CLB_SND_MAX_NUM];
	private static MediaPlayer[] mediaPlayer = new MediaPlayer[CLB_SND_MAX_NUM];
	private static OnCompletionListener[] completionListeners = new OnCompletionListener[CLB_SND_MAX_NUM];
	
        private static Vibrator vib;
        
	private static SoundPool soundPlayer;
	/**
	 * SoundPool stream id from each channel's last play call, which stop uses to halt it.
	 */
	private static int[] soundStreamId = new int[CLB_SND_MAX_NUM];

	/**
	 * Count of consecutive lower-order requests refused by play; one count shared by all channels.
	 */
	private static int skipSndCnt;

	/**
	 * Resets all channel state, creates one MediaPlayer and two clip records per channel, and gets
	 * the audio and vibrator services from Applet.context.
	 */
	public static void init()
	{
		bMute = false;
	
		for(int i = 0 ; i < CLB_SND_MAX_NUM ; i ++) {
			playState[i] = CLB_SND_PLAY_STOP;
			
			soundPlayTime[i] = 0;
			
			soundOrder[0] = -1;
			soundChannelClip[i] = null;
			preserveChannelClip[i] = null;
			preserveOrder[i] = 0;
			preserveLoop[i] = false;
			
			directLoadSoundClip[i] = new ClbSoundClip();
			tempSoundClip[i] = new ClbSoundClip();
			directLoadSoundClip[i].clip = -1;
			directLoadSoundClip[i].index = -1;
			directLoadSoundClip[i].param = 0;
			directLoadSoundClip[i].bLoad = -1;
			tempSoundClip[i].clip = -1;
			tempSoundClip[i].index = -1;
			tempSoundClip[i].param = 0;
			tempSoundClip[i].bLoad = -1;
			lastSoundIndex[i] = -1;
			
			mediaPlayer[i] = new MediaPlayer();
		}
		
		// Each listener stops its own channel when its MediaPlayer finishes a non-looping sound,
		// so the play state returns to stopped.
		completionListeners[0] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(0);}};
		completionListeners[1] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(1);}};
		completionListeners[2] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(2);}};
		completionListeners[3] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(3);}};
		completionListeners[4] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(4);}};
		completionListeners[5] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(5);}};
		completionListeners[6] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(6);}};
		completionListeners[7] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(7);}};
		completionListeners[8] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(8);}};
		completionListeners[9] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(9);}};
		completionListeners[10] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(10);}};
		completionListeners[11] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(11);}};
		completionListeners[12] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(12);}};
		completionListeners[13] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(13);}};
		completionListeners[14] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(14);}};
		completionListeners[15] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(15);}};
		completionListeners[16] = new OnCompletionListener(){public void onCompletion(MediaPlayer arg0){stop(16);}};

		audioManager = (AudioManager)Applet.context.getSystemService(Service.AUDIO_SERVICE);
		// One SoundPool on the music stream with at most 34 simultaneous streams.
		soundPlayer = new SoundPool(34, AudioManager.STREAM_MUSIC, 0);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		maxVolume = 100;
                
                    //Vibration
                    vib = (Vibrator)Applet.context.getSystemService(Service.VIBRATOR_SERVICE);
	}
	
	public static void delete()
	{
		releaseSoundPlayer();
	}
	
	/**
	 * Stops every channel, then releases every MediaPlayer and the SoundPool; the arrays still
	 * hold the released objects, so init must run again before any playback.
	 */
	public static boolean releaseSoundPlayer()
	{
		for (int i = 0; i < CLB_SND_MAX_NUM ; i ++ )
		{
			stop(i);
			mediaPlayer[i].release();
		}
		
		soundPlayer.release();
		return true;
	}
	
	/**
	 * Loads the asset named on line index%200 of list file index/200 into the SoundPool, stores
	 * the sample id in clip and sets bLoad to 1 so stop will not unload it. It does not set index,
	 * and any exception returns false with the clip unchanged.
	 */
	public static boolean loadSoundClip(ClbSoundClip sndClip, int index)
	{	
		String name = "data/f_soundlist_" + (index / CLB_SND_LIST_SIZE) + ".bin";
		String sellLine = ClbLoader.getFileLineString(name, index % CLB_SND_LIST_SIZE);
	
		try{
			AssetFileDescriptor afd = Applet.context.getAssets().openFd(sellLine);
			sndClip.clip = soundPlayer.load(afd, SND_PLAY);

			sndClip.bLoad = 1;
		}catch(Exception ex){
			return false;
		} 

		return true;
	}

	/**
	 * Unloads only when clip is non-negative, then marks the record unloaded so a second call does
	 * nothing.
	 */
	public static void releaseSoundClip(ClbSoundClip sndClip)
	{
		if (sndClip.clip >= 0){
			
			soundPlayer.unload(sndClip.clip);
			sndClip.clip = -1;
			sndClip.index = -1;
		}
	}

	/**
	 * Halts a channel and resets its bookkeeping. Channels 0–9 also stop their SoundPool stream
	 * and unload the current clip when its bLoad is 0 or less; every channel stops and resets its
	 * MediaPlayer so it can take a new data source. Exceptions are swallowed, and the reset below
	 * runs anyway.
	 */
	public static void stop(int channel)
	{
		try{
			if(channel < CLB_SND_JAVA_CH_NUM) {
				if (channel < MPLAYER_MAX_NUM) {
						if(soundPlayer != null)
							soundPlayer.stop(soundStreamId[channel]);
					if (soundChannelClip[channel] != null) {
						if(soundChannelClip[channel].bLoad <= 0)
							releaseSoundClip(soundChannelClip[channel]) ;
					}
				}
				if(mediaPlayer[channel] != null){
					mediaPlayer[channel].stop();
					mediaPlayer[channel].reset();
				}
			} 
			else {
				if(mediaPlayer[channel] != null)	{
					mediaPlayer[channel].stop();
					mediaPlayer[channel].reset();
				}
			}
		}
		catch (Exception e) {
		}
	
		playState[channel] = CLB_SND_PLAY_STOP;
		soundPlayTime[channel] = 0;
		soundChannelClip[channel] = null;
		soundOrder[channel] = -1;
	}
	
	/**
	 * Muting stops every channel; unmuting restarts nothing, so sounds must be played again.
	 */
	public static void setMute(boolean mute)
	{	
		bMute = mute;

		if (bMute)
		{
			for( int i=0; i<CLB_SND_MAX_NUM; i++)
				stop(i);
		}
	}
	
	/**
	 * Divides the setting by 5: vol 5 gives 1.0, vol 3 gives 0.6. Only MediaPlayers 0–9 change
	 * here; SoundPool streams already playing keep their volume.
	 */
	public static void setVolume(int vol)
	{
		volume =  vol/5.0f;
					
		for(int i=0; i<MPLAYER_MAX_NUM; i++)
		{
			mediaPlayer[i].setVolume(volume, volume);
		}	
	}
	
	/**
	 * Scales like setVolume and then by 0.7: vol 5 gives 0.7, vol 2 gives 0.28, applied at once to
	 * the channel 16 MediaPlayer.
	 */
	public static void setVolumeBgm(int vol)
	{
		bgmVolume = vol/5.0f;
					
		bgmVolume *= 0.7;
		mediaPlayer[CLB_SNDBGM1].setVolume(bgmVolume, bgmVolume);
	}
	
	/**
	 * Scales like setVolume: vol 5 gives 1.0.
	 */
	public static void setVolumeVoice(int vol)
	{
		voiceVolume = vol/5.0f;
	}
	
	/**
	 * Returns -1 unless the channel is marked playing, has a clip record and its MediaPlayer is
	 * playing, so it sees MediaPlayer playback, not SoundPool streams.
	 */
	public static int getCurPlayingIndex(int channel)
	{
		if (playState[channel] == CLB_SND_PLAY_STOP) return -1;
		if (soundChannelClip[channel] == null) return -1;
		if (!(mediaPlayer[channel].isPlaying())) return -1;

		return soundChannelClip[channel].index;
	}

	/**
	 * Streams a sound by index through the channel's MediaPlayer. The channel is stopped first, so
	 * a muted or zero-volume call still silences it, and a failed load leaves it stopped. The
	 * index is stored as a short, so values above 32767 wrap.
	 */
	public static void playDirect(int index, int order, boolean loop, int channel)
	{
		stop(channel);

		if(bMute) return;
		if(channel != CLB_SND_BGM_CH1){if((volume == 0.0f)) return;}
		else{if((bgmVolume == 0.0f)) return;}
		
		// LoadClip sets the data source and prepares the player, which must finish before start.
		if (!LoadClip(index, channel)) return;
		
		mediaPlayer[channel].setLooping(loop);
		if(channel < CLB_SND_BGM_CH1)
			mediaPlayer[channel].setVolume(volume, volume);
		else
			mediaPlayer[channel].setVolume(bgmVolume, bgmVolume);
		mediaPlayer[channel].setOnCompletionListener(completionListeners[channel]);
		mediaPlayer[channel].start();
		
		playState[channel] = CLB_SND_PLAY_PLAY;
		soundPlayTime[channel] = 0;
		soundOrder[channel] = order;
		soundChannelClip[channel] = directLoadSoundClip[channel];
		soundChannelClip[channel].index = (short)index;
		lastSoundIndex[channel] = index;
	}
	
	/**
	 * Plays a clip unless a higher-order sound is on the channel; such a request is refused up to
	 * three times in a row, and the fourth plays. Example: order 5 playing, order 2 arrives; calls
	 * 1–3 return, call 4 plays and resets the count. A loaded clip (clip ≥ 0) goes to the
	 * SoundPool, where loop -1 repeats forever; otherwise playDirect streams it by index.
	 */
	public static void play(ClbSoundClip sndClip, int order, boolean loop, int channel)
	{
		if(bMute) return;		
		if(channel != CLB_SND_BGM_CH1){if((volume == 0.0f)) return;}
		else{if((bgmVolume == 0.0f)) return;}
		
		if(playState[channel] != CLB_SND_PLAY_STOP)
		{
			if (soundOrder[channel] > order)
			{
				// Refusals on any channel add to this one count.
				if(skipSndCnt < 3)
				{
					skipSndCnt ++;
					return;
				}
			}
		}
		skipSndCnt = 0;
		
		if (sndClip.clip >= 0)
		{
			// play cached sound clip.
			if(channel < CLB_SND_BGM_CH1)
				soundStreamId[channel] = soundPlayer.play(sndClip.clip, volume, volume, 1, loop ? -1 : 0, 1);
			else
			{				
				soundStreamId[channel] = soundPlayer.play(sndClip.clip, bgmVolume, bgmVolume, 1, loop ? -1 : 0, 1);
			}

			playState[channel] = CLB_SND_PLAY_PLAY;
			soundPlayTime[channel] = 0;
			soundOrder[channel] = order;
			// The caller's object becomes current, so stop will unload its sample if its bLoad is
			// 0 or less.
			soundChannelClip[channel] = sndClip;
		}
		else
		{
			// no cached sound clip.
			// playDirect function will create and set the loading sound clip.
			playDirect(sndClip.index, order, loop, channel);
		}
		lastSoundIndex[channel] = sndClip.index;		
	}	
	
	/**
	 * Queues a clip for the next SoundControl instead of playing now. A queued sound with a higher
	 * order keeps the slot, while an equal or higher order replaces it: with order 3 queued, order
	 * 1 is dropped and order 3 replaces.
	 */
	public static void SetSound(ClbSoundClip sndClip, int order, boolean loop, int channel)	{
		if(bMute) return;
		
		if(channel != CLB_SND_BGM_CH1){if((volume == 0.0f)) return;}
		else{if((bgmVolume == 0.0f)) return;}
		
		if (preserveChannelClip[channel] != null) 	{
			if (preserveOrder[channel] > order) {
				return;
			}
		}
		
		preserveChannelClip[channel] = sndClip;
		preserveOrder[channel] = order;
		preserveLoop[channel] = loop;		
	}

	/**
	 * Queues by index like SetSound, through the channel's shared tempSoundClip; a later call on
	 * the same channel overwrites that holder's index.
	 */
	public static void SetSoundDirect(int index, int order, boolean loop, int channel) 	{
		if(bMute) return;
		
		if(channel != CLB_SND_BGM_CH1){if((volume == 0.0f)) return;}
		else{if((bgmVolume == 0.0f)) return;}
		
		if (preserveChannelClip[channel] != null) {
			if (preserveOrder[channel] > order) {
				return;
			}
		}
		
		tempSoundClip[channel].index = (short)index;
		preserveChannelClip[channel] = tempSoundClip[channel];
		preserveOrder[channel] = order;
		preserveLoop[channel] = loop;		
	}
	
	/**
	 * Plays and clears each queued sound once per call, so only the request that won the queueing
	 * since the last call reaches play, which can still refuse it by order. While muted it returns
	 * and leaves the queue in place.
	 */
	public static void SoundControl(){
		if(bMute) return;
		
		for(int i = 0; i < CLB_SND_MAX_NUM; i++)
		{
			if (preserveChannelClip[i] != null)
			{
				play(preserveChannelClip[i],preserveOrder[i],preserveLoop[i],i);
				preserveChannelClip[i] = null;
			}
		}
	}
    
         public static void setVibration(int flag)
         {
             vibration = flag;
         }
                 
   	 /**
   	  * Does nothing while the flag is 0; otherwise vibrates for ms milliseconds through the
   	  * Vibrator obtained in init.
   	  */
   	 public static void VibrationSet(int VibrateType, int ms)
         {
             if(vibration == 0) return;
                //0 = no vibration
                vib.vibrate(ms);
         }
         
         public static int getVibration(){ return vibration; }
	 public static float getVolume() { return volume; }
	 public static float getVolumeBgm() { return bgmVolume; }
	 public static float getVolumeVoice() { return voiceVolume; }
	 public static boolean getMute() { return bMute; }	
	 public static int getPlayState(int type)
	 {
		return playState[type];
	 }
	 
	 /**
	  * Setting stopped also clears the order, so the next request of any order is accepted; only
	  * the bookkeeping changes, and no player is stopped.
	  */
	 public static void setPlayState(int type, int playState)
	 {
		if (playState == CLB_SND_PLAY_STOP)
			soundOrder[type] = -1;
	
		ClbSound.playState[type] = playState;
	 }
	 
	 /**
	  * Finds the channel whose MediaPlayer equals the given object, such as the player handed to a
	  * callback; returns -1 when none matches.
	  */
	 public static int getChannelIndexByClip(Object clip)
	 {
		 for(int i = 0; i < CLB_SND_MAX_NUM; i++)
		 {
			 if(mediaPlayer[i] != null)
					if(mediaPlayer[i].equals(clip))
						return i;
		 }		 
		 return -1;
	 }
	 
	public static int getLastSoundIndex(int channel)
	{
		return lastSoundIndex[channel];
	}
	
	/**
	 * Names the asset by line index%200 of list file index/200, sets it as the channel
	 * MediaPlayer's data source and prepares it synchronously. The player must be in its reset
	 * state, which stop provides; any exception returns false.
	 */
	public static boolean LoadClip(int index, int channel)
	{
		String name = "data/f_soundlist_" + (index / CLB_SND_LIST_SIZE) + ".bin";
		String sellLine = ClbLoader.getFileLineString(name, index % CLB_SND_LIST_SIZE);
	
		try{
			AssetFileDescriptor afd = Applet.context.getAssets().openFd(sellLine);
			mediaPlayer[channel].setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			mediaPlayer[channel].prepare();
		}catch(Exception ex){
			return false;
		} 
		
		return true;
	}
}
