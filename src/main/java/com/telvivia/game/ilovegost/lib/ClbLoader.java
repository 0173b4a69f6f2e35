/*
 * Loads game view resources (images, animation containers and standing-character sets) from packed
 * binary data files and caches them in ClbHash tables keyed by resource id. A resource id selects
 * a list file and a line in it, and that line gives the relative path of the data file to read.
 * The Create entry points first look in a hash; on a miss they read the file and pass its bytes to
 * a _MemId parser chosen by the first byte. Each parser walks the buffer with a running position,
 * reports its extent through a static size_ field and registers what it built. The ResourceDelete_
 * methods release a resource's parts, and the rest of the class edits palettes inside loaded BMP
 * or PNG bytes and reads strings or lines from text files.
 */
package com.telvivia.game.ilovegost.lib;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.ResourceManager;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.CharacterManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ClbLoader 
{	
	/**
	 * Byte count of the last image parse. Each image creator resets it to 0 on entry and sets it
	 * when it finishes, so a null buffer or a rejected record leaves 0. CreateRowDataPack uses the
	 * value each CreateRowDataOnly call leaves here to step over one frame, then overwrites it
	 * with the pack's total length.
	 */
	static int size_CreateImage_MemId;
	/**
	 * Byte count consumed by the last CreateAniContainer_MemId call, measured from its offset; it
	 * is reset to 0 on entry, so it reads 0 after a null buffer.
	 */
	static int size_CreateAniContainer_MemId;
	/**
	 * Byte count consumed by the last CreateStandingCharacter_MemId call; it stays 0 when the
	 * buffer is null or the resource id maps to no character.
	 */
	static int size_CreateStandingCharacter_MemId;
	/**
	 * Length of the last record read by ReadBinary_AniKeyObj_Base. The method zeroes it first and
	 * sets it last, and its nested list, link and text readers write their own fields, so right
	 * after a call it covers the whole outer record. Every caller adds it to its position before
	 * reading the next record.
	 */
	static int size_ReadBinary_AniKeyObj_Base;
	/**
	 * Bytes consumed by the last ReadBinary_AniLink call; ReadBinary_AniKeyObj_Base adds it to
	 * skip the link block.
	 */
	static int size_ReadBinary_AniLink;
	/**
	 * Bytes consumed by the last ReadBinary_StringText call; it is used to skip a text object's
	 * string list.
	 */
	static int size_ReadBinary_StringText;
	/**
	 * Unlike the other size fields, this holds the absolute buffer position after the last
	 * AniList, not a length, and ReadBinary_AniKeyObj_Base assigns it directly to its position.
	 */
	static int size_ReadBinary_AniList;
	static int dumyValue_1;
	static int dumyValue_2;

	/**멤버변수 초기화*/
	public static void SetDumyVarialbe(int memberId_1, int memberId_2)
	{
		dumyValue_1 = memberId_1;
		dumyValue_2 = memberId_2;
	}


	/**File Data Load*/
	public static byte[] Load_FileData_byName(String resFileName)	
	{ 
		byte[] data = null;
	
		// The name goes to ClbFile.Read unchanged, so callers pass a path that has already been
		// expanded with ClbUtil.DirectoryCombine_FullPath where needed; getFileLineString and both
		// openStringFile overloads read through here.
		data = ClbFile.Read(resFileName);
		return data;
	}
	

	/**File Data Load*/
	public static byte[] LoadData_ViewRes(int lres_id)
	{ 
		byte[] data = null;
		String resDir;
		// The id range picks the list family and rebases the id to start at 0: ids below 10000 use
		// f_res_img, ids from 10000 to 19999 use f_res_ani after subtracting 10000, and ids of
		// 20000 and up use f_res_sc after subtracting 20000.
		if(lres_id < 10000){
			resDir ="data/f_res_img";
		}else if(lres_id < 20000){
			lres_id -= 10000;
			resDir ="data/f_res_ani";
		}else{
			lres_id -= 20000;
			resDir ="data/f_res_sc";
		}
		int fileNum = lres_id / 200;
		int line = lres_id % 200;
		resDir = resDir + "_" + fileNum + ".bin";
		resDir = ClbUtil.DirectoryCombine_FullPath(resDir);
		String aStr;
		// The chosen line holds a relative path to the real data file. A missing list file or a
		// line past the last newline gives null, which is returned before any second read.
		aStr = getFileLineString(resDir, line);
		if(aStr == null)	return null;
		// The relative path from the list is expanded the same way as the list path before the
		// data file is read.
		resDir = ClbUtil.DirectoryCombine_FullPath(aStr);
		data = ClbFile.Read(resDir);
		return data;
	}

	/**sound Data Load*/
	public static byte[] LoadData_Sound(int sound_id)
	{ 
		byte[] data = null;
		String resDir;

		// Sound ids index f_soundlist directly, with no split into files of 200 lines, so sound_id
		// is the 0-based line number.
		resDir = ClbUtil.DirectoryCombine_FullPath("data/f_soundlist");
		// The returned line is a relative path to the sound data, and it goes through the same
		// full-path expansion before being read.
		resDir = getFileLineString(resDir, sound_id);
		resDir = ClbUtil.DirectoryCombine_FullPath(resDir);	
		data = ClbFile.Read(resDir);
		
		return data;
	}

	public static byte[] LoadData_RegFile(int lres_id)
	{ 
		byte[] data = null;
		String resDir;
		int fileNum = lres_id / 200;
		int line = lres_id % 200;
		resDir = "data/f_filelist_" + fileNum + ".bin";
		resDir = ClbUtil.DirectoryCombine_FullPath(resDir);
		String aStr;
		aStr = getFileLineString(resDir, line);
		resDir = ClbUtil.DirectoryCombine_FullPath(aStr);
		data = ClbFile.Read(resDir);
		return data;
	}


	public static int LoadPopupString(byte[] tmpString, int resId)
	{
		int ret = 0;
		
		return ret;
	}


	/**
	 * Resolves lres_id through the f_filelist lists like LoadData_RegFile, then returns one
	 * 0-based line of the named file instead of its bytes. ReadBinary_StringText calls this for
	 * strings kept in separate files, so parsing text objects can read files.
	 */
	public static String LoadStringLine_RegFile(int lres_id, int line)
	{ 
		String resDir;
		int fileNum = lres_id / 200;
		int id = lres_id % 200;
		resDir = "data/f_filelist_" + fileNum + ".bin";
		resDir = ClbUtil.DirectoryCombine_FullPath(resDir);
		String aStr;
		aStr = getFileLineString(resDir, id);
		resDir = ClbUtil.DirectoryCombine_FullPath(aStr);
		return getFileLineString(resDir, line);
	}


	/**
	 * Returns the relative path that f_filelist_(id / 200) lists on line id % 200, without
	 * expanding it; the String overload of openStringFile expands it before reading. Returns null
	 * when the list or the line is missing.
	 */
	public static String GetFileStringByResourceId(int resource_id)	
	{ 
		String ret=null;
		int sectionNum = resource_id / 200;
		int line = resource_id % 200;

		ret = "data/f_filelist_" + sectionNum + ".bin";	
		ret = ClbUtil.DirectoryCombine_FullPath(ret);
		ret = getFileLineString(ret, line);
		return ret;
	}
											
	
	/**
	 * Lookup only: returns the resource cached under resource_id in a_hash, or null when a_hash is
	 * null or holds nothing under that id. It never loads a file.
	 */
	public static myViewRes CheckLoad_MyViewResourceById(int resource_id, ClbHash a_hash)	
	{ 
		if( a_hash == null )	return null;

		Object tmpO = a_hash.Find(resource_id);
		if(tmpO != null)
		{		
	
			return (myViewRes)tmpO;
			
		}
		return null;
	}
	/**
	 * Same lookup, against the shared ResourceManager.imgResHashTable.
	 */
	public static myViewRes CheckLoad_MyViewResourceById(int resource_id) 
	{ 
		Object tmpO = ResourceManager.imgResHashTable.Find(resource_id);
		if(tmpO != null)
		{
			return (myViewRes)tmpO;
		}
		return null;
	}
	
	
	

	
	/**
	 * Loads or reuses a resource through the shared table, which is both searched and filled.
	 */
	public static myViewRes CreateMyViewResource(int resource_id) 
	{ 
		return( CreateMyViewResource(resource_id, ResourceManager.imgResHashTable) );
	}
	/**
	 * Searches a_hash with Find_Indexing first and returns any hit unchanged; otherwise it reads
	 * the file and builds the resource. The builders called here register the new resource in
	 * ResourceManager.imgResHashTable whichever hash was passed, so when a_hash is a different
	 * table, later lookups in a_hash still miss.
	 */
	public static myViewRes CreateMyViewResource(int resource_id, ClbHash a_hash)	
	{ 

		myViewRes res;
		if( a_hash != null )
		{
			Object tmpO = a_hash.Find_Indexing( resource_id );
			if(tmpO != null)
			{		
				return (myViewRes)tmpO;
			}
		}
	
		byte data[] = LoadData_ViewRes(resource_id);
		
		if(data==null)	return null;
	
		// The first byte of the data file selects the builder: 0 builds an image, 1 an animation
		// container, and any other value a standing-character set.
		if(data[0]==0)
		{
			// Mode 1 becomes image mask 1, so only the first image of a multi-image record is
			// decoded.
			res = (myViewRes)CreateImage_MemId(data, 0, 1, 0, resource_id);
	
		}else if(data[0] == 1){
			res = (myViewRes)CreateAniContainer_MemId(data, 0, resource_id, ResourceManager.imgResHashTable);
	
		}else{
			res = (myViewRes)CreateStandingCharacter_MemId(data, 0, resource_id, ResourceManager.imgResHashTable);
				
		}
		return res;
	}

	/**
	 * Works like the two-argument form, but imgCntIf is passed on as the image mode (the bit mask
	 * of images to decode) and imgSelIf as Plan, and each builder registers in a_hash. A null
	 * a_hash skips the lookup and leaves the result uncached.
	 */
	public static myViewRes CreateMyViewResource(int resource_id, ClbHash a_hash, int imgCntIf, int imgSelIf)
	{ 

		myViewRes res;
		if( a_hash != null )
		{
			Object tmpO = a_hash.Find_Indexing( resource_id );
			if(tmpO != null)
			{		
	
				return (myViewRes)tmpO;
				
			}
		}
	

		byte data[] = LoadData_ViewRes(resource_id);
		
		if(data==null)	return null;
	
		if(data[0]==0)
		{
			res = (myViewRes)CreateImage_MemId(data, 0, imgCntIf, imgSelIf, resource_id, a_hash);
	
		}else if(data[0] == 1){
			res = (myViewRes)CreateAniContainer_MemId(data, 0, resource_id, a_hash);
	
		}else{
			res = (myViewRes)CreateStandingCharacter_MemId(data, 0, resource_id, a_hash);
				
		}
		return res;
	}

	/**
	 * Removes the resource from the shared table by its short id and returns what ClbHash.Remove
	 * reports; a null resource gives false.
	 */
	public static boolean DeleteMyViewResource(myViewRes resource)
	{ 
		if(resource == null)	return false;
		return ResourceManager.imgResHashTable.Remove(resource.id);
	}
	
	/**
	 * Same removal from a_hash, which must not be null.
	 */
	public static boolean DeleteMyViewResource(myViewRes resource, ClbHash a_hash)	
	{ 
		if(resource == null)	return false;
		return a_hash.Remove(resource.id);
	}
	
	
	/**
	 * Derives the hash key by parsing the object's string form as a decimal int, so an Integer key
	 * 405 yields 405 and any non-numeric text throws NumberFormatException.
	 */
	public static int ViewResHashFunc(Object obj)	
	{
		return Integer.parseInt(obj.toString());
	}
	
	/**
	 * Chooses the release routine from res_kind as the builders set it: 0 for an image, 1 for an
	 * animation container, any other value for a standing character. Each routine removes the
	 * object from the shared table.
	 */
	public static void ViewResHashDelete(Object obj)	
	{
		if(obj == null)	return;
		if(((myViewRes)obj).res_kind == 0)
		{
			DeleteImage( (myImage)obj );
		}else if(((myViewRes)obj).res_kind == 1){
			DeleteAniContainer( (AniContainer)obj, ResourceManager.imgResHashTable );
		}else{
			DeleteStandingCharacter( (StandingChara)obj, ResourceManager.imgResHashTable );
		}
	}
		
	/**
	 * Variant that clears the object's parts with the ResourceDelete_ methods instead of removing
	 * the object, using a_hash for the sub-resources they drop.
	 */
	public static void ViewResHashDelete(Object obj, ClbHash a_hash)	
	{
		if(obj == null)	return;
		if(((myViewRes)obj).res_kind == 0)
		{
			ResourceDelete_Image( (myImage)obj, a_hash );
		}else if(((myViewRes)obj).res_kind == 1){
			ResourceDelete_AniContainer( (AniContainer)obj, a_hash );
		}else{
			ResourceDelete_StandingChara( (StandingChara)obj, a_hash );
		}
	}
	
		
	/**
	 * Always goes through the shared table. A cached entry with this id is cast to StandingChara,
	 * so an entry of another kind under the same id throws ClassCastException.
	 */
	public static StandingChara CreateStandingCharacter(int resource_id)	
	{ 
		Object tmpO =  ResourceManager.imgResHashTable.Find_Indexing( resource_id );
		if(tmpO != null)
			return (StandingChara)tmpO;
		
		
		byte data[] = LoadData_ViewRes(resource_id);
		
		if(data==null)	return null;
	
		return CreateStandingCharacter_MemId(data, 0, resource_id, ResourceManager.imgResHashTable);
	}

	/**
	 * With a null a_hash the lookup is skipped, and the new set is built without being registered
	 * or linked to its character.
	 */
	public static StandingChara CreateStandingCharacter(int resource_id, ClbHash a_hash)
	{ 
		if( a_hash != null)
		{
			Object tmpO =  a_hash.Find_Indexing( resource_id );
			if(tmpO != null)
			{
				return (StandingChara)tmpO;
			}
		}
			
	
		byte data[] = LoadData_ViewRes(resource_id);
		
		if(data==null)	return null;
	
		return CreateStandingCharacter_MemId(data, 0, resource_id, a_hash);
	}


	
			
	/**
	 * Removes the set from hash by its id. hash must not be null, and a null a_stand returns false
	 * without touching hash.
	 */
	public static boolean DeleteStandingCharacter(StandingChara a_stand, ClbHash hash)	
	{ 
		if( a_stand == null)	return false;
		
		return hash.Remove( a_stand.id);
	}

	/**
	 * Releases a standing-character set's parts; a_stand must not be null. Each sub-resource
	 * listed in the three resource groups is removed from hash by its own id, every array is
	 * dropped, and the owning character's record loses its resource id and data before true is
	 * returned.
	 */
	public static boolean ResourceDelete_StandingChara(StandingChara a_stand, ClbHash hash)	
	{ 
		int i, ii;	
	
		if(a_stand.resList != null)
		{
		    // Three groups, matching the three resource groups CreateStandingCharacter_MemId
		    // reads; a group with no entries has a null list and is skipped.
		    for(i=0; i<3; i++)
		    {
				if(a_stand.resList[i]==null)	continue;
				
				for(ii=0; ii<a_stand.resCount[i]; ii++)
			    {
					if(a_stand.resList[i][ii] == null)	continue;
						
					hash.Remove(a_stand.resList[i][ii].id);	
					a_stand.resList[i][ii] = null;
			    }
				a_stand.resList[i] = null;
		    }
		    a_stand.resList = null;
		}

		a_stand.wrapList = null;
		a_stand.layer_kind_array = null;
		a_stand.resCount = null;
		a_stand.res_id_List = null;
		a_stand.res_end_frame = null;
		a_stand.res_use_idx = null;

		// The character is looked up by cha_index for each access; when it exists, char_res_id is
		// set to 0 and charData to null, so it no longer refers to this set.
		if(CharacterManager.GetGameCharByIndex(a_stand.cha_index) != null)
		{
			CharacterManager.GetGameCharByIndex(a_stand.cha_index).char_res_id = 0;
			CharacterManager.GetGameCharByIndex(a_stand.cha_index).charData = null;
		}
		
		return true;
	}
		
				
	/**
	 * Builds a standing-character set from buffer at offset. The data holds three header bytes,
	 * eight count bytes, three resource groups, then a run of key-object records for each motion
	 * and each present layer. Returns null when the buffer is null or resource_id belongs to no
	 * character; with a non-null a_hash the set is cached and attached to its character.
	 */
	public static StandingChara CreateStandingCharacter_MemId(byte[] buffer, int offset, int resource_id, ClbHash a_hash)
	{									
		int i, ii, iii;
		int pos = offset;
		int l;
		byte layer_kind;
		byte key_cnt;
		byte obj_kind;
		AniKeyObj_Base[][][] aniKeyObj;

		StandingChara a_stand;

		// Zeroed first, so the early returns leave a size of 0.
		size_CreateStandingCharacter_MemId = 0;

		if(buffer == null)
			return null;

		// The character must be found before anything is read; an id with no character returns
		// null and consumes nothing.
		int charIndex = CharacterManager.CharacterIndexByResourceId(resource_id);
		if(charIndex < 0)
			return null;

		a_stand = new StandingChara(charIndex, resource_id);

		// Skips the three-byte header; the first of these bytes is the kind value that
		// CreateMyViewResource already tested.
		pos += 3;
	
		// Eight counts in a fixed order: motions, cloth, face, accessory, effect, base, between
		// and after-face. They are signed bytes, so values above 127 come out negative.
		a_stand.cnt_motion = buffer[pos++];
		a_stand.cnt_cloth = buffer[pos++];
		a_stand.cnt_face = buffer[pos++];
		a_stand.cnt_accesory = buffer[pos++]; 
	    a_stand.cnt_effect = buffer[pos++];
	    a_stand.cnt_Base = buffer[pos++];
	    a_stand.cnt_Between = buffer[pos++];
	    a_stand.cnt_AfterFace = buffer[pos++];
	    
		// One row per motion; each row is sized once the number of present layers is known.
		aniKeyObj = new AniKeyObj_Base[a_stand.cnt_motion][][];
		
		// layer kinds: 0 base, 1 body, 2 between, 3 face, 4 after face, 5 accessory, 6 effect
		l = 0;
		// Only layers with a nonzero count get a slot, in the fixed order below, and the array is
		// written without being allocated here, so StandingChara must supply it with room for
		// seven. For example, base 1, cloth 2, face 1 and all others 0 give layer_kind_array [0,
		// 1, 3] and a count of 3.
		if(a_stand.cnt_Base > 0)		{
			a_stand.layer_kind_array[l++] = 0;
	    }
		if(a_stand.cnt_cloth > 0)
	    {
			a_stand.layer_kind_array[l++] = 1;
	    }
		if(a_stand.cnt_Between > 0)	
	    {
			a_stand.layer_kind_array[l++] = 2;
	    }
		if(a_stand.cnt_face > 0)	
	    {
			a_stand.layer_kind_array[l++] = 3;
	    }
		if(a_stand.cnt_AfterFace > 0)		
	    {
			a_stand.layer_kind_array[l++] = 4;
	    }
		if(a_stand.cnt_accesory > 0)		
	    {
			a_stand.layer_kind_array[l++] = 5;
	    }
		if(a_stand.cnt_effect > 0)		
	    {
			a_stand.layer_kind_array[l++] = 6;
	    }
		
		// Number of slots filled above, from 0 to 7; it bounds every later per-layer loop.
		a_stand.layer_kind_count = (byte)l;
		
		for(i=0; i<a_stand.cnt_motion; i++)
	    {
			aniKeyObj[i] =  new AniKeyObj_Base[a_stand.layer_kind_count][];	
	    }
		
	    // Each of the three groups starts with a count byte followed by six bytes per entry (id,
	    // end frame and use index as shorts), so a group of 2 takes 13 bytes. resCount and the
	    // group arrays are indexed here without allocation, so the constructor must supply them.
	    for(i=0; i<3; i++)
	    {
			a_stand.resCount[i] = buffer[pos++];
	    	
			// A zero count leaves that group's lists null, which ResourceDelete_StandingChara
			// checks before walking them.
			if((a_stand.resCount[i] != 0))
	        {
				a_stand.resList[i] = new myViewRes[(int)(a_stand.resCount[i])];	
				a_stand.res_id_List[i] = new short[(int)(a_stand.resCount[i])];	
				a_stand.res_end_frame[i]= new short [(int)(a_stand.resCount[i])];
				a_stand.res_use_idx[i] =  new short[(int)(a_stand.resCount[i])];
				
				for(ii=0; ii<a_stand.resCount[i]; ii++)
			    {
					a_stand.res_id_List[i][ii] = ClbUtil.readShort(buffer, pos);
					pos += 2;
			        a_stand.res_end_frame[i][ii] = ClbUtil.readShort(buffer, pos);
			        pos += 2;
			        a_stand.res_use_idx[i][ii] = ClbUtil.readShort(buffer, pos);
			        pos += 2;
			    }
			}
	    }
	    
		// This holds the per-layer object count taken from the layer's own counter, so every
		// motion stores the same number of records for a given layer. With 2 motions, base 1 and
		// cloth 2, six top-level records follow.
		byte motion = 0;
	    for(i=0; i<a_stand.cnt_motion; i++)
	    {
			for(l=0; l<a_stand.layer_kind_count; l++)
			{
				layer_kind =(byte)a_stand.layer_kind_array[l];
		        switch(layer_kind)
		        {
					case 0:
							motion = a_stand.cnt_Base;
							break;

				    case 1:
				    	motion = a_stand.cnt_cloth;	
				    	break;
				    	
					case 2:
						motion = a_stand.cnt_Between;
						break;

				    case 3:
				    	motion = a_stand.cnt_face;
				        break;

		        	case 4:
		        		motion = a_stand.cnt_AfterFace;
		        		break;

		        	case 5:
		        		motion = a_stand.cnt_accesory;
		        		break;

					case 6:
						motion = a_stand.cnt_effect;
						break;
		        }
		        aniKeyObj[i][l] = new AniKeyObj_Base[motion];
		        
		        for(ii=0; ii<motion; ii++)
				{	
					// Each record is followed by one byte giving how many child records come after
					// it.
					aniKeyObj[i][l][ii] = ReadBinary_AniKeyObj_Base(buffer, pos);
	
					// The record's length, taken from the shared size field, locates the count
					// byte, and the position moves one past it.
					int end = pos+size_ReadBinary_AniKeyObj_Base;
					pos = end+1;	
					key_cnt = buffer[end];
		
					obj_kind = aniKeyObj[i][l][ii].obj_kind;
					AniKeyObj_Base[] nextList = null;

					// Only the wrap kinds 0, 9, 10, 22 and 23 receive children. For any other kind
					// the count byte is consumed but no child records are read, so the data must
					// store 0 there to keep the position aligned.
					switch(obj_kind)
					{
					case 0:
					{
						AniKeyObj_Wrap_Base aniKeyObjB = (AniKeyObj_Wrap_Base) aniKeyObj[i][l][ii];
						aniKeyObjB.partListCount = (byte)key_cnt;
						if(key_cnt != 0)
						{
							aniKeyObjB.partList = new AniKeyObj_Base[(int)key_cnt];	
							nextList = aniKeyObjB.partList;
						}
						break;
					}

					case 22:
					{ 
						AniKeyObj_Wrap aniKeyObjW = (AniKeyObj_Wrap) aniKeyObj[i][l][ii];
						aniKeyObjW.partListCount = (byte)key_cnt;
						if(key_cnt != 0)
						{
							aniKeyObjW.partList = new AniKeyObj_Base[(int)key_cnt]; 
							nextList = aniKeyObjW.partList;				
						}
						break;
					}

					case 9:
					{
						
						AniKeyObj_Wrap_Simp aniKeyObjS = (AniKeyObj_Wrap_Simp) aniKeyObj[i][l][ii];
						aniKeyObjS.partListCount = (byte)key_cnt;
						if(key_cnt != 0)
						{
							aniKeyObjS.partList = new AniKeyObj_Base[(int)key_cnt];	
							nextList = aniKeyObjS.partList;
						}
						break;
					}

					case 10:
					{
							
						AniKeyObj_Wrap_Simp_Ex aniKeyObjSE = (AniKeyObj_Wrap_Simp_Ex) aniKeyObj[i][l][ii];
						aniKeyObjSE.partListCount = (byte)key_cnt;
						if(key_cnt != 0)
						{
							aniKeyObjSE.partList = new AniKeyObj_Base[(int)key_cnt];
							nextList = aniKeyObjSE.partList;
						}
						break;
					}

					case 23:
					{
							
						AniKeyObj_Wrap_Ex aniKeyObjE = (AniKeyObj_Wrap_Ex) aniKeyObj[i][l][ii];
						aniKeyObjE.partListCount = (byte)key_cnt;
						if(key_cnt != 0)
						{
							aniKeyObjE.partList = new AniKeyObj_Base[(int)key_cnt];	
							nextList = aniKeyObjE.partList;
						}
						break;
					}
					}//switch(obj_kind)
					
					// Children are stored back to back right after the count byte and are read
					// with the same record reader; they carry no child count of their own.
					if(nextList != null)
					{
						for(iii=0; iii<key_cnt; iii++)
						{
							
							nextList[iii] = ReadBinary_AniKeyObj_Base(buffer,pos);
							pos += size_ReadBinary_AniKeyObj_Base;
						}
					}
				}
	

	   		}
	    }
		

		// Total length from offset, for callers that parse several sets from one buffer.
		size_CreateStandingCharacter_MemId = pos-offset;				
	
		a_stand.wrapList = aniKeyObj;
		
		// Only the low 16 bits of resource_id are kept; res_kind 2 marks the object for
		// ViewResHashDelete.
		a_stand.id = (short)resource_id;
		a_stand.res_kind = 2;
	
		// Registration happens only with a hash: the set is inserted under resource_id, and the
		// character is given both the set and the id, which ResourceDelete_StandingChara later
		// resets.
		if(a_hash != null)
		{
			a_hash.Insert(resource_id, a_stand); 
			CharacterManager.SetSC(charIndex, a_stand);
			CharacterManager.SetResourceId(charIndex, resource_id);
		}
	
		return  a_stand;
	}



	/**
	 * Shared-table form: returns a cached entry cast to AniContainer, or loads, parses and
	 * registers a new one.
	 */
	public static AniContainer CreateAniContainer(int resource_id) 
	{ 
		Object tmpO = ResourceManager.imgResHashTable.Find_Indexing(resource_id);
		if(tmpO != null)
		{		
			return (AniContainer)tmpO;
		}
		byte data[] = LoadData_ViewRes(resource_id);
		
		if(data==null)	return null;
	
		return CreateAniContainer_MemId(data, 0, resource_id, ResourceManager.imgResHashTable);
	}


/**
 * Same as above with a caller-chosen hash; a null a_hash builds the container without caching it.
 */
public static AniContainer CreateAniContainer(int resource_id, ClbHash a_hash)
{ 
	if( a_hash != null )
	{
		Object tmpO = a_hash.Find_Indexing(resource_id);
		if(tmpO != null)
		{		
			return (AniContainer)tmpO;
		}
	}
	byte data[] = LoadData_ViewRes(resource_id);
	
	if(data==null)	return null;

	return CreateAniContainer_MemId(data, 0, resource_id, a_hash);
}

	

	
		
	/**
	 * Removes the container from a_hash by its id; a_hash must not be null.
	 */
	public static boolean DeleteAniContainer(AniContainer ani, ClbHash a_hash)	
	{ 
		if(ani == null)	return false;
		
		return a_hash.Remove(ani.id);
	}



	/**
	 * Clears an animation container's parts. Each listed sub-resource is removed from a_hash by
	 * its id, so a_hash must be non-null whenever the container has resources. The root record,
	 * wrap records, camera records and resource arrays are then dropped, and false is returned
	 * only for a null container.
	 */
	public static boolean ResourceDelete_AniContainer(AniContainer ani, ClbHash a_hash)	
	{ 
		int i,ii, iii;
		AniKeyObj_Base[] tmpAko=null;
		
		if( ani == null)	return false;
		
		
		if(ani.resCount > 0)
		{
			if(ani.resList_mid != null)
			{
			    for(i=0; i<ani.resCount; i++)
			    {
					if( ani.resList_mid[i] == null)	continue;
									
					a_hash.Remove(ani.resList_mid[i].id);
					ani.resList_mid[i] = null;
			    }
			    ani.resList_mid = null;	
			}
		}
		

		ani.aniObj = null;
	
		// Wrap records are cleared entry by entry, then the list itself is dropped; this part does
		// not touch a_hash.
		if(	ani.wrapList_mid2 != null )
		{	
			if (ani.wrapCount > 0)
		    {
		    	for(ii=0; ii<ani.wrapCount; ii++)
		        {	
					int obj_kind = ani.wrapList_mid2[ii].obj_kind; 	
					switch ( obj_kind )				
		        	{
			        case 0:
			        {
						  AniKeyObj_Wrap_Base aniKeyObjBB = (AniKeyObj_Wrap_Base)ani.wrapList_mid2[ii];
			        	  tmpAko = aniKeyObjBB.partList;
			        }
			        break;

			        case 22:
			        {
			        	  AniKeyObj_Wrap aniKeyObjW = (AniKeyObj_Wrap)ani.wrapList_mid2[ii];
			        	  tmpAko = aniKeyObjW.partList;
			        }
			        break;
			        case 9:
			        {
						AniKeyObj_Wrap_Simp aniKeyObjS = (AniKeyObj_Wrap_Simp)ani.wrapList_mid2[ii];
						tmpAko = aniKeyObjS.partList;
			        }
			        break;

			        case 10:
			        {							
						AniKeyObj_Wrap_Simp_Ex aniKeyObjSE = (AniKeyObj_Wrap_Simp_Ex)ani.wrapList_mid2[ii];
						tmpAko = aniKeyObjSE.partList;
			        }
			        break;

			        case 23:
			        {
				        AniKeyObj_Wrap_Ex aniKeyObjE= (AniKeyObj_Wrap_Ex)ani.wrapList_mid2[ii];
				        tmpAko = aniKeyObjE.partList;
			        }
			        break;
			        
			        }

					if(tmpAko != null)
			        {
			            tmpAko =null;	
			        }
						
					if(ani.wrapList_mid2[ii] != null)
				    {
						ani.wrapList_mid2[ii] = null;	
				    }					
					
				}
		    	ani.wrapList_mid2 = null;
		    }		
		}
	

		// Camera records hold no hash entries, so they are only dereferenced.
		if(ani.cameraListCount > 0)
	    {
			for(iii=0; iii<ani.cameraListCount; iii++)
	        {	
				if(ani.cameraList[iii] == null)	continue;
				
				ani.cameraList[iii] = null;
	        }
			ani.cameraList = null;	
	    }
		
		
		ani.res_id_List = null;
		ani.res_end_frame = null;
		ani.res_use_idx = null;

		return true;
		
	}



	
	/**
	 * Parses an animation container at offset. The data holds three header bytes, a resource count
	 * with six bytes per resource, and the root key record. Then come a wrap count with each wrap
	 * record followed by its child count and children, and finally a camera count and camera
	 * records. The container is inserted into a_hash when one is given.
	 */
	public static AniContainer CreateAniContainer_MemId(byte[] buffer, int offset, int resource_id, ClbHash a_hash) 
	{												

		int ii, iii;
		int pos = offset;
		byte key_cnt;
		AniContainer ani;
		
		size_CreateAniContainer_MemId = 0;
	
		if(buffer == null)	return null;

		ani = new AniContainer();
	
		// The first of the three skipped bytes is the kind value 1 tested by CreateMyViewResource.
		pos += 3;
	    

	    // Signed byte; zero or a negative value means no resources and leaves the resource arrays
	    // null.
	    ani.resCount = buffer[pos++];
		
		
		if(ani.resCount > 0)
	    {
			ani.resList_mid = new myViewRes[(int)(ani.resCount)];	
	    	ani.res_id_List = new short[(int)(ani.resCount)];	
	    	ani.res_end_frame = new short[(int)(ani.resCount)];
	    	ani.res_use_idx = new short[(int)(ani.resCount)];	    	
	    	
	    	// Each resource entry is three shorts (id, end frame and use index), six bytes in all.
	    	for(ii=0; ii<ani.resCount; ii++)
	        {	
	    		ani.res_id_List[ii] = ClbUtil.readShort(buffer, pos);
	    		pos += 2;
	    		ani.res_end_frame[ii] = ClbUtil.readShort(buffer, pos);
	    		pos += 2;
	    		ani.res_use_idx[ii] = ClbUtil.readShort(buffer, pos);
	    		pos += 2;
	        }
	    }

		// The root record sits right after the resource table and is read with the same reader as
		// every other record.
		ani.aniObj = ReadBinary_AniKeyObj_Base(buffer, pos);

		pos += size_ReadBinary_AniKeyObj_Base;
		// As in the standing-character format, a wrap record's child count is one byte placed
		// right after the record.
		ani.wrapCount = buffer[pos++]; 

		if(ani.wrapCount > 0)
	    {
			ani.wrapList_mid2 = new AniKeyObj_Base[(int)(ani.wrapCount)];
	    	for(ii=0; ii<ani.wrapCount; ii++)
	        {
				ani.wrapList_mid2[ii] = ReadBinary_AniKeyObj_Base(buffer, pos);
				pos += size_ReadBinary_AniKeyObj_Base;

				key_cnt = buffer[pos++];
				
				int obj_kind = ani.wrapList_mid2[ii].obj_kind;
				AniKeyObj_Base[] nextList = null;

				// Only the wrap kinds 0, 9, 10, 22 and 23 take children; for other kinds the count
				// byte is skipped and no children are read.
				switch(obj_kind)
					{
					case 0:
					{
						AniKeyObj_Wrap_Base aniKeyObjWb = (AniKeyObj_Wrap_Base) ani.wrapList_mid2[ii];
						aniKeyObjWb.partListCount = (byte)key_cnt;
						if(key_cnt != 0)
						{
							aniKeyObjWb.partList = new AniKeyObj_Base[(int)key_cnt];	
							nextList = aniKeyObjWb.partList;
						}
						break;
					}

					case 22:
					{ 
						AniKeyObj_Wrap aniKeyObjW = (AniKeyObj_Wrap) ani.wrapList_mid2[ii];
						aniKeyObjW.partListCount = (byte)key_cnt;
						if(key_cnt != 0)
						{
							aniKeyObjW.partList = new AniKeyObj_Base[(int)key_cnt]; 
							nextList = aniKeyObjW.partList;				
						}
						break;
					}

					case 9:
					{
						
						AniKeyObj_Wrap_Simp aniKeyObjS = (AniKeyObj_Wrap_Simp) ani.wrapList_mid2[ii];
						aniKeyObjS.partListCount = (byte)key_cnt;
						if(key_cnt != 0)
						{
							aniKeyObjS.partList = new AniKeyObj_Base[(int)key_cnt];	
							nextList = aniKeyObjS.partList;
						}
						break;
					}

					case 10:
					{
							
						AniKeyObj_Wrap_Simp_Ex aniKeyObjSE = (AniKeyObj_Wrap_Simp_Ex) ani.wrapList_mid2[ii];
						aniKeyObjSE.partListCount = (byte)key_cnt;
						if(key_cnt != 0)
						{
							aniKeyObjSE.partList = new AniKeyObj_Base[(int)key_cnt];
							nextList = aniKeyObjSE.partList;
						}
						break;
					}

					case 23:
					{
							
						AniKeyObj_Wrap_Ex aniKeyObjE = (AniKeyObj_Wrap_Ex) ani.wrapList_mid2[ii];
						aniKeyObjE.partListCount = (byte)key_cnt;
						if(key_cnt != 0)
						{
							aniKeyObjE.partList = new AniKeyObj_Base[(int)key_cnt];	
							nextList = aniKeyObjE.partList;
						}
						break;
					}
					}//switch(obj_kind)
					
					if(nextList != null)
					{
						for(iii=0; iii<key_cnt; iii++)
						{							
							nextList[iii] = ReadBinary_AniKeyObj_Base(buffer,pos);
							pos += size_ReadBinary_AniKeyObj_Base;
						}
					}

	       }
	    } 
	    
	    
		// Camera records follow the wrap block as plain records with no child counts.
		ani.cameraListCount = buffer[pos++]; 
		
	    if(ani.cameraListCount > 0)
	    {

			ani.cameraList = new AniKeyObj_Base[(int)(ani.cameraListCount)];
	        for(iii=0; iii<ani.cameraListCount; iii++)
	        {
	        	ani.cameraList[iii] = ReadBinary_AniKeyObj_Base(buffer,pos);
	
				pos += size_ReadBinary_AniKeyObj_Base;
	        }
	    }

	
		// Length from offset, kept in the shared size field.
		size_CreateAniContainer_MemId = pos-offset;				
		
		ani.id = (short)resource_id;
		ani.res_kind = 1;
		
		// The id is stored as a short, and res_kind 1 marks the container for ViewResHashDelete;
		// caching happens only with a non-null a_hash.
		if(a_hash != null)
		{	
			a_hash.Insert(resource_id, ani);
		}
		return ani;
	}
		


	    
	/**
	 * Reads one key-object record. It holds a kind byte, start and end keys, a header whose layout
	 * depends on whether the kind is below 22, and kind-specific fields. Then come AniList tracks,
	 * a calc-bit short for kinds 9 and up, link entries and, for text kinds, a string list. The
	 * kind byte picks the concrete class, and the record's length is left in
	 * size_ReadBinary_AniKeyObj_Base.
	 */
	public static AniKeyObj_Base ReadBinary_AniKeyObj_Base(byte[] buffer,int offset)	
	{
		int pos = offset;

		int i;
		int obj_kind;

		// Zeroed first, so a null buffer leaves a length of 0.
		size_ReadBinary_AniKeyObj_Base = 0;

		AniKeyObj_Base aniKeyObj = null ;

		if(buffer == null)	return null;
                

		
		// Kinds 0 to 37 each map to one class; kinds 0 to 21 are the compact forms and 22 to 37
		// the full AniKeyObj forms.
		obj_kind = buffer[pos++];

		switch(obj_kind)
		{
			case 0:
				aniKeyObj = new AniKeyObj_Wrap_Base();
			break;	
		    case 1:
		    	aniKeyObj = new AniKeyObj_ViewRes_Base();
		        break;
		    case 2:
		        aniKeyObj = new AniKeyObj_ViewRes_Base_Clip();
		        break;		    
			case 3:
		        aniKeyObj = new AniKeyObj_Rect_Base();
		        break;
		    case 4:
		        aniKeyObj = new AniKeyObj_Poly_Base();
		        break;
		    case 5:
		        aniKeyObj = new AniKeyObj_Line_Base();
		        break;
		    case 6:
		        aniKeyObj = new AniKeyObj_Text_Base();
		        break;
		    case 7:
		        aniKeyObj = new AniKeyObj_Container_Base();
		        break;
		    case 8:
		        aniKeyObj = new AniKeyObj_Camera_Base();
		        break;
			case 9:
		    	aniKeyObj = new AniKeyObj_Wrap_Simp();
		        break;
		    case 10:
		        aniKeyObj = new AniKeyObj_Wrap_Simp_Ex();
		        break;
		    case 11:
		        aniKeyObj = new AniKeyObj_ViewRes_Simp();
		        break;
		    case 12:
		        aniKeyObj = new AniKeyObj_ViewRes_Simp_Clip();
		        break;
		    case 13:
		        aniKeyObj = new AniKeyObj_ViewRes_Simp_Ex();
		        break;
		    case 14:
		        aniKeyObj = new AniKeyObj_ViewRes_Simp_Ex_Clip();
		        break;
		    case 15:
		        aniKeyObj = new AniKeyObj_Rect_Simp();
		        break;
		    case 16:
		        aniKeyObj = new AniKeyObj_Poly_Simp();
		        break;
		    case 17:
		        aniKeyObj = new AniKeyObj_Line_Simp();
		        break;
		    case 18:
		        aniKeyObj = new AniKeyObj_Text_Simp();
		        break;
		    case 19:
		        aniKeyObj = new AniKeyObj_Container_Simp();
		        break;
		    case 20:
		        aniKeyObj = new AniKeyObj_Container_Simp_Ex();
		        break;
		    case 21:
		        aniKeyObj = new AniKeyObj_Camera_Simp();
		        break;
			case 22:
		    	aniKeyObj = new AniKeyObj_Wrap();
		        break;
		    case 23:
		        aniKeyObj = new AniKeyObj_Wrap_Ex();
		        break;
		    case 24:
		        aniKeyObj = new AniKeyObj_ViewRes();
		        break;
		    case 25:		        
		        aniKeyObj = new AniKeyObj_ViewRes_Clip();
		        break;
		    case 26:
		    	aniKeyObj = new AniKeyObj_ViewRes_Ex();
		        break;
		    case 27:
		    	aniKeyObj = new AniKeyObj_ViewRes_Ex_Clip();
		        break;
		    case 28:
		        aniKeyObj = new AniKeyObj_Rect();
		        break;
		    case 29:
		        aniKeyObj = new AniKeyObj_Rect_Ex();
		        break;
		    case 30:
		        aniKeyObj = new AniKeyObj_Poly();
		        break;
		    case 31:
		        aniKeyObj = new AniKeyObj_Poly_Ex();
		        break;
		    case 32:
		        aniKeyObj = new AniKeyObj_Line();
		        break;
		    case 33:
		        aniKeyObj = new AniKeyObj_Text();
		        break;
		    case 34:
		        aniKeyObj = new AniKeyObj_Text_Ex();
		        break;
		    case 35:
		        aniKeyObj = new AniKeyObj_Container();
		        break;
		    case 36:
		        aniKeyObj = new AniKeyObj_Container_Ex();
		        break;
		    case 37:
		        aniKeyObj = new AniKeyObj_Camera();
		        break;
		}// end switch(obj_kind)

		// Every kind starts with key_start and key_end as shorts.
		aniKeyObj.key_start = ClbUtil.readShort(buffer, pos);
		pos += 2;
		aniKeyObj.key_end = ClbUtil.readShort(buffer, pos);
		pos += 2;		
				
		
		// Compact header: x and y as ints, then anchor x and y as shorts, 12 bytes. A kind-0
		// record with no tracks or links takes 20 bytes: 1 for the kind, 4 for the keys, 12 for
		// the header, 1 for flip, 1 for the track count and 1 for the link count.
		if(obj_kind < 22)
		{
		   	aniKeyObj.pos_x = ClbUtil.readInt(buffer, pos);
			pos += 4;
	    	aniKeyObj.pos_y = ClbUtil.readInt(buffer, pos);
	    	pos += 4;
	    	aniKeyObj.anchor_x = ClbUtil.readShort(buffer, pos);
	    	pos += 2;
	    	aniKeyObj.anchor_y = ClbUtil.readShort(buffer, pos);
	    	pos += 2;

		    switch(obj_kind)
			{
		    	case 0:
		    	{
		    		AniKeyObj_Wrap_Base aniKeyObjWB = (AniKeyObj_Wrap_Base)aniKeyObj;
		    		aniKeyObjWB.flip = buffer[pos++];
		    		break;
		    	}
		    	case 1:
		    	{
		    		// Compact ViewRes tail: image index byte, part index short, palette, flip and
		    		// action bytes, then a pos_z int, 10 bytes in all; the clip variant adds four
		    		// clip shorts.
		    		AniKeyObj_ViewRes_Base aniKeyObjVB = (AniKeyObj_ViewRes_Base)aniKeyObj;
		    		aniKeyObjVB.img_index = buffer[pos++];
		    		aniKeyObjVB.partImg_index = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVB.pal_index = buffer[pos++];
		    		aniKeyObjVB.flip = buffer[pos++];
		    		aniKeyObjVB.action_index = buffer[pos++];
		    		aniKeyObjVB.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 2:
		    	{
		    		AniKeyObj_ViewRes_Base_Clip aniKeyObjVBC = (AniKeyObj_ViewRes_Base_Clip)aniKeyObj;
		    		aniKeyObjVBC.img_index = buffer[pos++];
		    		aniKeyObjVBC.partImg_index = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVBC.pal_index = buffer[pos++];
		    		aniKeyObjVBC.flip = buffer[pos++];
		    		aniKeyObjVBC.action_index = buffer[pos++];
		    		aniKeyObjVBC.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjVBC.clip_x = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVBC.clip_y = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVBC.clip_width = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVBC.clip_height = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		break;
		    	}
		    	case 3:
		    	{
		    		AniKeyObj_Rect_Base aniKeyObjRB = (AniKeyObj_Rect_Base)aniKeyObj;
		    		aniKeyObjRB.rect_kind = buffer[pos++];
		    		aniKeyObjRB.scale_x = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjRB.scale_y = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjRB.pixelop_kind = buffer[pos++];
		    		aniKeyObjRB.pixelop_value = buffer[pos++];
		    		aniKeyObjRB.pixelop_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjRB.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 4:
		    	{
		    		AniKeyObj_Poly_Base aniKeyObjPB = (AniKeyObj_Poly_Base)aniKeyObj;
		    		aniKeyObjPB.poly_kind = buffer[pos++];
		    		aniKeyObjPB.vertex_num = buffer[pos++];
		    		// Eight shorts (16 bytes) are always read, whatever vertex_num says, so vertex
		    		// must hold at least eight entries.
		    		for(i=0; i<8; i++)
		    		{
		    			aniKeyObjPB.vertex[i] = ClbUtil.readShort(buffer, pos);
		    			pos += 2;
		    		}
		    		aniKeyObjPB.pixelop_kind = buffer[pos++];
		    		aniKeyObjPB.pixelop_value = buffer[pos++];
		    		aniKeyObjPB.pixelop_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjPB.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 5:
		    	{
		    		AniKeyObj_Line_Base aniKeyObjLB = (AniKeyObj_Line_Base)aniKeyObj;
		    		aniKeyObjLB.sx = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjLB.sy = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjLB.ex = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjLB.ey = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjLB.pixelop_kind = buffer[pos++];
		    		aniKeyObjLB.pixelop_value = buffer[pos++];
		    		aniKeyObjLB.pixelop_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjLB.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 6:
		    	{
		    		AniKeyObj_Text_Base aniKeyObjTB = (AniKeyObj_Text_Base)aniKeyObj;
		    		aniKeyObjTB.pixelop_kind = buffer[pos++];
		    		aniKeyObjTB.pixelop_value = buffer[pos++];
		    		aniKeyObjTB.pixelop_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjTB.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 7:
		    	{
		    		AniKeyObj_Container_Base aniKeyObjCB = (AniKeyObj_Container_Base)aniKeyObj;
		    		aniKeyObjCB.action_index = buffer[pos++];
		    		break;
		    	}
		    	case 8:
		    	{
		    		AniKeyObj_Camera_Base aniKeyObjCaB = (AniKeyObj_Camera_Base)aniKeyObj;
		    		aniKeyObjCaB.visible = buffer[pos++];
		    		aniKeyObjCaB.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 9:
		    	{
		    		AniKeyObj_Wrap_Simp aniKeyObjWS = (AniKeyObj_Wrap_Simp)aniKeyObj;
		    		aniKeyObjWS.flip = buffer[pos++];
		    		break;
		    	}
		    	case 10:
		    	{
		    		AniKeyObj_Wrap_Simp_Ex aniKeyObjWSE = (AniKeyObj_Wrap_Simp_Ex)aniKeyObj;
		    		aniKeyObjWSE.flip = buffer[pos++];
		    		break;
		    	}
		    	case 11:
		    	{
		    		// Kinds 11 to 14 add an alpha index and a pixel kind, value and color, which
		    		// makes 17 bytes before any clip fields.
		    		AniKeyObj_ViewRes_Simp aniKeyObjVS = (AniKeyObj_ViewRes_Simp)aniKeyObj;
		    		aniKeyObjVS.img_index = buffer[pos++];
		    		aniKeyObjVS.partImg_index = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVS.pal_index = buffer[pos++];
		    		aniKeyObjVS.alpha_index = buffer[pos++];
		    		aniKeyObjVS.flip = buffer[pos++];
		    		aniKeyObjVS.pixel_kind = buffer[pos++];
		    		aniKeyObjVS.pixel_value = buffer[pos++];
		    		aniKeyObjVS.pixel_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjVS.action_index = buffer[pos++];
		    		aniKeyObjVS.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 12:
		    	{
		    		AniKeyObj_ViewRes_Simp_Clip aniKeyObjVSC = (AniKeyObj_ViewRes_Simp_Clip)aniKeyObj;
		    		aniKeyObjVSC.img_index = buffer[pos++];
		    		aniKeyObjVSC.partImg_index = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVSC.pal_index = buffer[pos++];
		    		aniKeyObjVSC.alpha_index = buffer[pos++];
		    		aniKeyObjVSC.flip = buffer[pos++];
		    		aniKeyObjVSC.pixel_kind = buffer[pos++];
		    		aniKeyObjVSC.pixel_value = buffer[pos++];
		    		aniKeyObjVSC.pixel_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjVSC.action_index = buffer[pos++];
		    		aniKeyObjVSC.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjVSC.clip_x = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVSC.clip_y = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVSC.clip_width = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVSC.clip_height = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		break;
		    	}
		    	case 13:
		    	{
		    		AniKeyObj_ViewRes_Simp_Ex aniKeyObjVSE = (AniKeyObj_ViewRes_Simp_Ex)aniKeyObj;
		    		aniKeyObjVSE.img_index = buffer[pos++];
		    		aniKeyObjVSE.partImg_index = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVSE.pal_index = buffer[pos++];
		    		aniKeyObjVSE.alpha_index = buffer[pos++];
		    		aniKeyObjVSE.flip = buffer[pos++];
		    		aniKeyObjVSE.pixel_kind = buffer[pos++];
		    		aniKeyObjVSE.pixel_value = buffer[pos++];
		    		aniKeyObjVSE.pixel_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjVSE.action_index = buffer[pos++];
		    		aniKeyObjVSE.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 14:
		    	{
		    		AniKeyObj_ViewRes_Simp_Ex_Clip aniKeyObjVSEC = (AniKeyObj_ViewRes_Simp_Ex_Clip)aniKeyObj;
		    		aniKeyObjVSEC.img_index = buffer[pos++];
		    		aniKeyObjVSEC.partImg_index = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVSEC.pal_index = buffer[pos++];
		    		aniKeyObjVSEC.alpha_index = buffer[pos++];
		    		aniKeyObjVSEC.flip = buffer[pos++];
		    		aniKeyObjVSEC.pixel_kind = buffer[pos++];
		    		aniKeyObjVSEC.pixel_value = buffer[pos++];
		    		aniKeyObjVSEC.pixel_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjVSEC.action_index = buffer[pos++];
		    		aniKeyObjVSEC.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjVSEC.clip_x = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVSEC.clip_y = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVSEC.clip_width = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVSEC.clip_height = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		break;
		    	}
		    	case 15:
		    	{
		    		AniKeyObj_Rect_Simp aniKeyObjRS = (AniKeyObj_Rect_Simp)aniKeyObj;
		    		aniKeyObjRS.res_kind = buffer[pos++];
		    		aniKeyObjRS.scale_x = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjRS.scale_y = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjRS.pixelop_kind = buffer[pos++];
		    		aniKeyObjRS.pixelop_value = buffer[pos++];
		    		aniKeyObjRS.pixelop_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjRS.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 16:
		    	{
		    		AniKeyObj_Poly_Simp aniKeyObjPS = (AniKeyObj_Poly_Simp)aniKeyObj;
		    		aniKeyObjPS.res_kind = buffer[pos++];
		    		aniKeyObjPS.vertex_num = buffer[pos++];
		    		for(i=0; i<8; i++)
		    		{
		    			aniKeyObjPS.vertex[i] = ClbUtil.readShort(buffer, pos);
		    			pos += 2;
		    		}
		    		aniKeyObjPS.pixelop_kind = buffer[pos++];
		    		aniKeyObjPS.pixelop_value = buffer[pos++];
		    		aniKeyObjPS.pixelop_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjPS.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 17:
		    	{
		    		AniKeyObj_Line_Simp aniKeyObjLS = (AniKeyObj_Line_Simp)aniKeyObj;
		    		aniKeyObjLS.sx = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjLS.sy = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjLS.ex = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjLS.ey = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjLS.pixelop_kind = buffer[pos++];
		    		aniKeyObjLS.pixelop_value = buffer[pos++];
		    		aniKeyObjLS.pixelop_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjLS.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 18:
		    	{
		    		AniKeyObj_Text_Simp aniKeyObjTS = (AniKeyObj_Text_Simp)aniKeyObj;
		    		aniKeyObjTS.textIndex = buffer[pos++];
		    		aniKeyObjTS.pixelop_kind = buffer[pos++];
		    		aniKeyObjTS.pixelop_value = buffer[pos++];
		    		aniKeyObjTS.pixelop_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjTS.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 19:
		    	{
		    		AniKeyObj_Container_Simp aniKeyObjCS = (AniKeyObj_Container_Simp)aniKeyObj;
		    		aniKeyObjCS.action_index = buffer[pos++];
		    		break;
		    	}
		    	case 20:
		    	{
		    		AniKeyObj_Container_Simp_Ex aniKeyObjCSE = (AniKeyObj_Container_Simp_Ex)aniKeyObj;
		    		aniKeyObjCSE.action_index = buffer[pos++];
		    		aniKeyObjCSE.camera_index = buffer[pos++];
		    		break;
		    	}
		    	case 21:
		    	{
		    		AniKeyObj_Camera_Simp aniKeyObjCaS = (AniKeyObj_Camera_Simp)aniKeyObj;
		    		aniKeyObjCaS.visible = buffer[pos++];
		    		aniKeyObjCaS.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjCaS.clip_width = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjCaS.clip_height = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		break;
		    	}
			}//switch(obj_kind)		
		}
		else
		{
	        // Full header: x and y as ints; rotate, scale x and y, and anchor x and y as shorts;
	        // then visible, pixel-op kind and pixel-op value bytes and a pixel-op color int, 25
	        // bytes in all. A kind-22 record with no tracks or links takes 35 bytes: 5 + 25 + 1
	        // for flip + 1 for the track count + 2 for the calc bits + 1 for the link count.
	        AniKeyObj aniKeyObjW = (AniKeyObj)aniKeyObj;
	        
	    	aniKeyObjW.pos_x = ClbUtil.readInt(buffer, pos);
			pos += 4;
	    	aniKeyObjW.pos_y = ClbUtil.readInt(buffer, pos);
	    	pos += 4;
	    	    	
	    	aniKeyObjW.rotate = ClbUtil.readShort(buffer, pos);
	    	pos += 2;
	    	aniKeyObjW.scale_x = ClbUtil.readShort(buffer, pos);
	    	pos += 2;
	    	aniKeyObjW.scale_y = ClbUtil.readShort(buffer, pos);
	    	pos += 2;
	    	aniKeyObjW.anchor_x = ClbUtil.readShort(buffer, pos);
	    	pos += 2;
	    	aniKeyObjW.anchor_y = ClbUtil.readShort(buffer, pos); 
	    	pos += 2;
	    
	    	aniKeyObjW.visible = buffer[pos++];

	    	aniKeyObjW.pixelop_kind = buffer[pos++]; 
	    	aniKeyObjW.pixelop_value = buffer[pos++];
	    	aniKeyObjW.pixelop_color = ClbUtil.readInt(buffer, pos);
	    	pos += 4;
	    		
	    	
		    // Kind-specific tails for the full forms. The ViewRes kinds here store pos_z before
		    // action_index, the reverse of the compact ViewRes kinds.
		    switch(obj_kind)
		    {
		    	case 22:
	    	  	{
		    		AniKeyObj_Wrap aniKeyObjWr = (AniKeyObj_Wrap)aniKeyObjW ;	        			       
		    		aniKeyObjWr.flip = buffer[pos++];
		    		break;
	    	  	}
	
		    	case 23:
		    	{
		    		AniKeyObj_Wrap_Ex aniKeyObjE = (AniKeyObj_Wrap_Ex)aniKeyObjW;
		    		aniKeyObjE.flip = buffer[pos++];
		    		break;
		    	}        		
		    	case 24:
		    	{
		    		// Full ViewRes tail: 11 bytes. The Ex variants add four shorts of shear and
		    		// perspective, and the Clip variants add four clip shorts after those.
		    		AniKeyObj_ViewRes aniKeyObjV = (AniKeyObj_ViewRes)aniKeyObjW;
		    		aniKeyObjV.img_index = buffer[pos++];
		    		aniKeyObjV.partImg_index = ClbUtil.readShort(buffer, pos);
		    		pos +=2;
		    		aniKeyObjV.pal_index = buffer[pos++];
		    		aniKeyObjV.alpha_index = buffer[pos++];
		    		aniKeyObjV.flip = buffer[pos++];
					aniKeyObjV.pos_z = ClbUtil.readInt(buffer, pos);
					pos += 4;
		    		aniKeyObjV.action_index = buffer[pos++];
		    		break;		     
		    	}
		    	case 25:
				{
					AniKeyObj_ViewRes_Clip aniKeyObjVC = (AniKeyObj_ViewRes_Clip)aniKeyObjW;
					aniKeyObjVC.img_index = buffer[pos++];
					aniKeyObjVC.partImg_index = ClbUtil.readShort(buffer, pos);
					pos +=2;
					aniKeyObjVC.pal_index = buffer[pos++];
					aniKeyObjVC.alpha_index = buffer[pos++];
					aniKeyObjVC.flip = buffer[pos++];
					aniKeyObjVC.pos_z = ClbUtil.readInt(buffer, pos);
					pos += 4;
					aniKeyObjVC.action_index = buffer[pos++];
					aniKeyObjVC.clip_x = ClbUtil.readShort(buffer, pos);
					pos += 2;
					aniKeyObjVC.clip_y = ClbUtil.readShort(buffer, pos);
					pos += 2;
					aniKeyObjVC.clip_width = ClbUtil.readShort(buffer, pos);
					pos += 2;
					aniKeyObjVC.clip_height = ClbUtil.readShort(buffer, pos);
					pos += 2;
					break;
				}
		    	case 26:
		    	{
		    		AniKeyObj_ViewRes_Ex aniKeyObjVE = (AniKeyObj_ViewRes_Ex)aniKeyObjW;
		    		aniKeyObjVE.img_index = buffer[pos++];
		    		aniKeyObjVE.partImg_index = ClbUtil.readShort(buffer, pos);
		    		pos +=2;
		    		aniKeyObjVE.pal_index = buffer[pos++];
		    		aniKeyObjVE.alpha_index = buffer[pos++];
		    		aniKeyObjVE.flip = buffer[pos++];
		    		aniKeyObjVE.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjVE.action_index = buffer[pos++];
		    		aniKeyObjVE.shear_x = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVE.shear_y = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVE.perspect_h = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjVE.perspect_v = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		break;
		    	}
	    	    case 27:
				{
					AniKeyObj_ViewRes_Ex_Clip aniKeyObjVECLIP = (AniKeyObj_ViewRes_Ex_Clip)aniKeyObjW;
					aniKeyObjVECLIP.img_index = buffer[pos++];
					aniKeyObjVECLIP.partImg_index = ClbUtil.readShort(buffer, pos);
					pos +=2;
					aniKeyObjVECLIP.pal_index = buffer[pos++];
					aniKeyObjVECLIP.alpha_index = buffer[pos++];
					aniKeyObjVECLIP.flip = buffer[pos++];
					aniKeyObjVECLIP.pos_z = ClbUtil.readInt(buffer, pos);
					pos += 4;
					aniKeyObjVECLIP.action_index = buffer[pos++];
					aniKeyObjVECLIP.shear_x = ClbUtil.readShort(buffer, pos);
					pos += 2;
					aniKeyObjVECLIP.shear_y = ClbUtil.readShort(buffer, pos);
					pos += 2;
					aniKeyObjVECLIP.perspect_h = ClbUtil.readShort(buffer, pos);
					pos += 2;
					aniKeyObjVECLIP.perspect_v = ClbUtil.readShort(buffer, pos);
					pos += 2;
					aniKeyObjVECLIP.clip_x = ClbUtil.readShort(buffer, pos);
					pos += 2;
					aniKeyObjVECLIP.clip_y = ClbUtil.readShort(buffer, pos);
					pos += 2;
					aniKeyObjVECLIP.clip_width = ClbUtil.readShort(buffer, pos);
					pos += 2;
					aniKeyObjVECLIP.clip_height = ClbUtil.readShort(buffer, pos);
					pos += 2;
					break;
				}
		    	case 28:
		    	{
		    		// Full rectangle tail: three bytes, a pos_z int, two pixel bytes and a color
		    		// int, 13 bytes; the Ex variant adds a flip byte and four shear and
		    		// perspective shorts.
		    		AniKeyObj_Rect aniKeyObjR = (AniKeyObj_Rect)aniKeyObjW;
		    		aniKeyObjR.res_kind = buffer[pos++];
		    		aniKeyObjR.depth = buffer[pos++];
		    		aniKeyObjR.cornerRound = buffer[pos++];
		    		aniKeyObjR.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjR.pixel2_kind = buffer[pos++];
		    		aniKeyObjR.pixel2_value = buffer[pos++];
		    		aniKeyObjR.pixel2_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;	
		    	}
		    	case 29:
		    	{
		    		AniKeyObj_Rect_Ex aniKeyObjRE = (AniKeyObj_Rect_Ex)aniKeyObjW;
		    		aniKeyObjRE.res_kind = buffer[pos++];	
		    		aniKeyObjRE.depth = buffer[pos++];
		    		aniKeyObjRE.cornerRound = buffer[pos++];
		    		aniKeyObjRE.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjRE.pixel2_kind = buffer[pos++];
		    		aniKeyObjRE.pixel2_value = buffer[pos++];
		    		aniKeyObjRE.pixel2_color = ClbUtil.readInt(buffer, pos);
		    		
		    		pos += 4;
		    		aniKeyObjRE.flip = buffer[pos++];			    		
		    		aniKeyObjRE.shear_x = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjRE.shear_y = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjRE.perspect_h = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjRE.perspect_v = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		break;
		    	}

		    	case 30:
		    	{
		    		AniKeyObj_Poly aniKeyObjP = (AniKeyObj_Poly)aniKeyObjW;			    		
		    		aniKeyObjP.res_kind = buffer[pos++];	
		    		aniKeyObjP.vertex_num = buffer[pos++];	    		
		    		for(i=0; i<8; i++)
		    		{
		    			aniKeyObjP.vertex[i] = ClbUtil.readShort(buffer, pos);
		    			pos += 2;
		    		}
		    		aniKeyObjP.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjP.pixel2_kind = buffer[pos++];
		    		aniKeyObjP.pixel2_value = buffer[pos++];
		    		aniKeyObjP.pixel2_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;			    		 			    		
		       	}

		    	case 31:
		    	{
		    		AniKeyObj_Poly_Ex aniKeyObjPE = (AniKeyObj_Poly_Ex)aniKeyObjW;			    		
		    		aniKeyObjPE.res_kind = buffer[pos++];
		    		aniKeyObjPE.vertex_num = buffer[pos++];			    		
		    		for(i=0; i<8; i++)
		    		{
		    			aniKeyObjPE.vertex[i] = ClbUtil.readShort(buffer, pos);
		    			pos += 2;
		    		}
		    		aniKeyObjPE.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjPE.pixel2_kind = buffer[pos++];
		    		aniKeyObjPE.pixel2_value = buffer[pos++];
		    		aniKeyObjPE.pixel2_color = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		
		    		aniKeyObjPE.flip = buffer[pos++];			    		
		    		aniKeyObjPE.shear_x = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjPE.shear_y = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjPE.perspect_h = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjPE.perspect_v = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		break;		
		    	}

		    	case 32:
		    	{
		    		AniKeyObj_Line aniKeyObjL = (AniKeyObj_Line)aniKeyObjW;
		    		aniKeyObjL.sx = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjL.sy = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjL.ex = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjL.ey = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjL.depth = buffer[pos++];
		    		aniKeyObjL.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}

		    	case 33:
		    	{
		    		AniKeyObj_Text aniKeyObjT = (AniKeyObj_Text)aniKeyObjW;			    		
		    		aniKeyObjT.textIndex = buffer[pos++];
		    		aniKeyObjT.fontHeight = buffer[pos++];
		    		aniKeyObjT.fontStyle = buffer[pos++];
		    		aniKeyObjT.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		break;
		    	}
		    	case 34:
		    	{
		    		AniKeyObj_Text_Ex aniKeyObjTE = (AniKeyObj_Text_Ex)aniKeyObjW;			    		
		    		aniKeyObjTE.textIndex = buffer[pos++];
		    		aniKeyObjTE.fontHeight = buffer[pos++];
		    		aniKeyObjTE.fontStyle = buffer[pos++];
		    		aniKeyObjTE.pos_z = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		aniKeyObjTE.wordStart = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjTE.wordLen = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		break;
		    	}

		    	case 35:
		    	{
		    		AniKeyObj_Container aniKeyObjC = (AniKeyObj_Container)aniKeyObjW;
		    		aniKeyObjC.action_index = buffer[pos++];
		    		
		    		break;
		    	}
		    	
				case 36:
				{
					AniKeyObj_Container_Ex aniKeyObjCE = (AniKeyObj_Container_Ex)aniKeyObjW;
					aniKeyObjCE.action_index = buffer[pos++];
					aniKeyObjCE.camera_index = buffer[pos++];
					break;
				}
	 	    
		    	case 37:
		    	{
		    		AniKeyObj_Camera aniKeyObjCa = (AniKeyObj_Camera)aniKeyObjW;			    		
					aniKeyObjCa.pos_z = ClbUtil.readInt(buffer, pos);
					pos += 4;
		    		aniKeyObjCa.clip_width = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		aniKeyObjCa.clip_height = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		
		    		break;
		    	}

		    }//switch(obj_kind)
			
						
		}

		
		// Track count byte. Each track is parsed and stored on the object right away by
		// AniKeyObj_AniList, according to the track's kind.
		int tmpCnt = buffer[pos++];
		AniList tmpList;
		for(i=0; i<tmpCnt; i++)
		{
			tmpList = ReadBinary_AniList(buffer, pos);
			AniKeyObj_AniList(tmpList, aniKeyObj);
			// size_ReadBinary_AniList holds an end position, so it is assigned rather than added.
			pos = size_ReadBinary_AniList;
		}			

		// Kinds 22 and up store the calc bits on AniKeyObj and kinds 9 to 21 on AniKeyObj_Simp;
		// for kinds 0 to 8 nothing is read here.
		if(obj_kind >= 22)
		{
			((AniKeyObj)aniKeyObj).aniCalcBit = ClbUtil.readShort(buffer, pos);
			pos += 2;
		}	
		else	if(obj_kind >= 9)			
		{
			((AniKeyObj_Simp)aniKeyObj).aniCalcBit = ClbUtil.readShort(buffer, pos);
			pos += 2;
		}	

		
		// Link count byte; the link block is read only when the count is positive, and its length
		// is added afterwards.
		tmpCnt = buffer[pos++];
		if(tmpCnt>0)
		{
			ReadBinary_AniLink(buffer, pos, aniKeyObj, tmpCnt);
			pos += size_ReadBinary_AniLink;
		}
		
		
		// text objects carry their string list
		if(obj_kind == 6)
		{
			ReadBinary_StringText(buffer, pos, aniKeyObj);
			pos += size_ReadBinary_StringText;
		}
		else if(obj_kind == 18)
		{
			ReadBinary_StringText(buffer, pos, aniKeyObj);
			pos += size_ReadBinary_StringText;
		}
		else if(obj_kind == 33)
		{

			ReadBinary_StringText(buffer, pos, aniKeyObj);
			pos += size_ReadBinary_StringText;
		}
		else if(obj_kind == 34)
		{
	
			ReadBinary_StringText(buffer, pos, aniKeyObj);
			pos += size_ReadBinary_StringText;
		}

		
		// Length of the whole record, including tracks, links and strings, measured from offset.
		size_ReadBinary_AniKeyObj_Base = pos - offset;


		return aniKeyObj;
	}	

	

	/**AniLink list load*/
	public static void ReadBinary_AniLink(byte[] buffer, int offset, AniKeyObj_Base aniKO, int key_cnt) 
	{												

		int i, pos;

		int aniPackId;
		int ends;
		int point;
		int link_kind;
		int time_start;
		int time_len;

		size_ReadBinary_AniLink = 0;

		// The link array is sized to key_cnt, which the only caller in this class has already
		// checked is positive.
		aniKO.aniLinkCount = (byte)key_cnt;
		aniKO.aniLinkList = new AniLinkBase[(int)key_cnt];

		pos = offset;


		for(i=0; i<key_cnt; i++)
		{
			// Every link starts with nine bytes: the link kind, then start time, length, end
			// offset and pack id as shorts.
			link_kind = buffer[pos++];

			time_start = ClbUtil.readShort(buffer, pos);
			pos += 2;
			time_len = ClbUtil.readShort(buffer, pos);
			pos += 2;								
			ends = ClbUtil.readShort(buffer, pos);
			pos += 2;				
			aniPackId = ClbUtil.readShort(buffer, pos);
			pos += 2;					
	


			if(link_kind == 0)
			{
				// Kind 0 only references the pack, which must already be loaded in
				// AniListPackManage.aniPackList at index aniPackId.
				aniKO.aniLinkList[i] = new AniPackLink();

				AniPackLink a_AniPackLink = (AniPackLink)aniKO.aniLinkList[i];
				a_AniPackLink.aniListPack = AniListPackManage.aniPackList[(int)aniPackId];
			
			
			}
			else if(link_kind == 1)
			{
				aniKO.aniLinkList[i] = new AniLinkFreedom();

				AniLinkFreedom a_AniLinkFreedom = (AniLinkFreedom)aniKO.aniLinkList[i];

			
				// Kind 1 adds two bytes: an index into the pack's aniList and an attribute byte.
				a_AniLinkFreedom.aniSrc = AniListPackManage.aniPackList[(int)aniPackId].aniList[buffer[pos++]];					
				a_AniLinkFreedom.attr = buffer[pos++];	

			}
			else
			{
				// Any other kind stores one frame-offset short per list in the referenced pack, so
				// its length depends on listCount; a pack of 3 lists makes the link 9 + 6 = 15
				// bytes.
				aniKO.aniLinkList[i] = new AniFramePack();

				AniFramePack a_AniFramePack = (AniFramePack)aniKO.aniLinkList[i];

				a_AniFramePack.listPack = AniListPackManage.aniPackList[(int)aniPackId]; 
				
				int aniRageCnt =a_AniFramePack.listPack.listCount;
				a_AniFramePack.list_frame_offset_arr = new short[aniRageCnt];

				for(point = 0; point < aniRageCnt; point++)
				{				
					a_AniFramePack.list_frame_offset_arr[point] = ClbUtil.readShort(buffer,  pos);
					pos += 2;
				}
			
			}

			// The shorts read at the start are copied to the common fields; the third one becomes
			// ani_offset.
			aniKO.aniLinkList[i].time_start = (short)time_start;
			aniKO.aniLinkList[i].time_len = (short)time_len;
			aniKO.aniLinkList[i].ani_offset = (short)ends;
			
		}	// for(i=0...)

		// Block length from offset, which the caller adds.
		size_ReadBinary_AniLink = pos - offset;


	}	

	/**Text string list load*/
	public static void ReadBinary_StringText(byte[] buffer, int offset, AniKeyObj_Base aniKO) 
	{												

		int i, pos;
		int st_point;
		int st_frame;
		short st_len, st_file;

		size_ReadBinary_StringText = 0;

		pos = offset;

		// Count byte, then a selector byte for each string: 0 means an inline string, and any
		// other value means a line from a registered file.
		int tmpCnt = buffer[pos++];
		String[] tmpStr = new String[(int)tmpCnt];

		for(i=0; i<tmpCnt; i++)
		{				
			st_point = buffer[pos++];
			

			if(st_point == 0)	// inline string
			{	
				st_len = ClbUtil.readShort(buffer, pos);
				pos += 2;	
				// An inline string is a length short followed by that many bytes, so a 5-byte
				// string takes 8 bytes including its selector.
				tmpStr[i] = ClbUtil.ConvertBytesToString(buffer, pos, st_len); 	
				pos += st_len;
			}
			else	// line of a registered file
			{
				st_file = ClbUtil.readShort(buffer,  pos);
				pos += 2;	
				st_frame = ClbUtil.readShort(buffer,  pos);
				pos += 2;  
				// A file string takes four bytes after the selector, a registered-file id and a
				// 0-based line, and is resolved at once through LoadStringLine_RegFile.
				tmpStr[i] = LoadStringLine_RegFile(st_file, st_frame);
			}

		}
	
		// The list is attached to whichever text class the kind byte chose; for any other kind it
		// is read and then dropped.
		if( aniKO.obj_kind == 6 )
		{
			AniKeyObj_Text_Base aniTB = (AniKeyObj_Text_Base)aniKO;
			aniTB.strList = tmpStr;
		}
		else if( aniKO.obj_kind == 18 )
		{			
			AniKeyObj_Text_Simp aniT = (AniKeyObj_Text_Simp)aniKO;
			aniT.strList = tmpStr;
		}
		else if( aniKO.obj_kind == 33 )
		{
			AniKeyObj_Text aniT = (AniKeyObj_Text)aniKO;
			aniT.strList = tmpStr;
		}
		else if( aniKO.obj_kind == 34 )
		{
			AniKeyObj_Text_Ex aniT = (AniKeyObj_Text_Ex)aniKO;
			aniT.strList = tmpStr;
		}

		// Length from offset, including the string bytes.
		size_ReadBinary_StringText = pos - offset;
	}


	/**AniList load; size_ReadBinary_AniList receives the end position*/
	public static AniList ReadBinary_AniList(byte[] buffer, int offset) 
	{												

		int i;
		int pos;
		byte kind;

		// Set to offset first and to the end position last, matching how ReadBinary_AniKeyObj_Base
		// assigns it to its own position.
		size_ReadBinary_AniList = offset;

		AniList a_AniList = null ;
		byte key_cnt;

		pos = offset;
		// Two header bytes: the key count and the track kind.
		key_cnt = buffer[pos++];
	
		kind = buffer[pos++];
		
		// KeyAniManager classifies the kind: case 0 is a scalar track and case 1 a position track.
		// Any other case returns null after reading only the two header bytes.
		int typeCase = KeyAniManager.getAniListKind(kind);
		if(typeCase == 0)	// scalar
		{
			// The list is indexed up to key_cnt and its entries' fields are written in place, so
			// the constructor must create key_cnt entry objects.
			a_AniList = new AniList_Scalar(key_cnt);
			a_AniList.aniKind = (byte)kind; 
		
				
			// Both track types share the end state and end delay bytes before the keys.
			a_AniList.endState = buffer[pos++];
			a_AniList.endDelayTime = buffer[pos++];
	
	    	AniBase_Scalar[] tmpArrScalar = (AniBase_Scalar[])a_AniList.list;
		    	// A scalar key is a tick short and a value int, six bytes, so a track with three
		    	// keys takes 4 + 18 = 22 bytes.
		    	for(i=0; i<key_cnt; i++)
		    	{
		    		tmpArrScalar[i].tick = ClbUtil.readShort(buffer, pos);			 
		    		pos += 2;
		    		tmpArrScalar[i].value = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    	}				
							
		}
	
		else if(typeCase == 1)	// position
		{
			a_AniList = new AniList_Pos(key_cnt);		
			a_AniList.aniKind = (byte)kind; 
		
				
			a_AniList.endState = buffer[pos++];
			a_AniList.endDelayTime = buffer[pos++];
			
	    	AniBase_Pos[] tmpArrPos = (AniBase_Pos[])a_AniList.list;
		    	// A position key is a tick short and x and y ints, ten bytes each.
		    	for(i=0; i<key_cnt; i++)
		    	{
		    		tmpArrPos[i].tick = ClbUtil.readShort(buffer, pos);
		    		pos += 2;
		    		tmpArrPos[i].x = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    		tmpArrPos[i].y = ClbUtil.readInt(buffer, pos);
		    		pos += 4;
		    	}						
			
		}
				
		// The absolute position after the last key, not a length.
		size_ReadBinary_AniList = pos;

		return a_AniList;
	}

	/**Binary to AniKeyObject, AniList load */
	public static void AniKeyObj_AniList(AniList anilist, AniKeyObj_Base aniko) 
	{												

		// Stores one parsed track on the field that the pair of object kind and track kind
		// selects; any pair not listed is ignored and the track is dropped.
		int anilistKind = anilist.aniKind;
		int obj_kind = aniko.obj_kind;

		// Compact kinds use per-class fields only; kinds 0 to 8 have no case, so their tracks are
		// not kept.
		if(aniko.obj_kind < 22)
		{
			switch(aniko.obj_kind)
			{
			case 9:
			{
				AniKeyObj_Wrap_Simp aniKeyObjWS = (AniKeyObj_Wrap_Simp)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjWS.list_pos = (AniList_Pos)anilist;	break;
				case 35:	aniKeyObjWS.list_sound = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 10:
			{
				AniKeyObj_Wrap_Simp_Ex aniKeyObjWSE = (AniKeyObj_Wrap_Simp_Ex)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjWSE.list_pos = (AniList_Pos)anilist;	break;
				case 26:	aniKeyObjWSE.list_speech = (AniList_Pos)anilist;	break;
				case 34:	aniKeyObjWSE.list_script = (AniList_Pos)anilist;	break;
				case 35:	aniKeyObjWSE.list_sound = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 11:
			{
				AniKeyObj_ViewRes_Simp aniKeyObjVS = (AniKeyObj_ViewRes_Simp)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjVS.list_pos = (AniList_Pos)anilist;	break;
				case 4:	aniKeyObjVS.list_pixelOp_kind = (AniList_Scalar)anilist;	break;
				case 5:	aniKeyObjVS.list_pixelOp_value = (AniList_Scalar)anilist;	break;
				case 6:	aniKeyObjVS.list_pixelOp_color = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 12:
			{
				AniKeyObj_ViewRes_Simp_Clip aniKeyObjVSC = (AniKeyObj_ViewRes_Simp_Clip)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjVSC.list_pos = (AniList_Pos)anilist;	break;
				case 4:	aniKeyObjVSC.list_pixelOp_kind = (AniList_Scalar)anilist;	break;
				case 5:	aniKeyObjVSC.list_pixelOp_value = (AniList_Scalar)anilist;	break;
				case 6:	aniKeyObjVSC.list_pixelOp_color = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 13:
			{
				AniKeyObj_ViewRes_Simp_Ex aniKeyObjVSE = (AniKeyObj_ViewRes_Simp_Ex)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjVSE.list_pos = (AniList_Pos)anilist;	break;
				case 9:	aniKeyObjVSE.list_flip = (AniList_Scalar)anilist;	break;
				case 32:	aniKeyObjVSE.list_actionIndex = (AniList_Scalar)anilist;	break;
				case 4:	aniKeyObjVSE.list_pixelOp_kind = (AniList_Scalar)anilist;	break;
				case 5:	aniKeyObjVSE.list_pixelOp_value = (AniList_Scalar)anilist;	break;
				case 6:	aniKeyObjVSE.list_pixelOp_color = (AniList_Scalar)anilist;	break;
				case 15:	aniKeyObjVSE.list_imgIndex = (AniList_Scalar)anilist;	break;
				case 16:	aniKeyObjVSE.list_imgPartIndex = (AniList_Scalar)anilist;	break;
				case 17:	aniKeyObjVSE.list_paletteIndex = (AniList_Scalar)anilist;	break;
				case 18:	aniKeyObjVSE.list_alphaIndex = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 14:
			{
				AniKeyObj_ViewRes_Simp_Ex_Clip aniKeyObjVSEC = (AniKeyObj_ViewRes_Simp_Ex_Clip)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjVSEC.list_pos = (AniList_Pos)anilist;	break;
				case 9:	aniKeyObjVSEC.list_flip = (AniList_Scalar)anilist;	break;
				case 32:	aniKeyObjVSEC.list_actionIndex = (AniList_Scalar)anilist;	break;
				case 4:	aniKeyObjVSEC.list_pixelOp_kind = (AniList_Scalar)anilist;	break;
				case 5:	aniKeyObjVSEC.list_pixelOp_value = (AniList_Scalar)anilist;	break;
				case 6:	aniKeyObjVSEC.list_pixelOp_color = (AniList_Scalar)anilist;	break;
				case 15:	aniKeyObjVSEC.list_imgIndex = (AniList_Scalar)anilist;	break;
				case 16:	aniKeyObjVSEC.list_imgPartIndex = (AniList_Scalar)anilist;	break;
				case 17:	aniKeyObjVSEC.list_paletteIndex = (AniList_Scalar)anilist;	break;
				case 18:	aniKeyObjVSEC.list_alphaIndex = (AniList_Scalar)anilist;	break;
				case 19:	aniKeyObjVSEC.list_clip_xy = (AniList_Pos)anilist;	break;
				case 20:	aniKeyObjVSEC.list_clip_wh = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 15:
			{
				AniKeyObj_Rect_Simp aniKeyObjRS = (AniKeyObj_Rect_Simp)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjRS.list_pos = (AniList_Pos)anilist;	break;
				case 1:	aniKeyObjRS.list_scale = (AniList_Pos)anilist;	break;
				case 4:	aniKeyObjRS.list_pixelOp_kind = (AniList_Scalar)anilist;	break;
				case 5:	aniKeyObjRS.list_pixelOp_value = (AniList_Scalar)anilist;	break;
				case 6:	aniKeyObjRS.list_pixelOp_color = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 16:
			{
				AniKeyObj_Poly_Simp aniKeyObjPS = (AniKeyObj_Poly_Simp)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjPS.list_pos = (AniList_Pos)anilist;	break;
				case 4:	aniKeyObjPS.list_pixelOp_kind = (AniList_Scalar)anilist;	break;
				case 5:	aniKeyObjPS.list_pixelOp_value = (AniList_Scalar)anilist;	break;
				case 6:	aniKeyObjPS.list_pixelOp_color = (AniList_Scalar)anilist;	break;
				case 28:
				case 29:
				case 30:
				// The four vertex track kinds map to slots 0 to 3; kind 30, for example, goes to
				// list_vertex[2].
				case 31:	aniKeyObjPS.list_vertex[anilistKind - 28] = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 17:
			{
				AniKeyObj_Line_Simp aniKeyObjLS = (AniKeyObj_Line_Simp)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjLS.list_pos = (AniList_Pos)anilist;	break;
				case 26:	aniKeyObjLS.list_point_1 = (AniList_Pos)anilist;	break;
				case 27:	aniKeyObjLS.list_point_2 = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 18:
			{
				AniKeyObj_Text_Simp aniKeyObjTS = (AniKeyObj_Text_Simp)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjTS.list_pos = (AniList_Pos)anilist;	break;
				case 32:	aniKeyObjTS.list_textIndex = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 19:
			{
				AniKeyObj_Container_Simp aniKeyObjCS = (AniKeyObj_Container_Simp)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjCS.list_pos = (AniList_Pos)anilist;	break;
				case 32:	aniKeyObjCS.list_action = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 20:
			{
				AniKeyObj_Container_Simp_Ex aniKeyObjCSE = (AniKeyObj_Container_Simp_Ex)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjCSE.list_pos = (AniList_Pos)anilist;	break;
				case 22:	aniKeyObjCSE.list_camera = (AniList_Scalar)anilist;	break;
				case 32:	aniKeyObjCSE.list_action = (AniList_Scalar)anilist;	break;
				case 34:	aniKeyObjCSE.list_script = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 21:
			{
				AniKeyObj_Camera_Simp aniKeyObjCaS = (AniKeyObj_Camera_Simp)aniko;
				switch(anilistKind)	
				{
				case 0:	aniKeyObjCaS.list_pos = (AniList_Pos)anilist;	break;
				case 10:	aniKeyObjCaS.list_zPos = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			}// end switch(aniko.obj_kind)
		}
			
		else
		{
			AniKeyObj aniKeyObj = (AniKeyObj) aniko;

			// lists shared by all full key objects
			switch(anilistKind)	
			{
			// Track kinds 0 to 8 are stored on the shared AniKeyObj fields and return at once, so
			// the per-class switch below sees only kinds 9 and up.
			case 0:	aniKeyObj.list_pos = (AniList_Pos)anilist;	return;
			case 1:	aniKeyObj.list_scale = (AniList_Pos)anilist;	return;
			case 2:	aniKeyObj.list_rotate = (AniList_Scalar)anilist;	return;
			case 3:	aniKeyObj.list_visible = (AniList_Scalar)anilist;	return;
			case 4:	aniKeyObj.list_pixelOp_kind = (AniList_Scalar)anilist;	return;
			case 5:	aniKeyObj.list_pixelOp_value = (AniList_Scalar)anilist;	return;
			case 6:	aniKeyObj.list_pixelOp_color = (AniList_Scalar)anilist;	return;
			case 7:	aniKeyObj.list_anchor_x = (AniList_Scalar)anilist;	return;
			case 8:	aniKeyObj.list_anchor_y = (AniList_Scalar)anilist;	return;
			}// end  switch(anilistKind)

			// Per-class tracks for the full kinds; as in the compact branch, unlisted track kinds
			// are dropped.
			switch(obj_kind)
			{
			case 22:
			{
				AniKeyObj_Wrap aniKeyW = (AniKeyObj_Wrap)aniko;
				switch(anilistKind)	
				{								
				case 9:	aniKeyW.list_flip = (AniList_Scalar)anilist;	break;				
				case 35:	aniKeyW.list_sound = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 23:
			{
				AniKeyObj_Wrap_Ex aniKeyWE = (AniKeyObj_Wrap_Ex)aniko;
				switch(anilistKind)	
				{								
				case 9:	aniKeyWE.list_flip = (AniList_Scalar)anilist;	break;				
				case 26:	aniKeyWE.list_speech = (AniList_Pos)anilist;	break;
				case 34:	aniKeyWE.list_script = (AniList_Pos)anilist;	break;
				case 35:	aniKeyWE.list_sound = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;


			case 24:
			{
				AniKeyObj_ViewRes aniko_ViewRes = (AniKeyObj_ViewRes)aniko;				
				switch(anilistKind)	
				{
				case 10:	aniko_ViewRes.list_zPos = (AniList_Scalar)anilist;	break;
				case 32:	aniko_ViewRes.list_actionIndex = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 25:
			{
				AniKeyObj_ViewRes_Clip aniko_ViewRes_Clip = (AniKeyObj_ViewRes_Clip)aniko;				
				switch(anilistKind)	
				{
				case 10:	aniko_ViewRes_Clip.list_zPos = (AniList_Scalar)anilist;	break;
				case 32:	aniko_ViewRes_Clip.list_actionIndex = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 26:
			{
				AniKeyObj_ViewRes_Ex aniko_ViewRes_EX = (AniKeyObj_ViewRes_Ex)aniko;				
				switch(anilistKind)	
				{
					case 32:	aniko_ViewRes_EX.list_actionIndex = (AniList_Scalar)anilist;	break;
					case 9:	aniko_ViewRes_EX.list_flip = (AniList_Scalar)anilist;	break;
					case 10:	aniko_ViewRes_EX.list_zPos = (AniList_Scalar)anilist;	break;
					case 11:	aniko_ViewRes_EX.list_shear_x = (AniList_Scalar)anilist;	break;
					case 12:	aniko_ViewRes_EX.list_shear_y = (AniList_Scalar)anilist;	break;
					case 13:	aniko_ViewRes_EX.list_perspect_h = (AniList_Scalar)anilist;	break;
					case 14:	aniko_ViewRes_EX.list_perspect_v = (AniList_Scalar)anilist;	break;
					case 15:	aniko_ViewRes_EX.list_imgIndex = (AniList_Scalar)anilist;	break;
					case 16:	aniko_ViewRes_EX.list_imgPartIndex = (AniList_Scalar)anilist;	break;
					case 17:	aniko_ViewRes_EX.list_paletteIndex = (AniList_Scalar)anilist;	break;
					case 18:	aniko_ViewRes_EX.list_alphaIndex = (AniList_Scalar)anilist;	break;
					default:
						break;
				}// end  switch(anilistKind)
			}
			break;

			case 27:
				{
					AniKeyObj_ViewRes_Ex_Clip aniko_ViewRes_EX = (AniKeyObj_ViewRes_Ex_Clip)aniko;				
					switch(anilistKind)	
					{
						case 32:	aniko_ViewRes_EX.list_actionIndex = (AniList_Scalar)anilist;	break;
						case 9:	aniko_ViewRes_EX.list_flip = (AniList_Scalar)anilist;	break;
						case 10:	aniko_ViewRes_EX.list_zPos = (AniList_Scalar)anilist;	break;
						case 11:	aniko_ViewRes_EX.list_shear_x = (AniList_Scalar)anilist;	break;
						case 12:	aniko_ViewRes_EX.list_shear_y = (AniList_Scalar)anilist;	break;
						case 13:	aniko_ViewRes_EX.list_perspect_h = (AniList_Scalar)anilist;	break;
						case 14:	aniko_ViewRes_EX.list_perspect_v = (AniList_Scalar)anilist;	break;
						case 15:	aniko_ViewRes_EX.list_imgIndex = (AniList_Scalar)anilist;	break;
						case 16:	aniko_ViewRes_EX.list_imgPartIndex = (AniList_Scalar)anilist;	break;
						case 17:	aniko_ViewRes_EX.list_paletteIndex = (AniList_Scalar)anilist;	break;
						case 18:	aniko_ViewRes_EX.list_alphaIndex = (AniList_Scalar)anilist;	break;
						case 19:	aniko_ViewRes_EX.list_clip_xy = (AniList_Pos)anilist;	break;
						case 20:	aniko_ViewRes_EX.list_clip_wh = (AniList_Pos)anilist;	break;
						default:
							break;
					}// end  switch(anilistKind)
				}
				break;

			case 28:
			{
				AniKeyObj_Rect aniko_Rect = (AniKeyObj_Rect)aniko;
				switch(anilistKind)	
				{
					case 10:	aniko_Rect.list_zPos = (AniList_Scalar)anilist;	break;
					case 21:	aniko_Rect.list_depth = (AniList_Scalar)anilist;	break;
					case 22:	aniko_Rect.list_cRound = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 29:
			{
				AniKeyObj_Rect_Ex aniko_Rect_Ex = (AniKeyObj_Rect_Ex)aniko;				
				switch(anilistKind)	
				{
					case 9:	aniko_Rect_Ex.list_flip = (AniList_Scalar)anilist;	break;
					case 10:	aniko_Rect_Ex.list_zPos = (AniList_Scalar)anilist;	break;
					case 11:	aniko_Rect_Ex.list_shear_x = (AniList_Scalar)anilist;	break;
					case 12:	aniko_Rect_Ex.list_shear_y = (AniList_Scalar)anilist;	break;
					case 13:	aniko_Rect_Ex.list_perspect_h = (AniList_Scalar)anilist;	break;
					case 14:	aniko_Rect_Ex.list_perspect_v = (AniList_Scalar)anilist;	break;
					case 21:	aniko_Rect_Ex.list_depth = (AniList_Scalar)anilist;	break;
					case 22:	aniko_Rect_Ex.list_cRound = (AniList_Scalar)anilist;	break;
					case 23:	aniko_Rect_Ex.list_pixel2_kind = (AniList_Scalar)anilist;	break;
					case 24:	aniko_Rect_Ex.list_pixel2_value = (AniList_Scalar)anilist;	break;
					case 25:	aniko_Rect_Ex.list_pixel2_color = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 30:
			{
				AniKeyObj_Poly aniko_Poly = (AniKeyObj_Poly)aniko;
				switch(anilistKind)	
				{
					case 10:	aniko_Poly.list_zPos = (AniList_Scalar)anilist;	break;
					case 28:
					case 29:
					case 30:
					case 31:	aniko_Poly.list_vertex[anilistKind - 28] = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 31:
			{
				AniKeyObj_Poly_Ex aniko_Poly_Ex = (AniKeyObj_Poly_Ex)aniko;
				switch(anilistKind)	
				{
					case 9:	aniko_Poly_Ex.list_flip = (AniList_Scalar)anilist;	break;
					case 10:	aniko_Poly_Ex.list_zPos = (AniList_Scalar)anilist;	break;
					case 11:	aniko_Poly_Ex.list_shear_x = (AniList_Scalar)anilist;	break;
					case 12:	aniko_Poly_Ex.list_shear_y = (AniList_Scalar)anilist;	break;
					case 13:	aniko_Poly_Ex.list_perspect_h = (AniList_Scalar)anilist;	break;
					case 14:	aniko_Poly_Ex.list_perspect_v = (AniList_Scalar)anilist;	break;
					case 23:	aniko_Poly_Ex.list_pixel2_kind = (AniList_Scalar)anilist;	break;
					case 24:	aniko_Poly_Ex.list_pixel2_value = (AniList_Scalar)anilist;	break;
					case 25:	aniko_Poly_Ex.list_pixel2_color = (AniList_Scalar)anilist;	break;
					case 28:
					case 29:
					case 30:
					case 31:	aniko_Poly_Ex.list_vertex[anilistKind - 28] = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 32:
			{
				AniKeyObj_Line aniko_Line = (AniKeyObj_Line)aniko;				
				switch(anilistKind)	
				{
				case 10:	aniko_Line.list_zPos = (AniList_Scalar)anilist;	break;
				case 21:	aniko_Line.list_depth = (AniList_Scalar)anilist;	break;
				case 26:	aniko_Line.list_point_1 = (AniList_Pos)anilist;	break;
				case 27:	aniko_Line.list_point_2 = (AniList_Pos)anilist; break;
				}// end  switch(anilistKind)
			}
			break;

			case 33:
			{
				AniKeyObj_Text aniT = (AniKeyObj_Text)aniko;				
				switch(anilistKind)	
				{
				case 10:	aniT.list_zPos = (AniList_Scalar)anilist;	break;
				case 32:	aniT.list_textIndex = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 34:
			{
				AniKeyObj_Text_Ex aniT = (AniKeyObj_Text_Ex)aniko;				
				switch(anilistKind)	
				{
				case 10:	aniT.list_zPos = (AniList_Scalar)anilist;	break;
				case 26:	aniT.list_wordRange = (AniList_Pos)anilist;	break;
				case 32:	aniT.list_textIndex = (AniList_Scalar)anilist;	break;
				case 17:	aniT.list_fontHeight = (AniList_Scalar)anilist;	break;
				case 18:	aniT.list_fontStyle = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 35:
			{
				AniKeyObj_Container aniKeyObjC = (AniKeyObj_Container)aniko;
				switch(anilistKind)	
				{
				case 32:	aniKeyObjC.list_action = (AniList_Scalar)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 36:
			{
				AniKeyObj_Container_Ex aniKeyObjCE = (AniKeyObj_Container_Ex)aniko;
				switch(anilistKind)	
				{
				case 22:	aniKeyObjCE.list_camera = (AniList_Scalar)anilist;	break;
				case 32:	aniKeyObjCE.list_action = (AniList_Scalar)anilist;	break;
				case 34:	aniKeyObjCE.list_script = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;

			case 37:
			{
				AniKeyObj_Camera aniko_Ca = (AniKeyObj_Camera)aniko;
				switch(anilistKind)	
				{
				case 10:	aniko_Ca.list_zPos = (AniList_Scalar)anilist;	break;
				case 20:	aniko_Ca.list_clip_wh = (AniList_Pos)anilist;	break;
				}// end  switch(anilistKind)
			}
			break;
				
			}//switch(obj_kind)
			
		}
	
	}



	
	/**Binary to Myimage, MyviewResource create*/
	public static myImage CheckLoad_ImageById(int index, ClbHash a_hash) 
	{ 
		// Lookup only in a_hash; returns null when a_hash is null or holds nothing under index.
		if(a_hash != null)
		{
			Object _this = a_hash.Find(index);
			if(_this != null)
			{		
				return (myImage)_this;
			}
		}
		return null;
	}
	public static myImage CheckLoad_ImageById(int index) 
	{ 
		// Same lookup in the shared table; a hit is cast to myImage.
		Object _this = ResourceManager.imgResHashTable.Find(index);
		if(_this != null)
		{
			return (myImage)_this;
		}
		return null;
	}


	
	/**Binary to Myimage, MyviewResource create*/
	public static myImage CreateImage(int resource_id, int mode, int Plan)
	{ 
		myImage img = null;

		// Reuses a cached entry from the shared table, otherwise loads the file and parses it; the
		// five-argument CreateImage_MemId inserts the result into that same table.
		Object _this = ResourceManager.imgResHashTable.Find_Indexing( resource_id );
		if(_this != null)
		{		
			return (myImage)_this;
		}
		
		byte data[] = LoadData_ViewRes(resource_id);
	
		if(data==null)	return null;	
	
		img =  CreateImage_MemId(data, 0, mode, Plan, resource_id);
	
		return img;
	}
	/**
	 * Mode 0 decodes only the first image of a record.
	 */
	public static myImage CreateImage(int resource_id) 
	{ 
		return CreateImage(resource_id, 0, 0);
	}



	/**
	 * With a null a_hash the lookup is skipped and the image is built without caching.
	 */
	public static myImage CreateImage(int resource_id, int mode, int Plan, ClbHash a_hash)	
	{ 
		myImage img = null;

		if(a_hash != null)
		{
			Object _this = a_hash.Find_Indexing( resource_id );
			if(_this != null)
			{		
				return (myImage)_this;
		
			}
		}
	
		byte data[] = LoadData_ViewRes(resource_id);	
	
		if(data==null)	return null;
		
		img =  CreateImage_MemId(data, 0, mode, Plan, resource_id, a_hash);
	
		return img;
	}




	/**
	 * Removes the image from the shared table by id and returns Remove's result; a null image
	 * gives false.
	 */
	public static boolean DeleteImage(myImage image)		
	{
		if(image == null)	return false;	
	
		return ResourceManager.imgResHashTable.Remove(image.id);
	}
	/**
	 * a_hash must not be null.
	 */
	public static boolean DeleteImage(myImage image, ClbHash a_hash)		
	{
		if(image == null)	return false;	
	
		return a_hash.Remove( image.id);
	}
	
	
	
	/**
	 * Releases an image's pixel storage according to img_kind: 0 for ImgData, 1 for RowData, 2 for
	 * ImgDataPack and 3 for RowDataPack. image must not be null, and true is returned once the
	 * switch finishes.
	 */
	public static boolean ResourceDelete_Image(myImage image, ClbHash hash)		
	{
		int i, ii;
		
		
		if(image.id==0)	image.id=0;
		
		
		switch(image.img_kind)
		{
	    case 0:
				
			ImgData imgData = (ImgData) image;
	
			if( imgData.imgs != null )
			{
				for(ii = 0; ii < imgData.imgCnt; ii++)
				{ 	
					if (imgData.imgs[ii] != null)
					{
						// recycle frees the bitmap's native pixel memory, and a recycled bitmap
						// can no longer be drawn, so every other holder must be done with it
						// first.
						imgData.imgs[ii].recycle();
						imgData.imgs[ii] = null;
					}
				}
				imgData.imgs = null;
			}
			break;
			
	    case 1:
	    {	
	    	RowData aRowData = (RowData) image;			    	
	    	
	    	// Row data holds only Java arrays, so dropping the references is all the release does.
	    	aRowData.data_mid = null;
	    	
		    if(aRowData.alphaCount > 0)
		    {
		    	for(ii = 0; ii < aRowData.alphaCount; ii++)
			    {				        			        			                    			        		
			    	if(aRowData.alphaCh_mid2[ii] != null)
			        {		    		        		
			    		aRowData.alphaCh_mid2[ii] = null;
			        }		        		
			    }
			    aRowData.alphaCh_mid2 =null;
		    }

		    if(aRowData.palCount > 0)
		    {
			    for(ii = 0; ii < aRowData.palCount; ii++)
			    {
			        if(aRowData.palCvt_mid2[ii] != null)
			        {
			        	aRowData.palCvt_mid2[ii] = null;
			        }
			    }
			    aRowData.palCvt_mid2 = null;
		    }
			
	    }
		break;	


		case 2:
		{		
			
			ImgDataPack imgDataP = (ImgDataPack) image;
			if(imgDataP.imgs != null)
			{	
					
				for(ii=0; ii<imgDataP.imgCnt;  ii++)
				{
					if(imgDataP.imgs[ii] != null)
					{
						imgDataP.imgs[ii].recycle();
			        	imgDataP.imgs[ii] = null;
					}
				}
				imgDataP.imgs = null;
			}
		
			imgDataP.partData = null;			
		
		}
		break;	
		
	
		case 3:
		{

			RowDataPack rowDataP = (RowDataPack) image;
	
	    	if( rowDataP.arrayCount > 0 )
	        {
	        	for(i=0; i < rowDataP.arrayCount; i++)	
	        	{
	        		if(rowDataP.rowData_array_mid2[i] != null)		        		
	        		{	
	        			// Each frame's pixel and alpha arrays are dropped; the frames share the
	        			// pack's palettes, which are dropped afterwards.
	        			RowData tmpR =(RowData) rowDataP.rowData_array_mid2[i];
	
	        			tmpR.data_mid = null;
	        			if(tmpR.alphaCount > 0)
	        			{	
	        				for(ii=0; ii<tmpR.alphaCount; ii++)
	        				{
	        					if(tmpR.alphaCh_mid2[ii] != null )	        					
	        					{
	        						tmpR.alphaCh_mid2[ii] = null;
	        					}
	        				}
	        				tmpR.alphaCh_mid2 =null;
	        			}
	        		}
	        	}
	        }
	        if(rowDataP.palCount > 0)
	        {        	
	        	for(ii=0; ii<rowDataP.palCount; ii++)        	
	        	{					
	        		if(rowDataP.palCvt_mid2[ii] != null)
	        		{		        			
	        			rowDataP.palCvt_mid2[ii] = null;	        
	        		}
	        	}
	        	rowDataP.palCvt_mid2 = null;
	        }
		}
		break;
		
		}// end  switch(image.img_kind)
		
	
		return true;
	}	
	


	/**
	 * Parses into the shared table.
	 */
	public static myImage CreateImage_MemId(byte[] buffer, int offset, int mode, int Plan, int resource_id) 
	{
		return CreateImage_MemId(buffer, offset, mode, Plan, resource_id, ResourceManager.imgResHashTable);
	}
	
	/**
	 * Builds an image from buffer at offset. The byte at offset is the resource kind, the next
	 * byte chooses the image format, and the format's body starts two bytes in. The result gets
	 * res_kind 0 and, when resource_id is not negative, that id; it is inserted into a_hash when
	 * one is given.
	 */
	public static myImage CreateImage_MemId(byte[] buffer, int offset, int mode, int Plan, int resource_id, ClbHash a_hash)	
	{
		myImage _this = null;

		size_CreateImage_MemId = 0;

		if(buffer == null)	return null;
		
		int pos = offset+1;
	
		int rawKind = buffer[pos];
		
		
		switch(rawKind)
		{
	        case 0:
			    {		        	
		    	_this = CreateImgData(buffer, pos+1, mode, Plan);
			    }	
	            break;

	        case 1:
	        	{		        
			    	_this = CreateRowData(buffer, pos+1);
	        	}	
	            break;

	        case 2:
		        {				
		        	_this = CreateImgDataPack(buffer, pos+1, mode, Plan);
		        }
	            break;
	        
	        case 3:
		        {		
		        	_this = CreateRowDataPack (buffer, pos+1);	
		        }
	            break;
		    	
	        // Any other format byte means the bytes from offset + 1 onward are a complete encoded
	        // image for BitmapFactory; a PNG, whose first byte 0x89 reads as -119, lands here.
	        // size_CreateImage_MemId stays 0 on this path.
	        default:
	        	{		        	
	        		_this = CreateImgOrigin(buffer, pos, mode);
	        	}
	        
	    }
		
		if(_this != null)
		{
			_this.res_kind = 0;			
			// A negative resource_id keeps the id read from the record.
			if(resource_id >= 0)
			{
				_this.id = (short)resource_id;
			}
		
			if(a_hash != null)
			{
				a_hash.Insert(resource_id, _this); 
			}
		}		

		return _this;
	}


	/**
	 * decodeByteArray returns null when the bytes are not an image it can decode, and that null is
	 * passed on.
	 */
	static Bitmap CreatePlantformImage_byBuffer(byte[] buffer, int offset, int len)		
	{
		if(buffer == null)	return null;
			
		Bitmap image = null;
		
		image = BitmapFactory.decodeByteArray(buffer,offset,len);				
				
		return image;
	}
	static Bitmap CreatePlantformImage(byte[] buffer)
	{
		if(buffer == null)	return null;
			
		Bitmap image = null;
					
		image = BitmapFactory.decodeByteArray(buffer,0,buffer.length);				
		return image;
	}
	
	/**
	 * Decodes everything from offset to the end of buffer as one bitmap and wraps it as a
	 * one-image ImgData of kind 4, sized from the bitmap; returns null when decoding fails.
	 */
	static ImgData CreateImgOrigin(byte[] buffer, int offset, int mode)		
	{
		if(buffer == null)	return null;
	
		Bitmap tmpImg = CreatePlantformImage_byBuffer(buffer, offset, buffer.length - offset);
		
		
		if(tmpImg == null)	return null;
	
		ImgData _this = new ImgData();
		
		_this.img_kind = 4;
		_this.imgs = new Bitmap[] { tmpImg };
		_this.imgCnt = 1;
		_this.width = (short)tmpImg.getWidth();
		_this.height = (short)tmpImg.getHeight();
	
		return _this;
	}

	
	/**Binary Image Data Create*/
	static ImgData CreateImgData(byte[] buffer, int offset, int mode,int Plan)		
	{
	
		int i;
		int img_cnt;
		int byte_cnt;
		int img_plan = 0;
		int res_id;
		int pos = 0;


		Bitmap[] tmpImage = null; 
	
		ImgData _this = null;
	
	
		size_CreateImage_MemId = 0;
	
		if(buffer == null)	return null;
		
		pos = offset;		
		
		// Layout: a record id short, an image count byte, then for each image a byte-count int and
		// that many encoded bytes.
		res_id = ClbUtil.readShort(buffer, pos);
		pos += 2;
		img_cnt = buffer[pos++];
		tmpImage = new Bitmap[(int)img_cnt];
	
		// bit mask of the images to decode
		if(mode == 0) img_plan = 1;
		else if(mode < 0)	img_plan = 255;
		else	img_plan = mode;

		int newWidth = 0;
		int newHeight = 0;
		
		// Bit i of the mask decides whether image i is decoded: mode 5 (binary 101) decodes images
		// 0 and 2, and mode -1 decodes up to the first eight. Undecoded slots stay null, but their
		// bytes are still skipped.
		for(i=0; i<img_cnt; i++)
		{
			byte_cnt = ClbUtil.readInt(buffer, pos);
			pos += 4;
			
			if( (1<<i & img_plan) != 0)
			{	
							
				tmpImage[i] = CreatePlantformImage_byBuffer(buffer, pos, byte_cnt);
				if(tmpImage[i] != null)
				{
					// Width and height come from the last image that decoded, so with images of
					// different sizes the last one wins; they stay 0 when none decoded.
					newWidth = tmpImage[i].getWidth();
					newHeight = tmpImage[i].getHeight();
				}
			}	
			pos += byte_cnt;
			
	
		}
		
		
		_this = new ImgData();
		// The record's own id; CreateImage_MemId replaces it when given a non-negative
		// resource_id.
		_this.id = (short)res_id;
		_this.img_kind = 0;
		_this.width = (short)newWidth;
		_this.height = (short)newHeight;
		_this.imgCnt = (byte)img_cnt;
		_this.imgs = tmpImage;
		
	
		size_CreateImage_MemId = pos - offset;
	
			
		return _this;
	}
	

	/**Binary RowData Create*/
	static RowData CreateRowData(byte[] buffer, int offset)	
	{
		int i;
		int byte_cnt;
		byte[] tmpByte = null;
		int pal_cnt;
		int u_temp;
		int arrayCount;
		
		RowData _this = null;
		int i1,i2;
	
		size_CreateImage_MemId = 0;
	
		if(buffer == null)	return null;	
	
		int pos = offset;
	
		// Layout: id short, palette count byte, palettes, width and height shorts, pixel byte
		// count int, pixel bytes, alpha count byte, alpha channels.
		u_temp = ClbUtil.readShort(buffer, pos);
		pos += 2;
		pal_cnt = buffer[pos++];
	
		// A record without a palette gives null, and size_CreateImage_MemId stays 0.
		if(pal_cnt <= 0)	return null;
	
		_this = new RowData();
		
	
		_this.img_kind = 1;
	
		_this.id = (short)u_temp;
		_this.palCount = (byte)pal_cnt;
	
		_this.palCvt_mid2 = new PaletteCvt[(int)pal_cnt];
	
		for(i=0; i<pal_cnt; i++)	
		{					
			_this.palCvt_mid2[i] = new PaletteCvt();
			
			arrayCount = ClbUtil.readShort(buffer, pos);				
			pos += 2;
			// Palette blocks use three bytes per color, so a 48-byte block gives 16 colors, and
			// the position then moves past all 48 bytes.
			int colorCnt = arrayCount / 3;
			_this.palCvt_mid2[i].data_memid = ConvertPaletteAtHandset(buffer, pos, colorCnt);
			
			_this.palCvt_mid2[i].colorNum = (short)colorCnt;
			pos += arrayCount;
		}
	
		_this.width = ClbUtil.readShort(buffer, pos);
		pos +=2;
		_this.height = ClbUtil.readShort(buffer, pos);
		pos +=2;
		// Pitch is twice the width, for example 80 for width 40.
		_this.pitch = (short)(_this.width<<1);
	
		byte_cnt = ClbUtil.readInt(buffer, pos);
		pos += 4;
		
		_this.data_mid = new short[byte_cnt];
		tmpByte = new byte[byte_cnt];
	
		System.arraycopy(buffer, pos, tmpByte, 0, byte_cnt);		
		pos += byte_cnt;
		

		for(i1=0; i1<byte_cnt; i1++)
		{
			// Masking with 0xff widens each byte without sign, so a stored 0xFF becomes 255 rather
			// than -1.
			_this.data_mid[i1] = (short)(((tmpByte[i1])&0xff));
		}
		
	
		// Each alpha channel has the same byte count as the pixel data.
		_this.alphaCount = (byte)buffer[pos++];
	
		if(_this.alphaCount > 0)
		{
			_this.alphaCh_mid2 = new short[_this.alphaCount][];	
			for(i1=0; i1<_this.alphaCount; i1++)
			{				
				// each alpha channel follows the previous one
		    	_this.alphaCh_mid2[i1] = new short[byte_cnt];	
		    	tmpByte = new byte[byte_cnt];
		    	
				System.arraycopy(buffer, pos, tmpByte, 0, byte_cnt);		
				pos += byte_cnt;
				
			    for(i2=0; i2<byte_cnt; i2++)
			    {
			    	_this.alphaCh_mid2[i1][i2] = (short)(((tmpByte[i2])&0xff));
			    }
			}
		}
		
	
	
		size_CreateImage_MemId = pos-offset;
	
		return _this;
	}
	

	/**Binary RowData Create*/
	static RowData CreateRowDataOnly(byte[] buffer, int offset)
	{
		int i1,i2;
		RowData _this = null;
		int byte_cnt;
		byte[] tmpByte = null;
		int pos = 0;
	
		size_CreateImage_MemId = 0;
	
		if(buffer == null)	return null;
	
	
		_this = new RowData();
		_this.img_kind = 1;
		
	
		pos = offset;
		// Same frame layout as CreateRowData without the id and palettes; it sets
		// size_CreateImage_MemId so that CreateRowDataPack can step to the next frame.
		_this.width = ClbUtil.readShort(buffer, pos);
		pos += 2;
		_this.height = ClbUtil.readShort(buffer, pos);
		pos += 2;
		
		_this.pitch = (short)(_this.width<<1);
	
		byte_cnt = ClbUtil.readInt(buffer, pos);
		pos += 4;
	
		_this.data_mid = new short[byte_cnt];
		tmpByte = new byte[byte_cnt];
		
		System.arraycopy(buffer, pos, tmpByte, 0, byte_cnt);		
		pos += byte_cnt;
	
		for(i2=0; i2<byte_cnt; i2++)
		{
			_this.data_mid[i2] = (short)(((tmpByte[i2]) & 0xff));				
		}
	
		_this.alphaCount = buffer[pos++];
	
		if(_this.alphaCount > 0)
		{
			_this.alphaCh_mid2 = new short[_this.alphaCount][];	
			
			for(i1=0; i1<_this.alphaCount; i1++)
			{	
				// each alpha channel follows the previous one
		    	_this.alphaCh_mid2[i1] = new short[byte_cnt];	
		    	tmpByte = new byte[byte_cnt];
		    	
				System.arraycopy(buffer, pos, tmpByte, 0, byte_cnt);
				pos += byte_cnt;
				
			    for(i2=0; i2<byte_cnt; i2++)
			    {
			    	_this.alphaCh_mid2[i1][i2] = (short)(((tmpByte[i2])&0xff));
			    }
			}
		}
	
	
		size_CreateImage_MemId = pos-offset;
	
		return _this;
	}



	/**Binary RowDataPack Create*/
	static RowDataPack CreateRowDataPack(byte[] buffer, int offset)
	{
		int i, u_temp, res_id;
		int pal_cnt, arrayCount;
	
		RowDataPack _this = null;
	
		size_CreateImage_MemId = 0;
	
		if(buffer == null)	return null;
	
		int pos = offset;

	
		// Layout: id short, palette count byte, palettes, frame count short, then frames in the
		// CreateRowDataOnly layout; all frames share the palettes.
		res_id = ClbUtil.readShort(buffer, pos);
		pos += 2;
		pal_cnt = buffer[pos++];
	
		if(pal_cnt <= 0)	return null;
	
		PaletteCvt[] tmpPaletCvtList = null;
		tmpPaletCvtList = new PaletteCvt[(int)pal_cnt];	
		
		for(i=0; i<pal_cnt; i++)
		{					
			tmpPaletCvtList[i] = new PaletteCvt();
			
			arrayCount = ClbUtil.readShort(buffer, pos);
			pos += 2;
			int colorCnt = arrayCount / 3;
			tmpPaletCvtList[i].data_memid = ConvertPaletteAtHandset(buffer, pos, colorCnt);
			
			tmpPaletCvtList[i].colorNum = (short)colorCnt;
			pos += arrayCount;
		}
		
		
		u_temp = ClbUtil.readShort(buffer, pos);
		pos +=2;
		// A zero or negative frame count returns null after the palettes have been read.
		if(u_temp <= 0)	return null;
	
		// The constructor is given the frame count and must allocate rowData_array_mid2 to that
		// size.
		_this = new RowDataPack((int)u_temp);
		
		
		_this.img_kind = 3;
	
		_this.id = (short)res_id;
		_this.palCount = (byte)pal_cnt;
	
		_this.palCvt_mid2 = tmpPaletCvtList;
	
		for(i=0; i<u_temp; i++)
		{
			_this.rowData_array_mid2[i] = CreateRowDataOnly(buffer, pos);
			// Each frame call resets and then sets the shared size field, so this step must come
			// right after the call.
			pos += size_CreateImage_MemId;
		}		
	
		// After the loop, the field is replaced by the pack's total length.
		size_CreateImage_MemId = pos-offset;
	
		return _this;
	}

	/**Binary Image Data Pack Create*/
	static ImgDataPack CreateImgDataPack(byte[] buffer, int offset, int mode,int Plan)		
	{

		int i;
		int img_cnt, byte_cnt, img_plan, res_id, cropCnt;
		Bitmap[] tmpImage = null;	
	
		ImgDataPack _this = null;
	
	
		size_CreateImage_MemId = 0;
	
		if(buffer == null)	return null;
	
	
		int pos = offset;
		
	
		// The image part is laid out as in CreateImgData and is followed by an entry count short
		// and four shorts per entry for partData.
		res_id = ClbUtil.readShort(buffer, pos);
		pos +=2;
		img_cnt = buffer[pos++];
		
		tmpImage = new Bitmap[(int)img_cnt];
	
		// bit mask of the images to decode
		if(mode == 0)	img_plan = 1;
		else if(mode < 0)	img_plan = 255;
		else	img_plan = mode;
	
	
		for(i=0; i<img_cnt; i++)
		{
			byte_cnt = ClbUtil.readInt(buffer, pos);
			pos += 4;
	
			// Same mask test as CreateImgData, but no width or height is recorded here.
			if( (1<<i & img_plan) != 0)
			{
				tmpImage[i] = CreatePlantformImage_byBuffer(buffer,pos, byte_cnt);
			}
	
			
			pos += byte_cnt;
	
		}
		
		
	
		cropCnt = ClbUtil.readShort(buffer, pos);
		pos += 2;		
				
		_this = new ImgDataPack((int)cropCnt);
	
		
		
		// Four shorts per entry: 3 entries read 12 shorts, 24 bytes, so the constructor must
		// allocate partData to at least that size.
		int crop_len = cropCnt<<2;
		for(i=0; i<crop_len ; i++)
		{
			_this.partData[i] = ClbUtil.readShort(buffer, pos);	
			pos += 2;
		}		

		_this.img_kind = 2;
		_this.id = (short)res_id;
		
		_this.imgs = tmpImage;
		_this.imgCnt = (byte)img_cnt;
		
	
		size_CreateImage_MemId = pos - offset;
	
		return _this;
	}
	




	/**
	 * Turns colorCnt three-byte palette entries at offset into packed ints with Graph.RGB_MAKE;
	 * returns null when colorCnt is 0 or less.
	 */
	public static int[] ConvertPaletteAtHandset(byte[] buffer, int offset, int colorCnt)	
	{
	
		int i;
		int src;
	
		if(colorCnt<= 0)	return null;
	
		
		int[] pal = null;
		pal = new int[colorCnt];
		
	
		src = offset;
	
		// source palette is stored as BGR triples
		for(i=0; i<colorCnt; i++)
		{
			// The third byte of each entry is passed first, so bytes 10 20 30 (hex) give
			// RGB_MAKE(0x30, 0x20, 0x10); the values are passed as signed bytes.
			pal[i] = (int)(Graph.RGB_MAKE(buffer[src+2], buffer[src+1], buffer[src]));	
	        src += 3;
		}
	
		return pal;
	}
	

	/**Palette Memory for RegistePaletteId, ChangePalette */
	public static void ChangePaletteFillColor(byte[] s_palData, int palOffset, int color, int palId)	
	{	
		// The color is serialized by ClbUtil.writeInt, and its first three bytes become the fill
		// entry.
		byte[] temp2 = new byte[4];
		ClbUtil.writeInt(color, temp2, 0);

		// Only palette 0 is handled; any other palId leaves the data unchanged.
		if(palId == 0)	
		{
			int run, ii, temp;
			int p = palOffset;
	
			// s_palData at palOffset is PNG data: POS_PLTE is the offset of the PLTE chunk's type
			// field, the chunk length sits in the four bytes before it, and the palette bytes
			// start four bytes after it.
			temp = p + ClbPng.POS_PLTE;
			run = ClbUtil.readInt_reverse(s_palData, temp-4);
			int t = temp + 4;
			int e = t + run;
	
			temp += 4;
			// Every three-byte entry is overwritten, so a 48-byte palette gets 16 copies of the
			// color.
			for(ii=t; ii<e; ii+=3)
			{
				System.arraycopy(temp2, 0, s_palData, ii, 3);
			}
	
	
			int len = 4+run;
			// A PNG chunk's CRC covers its type and data, 4 + run bytes, and is stored right after
			// the data; recomputing it keeps the edited chunk valid for decoders.
			ClbUtil.writeInt_reverse(ClbPng.calc_crc(s_palData, p + ClbPng.POS_PLTE, len), s_palData, temp+run);
		}		 
	}
	
	
	
	
	
	/**
	 * Copies palette palId out of loadData into image bytes already in memory, in BMP or PNG form;
	 * loadData at loadOffset holds a count byte followed by length-prefixed palettes.
	 */
	public static boolean ChangePaletteData(byte[] s_palData, int palOffset,byte[] loadData, int loadOffset, int palId)	
	{	
		int palCnt;
		int palLen;
		int p;
		int pp;
		boolean bpng;
		

		p = loadOffset;
		palCnt = loadData[p++];
	
		// An out-of-range palId falls back to palette 0: with 3 palettes, palId 4 reads palette 0,
		// while palId 2 skips two palettes.
		if(palId > palCnt)	palId = 0;
	
		
		// Palettes vary in length, so reaching palId means skipping each earlier palette by its
		// length short.
		while(palId > 0)
		{
			palLen = ClbUtil.readShort(loadData, p);
			p += 2;
			p += palLen;
			--palId;
		}
		
	
		palLen = ClbUtil.readShort(loadData, p);
		p += 2;
		
	
		// 19778 is the "BM" bitmap signature
		if(ClbUtil.readShort(s_palData, palOffset) == 19778) bpng = false;
		else	bpng = true;
		
	
		if(!bpng)	// bmp
		{
			int i;
			// The BMP palette starts 54 bytes in, after the 14-byte file header and the 40-byte
			// info header. Each three-byte source entry is written in reverse order into a
			// four-byte BMP entry, and the fourth byte is left as it is.
			pp = palOffset+54;
			int len = palLen/3;
			for(i=0; i<len; i++)
			{	
				s_palData[pp] = loadData[p+2];
				s_palData[pp+1] = loadData[p+1];
				s_palData[pp+2] = loadData[p];
				pp += 4;
				p += 3;
			}
	
		}
		else	// png
		{
	
			// The bytes are copied over the existing PLTE data and the CRC is rewritten; the chunk
			// length field is not changed, so palLen must match the current palette size.
			System.arraycopy(loadData, p, s_palData, palOffset + ClbPng.POS_PLTE+4, palLen);	
	
		 	int len = palLen+4;
		 	ClbUtil.writeInt_reverse(ClbPng.calc_crc(s_palData, palOffset + ClbPng.POS_PLTE, len), s_palData, palOffset + ClbPng.POS_PLTE+4+palLen);		 	 
		}	
	
	
		return true;
	}
	
	/**String File Data Load*/
	public static int openStringFile(byte[] data, String filename, int strIndex, int strLen)
	{   			
		byte byteBuf[] = null;

		// Offset table for indexed string files; it holds at most 50 offsets, so an index can list
		// at most 49 groups.
		int[] buf_offset = new int[50]; 		

		// filename goes to ClbFile.Read unchanged; data must be large enough for the string that
		// is copied.
		byteBuf = Load_FileData_byName(filename);

		int baseOffset = 0;

		if( byteBuf == null )	return 0;

		// With strIndex -1 the whole file is one sequence of strings, each ended by '@'. strLen is
		// the 0-based string number, and a strLen of -1 returns 0.
		if(strIndex == -1)
		{
			if(strLen != -1)
			{
				int i, k;
				int totalCnt = byteBuf.length;
				i = 0;
				k = 0;
				baseOffset = 0;
				
				// Example: for the bytes "A@\r\nBC@" with strLen 1, the first '@' at 1 counts
				// string 0 and moves the start to 4, past the line break. The second '@' at 6
				// matches, so 2 bytes, "BC", are copied.
				for(i=0; i<totalCnt; i++)
				{
					if( byteBuf[i] == '@' ) {
						if( k == strLen )	{
							int thisLen = i - baseOffset;
							System.arraycopy(byteBuf, baseOffset, data, 0, thisLen);
							return thisLen;
						}
						++k;
	                    baseOffset = i+1;
						// Line-break bytes after a separator are not part of the next string.
						while((byteBuf[baseOffset]=='\n')||(byteBuf[baseOffset]=='\r'))	{
							++baseOffset;
						}
					}
				}
			}
		}
		else
		{
			int i, k, offsetCnt;
			// Indexed file: an int count n at byte 0, then n + 1 int offsets from byte 4; group
			// strIndex runs from offset strIndex up to offset strIndex + 1.
			offsetCnt = (ClbUtil.readInt(byteBuf, 0)+1);

			k=0;
			i=4;
			for(k=0; k<offsetCnt; k++)
			{
				buf_offset[k] = ClbUtil.readInt(byteBuf, i);
			
				i +=4;
			}

			if(strLen != -1)
			{	
				int nextIndex = buf_offset[strIndex+1];
				int thisIndex = buf_offset[strIndex];
				int strTotalByte = nextIndex - thisIndex;
				baseOffset =  buf_offset[strIndex];
				k=0;
				// Inside a group, strings are again ended by '@' and counted from 0 by strLen.
				for(i=thisIndex; i<thisIndex + strTotalByte; i++)
				{
					if(byteBuf[i] == '@')	
					{
						if(k == strLen)		
						{							
							int thisLen = i - baseOffset;
							System.arraycopy(byteBuf, baseOffset, data, 0, thisLen);
							return thisLen; 
						}
						k++;
						// After each separator, three bytes are skipped: the '@' and the next two
						// bytes.
						baseOffset = i+3;
					}
				}

			}

		}
		// Returns 0 when the string is not found.
		return 0;
	}
	
	/**String File Data Load*/
	public static String openStringFile(int resource_id, int strIndex, int strLen)
	{   			
		byte byteBuf[] = null;

		int[] buf_offset = new int[50]; 		

		// Here the file is named by a registered-file id. The listed relative path is expanded
		// before reading, and null is returned when the list has no entry.
		String filename =  GetFileStringByResourceId(resource_id);
		if(filename == null)	return null;
		
		
		String tmpPath = ClbUtil.DirectoryCombine_FullPath(filename);
		
		byteBuf = Load_FileData_byName(tmpPath);

		int baseOffset = 0;

		if( byteBuf == null )	return null;

		if(strIndex == -1)
		{
			if(strLen != -1)
			{
				int i, k;
				int totalCnt = byteBuf.length;
				i = 0;
				k = 0;
				baseOffset = 0;
				
				for(i=0; i<totalCnt; i++)
				{
					if( byteBuf[i] == '@' ) {
						if( k == strLen )	{
							int thisLen = i - baseOffset;
							
							 String s = "";
							 try
							 {							
								// Text is decoded with cons.encodingChar; a decoding failure
								// yields an empty string, not null.
								s = new String(byteBuf,baseOffset,thisLen,cons.encodingChar);
							}
							 catch(Exception e)
							 {
								s = "";
							}												
							return s;
						}
						++k;
	                    baseOffset = i+1;
						while((byteBuf[baseOffset]=='\n')||(byteBuf[baseOffset]=='\r'))	{
							++baseOffset;
						}
					}
				}
			}
		}
		else
		{
			int i, k, offsetCnt;
			offsetCnt = (ClbUtil.readInt(byteBuf, 0)+1);

			k=0;
			i=4;
			for(k=0; k<offsetCnt; k++)
			{
				buf_offset[k] = ClbUtil.readInt(byteBuf, i);
			
				i +=4;
			}

			if(strLen != -1)
			{	
				int nextIndex = buf_offset[strIndex+1];
				int thisIndex = buf_offset[strIndex];
				int strTotalByte = nextIndex - thisIndex;
				baseOffset =  buf_offset[strIndex];
				k=0;
				for(i=thisIndex; i<thisIndex + strTotalByte; i++)
				{
					if(byteBuf[i] == '@')	
					{
						if(k == strLen)		
						{							
							int thisLen = i - baseOffset;
							String s = "";
							 try
							 {							
								s = new String(byteBuf,baseOffset,thisLen,cons.encodingChar);
							}
							 catch(Exception e)
							 {
								s = "";
							}	
							return s;
						}
						k++;
						baseOffset = i+3;
					}
				}

			}

		}
		// Returns null when the string is not found or strLen is -1.
		return null;
	}
	
	

	/**
	 * Returns 0-based line number line of the file at filePath, decoded with cons.encodingChar, or
	 * null for a negative line, a missing file, or a line with no '\n' after it.
	 */
	public static String getFileLineString(String filePath,int line)
	{
		if(line < 0) { return null; }
		
		byte[] buff = Load_FileData_byName(filePath);
		if(buff == null) { return null; }
		
		int index = 0;
		int i;
		int s = 0; // start of the current line
		
		int wlen = 0; 		
		int heapsize = buff.length;		
		char bc1;
		String ret = "";
		for(i = 0; i < heapsize ; i=i+1 )
		{									
			bc1 = (char)buff[i];					
			if(bc1 == '\n')
			{		
				if( (index) != line )
				{
					index++;							
				}
				else
				{										
					wlen = i - s -1 ;  // also drops the byte before '\n'
					try 
					{							
						ret = new String(buff,s,wlen,cons.encodingChar);
					} 
					catch (Exception e2)
					{														
						ret = "";
					}										
					
					return ret;
				
				}
				s = i+1;					
			}											
		}
		
		// A last line with no trailing '\n' cannot be returned.
		return null;
	}
	
	
	/**String Data Load*/
	public static String[] getFileStringsByLine(String path)
	{
		int i,k,len;
		// The temporary array is fixed at 500 entries, so the file must have at most 500 lines.
		int MAX_STR_LINE = 500;
		String tempList[], errorList[];
		tempList = new String[MAX_STR_LINE];

		k=0;
		i=0;
		len=0;
		try
		{
			// The path is relative to the app's assets and is opened through Applet.context,
			// unlike the ClbFile paths used above.
			InputStream instr = Applet.context.getAssets().open(path,AssetManager.ACCESS_BUFFER);
			


			BufferedReader reader = new BufferedReader(new InputStreamReader(instr));
			
			// Reading stops when the reader reports no more ready input, rather than at a null
			// line.
			while(reader.ready())
			{
				tempList[k] = reader.readLine();	
				k++;
			}

			instr.close();
			reader.close();

			len = k;
			// readLine gives null at end of stream, so the result is cut after the last non-null
			// entry.
			for(i=k;i>0;i--){
				if(tempList[i-1] != null){
					len = i;
					break;
				}
			}

			errorList = new String[len];
			for(i=0;i<len;i++){errorList[i] = tempList[i];}

		}
		catch (IOException io)
		{
			// On an I/O failure the stack trace is printed, an error is logged, and null is
			// returned.
			io.printStackTrace();
			errorList = null;
			Log.e("copy","getAssets read open Failed at getFileStringsByLine()");
			return errorList;
		}
		
		
		
		return errorList;	
	}
	

	
	/**String Data Load*/
	public static int FileLineCount(String path )
	{
		
		// Counts lines in an asset file the same way getFileStringsByLine reads them; returns 0
		// when opening or reading fails.
		int cnt = 0;

		try  
		{
			InputStream instr = Applet.context.getAssets().open(path,AssetManager.ACCESS_BUFFER);
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(instr));

			while(reader.ready()){
				reader.readLine();
				cnt++;
			}
			reader.close();
		}
		
		
		catch (IOException io) 
		{
			io.printStackTrace();
			Log.e("copy","getAssets read open Failed at FileLineCount()");
			return 0;   
		}
		return cnt;
	}

	

}
