// Stand-in for Play Games GamesSignInClient: answers the sign-in state set by PlayGames.setSignedInForTest
// (not signed in by default); signIn() cannot show Google's sign-in screen here, so it changes nothing.
package com.google.android.gms.games;

public class GamesSignInClient {
	public boolean isAuthenticated() {
		return PlayGames.signedIn;
	}

	public boolean signIn() {
		return PlayGames.signedIn;
	}
}
