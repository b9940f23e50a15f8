package com.example.doodlebyke;

import org.junit.Test;

/** Starts the game, runs it three seconds and prints the scene that shows. */
public class Launch extends DoodleBykeTest {
	@Test
	public void launch() {
		// Inherits start(); 3 s is past the loading scene's 1 s timer.
		play(3);
		System.out.println("Showing " + scene().getClass().getSimpleName() + ", user data " + scene().getUserData());
	}
}
