/*
 * Keeps an ordered array of animation links plus a tick counter. The two AniLink_ methods build a
 * pack link or a free list link from the start time, length and offset, then append it through
 * AddAniLink. Every insert or delete replaces the array with a new one of exact size, so
 * aniLinkCount always equals its length.
 */
package com.telvivia.game.ilovegost.lib;

public class AniLinkObj {
	
	public int			tick;				//滴答
	//--------------------------------------
	public byte				aniLinkCount;	//链接数量
	public AniLinkBase[]	aniLinkList;	//链接列表
	
	public static void SetTick (AniLinkObj obj,int _tick){obj.tick=_tick;}
	/**
	 * Reset clears the tick to zero, then removes every link.
	 */
	public static void Reset (AniLinkObj obj){obj.tick=0;DeleteLinkAll(obj);}

	//动画连接到动画包
	public static void AniLink_ListPack(AniLinkObj obj,AniListPack aniListPack,int timeStart,int timeLen,int aniOffset){
		AniPackLink aniPackLink=new AniPackLink();
		aniPackLink.time_start=(short)timeStart;
		aniPackLink.time_len=(short)timeLen;
		aniPackLink.ani_offset=(short)aniOffset;
		aniPackLink.aniListPack=aniListPack;
		//添加链接到最后
		AddAniLink(obj,aniPackLink,obj.aniLinkCount);
	}

	//动画连接到动画指针
	public static void AniLink_AniList(AniLinkObj obj,AniList aniSrc,int attr,int timeStart,int timeLen,int aniOffset){
		//进行链接动作
		AniLinkFreedom aniLinkF=new AniLinkFreedom();
		aniLinkF.time_start=(short)timeStart;
		aniLinkF.time_len=(short)timeLen;
		aniLinkF.ani_offset=(short)aniOffset;
		aniLinkF.aniSrc=aniSrc;
		aniLinkF.attr=(byte)attr;
		//添加链接到最后
		AddAniLink(obj,aniLinkF,obj.aniLinkCount);
	}

	//添加链接动画包到动画链接对象
	public static void AddAniLink(AniLinkObj obj,AniLinkBase aniLink,int aniLowerIndex){
		// An index above the count is ignored; an index equal to the count appends.
		if(aniLowerIndex>obj.aniLinkCount) return;
		int  newCount=(obj.aniLinkCount+1);
		AniLinkBase[] newList=new AniLinkBase[newCount];
		int i=0;
		i=0;
		// Entries before the index keep their places, later ones shift up by one: inserting C at 1
		// into [A,B] gives [A,C,B]. With an empty list neither copy loop runs, so the array is not
		// read.
		for(;i<aniLowerIndex;i++){
			newList[i]=obj.aniLinkList[i];
		}
		newList[aniLowerIndex]=aniLink;
		i=aniLowerIndex;
		for(;i<obj.aniLinkCount;i++){
			newList[i+1]=obj.aniLinkList[i];
		}
		obj.aniLinkList=null;
		obj.aniLinkList=newList;
		obj.aniLinkCount++;
	}

	//从动画链接对象中移除链接动画
	public static void AniUnLink(AniLinkObj obj,int link_kind,int listPackId){
		//未找到时为链接数量，删除时不做处理
		int i=0,find=obj.aniLinkCount;
		// Matches by kind, then by pack id for kind 0, attr for kind 1 and the frame pack's list
		// id for kind 2. Only the first match is removed; if none matches, find stays at the
		// count, which DeleteAniLink ignores.
		for(i=0;i<obj.aniLinkCount;i++){
			if(obj.aniLinkList[i].link_kind==link_kind
				&&((link_kind==0
				&&((AniPackLink)obj.aniLinkList[i]).aniListPack.id==listPackId)
				||(link_kind==1
				&&((AniLinkFreedom)obj.aniLinkList[i]).attr==listPackId)
				||(link_kind==2
				&&((AniFramePack)obj.aniLinkList[i]).listPack.id==listPackId))){
				find=i;
				break;
			}
		}
		//删除动画链接
		DeleteAniLink(obj,find);
	}
	
	//删除指定动画链接
	public static void DeleteAniLink(AniLinkObj obj,int aniLink_index){
		//索引超出链接数量时不处理
		if(aniLink_index>=obj.aniLinkCount){
			return;
		}
		int newCount=obj.aniLinkCount-1;
		AniLinkBase[] newList=new AniLinkBase[newCount];
		int i=0,k=0;
		// The slot is nulled so the copy loop skips it; removing index 1 from [A,B,C] gives [A,C].
		obj.aniLinkList[aniLink_index]=null;
		for(i=0,k=0;i<obj.aniLinkCount;i++){
			if(obj.aniLinkList[i]!=null){
				newList[k]=obj.aniLinkList[i];
				k++;
			}
		}
		obj.aniLinkList=null;
		obj.aniLinkList=newList;
		obj.aniLinkCount--;
	}
	//删除所有的动画链接
	public static void DeleteLinkAll(AniLinkObj obj){
		while(obj.aniLinkCount>0){
			// Deleting the last entry each time means no entries shift during the loop.
			DeleteAniLink(obj,(obj.aniLinkCount-1));
		}
	}

}
