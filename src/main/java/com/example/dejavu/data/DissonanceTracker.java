package com.example.dejavu.data;

/**
 * Dissonance and protection state that PlayerEntityMixin adds to every player.
 */
public interface DissonanceTracker {
	int getDissonance();

	void setDissonance(int value);

	/**
	 * DissonanceTest expects the result to clamp at zero, so 5 plus -8 gives 0.
	 */
	void addDissonance(int value);

	boolean isProtected();

	void setProtected(boolean value);
}
