package com.telvivia.game.ilovegost.lib;

/**
 * Same base fields as the clipped variant, but with shear and perspective instead of clipping, and
 * a scalar list beside most fields.
 */
public class AniKeyObj_ViewRes_Ex extends AniKeyObj {

	//----------------------------------------1:图像文件索引和动作文件索引
	public short	partImg_index;		//图片段索引
	public byte		img_index;			//图像索引
	public byte		pal_index;			//调色板索引
	public byte		flip;				//翻转
	//----------------------------------------2:动作文件索引和透明值索引
	public byte		action_index;		//动作文件索引
	public byte		alpha_index;		//透明模式索引
	//----------------------------------------3:折线Z轴位置
	public int		pos_z;				//折线Z轴位置
	//----------------------------------------4:扭转相关属性
	public short		shear_x;			//扭转X轴
	public short		shear_y;			//扭转Y轴
	public short		perspect_h;			//扭转透视H
	public short		perspect_v;			//扭转透视V
	//----------------------------------------
	public AniList_Scalar		list_zPos;			//z_pos list index
	public AniList_Scalar		list_actionIndex;	//action index list

	//----------------------------------------
	public AniList_Scalar		list_imgIndex;			//图像文件索引
	public AniList_Scalar		list_paletteIndex;		//调色板索引
	public AniList_Scalar		list_flip;				//翻转
	public AniList_Scalar		list_alphaIndex;		//透明度索引
	public AniList_Scalar		list_imgPartIndex;		//图片段索引
	
	public AniList_Scalar		list_shear_x;			//扭转X轴
	public AniList_Scalar		list_shear_y;			//扭转Y轴
	public AniList_Scalar		list_perspect_h;		//扭转透视H
	public AniList_Scalar		list_perspect_v;		//扭转透视V

	/**
	 * Kind 26 marks this shear and perspective variant; other key classes use their own kind
	 * values.
	 */
	public AniKeyObj_ViewRes_Ex(){
		obj_kind=26;
	}

}
