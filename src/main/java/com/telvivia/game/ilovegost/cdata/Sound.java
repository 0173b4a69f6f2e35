/*
 * A static front end over ClbSound that keeps a pool of preloaded clips and per-channel clip
 * queues for 17 channels. Clip indices below preLoadMax play from the pool, and higher indices go
 * to ClbSound's direct calls. init must run first, because it builds and loads the pool and resets
 * the queues. SoundControl is meant to be called repeatedly: it advances ClbSound, starts the next
 * queued clip on any idle channel and counts down one pending delayed sound. Effects and voices
 * pick their channels round-robin through two wrapping counters.
 */
package com.telvivia.game.ilovegost.cdata;

import com.telvivia.game.ilovegost.lib.ClbSound;
import com.telvivia.game.ilovegost.lib.ClbSoundClip;

public class Sound {
	static int preLoadMax;
	private static ClbSoundClip[] soundPool;
	/**
	 * Number of clips still queued on each channel; when it is zero, SoundControl leaves that
	 * channel alone.
	 */
	private static int[] bufferSndCnt = new int[17];
	/**
	 * Order value passed to ClbSound when a queued clip on that channel is played.
	 */
	private static int[] bufferSndOrder = new int[17];
	/**
	 * Per-channel queue with its head at index 0; init replaces each row with a 25-entry array.
	 */
	private static short[][] bufferSndArr = new short[17][10];
	/**
	 * The delaySnd fields hold only one pending sound, so a second SetSoundDelay before the first
	 * fires overwrites it; delaySnd_time counts SoundControl calls.
	 */
	static int delaySnd_time;
	static int delaySnd_kind;
	static int delaySnd_order;
	static boolean delaySnd_loop;
	static int delaySnd_channel;
	/**
	 * Counters wrap below 10000000 so they never overflow; the channel is derived from the count
	 * by a modulo.
	 */
	static int sndEffCnt;

	static int sndEffLastIndex;

	static int sndVocCnt;

	static int sndVocLastIndex;

	public static void init(int max) {

		preLoadMax = max;
		soundPool = new ClbSoundClip[preLoadMax];
		for (int i = 0; i < preLoadMax; i++) {
			soundPool[i] = new ClbSoundClip();
			soundPool[i].index = (short) i;
			soundPool[i].bLoad = 0;
			// Slot i is loaded with kind i, so for preloaded clips the pool index and the sound
			// kind are the same number.
			loadSoundClip(i, i);
		}
		for (int i = 0; i < 17; i++) {
			bufferSndCnt[i] = 0;
			bufferSndOrder[i] = 0;
			bufferSndArr[i] = new short[25];
		}
		delaySnd_time = 0;
		sndVocCnt = sndEffCnt = sndVocLastIndex = sndEffLastIndex = 0;
	}

	public static void delete() {
		releaseSoundClipAll();
		ClbSound.delete();
	}

	public static boolean loadSoundClip(int sndclip, int kind) {
		return ClbSound.loadSoundClip(soundPool[sndclip], kind);
	}

	public static void releaseSoundClip(int sndclip) {
		// Indices outside the pool are ignored without error.
		if (sndclip >= 0 && sndclip < preLoadMax) {
			ClbSound.releaseSoundClip(soundPool[sndclip]);
		}
	}

	public static void releaseSoundClipRange(int min, int max) {
		// Both bounds are inclusive.
		for (int i = min; i <= max; i++) {
			releaseSoundClip(i);
		}
	}

	public static void releaseSoundClipAll() {
		for (int i = 0; i < preLoadMax; i++) {
			releaseSoundClip(i);
		}
	}

	public static void stop(int cannel) {

		ClbSound.stop(cannel);
	}

	public static void stopAllChannel() {
		for (int i = 0; i < 17; i++) {
			ClbSound.stop(i);
		}
	}

	public static void setMute(boolean mute) {
		ClbSound.setMute(mute);
	}

	public static void setVolume(int volume) {
		ClbSound.setVolume(volume);
	}

	public static void setVolumeBgm(int volume) {
		ClbSound.setVolumeBgm(volume);
	}

	public static int getCurPlayingIndex(int channel) {
		return ClbSound.getCurPlayingIndex(channel);
	}

	/**
	 * Unlike play and SetSound, this returns without playing anything when the sound is muted or
	 * the volume is zero or below.
	 */
	public static void playDirect(int clipIdx, int order, boolean loop, int channel) {

		if (ClbSound.getMute() == true) {
			return;
		}

		if (ClbSound.getVolume() <= 0.0f) {
			return;
		}

		ClbSound.playDirect(clipIdx, order, loop, channel);
	}

	public static void play(int clipIdx, int order, boolean loop, int channel) {

		// Dropping the channel's queue keeps SoundControl from resuming it after this clip.
		bufferSndCnt[channel] = 0;

		if (clipIdx < preLoadMax) {
			ClbSound.play(soundPool[clipIdx], order, loop, channel);
		} else {
			ClbSound.playDirect(clipIdx, order, loop, channel);
		}
	}

	public static void SetSound(int clipIdx, int order, boolean loop, int channel) {
		// a higher-priority buffered sequence still playing on this channel is not interrupted
		if (ClbSound.getPlayState(channel) == 1 && bufferSndCnt[channel] > 0 && order < bufferSndOrder[channel]) {
			return;
		}
		// The queue is cleared only when the request passed the check above.
		bufferSndCnt[channel] = 0;

		if (clipIdx < preLoadMax) {
			ClbSound.SetSound(soundPool[clipIdx], order, loop, channel);
		} else {
			ClbSound.SetSoundDirect(clipIdx, order, loop, channel);
		}
	}

	/**
	 * For example, time 3 fires the sound during the third SoundControl call after this one.
	 */
	public static void SetSoundDelay(int clipIndex, int order, boolean loop, int channel, int time) {
		delaySnd_kind = clipIndex;
		delaySnd_order = order;
		delaySnd_loop = loop;
		delaySnd_channel = channel;
		delaySnd_time = time;
	}

	// effects rotate over channels 0..9, voices over channels 10..15
	public static void SetEf(int clipIdx) {
		// Pool clips rotate over effect channels; for example, sndEffCnt 9 becomes 10, giving
		// channel 0. Other indices rotate over channels 10 to 15. Both play with order 0 and no
		// loop.
		if (clipIdx < preLoadMax) {
			sndEffCnt = (++sndEffCnt % 10000000);
			sndEffLastIndex = sndEffCnt % 10;
			SetSound(clipIdx, 0, false, sndEffLastIndex);
		} else {
			sndVocCnt = (++sndVocCnt % 10000000);
			sndVocLastIndex = sndVocCnt % 6 + 10;
			SetSound(clipIdx, 0, false, sndVocLastIndex);
		}
	}

	/**
	 * The channel group is picked by order rather than clip index, and an order of 16 or more
	 * plays nothing.
	 */
	public static void SetEf(int clipIdx, int order) {
		if (order < 10) {
			sndEffCnt = (++sndEffCnt % 10000000);
			sndEffLastIndex = sndEffCnt % 10;
			SetSound(clipIdx, 0, false, sndEffLastIndex);
		} else if (order < 16) {
			sndVocCnt = (++sndVocCnt % 10000000);
			sndVocLastIndex = sndVocCnt % 6 + 10;
			SetSound(clipIdx, 0, false, sndVocLastIndex);
		}
	}

	public static void SetBufVoice(int clipIdx, int order, int channel) {

	}

	public static void SetBufVoice_array(int[] clipIdxArray, int count, int channel) {

	}

	public static void SetBufEf_array(int[] clipIdxArray, int count, int channel) {
		try {
			sndVocCnt = (++sndVocCnt % 10000000);
			sndVocLastIndex = sndVocCnt % 6 + 10;
			// The channel argument is replaced by the next voice channel, 10 to 15.
			channel = sndVocLastIndex;
			if (bufferSndCnt[channel] > 5) { bufferSndCnt[channel] = 0; }

			// Appends after the existing entries; for example, 4 queued plus a count of 3 fill
			// slots 4 to 6 and leave the count at 7. Any exception is swallowed, and because the
			// count is updated only after the loop, it stays unchanged.
			for (int i = 0; i < count; i++) {
				bufferSndArr[channel][bufferSndCnt[channel] + i] = (short) clipIdxArray[i];
			}
			bufferSndCnt[channel] += count;
			bufferSndOrder[channel] = 0;
		} catch (Exception e) {

		}

	}

	/**
	 * index picks the queue and channel picks where it plays. The head clip is played, and the
	 * rest shift left: a queue of three clips [a,b,c] plays a and leaves [b,c] with a count of 2.
	 */
	public static void bufferSndplay(int index, int channel) {
		if (bufferSndCnt[index] <= 0) { return; }

		if (bufferSndArr[index][0] < preLoadMax) {
			ClbSound.play(soundPool[bufferSndArr[index][0]], bufferSndOrder[index], false, channel);
		} else {
			ClbSound.playDirect(bufferSndArr[index][0], bufferSndOrder[index], false, channel);
		}

		bufferSndCnt[index]--;
		if (bufferSndCnt[index] > 0) {
			System.arraycopy(bufferSndArr[index], 1, bufferSndArr[index], 0, bufferSndCnt[index]);
		}
	}

	public static void SoundControl() {
		ClbSound.SoundControl();
		for (int i = 0; i < 17; i++) {
			if (bufferSndCnt[i] > 0) {
				// A queued clip starts only when the channel reports state 0, so the queue
				// advances by at most one clip per call.
				if (ClbSound.getPlayState(i) == 0) {
					bufferSndplay(i, i);
				}
			}
		}
		if (delaySnd_time > 0) {
			--delaySnd_time;
			if (delaySnd_time == 0) {
				// Below channel 16, SetEf picks its own rotating channel from the clip index, so
				// the stored order, loop and channel are not used.
				if (delaySnd_channel < 16) {
					SetEf(delaySnd_kind);
				} else {
					SetSound(delaySnd_kind, delaySnd_order, delaySnd_loop, delaySnd_channel);
				}
			}
		}
	}

	public static void setVibration(int level) {
		ClbSound.setVibration(level);
	}

	public static void VibrationSet(int level, int time) {
		ClbSound.VibrationSet(level, time);
	}

	public static int getBufferSndCount(int channel) {
		return bufferSndCnt[channel];
	}

	public static int getVibration() { return ClbSound.getVibration(); }

	public static float getVolume() {
		return ClbSound.getVolume();
	}

	public static float getVolumeBgm() {
		return ClbSound.getVolumeBgm();
	}

	public static boolean checkEffectSnd() {
		// Any nonzero volume, even a negative one, counts as enabled.
		return !(ClbSound.getVolume() == 0.0f);
	}

	public static boolean checkBgmSnd() {
		return !(ClbSound.getVolumeBgm() == 0.0f);
	}

	public static boolean checkVoiceSnd() {
		return !(ClbSound.getVolumeVoice() == 0.0f);
	}

	public static int getLastSoundIndex(int channel) {
		return ClbSound.getLastSoundIndex(channel);
	}

	public static int getSndMaxCnt_Index() {
		return preLoadMax;
	}

	public static int getSndMaxCnt_Clip() {

		// Fixed value that does not depend on preLoadMax.
		return 362;
	}

}
