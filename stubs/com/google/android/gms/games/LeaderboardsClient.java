// Stand-in for Play Games LeaderboardsClient: gives the intent that shows all leaderboards, or null when
// the player is not signed in (the real Task fails then).
package com.google.android.gms.games;

import android.content.Intent;

public class LeaderboardsClient {
	public Intent getAllLeaderboardsIntent() {
		if (!PlayGames.signedIn) return null;
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}
}
