// Stand-in for Play Games LeaderboardsClient: gives a task with the intent that shows all leaderboards; the task
// fails when the player is not signed in.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
	public Task<Intent> getAllLeaderboardsIntent() {
		return new Task<>(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"), PlayGames.signedIn);
	}
}
