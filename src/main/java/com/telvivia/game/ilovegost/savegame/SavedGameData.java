/*
 * Holds a game save as a map from section names to lists of values, and converts it both ways: to
 * and from the live game state in static fields of Applet and CharacterManager, and to and from a
 * versioned JSON string kept in SharedPreferences. SetSavedataByGamedata fills the map from game
 * state, and toString wraps it with version, time and description. loadFromJson unwraps that
 * string, and ApplyGameBySavedata writes each section back into game state and persists it through
 * Applet.SaveFile. Values are read back by position, so the write and apply methods must keep the
 * same element order within each section.
 */
package com.telvivia.game.ilovegost.savegame;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameCharInfo_Enemy;
import com.telvivia.game.ilovegost.data.LanguageGlobal;
import com.telvivia.game.ilovegost.lib.ClbSound;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedGameData {

    //본 클라스를 변경한후 SERIAL_VERSION 을 바꾸어야 한다.
    // ( 기본 클라스 내용만 해당, savedata 에 배열을 추가하는 경우에는 SERIAL_VERSION 을 변경하지 않아도 된다. )
    private static final String SERIAL_VERSION = "1.0";
    private static final String TAG = "SavedGame";
    /**
     * Section keys of the saved map, indexed by the SAVE_IDX_ constants, so
     * SAVE_IDX_NAME[SAVE_IDX_ITEM] is "item". Renaming or reordering entries makes sections stored
     * under the old names unreadable.
     */
    public static String[] SAVE_IDX_NAME = {
        "option",
        "gamedata",
        "cipher",
        "hero_info",
        "npc",
        "item",
        "ads"
    };
    /**
     * Section name to list of values. After a load, the lists and numbers are whatever Jackson
     * produced, which ApplyGameBySavedata casts back into game types.
     */
    Map<String, Object> savedata = new HashMap<String, Object>();

    public SavedGameData(){
    }
    /**
     * A missing key yields an empty string, which loadFromJson treats as an empty save.
     */
    public SavedGameData(SharedPreferences prefer, String key){
        String string_data = prefer.getString(key, "");
        loadFromJson(string_data);
    }
    /**
     * A null argument leaves the map empty without going through loadFromJson.
     */
    public SavedGameData(String json_string){
        if(json_string == null) return;
        loadFromJson(json_string);
    }
    public SavedGameData(byte[] inBytes){
        if(inBytes == null) return;
        // Decodes with the platform default charset, the same one toBytes uses to encode.
        String json_string = new String(inBytes);
        loadFromJson(json_string);
    }
    public static final int SAVE_IDX_OPTION		= 0;
    public static final int SAVE_IDX_GAMEDATA	= 1;
    public static final int SAVE_IDX_CIPHER		= 2;
    public static final int SAVE_IDX_HERO_INFO	= 3;
    public static final int SAVE_IDX_NPC		= 4;
    public static final int SAVE_IDX_ITEM		= 5;
    public static final int SAVE_IDX_ADS		= 6;
    /**
     * Section count and the bound of the apply loop; it equals SAVE_IDX_NAME.length.
     */
    public static final int SAVE_IDX_MAXNUM		= 7;

    /**
     * Replaces the map with the "data" section of a string built by toString. Blank input leaves
     * it empty. Malformed JSON, or a missing "version" or "data" field, is logged and leaves it
     * empty. A different version or a Jackson failure is rethrown as RuntimeException.
     */
    public void loadFromJson(String json_string) {
        //int[] 는 Integer 로 로드되므로, 강제 캐스팅 한다.

        // reset our state
        zero();

        // nothing to load, we're done
        if (json_string == null || json_string.trim().equals("")) {
            return;
        }

        try {
            // parse the JSON
            JSONObject json = new JSONObject(json_string);

            // check version
            String version = json.getString("version");
            if (!version.equals(SERIAL_VERSION)) {
                //버전이 다름..
                throw new RuntimeException("Unexpected loot format "+version);
            }

            ObjectMapper objectMapper = new ObjectMapper();
            // "data" is itself a JSON string, because toString stores the map through
            // writeValueAsString, so it is parsed a second time. Jackson returns arrays as
            // ArrayList and whole numbers as Integer when they fit in int, otherwise as Long.
            savedata = objectMapper.readValue(json.getString("data"), new TypeReference<Map<String, Object>>(){});

        }
        catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "Save data has a syntax error: "+json_string, e);

            // reset our state
            savedata.clear();

        }
        catch (Exception e) {
            e.printStackTrace();
            // This also catches the version-mismatch RuntimeException thrown above, so that case
            // surfaces with this message and the mismatch as its cause.
            throw new RuntimeException("Save data has an invalid number in it: "+json_string, e);
        }
    }

    /**
     * Builds the stored form: an outer JSON object with "version", "time", "scription" and "data".
     * loadFromJson reads only "version" and "data", while GetSavedTimeByShared and
     * GetSavedScriptionByShared read the other two. Any failure is rethrown as RuntimeException.
     */
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            ObjectMapper mapper = new ObjectMapper();

            // save our version along with other meta-data
            json.put("version", SERIAL_VERSION);
            // Formatted in the device's default time zone and locale, as "yyyy/MM/dd HH:mm:ss".
            json.put("time", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            // Applet.savedGame must be set before saving, since it is dereferenced here.
            json.put("scription", Applet.savedGame.CurSavedGameDescription());
            // Stored as a string rather than a nested object, which is why loadFromJson reads it
            // with getString and parses it again.
            json.put("data", mapper.writeValueAsString(savedata));
            return json.toString();

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Error converting save data to JSON.", e);
        }
    }

    public byte[] toBytes() {
        // Encodes with the platform default charset, matching the byte[] constructor.
        byte[] returnBytes = toString().getBytes();
        return returnBytes;
    }

    //savedata 값에 의하여 게임 데이터를 변경하는 함수
    public boolean ApplyGameBySavedata() {
        // Returns false without touching game state when nothing is loaded. Otherwise each present
        // section is applied in index order. A missing section is skipped, and an exception inside
        // a section (wrong type, too few elements, index out of range) abandons the rest of that
        // section, keeps what it already set, and moves on.
        if( isZero() == true ) return false;

        for(int idx = 0; idx < SAVE_IDX_MAXNUM; idx++) {
            Object data = savedata.get(SAVE_IDX_NAME[idx]);
            if(data == null) continue;

            try {
                switch (idx) {
                    case SavedGameData.SAVE_IDX_OPTION: {
                        List saveList = (List) data;
                        // A non-empty list still needs four elements, in the order sound, bgm,
                        // vibration, refresh index, as SetSavedataByGamedata writes them.
                        if(saveList != null && saveList.size() > 0) {
                            // Casting the Object to int unboxes it as Integer, so a value Jackson
                            // read as Long throws ClassCastException and ends this section.
                            Applet.soundVolume = (int) saveList.get(0);
                            Applet.bgmVolume = (int) saveList.get(1);
                            ClbSound.setVibration((int) saveList.get(2));
                            Applet.refreshIndex = (int) saveList.get(3);
                        }
                    }
                    break;
                    case SavedGameData.SAVE_IDX_GAMEDATA: {
                        List saveList = (List) data;
                        for(int i = 0; i < saveList.size(); i++) {
                            // Copies into the existing array element by element. A list longer
                            // than gameData throws after filling it, and a shorter one leaves the
                            // tail unchanged. Bytes were saved boxed as Byte but come back from
                            // JSON as Integer, hence the int-then-byte cast.
                            Applet.gameData[i] = (byte) ((int) saveList.get(i));
                        }
                    }
                    break;
                    case SavedGameData.SAVE_IDX_CIPHER: {
                        List saveList = (List) data;
                        for(int i = 0; i < saveList.size(); i++) {
                            // Same element-wise copy and bounds behaviour as gameData, into cData.
                            Applet.cData[i] = (byte) ((int) saveList.get(i));
                        }
                    }
                    break;
                    case SavedGameData.SAVE_IDX_HERO_INFO: {
                        List saveList = (List) data;
                        int i = 0;
                        // Money is parsed from its string form, so it loads whether JSON gave an
                        // Integer or a Long. The forty values here are read in exactly the order
                        // SetSavedataByGamedata writes them.
                        CharacterManager.defaultHeroData.SetMoneyCount_Game(Long.parseLong(saveList.get(i++).toString()));
                        CharacterManager.defaultHeroData.SetStripCount_Game((byte) ((int) saveList.get(i++)));
                        CharacterManager.defaultHeroData.m_win = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.m_loss = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.m_AllInCnt = (short) ((int) saveList.get(i++));
                        CharacterManager.defaultHeroData.m_Level = (short) ((int) saveList.get(i++));
                        CharacterManager.defaultHeroData.m_SWin = (int) saveList.get(i++);
                        // The three maximums also go through toString and parseLong, because they
                        // are written as long and may come back as either Integer or Long.
                        CharacterManager.defaultHeroData.m_MaxMult = Long.parseLong(saveList.get(i++).toString());
                        CharacterManager.defaultHeroData.m_MaxScore = Long.parseLong(saveList.get(i++).toString());
                        CharacterManager.defaultHeroData.m_MaxMoney = Long.parseLong(saveList.get(i++).toString());
                        CharacterManager.defaultHeroData.count_Chungdan = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_Hongdan = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_chodan = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_godory = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_gwang_5 = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_eat_all = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_eat_bbak = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_bomb = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_eat_self = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_eat_two = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_go = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_shake = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_mission_main = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_mission_chance = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_go_3_over = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_gwang_pak = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_mung_pak = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_pee_pak = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_go_pak = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_day_mission = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_push = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_score_10000_over = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_score_auk_over = (short) ((int) saveList.get(i++));
                        CharacterManager.defaultHeroData.count_bet_success = (int) saveList.get(i++);
                        CharacterManager.defaultHeroData.count_turn_2 = (short) ((int) saveList.get(i++));
                        CharacterManager.defaultHeroData.count_all_10 = (short) ((int) saveList.get(i++));
                        CharacterManager.defaultHeroData.count_all_tti = (short) ((int) saveList.get(i++));
                        CharacterManager.defaultHeroData.count_all_pak = (short) ((int) saveList.get(i++));
                        CharacterManager.defaultHeroData.count_go_7_over = (short) ((int) saveList.get(i++));
                        CharacterManager.defaultHeroData.count_5gwang_in_5turn = (short) ((int) saveList.get(i++));
                    }
                    break;
                    case SavedGameData.SAVE_IDX_NPC: {
                        List saveList = (List) data;
                        int i = 0, j;
                        // Characters 1 to 17 at ten values each, so a full list holds 170 entries
                        // and character j starts at index (j - 1) * 10. Character 0 is never
                        // stored.
                        for(j = 1; j < 18; j++) {
                            CharacterManager.character[j].charInfo.SetMoneyCount_Game(Long.parseLong(saveList.get(i++).toString()));
                            CharacterManager.character[j].charInfo.SetStripCount_Game((byte) ((int) saveList.get(i++)));
                            CharacterManager.character[j].charInfo.m_win = (int) saveList.get(i++);
                            CharacterManager.character[j].charInfo.m_loss = (int) saveList.get(i++);
                            CharacterManager.character[j].charInfo.m_AllInCnt = (short) ((int) saveList.get(i++));
                            CharacterManager.character[j].charInfo.m_Level = (short) ((int) saveList.get(i++));

                            ((GameCharInfo_Enemy)CharacterManager.character[j].charInfo).allin_year = (short) ((int) saveList.get(i++));
                            ((GameCharInfo_Enemy)CharacterManager.character[j].charInfo).allin_month = (byte) ((int) saveList.get(i++));
                            ((GameCharInfo_Enemy)CharacterManager.character[j].charInfo).allin_day = (byte) ((int) saveList.get(i++));
                            ((GameCharInfo_Enemy)CharacterManager.character[j].charInfo).clothState = (byte) ((int) saveList.get(i++));
                        }
                    }
                    break;
                    case SavedGameData.SAVE_IDX_ITEM: {
                        List saveList = (List) data;
                        int i = 0, j;
                        // Layout: 8 skill counts, then 4 stage counts, then one push-item count,
                        // 13 values in all.
                        for(j = 0; j < 8; j++) {
                            Applet.skillBox.SetSkillCnt_Game(j, (int) saveList.get(i));
                            i++;
                        }
                        for(j = 0; j < 4; j++) {
                            Applet.skillBox.SetStageCnt_Game(j, (int) saveList.get(i));
                            i++;
                        }
                        Applet.skillBox.SetPushItem_Game((int) saveList.get(i));
                    }
                    break;
                    case SavedGameData.SAVE_IDX_ADS: {
                        List saveList = (List)data;
                        int i = 0;
                        // Total video reward count first, then the daily count, matching write
                        // order.
                        Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt((int)saveList.get(i++));
                        Applet.netManager.adControl.adGame.SetVideoDayRewardCnt((int)saveList.get(i++));
                    }
                    break;
                }
            }catch(Exception e) {
                // The exception is discarded without logging, so a bad section fails silently and
                // the loop continues.
                e.toString();
                continue;
            }
        }

        // Runs after the loop whatever happened to each section, so partly applied state is
        // persisted as well.
        Applet.SaveFile(0, 0, 0);
        Applet.SaveFile(1, 0, 0);
        Applet.SaveFile(2, 0, 0);
        Applet.SaveFile(5, 0, 0);
        Applet.SaveFile(8, 0, 0);

        // Saves with code 3 for robot indexes 0 to 17, including index 0, which the NPC section
        // never restores.
        for( int robot_index = 0; robot_index < 18; robot_index++ ) {
            Applet.SaveFile(3, robot_index, 0);
        }

        Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[5]);

        return true;
    }

    //Gamedata 값에 의하여 savedata 를 변경하는 함수
    public boolean SetSavedataByGamedata() {
        // Starts from an empty map, so only the sections built below are present. It returns true
        // in every case that does not throw.
        zero();

        // One scratch list is reused and each section stores a clone. Storing saveList itself
        // would make every key share one list, cleared and refilled by the next section. The clone
        // is shallow, which is enough for boxed values.
        ArrayList saveList = new ArrayList();
        //OPTION//
        saveList.clear();
        saveList.add(Applet.soundVolume);
        saveList.add(Applet.bgmVolume);
        saveList.add(ClbSound.getVibration());
        saveList.add(Applet.refreshIndex);
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_OPTION], saveList.clone());

        //GAMEDATA//
        saveList.clear();
        // Each byte is added boxed as Byte. A null or empty array leaves this section as an empty
        // list.
        PutArrayInList(saveList, Applet.gameData);
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_GAMEDATA], saveList.clone());

        //CIPHER//
        saveList.clear();
        PutArrayInList(saveList, Applet.cData);
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_CIPHER], saveList.clone());

        //HERO_INFO//
        saveList.clear();
        // Multiplying by 1L widens the value so it boxes and serializes as Long.
        saveList.add(CharacterManager.defaultHeroData.GetMoneyCount_Game() * 1L);
        saveList.add(CharacterManager.defaultHeroData.GetStripCount_Game() );
        // Other values are boxed in their field types, such as Byte or Short. After the JSON round
        // trip they come back as Integer, which is why the apply side casts through int.
        saveList.add(CharacterManager.defaultHeroData.m_win);
        saveList.add(CharacterManager.defaultHeroData.m_loss);
        saveList.add(CharacterManager.defaultHeroData.m_AllInCnt);
        saveList.add(CharacterManager.defaultHeroData.m_Level);
        saveList.add(CharacterManager.defaultHeroData.m_SWin);
        saveList.add(CharacterManager.defaultHeroData.m_MaxMult * 1L);
        saveList.add(CharacterManager.defaultHeroData.m_MaxScore * 1L);
        saveList.add(CharacterManager.defaultHeroData.m_MaxMoney * 1L);

        saveList.add(CharacterManager.defaultHeroData.count_Chungdan);
        saveList.add(CharacterManager.defaultHeroData.count_Hongdan);
        saveList.add(CharacterManager.defaultHeroData.count_chodan);
        saveList.add(CharacterManager.defaultHeroData.count_godory);
        saveList.add(CharacterManager.defaultHeroData.count_gwang_5);

        saveList.add(CharacterManager.defaultHeroData.count_eat_all);
        saveList.add(CharacterManager.defaultHeroData.count_eat_bbak);
        saveList.add(CharacterManager.defaultHeroData.count_bomb);
        saveList.add(CharacterManager.defaultHeroData.count_eat_self);
        saveList.add(CharacterManager.defaultHeroData.count_eat_two);

        saveList.add(CharacterManager.defaultHeroData.count_go);
        saveList.add(CharacterManager.defaultHeroData.count_shake);
        saveList.add(CharacterManager.defaultHeroData.count_mission_main);
        saveList.add(CharacterManager.defaultHeroData.count_mission_chance);
        saveList.add(CharacterManager.defaultHeroData.count_go_3_over);

        saveList.add(CharacterManager.defaultHeroData.count_gwang_pak);
        saveList.add(CharacterManager.defaultHeroData.count_mung_pak);
        saveList.add(CharacterManager.defaultHeroData.count_pee_pak);
        saveList.add(CharacterManager.defaultHeroData.count_go_pak);
        saveList.add(CharacterManager.defaultHeroData.count_day_mission);

        saveList.add(CharacterManager.defaultHeroData.count_push);
        saveList.add(CharacterManager.defaultHeroData.count_score_10000_over);
        saveList.add(CharacterManager.defaultHeroData.count_score_auk_over);
        saveList.add(CharacterManager.defaultHeroData.count_bet_success);
        saveList.add(CharacterManager.defaultHeroData.count_turn_2);

        saveList.add(CharacterManager.defaultHeroData.count_all_10);
        saveList.add(CharacterManager.defaultHeroData.count_all_tti);
        saveList.add(CharacterManager.defaultHeroData.count_all_pak);
        saveList.add(CharacterManager.defaultHeroData.count_go_7_over);
        saveList.add(CharacterManager.defaultHeroData.count_5gwang_in_5turn);

        savedata.put(SAVE_IDX_NAME[SAVE_IDX_HERO_INFO], saveList.clone());

        //NPC//
        saveList.clear();
        for(int j = 1; j < 18; j++) {//ID 가 0인것은 게임을 위해서만 사용하고 자동저장은 필요하지 않다.
            saveList.add(CharacterManager.character[j].charInfo.GetMoneyCount_Game() * 1L);
            saveList.add(CharacterManager.character[j].charInfo.GetStripCount_Game() );
            saveList.add(CharacterManager.character[j].charInfo.m_win);
            saveList.add(CharacterManager.character[j].charInfo.m_loss);
            saveList.add(CharacterManager.character[j].charInfo.m_AllInCnt);
            saveList.add(CharacterManager.character[j].charInfo.m_Level);

            // Every character from 1 to 17 must hold a GameCharInfo_Enemy. Unlike on load, a
            // ClassCastException here propagates out of this method.
            saveList.add(((GameCharInfo_Enemy)(CharacterManager.character[j].charInfo)).allin_year);
            saveList.add(((GameCharInfo_Enemy)(CharacterManager.character[j].charInfo)).allin_month);
            saveList.add(((GameCharInfo_Enemy)(CharacterManager.character[j].charInfo)).allin_day);
            saveList.add(((GameCharInfo_Enemy)(CharacterManager.character[j].charInfo)).clothState);
        }
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_NPC], saveList.clone());

        //ITEM//
        saveList.clear();
        int j;
        // Same 13-value layout the apply side reads: 8 skill counts, 4 stage counts, then the push
        // item.
        for(j = 0; j < 8; j++) {
            saveList.add(Applet.skillBox.GetSkillCnt_Game(j));
        }
        for(j = 0; j < 4; j++) {
            saveList.add(Applet.skillBox.GetStageCnt_Game(j));
        }
        saveList.add(Applet.skillBox.GetPushItem_Game());
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_ITEM], saveList.clone());

        //ADS//
        saveList.clear();
        // Total count first, then the daily count, matching the read order.
        saveList.add(Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt());
        saveList.add(Applet.netManager.adControl.adGame.GetVideoDayRewardCnt());
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_ADS], saveList.clone());

        return true;
    }

    public void zero(){
        // Afterward isZero reports true and ApplyGameBySavedata returns false.
        savedata.clear();
    }
    public boolean isZero(){
        // True when no section is present, for example after an empty or failed load.
        return (savedata.keySet().size() == 0)?true:false;
    }



    /**
     * Each overload appends every element boxed in its own type (Byte, Short or Integer) to
     * intoList. It does nothing when either argument is null or the array is empty.
     */
    public void PutArrayInList(List intoList, byte[] array) {
        if(intoList == null || array == null || array.length == 0) return;
        for (byte javascriptByte: array) {
            intoList.add(javascriptByte);
        }
    }
    public void PutArrayInList(List intoList, short[] array) {
        if(intoList == null || array == null || array.length == 0) return;
        for (short javascriptByte: array) {
            intoList.add(javascriptByte);
        }
    }
    public void PutArrayInList(List intoList, int[] array) {
        if(intoList == null || array == null || array.length == 0) return;
        for (int javascriptByte: array) {
            intoList.add(javascriptByte);
        }
    }

    public boolean SaveSharedPreference() {
        // Uses a private preference file and a key both named "SavedGame". The other no-argument
        // helpers below use the same file and key.
        return SaveSharedPreference(Applet.mainApp.getSharedPreferences("SavedGame", Activity.MODE_PRIVATE), "SavedGame");
    }

    public boolean SaveSharedPreference(SharedPreferences prefer, String key) {
        if(prefer == null) return false;
        // Checked before serializing, so a map that was never filled cannot replace the stored
        // save. After SetSavedataByGamedata there are seven sections.
        if(savedata == null || savedata.size() < 2) return false;   //최소한 두 항목 이상 있어야 저장한다.

        SharedPreferences.Editor editor = prefer.edit();
        editor.putString(key, toString()); //Json 형태로 한줄로 출력한다.
        // apply() queues the disk write in the background, while DeleteSharedPreference uses the
        // synchronous commit().
        editor.apply();

        Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[7]);
        return true;
    }

    public String LoadSharedPreference() {
        return LoadSharedPreference(Applet.mainApp.getSharedPreferences("SavedGame", Activity.MODE_PRIVATE), "SavedGame");
    }

    /**
     * Returns the raw stored JSON, or an empty string when prefer is null or nothing is stored. It
     * neither parses the string nor changes savedata.
     */
    public String LoadSharedPreference(SharedPreferences prefer, String key) {
        String saved_string = "";
        if(prefer == null) return saved_string;

        saved_string = prefer.getString(key, "");

        return saved_string;
    }

    public boolean DeleteSharedPreference() {
        return DeleteSharedPreference(Applet.mainApp.getSharedPreferences("SavedGame", Activity.MODE_PRIVATE), "SavedGame");
    }

    /**
     * Removes only this key. It returns true even when the key was absent, since commit()'s result
     * is not checked.
     */
    public boolean DeleteSharedPreference(SharedPreferences prefer, String key) {
        if(prefer == null) return false;

        SharedPreferences.Editor editor = prefer.edit();
        editor.remove(key);
        editor.commit();

        return true;
    }

    public boolean IsSharedPreference() {
        return IsSharedPreference(Applet.mainApp.getSharedPreferences("SavedGame", Activity.MODE_PRIVATE), "SavedGame");
    }

    public boolean IsSharedPreference(SharedPreferences prefer, String key) {
        if(prefer == null) return false;

        String stored_data = prefer.getString(key, "");

        // Any stored string of two or more characters counts as a save. Its content is not checked
        // to be JSON.
        if(stored_data == null || stored_data.length() < 2) return false;

        return true;
    }

    /**
     * Reads the "time" field written by toString without checking the version. A parse failure or
     * a missing field yields an empty string.
     */
    public String GetSavedTimeByShared() {
        String json_string = LoadSharedPreference();
        if(json_string == null || json_string.length() < 2) return "";

        try {
            JSONObject json = new JSONObject(json_string);

            String version = json.getString("time");

            return version;

        }catch (JSONException e) {
        }catch (NumberFormatException e) {
        }

        return "";
    }

    /**
     * Works like GetSavedTimeByShared, but returns the "scription" description field.
     */
    public String GetSavedScriptionByShared() {
        String json_string = LoadSharedPreference();
        if(json_string == null || json_string.length() < 2) return "";

        try {
            JSONObject json = new JSONObject(json_string);

            String version = json.getString("scription");

            return version;

        }catch (JSONException e) {
        }catch (NumberFormatException e) {
        }

        return "";
    }
}
