/*
 * Simple extended container key object, kind 20, with action, camera and script lists; its
 * constructor leaves scriptInst at Java's default null.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Container_Simp_Ex extends AniKeyObj_Simp
{
    public byte         action_index;   //action用順位法
    public byte         camera_index;   //camera用順位法
    public AniList_Scalar list_action;
    public AniList_Scalar list_camera;
    public AniList_Pos  list_script;
    public ScriptInstance scriptInst;   //執行專用


    public AniKeyObj_Container_Simp_Ex()
    {
        obj_kind = 20;
    }
}
