package com.telvivia.game.ilovegost.util;

public class FileManager
{
	// 시작할 때 한 번 호출된다. 에셋은 ClbFile, 저장은 ClbRms(앱 내부 파일)가 직접 열기 때문에 준비할 것이 없다.
	public static void Initialize()
	{
	}
}
