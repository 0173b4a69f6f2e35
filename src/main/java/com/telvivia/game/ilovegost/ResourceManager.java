/*
 * Holds the one static image-resource table; init_viewRes must run before use and replaces any
 * earlier table.
 */
package com.telvivia.game.ilovegost;

import com.telvivia.game.ilovegost.lib.ClbHash;

public final class ResourceManager {
	public static ClbHash imgResHashTable;

	public static void init_viewRes(int size) {
		ResourceManager.imgResHashTable = new ClbHash(size);
		ResourceManager.imgResHashTable.SetHashFunc(new ResourceHash());
	}
}
