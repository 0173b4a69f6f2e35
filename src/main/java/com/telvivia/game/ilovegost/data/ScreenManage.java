/*
 * Draws a scene's layered backdrop: a sky, up to two scrolling cloud layers, a sky effect, and a
 * background animation with up to five fixed images. It also draws a "continue speech" indicator
 * and full-screen transition wipes. The Set* methods load, replace or free the AniContainer for
 * each layer and record its parameters in fields, which the Draw* methods read to update and paint
 * each animation through an optional CameraView projection. A transition starts with SetSceneFade,
 * advances once per call of UpdateSceneFadeInOut until that returns 1, and is painted by
 * DrawScreenFadeInOut in between. FreeAll releases every container and image the Set* methods
 * created.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.CameraView;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbMath;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.KeyAniManager;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

public class ScreenManage {
	/**
	 * Depth values handed to CameraFrustum_xyz for each layer; the sky is projected at OBJ_Z_BG*10
	 * rather than a constant of its own.
	 */
	public static final int OBJ_Z_BG =1000;
	public static final int OBJ_Z_SKY_EFFECT =2000;
	public static final int OBJ_Z_CLOUD_FRONT =3000;
	public static final int OBJ_Z_CLOUD_BACK =4000;
	
	public static final int SCREEN_FADE_KIND_MAXNUM =7;
	/**
	 * These kinds select a case in DrawScreenFadeInOut's switch; a kind with no case only toggles
	 * anti-aliasing and draws nothing.
	 */
	public static final int SCREEN_FADE_IO_STRIPES_VIRT   =0;
	public static final int SCREEN_FADE_IO_STRIPES_HORZ   =1;
	public static final int SCREEN_FADE_IO_CLOCK		  =2;
	public static final int SCREEN_FADE_IO_ZOOM_OUT_IN    =3;
	public static final int SCREEN_FADE_IO_OVER_LAP       =4;
	public static final int SCREEN_FADE_IO_COLOR		=6;
	
	/**
	 * Size of backobj_x, backobj_y and imgBackObj; SetBackObjAdd ignores slot indexes at or above
	 * it.
	 */
	public static final int SCENE_BACKOBJ_MAXNUM      =5;
	
	public AniContainer aniBG ;
	public AniContainer aniSky ;
	public AniContainer aniCloud ;
	/**
	 * Raw horizontal scroll for aniCloud, passed through cons.UNFIX and wrapped with % in DrawSky;
	 * its sign decides on which side the second copy is drawn.
	 */
	public int cloudMoveHorz;
	public AniContainer aniCloud_2;
	public int cloudMoveHorz_2;
	
	
	public int backPlace_kind;
	public int backPlace_wrap;
	
	public int sky_wrap;
	
	public AniContainer aniSkyEffect;
	public int skyEffType;
	public int skyEff_wrap;
	public int dayTime;
	
	public int cloudType;
	public int cloud_wrap;
	/**
	 * Zero makes DrawSky paint the layer once, centred and unscrolled; any other value selects the
	 * wrapped two-copy path. cloudSpeed_2 plays the same role for the second layer.
	 */
	public int cloudSpeed;
	public int cloudOffsetY;
	public int cloudType_2;
	public int cloud_wrap_2;
	public int cloudSpeed_2;
	public int cloudOffsetY_2;
	int tick;
	//***************************************************************************
	public  int speechSceneType;
	
	/**
	 * Tick thresholds that split a fade into in, hold and out phases; SetSceneFade sets them and
	 * DrawScreenFadeInOut compares them against fade_tick as it counts down.
	 */
	public int sceneFadeIn_tick;
	public int sceneFadeOut_tick;
	public int sceneFadeType;
	/**
	 * Colour used by every kind except OVER_LAP, which blends with a fixed value instead.
	 */
	public long sceneFadeColor;
	public int fade_tick;
	public int fade_max_tick;
	
	
	
	
	/**
	 * x is in screen space; y is measured up from the bottom edge, since DrawBg draws at lcd_h -
	 * y.
	 */
	public int []backobj_x=new int[SCENE_BACKOBJ_MAXNUM];
	public int []backobj_y=new int[SCENE_BACKOBJ_MAXNUM];
	
	
	public myImage []imgBackObj=new myImage[SCENE_BACKOBJ_MAXNUM];
	//***************************************************************************

  
	
	public void FreeAll()
	{
		// Each field is nulled after release so the Set* methods treat the layer as not loaded and
		// create it afresh.
		cons.SAFE_DELETE_ANICONTAINER( aniBG );
		aniBG = null;
		
		cons.SAFE_DELETE_ANICONTAINER( aniSky );
		aniSky = null;
		
		cons.SAFE_DELETE_ANICONTAINER( aniCloud );
		aniCloud = null;
		
		cons.SAFE_DELETE_ANICONTAINER( aniCloud_2 );
		aniCloud_2 = null;
		
		cons.SAFE_DELETE_ANICONTAINER( aniSkyEffect );
		aniSkyEffect = null;
		
		
		
		
		int i;
		for(i=0;i<SCENE_BACKOBJ_MAXNUM;i++){	
			cons.SAFE_DELETE_IMAGE(imgBackObj[i]);
			imgBackObj[i]=null;
		}
		
	}

	public void SetSky(int sky_index, int cloudIndex, int cloudWrap, int speed, int offsetY) {
		// A negative sky index frees the sky; otherwise only attribute 42 of the existing aniSky
		// is set to the index, and no container is created here.
		if(sky_index<0){
			cons.SAFE_DELETE_ANICONTAINER( aniSky );
			 aniSky = null;
		}else{
		    KeyAniManager.setValue_KeyValueAttr(  aniSky.aniObj,42, sky_index);
		}
		
		// 如果没有这块云，则释放
		if( cloudIndex < 10000 )
		{
			// Cloud indexes below 10000 mean no cloud layer, so the container is released.
			cons.SAFE_DELETE_ANICONTAINER( aniCloud );
			aniCloud = null;	
		}
		
		// 如果没加载这块云，则先加载
		else if( aniCloud == null )
		{
			// First use: create the container and give it its starting wrap.
			aniCloud = ClbLoader.CreateAniContainer(cloudIndex );
			aniCloud.curWrapIndex = (byte) cloudWrap;
		}
		
		else
		{
			// 天空这一块改变了，就先释放再加载
			if(cloudIndex != cloudType ) 
			{
				// A different index replaces the container; the same index keeps it, so a new
				// cloudWrap then updates only cloud_wrap (used by DrawSky to look up the wrap
				// width), not curWrapIndex.
				cons.SAFE_DELETE_ANICONTAINER( aniCloud );
				aniCloud = null;
				aniCloud = ClbLoader.CreateAniContainer( cloudIndex );
				aniCloud.curWrapIndex = (byte) cloudWrap;
			}
		}		
		// sky_wrap records the sky index itself.
		sky_wrap = sky_index;
		
		// Stored even when the layer was freed; cloudType is what the next call compares against
		// to decide whether to reload.
		cloudType = cloudIndex;
		cloud_wrap = cloudWrap;
		cloudSpeed = speed;
		cloudOffsetY = offsetY;

	}


	public void SetCloud_2(   int cloudIndex_2, int cloudWrap_2, int speed_2, int offsetY_2 )
	{
		// 如果没有这块云，则释放
		if( cloudIndex_2 < 10000 )
		{
			// Mirrors SetSky's cloud handling for the second layer, with the same 10000 threshold
			// and the same reload-on-change rule.
			cons.SAFE_DELETE_ANICONTAINER( aniCloud_2 );
			aniCloud_2 = null;
		}
		
		// 如果没加载这块云，则先加载
		else if( aniCloud_2 == null )
		{
			aniCloud_2 = ClbLoader.CreateAniContainer( cloudIndex_2 );
			aniCloud_2.curWrapIndex = (byte) cloudWrap_2;
			
		}
		
		else
		{
			// 天空这一块改变了，就先释放再加载
			if( cloudIndex_2 != cloudType_2 )
			{
				cons.SAFE_DELETE_ANICONTAINER( aniCloud_2 );
				aniCloud_2 = null;
				aniCloud_2 = ClbLoader.CreateAniContainer(cloudIndex_2 );
				aniCloud_2.curWrapIndex = (byte) cloudWrap_2;
			}
		}
		
		
		cloudType_2 = cloudIndex_2;
		cloud_wrap_2 = cloudWrap_2;
		cloudSpeed_2 = speed_2;
		cloudOffsetY_2 = offsetY_2;
	}
	
	
	public void SetSkyEffect( int skyEffectIndex, int skyEffectWrap )
	{
		// 如果没有这个效果，则释放
		if( skyEffectIndex < 10000 )
		{
			// Same 10000 threshold as the cloud layers.
			cons.SAFE_DELETE_ANICONTAINER( aniSkyEffect );
			aniSkyEffect = null;
		}
		else if( aniSkyEffect == null )
		{
			aniSkyEffect = ClbLoader.CreateAniContainer(skyEffectIndex  );
			KeyAniManager.setValue_KeyValueAttr(  aniSkyEffect.aniObj,42, skyEffectWrap);
			// curWrapIndex comes from ClbUtil.Rand(2); DrawSkyEffect pins the effect to the right
			// edge when it is 0 and to the left edge otherwise.
			aniSkyEffect.curWrapIndex = (byte) ClbUtil.Rand( 2 );
		}
		else
		{
			if( skyEffectIndex != skyEffType )
			{
				cons.SAFE_DELETE_ANICONTAINER( aniSkyEffect );
				aniSkyEffect = null;
				aniSkyEffect = ClbLoader.CreateAniContainer( skyEffectIndex );
				KeyAniManager.setValue_KeyValueAttr(  aniSkyEffect.aniObj,42, skyEffectWrap);
			}
			// Drawn again on every call with a valid index, even when the effect is unchanged, so
			// the effect can change sides.
			aniSkyEffect.curWrapIndex = (byte) ClbUtil.Rand( 2 );
		}
		
		skyEffType = skyEffectIndex;
		skyEff_wrap = skyEffectWrap;
	}
	
	
	public void SetBackPlace( int backPlace_index, int backPlace_wrap, int dayTime,int cloudIndex )
	{
		// 如果没有：释放
		if( backPlace_index < 0 )
		{
			cons.SAFE_DELETE_ANICONTAINER( aniBG );
			aniBG = null;
		}
	
		// 以前没加载：加载
		else if( aniBG == null )
		{
			// The container id is offset from 11800; for example, backPlace_index 3 loads
			// container 11803.
			aniBG = ClbLoader.CreateAniContainer( 11800 + backPlace_index );
			KeyAniManager.setValue_KeyValueAttr(  aniBG.aniObj,42, backPlace_wrap);
			

		}
		
		else	// backPlace_index ≥ 0
		{		
			// 背景改变了
			if( backPlace_index != backPlace_kind )
			{
				cons.SAFE_DELETE_ANICONTAINER( aniBG );
				aniBG = null;
				aniBG = ClbLoader.CreateAniContainer(11800 + backPlace_index );
				KeyAniManager.setValue_KeyValueAttr(  aniBG.aniObj,42, backPlace_wrap);
				// Resetting tick restarts the new background's animation from tick 0.
				aniBG.tick = 0;

			}
			// 未改变：仅改变节点
			else if( this.backPlace_wrap != backPlace_wrap )
			{	
				// Same background with a new wrap: the container is kept, only the attribute
				// changes, and the animation restarts from tick 0.
				KeyAniManager.setValue_KeyValueAttr(  aniBG.aniObj,42, backPlace_wrap);
				aniBG.tick = 0;
			}
		}
		
		backPlace_kind = backPlace_index;
		this.backPlace_wrap = backPlace_wrap;
	}


	public void SetBackObjAdd(int _dirType, int backobjIndex, int _backobj_x, int _backobj_y )
	{
		// Indexes outside 0..9999 are rejected here, and of the rest only slots below
		// SCENE_BACKOBJ_MAXNUM are used, so 5..9999 have no effect.
		if( (backobjIndex <0)||(backobjIndex >=10000) )
		{
			return;
		}
		if( backobjIndex < SCENE_BACKOBJ_MAXNUM )
		{
			if(imgBackObj[backobjIndex]!=null)
			{
				cons.SAFE_DELETE_IMAGE(imgBackObj[backobjIndex]);
				imgBackObj[backobjIndex]=null;
			}
			// The image is created from _dirType; backobjIndex only picks the slot, whose earlier
			// image was freed just above.
			imgBackObj[backobjIndex]=ClbLoader.CreateImage(_dirType, 0, 0);
			backobj_x[backobjIndex] = _backobj_x;
			backobj_y[backobjIndex] = _backobj_y;
		}
	}

	public void SetBackObjDelete( int backObjIndex )
	{
		// No bounds check: the index must be 0 to SCENE_BACKOBJ_MAXNUM-1, or the array access
		// throws ArrayIndexOutOfBoundsException.
		cons.SAFE_DELETE_IMAGE(imgBackObj[backObjIndex]);
		imgBackObj[backObjIndex]=null;
	}
	public void SetBackObjDeleteAll()
	{
		int i;
		// The same per-slot release as in FreeAll, leaving the animation layers loaded.
		for(i=0;i<SCENE_BACKOBJ_MAXNUM;i++){
			cons.SAFE_DELETE_IMAGE(imgBackObj[i]);
			imgBackObj[i]=null;
		}
		
	}
	
	public void DrawSky(CameraView cv)
	{
		// Clouds rotate with the camera; the sky is painted with rotation 0.
		int cameraRotate=0;
		int pixel_kind=0;
		int pixel_value=0;
		long pixel_color=-16777216L ;
		if( cv!= null )
		{
			cameraRotate = cv.rotate + cv.move_rotate;
		}

		// The camera's pixel settings apply only when pixelMethod is 0; otherwise, or with no
		// camera, the default values are used.
		if(cv!=null&& cv.pixelMethod==0){
			pixel_kind=cv.pixel_kind;
			pixel_value=cv.pixel_value;
			pixel_color=cv.pixel_color;
		}else{
			pixel_kind=0;
			pixel_value=0;
			pixel_color=-16777216L ;
		}

		
		if( aniSky != null )
		{
			int sky_x=Graph.lcd_cw;
			int sky_y=0;
			int sky_scaleX=100;
			int sky_scaleY= 100;
			
			// 天空只取位置，不缩放
			if(cv!=null)
			{
				// Only the projected position is taken; the scale stays 100. CameraFrustum_xyz
				// reports its results through the cv.last_frustum_* fields, which are read
				// straight after each call.
				cv.CameraFrustum_xyz( Graph.lcd_cw, 0, 
					sky_scaleX, sky_scaleY, OBJ_Z_BG*10,OBJ_Z_BG*10 );
				sky_x=cv.last_frustum_x;
				sky_y=cv.last_frustum_y;
			}
			AniContainer.Update( aniSky );
 			KeyAniManager.Paint_OP_Container_Ani( aniSky, aniSky.tick, 
 								sky_x, sky_y, 0, 
 								sky_scaleX, sky_scaleY,
 								0, 0, 
 								pixel_kind, pixel_value, pixel_color);

		}
		//画云彩	
		if( aniCloud != null )
		{
			AniContainer.Update( aniCloud );
			// Static cloud: one copy at the screen centre, 100 plus cloudOffsetY down, projected
			// at OBJ_Z_CLOUD_BACK.
			if( cloudSpeed == 0 )
			{
				int cloud_x=Graph.lcd_cw;
				int cloud_y=100+cloudOffsetY;
				int cloud_scaleX=100;
				int cloud_scaleY=100;
				if(cv!=null)
				{
				cv.CameraFrustum_xyz( Graph.lcd_cw, 100+cloudOffsetY, 100, 100, OBJ_Z_CLOUD_BACK,OBJ_Z_CLOUD_BACK );
				cloud_x=cv.last_frustum_x;
				cloud_y=cv.last_frustum_y;
				cloud_scaleX=cv.last_frustum_scale_x;
				cloud_scaleY=cv.last_frustum_scale_y;
				}				
				KeyAniManager.Paint_OP_Container_Ani( aniCloud, aniCloud.tick, 
						cloud_x, cloud_y,0,
						cloud_scaleX, cloud_scaleY,
						cameraRotate, 0, 
     					pixel_kind, pixel_value, pixel_color );
			}
			else
			{
				// The wrap width is attribute 19 of the wrap at cloud_wrap; a non-positive value
				// falls back to twice the screen width, for example 960 on a 480-wide screen.
				int wrapWidth = KeyAniManager.getValue_KeyValueAttr(aniCloud.wrapList_mid2[cloud_wrap],0, 19 );
				wrapWidth = wrapWidth <= 0 ? Graph.lcd_w << 1 : wrapWidth;
				
				// Java's % keeps the sign of the scroll, so the offset stays strictly between
				// -wrapWidth and wrapWidth; with wrapWidth 800, an unfixed scroll of -300 puts
				// this copy at lcd_cw-300.
				int cloud_x=Graph.lcd_cw+cons.UNFIX(cloudMoveHorz) % wrapWidth;
				int cloud_y=100+cloudOffsetY;
				int cloud_scaleX=100;
				int cloud_scaleY=100;
				
				// 在主CameraView中的位置
				if( cv != null  )
				{
					cv.CameraFrustum_xyz( Graph.lcd_cw +cons.UNFIX(cloudMoveHorz) % wrapWidth , 100+cloudOffsetY, 100, 100, OBJ_Z_CLOUD_BACK,OBJ_Z_CLOUD_BACK );
					cloud_x=cv.last_frustum_x;
					cloud_y=cv.last_frustum_y;
					cloud_scaleX=cv.last_frustum_scale_x;
					cloud_scaleY=cv.last_frustum_scale_y;

				}
				KeyAniManager.Paint_OP_Container_Ani( aniCloud, aniCloud.tick, 
						cloud_x, cloud_y,0,
						cloud_scaleX, cloud_scaleY,
						cameraRotate, 0, 
     					pixel_kind, pixel_value, pixel_color );
				// A second copy one wrap width away fills the gap left by the first: for -300 it
				// lands at lcd_cw+500, and for +300 the else branch puts it at lcd_cw-500.
				if( cloudMoveHorz < 0 )
				{

					cloud_x=Graph.lcd_cw + cons.UNFIX(cloudMoveHorz) % wrapWidth  + wrapWidth ;
					cloud_y=100+cloudOffsetY;
					cloud_scaleX=100;
					cloud_scaleY=100;

					if( cv != null )
					{
						cv.CameraFrustum_xyz( Graph.lcd_cw +  cons.UNFIX(cloudMoveHorz) % wrapWidth + wrapWidth , 100+cloudOffsetY, 100, 100, OBJ_Z_CLOUD_BACK,OBJ_Z_CLOUD_BACK );
						cloud_x=cv.last_frustum_x;
						cloud_y=cv.last_frustum_y;
						cloud_scaleX=cv.last_frustum_scale_x;
						cloud_scaleY=cv.last_frustum_scale_y;
					}
					KeyAniManager.Paint_OP_Container_Ani( aniCloud, aniCloud.tick, 
							cloud_x, cloud_y,0,
							cloud_scaleX, cloud_scaleY,
							cameraRotate, 0, 
	     					pixel_kind, pixel_value, pixel_color );
				}
				else
				{

					cloud_x=Graph.lcd_cw + cons.UNFIX(cloudMoveHorz) % wrapWidth  - wrapWidth ;
					cloud_y=100+cloudOffsetY;
					cloud_scaleX=100;
					cloud_scaleY=100;
					if( cv != null )
					{
						cv.CameraFrustum_xyz( Graph.lcd_cw +  cons.UNFIX(cloudMoveHorz) % wrapWidth - wrapWidth , 100+cloudOffsetY, 100, 100, OBJ_Z_CLOUD_BACK,OBJ_Z_CLOUD_BACK );
						cloud_x=cv.last_frustum_x;
						cloud_y=cv.last_frustum_y;
						cloud_scaleX=cv.last_frustum_scale_x;
						cloud_scaleY=cv.last_frustum_scale_y;
					}
					KeyAniManager.Paint_OP_Container_Ani( aniCloud, aniCloud.tick, 
							cloud_x, cloud_y,0,
							cloud_scaleX, cloud_scaleY,
							cameraRotate, 0, 
	     					pixel_kind, pixel_value, pixel_color );		
				}
			}
			
		}
		// The second layer repeats the same static or wrapped logic with its own fields at
		// OBJ_Z_CLOUD_FRONT, and is painted after the first so it lies on top.
		if( aniCloud_2 != null )
		{
			AniContainer.Update( aniCloud_2 );
			
			if( cloudSpeed_2 == 0 )
			{
				int cloud_x=Graph.lcd_cw;
				int cloud_y=100+cloudOffsetY_2;
				int cloud_scaleX=100;
				int cloud_scaleY=100;
				if(cv!=null)
				{
				cv.CameraFrustum_xyz( Graph.lcd_cw, 100+cloudOffsetY_2, 100, 100, OBJ_Z_CLOUD_FRONT,OBJ_Z_CLOUD_FRONT );
				cloud_x=cv.last_frustum_x;
				cloud_y=cv.last_frustum_y;
				cloud_scaleX=cv.last_frustum_scale_x;
				cloud_scaleY=cv.last_frustum_scale_y;
				}				
				KeyAniManager.Paint_OP_Container_Ani( aniCloud_2, aniCloud_2.tick, 
						cloud_x, cloud_y,0,
						cloud_scaleX, cloud_scaleY,
						cameraRotate, 0, 
     					pixel_kind, pixel_value, pixel_color );
			}
			else
			{
				int wrapWidth = KeyAniManager.getValue_KeyValueAttr(aniCloud_2.wrapList_mid2[cloud_wrap_2],0, 19 );
				wrapWidth = wrapWidth <= 0 ? Graph.lcd_w << 1 : wrapWidth;
				
				int cloud_x=Graph.lcd_cw+cons.UNFIX(cloudMoveHorz_2) % wrapWidth;
				int cloud_y=100+cloudOffsetY_2;
				int cloud_scaleX=100;
				int cloud_scaleY=100;
				
				// 在主CameraView中的位置
				if( cv != null  )
				{
					cv.CameraFrustum_xyz( Graph.lcd_cw +cons.UNFIX(cloudMoveHorz_2) % wrapWidth , 100+cloudOffsetY_2, 100, 100, OBJ_Z_CLOUD_FRONT,OBJ_Z_CLOUD_FRONT );
					cloud_x=cv.last_frustum_x;
					cloud_y=cv.last_frustum_y;
					cloud_scaleX=cv.last_frustum_scale_x;
					cloud_scaleY=cv.last_frustum_scale_y;

				}
				KeyAniManager.Paint_OP_Container_Ani( aniCloud_2, aniCloud_2.tick, 
						cloud_x, cloud_y,0,
						cloud_scaleX, cloud_scaleY,
						cameraRotate, 0, 
     					pixel_kind, pixel_value, pixel_color );
				if( cloudMoveHorz_2 < 0 )
				{

					cloud_x=Graph.lcd_cw + cons.UNFIX(cloudMoveHorz_2) % wrapWidth  + wrapWidth ;
					cloud_y=100+cloudOffsetY_2;
					cloud_scaleX=100;
					cloud_scaleY=100;

					if( cv != null )
					{
						cv.CameraFrustum_xyz( Graph.lcd_cw +  cons.UNFIX(cloudMoveHorz_2) % wrapWidth + wrapWidth , 100+cloudOffsetY_2, 100, 100, OBJ_Z_CLOUD_FRONT,OBJ_Z_CLOUD_FRONT );
						cloud_x=cv.last_frustum_x;
						cloud_y=cv.last_frustum_y;
						cloud_scaleX=cv.last_frustum_scale_x;
						cloud_scaleY=cv.last_frustum_scale_y;
					}
					KeyAniManager.Paint_OP_Container_Ani( aniCloud_2, aniCloud_2.tick, 
							cloud_x, cloud_y,0,
							cloud_scaleX, cloud_scaleY,
							cameraRotate, 0, 
	     					pixel_kind, pixel_value, pixel_color );
				}
				else
				{

					cloud_x=Graph.lcd_cw + cons.UNFIX(cloudMoveHorz_2) % wrapWidth  - wrapWidth ;
					cloud_y=100+cloudOffsetY_2;
					cloud_scaleX=100;
					cloud_scaleY=100;
					if( cv != null )
					{
						cv.CameraFrustum_xyz( Graph.lcd_cw +  cons.UNFIX(cloudMoveHorz_2) % wrapWidth - wrapWidth , 100+cloudOffsetY_2, 100, 100, OBJ_Z_CLOUD_FRONT,OBJ_Z_CLOUD_FRONT );
						cloud_x=cv.last_frustum_x;
						cloud_y=cv.last_frustum_y;
						cloud_scaleX=cv.last_frustum_scale_x;
						cloud_scaleY=cv.last_frustum_scale_y;
					}
					KeyAniManager.Paint_OP_Container_Ani( aniCloud_2, aniCloud_2.tick, 
							cloud_x, cloud_y,0,
							cloud_scaleX, cloud_scaleY,
							cameraRotate, 0, 
	     					pixel_kind, pixel_value, pixel_color );			
				}
			}
		}
	}

	public void DrawSkyEffect(CameraView cv )
	{
		if( aniSkyEffect != null )
		{
			int effect_x=0;
			int effect_y=0;
			int effect_scaleX=100;
			int effect_scaleY=100;
			int pixel_kind=0;
			int pixel_value=0;
			long pixel_color=-16777216L ;
		
			// x is set from curWrapIndex before projection and set again after it, so the frustum
			// result is used only for scale, and y stays 0.
			if( aniSkyEffect.curWrapIndex == 0 )
			{
				effect_x=Graph.lcd_w;
			}
			

			if(cv!=null&& cv.pixelMethod==0){
				pixel_kind=cv.pixel_kind;
				pixel_value=cv.pixel_value;
				pixel_color=cv.pixel_color;
			}else{
				pixel_kind=0;
				pixel_value=0;
				pixel_color=-16777216L ;
			}
			
			// 只取缩放，位置保持不变
			if(cv!=null)
			{
			cv.CameraFrustum_xyz( effect_x, effect_y, effect_scaleX, effect_scaleY, OBJ_Z_SKY_EFFECT,OBJ_Z_SKY_EFFECT );
			effect_x=cv.last_frustum_x;
			effect_scaleX=cv.last_frustum_scale_x;
			effect_scaleY=cv.last_frustum_scale_y;
			}
			// Overwrites the projected x, so the effect stays pinned to a screen edge whatever the
			// camera does.
			if( aniSkyEffect.curWrapIndex == 0 )
			{
				effect_x=Graph.lcd_w;
			}
			else
			{
				effect_x=0;
			}
			AniContainer.Update( aniSkyEffect );
 			KeyAniManager.Paint_OP_Container_Ani( aniSkyEffect, aniSkyEffect.tick, 
 								effect_x, effect_y, 0, 
 								effect_scaleX, effect_scaleY,
 								0, 0, 
 	     						pixel_kind, pixel_value, pixel_color );

		}
	}

	//**********************************************************************************
	//背景
	//**********************************************************************************	 

	public void DrawBg(CameraView cv )
	{
		int i;
		if( aniBG != null )
		{
			// The background starts from the point (lcd_cw, lcd_h) before projection at OBJ_Z_BG,
			// and is rotated along with the camera.
			int bg_x=Graph.lcd_cw;
			int bg_y=Graph.lcd_h;
			int bg_scaleX=100;
			int bg_scaleY=100;
			int cameraRotate=0;
			int pixel_kind=0;
			int pixel_value=0;
			long pixel_color=-16777216L ;
			if(cv!=null)
		  cameraRotate += cv.rotate + cv.move_rotate;
			

			if(cv!=null&& cv.pixelMethod==0){
				pixel_kind=cv.pixel_kind;
				pixel_value=cv.pixel_value;
				pixel_color=cv.pixel_color;
			}else{
				pixel_kind=0;
				pixel_value=0;
				pixel_color=-16777216L ;
			}
			if(cv!=null)
			{
			cv.CameraFrustum_xyz( bg_x, bg_y, bg_scaleX, bg_scaleY, OBJ_Z_BG,OBJ_Z_BG );
			bg_x=cv.last_frustum_x;
			bg_y=cv.last_frustum_y;
			bg_scaleX=cv.last_frustum_scale_x;
			bg_scaleY=cv.last_frustum_scale_y;
			}
			
			AniContainer.Update( aniBG );
 			KeyAniManager.Paint_OP_Container_Ani( aniBG, aniBG.tick, 
 								bg_x, bg_y, 0, 
 								bg_scaleX, bg_scaleY,
 								cameraRotate, 0, 
 	     						pixel_kind, pixel_value, pixel_color );
		
			// Back-object images are drawn only while a background exists, at fixed screen
			// positions that ignore the camera, with y counted up from the bottom.
			for(i=0;i<SCENE_BACKOBJ_MAXNUM;i++)//道具图片显示
			{ 
        		if( imgBackObj[i] != null )
        		{
        		Graph.DrawImage( imgBackObj[i], backobj_x[i], Graph.lcd_h - backobj_y[i], 0, 0, 0, 1, 2, 0, null );
        		}
			}
		}
		
		
		
	}

	 

	//**********************************************************************************
	//继续说话：动画
	//**********************************************************************************
	public void DrawSpeechDone( int cur )//绘制动画效果
	{
		// This offset is rotated by 72 degrees per item; with its x term 0, x reduces to 6·Sin[a]
		// and y to -6·Cos[a] (each shifted right by 16), so the items form a ring around (drawX,
		// drawY).
		final int []sub_arr_value=
			{
			0, -6,
			};
		final int frame_tick_add=4;
		int time;		// 时间
		int percent;	// 已经播放了多少项
		int num;		// 供播放的项的个数
		int i;
		// The cycle repeats every 50 ticks, and one more item appears every 4 ticks; at time 12,
		// percent is 3, so three items draw.
		time=cur%(10*5);	// 总共播放时间
		percent=time/frame_tick_add;
		num=5;
		// Anchored 20 pixels right of and 10 above the last text position of the current text.
		int drawX=ClbTextData.lastTextPos_x[ClbTextData.curTextIndex]+20;
		int drawY=ClbTextData.lastTextPos_y[ClbTextData.curTextIndex]-10;
		// From time 24 on, percent exceeds 5, so all five items draw while the alpha argument
		// drops by 8 per tick: from ALPHA_MAX-32 at time 24 to ALPHA_MAX-232 at time 49.
		if( percent > num )
		{
			PixelOp.set(Applet.gPixelOp,  1, Graph.ALPHA_MAX - (time-5*4)*8, -16777216L  );						// 渐隐
			percent=num;
		}else{
			// gPixelOp is shared, so it is set on both branches and DrawImageRotate always uses
			// the value chosen here.
			PixelOp.set(Applet.gPixelOp,  0, 0, 0L  );	// 不透明
		}

		for( i = 0 ; i <percent ; i++ )
		{
			int a = i * 72;	// 每项旋转72度
			int x = (sub_arr_value[0] * ClbMath.Cos[a] - sub_arr_value[1] * ClbMath.Sin[a] >> 16) + drawX;
			int y = (sub_arr_value[0] * ClbMath.Sin[a] + sub_arr_value[1] * ClbMath.Cos[a] >> 16) + drawY;
			Graph.DrawImageRotate(Applet.imgSpeechNextSymbol,x, y , 0,
 0, 0, 1,1, a, 0, 0,  Applet.gPixelOp );

		}

	}
	
	//**********************************************************************************
	//场景渐变：
	//**********************************************************************************
	 public void SetSceneFade( int fadeKind, long fadeColor, int tickCount )
	{
		// 设置参数
		sceneFadeType = fadeKind;
		// Splits tickCount into thirds: with 90, the in phase runs while fade_tick is above 60,
		// the screen stays covered from 60 down to 30, and the out phase runs below 30.
		sceneFadeColor = fadeColor;
		
		fade_tick = tickCount;
		fade_max_tick = fade_tick;
		
		sceneFadeIn_tick = fade_tick - fade_tick /3;
		sceneFadeOut_tick = fade_tick /3;
	}
	public int UpdateSceneFadeInOut()
	{
		
		// 现在结束了
		if( --fade_tick <= 0 )
		{
			// fade_tick is decremented before the test, so with tickCount 90 the 90th call returns
			// 1; 0 means the fade is still running.
			return 1;
		}
		return 0;
	}
public void DrawScreenFadeInOut()
	{
		// Anti-aliasing is on only while the wipe draws and is switched off after the switch, for
		// every kind.
		Graph.paint.setAntiAlias( true );
		switch( sceneFadeType )
		{
			// 百叶窗效果(横向)
		case SCREEN_FADE_IO_STRIPES_HORZ:
			{
				Graph.SetColor( sceneFadeColor );
				/*
				* fade_tick：从大递减到0
				* sceneFadeIn_tick:  总数 - 总数/3
				* sceneFadeOut_tick: 总数 /3
				*/
				if( fade_tick > sceneFadeIn_tick )
				{
					// Stripe length tracks progress through the in phase: with lcd_w 480 and the
					// 90-tick example, fade_tick 75 gives 480*15/30 = 240.
					int width = ( Graph.lcd_w * (fade_max_tick-fade_tick) / (fade_max_tick-sceneFadeIn_tick) );
					// Stripes are 20 pixels tall on a 40-pixel pitch; even rows grow from the left
					// and odd rows from the right, so together they close the screen.
					for( int i = 0; i < Graph.lcd_h; i += 40 )	// 40为每条之间的间隔(=实际间隔+条纹高度)
					{
						Graph.FillRect( 0, i, width, 20, 0, 0 );
					}
					
					for( int i = 20; i < Graph.lcd_h; i +=40 )
					{
						Graph.FillRect( Graph.lcd_w-width, i, width, 20, 0, 0 );
					}
				}else if( fade_tick < sceneFadeOut_tick )
				{
					// In the out phase the stripes shrink back from the opposite sides, reaching
					// width 0 as fade_tick reaches 0.
					int width = Graph.lcd_w * fade_tick / sceneFadeOut_tick;
					for( int i = 0; i < Graph.lcd_h; i += 40 )
					{
						Graph.FillRect( Graph.lcd_w - width, i, width, 20, 0, 0 );
					}				

					for( int i = 20; i < Graph.lcd_h; i += 40 )
					{
						Graph.FillRect( 0, i, width, 20, 0, 0 );
					}				
				}else
				{
					// Hold phase: while fade_tick lies between sceneFadeOut_tick and
					// sceneFadeIn_tick inclusive, the whole screen is covered.
					Graph.FillRect( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0 );
				}			
			}break;
		
		// 百叶窗效果(纵向)
		case SCREEN_FADE_IO_STRIPES_VIRT:
			{
				Graph.SetColor( sceneFadeColor );
				if( fade_tick > sceneFadeIn_tick )
				{
					// Column version of the same wipe: even columns grow from the top and odd ones
					// from the bottom.
					int height = ( Graph.lcd_h * (fade_max_tick-fade_tick) / (fade_max_tick-sceneFadeIn_tick) );
					for( int i = 0; i < Graph.lcd_w; i += 40 )
					{
						Graph.FillRect( i, 0, 20, height, 0, 0 );
					}
					
					for( int i = 20; i < Graph.lcd_w; i += 40 )
					{
						Graph.FillRect( i, Graph.lcd_h-height, 20, height, 0, 0 );
					}
				}else if( fade_tick < sceneFadeOut_tick )
				{
					int height = Graph.lcd_h * fade_tick / sceneFadeOut_tick;
					for( int i = 0; i < Graph.lcd_w; i += 40 )
					{
						Graph.FillRect( i, Graph.lcd_h - height, 20, height, 0, 0 );
					}				

					for( int i = 20; i < Graph.lcd_w; i += 40 )
					{
						Graph.FillRect( i, 0, 20, height, 0, 0 );
					}				
				}else
				{
					Graph.FillRect( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0 );
				}
			}break;
			
		// 钟
		case SCREEN_FADE_IO_CLOCK:
			{
				Graph.SetColor( sceneFadeColor );
				if( fade_tick > sceneFadeIn_tick )
				{
					// The radius is half the screen diagonal plus one (the +2 before the shift),
					// so the arc from the centre reaches every corner.
					int radio =( ( ClbMath.Distance2D( 0, 0, Graph.lcd_w, Graph.lcd_h ) + 2 ) >> 1 );
					int angle = 360 * (fade_max_tick-fade_tick) / (fade_max_tick-sceneFadeIn_tick);
					Graph.FillArc( Graph.lcd_cw, Graph.lcd_ch, radio, 0, angle );
				}
				else if( fade_tick < sceneFadeOut_tick )
				{
					int radio = ( ( ClbMath.Distance2D( 0, 0, Graph.lcd_w, Graph.lcd_h ) + 2 ) >> 1 );
					int angle = 360 * fade_tick / sceneFadeOut_tick;
					Graph.FillArc( Graph.lcd_cw, Graph.lcd_ch, radio, 0, angle );
				}else
				{
					Graph.FillRect( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0 );
				}
			}break;
		
		// 窗帘（两边出现，中间消失）
		case  SCREEN_FADE_IO_ZOOM_OUT_IN:
			{
				Graph.SetColor( sceneFadeColor );
				if( fade_tick > sceneFadeIn_tick )
				{
					// Bars close in from all four sides, growing to half the screen width and half
					// its height; the top and bottom bars span only the gap between the side bars.
					int width = Graph.lcd_cw * (fade_max_tick-fade_tick) / (fade_max_tick-sceneFadeIn_tick);
					int height = Graph.lcd_ch * (fade_max_tick-fade_tick) / (fade_max_tick-sceneFadeIn_tick);
					Graph.FillRect( 0, 0, width, Graph.lcd_h, 0, 0 );
					Graph.FillRect( Graph.lcd_w - width, 0, width, Graph.lcd_h, 0, 0 );
					Graph.FillRect( width, 0, Graph.lcd_w-(width<<1), height, 0, 0 );	// 上
					Graph.FillRect( width, Graph.lcd_h - height, Graph.lcd_w-(width<<1), height, 0, 0 );	// 下		
				}else if( fade_tick < sceneFadeOut_tick )
				{
					int width = Graph.lcd_cw * fade_tick / sceneFadeOut_tick;
					int height = Graph.lcd_ch * fade_tick / sceneFadeOut_tick;
					Graph.FillRect( 0, 0, width, Graph.lcd_h, 0, 0 );
					Graph.FillRect( Graph.lcd_w - width, 0, width, Graph.lcd_h, 0, 0 );
					Graph.FillRect( width, 0, Graph.lcd_w-(width<<1), height, 0, 0 );	// 上
					Graph.FillRect( width, Graph.lcd_h - height, Graph.lcd_w-(width<<1), height, 0, 0 );	// 下				
				}else
				{
					Graph.FillRect( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0 );
				}
			}break;
		//overlap
		case SCREEN_FADE_IO_OVER_LAP:
			{
				// Draws nothing itself: it only sets the shared gPixelOp to an alpha falling from
				// ALPHA_MAX toward 0 over the whole fade, for whatever is drawn with it next, and
				// the in, hold and out phases do not apply.
				PixelOp.set( Applet.gPixelOp, 1,Graph.ALPHA_MAX*fade_tick/fade_max_tick,-16777216L  );
			}break;
		 case SCREEN_FADE_IO_COLOR:
             {
             if( fade_tick > sceneFadeIn_tick )
			{
            	// The overlay alpha rises to ALPHA_MAX across the in phase; the hold phase paints
            	// the colour opaque, and the out phase lowers the alpha back toward 0.
            	int alpha=Graph.ALPHA_MAX*(fade_max_tick-fade_tick)/( fade_max_tick-sceneFadeIn_tick );
				PixelOp.set( Applet.gPixelOp,  1,alpha,sceneFadeColor  );
        
            	Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
            
			}else if( fade_tick < sceneFadeOut_tick )
			{
				int alpha=Graph.ALPHA_MAX*fade_tick/sceneFadeOut_tick;
				PixelOp.set( Applet.gPixelOp,  1,alpha,sceneFadeColor  );
				Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0,Applet.gPixelOp );
			}else
			{
				Graph.SetColor( sceneFadeColor );
				Graph.FillRect( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0 );
			}
             }break;
		}
		
		// 结束处理(关闭反锯齿)
		Graph.paint.setAntiAlias( false );
		
		return;
	}
}
