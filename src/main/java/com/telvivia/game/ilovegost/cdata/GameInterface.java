package com.telvivia.game.ilovegost.cdata;

/**
 * Each game screen implements this. The CurChip and ChipCount accessors are separate pairs for
 * separate values.
 */
public interface GameInterface {
	public boolean InputProcess(int update_key);
	public void Update();
	public void UpdateProcState();		// 다른 데이터 일괄 업데이트
	public void ApplyBettingUp();		// 배팅후 연출과정 함수 호출
	public void ApplyAddChipCount();		// 증가 칩표시 처리
	public void AddCurChip_Game(long val);		// 칩 증가
	public long GetCurChip_Game();		// 칩값 얻어오기
	public void SetCurChip_Game(long val);		// 칩값 변경
	public void AddChipCount_Game(long val);		// 칩 증가
	public long GetChipCount_Game();		// 칩값 얻어오기
	public void SetChipCount_Game(long val);		// 칩값 변경
	public void Paint();
	public void DrawTutorial(int x,int y,int roomKind);
	public void DrawEffect();
	public int CheckButton(int button, int num);
	public void GameStart();
	public void TouchSetting(int touch_x, int touch_y);
	public boolean TouchClick(int touch_x, int touch_y);
	public boolean TouchDrag(int touch_x, int touch_y);
	public boolean TouchRelease(int touch_x, int touch_y);
	
	/**
	 * kind and param are given when setting, but GetStepState returns only the state.
	 */
	public void SetStepState(int state, int kind, int param);
	public int GetStepState();

	public void ChangeProcState(int newState);
	public int GetProcState();

	public int GetMissionGageCnt_Game();
	public void AddMissionGageCnt_Game(int gage);
	/**
	 * The setter takes a short while AddMissionGageCnt_Game takes an int, so totals above the
	 * short range cannot be set directly.
	 */
	public void SetMissionGageCnt_Game(short gage);
	public int GetMissionGageMaxCnt_Game();
	
	public boolean InitSetting(int kind); // 글로벌 설정 - 게임시작시 최초 1번만 호출
	public boolean LoadResource(int kind); // 화면에따른 리소스 로딩
	public boolean FreeResource(int kind); // 화면에따른 리소스 해제

	public boolean DeleteFile(int kind, int success, int reserve); // 저장된 데이터 삭제	
	public boolean LoadFile(int kind, int success, int reserve); //	데이터 로딩
	public boolean SaveFile(int kind, int success, int reserve); // 데이터 저장
	
}
