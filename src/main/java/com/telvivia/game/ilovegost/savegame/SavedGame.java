package com.telvivia.game.ilovegost.savegame;

import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.SnapshotsClient;
import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.LanguageGlobal;

// 게임 데이타 저장/복원 관리: 기기(SharedPreferences)와 클라우드(구글 플레이 게임 저장된 게임).
// 데이타 자체는 SavedGameData 가 만든다.
public class SavedGame
{
	public static final String SNAPSHOT_NAME = "SavedGame";

	GamesSignInClient signInClient;
	SnapshotsClient snapshotsClient;

	public void Init()
	{
		Resume();
	}

	public void Stop()
	{
		// With the clients cleared, IsSignedIn is false. Saves then stay on the device, and a
		// cloud load starts a login.
		signInClient = null;
		snapshotsClient = null;
	}

	// 현재 액티비티로 클라이언트를 (다시) 얻는다. 종료 후 다시 켜지면 액티비티가 바뀐다.
	public void Resume()
	{
		// Applet.mainApp must already be the current activity.
		signInClient = PlayGames.getGamesSignInClient(Applet.mainApp);
		snapshotsClient = PlayGames.getSnapshotsClient(Applet.mainApp);
	}

	boolean IsSignedIn()
	{
		return signInClient != null && signInClient.isAuthenticated();
	}

	// 기기와 클라우드에 각각 저장한다. (클라우드는 로그인 되어 있을 때만)
	public void SaveSavedGameAll()
	{
		SavedGameData data = new SavedGameData();
		data.SetSavedataByGamedata();
		// The device copy is written first, whatever the cloud does.
		data.SaveSharedPreference();

		// The toast appears only when the commit reports success.
		if( IsSignedIn() && snapshotsClient.commit(SNAPSHOT_NAME, data.toBytes()) )
			Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_SAVE_FINISH_CLOUD]);
	}

	// 클라우드에 저장된 데이타로 복원한다. 로그인이 안 되어 있으면 로그인부터 한다.
	public void LoadSavedGameByCloud()
	{
		if( !IsSignedIn() )
		{
			Applet.mainApp.GoogleLogin();
			// No load follows the login, so the player has to ask again.
			return;
		}
		new SavedGameData(snapshotsClient.load(SNAPSHOT_NAME)).ApplyGameBySavedata();
	}

	// 기기에 저장된 데이타로 복원한다.
	public void LoadSavedGameByPreference()
	{
		new SavedGameData(new SavedGameData().LoadSharedPreference()).ApplyGameBySavedata();
	}

	public String GetSavedTimeByShared()
	{
		return new SavedGameData().GetSavedTimeByShared();
	}

	public String GetSavedScriptionByShared()
	{
		return new SavedGameData().GetSavedScriptionByShared();
	}

	// 현재 진행 상태 요약 (보유머니, 전적)
	public String CurSavedGameDescription()
	{
		// Wins and losses are printed as plain integers; money goes through ConvertMoneyString.
		return String.format("보유머니 %s, %d승 %d패",
				Applet.ConvertMoneyString(CharacterManager.defaultHeroData.GetMoneyCount_Game()),
				CharacterManager.defaultHeroData.m_win, CharacterManager.defaultHeroData.m_loss);
	}
}
