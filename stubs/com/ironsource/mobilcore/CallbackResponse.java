// Stand-in for the offer wall SDK, not the real one: see README.md, "Stand-ins".
package com.ironsource.mobilcore;

/**
 * Told when the offer wall is closed.
 */
public interface CallbackResponse {
	enum TYPE {
		CLOSED
	}

	void onConfirmation(TYPE type);
}
