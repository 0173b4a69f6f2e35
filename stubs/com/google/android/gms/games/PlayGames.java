// Stand-in for Google Play Games Services v2 (com.google.android.gms:play-services-games-v2): the entry point
// that hands out the sign-in, saved-games and leaderboard clients. There is no Google account here, so the
// player is not signed in unless a test calls setSignedInForTest(true). The clients answer at once
// (no Task, but for the leaderboards' intent).
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
	static boolean signedIn;

	public static void setSignedInForTest(boolean value) {
		signedIn = value;
	}

	public static GamesSignInClient getGamesSignInClient(Activity activity) {
		return new GamesSignInClient();
	}

	public static SnapshotsClient getSnapshotsClient(Activity activity) {
		return new SnapshotsClient();
	}

	public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
		return new LeaderboardsClient();
	}
}
