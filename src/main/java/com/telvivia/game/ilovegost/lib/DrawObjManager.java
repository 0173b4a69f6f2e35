package com.telvivia.game.ilovegost.lib;

/**
 * 그리기 오브젝트 목록: 등록된 오브젝트를 z 순서로 그린다 (z 가 클수록 멀리, 먼저 그린다)
 */
public class DrawObjManager {
	DrawObj[] list = new DrawObj[16];
	int count = 0;

	public DrawObjManager() {
	}

	public void Add(DrawObj obj) {
		if (obj == null)
			return;
		// Adding the same object again does nothing.
		for (int i = 0; i < count; i++)
			if (list[i] == obj)
				return;
		if (count == list.length)
			list = java.util.Arrays.copyOf(list, count * 2);
		list[count++] = obj;
	}

	// 목록에서만 뺀다 (리소스는 해제하지 않는다)
	public void Delete(DrawObj obj) {
		for (int i = 0; i < count; i++) {
			if (list[i] == obj) {
				System.arraycopy(list, i + 1, list, i, count - i - 1);
				list[--count] = null;
				return;
			}
		}
	}

	public void DeleteAll() {
		for (int i = 0; i < count; i++)
			list[i] = null;
		count = 0;
	}

	public void paint() {
		// z 내림차순 정렬 (같은 z 는 등록 순서 유지)
		for (int i = 1; i < count; i++) {
			DrawObj o = list[i];
			int j = i - 1;
			while (j >= 0 && list[j].z < o.z) {
				list[j + 1] = list[j];
				j--;
			}
			list[j + 1] = o;
		}
		for (int i = 0; i < count; i++)
			if (list[i].visible != 0)
				list[i].paint();
	}

	public void Update() {
		for (int i = 0; i < count; i++) {
			if (list[i].bFree) // 해제된 오브젝트는 뺀다
				Delete(list[i--]);
			else
				list[i].Update();
		}
	}
}
