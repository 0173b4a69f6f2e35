// Stand-in for Play Games SnapshotsClient (saved games in the player's Google cloud): keeps each snapshot's
// bytes in memory for the life of the process. Refused (false / null) when not signed in.
// The real client opens a Snapshot, writes its contents and commits it through Tasks; here one call does each.
package com.google.android.gms.games;

import java.util.HashMap;

public class SnapshotsClient {
	static final HashMap<String, byte[]> data = new HashMap<String, byte[]>();

	public boolean commit(String fileName, byte[] bytes) {
		if (!PlayGames.signedIn) return false;
		data.put(fileName, bytes.clone());
		return true;
	}

	public byte[] load(String fileName) {
		if (!PlayGames.signedIn) return null;
		byte[] bytes = data.get(fileName);
		return bytes == null ? null : bytes.clone();
	}
}
