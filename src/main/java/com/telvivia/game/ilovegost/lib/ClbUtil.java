/*
 * Provides static game helpers: XOR masking of values and array slots against a key byte array, a
 * shared seeded random generator with shuffle and distribution routines, little- and big-endian
 * byte packing, date and time splitting, sorting, C-style parsing and formatting over byte and
 * char buffers, point-in-rectangle and point-in-polygon tests, and path and string helpers. All
 * methods are static, and the only shared state is the 48-bit seed. init sets the seed from the
 * wall clock, and Rand, Rand_2 and every shuffle built on them advance it, so each call changes
 * the sequence later callers see. The masking helpers use writeShort/writeInt/writeLong and the
 * matching readers to move between numbers and little-endian bytes, and the AddValue helpers
 * unmask, add and re-mask in one call. A few helpers read constants or results from cons and
 * Graph.
 */
package com.telvivia.game.ilovegost.lib;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.telvivia.game.ilovegost.cons;

import java.io.File;
import java.util.Calendar;

public class ClbUtil {

	/**
	 * Constructing an instance only reseeds the shared generator; every other member is static, so
	 * instances hold no state of their own.
	 */
	public ClbUtil() { ClbUtil.init(); }
	/**
	 * Until this runs the seed is zero, so Rand produces the same sequence on every launch.
	 */
	static public void init() { seed = System.currentTimeMillis(); }

	//하위 4Byte 복호화 Clbutil//
	static public byte GetUnpackCipherByArrayIndex(byte[] dst_array, byte[] Source, int idx) {
		// XOR is its own inverse, so this call both masks and unmasks the byte at idx against the
		// key byte at the same index; the key array must be at least idx+1 long.
		return (byte)(Source[idx] ^ dst_array[idx]);
	}
	/**
	 * Unmasks Source[idx] and Source[idx+1] with the key bytes at the same positions, then decodes
	 * little-endian; e.g. key bytes 0x0F,0x00 and stored bytes 0x05,0x01 give 0x0A,0x01, read as
	 * 0x010A = 266.
	 */
	static public short GetUnpackCipherByArrayIndex2(byte[] dst_array, byte[] Source, int idx) {
		byte [] buf = new byte[2];
		for(int i=0; i<2; ++i)
			buf[i] = (byte) (Source[idx+i] ^ dst_array[idx+i]);
		return ClbUtil.readShort(buf, 0);
	}
	/**
	 * Four-byte form of the read above; the slot must have been written by
	 * SetPackCipherByArrayIndex4 at the same idx with the same key, because each key byte is tied
	 * to its position.
	 */
	static public int GetUnpackCipherByArrayIndex4(byte[] dst_array, byte[] Source, int idx) {
		byte [] buf = new byte[4];
		for(int i=0; i<4; ++i)
			buf[i] = (byte) (Source[idx+i] ^ dst_array[idx+i]);
		return ClbUtil.readInt(buf, 0);
	}
	/**
	 * Only the low 8 bits of n survive the byte cast, so values outside -128..255 wrap.
	 */
	static public void SetPackCipherByArrayIndex(byte[] dst_array, byte[] Source, int idx, int n){
		Source[idx] = (byte)(dst_array[idx] ^ n);
	}
	/**
	 * Encodes n little-endian into a scratch buffer first, then masks each byte with the key byte
	 * at its destination index, so masked bytes cannot be moved to another index and still decode.
	 */
	static public void SetPackCipherByArrayIndex2(byte[] dst_array, byte[] Source, int idx, int n){
		byte [] buf = new byte[2];
		ClbUtil.writeShort(n, buf, 0);
		for(int i=0; i<2; ++i)
			Source[idx+i] = (byte) (buf[i] ^ dst_array[idx+i]);
	}
	/**
	 * Four-byte write; read it back with GetUnpackCipherByArrayIndex4 and the same idx.
	 */
	static public void SetPackCipherByArrayIndex4(byte[] dst_array, byte[] Source, int idx, int n){
		byte [] buf = new byte[4];
		ClbUtil.writeInt(n, buf, 0);
		for(int i=0; i<4; ++i)
			Source[idx+i] = (byte) (buf[i] ^ dst_array[idx+i]);
	}
	/**
	 * The second array is the one written and the first is the key; every slot in [start_pos,
	 * start_pos+len) is set so that it unmasks to the low byte of value.
	 */
	static public void PackCipherArrayMemset(byte[] dst_array, byte[] src_array, int value, int start_pos, int len){
		for(int l=start_pos; l<start_pos+len; ++l)
			src_array[l] = (byte) (dst_array[l] ^ value);
	}

	/**
	 * For short, int and long element arrays the key is still one byte per index, sign-extended
	 * before the XOR, so a key byte of 0x80 or above flips the high bits too; e.g. key byte -1
	 * (0xFF) turns stored 5 into -6 and back.
	 */
	static public short GetUnpackCipherByShortArrayIndex(byte[] dst_array, short[] Source, int idx){
		return (short)(Source[idx] ^ dst_array[idx]);
	}
	/**
	 * The result is cast to short, so bits of n above 16 are dropped before storing.
	 */
	static public void SetPackCipherByShortArrayIndex(byte dst_array[], short[] Source, int idx, int n){
		Source[idx] = (short)(dst_array[idx] ^ n);
	}
	/**
	 * The key index follows the destination position, not the source one, so later reads must use
	 * destbuf's index for each element.
	 */
	static public void SetPackCipherByShortArrayToShortArray(byte[] dst_array, short[] destbuf, int destbuf_start_idx, short src[], int src_start_idx, int len){
		for(int l=0; l<len; ++l)
			destbuf[destbuf_start_idx+l] = (short) (src[src_start_idx+l] ^ dst_array[destbuf_start_idx+l]);
	}
	/**
	 * Masked fill for short arrays; each slot unmasks to byte_value truncated to 16 bits.
	 */
	static public void PackCipherShortArrayMemset(byte[] dst_array, short[] dest, int byte_value, int start_pos, int len){
		for(int l=start_pos; l<start_pos+len; ++l)
			dest[l] = (short) (dst_array[l] ^ byte_value);
	}

	/**
	 * Int slot read; sign extension of the key byte applies here as for the short form.
	 */
	static public int GetUnpackCipherByIntArrayIndex(byte[] dst_array, int[] Source, int idx){
		return (int)(Source[idx] ^ dst_array[idx]);
	}
	/**
	 * Stores n XORed with the sign-extended key byte at idx.
	 */
	static public void SetPackCipherByIntArrayIndex(byte dst_array[], int[] Source, int idx, int n){
		Source[idx] = (int)(dst_array[idx] ^ n);
	}
	/**
	 * As in the short copy, the key byte is taken at destbuf_start_idx+l.
	 */
	static public void SetPackCipherByIntArrayToIntArray(byte[] dst_array, int[] destbuf, int destbuf_start_idx, int src[], int src_start_idx, int len){
		for(int l=0; l<len; ++l)
			destbuf[destbuf_start_idx+l] = (int) (src[src_start_idx+l] ^ dst_array[destbuf_start_idx+l]);
	}
	/**
	 * Masked fill of [start_pos, start_pos+len) for int arrays.
	 */
	static public void PackCipherIntArrayMemset(byte[] dst_array, int[] dest, int byte_value, int start_pos, int len){
		for(int l=start_pos; l<start_pos+len; ++l)
			dest[l] = (int) (dst_array[l] ^ byte_value);
	}

	static public long GetUnpackCipherByLongArrayIndex(byte[] dst_array, long[] Source, int idx){
		return (int)(Source[idx] ^ dst_array[idx]);
	}
	/**
	 * n is an int, so the stored long is the sign-extended int XORed with the key byte.
	 */
	static public void SetPackCipherByLongArrayIndex(byte dst_array[], long[] Source, int idx, int n){
		Source[idx] = (long)(dst_array[idx] ^ n);
	}
	/**
	 * Long copy; the key index again follows the destination position.
	 */
	static public void SetPackCipherByLongArrayToIntArray(byte[] dst_array, long[] destbuf, int destbuf_start_idx, long src[], int src_start_idx, int len){
		for(int l=0; l<len; ++l)
			destbuf[destbuf_start_idx+l] = (long) (src[src_start_idx+l] ^ dst_array[destbuf_start_idx+l]);
	}
	static public void PackCipherLongArrayMemset(byte[] dst_array, long[] dest, int byte_value, int start_pos, int len){
		for(int l=start_pos; l<start_pos+len; ++l)
			dest[l] = (long) (dst_array[l] ^ byte_value);
	}

	/**
	 * Masks a whole value rather than an array slot: the value is spread into 8 little-endian
	 * bytes, each XORed with dst_array[0..7], and reassembled, so the key needs at least 8 bytes.
	 * The body matches PackValueCipher, so applying one after the other returns the input.
	 */
	static public long GetUnpackValueCipher(byte[] dst_array, long Source){
		byte [] buf = new byte[8];
		byte [] src = new byte[8];
		writeLong(Source, src, 0);
		for(int i=0; i<8; ++i)
			buf[i] = (byte) (src[i] ^ dst_array[i]);
		return ClbUtil.readLong(buf, 0);
	}

	/**
	 * Uses key bytes 0..3; e.g. with key bytes 1,0,0,0 the plain value 10 is stored as 11 and 11
	 * reads back as 10.
	 */
	static public int GetUnpackValueCipher(byte[] dst_array, int Source){
		byte [] buf = new byte[4];
		byte [] src = new byte[4];
		writeInt(Source, src, 0);
		for(int i=0; i<4; ++i)
			buf[i] = (byte) (src[i] ^ dst_array[i]);
		return ClbUtil.readInt(buf, 0);
	}

	/**
	 * Uses key bytes 0 and 1 only.
	 */
	static public short GetUnpackValueCipher(byte[] dst_array, short Source){
		byte [] buf = new byte[2];
		byte [] src = new byte[2];
		writeShort(Source, src, 0);
		for(int i=0; i<2; ++i)
			buf[i] = (byte) (src[i] ^ dst_array[i]);
		return ClbUtil.readShort(buf, 0);
	}

	/**
	 * Uses only dst_array[0].
	 */
	static public byte GetUnpackValueCipher(byte[] dst_array, byte Source){
		return (byte) (Source ^ dst_array[0]);
	}

	/**
	 * Same byte-wise XOR as the unpack overload, so a value packed here reads back with
	 * GetUnpackValueCipher and the same key.
	 */
	static public long PackValueCipher(byte[] dst_array, long Source){
		byte [] buf = new byte[8];
		byte [] src = new byte[8];
		writeLong(Source, src, 0);
		for(int i=0; i<8; ++i)
			buf[i] = (byte) (src[i] ^ dst_array[i]);
		return ClbUtil.readLong(buf, 0);
	}

	/**
	 * Four-byte pack; pairs with the int GetUnpackValueCipher.
	 */
	static public int PackValueCipher(byte[] dst_array, int Source){
		byte [] buf = new byte[4];
		byte [] src = new byte[4];
		writeInt(Source, src, 0);
		for(int i=0; i<4; ++i)
			buf[i] = (byte) (src[i] ^ dst_array[i]);
		return ClbUtil.readInt(buf, 0);
	}

	/**
	 * Two-byte pack; pairs with the short GetUnpackValueCipher.
	 */
	static public short PackValueCipher(byte[] dst_array, short Source){
		byte [] buf = new byte[2];
		byte [] src = new byte[2];
		writeShort(Source, src, 0);
		for(int i=0; i<2; ++i)
			buf[i] = (byte) (src[i] ^ dst_array[i]);
		return ClbUtil.readShort(buf, 0);
	}

	static public byte PackValueCipher(byte[] dst_array, byte Source){
		return (byte) (Source ^ dst_array[0]);
	}

	/**
	 * Adds n to a masked value without the caller handling the plain value: unmask, add in the
	 * clear, re-mask; the sum wraps on overflow like ordinary long arithmetic.
	 */
	static public long AddValuePackValueCipher(byte[] dst_array, long Source, long n){
		return ClbUtil.PackValueCipher(dst_array, GetUnpackValueCipher(dst_array, Source) + n);
	}

	/**
	 * E.g. key bytes 1,0,0,0, stored 11 (plain 10), n 5: plain sum 15 is re-masked to 14.
	 */
	static public int AddValuePackValueCipher(byte[] dst_array, int Source, int n){
		return ClbUtil.PackValueCipher(dst_array, GetUnpackValueCipher(dst_array, Source) + n);
	}

	static public short AddValuePackValueCipher(byte[] dst_array, short Source, short n){
		// short plus short promotes to int, so the int PackValueCipher overload runs with four key
		// bytes; the low 16 bits it returns depend only on key bytes 0 and 1, so the cast result
		// matches the short overload.
		return (short)ClbUtil.PackValueCipher(dst_array, GetUnpackValueCipher(dst_array, Source) + n);
	}

	static public byte AddValuePackValueCipher(byte[] dst_array, byte Source, byte n){
		// byte plus byte is an int, so the int overload runs; its low byte is XORed with
		// dst_array[0] alone, so the cast back matches the byte overload.
		return (byte)ClbUtil.PackValueCipher(dst_array, GetUnpackValueCipher(dst_array, Source) + n);
	}

	public static void SystemGC(){
		// Only a request; the runtime may choose not to collect.
		System.gc();
	}

	/**
	 * Advances the shared generator and returns a value in [0, nMaxValue), never nMaxValue itself.
	 * A bound of zero or less returns 0 without touching the seed.
	 */
	public static int Rand(int nMaxValue) { //nMaxValue 아하의 난수를 구한다//
	 	if ( nMaxValue<=0 ) return 0;

	 	// One 48-bit linear congruential step: the mask keeps the low 48 bits, which 64-bit
	 	// overflow of the product does not affect. The state stays non-negative and below 2^48, so
	 	// seed >> 16 is below 2^32 and the remainder fits in an int.
	 	seed = ((seed * 25214903917L) + 11) & 0xffffffffffffL;
	 	return (int)((seed >> 16) % nMaxValue);
	}

	/**
	 * Result lies in [nMinValue, nMaxValue); e.g. Rand_2(3, 6) returns 3, 4 or 5. When the range
	 * is empty or reversed it returns nMinValue and leaves the seed unchanged.
	 */
	public static int Rand_2(int nMinValue, int nMaxValue) { //nMinValue 에서 nMaxValue 까지의 난수를 구한다//
	 	int rangeVal = nMaxValue - nMinValue;
	 	if(rangeVal <= 0) return nMinValue;

		seed = ((seed * 25214903917L) + 11) & 0xffffffffffffL;
		return (int)(((seed >> 16) % rangeVal) + nMinValue);
	}

	/**
	 * Sums three draws over a third of the span each, with the span's remainder added to the last
	 * draw, so totals near the middle are likelier than the ends; e.g. (0, 10) uses bounds 3, 3
	 * and 4, giving 0..2 + 0..2 + 0..3.
	 */
	public static int rand_Bell(int n_Min, int n_Max){
		int v_1 = Rand( ( n_Max - n_Min ) / 3 );
		int v_2 = Rand( ( n_Max - n_Min ) / 3 );
		int v_3 = Rand( ( n_Max - n_Min ) / 3 + ( n_Max - n_Min ) % 3 );
		return n_Min+ v_1+ v_2+ v_3;
	}

	public static boolean randRatio(int n_ratio){// n_ratio > rand -> 참//
		// Rand(100) yields 0..99, so n_ratio 30 passes about 30% of the time, 0 never passes and
		// 100 or more always passes.
		return Rand(100) < n_ratio;
	}

	/**
	 * Prepends the whole prefix once per missing character until the length reaches nTotalLength;
	 * e.g. (7, "0", 3) gives "007", and a number already that long comes back unchanged.
	 */
	public static String FillNumberPrefix(int n, String c_prefix, int nTotalLength){
		String outTextTemp = "" + n;
		for(int j = outTextTemp.length(); j < nTotalLength; ++j)
			outTextTemp = c_prefix + outTextTemp;
		return outTextTemp;
	}

	public static void Debug(String g, String str){
		// Writes to the Android log at debug level under tag g.
		Log.d(g, str);
	}
	
	public static long	CurrentTimeMs(){ // 운영체제 상태에 따른 시간 //
		// Wall-clock time in milliseconds since the epoch, so it jumps if the device clock is
		// changed.
		return System.currentTimeMillis();
	}
	
	/**
	 * Reads one field of the current local date and time; codes 0 to 7 select the field and any
	 * other code returns 0. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
	 */
	public static int GetCurrentDayTime(int type_day_time){
		Calendar calIns = Calendar.getInstance();
		switch(type_day_time){
		case 0:	// 년
			return calIns.get(Calendar.YEAR);
		case 1:	// 월
			return calIns.get(Calendar.MONTH) +1;	// Month는 0부터시작하므로 +1한다.
		case 2:	// 일
			return calIns.get(Calendar.DAY_OF_MONTH);
		case 3:	// 시
			return calIns.get(Calendar.HOUR_OF_DAY);
		case 4:	// 분
			return calIns.get(Calendar.MINUTE);
		case 5:	// 초
			return calIns.get(Calendar.SECOND);
		case 6:	// 요일
			return calIns.get(Calendar.DAY_OF_WEEK);
		case 7:	// 연중 일수
			return calIns.get(Calendar.DAY_OF_YEAR);
		}
		return 0;
	}
	//서버 시간으로부터 날짜, 시간 값을 구한다.
	public static int GetCurrentDayTime(int type_day_time, long n_server_time){
		// Splits a millisecond time value with plain arithmetic instead of Calendar, so no time
		// zone or daylight offset is applied. Codes 0 to 2 go through the day count and 3 to 5
		// through the time of day; 6, 7 and other codes fall through to 0.
		if(type_day_time <= 2)
		{
			int[] year_day = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
			
			// Whole days since the epoch; the part of the current day is dropped.
			long pass_day = n_server_time / 86400000L;
			
			int year = 1970;
			// Subtracts whole years from the day count until the remainder fits in one year; the
			// scan stops at 3000.
			for(;year < 3000; year++)
			{
				long sub_day = 365;
				if(year % 4 == 0 && year % 400 != 0 && year % 100 != 0)
					sub_day = 366;
				
				if(pass_day > sub_day){
					pass_day -= sub_day;
					continue;
				}
				break;
			}
			
			if(type_day_time == 0) {
				return year;
			}	
			
			if(year % 4 == 0 && year % 400 != 0 && year % 100 != 0)
				year_day[1] = 29;
			else
				year_day[1] = 28;
			
			// Subtracts month lengths from the remaining days until the rest fits in one month;
			// that remainder is then returned directly for code 2.
			int month = 0;
			for(; month < 12; pass_day -= year_day[month], month++ ) {
				if(pass_day <= year_day[month])
					break;
			}
			
			if(type_day_time == 1) {
				return month+1;
			}
			
			if(type_day_time == 2) {
				return (int)pass_day;
			}
		}
		else
		{
			// Keeps only the time within one day, then peels hours, minutes and seconds in that
			// order; e.g. 3,723,000 ms gives hour 1, minute 2, second 3.
			n_server_time %= 86400000L;
			
			int nS = (int) (n_server_time / 3600000L);
			if(type_day_time == 3)
				return nS;
			
			// nS is below 24 here, so nS * 3600000 stays below 86,400,000 and fits in an int.
			n_server_time -= nS * 3600000;
			nS = (int)(n_server_time / 60000L);
			if(type_day_time == 4)
				return nS;
			
			n_server_time -= nS * 60000;
			nS = (int)(n_server_time / 1000L);
			if(type_day_time == 5)
				return nS;
		}
		return 0;		
	}
	
	/**
	 * @brief nPreMonth, PreDay에서 nMonth nDay 까지 날짜 차이를 구하는 내용 //
	 */
	public static int dayBetweenMonthDay(int nMonth, int nDay, int nPreMonth, int nPreDay){
		// Approximate day gap: within one month it is the absolute day difference; otherwise the
		// days left after nPreDay in a 31-day month, plus nDay, plus 30 per full month between,
		// with the month gap wrapping across year end. E.g. (3, 5, 1, 20) gives 5 + 11 = 16 plus
		// 30 for February, 46.
		int calDay = 0;
		if(nMonth==nPreMonth)
			return cons.ABS(nDay- nPreDay);
		else{
			calDay += nDay;
			calDay += 31- nPreDay;
		}
		int iTemp;
		if(nMonth> nPreMonth)
			iTemp = nMonth- nPreMonth;
		else
			iTemp = (nMonth+12 - nPreMonth)%12;
		
		if(iTemp <= 1) return calDay;
		return calDay + (iTemp-1) * 30;
		
	}
	
	/**
	 * Tries start positions 0 to nFindDataIdx-1 only and returns the first where nSizeFindData
	 * bytes of aFindData match; a match may run past nFindDataIdx but stops at destData's end.
	 * Returns -1 when none matches.
	 */
	public static int FindFirstPosByData(byte[] destData, int nFindDataIdx, byte[] aFindData, int nSizeFindData){
		int nDestLen = nFindDataIdx;
		for(int i=0; i<nDestLen; ++i){
			
			int j=0;
			while(i+j < destData.length && destData[ i+j ] == aFindData[j]){
				if(++j==nSizeFindData)
					return i;
			}
		}
		return -1;
	}
	
	/**
	 * Replaces at most nCount occurrences of dwSrcValue in [nStartIdx, nEndIdx), stopping after
	 * the nCount-th; a count of zero or less replaces all, because the pre-incremented counter
	 * never equals it. Elements compare as sign-extended bytes, so 0xFF matches only when passed
	 * as -1.
	 */
	public static void ChangeValueTo_Byte(byte[] aValue, int nStartIdx, int nEndIdx, int dwSrcValue, int dwDestValue, int nCount){
		
		int nCnt_Change=0;
		for(int j=nStartIdx; j<nEndIdx; ++j){
			if(aValue[j]==dwSrcValue){
				aValue[j]=(byte)dwDestValue;
				if(++nCnt_Change==nCount)
					return;
			}
		}
	}
	
	/**
	 * Fills aBuf with value indices: aSetValue[i] says how many slots get value i, placed about
	 * length/count apart from a random start and skipping slots already taken. The counts must
	 * total no more than aBuf.length, or the skip loop never finds a free slot.
	 */
	public static void DistributeArrayBySkip(byte[] aBuf, byte[] aSetValue){
		if(aBuf==null || aSetValue==null)return;

		// 100 marks an empty slot; this works only while aSetValue.length is at most 100, since
		// any value below the length counts as taken.
		memset(aBuf, 100, 0, aBuf.length);
		
		int nLengthBuf = aBuf.length;
		for(int i=0; i<aSetValue.length; ++i){
			if( aSetValue[i]<=0 )continue;
			
			int nCountSet = aSetValue[i];
			// E.g. a 10-slot buffer and a count of 3 give a gap of 3, so slots land about 3 apart,
			// wrapping at the end.
			int nGapDistr = nLengthBuf/nCountSet;
			int nStartIdx = ClbUtil.Rand(nLengthBuf);
			
			do {
				// 이미 값이 배치된 칸은 건너뛴다.
				while( aBuf[nStartIdx] < aSetValue.length)
					nStartIdx = (nStartIdx+1)%nLengthBuf;
				
				aBuf[nStartIdx] = (byte)i;
				// Jumps one gap ahead with wraparound; if that slot is taken, the skip loop above
				// walks to the next free one.
				nStartIdx = (nStartIdx+nGapDistr)%nLengthBuf;
				
			}while( --nCountSet > 0 );
		}
		
		// Slots still holding the empty marker become 0, so value 0 also serves as the filler.
		for(int i=0; i<nLengthBuf; ++i){
			if( aBuf[i] >= aSetValue.length) aBuf[i]=0;
		}		
	}

	/**
	 * For each position in the range equal to a neighbour, tries up to 10 random partners away
	 * from i-1..i+1 and swaps with the first one that would not leave either value between two
	 * copies of itself. Runs can remain when no partner qualifies within 10 tries.
	 */
	static public void MixArray_Byte_NoNaver(byte buf[], int nStartIdx, int nEndIdx){
		
		// Clamping keeps i-1, i+1 and the partner's neighbours inside the array; Rand_2(1,
		// nEndIdx) draws partners in 1..nEndIdx-1.
		if(1 > nStartIdx)
			nStartIdx = 1;
		if(nEndIdx> buf.length-2)
			nEndIdx= buf.length-2;
		
		for(int i=nStartIdx;i<nEndIdx;i++){			
			if(buf[i-1]!=buf[i] && buf[i+1]!=buf[i]) continue;
			
			int nTryCnt=0;
			while(nTryCnt++<10){
				int nRandTemp = Rand_2(1, nEndIdx);
				if( ((nRandTemp<i-1) || (nRandTemp >i+1)) 
					&& ((buf[nRandTemp-1] != buf[i])||(buf[nRandTemp+1] != buf[i]))
					&& ((buf[i-1] != buf[nRandTemp])||(buf[i+1] != buf[nRandTemp])) ){
					byte value;
					value = buf[nRandTemp];
					buf[nRandTemp] = buf[i];
					buf[i] = value;
					break;
				}
			}
		}
	}
	
	/**
	 * Shuffles existing contents in place: each position in the range swaps with a random index in
	 * [0, nEndIdx), repeated for 1 to 3 passes after clamping. Partners can lie below nStartIdx,
	 * so elements from there can move into the range.
	 */
	static public void MixArray_Byte_NoInit(byte buf[], int nStartIdx, int nEndIdx, int nTryMixCnt){
		if(nTryMixCnt<1)nTryMixCnt=1;
		if(nTryMixCnt>3)nTryMixCnt=3;
		for(int t=0; t<nTryMixCnt; ++t){
			for(int i=nStartIdx;i<nEndIdx;i++){
				int nRandTemp = Rand(nEndIdx);
				byte value;
				value = buf[nRandTemp];
				buf[nRandTemp] = buf[i];
				buf[i] = value;
			}
		}
	}
	
	/**
	 * Writes each index into its own slot, then swaps each with a random index in [0, nEndIdx),
	 * giving a shuffled index table. Values are stored as bytes, so the indices must stay within
	 * 0..127 to read back as indices.
	 */
	static public void MixArray_Byte(byte buf[], int nStartIdx, int nEndIdx){
		for(int i=nStartIdx;i<nEndIdx;i++){
			buf[i] = (byte)i;
		}
		
		for(int i=nStartIdx;i<nEndIdx;i++){
			int nRandTemp = Rand(nEndIdx);
			byte value;
			value = buf[nRandTemp];
			buf[nRandTemp] = buf[i];
			buf[i] = value;
		}
	}
	/**
	 * Short form of the index table, allowing indices up to 32767.
	 */
	static public void MixArray_Short(short buf[], int nStartIdx, int nEndIdx){
		for(int i=nStartIdx;i<nEndIdx;i++){
			buf[i] = (short)i;
		}
		
		for(int i=nStartIdx;i<nEndIdx;i++){
			int nRandTemp = Rand(nEndIdx);
			short value;
			value = buf[nRandTemp];
			buf[nRandTemp] = buf[i];
			buf[i] = value;
		}
	}

	/**
	 * @brief 바이트 배열을 섞는 함수.
	 */
	public static void RandomShake(byte[] a_dest, int nStartIndex, int nCount){
		// nCount is the end index, not a count from nStartIndex; with nStartIndex 0 this
		// rearranges the first nCount elements by a random permutation.
		byte[] a_buffer = new byte[nCount];
		byte[] a_Random = new byte[nCount];
		
		// Reads go to this copy, so each element comes from the original order while a_dest is
		// overwritten.
		System.arraycopy(a_dest, 0, a_Random, 0, nCount);
		MixArray_Byte(a_buffer, nStartIndex, nCount);
		
		for(int i=nStartIndex; i<nCount; ++i){
			a_dest[i] = a_Random[a_buffer[i]];
		}
	}
	/**
	 * @brief short 배열을 섞는 함수.
	 */
	public static void RandomShake(short[] a_dest, int nStartIndex, int nCount){
		// Short version of the rearrangement above, with the same end-index meaning of nCount.
		short[] a_buffer = new short[nCount];
		short[] a_Random = new short[nCount];
		
		System.arraycopy(a_dest, 0, a_Random, 0, nCount);
		MixArray_Short(a_buffer, nStartIndex, nCount);
		
		for(int i=nStartIndex; i<nCount; ++i){
			a_dest[i] = a_Random[a_buffer[i]];
		}
	}
	
	/**
	 * @brief 바이트배열을 흔든다.
	 */
    public static void MixShakeRange(byte[] buf, int Value, int BeginIndex, int EndIndex) {
    	// Copies the first Value entries, capped at buf's length, from a shuffled index table
    	// built over [BeginIndex, EndIndex).
    	if(buf == null) return;

    	byte[] a_buffer = new byte[EndIndex];
    	MixArray_Byte(a_buffer, BeginIndex, EndIndex);
    	
    	if(buf.length < Value) 
    		Value = buf.length;
    	
    	for(int i = 0; i < Value; i++) {
    		buf[i] = a_buffer[i];
    	}    	
    }

	/**
	 * Sorts nCount elements from nBeginIdx into ascending order by CompRes. The median-of-three
	 * pivot is lifted out, leaving a hole that the two pointers move: a scan from the right fills
	 * the hole at p1, then a scan from the left fills the hole at p2, until they meet. Recursion
	 * depth can reach the element count.
	 */
	public static void QuickSort(Object[] ax_Elements, int nBeginIdx, int nCount, CompareTo_Delegate CompRes){
		Object NewElement;
		int NewPos = 0;
		
		if( nCount>1 )
		{
			int nEndIdx = nBeginIdx + nCount - 1;
			int nMeddleIdx = FindMeddleOfTree(ax_Elements, nBeginIdx, nCount, CompRes);
			NewElement = ax_Elements[nMeddleIdx];
			// The first element moves into the pivot's old slot, so nBeginIdx becomes the first
			// hole.
			ax_Elements[nMeddleIdx]=ax_Elements[nBeginIdx];
			
			int p1 = nBeginIdx;
			int p2 = nEndIdx;
			while( p1<p2 ){
				
				// Elements comparing equal to the pivot stop this scan and the one below, so they
				// can end up on either side.
				while( (CompRes.compareTo(NewElement,ax_Elements[p2])<0) && (p1<p2) )
					p2--;
					
				if( p1==p2 )
					break;
				else{
					ax_Elements[p1]=ax_Elements[p2];
					p1++;
				}

				while( (CompRes.compareTo(NewElement,ax_Elements[p1])>0) && (p1<p2) )
					p1++;
					
				if( p1==p2 )
					break;
				else{
					ax_Elements[p2]=ax_Elements[p1];
					p2--;
				}
			}
			NewPos = p1;
		}else {
			return;
		}
		
		// p1 is the pivot's final place: everything left of it compares not greater and everything
		// right not less.
		ax_Elements[NewPos]=NewElement;
		
		// Left part has NewPos-nBeginIdx elements and the right part the rest after the pivot;
		// parts of zero or one element return at once.
		QuickSort(ax_Elements, nBeginIdx, NewPos-nBeginIdx, CompRes);
		QuickSort(ax_Elements, NewPos+1, nBeginIdx+nCount-NewPos-1, CompRes);
	}
	// 내림차순 정렬//
	public static void SimpleSort(int[] a_nData, int nStartIdx, int nCountElement){
		// Bubble sort into descending order; it stops after a pass with no swap and runs at most
		// nCountElement-1 passes. E.g. {3, 9, 5} becomes {9, 5, 3} in one pass and the second pass
		// ends it.
		int SortCnt = 1;
		int nLastIdx = nStartIdx + nCountElement - 1;
		
		for(int NIndex = nCountElement-1; NIndex != 0 && SortCnt != 0; NIndex--){
			SortCnt = 0;
			for(int Dest = nStartIdx; Dest < nLastIdx; Dest++){
				int Source = Dest + 1;
				if(a_nData[Dest] < a_nData[Source]){
					int aTemp = a_nData[Dest];
					a_nData[Dest] = a_nData[Source];
					a_nData[Source] = aTemp;
					SortCnt++;
				}
			}
		}
	}
	
	// 내림차순 정렬, 인덱스 배열도 같이 교환한다.//
	public static void SimpleSortFBAndIndex(int[] a_nData, int[] aIdx, int nStartIdx, int nCountElement){
		// Swaps aIdx alongside the data, so aIdx[k] still names the original owner of a_nData[k];
		// e.g. data {3, 9} with indices {0, 1} become {9, 3} and {1, 0}. Only strictly smaller
		// values swap, so ties keep their order.
		int dwIdxTemp;
		int SortCnt = 1;
		int nLastIdx = nStartIdx + nCountElement - 1;
		
		for(int NIndex = nCountElement-1; NIndex != 0 && SortCnt != 0; NIndex--){
			SortCnt = 0;
			for(int Dest = nStartIdx; Dest < nLastIdx; Dest++){
				int Source = Dest + 1;
				if(a_nData[Dest] < a_nData[Source]){
					int aTemp = a_nData[Dest];
					a_nData[Dest] = a_nData[Source];
					a_nData[Source] = aTemp;
					
					dwIdxTemp = aIdx[Dest];
					aIdx[Dest] = aIdx[Source];
					aIdx[Source] = dwIdxTemp;
					
					SortCnt++;
				}
			}
		}
	}
	
	// 오름차순 정렬, 인덱스 배열도 같이 교환한다.//
	public static void SimpleSortFSAndIndex(int[] a_nData, int[] aIdx, int nStartIdx, int nCountElement){
		// Ascending counterpart; swaps only on strictly greater values, so equal entries keep
		// their order and their indices.
		int dwIdxTemp;
		int SortCnt = 1;
		int nLastIdx = nStartIdx + nCountElement - 1;
		
		for(int NIndex = nCountElement-1; NIndex != 0 && SortCnt != 0; NIndex--){
			SortCnt = 0;
			for(int Dest = nStartIdx; Dest < nLastIdx; Dest++){
				int Source = Dest + 1;
				if(a_nData[Dest] > a_nData[Source]){
					int aTemp = a_nData[Dest];
					a_nData[Dest] = a_nData[Source];
					a_nData[Source] = aTemp;
					
					dwIdxTemp = aIdx[Dest];
					aIdx[Dest] = aIdx[Source];
					aIdx[Source] = dwIdxTemp;
					
					SortCnt++;
				}
			}
		}
	}
	
	/**
	 * Little-endian layout: the lowest byte goes to b[off] and the highest to b[off+7].
	 */
	public static void writeLong(long v, byte[] b, int off) {
		b[off + 7] = (byte) (v >> 56);
		b[off + 6] = (byte) (v >> 48);
		b[off + 5] = (byte) (v >> 40);
		b[off + 4] = (byte) (v >> 32);
		b[off + 3] = (byte) (v >> 24);
		b[off + 2] = (byte) (v >> 16);
		b[off + 1] = (byte) (v >> 8);
		b[off + 0] = (byte) v;
	}
	/**
	 * Four bytes little-endian; b must have room for off+3.
	 */
	public static void writeInt(int v, byte[] b, int off) {
		b[off + 3] = (byte) (v >> 24);
		b[off + 2] = (byte) (v >> 16);
		b[off + 1] = (byte) (v >> 8);
		b[off + 0] = (byte) v;
	}
	/**
	 * Only the low 16 bits of v are written; e.g. 0x0102 becomes 0x02 at off and 0x01 at off+1.
	 */
	public static void writeShort(int v, byte[] b, int off) {
		b[off + 1] = (byte) (v >> 8);
		b[off + 0] = (byte) v;
	}
	/**
	 * Writes the same bytes as writeLong; the byte casts keep two's-complement bits, so negative
	 * values round-trip either way.
	 */
	public static void writeLong_Sign(long v, byte[] b, int off) {
		b[off + 7] = (byte) (v >> 56);
		b[off + 6] = (byte) (v >> 48);
		b[off + 5] = (byte) (v >> 40);
		b[off + 4] = (byte) (v >> 32);
		b[off + 3] = (byte) (v >> 24);
		b[off + 2] = (byte) (v >> 16);
		b[off + 1] = (byte) (v >> 8);
		b[off + 0] = (byte) v;
	}
	public static void writeInt_Sign(int v, byte[] b, int off) {
		b[off + 3] = (byte) (v >> 24);
		b[off + 2] = (byte) (v >> 16);
		b[off + 1] = (byte) (v >> 8);
		b[off + 0] = (byte) v;
	}
	public static void writeShort_Sign(int v, byte[] b, int off) {
		b[off + 1] = (byte) (v >> 8);
		b[off + 0] = (byte) v;
	}
	/**
	 * Each byte is masked with 0xFF before shifting so its sign extension cannot spill into higher
	 * bits; reads the little-endian layout of writeLong.
	 */
	public static long readLong(byte[] b, int off) {
	    return    ((((long)b[off + 7] & 0xFF) << 56) + 
	    		(((long)b[off + 6] & 0xFF) << 48) + 
	    		(((long)b[off + 5] & 0xFF) << 40) + 
	    		(((long)b[off + 4] & 0xFF) << 32) + 
	    		(((long)b[off + 3] & 0xFF) << 24) + 
	    		(((long)b[off + 2] & 0xFF) << 16) + 
	    		(((long)b[off + 1] & 0xFF) << 8) + 
	    		(((long)b[off + 0] & 0xFF) << 0));
	}
	/**
	 * The top byte shifted by 24 lands in the sign bit, so bytes 0xFF,0xFF,0xFF,0xFF read as -1.
	 */
	public static int readInt(byte[] b, int off) {
	    return    (((b[off + 3] & 0xFF) << 24) + 
	    		((b[off + 2] & 0xFF) << 16) + 
	    		((b[off + 1] & 0xFF) << 8) + 
	    		((b[off + 0] & 0xFF) << 0));
	}
	/**
	 * The short cast restores the sign; bytes 0xFE,0xFF read as -2.
	 */
	public static short readShort(byte[] b, int off) {
	    return (short)(((b[off + 1] & 0xFF) << 8) + 
	    		((b[off + 0] & 0xFF) << 0));
	}
	/**
	 * Same result as readLong for every input.
	 */
	public static long readLong_Sign(byte[] b, int off) {
	    return    ((((long)b[off + 7] & 0xFF) << 56) + 
	    		(((long)b[off + 6] & 0xFF) << 48) + 
	    		(((long)b[off + 5] & 0xFF) << 40) + 
	    		(((long)b[off + 4] & 0xFF) << 32) + 
	    		(((long)b[off + 3] & 0xFF) << 24) + 
	    		(((long)b[off + 2] & 0xFF) << 16) + 
	    		(((long)b[off + 1] & 0xFF) << 8) + 
	    		(((long)b[off + 0] & 0xFF) << 0));
	}
	/**
	 * Same result as readInt for every input.
	 */
	public static int readInt_Sign(byte[] b, int off) {
	    return    (((b[off + 3] & 0xFF) << 24) + 
	    		((b[off + 2] & 0xFF) << 16) + 
	    		((b[off + 1] & 0xFF) << 8) + 
	    		((b[off + 0] & 0xFF) << 0));
	}
	/**
	 * Same result as readShort for every input.
	 */
	public static short readShort_Sign(byte[] b, int off) {
	    return (short)(((b[off + 1] & 0xFF) << 8) + 
	    		((b[off + 0] & 0xFF) << 0));
	}
	/**
	 * Big-endian layout, most significant byte first: 0x01020304 is written as 01 02 03 04 from
	 * offset.
	 */
	public static void writeInt_reverse(int v, byte[] buf, int offset){
		buf[offset + 3] = (byte)((v) & 0xFF);
		buf[offset + 2] = (byte)((v>>8) & 0xFF);
		buf[offset + 1] = (byte)((v>>16) & 0xFF);
		buf[offset + 0] = (byte)((v>>24) & 0xFF);
	}
	/**
	 * Big-endian short: high byte first.
	 */
	public static void writeShort_reverse(int v, byte[] buf, int offset){
		buf[offset  ] = (byte)(v>>8);
		buf[offset+1] = (byte)(v);
	}
	/**
	 * Reads the layout written by writeInt_reverse.
	 */
	public static int readInt_reverse(byte[] buf, int offset){
		return   ( ((buf[offset]  & 0xFF) << 24 ) 
				+ ((buf[offset+1] & 0xFF) << 16 ) 
				+ ((buf[offset+2] & 0xFF) << 8 ) 
				+ ((buf[offset+3] & 0xFF)) );
	}
	/**
	 * Reads the layout written by writeShort_reverse, sign restored by the cast.
	 */
	public static short readShort_reverse(byte[] buf, int offset){
		return (short)( ((buf[offset]  & 0xFF) << 8 ) 
				+ ((buf[offset+1] & 0xFF)) );
	}
	
	/**
	 * Fills [first, last), so last is an exclusive end index rather than a count; value is
	 * truncated to a byte.
	 */
	public static void memset(byte[] p_dest, int value, int first, int last){
		for(int i=first; i<last; ++i)
			p_dest[i] = (byte)value;
	}

	public static void memset(short[] p_dest, int value, int first, int last){
		for(int i=first; i<last; ++i)
			p_dest[i] = (byte)value;
	}

	public static void memset(int[] p_dest, int value, int first, int last){
		for(int i=first; i<last; ++i)
			p_dest[i] = (int)value;
	}

	public static void memset(long[] p_dest, long value, int first, int last) {
		for(int i=first; i<last; ++i)
			p_dest[i] = (long)value;
	}
	
	public static void memcpy(byte src[], int src_Start_Idx, byte dest[], int dest_Start_Idx, int size){
		// A negative size means copy up to the end of dest from dest_Start_Idx; src must hold that
		// many elements from src_Start_Idx. System.arraycopy copies overlapping ranges of one
		// array correctly.
		if( size < 0 ) size = dest.length - dest_Start_Idx;		
		System.arraycopy(src, src_Start_Idx, dest, dest_Start_Idx, size);
	}

	public static void memcpy(short src[], int src_Start_Idx, short dest[], int dest_Start_Idx, int size){
		// Same negative-size rule as the byte overload.
		if( size < 0 ) size = dest.length - dest_Start_Idx;		
		System.arraycopy(src, src_Start_Idx, dest, dest_Start_Idx, size);
	}

	public static void memcpy(int src[], int src_Start_Idx, int dest[], int dest_Start_Idx, int size){
		// Same negative-size rule as the byte overload.
		if( size < 0 ) size = dest.length - dest_Start_Idx;		
		System.arraycopy(src, src_Start_Idx, dest, dest_Start_Idx, size);
	}
	
	public static void memcpy(long src[], int src_Start_Idx, long dest[], int dest_Start_Idx, int size){
		if( size < 0 ) size = dest.length - dest_Start_Idx;		
		System.arraycopy(src, src_Start_Idx, dest, dest_Start_Idx, size);
	}
	
	/**
	 * Counts a run of equal values: forward from begin_pos inside the window, which is capped at
	 * the array end, or backward from the window's last element. The backward scan is bounded by
	 * index 0, not by begin_pos. E.g. {4, 4, 7, 7, 7} over the whole array gives 2 forward and 3
	 * backward.
	 */
	public static int getCountContinueSameNumberCount(byte[] pValue, int begin_pos, int range_count, int nReverseDirect){//0 : 전진, 1:후진//
		byte value;
		int nCountContinueSameNumber = 1;
		int i;

		int nLastIdx = begin_pos+range_count;
		if( pValue == null ) return 0;
		
		if( nLastIdx>pValue.length )
			nLastIdx = pValue.length;
		
		if( nReverseDirect == 0 ){
			value = pValue[begin_pos];
				
			for( i = begin_pos+1; i < nLastIdx && pValue[i] == value; i++)
				nCountContinueSameNumber ++;
		}else{
			value = pValue[nLastIdx - 1]; 
			
			i=nLastIdx - 2 ;
	
			for(; (i>=0) && (pValue[i] == value); i--)
				nCountContinueSameNumber ++;
		}
		return nCountContinueSameNumber;
	}
	
	/**
	 * @brief 루핑되는 nCountElement 배열의 특정 index명열 이라 했을 때, nIdxMy 에서 nIdxTarget 까지 걸리는 카운트를 구한다.
	 * @param nReverseDirect : 음수인 경우 reverse로 바이트를 deCNT
	 */
	public static int getCountLoopTargetIndex(int nIdxMy, int nIdxTarget, int nCountElement, int nReverseDirect){
		// Steps one slot at a time around a ring of nCountElement slots, forward for a
		// non-negative direction and backward otherwise, counting until the target; the count is
		// capped at nCountElement. E.g. a ring of 5 from 3 to 1 takes 3 steps forward (4, 0, 1)
		// and 2 backward.
		int nCount=0;
		if(nReverseDirect>=0){
			while(nIdxMy!=nIdxTarget && nCount< nCountElement){
				nCount ++; nIdxMy ++;
				nIdxMy = (nIdxMy+nCountElement)%nCountElement;
				if(nIdxMy==nIdxTarget) break;
			}
		}
		else{
			while(nIdxMy!=nIdxTarget && nCount< nCountElement){
				nCount ++; nIdxMy --;
				// Adding nCountElement before the remainder keeps the index non-negative when
				// stepping back from 0.
				nIdxMy = (nIdxMy+nCountElement)%nCountElement;
				if(nIdxMy==nIdxTarget) break;
			}
		}
		return nCount;
	}

	/**
	 * Returns the first index where the whole of pMatchWord appears in pString, or -1; a match may
	 * not run past pString's end.
	 */
	public static int findPos(byte[] pString, byte[] pMatchWord){
		byte[] pos = pString;
		int nLength = pos.length;
		
		for(int i=0; i<nLength;i++){
			int j=0;
			while(i+j < nLength && pos[i+j] == pMatchWord[j]){
				j++;
				if(j==pMatchWord.length)
					return i;
			}
		}		
		return -1;
	}
	
	/**
	 * Linear scan returning the first matching index or -1.
	 */
	public static int findPosIndexByValue(int[] a_n_Buf, int dwValueFind){
		int nLength = a_n_Buf.length;
		
		for(int i=0; i<nLength;i++){
			if(a_n_Buf[i]==dwValueFind)
				return i;
		}
		return -1;
	}

	/**
	 * Elements are sign-extended before comparing, so a short holding 0xFFFF matches -1, not
	 * 65535.
	 */
	public static int findPosIndexByValue(short[] a_n_Buf, int dwValueFind){
		int nLength = a_n_Buf.length;
		
		for(int i=0; i<nLength;i++){
			if(a_n_Buf[i]==dwValueFind)
				return i;
		}
		return -1;
	}

	/**
	 * Byte elements compare sign-extended, so 0xFF matches -1, not 255.
	 */
	public static int findPosIndexByValue(byte[] a_n_Buf, int dwValueFind){
		int nLength = a_n_Buf.length;
		
		for(int i=0; i<nLength;i++){
			if(a_n_Buf[i]==dwValueFind)
				return i;
		}
		return -1;
	}
	
	public static int findPosIndexByValue(int[] a_n_Buf, int dwValueFind, int nStartIdx, int nEndIdx){
		int nLength = a_n_Buf.length;
		// An end not above the start means search to the end of the array.
		if(nEndIdx<=nStartIdx)
			nEndIdx= nLength;
		
		for(int i=nStartIdx; i<nEndIdx;i++){
			if(a_n_Buf[i]==dwValueFind)
				return i;
		}
		return -1;
	}

	public static int findPosIndexByValue(short[] a_n_Buf, int dwValueFind, int nStartIdx, int nEndIdx){
		int nLength = a_n_Buf.length;
		if(nEndIdx<=nStartIdx)
			nEndIdx= nLength;
		
		for(int i=nStartIdx; i<nEndIdx;i++){
			if(a_n_Buf[i]==dwValueFind)
				return i;
		}
		return -1;
	}

	public static int findPosIndexByValue(byte[] a_n_Buf, int dwValueFind, int nStartIdx, int nEndIdx){
		int nLength = a_n_Buf.length;
		if(nEndIdx<=nStartIdx)
			nEndIdx= nLength;
		
		for(int i=nStartIdx; i<nEndIdx;i++){
			if(a_n_Buf[i]==dwValueFind)
				return i;
		}
		return -1;
	}
	
	/**
	 * C-style length: the index of the first zero byte, or the array length if none.
	 */
	public static int strlen(byte[] buf){
		int pos = buf.length;
		int i;
		for(i=0; i < pos; ++i){if(buf[i]== '\0'){ break;}}
		return i;
	}
	
	/**
	 * Index of the first '\0' character, or the array length if none.
	 */
	public static int strlen(char[] buf){
		int pos = buf.length;
		int i;
		for(i=0; i < pos; ++i){if(buf[i]== '\0'){ break;}}
		return i;
	}

/*
 # 문자열을 파싱하여 정수 값을 돌려준다. 실패한 경우 0을 돌려준다.
 */

	public static int atoi(byte[] pString, int nOffset, int nLen){
		// Parses an optional '-', then 0x/0X hex digits or decimal digits, stopping at the first
		// other character or the end of the span; no digits give 0. E.g. "-0x1F" gives -31 and
		// "42ab" gives 42. Values beyond the int range wrap.
		int nReturn = 0;
		int nSign	= 1;

		// nLen becomes an absolute end index, so the sign and the 0x prefix are counted inside the
		// span; the prefix test reads pString[nOffset+1], so the array must reach that index.
		nLen += nOffset;
		// 음수 체크를 한다.
		if(pString[nOffset] == '-') { 
			nOffset++;
			nSign = -1;
		}
		int nPos = pString[nOffset];
		if(nPos=='0' && (pString[nOffset+1]=='X' || pString[nOffset+1]=='x')){
			nOffset+=2;
			while(nOffset< nLen){
				nPos = pString[nOffset];
				if( (nPos>='0') && (nPos<='9') ){
					nPos -= '0';
				}else if( (nPos>='A') && (nPos<='F') ){
					// Subtracting 'A' - 10 (55) maps 'A'..'F' to 10..15; the lowercase branch does
					// the same with 'a'.
					nPos -= 'A' - 10;
				}else if( (nPos>='a') && (nPos<='f') ){
					nPos -= 'a' - 10;
				}else
					break;
				nReturn = nReturn*0x10+nPos;
				nOffset++;
			}
			
			return nReturn*nSign;
		}

		while(nOffset < nLen){
			nPos = pString[nOffset];
			if( (nPos<'0') || (nPos>'9') )
				break;
			nPos -= '0';
			nReturn = nReturn*10 + nPos;
			nOffset++;
		}
		return nReturn*nSign;
	}
	
	/**
	 * Char-array twin of the byte parser, with the same span and prefix rules.
	 */
	public static int atoi(char[] pString, int nOffset, int nLen){
		int nReturn = 0;
		int nSign	= 1;

		nLen += nOffset;
		// 음수 체크를 한다.
		if(pString[nOffset] == '-') { 
			nOffset++;
			nSign = -1;
		}
		int nPos = pString[nOffset];
		if(nPos=='0' && (pString[nOffset+1]=='X' || pString[nOffset+1]=='x')){
			nOffset+=2;
			while(nOffset< nLen){
				nPos = pString[nOffset];
				if( (nPos>='0') && (nPos<='9') ){
					nPos -= '0';
				}else if( (nPos>='A') && (nPos<='F') ){
					nPos -= 'A' - 10;
				}else if( (nPos>='a') && (nPos<='f') ){
					nPos -= 'a' - 10;
				}else
					break;
				nReturn = nReturn*0x10+nPos;
				nOffset++;
			}
			
			return nReturn*nSign;
		}

		while(nOffset < nLen){
			nPos = pString[nOffset];
			if( (nPos<'0') || (nPos>'9') )
				break;
			nPos -= '0';
			nReturn = nReturn*10 + nPos;
			nOffset++;
		}
		return nReturn*nSign;
	}
 
/*
 # 정수 값을 문자열로 표시한다.
 */	
	public static void itoa(int _iSrc, String iDest, int index)
	{
		char[] DestBuf = iDest.toCharArray();
		AddNumberToString(DestBuf, index, _iSrc);
		DestBuf.toString();
	}
	
	public static void itoa(int _iSrc, char[] DestBuf, int index)
	{
		// Writes the decimal text of _iSrc from index over the existing characters, with '-' first
		// for negatives; no terminator is added.
		AddNumberToString(DestBuf, index, _iSrc);
	}	
	public static void itoa(int _iSrc, byte[] DestBuf, int index)
	{
		// Delegates to the byte AddNumberToString, which moves existing bytes before writing the
		// digits.
		AddNumberToString(DestBuf, index, _iSrc);
	}

	/**
	 * Inserts add's bytes at index by shifting the tail right; bytes pushed past dest's end are
	 * lost, since the buffer never grows. Uses the platform default charset, and dest must be at
	 * least index plus the inserted length. Returns the inserted length.
	 */
	public static int AddStringToString(byte[] dest, int index, String add){
		byte[] add_bytes = add.getBytes();
		int nLength_add = add_bytes.length;
		
		// 내용을 이동하고 문자열을 생성한다.
		System.arraycopy(dest, index, dest, index+nLength_add, dest.length-index-nLength_add);			
		System.arraycopy(add_bytes, 0, dest, index, nLength_add);
		return nLength_add;
	}

	public static int AddStringToString(byte[] dest, int index, byte[] add_bytes, int offset, int nLength){
		// A negative nLength means insert the rest of add_bytes from offset.
		if(nLength<0) nLength= add_bytes.length - offset;
		int nLength_add = nLength;
		
		// 내용을 이동하고 문자열을 생성한다.
		System.arraycopy(dest, index, dest, index+nLength_add, dest.length-index-nLength_add);			
		System.arraycopy(add_bytes, offset, dest, index, nLength_add);
		return nLength_add;
	}

	/**
	 * Emits digits most significant first: nPower starts at digits minus one, and each step
	 * divides by 10^nPower to take the leading digit and subtracts it. E.g. 407 gives 4, then 0,
	 * then 7. The return value is one less than the number of characters written.
	 */
	public static int AddNumberToString(byte[] DestBuf, int index, int _iSrc)
	{
		int nCount = 1;
		int nPower = NumberCount(_iSrc) - 1;			// 숫자 값의 자리수를 구한다.
		int nSign = (_iSrc >= 0) ? 0 : 1;

		// 기존 내용을 뒤로 이동한다.
		System.arraycopy(DestBuf, index, DestBuf, index + nPower + nSign, nSign + nPower);

		// 만약 음수인 경우 - 기호를 붙인다.
		if(_iSrc<0)	{
			DestBuf[index++] = '-';
			_iSrc = -_iSrc;
		}else{
			nCount = 0;
		}
		while( nPower > 0 )	{
			// GetDoubleXXCnt(nPower, 10, 1) is 10^nPower, the place value of the current leading
			// digit.
			int nDiv = GetDoubleXXCnt(nPower, 10, 1);
			int x = _iSrc / nDiv;
			DestBuf[index++] = (byte) ('0' + x);
			_iSrc -= (x * nDiv);
			--nPower;
			nCount++;
		}
		DestBuf[index] = (byte) ('0' + _iSrc);
		return nCount;
	} 

	/**
	 * Char version: writes over existing characters without moving them, with the same digit loop
	 * and return value as the byte version.
	 */
	public static int AddNumberToString(char[] DestBuf, int index, int _iSrc)
	{
		int nCount = 1;
		int nPower = NumberCount(_iSrc) - 1;			// 숫자 값의 자리수를 구한다.

		// 만약 음수인 경우 - 기호를 붙인다.
		if(_iSrc<0)	{
			DestBuf[index++] = '-';	
			_iSrc = -_iSrc;
		}else{
			nCount = 0;
		}
		while( nPower > 0 )	{
			int nDiv = GetDoubleXXCnt(nPower, 10, 1);
			int x = _iSrc / nDiv;
			DestBuf[index++] = (char) ('0' + x);
			_iSrc -= (x * nDiv);
			--nPower;
			nCount++;
		}
		DestBuf[index] = (char) ('0' + _iSrc);
		return nCount;
	}


	/**
	 * Counts decimal digits by repeated division, ignoring the sign; 0 counts as one digit, e.g.
	 * -305 gives 3.
	 */
	static public int NumberCount(int _iSrc) {
		if (_iSrc != 0)	{
			int nVal = 0;
			while( _iSrc != 0)	{
				_iSrc /= 10;
				nVal++;
			}
			return nVal;
		}
		return 1;
	}
	static public int NumberCount(long _iSrc) {
		if (_iSrc != 0)	{
			int nVal = 0;
			while( _iSrc != 0)	{
				_iSrc /= 10;
				nVal++;
			}
			return nVal;
		}
		return 1;
	}
	/**
	 * Counts digits of n_number in base n_Devider; e.g. (255, 16) gives 2, and 0 or a negative
	 * number gives 1 because the loop runs once.
	 */
	public static int CountNumberByCnt(long n_number, int n_Devider)
	{
	    int CalCnt=0;

	    if(n_Devider< 0)
	        n_Devider= 1;

		do{
	        CalCnt++;
	        n_number /= n_Devider;
		}while( n_number>0 );
		return CalCnt;
	}
	

	/**
	 * Zeroes low decimal digits: with nSaveLength above zero it keeps that many leading digits,
	 * otherwise it zeroes nFillCount trailing digits; nothing changes unless the fill count is
	 * positive and below the digit count. E.g. (123456, 2, 0) gives 120000.
	 */
	public static long ZeroNumberFillTail(long _iSrc, int nSaveLength, int nFillCount){
		int n_Count = NumberCount(_iSrc);
		if(nSaveLength>0)
			nFillCount= n_Count-nSaveLength;
			
		if(nFillCount> 0 && n_Count>nFillCount){
			long n_Pow= 10;
			for(int i=0; i<nFillCount; i++){
				
                // Removing the remainder modulo the next power of ten zeroes one more digit per
                // pass: 123456, 123450, 123400, 123000, 120000.
                long Dummy = _iSrc%n_Pow;
                if(Dummy!= 0)
                    _iSrc -= Dummy;
				n_Pow *= 10;
			};
		}
		return _iSrc;
	}

	/*----------------------------------------- QickSort Delegate  ------------------------------------*/
	//(QuickSort에서 쓰임)중간값을 찾는 함수//
	static int FindMeddleOfTree(Object[] ax_Elements, int nBeginIdx, int nCountElement, CompareTo_Delegate Comp){
	    // Returns the index of the median of the first, middle and last elements by Comp, so
	    // QuickSort splits already sorted or reversed input near the middle. E.g. values 5, 1, 3
	    // at those positions select the last index, holding 3.
	    int nEndIdx = nBeginIdx + nCountElement - 1;
	    int nMeddleIdx = nBeginIdx + (nCountElement>> 1);
	    if(Comp.compareTo(ax_Elements[nBeginIdx],ax_Elements[nMeddleIdx])<0  &&  Comp.compareTo(ax_Elements[nBeginIdx],ax_Elements[nEndIdx])<0   ){ 
	       	if(Comp.compareTo(ax_Elements[nMeddleIdx],ax_Elements[nEndIdx])<0){
	       		return nMeddleIdx;
	       	} else {
	       		return nEndIdx;
	       	}
	    }
	    else if ( Comp.compareTo(ax_Elements[nMeddleIdx],ax_Elements[nBeginIdx])<0	
	             && Comp.compareTo(ax_Elements[nMeddleIdx],ax_Elements[nEndIdx])<0 )
	    {
	    	if( Comp.compareTo(ax_Elements[nBeginIdx],ax_Elements[nEndIdx])<0 ){
	    		return  nBeginIdx;
	    	}else {
	    		return nEndIdx;
	    	}
	    } else {
	    	if( Comp.compareTo(ax_Elements[nMeddleIdx],ax_Elements[nBeginIdx])<0 ) {
	    		return nMeddleIdx;
	    	} else {
	    		return nBeginIdx;
	    	}
	    }
	}
	
	public static Boolean CollisionRectPoint(int rectx, int recty, int rectWidth, int rectHeight, int pointx, int pointy)
	{
		// Bounds are inclusive, so a point on the right or bottom edge (x equal to rectx +
		// rectWidth) counts as inside; the result is a boxed Boolean.
		if(pointx < rectx || pointx > rectx + rectWidth) return false;
		if(pointy < recty || pointy > recty + rectHeight) return false;
		return true;
	}
	public static Boolean CollisionRectPoint(int rectx, int recty, int rectWidth, int rectHeight, int pointx, int pointy, int anchor_width, int anchor_height)
	{
		//anchor_width = 테스트 하고자 하는 rect의 anchor_width가 문제이다.
		//anchor_height 테스트 하고자 하는 rect의 anchor_height가 문제이다.
		
		Graph.MoveAnchor(rectx, recty, rectWidth, rectHeight, anchor_width, anchor_height);
		// The anchor-adjusted origin is read from cons.wrapInt_x and wrapInt_y right after
		// Graph.MoveAnchor; the test then uses the same inclusive bounds as the overload above.
		int fsquare_x = cons.wrapInt_x;
		int fsquare_y = cons.wrapInt_y;

		if(pointx < fsquare_x || pointx > fsquare_x + rectWidth) return false;
		if(pointy < fsquare_y || pointy > fsquare_y + rectHeight) return false;
		return true;
	}

	//점이 다각형 내부에 있는지를 체크 하는 함수 = 선분 교차 판단으로 가능 ABS(Cross)==0 은 충돌
	//CCW 의 리턴값은 1 = 좌, 0 = 평행, -1 = 우 로 나타난다.//
	//식 = x1*y2 + x2*y3 + x3*y1 - x1*y3 - x2*y1 - x3*y2

	public static int ccw(int x1, int y1, int x2, int y2, int x3, int y3) {
		// Twice the signed area of the triangle, reduced to its sign; e.g. (0,0), (1,0), (0,1)
		// gives cross 1 and returns 1.
		int cross = x1*y2 + x2*y3 + x3*y1 - x1*y3 - x2*y1 - x3*y2;
		if (cross > 0) {
			return 1;
		} else if (cross < 0) {
			return -1;
		}
		return 0;
	}
	/**
	 * @brief 점이 다각형 내부,Boundary 에 있는지를 체크하는 함수//
	 * @param nPolyPoints 다각형을 구성하는 점들의 x, y 좌표를 시계, 또는 반시계 방향으로 차례데로 기록한 배열//
	 */
    public static Boolean CollisionPolyLinePoint(int[] nPolyPoints, int nPointCount, int x, int y) {
        // For each edge, including the closing one, requires ccw(vertex i, point, vertex i+1) to
        // be strictly positive, which holds only for convex polygons in one winding. E.g. the
        // square (0,0), (0,10), (10,10), (10,0) contains (5,5), while the same square in the
        // opposite order rejects every point; a point exactly on an edge gives 0 and returns
        // false.
        for (int i = 0; i < nPointCount-1; i++) {
        	if (ccw((int)(nPolyPoints[i*2]), (int)(nPolyPoints[i*2+1]), x, y, (int)(nPolyPoints[(i+1)*2]), (int)(nPolyPoints[(i+1)*2+1])) < 1) {
        		return false;
        	}
        }
        if (ccw((int)(nPolyPoints[(nPointCount-1)*2]), (int)(nPolyPoints[(nPointCount-1)*2+1]), x, y, (int)(nPolyPoints[0]), (int)(nPolyPoints[1])) < 1) {
            return false;
        }
        return true;
    }
    
    /**
     * @brief 다각형 위치(poly_position_x, poly_position_y)를 더한 좌표로 점이 다각형 내부,Boundary 에 있는지를 체크하는 함수//
     * @param nPolyPoints 다각형을 구성하는 점들의 x, y 좌표를 시계, 또는 반시계 방향으로 차례데로 기록한 배열//
     */
    public static Boolean CollisionPolyLinePoint(int poly_position_x, int poly_position_y, int[] nPolyPoints, int nPointCount, int x, int y) {
        // Same test with the offset added to every vertex, so nPolyPoints holds coordinates
        // relative to the polygon's position.
        for (int i = 0; i < nPointCount-1; i++) {
        	if (ccw((int)(nPolyPoints[i*2] +poly_position_x), (int)(nPolyPoints[i*2+1] +poly_position_y), x, y, (int)(nPolyPoints[(i+1)*2] +poly_position_x), (int)(nPolyPoints[(i+1)*2+1] +poly_position_y)) < 1) {
        		return false;
        	}
        }
        if (ccw((int)(nPolyPoints[(nPointCount-1)*2] +poly_position_x), (int)(nPolyPoints[(nPointCount-1)*2+1] +poly_position_y), x, y, (int)(nPolyPoints[0] +poly_position_x), (int)(nPolyPoints[1] +poly_position_y)) < 1) {
            return false;
        }
        return true;
    }
    
    
	/**
	 * @brief 점이 다각형 내부,Boundary 에 있는지를 체크하는 함수//
	 * @param px, py 다각형을 구성하는 점들의 좌표를 시계, 또는 반시계 방향으로 차례데로 기록한 배열//
	 */
    public static Boolean CollisionPolyLinePoint(int[] px, int[] py, int nHolePointCount, int x, int y) {
        // Same convex test with x and y in separate arrays; nHolePointCount vertices are read from
        // each.
        for (int i = 0; i < nHolePointCount-1; i++) {
        	if (ccw((int)(px[i]), (int)(py[i]), x, y, (int)(px[i+1]), (int)(py[i+1])) < 1) {
        		return false;
        	}
        }
        if (ccw((int)(px[nHolePointCount-1]), (int)(py[nHolePointCount-1]), x, y, (int)(px[0]), (int)(py[0])) < 1) {
            return false;
        }
        return true;
    }
    
    /**
     *  @brief 다각형 위치(poly_position_x, poly_position_y)를 더한 좌표로 점이 다각형 내부,Boundary 에 있는지를 체크하는 함수//
     *  @param px, py 다각형을 구성하는 점들의 좌표를 시계, 또는 반시계 방향으로 차례데로 기록한 배열//
     */
    public static Boolean CollisionPolyLinePoint(int poly_position_x, int poly_position_y, int[] px, int[] py, int nHolePointCount, int x, int y) {
        // Separate-array form with the polygon offset added to each vertex.
        for (int i = 0; i < nHolePointCount-1; i++) {
        	if (ccw((int)(px[i] +poly_position_x), (int)(py[i] +poly_position_y), x, y, (int)(px[i+1] +poly_position_x), (int)(py[i+1] +poly_position_y)) < 1) {
        		return false;
        	}
        }
        if (ccw((int)(px[nHolePointCount-1] +poly_position_x), (int)(py[nHolePointCount-1] +poly_position_y), x, y, (int)(px[0] +poly_position_x), (int)(py[0] +poly_position_y)) < 1) {
            return false;
        }
        return true;
    }
    
    /**
     * @brief 다각형 위치(poly_position_x, poly_position_y)를 더한 좌표로 점이 다각형 내부,Boundary 에 있는지를 체크하는 함수//
     * @param vecs 다각형을 구성하는 점들의 좌표를 시계, 또는 반시계 방향으로 차례데로 기록한 배열//
     */
    public static Boolean CollisionPolyLinePoint(int poly_position_x, int poly_position_y, stVector2[] vecs, int nHolePointCount, int x, int y) {
        // Same test over vertex objects, each coordinate cast to int after the offset is added.
        for (int i = 0; i < nHolePointCount-1; i++) {
        	if (ccw((int)(vecs[i].x +poly_position_x), (int)(vecs[i].y +poly_position_y), x, y, (int)(vecs[i+1].x +poly_position_x), (int)(vecs[i+1].y +poly_position_y)) < 1) {
        		return false;
        	}
        }
        if (ccw((int)(vecs[nHolePointCount-1].x +poly_position_x), (int)(vecs[nHolePointCount-1].y +poly_position_y), x, y, (int)(vecs[0].x +poly_position_x), (int)(vecs[0].y +poly_position_y)) < 1) {
            return false;
        }
        return true;
    }
    
    public static int MIN(int[] n) {
    	// Plain minimum with no sign filter.
    	return MIN(n,0);
    }
    
    /**
     * opt 0 considers every value, opt above 0 only non-negative values and opt below 0 only
     * non-positive ones. The search starts from 10000, so an empty array, no qualifying value, or
     * values all above 10000 return 10000; null returns 0. E.g. {5, -3, 8} with opt 1 gives 5.
     */
    public static int MIN(int[] n,int opt) {
    	if(n==null) {
    		return 0;
    	}
    	int MIN_VAR = 10000;
    	for(int i=0;i<n.length;i++) {
    		if(opt==0) {
    			if(n[i]<MIN_VAR) {
    				MIN_VAR =n[i];
    			}
    		} else if(opt>0) {
    			if(n[i]<MIN_VAR && n[i]>=0) {
    				MIN_VAR = n[i];
    			}
    		} else if(opt<0) {
    			if(n[i]<MIN_VAR && n[i]<=0) {
    				MIN_VAR = n[i];
    			}
    		}
    	}
    	return MIN_VAR;
    	
    }
    
    public static int MAX(int[] n) {
    	// Plain maximum with no sign filter.
    	return MAX(n,0);
    }
    
    /**
     * Mirror of MIN: starts from -10000, which is returned when nothing qualifies or all values
     * are below it; null returns 0.
     */
    public static int MAX(int[] n,int opt) {
    	if(n==null) {
    		return 0;
    	}
    	int MAX_VAR = -10000;
    	for(int i=0;i<n.length;i++) {
    		if(opt==0) {
    			if(n[i]>MAX_VAR) {
    				MAX_VAR =n[i];
    			}
    		} else if(opt>0) {
    			if(n[i]>MAX_VAR && n[i]>=0) {
    				MAX_VAR = n[i];
    			}
    		} else if(opt<0) {
    			if(n[i]>MAX_VAR && n[i]<=0) {
    				MAX_VAR = n[i];
    			}
    		}
    	}
    	return MAX_VAR;
    	
    }
    
	/**
	 * Integer estimate of Euclidean distance without a square root: dx + dy minus about 5/8 of the
	 * smaller axis, using shifts. E.g. (0,0) to (30,40): 70 - 15 - 7 + 3 = 51, against a true 50.
	 */
	public static int Distance2D(int x1,int y1,int x2,int y2) {
		int nDistX = x2-x1;
		int nDistY = y2-y1;
		
		if( nDistX < 0 ) nDistX *= -1;
		if( nDistY < 0 ) nDistY *= -1;
		
		int	nAbsMinDist = (nDistX<nDistY)?(nDistX):(nDistY);
		return (nDistX+nDistY)-(nAbsMinDist>>1)-(nAbsMinDist>>2)+(nAbsMinDist>>3);
	}
	
	public static void ShowToast(Context context, String str) {
		// Toast.makeText needs a thread with a Looper, normally the UI thread.
		Toast.makeText(context, str, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Writes the last four characters of the file name, each raised by 20, at
	 * writeData[start_count..start_count+3]; CheckFileEncryption undoes the shift and compares.
	 * Names shorter than four characters make substring throw, and the method returns true
	 * whenever it completes.
	 */
	public static boolean FileEncryption(byte[] writeData,int start_count,String fileFullName){
		String substring = fileFullName.substring(fileFullName.length()-4,fileFullName.length());
		byte[] outByte = new byte[4];
		
		// This getBytes form keeps only the low 8 bits of each char.
		substring.getBytes(0, substring.length(), outByte, 0);
		
		for( int i=0; i<4;i++) {
			writeData[i+start_count] = (byte)(outByte[i]+ 20);
		}
		
		return true;
	}
	
	/**
	 * Rebuilds the same four bytes from the name and compares them with the stored bytes minus 20;
	 * byte arithmetic wraps the same way in both directions, so any character round-trips. Any
	 * mismatch gives false.
	 */
	public static boolean CheckFileEncryption(byte[] readData, int start_count, String fileFullName) {
		boolean result = false;
		
		String substring = fileFullName.substring(fileFullName.length()-4,fileFullName.length());
		byte[] outByte = new byte[4];
		substring.getBytes(0, substring.length(), outByte, 0);
		
		byte[] encoded = new byte[4];
		for( int i=0; i<4; i++) {
			encoded[i] = (byte) (readData[i+start_count]-20);
		}
		
		result = true;
		for( int i=0; i<4; i++) {
			if(outByte[i] != encoded[i]) {
				result = false;
				break;
			}
		}

		return result;
		
	}
	
	public static byte[] ConvertStringToBytes(String szName)
	{
		if(szName == null)
			return null;
	    // Encodes with the platform default charset; null passes through as null.
	    return szName.getBytes();
	}
	
	/**
	 * Decodes nLength bytes from nOffset with the charset named by cons.encodingChar; any
	 * exception, such as a bad range or unknown charset, yields "" while null input yields null.
	 */
	public static String ConvertBytesToString(byte[] byStr, int nOffset, int nLength)
	{
		if(byStr == null)
			return null;
		
	    String szRet = "";
	    try
	    {
	        byte[] byTemp = new byte[nLength];
	        System.arraycopy(byStr, nOffset, byTemp, 0, nLength);
	        szRet = new String(byTemp, 0, nLength, cons.encodingChar);
	    }
	    catch(Exception ex)
	    {
	    }
	    return szRet;
	}

	/**
	 * @brief 국가코드에서 붙는 0의 기준을 정한다.
	 *  Koreaphone 이 true 이면 번호 가운데 4자리를 x 로 가린다.
	 */
	public static String PhoneNumberStandard(String Standardphone, boolean Koreaphone)
	{
	    // Replaces a leading "+82" with "0", then, when masking is asked for and at least 10
	    // characters remain, masks the four characters that end four before the end. E.g.
	    // "+821012345678" becomes "01012345678" and then "010xxxx5678"; strings under 5 characters
	    // pass unchanged.
	    String retval = Standardphone;

	    if (retval != null && retval.length() >= 5)
	    {
	        // 국가코드가 +82일 경우에만 변환 
	        if (ClbUtil.Compare(retval.substring(0, 3), "+82"))
	        {
	            retval = "0" + retval.substring(3, retval.length());
	        }
	        if (Koreaphone && retval.length() >= 10)
	        {
	            char[] byStr = retval.toCharArray();
	            for (int i = byStr.length-8; i < byStr.length - 4; i++)
	                byStr[i] = 'x';
	            retval = new String(byStr);
	        }
	    }
	    return retval;
	}

	public static int StringArrayMatchIndex(String[] list, String find_str)
	{
		// Exact match via compareTo; returns the first matching index or -1.
		int nRet = -1;
		for(int i = 0; i < list.length; i++)
			if(list[i].compareTo(find_str) == 0)
			{
				nRet = i;
				break;
			}
		return nRet;
	}

	/**
	 * Cuts at the last '.', which may sit in a directory name when the file has none, e.g. "a.b/c"
	 * gives "a".
	 */
	public static String StringExcludeExt(String path)
	{
		int nPos = path.lastIndexOf('.');
	
	    if (nPos >= 0) return path.substring(0, nPos);
	
	    return path;
	}

	/**
	 * Returns the extension with its dot, or "" when the path has no '.'.
	 */
	public static String StringExt(String path)
	{
		int nPos = path.lastIndexOf('.');
	
	    if (nPos >= 0) return path.substring(nPos);
	
	    return "";
	}

	/**
	 * Returns everything before the last '/', but a path whose only slash is at index 0, such as
	 * "/file", comes back unchanged.
	 */
	public static String StringParentDirectory(String path)
	{
		int nPos = path.lastIndexOf("/");
	    
	    if (nPos > 0) return path.substring(0, nPos);
	
	    return path;
	}

	/**
	 * Returns the part after the last '/', with the same rule for a slash at index 0.
	 */
	public static String StringKickName(String path)
	{
		int nPos = path.lastIndexOf("/");
	    
	    if (nPos > 0) return path.substring(nPos + 1);
	
	    return path;
	}

	/**
	 * Same as StringKickName: the extension stays in the result.
	 */
	public static String StringKickName_IncludeExt(String path)
	{
		int nPos = path.lastIndexOf("/");
	    
	    if (nPos > 0) return path.substring(nPos + 1);
	
	    return path;
	}

/*
< 디렉토리를 생성한다. >

디렉토리가 이미 존재하면 false를 return 합니다.
 */

    public static boolean MakeDirectory(String fullPath)
    {        
        // Creates only the last path element; the result of mkdir is not checked, so true means
        // only that the path did not exist before.
        File sp = new File(fullPath);

        if (sp.exists())return false;

        sp.mkdir();
        return true;
    }
    
	/**
	 * Joins with one '/' without checking for a slash already at the end of directory.
	 */
	public static String DirectoryCombine(String directory, String fileName)
	{
		return directory +"/"+ fileName;
	}

    public static boolean Compare(String strB, char[] strA)
    {
        // Equality via compareTo; a null argument throws.
        return new String(strA).compareTo(strB) == 0;
    }
    
    public static boolean Compare(String strA, String strB)
    {
        return strA.compareTo(strB) == 0;
    }

    public static boolean Compare(char[] strA, char[] strB)
    {
        return new String(strA).compareTo(new String(strB)) == 0;
    }
    
    public static boolean Compare(String strA, char[] strB, int nOficet, int nLength)
    {
    	// Compares strA with the nLength characters of strB starting at nOficet.
    	return strA.compareTo(new String(strB, nOficet, nLength)) == 0;
    }

	/**
	 * Prefix test: true when fullStr starts with findStr; an empty findStr always matches.
	 */
	public static boolean ComparePart(String findStr, String fullStr)
	{
		if(findStr.length() > fullStr.length()) return false;
		
		return (findStr.compareTo(fullStr.substring(0,findStr.length())) == 0);
	}

	/**
	 * True only when fullPath starts with cons.DIRECTORY_ROOT and is strictly longer, so the root
	 * itself gives false.
	 */
	public static boolean IncludeRootPath(String fullPath)
	{
		if(fullPath.length() <= cons.DIRECTORY_ROOT.length()) return false;
		fullPath = fullPath.substring(0, cons.DIRECTORY_ROOT.length());
		
		return (fullPath.compareTo(cons.DIRECTORY_ROOT)== 0);
	}

	// c:\paris text.txt, 결과:\paris text.txt
	public static String ReturnRelativePath(String fullPath)
	{
		// Drops the root prefix and any slashes right after it; paths outside the root come back
		// unchanged.
		if(IncludeRootPath(fullPath))
		{
			fullPath = fullPath.substring(cons.DIRECTORY_ROOT.length());
			for(int i = 0; i < fullPath.length(); ++i)
				if(!fullPath.substring(i, i + 1).equals("/"))
				{
					fullPath = fullPath.substring(i);
					break;
				}
		}		
		return fullPath;
	}

	/**
	 * Returns its argument unchanged.
	 */
	public static String DirectoryCombine_FullPath(String strBuf)
	{
		return strBuf;
	}

	/**
	 * @brief nSrcVal 에 2의 nDeCnt 승을 곱한다. nDeCnt 나 nSrcVal 이 0 이면 1을 돌려준다.
	 */
	public static int GetDoubleCnt(int nDeCnt,int nSrcVal)
	{
	    // Multiplies nSrcVal by 2^nDeCnt through repeated doubling, e.g. (3, 5) gives 40; if
	    // either argument is 0 the result is 1. A negative nDeCnt skips the loop and returns
	    // nSrcVal, and large results wrap.
	    int nRetVal = 1;
		if(nDeCnt!= 0 && nSrcVal!=0)
		{
		    int jj;
		    for(jj= 0; jj<nDeCnt; jj++)
		        nRetVal *= 2;
		    nRetVal= nRetVal*nSrcVal;
		}
	    
	    return  nRetVal;
	}

	/**
	 * General form: nSrcVal * nDivider^nDeCnt with the same zero rule; AddNumberToString calls it
	 * as (n, 10, 1) to get 10^n.
	 */
	public static int GetDoubleXXCnt(int nDeCnt,int nDivider,int nSrcVal)
	{
	    int nRetVal = 1;
		if(nDeCnt!= 0 && nSrcVal!=0)
		{
		    int jj;
		    for(jj= 0; jj<nDeCnt; jj++)
		        nRetVal *= nDivider;
		    nRetVal= nRetVal*nSrcVal;
		}
	    
	    return  nRetVal;
	}
	
    public static int MAX(int nVal1, int nVal2){
    	if(nVal1 > nVal2) return nVal1;

    	return nVal2;
    }

    public static int MIN(int nVal1, int nVal2){
    	if(nVal1 < nVal2) return nVal1;

    	return nVal2;
    }

    /**
     * The one generator state shared by every random helper; calls from several threads read and
     * update it without locking.
     */
    static long		seed;
}
