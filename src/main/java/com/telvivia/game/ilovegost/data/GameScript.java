/*
 * Runs one scripted dialogue scene. Set maps the script kind and its three parameters to a scene
 * id, releases all character data, loads that scene through SceneEventManage and installs the
 * touch buttons. After that the caller drives it each frame: Run advances tick and the scene,
 * KeyProcess forwards keys, and Draw paints. When SceneEventManage.Update reports a negative
 * value, Run calls Free and returns 1 so the caller can leave the scene.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.lib.Graph;

public class GameScript
{
    /**
     * Holds STORYMODE_STORY_SCRIPT after init and Free, and STORYMODE_EX_SCRIPT from Set onward.
     */
    public int scriptMode;    //게임 대화 스크립트 모드( 대화 or 출석..... )	
    /**
     * Matched in Set's switch against the STORYMODE_* constants; a kind with no case leaves the
     * scene id at 0.
     */
    public int script_kind;   //스크립트 종류 (if 문에서 사용함)
    public int script_param;  //page index ..
    public int script_param2;
    public int script_param3;
    /**
     * Counts Run calls since Set, and KeyProcess drops keys until it reaches 5.
     */
    public int tick;
    public String str_data;
    /**
     * A value of -1 means no range was chosen; Set passes both values on to the loaded
     * SceneSpeech.
     */
    public int line_start, line_end;	

    public int char_kind;
    public int char_motion;
    public int char_dir;
    public int char_draw_kind;
    public int scene_clip_x, scene_clip_y, scene_clip_width, scene_clip_height;
    public int scene_id;
    public int scene_kind;

    public String speechStr;
    /**
     * These values serve both as scriptMode values and as script_kind cases in Set;
     * STORYMODE_STEP_1 and STORYMODE_STEP_END reuse 0 and 1.
     */
    public final static int STORYMODE_STORY_SCRIPT = 0;//   스토리 진행중...
    public final static int STORYMODE_EX_SCRIPT = 1;//  아래 ex 대화 진행중..	[[[1]등장인물 표시할지 여부[1]대화속도]]]    
    public final static int STORYMODE_WOMAN_SCRIPT = 2; //[[[2]이성 대화]]]
    public final static int STORYMODE_SCENE_VIEW_SCRIPT = 3; //[[[2]장면 보기(달성)]]]
    public final static int STORYMODE_STEP_1 = 0;
    public final static int STORYMODE_STEP_END = 1;
    public final static int STORYMODE_SCRIPT_HERO_ALLIN = 10; //풀림....
	
    public GameScript()
    {
    }

    public void init()
    {	       			
        scriptMode = STORYMODE_STORY_SCRIPT;		
    }

    /**
     * Always returns true, even when the scene id stays 0 because no case matched.
     */
    public boolean Set(int scriptKind, int _script_Param, int _script_Param2, int _script_Param3)
    {
        line_start = line_end = -1;
        script_kind = scriptKind;
        script_param = _script_Param;
        script_param2 = _script_Param2;
        script_param3 = _script_Param3;
        tick = 0;	
        scriptMode = STORYMODE_EX_SCRIPT;
        char_draw_kind = 0;
        scene_clip_x = 0;
        scene_clip_y = 0;
        // The scene clip starts as the whole screen.
        scene_clip_width = Graph.lcd_w;
        scene_clip_height = Graph.lcd_h;
		
        int _scene_id = 0;

        switch( script_kind )
        {
            case	STORYMODE_STORY_SCRIPT: //데이트 장면...
            {
                _scene_id = 0;
                // Example: kind 0, param 5, param2 0 and param3 0 gives scene 5 + 400 = 405.
                if( script_param2 == 0 )
                {
                    //장소 소개, 일 대화.......
                    if( script_param3 == 0 )
                    {
                        //대화...!
                        _scene_id = _script_Param + 400;
                    }
                    else
                    {
                        //일
                        _scene_id = 432;
                    }
                }
                else if( script_param2 == 1 )
                {
                    //낮 여관
                    _scene_id = 433;
                }
                break;
            }
            case	STORYMODE_EX_SCRIPT: //여성 이벤트 ...
            {
                _scene_id = 0;
                if( script_param2 == 0 )
                {
                    _scene_id = 610;
                    if( script_param3 == 0 )
                    {
                        // Only the last page of each group of N = MODE_PAGE_STAGE_MAXNUM[1] pages
                        // picks a separate scene; if N were 4, param 7 gives 7 % 4 = 3 = N-1 and
                        // scene 600 + 7/4 = 601, while every other page keeps 610.
                        if( _script_Param % CharacterManager.MODE_PAGE_STAGE_MAXNUM[1] == CharacterManager.MODE_PAGE_STAGE_MAXNUM[1]-1 )
                        {
                            //여성 이벤트
                            _scene_id = 600 + _script_Param/CharacterManager.MODE_PAGE_STAGE_MAXNUM[1];
                        }
                    }
                }
                else if( script_param2 == 1 )
                {
                    //밤의 여관
                    _scene_id = 609;
                }
                break;
            }
            case	STORYMODE_WOMAN_SCRIPT: //이성 이벤트 ...
            {	
                if( script_param3 == 0 )
                {
                    //남자 1
                    _scene_id = 800;
                }
                else if( script_param3 == 1 )
                {
                    //남자 2
                    _scene_id = 801;
                }
                break;
            }
            case	STORYMODE_SCRIPT_HERO_ALLIN: //홀림
                _scene_id = 1001;
                break;

            case STORYMODE_SCENE_VIEW_SCRIPT: // 달성한 장면 
                if( script_param3 == 0 )
                {
                    // Here param2 picks the page, unlike the story case, where _script_Param does.
                    _scene_id = script_param2 + 400;
                }
                else if( script_param3 == 1 )
                {
                    _scene_id = 433;
                }
                break;
        }
        scene_id = _scene_id;
        scene_kind = 0; //고급인지 여부
		
        // Character data is released before the new scene is loaded.
        CharacterManager.FreeDataAllCharacter();

        // Only on a positive AddLoad result is the object at event_obj[eventCnt] cast to
        // SceneSpeech, so that slot must hold one at that point.
        if( SceneEventManage.AddLoad( 0, _scene_id ) > 0 )
        {
            ((SceneSpeech)SceneEventManage.event_obj[SceneEventManage.eventCnt]).SetLineRange(line_start, line_end );
            ((SceneSpeech)SceneEventManage.event_obj[SceneEventManage.eventCnt]).SetLine( line_start >= 0 ? line_start : 0 );
        }
		
        SetTouchSetScene();
        return true;	
    }

    /**
     * Resetting button_count first drops the buttons of the previous screen; button 11 is a small
     * area near the bottom left and button 16 covers the whole screen.
     */
    public void SetTouchSetScene()
    {
        TouchScreen.button_count = 0;
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, 50, Graph.lcd_h-30 , 100, 60 , 1 , 1 ,0,0 );	
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0,0, Graph.lcd_w, Graph.lcd_h , 0 , 0 ,0,0 );	
    }

    /**
     * Leaves the scene's SceneEventManage objects alone and always returns true.
     */
    public boolean Free()
    {
        Sound.stop(10);
	
        scriptMode = STORYMODE_STORY_SCRIPT;
        str_data = "";
		
        return true;		
    }


    public boolean KeyProcess(int keyCode)
    {
        // A zero key code or any key within the first five ticks after Set is ignored and returns
        // false.
        if( keyCode == 0 ) return false;
		
        if( tick < 5 ) return false;
		
        SceneEventManage.KeyControl(keyCode);
		
        return true;
    }

    /**
     * Returns 1 on the frame the scene ends, otherwise 0.
     */
    public int Run()
    {
        tick++;

        if( SceneEventManage.Update() < 0 )
        {
            //끝!! ㅋㅋ
            Free();
            return 1;
        }
		
        return 0;		
    }

    public void Draw()
    {
        SceneEventManage.Paint();
    } 	


}
