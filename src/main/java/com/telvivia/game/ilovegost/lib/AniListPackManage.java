/*
 * Loads every animation pack from data/f_anipack.dat into static arrays. The file starts with a
 * short pack count, then for each pack a count byte followed by that many animation lists. Each
 * pack's id equals its position, so lookup by id is a direct index.
 */
package com.telvivia.game.ilovegost.lib;

public class AniListPackManage 
{
	public static AniListPack[] aniPackList;	//动画包列表
	public static int aniListCount;					//动画包列表数量
	
	public AniListPack getAniListPackById(int id)
	{
		// Ids outside 0 to count-1 give null.
		if(id>=0 && id<aniListCount) return aniPackList[id];
		return null;
	}

	public boolean LoadAniPackManage(){

		String file = ClbUtil.DirectoryCombine_FullPath("data/f_anipack.dat");
		byte[] buffer = ClbLoader.Load_FileData_byName(file);
		if(buffer==null) return false;
		// Reading starts after the two-byte pack count.
		int size=2;
		
		//读取动画列表包数量
		aniListCount=ClbUtil.readShort(buffer,0);
		//分配列表空间
		aniPackList  = new AniListPack[aniListCount];
		int i=0;
		for(i=0;i<aniListCount;i++)
		{
            aniPackList[i]=new  AniListPack();
			aniPackList[i].id=(short)i;
			aniPackList[i].listCount=buffer[size];
			aniPackList[i].aniList = new AniList[aniPackList[i].listCount];
			//跳过列表数量字节
			++size;
			int j=0;
			for(j=0;j<aniPackList[i].listCount;j++)
			{
				aniPackList[i].aniList[j]=ClbLoader.ReadBinary_AniList(buffer, size);
				// The next offset comes from the loader's static field, so it must be read right
				// after each list is parsed.
				size=ClbLoader.size_ReadBinary_AniList;
			}
		}
		
		return true;
		}
}
