package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_ViewRes_Clip extends AniKeyObj {

	//----------------------------------------1:图像文件索引和动作文件索引
	public short	partImg_index;			//图片段索引
	public byte		img_index;				//图像索引
	public byte		pal_index;				//调色板索引
	public byte		flip;					//翻转
	//----------------------------------------2:动作文件索引和透明值索引
	public byte		action_index;			//动作文件索引
	public byte		alpha_index;			//透明模式索引
	//----------------------------------------3:折线Z轴位置
	public int		pos_z;					//折线Z轴位置
	//----------------------------------------4:剪裁
	public short		clip_x;				//左上角X轴
	public short		clip_y;				//左上角Y轴
	public short		clip_width;			//剪裁宽度
	public short		clip_height;		//剪裁高度
	//----------------------------------------
	public AniList_Scalar		list_zPos;			//z_pos list index
	public AniList_Scalar		list_actionIndex;	//action index list
	
	/**
	 * Kind 25 tags the clipped view-resource key object and must stay distinct from the kinds set
	 * by the sibling constructors.
	 */
	public AniKeyObj_ViewRes_Clip(){
		obj_kind=25;
	}

}
