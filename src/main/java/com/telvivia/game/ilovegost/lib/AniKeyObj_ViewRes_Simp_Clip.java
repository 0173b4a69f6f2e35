/*
 * Same data as the plain simple image view keyframe, plus a clip rectangle given by its top-left
 * corner and its width and height as shorts. Unlike the extended clipped variants, it has no lists
 * for animating the clip, so the rectangle holds fixed values.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_ViewRes_Simp_Clip extends AniKeyObj_Simp {
  
	//----------------------------------------1:图像文件索引和动作文件索引
	public short	partImg_index;			//图片段索引
	public byte		img_index;				//图像索引
	public byte		pal_index;				//调色板索引
	public byte		flip;					//翻转
	//----------------------------------------2:动作文件索引和透明值索引
	public byte	action_index;				//动作文件索引
	public byte	alpha_index;				//透明模式索引
	//----------------------------------------3:折线Z轴位置
	public int	pos_z;						//折线Z轴位置
	//----------------------------------------4:剪裁
	public short	clip_x;				//剪裁X轴
	public short	clip_y;				//剪裁Y轴
	public short	clip_width;			//剪裁宽度
	public short	clip_height;		//剪裁高度

	//----------------------------------------
	public AniList_Scalar		list_pixelOp_kind;
	public AniList_Scalar		list_pixelOp_value;
	public AniList_Scalar		list_pixelOp_color;
	public int	pixel_color;				//RGB像素值
	public byte	pixel_value;				//混合或反色时的值
	public byte	pixel_kind;					//操作类型

	public AniKeyObj_ViewRes_Simp_Clip(){
		// Kind 12 tells this clipped variant apart from the unclipped one, which sets 11.
		obj_kind=12;
	}

}
